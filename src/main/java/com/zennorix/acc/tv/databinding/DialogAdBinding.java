/*
 * Gives typed access to the ad dialog's image view and its close text view. Instances are created
 * by inflating the ad dialog layout or by binding an existing view inflated from it. Every factory
 * path uses the default binding component, and the subclass supplies both views when it is built.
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
 * A Binding for layout/dialog_ad.
 */
public abstract class DialogAdBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAd;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAdClose;

    /**
     * The image comes before the close text in this list, and a subclass must keep that order when
     * it passes its looked-up views.
     */
    protected DialogAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivAd
        , androidx.appcompat.widget.AppCompatTextView tvAdClose
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAd = ivAd;
        this.tvAdClose = tvAdClose;
    }

    @NonNull
    public static DialogAdBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogAdBinding>inflateInternal(inflater,
            R.layout.dialog_ad, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogAdBinding>inflateInternal(inflater,
            R.layout.dialog_ad, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast narrows the library's general binding result to this type.
     */
    @NonNull
    public static DialogAdBinding bind(@NonNull View view) {
        return (DialogAdBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_ad);
    }
}
