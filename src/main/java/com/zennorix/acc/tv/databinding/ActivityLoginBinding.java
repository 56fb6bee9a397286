/*
 * Abstract binding for the activity_login layout that exposes twelve views as public final fields:
 * two edit texts for the phone number and the verification code, a QR image, containers for code
 * login, QR login and QR state, and six text views. The static inflate and bind methods go through
 * the default binding component, which returns the concrete subclass with all twelve fields set
 * through the constructor. The binding holds no variables, so callers drive every view directly.
 */
package com.zennorix.acc.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennorix.acc.tv.R;

/**
 * A Binding for layout/activity_login.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etPhoneNumber;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etVerifyCode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivQrLogin;
    /**
     * Both login containers are ConstraintLayouts, while layoutQrState is a LinearLayoutCompat;
     * the subclass casts to exactly these types.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutCodeLogin;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutQrLogin;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutQrState;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAreaCode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCodeLogin;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvGetVerifyCode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLogin;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvQrLogin;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvQrTips;

    /**
     * The twelve view parameters are in field-name order, and the subclass must pass them in this
     * order; several share a type, so a swap would still compile.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText etPhoneNumber
        , androidx.appcompat.widget.AppCompatEditText etVerifyCode
        , androidx.appcompat.widget.AppCompatImageView ivQrLogin
        , androidx.constraintlayout.widget.ConstraintLayout layoutCodeLogin
        , androidx.constraintlayout.widget.ConstraintLayout layoutQrLogin
        , androidx.appcompat.widget.LinearLayoutCompat layoutQrState
        , androidx.appcompat.widget.AppCompatTextView tvAreaCode
        , androidx.appcompat.widget.AppCompatTextView tvCodeLogin
        , androidx.appcompat.widget.AppCompatTextView tvGetVerifyCode
        , androidx.appcompat.widget.AppCompatTextView tvLogin
        , androidx.appcompat.widget.AppCompatTextView tvQrLogin
        , androidx.appcompat.widget.AppCompatTextView tvQrTips
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPhoneNumber = etPhoneNumber;
        this.etVerifyCode = etVerifyCode;
        this.ivQrLogin = ivQrLogin;
        this.layoutCodeLogin = layoutCodeLogin;
        this.layoutQrLogin = layoutQrLogin;
        this.layoutQrState = layoutQrState;
        this.tvAreaCode = tvAreaCode;
        this.tvCodeLogin = tvCodeLogin;
        this.tvGetVerifyCode = tvGetVerifyCode;
        this.tvLogin = tvLogin;
        this.tvQrLogin = tvQrLogin;
        this.tvQrTips = tvQrTips;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated root to root; false only uses root to build layout
        // params.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater,
            R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the same layout with no parent and attaches nothing.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater,
            R.layout.activity_login, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        // For a view already inflated from activity_login; the returned binding is cast to this
        // type.
        return (ActivityLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
    }
}
