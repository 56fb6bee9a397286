/*
 * Concrete binding for activity_login. mapBindings fills a thirteen-slot array, with the root at 0
 * and each view with an id at the slot given below. The constructor hands twelve of those views to
 * the parent in field order and keeps the root. The layout has no variables or expressions, so the
 * dirty flag only records that a rebind is pending, and executeBindings clears it without touching
 * views.
 */
package com.zennorix.acc.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennorix.acc.tv.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots run from tv_qr_login at 1 through tv_login at 12 as listed; with the root,
        // that makes the 13 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_qr_login, 1);
        sViewsWithIds.put(R.id.tv_code_login, 2);
        sViewsWithIds.put(R.id.layout_qr_login, 3);
        sViewsWithIds.put(R.id.iv_qr_login, 4);
        sViewsWithIds.put(R.id.layout_qr_state, 5);
        sViewsWithIds.put(R.id.tv_qr_tips, 6);
        sViewsWithIds.put(R.id.layout_code_login, 7);
        sViewsWithIds.put(R.id.tv_area_code, 8);
        sViewsWithIds.put(R.id.et_phone_number, 9);
        sViewsWithIds.put(R.id.et_verify_code, 10);
        sViewsWithIds.put(R.id.tv_get_verify_code, 11);
        sViewsWithIds.put(R.id.tv_login, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and field order differ: etPhoneNumber comes from slot 9 and goes first,
        // tvQrLogin comes from slot 1 and goes eleventh, and tvQrTips comes from slot 6 and goes
        // last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Runs under this binding's lock, the same lock that hasPendingBindings and
                // executeBindings take.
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
                // No variables in this layout.
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags here makes hasPendingBindings return false until invalidateAll runs
        // again.
        synchronized(this) {
            // No expressions in this layout.
            mDirtyFlags = 0;
        }
    }

}
