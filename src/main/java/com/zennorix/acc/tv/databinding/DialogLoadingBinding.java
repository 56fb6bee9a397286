/*
 * Gives typed access to the loading dialog's single image view, lottieView. Instances are created
 * by inflating the loading dialog layout or by binding a view already inflated from it, and both
 * routes use the default binding component.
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
 * A Binding for layout/dialog_loading.
 */
public abstract class DialogLoadingBinding extends ViewDataBinding {
    /**
     * Typed as a plain image view despite its name, so only image view calls are available on it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView lottieView;

    /**
     * A subclass passes the image view found in the inflated tree; the binding holds no variables,
     * so nothing else is needed.
     */
    protected DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView lottieView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater,
            R.layout.dialog_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater,
            R.layout.dialog_loading, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View view) {
        return (DialogLoadingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_loading);
    }
}
