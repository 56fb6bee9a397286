package com.zennorix.acc.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennorix.acc.tv.R;
import com.zennorix.acc.tv.tools.login.LoginUtils;

/**
 * A Binding for layout/activity_mine.
 */
public abstract class ActivityMineBinding extends ViewDataBinding {

    /**
     * Each view field is a view from layout activity_mine, assigned once in the constructor.
     */
    public final androidx.appcompat.widget.AppCompatImageView ivScanQr;
    public final androidx.cardview.widget.CardView ivScanQrTips;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutAppPreview;
    public final androidx.appcompat.widget.LinearLayoutCompat layoutCustomerService;
    public final androidx.appcompat.widget.LinearLayoutCompat layoutLogPush;
    public final androidx.appcompat.widget.LinearLayoutCompat layoutMenu;
    public final androidx.appcompat.widget.LinearLayoutCompat netTimeLayout;
    /**
     * Bound to the login state by the implementing class, unlike the other TextViews here.
     */
    public final TextView tvLogin;
    public final TextView tvPrivacyPolicy;
    public final TextView tvQrDesc;
    public final TextView tvQrTitle;
    public final TextView tvTitle;
    public final TextView tvUserAgreement;
    public final TextView tvVersion;
    /**
     * Written only through the abstract setter below.
     */
    @Bindable
    protected LoginUtils  mLoginUtils;

    /**
     * Views are matched by position, and many share a type, for example the seven TextViews.
     * Reordering parameters swaps views without any compile error.
     */
    protected ActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView ivScanQr,
        CardView ivScanQrTips,
        ConstraintLayout layoutAppPreview,
        LinearLayoutCompat layoutCustomerService,
        LinearLayoutCompat layoutLogPush,
        LinearLayoutCompat layoutMenu,
        LinearLayoutCompat netTimeLayout,
        TextView tvLogin,
        TextView tvPrivacyPolicy,
        TextView tvQrDesc,
        TextView tvQrTitle,
        TextView tvTitle,
        TextView tvUserAgreement,
        TextView tvVersion
    ) {
        // _localFieldCount is the number of observable fields the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivScanQr = ivScanQr;
        this.ivScanQrTips = ivScanQrTips;
        this.layoutAppPreview = layoutAppPreview;
        this.layoutCustomerService = layoutCustomerService;
        this.layoutLogPush = layoutLogPush;
        this.layoutMenu = layoutMenu;
        this.netTimeLayout = netTimeLayout;
        this.tvLogin = tvLogin;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvQrDesc = tvQrDesc;
        this.tvQrTitle = tvQrTitle;
        this.tvTitle = tvTitle;
        this.tvUserAgreement = tvUserAgreement;
        this.tvVersion = tvVersion;
    }

    /**
     * Returns null until setLoginUtils has been called.
     */
    public LoginUtils getLoginUtils() {
        return mLoginUtils;
    }

    /**
     * Whether this also marks bindings dirty is left to the implementation.
     */
    public abstract void setLoginUtils(@Nullable LoginUtils LoginUtils);

    /**
     * Inflate a new {@link ActivityMineBinding} instance.
     *
     * @param inflater   The LayoutInflater used to inflate the View.
     * @param root       The parent view to attach to.
     * @param attachToRoot Whether the inflated view is attached to root.
     */
    public static ActivityMineBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate a new {@link ActivityMineBinding} instance.
     *
     * @param inflater   The LayoutInflater used to inflate the View.
     * @param root       The parent view to attach to.
     * @param attachToRoot Whether the inflated view is attached to root.
     * @param bindingComponent The binding component to be used, or null.
     */
    @Deprecated
    public static ActivityMineBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToRoot, Object bindingComponent) {
        // Fixed to activity_main's sibling layout activity_mine. Another layout id here would not
        // match the cast.
        return ViewDataBinding.<ActivityMineBinding>inflateInternal(inflater, R.layout.activity_mine, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate a new {@link ActivityMineBinding} instance.
     *
     * @param inflater   The LayoutInflater used to inflate the View.
     */
    public static ActivityMineBinding inflate(LayoutInflater inflater) {
        // No parent is given, so parent-dependent layout params are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate a new {@link ActivityMineBinding} instance.
     *
     * @param inflater   The LayoutInflater used to inflate the View.
     * @param bindingComponent The binding component to be used, or null.
     */
    @Deprecated
    public static ActivityMineBinding inflate(LayoutInflater inflater,
                                                        Object bindingComponent) {
        // attachToRoot is false because root is null.
        return ViewDataBinding.<ActivityMineBinding>inflateInternal(inflater, R.layout.activity_mine, null, false, bindingComponent);
    }

    /**
     * Binds the given View to a new {@link ActivityMineBinding} instance if
     * it has not been already bound.
     *
     * @param view   The View to be bound by the generated Binding object.
     * @return The binding for the given View.
     * @throws IllegalArgumentException  if the view was bound to a different layout file.
     */
    public static ActivityMineBinding bind(@NonNull View view) {
        // Reuses the binding already attached to view, if any.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given View to a new {@link ActivityMineBinding} instance if
     * it has not been already bound.
     *
     * @param view   The View to be bound by the generated Binding object.
     * @param bindingComponent The binding component to be used, or null.
     * @return The binding for the given View.
     * @throws IllegalArgumentException  if the view was bound to a different layout file.
     */
    @Deprecated
    public static ActivityMineBinding bind(@NonNull View view,
                                                     Object bindingComponent) {
        // Throws IllegalArgumentException if view belongs to a different layout.
        return (ActivityMineBinding)bind(bindingComponent, view, R.layout.activity_mine);
    }

}
