/*
 * Binds the activity_web layout to network connectivity: each rebind pass calls
 * NetworkUtils.isConnected() and shows either the web view or the empty-state layout. No field is
 * observed, so connectivity is read only when a pass runs, which happens after construction or a
 * later invalidateAll; a network change alone does not refresh the views.
 */
package com.zennorix.acc.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennorix.acc.tv.R;

public class ActivityWebBindingImpl extends ActivityWebBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 2 are absent from this table, so the root, the web view and layoutEmpty are found
     * through their layout binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.error_icon, 5);
        sViewsWithIds.put(R.id.error_text, 6);
        sViewsWithIds.put(R.id.error_action, 7);
        sViewsWithIds.put(R.id.layout_loading, 8);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Apart from the initial -1L, the field only ever holds 0x1 (full invalidation) or 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no local fields, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[1]
            );
        this.layoutEmpty.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x1 and requests a rebind, so the first pass performs the
        // connectivity check.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, as no variable feeds executeBindings.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean networkFlagsIsConnected = false;
        boolean networkFlagsIsNotConnected = false;

        if ((dirtyFlags & 0x1L) != 0) {

                    // read NetworkUtils.isConnected()
                    networkFlagsIsConnected = com.blankj.utilcode.util.NetworkUtils.isConnected();
                if((dirtyFlags & 0x1L) != 0) {
                    if(networkFlagsIsConnected) {
                            // Bits 0x2 to 0x10 record which branch was taken and live only in the
                            // local copy, which is discarded when the method returns.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // read !NetworkUtils.isConnected()
            networkFlagsIsNotConnected = !networkFlagsIsConnected;
                if((dirtyFlags & 0x1L) != 0) {
                    if(networkFlagsIsNotConnected) {
                            dirtyFlags |= 0x4L;
                    }
                    else {
                            dirtyFlags |= 0x2L;
                    }
                }
        }
        // Example: offline, isConnected() is false, so networkFlagsIsNotConnected is true,
        // layoutEmpty becomes VISIBLE and webView GONE.
        if ((dirtyFlags & 0x1L) != 0) {

            // show the empty layout instead of the web view while offline
            this.layoutEmpty.setVisibility(((networkFlagsIsNotConnected) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // The web view takes the opposite choice, so exactly one of the two is visible after
            // each pass.
            this.webView.setVisibility(((networkFlagsIsNotConnected) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
    }
}
