/*
 * Finds the update dialog's views, binds the progress text to the updateProgress variable and
 * refreshes it through a two-bit dirty mask. Setting the variable, directly or through
 * setVariable, stores it, sets bit 0x1 and schedules a rebind, while invalidateAll sets 0x2
 * instead. executeBindings takes and clears the mask under the lock, then writes the formatted
 * text only when either bit was set.
 */
package com.zennorix.acc.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennorix.acc.tv.R;

public class DialogAppUpdateBindingImpl extends DialogAppUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only five ids are mapped, starting at slot 2. Slot 1 holds the progress text, which the
        // binder finds through its binding tag because the layout binds an expression to it.
        sViewsWithIds.put(R.id.tv_app_version, 2);
        sViewsWithIds.put(R.id.tv_update_content, 3);
        sViewsWithIds.put(R.id.view_progress, 4);
        sViewsWithIds.put(R.id.tv_click_not_update, 5);
        sViewsWithIds.put(R.id.tv_click_update, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public DialogAppUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the progress text at 1 and the five mapped views at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogAppUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the progress text's tag removes the marker used to find it, as is done for the
        // root.
        this.tvProgress.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, which has no variable behind it but still passes the 0x3
                // test in executeBindings, forcing the text to be rewritten from the current
                // value.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // An id other than updateProgress is reported as not handled; a non-Integer value for
        // updateProgress fails the cast.
        if (com.zennorix.acc.tv.BR.updateProgress == variableId) {
            setUpdateProgress((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpdateProgress(@Nullable java.lang.Integer UpdateProgress) {
        this.mUpdateProgress = UpdateProgress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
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
            // The flags are copied and cleared inside the lock, and views are updated outside it,
            // so a setter running meanwhile marks the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer updateProgress = mUpdateProgress;
        java.lang.String updateProgressJavaLangObject0TvProgress = null;

        // Either bit triggers the format; for example, a progress of 42 gives 42% and null gives
        // 0%.
        if ((dirtyFlags & 0x3L) != 0) {

                // (updateProgress ?? 0) + "%"
                updateProgressJavaLangObject0TvProgress = (((updateProgress) != (null)) ? (updateProgress) : (0)) + ("%");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.tvProgress.setText(updateProgressJavaLangObject0TvProgress);
        }
    }
    // Flag Mapping:
    // flag 0 (0x1L): updateProgress
    // flag 1 (0x2L): null
}
