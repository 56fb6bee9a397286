// Stand-in for the XPopup library (com.lxj.xpopup), which the registries here do not serve: only
// the members this project calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/** A popup whose content (getImplLayoutId) sits in the middle of the screen, within its caps. */
public class CenterPopupView extends BasePopupView {

    protected FrameLayout centerPopupContainer;

    public CenterPopupView(@NonNull Context context) {
        super(context);
        centerPopupContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(capped(widthMeasureSpec, CenterPopupView.this.getMaxWidth()),
                        capped(heightMeasureSpec, CenterPopupView.this.getMaxHeight()));
            }
        };
        addView(centerPopupContainer,
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private static int capped(int spec, int max) {
        if (max > 0 && (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(spec) > max)) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return spec;
    }

    @Override
    protected void addInnerContent() {
        popupImplView = LayoutInflater.from(getContext())
                .inflate(getImplLayoutId(), centerPopupContainer, false);
        centerPopupContainer.addView(popupImplView);
    }

    @Override
    protected View getPopupContentView() {
        return centerPopupContainer;
    }
}
