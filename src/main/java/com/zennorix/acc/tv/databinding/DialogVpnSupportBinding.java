/*
 * Typed holder for the three views of layout dialog_vpn_support (icon, msg and submit), plus
 * factories that create the binding. inflate inflates the layout with the default binding
 * component, with or without a parent. bind wraps a view already inflated from that layout. The
 * concrete subclass sets the fields once in its constructor, and they never change after that.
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
 * A Binding for layout/dialog_vpn_support.
 */
public abstract class DialogVpnSupportBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView msg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView submit;

    /**
     * A subclass must pass the views in field declaration order: icon, msg, submit.
     */
    protected DialogVpnSupportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.AppCompatTextView msg
        , androidx.appcompat.widget.AppCompatTextView submit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.msg = msg;
        this.submit = submit;
    }

    /**
     * With attachToRoot true the inflated view is added to root. With false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static DialogVpnSupportBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogVpnSupportBinding>inflateInternal(inflater,
            R.layout.dialog_vpn_support, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller attaches the root view itself.
     */
    @NonNull
    public static DialogVpnSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogVpnSupportBinding>inflateInternal(inflater,
            R.layout.dialog_vpn_support, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this type, so the view must come from dialog_vpn_support.
     */
    @NonNull
    public static DialogVpnSupportBinding bind(@NonNull View view) {
        return (DialogVpnSupportBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_vpn_support);
    }
}
