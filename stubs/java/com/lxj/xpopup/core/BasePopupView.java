// Stand-in for the XPopup library (com.lxj.xpopup), which the registries here do not serve: only
// the members this project calls.
package com.lxj.xpopup.core;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A popup: a full-window view laid over the activity's decor view, dimming (or blurring) what is
 * behind it, holding the D-pad focus inside it while shown, and closing on Back or an outside
 * touch as its options say. Its lifecycle is RESUMED while shown.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    private enum Status { DISMISSED, SHOWING, SHOWN, DISMISSING }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int SHADOW_COLOR = 0x7f000000;
    private static final int BLUR_SCALE = 8;
    private static final long ANIMATION_MS = 200;
    private static final float START_SCALE = 0.85f;

    public PopupInfo popupInfo = new PopupInfo();
    /** The inflated getImplLayoutId() layout. */
    protected View popupImplView;

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final Paint blurPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Status status = Status.DISMISSED;
    private boolean created;
    private Activity activity;
    private View previousFocus;
    /** The view last focused inside this popup. */
    private View lastFocus;
    private Bitmap blurBg;
    private int previousSystemUi;
    private final LifecycleEventObserver activityObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            removeNow(null);
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    };
    // While this is the topmost popup taking the focus, the focus stays inside it: a view outside
    // that takes it (e.g. the screen behind, from a callback) gives it back.
    private final ViewTreeObserver.OnGlobalFocusChangeListener focusGuard = (oldFocus, newFocus) -> {
        if (hasFocus()) {
            lastFocus = newFocus;
        } else if (newFocus != null && topPopup(getParent()) == this) {
            MAIN.post(this::takeFocus);
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Cap of the content's width in pixels; 0 for none. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Cap of the content's height in pixels; 0 for none. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Once, on the first show, after popupImplView is inflated and attached. */
    protected void onCreate() {
    }

    /** When dismissing starts. */
    protected void beforeDismiss() {
    }

    /** Inflates popupImplView into the popup. */
    protected abstract void addInnerContent();

    /** The view that holds the content, the one that is animated. */
    protected abstract View getPopupContentView();

    public boolean isShow() {
        return status == Status.SHOWING || status == Status.SHOWN;
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(this::show);
            return this;
        }
        if (status != Status.DISMISSED || lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return this;
        }
        activity = findActivity(getContext());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        previousFocus = decor.findFocus();
        blurBg = popupInfo.hasBlurBg ? shrunkSnapshot(decor) : null;
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        status = Status.SHOWING;
        getViewTreeObserver().addOnGlobalFocusChangeListener(focusGuard);
        // onCreate runs once the popup is in the window (a screen still starting has none yet), so
        // the focus it asks for holds.
        if (isAttachedToWindow()) {
            start();
        } else {
            post(this::start);
        }
        return this;
    }

    private void start() {
        if (!isShow()) {
            return;
        }
        if (!created) {
            created = true;
            addInnerContent();
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(activityObserver);
        }
        View decor = activity.getWindow().getDecorView();
        if (popupInfo.isLightStatusBar) {
            previousSystemUi = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(previousSystemUi | SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Focused itself only when nothing inside can take the focus, so Back still reaches it.
        setFocusable(popupInfo.isRequestFocus);
        setFocusableInTouchMode(popupInfo.isRequestFocus);
        // onCreate may have focused a child already; otherwise the first focusable one, or this.
        if (popupInfo.isRequestFocus && !hasFocus()) {
            requestFocus();
        }
        View content = getPopupContentView();
        content.setAlpha(0f);
        content.setScaleX(START_SCALE);
        content.setScaleY(START_SCALE);
        content.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(ANIMATION_MS)
                .withEndAction(() -> {
                    if (status == Status.SHOWING) {
                        status = Status.SHOWN;
                    }
                }).start();
    }

    public void dismiss() {
        dismissWith(null);
    }

    /** Dismisses the popup and runs after once it is gone. */
    public void dismissWith(Runnable after) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> dismissWith(after));
            return;
        }
        if (!isShow()) {
            return;
        }
        status = Status.DISMISSING;
        beforeDismiss();
        View content = getPopupContentView();
        content.animate().cancel();
        if (!ValueAnimator.areAnimatorsEnabled()) {
            removeNow(after);
            return;
        }
        content.animate().alpha(0f).scaleX(START_SCALE).scaleY(START_SCALE).setDuration(ANIMATION_MS)
                .withEndAction(() -> removeNow(after)).start();
    }

    private void removeNow(Runnable after) {
        if (status == Status.DISMISSED) {
            return;
        }
        status = Status.DISMISSED;
        getPopupContentView().animate().cancel();
        // Focus goes back before the popup leaves, so the window does not pick a view of its own:
        // to the topmost popup still shown, or, when none is, to the view focused before this one.
        getViewTreeObserver().removeOnGlobalFocusChangeListener(focusGuard);
        BasePopupView top = topPopup(getParent());
        if (top != null) {
            top.takeFocus();
        } else if (hasFocus() && previousFocus != null && previousFocus.isAttachedToWindow()) {
            previousFocus.requestFocus();
        }
        previousFocus = null;
        ViewGroup decor = (ViewGroup) getParent();
        if (decor != null) {
            if (popupInfo.isLightStatusBar) {
                decor.setSystemUiVisibility(previousSystemUi);
            }
            decor.removeView(this);
        }
        blurBg = null;
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().removeObserver(activityObserver);
        }
        activity = null;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        if (popupInfo.isDestroyOnDismiss) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (after != null) {
            after.run();
        }
    }

    /** Focuses the view last focused inside, or else the first focusable one (or this). */
    private void takeFocus() {
        if (isShow() && (lastFocus == null || !lastFocus.isAttachedToWindow() || !lastFocus.requestFocus())) {
            requestFocus();
        }
    }

    /** The last shown popup taking the focus among the window's views, or null. */
    private static BasePopupView topPopup(ViewParent decor) {
        ViewGroup g = decor instanceof ViewGroup ? (ViewGroup) decor : null;
        for (int i = g == null ? -1 : g.getChildCount() - 1; i >= 0; i--) {
            View v = g.getChildAt(i);
            if (v instanceof BasePopupView && ((BasePopupView) v).isShow() && ((BasePopupView) v).popupInfo.isRequestFocus) {
                return (BasePopupView) v;
            }
        }
        return null;
    }

    /** Back that nothing inside handled: closes the popup if allowed, never reaches the screen behind. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (super.dispatchKeyEvent(event)) {
            return true;
        }
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK || status == Status.DISMISSED) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
            dismiss();
        }
        return true;
    }

    /** D-pad moves stay among the popup's own views. */
    @Override
    public View focusSearch(View focused, int direction) {
        return FocusFinder.getInstance().findNextFocus(this, focused, direction);
    }

    /** Touches never reach the screen behind; one outside the content closes it if allowed. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getPopupContentView();
        boolean outside = event.getX() < content.getLeft() || event.getX() >= content.getRight()
                || event.getY() < content.getTop() || event.getY() >= content.getBottom();
        if (event.getAction() == MotionEvent.ACTION_UP && outside && popupInfo.dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (blurBg != null) {
            canvas.drawBitmap(blurBg, null, new Rect(0, 0, getWidth(), getHeight()), blurPaint);
        }
        if (popupInfo.hasShadowBg) {
            canvas.drawColor(SHADOW_COLOR);
        }
        super.dispatchDraw(canvas);
    }

    /** The screen drawn at 1/8 size: stretched back with filtering it shows blurred. */
    private static Bitmap shrunkSnapshot(View decor) {
        int width = decor.getWidth() / BLUR_SCALE;
        int height = decor.getHeight() / BLUR_SCALE;
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / BLUR_SCALE, 1f / BLUR_SCALE);
        decor.draw(canvas);
        return bitmap;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("a popup needs an Activity context");
    }
}
