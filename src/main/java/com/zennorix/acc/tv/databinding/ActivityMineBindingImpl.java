/*
 * Binds the activity_mine layout to the login state held by LoginUtils.INSTANCE. The constructor
 * maps the inflated tree into an 18-slot array, keeps the four views without ids as private fields
 * and marks everything dirty. Each rebind pass reads the login-state LiveData, registers it as
 * observed field 0 and hands the same UserBean to four adapters: loadAvatar, loadUserName,
 * loadUserNumber and loadUserBtn. A LiveData change comes back through onFieldChange, sets bit 0x1
 * and schedules the next pass.
 */
package com.zennorix.acc.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennorix.acc.tv.R;
import com.zennorix.acc.tv.tools.login.LoginUtils;

public class ActivityMineBindingImpl extends ActivityMineBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 4 are not in this table; mapBindings finds those views through their layout
     * binding tags, and slot 4 becomes tvLogin.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.netTimeLayout, 6);
        sViewsWithIds.put(R.id.layout_menu, 7);
        sViewsWithIds.put(R.id.tv_version, 8);
        sViewsWithIds.put(R.id.layout_customer_service, 9);
        sViewsWithIds.put(R.id.layout_log_push, 10);
        sViewsWithIds.put(R.id.layout_app_preview, 11);
        sViewsWithIds.put(R.id.iv_scan_qr_tips, 12);
        sViewsWithIds.put(R.id.iv_scan_qr, 13);
        sViewsWithIds.put(R.id.tv_qr_title, 14);
        sViewsWithIds.put(R.id.tv_qr_desc, 15);
        sViewsWithIds.put(R.id.tv_privacy_policy, 16);
        sViewsWithIds.put(R.id.tv_user_agreement, 17);
    }
    /**
     * Slots 0 to 3 have no public field in the base class, so they are kept here: the root, the
     * image for loadAvatar and the two text views for loadUserName and loadUserNumber.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Bit 0x1 marks a login-state change and 0x4 full invalidation; -1L holds every bit until the
     * constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single LiveData registered at
        // id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // All five tag-located views have their binding tags cleared once mapped, and setRootTag
        // links the root view to this binding so later bind calls can find it.
        this.tvLogin.setTag(null);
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
            // Ids other than 1 are not variables of this layout, so false tells the caller nothing
            // was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginUtils(@Nullable LoginUtils LoginUtils) {
        // Stores the reference only; no dirty bit is set and executeBindings reads
        // LoginUtils.INSTANCE, so this call does not refresh the views.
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
        // LiveData listeners report fieldId 0; returning true asks the base class to schedule a
        // rebind that sees bit 0x1.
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
            // Taking and zeroing the flags under the lock means an update during this pass leaves
            // new bits and a new rebind request instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennorix.acc.tv.bean.UserBean loginUtilsInstanceLoginStateGetValue = null;
        androidx.lifecycle.LiveData<com.zennorix.acc.tv.bean.UserBean> loginUtilsINSTANCELoginState = null;
        com.zennorix.acc.tv.tools.login.LoginUtils LoginUtilsINSTANCE = null;

        // 0x5 = 0x1 | 0x4, so either a LiveData update (0x1) or a full invalidation (0x4, as after
        // construction) re-reads the state.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read LoginUtils.INSTANCE
                    LoginUtilsINSTANCE = com.zennorix.acc.tv.tools.login.LoginUtils.INSTANCE;
                    // read LoginUtils.INSTANCE.getLoginState()
                    loginUtilsINSTANCELoginState = LoginUtilsINSTANCE.getLoginState();

                    // Registering on every pass follows the LiveData instance getLoginState
                    // returns now; a null one yields a null UserBean through the guard below.
                    updateLiveDataRegistration(0, loginUtilsINSTANCELoginState);

                    // LoginUtils.INSTANCE.loginState != null ? LoginUtils.INSTANCE.loginState.getValue() : null
                    loginUtilsInstanceLoginStateGetValue = ((loginUtilsINSTANCELoginState) != null) ? loginUtilsINSTANCELoginState.getValue() : null;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All four views receive the same UserBean snapshot, so avatar, name, number and the
            // tvLogin view reflect one state within a pass.
            com.zennorix.acc.tv.ext.ViewExtKt.loadAvatar(this.mboundView1, loginUtilsInstanceLoginStateGetValue);
            com.zennorix.acc.tv.ext.ViewExtKt.loadUserName(this.mboundView2, loginUtilsInstanceLoginStateGetValue);
            com.zennorix.acc.tv.ext.ViewExtKt.loadUserNumber(this.mboundView3, loginUtilsInstanceLoginStateGetValue);
            com.zennorix.acc.tv.ext.ViewExtKt.loadUserBtn(this.tvLogin, loginUtilsInstanceLoginStateGetValue);
        }
    }
}
