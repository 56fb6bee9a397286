/*
 * Concrete binding for item_acc_node. mapBindings walks the inflated tree once, putting the
 * ConstraintLayout root in slot 0 and lineTitle and nodeSelect in slots 1 and 2 as listed in
 * sViewsWithIds. The private constructor then casts those slots into the superclass fields. With
 * no variables or expressions, the binding keeps only a dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package com.zennorix.acc.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennorix.acc.tv.R;

public class ItemAccNodeBindingImpl extends ItemAccNodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three slots in all, counting the root, which matches the size 3 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineTitle, 1);
        sViewsWithIds.put(R.id.nodeSelect, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemAccNodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAccNodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing observable is tracked and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // The cast throws ClassCastException if the root of item_acc_node is not a
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag that data binding used to find the root while mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, where DataBindingUtil.getBinding reads it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags starts at -1, so this is true for a new binding until executeBindings runs.
     */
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
                // No variables in this layout.
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting the flags to 0 is the only work, because there are no view properties to set.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions in this layout.
            mDirtyFlags = 0;
        }
    }

}
