/*
 * Binds the main activity layout to the login state held by LoginUtils.INSTANCE. The constructor
 * maps the inflated tree into a 15-slot array, passes the typed views to the base class and marks
 * everything dirty. Each rebind pass reads the login-state LiveData, registers it as observed
 * field 0 and feeds its current UserBean to loadUserName on the menu subtitle. A later LiveData
 * change comes back through onFieldChange, sets a dirty bit and schedules another pass.
 */
package com.zennorix.acc.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennorix.acc.tv.R;
import com.zennorix.acc.tv.tools.login.LoginUtils;

public class ActivityMainBindingImpl extends ActivityMainBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1 are missing from this id table, so mapBindings locates those two views by
     * their layout binding tags instead of by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.logoImg, 2);
        sViewsWithIds.put(R.id.netTimeLayout, 3);
        sViewsWithIds.put(R.id.lineMenu, 4);
        sViewsWithIds.put(R.id.lineMenuTitle, 5);
        sViewsWithIds.put(R.id.lineMenuSubTitle, 6);
        sViewsWithIds.put(R.id.mineMenu, 7);
        sViewsWithIds.put(R.id.mineMenuTitle, 8);
        sViewsWithIds.put(R.id.accLayoutBG, 9);
        sViewsWithIds.put(R.id.accLayout, 10);
        sViewsWithIds.put(R.id.outsideProgress, 11);
        sViewsWithIds.put(R.id.innerBtn, 12);
        sViewsWithIds.put(R.id.innerIcon, 13);
        sViewsWithIds.put(R.id.InnerText, 14);
    }
    /**
     * Bit 0x1 means the login state changed and 0x4 means full invalidation; -1L keeps every bit
     * set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the login-state LiveData
        // registered at id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            );
        // The two tag-located views get their binding tags cleared once mapped, and setRootTag
        // ties the root view to this binding so later bind calls can find it.
        this.mainBrowseFragment.setTag(null);
        this.mineMenuSubTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // variable id 1 is loginUtils
        if (1 == variableId) {
            setLoginUtils((com.zennorix.acc.tv.tools.login.LoginUtils) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginUtils(@Nullable LoginUtils LoginUtils) {
        // Only stores the reference and sets no dirty bit; executeBindings reads
        // LoginUtils.INSTANCE rather than this field, so calling it does not change what is shown.
        this.mLoginUtils = LoginUtils;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginUtilsINSTANCELoginState((androidx.lifecycle.LiveData<com.zennorix.acc.tv.bean.UserBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginUtilsINSTANCELoginState(androidx.lifecycle.LiveData<com.zennorix.acc.tv.bean.UserBean> LoginUtilsINSTANCELoginState, int fieldId) {
        // LiveData listeners report fieldId 0; returning true makes the base class schedule a
        // rebind, and that pass sees bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
            // schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennorix.acc.tv.bean.UserBean loginUtilsInstanceLoginStateGetValue = null;
        androidx.lifecycle.LiveData<com.zennorix.acc.tv.bean.UserBean> loginUtilsINSTANCELoginState = null;
        com.zennorix.acc.tv.tools.login.LoginUtils LoginUtilsINSTANCE = null;

        // 0x5 is 0x1 | 0x4: right after construction the flags are 0x4 and 0x4 & 0x5 = 4, so the
        // state is read; a LiveData update gives 0x1, which also passes.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read LoginUtils.INSTANCE
                    LoginUtilsINSTANCE = com.zennorix.acc.tv.tools.login.LoginUtils.INSTANCE;
                    // read LoginUtils.INSTANCE.getLoginState()
                    loginUtilsINSTANCELoginState = LoginUtilsINSTANCE.getLoginState();

                    // Registering on every pass keeps the observer on whatever LiveData
                    // getLoginState currently returns; if it returns null, the guard below yields
                    // a null UserBean.
                    updateLiveDataRegistration(0, loginUtilsINSTANCELoginState);

                    // LoginUtils.INSTANCE.loginState != null ? LoginUtils.INSTANCE.loginState.getValue() : null
                    loginUtilsInstanceLoginStateGetValue = ((loginUtilsINSTANCELoginState) != null) ? loginUtilsINSTANCELoginState.getValue() : null;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.zennorix.acc.tv.ext.ViewExtKt.loadUserName(this.mineMenuSubTitle, loginUtilsInstanceLoginStateGetValue);
        }
    }
}
