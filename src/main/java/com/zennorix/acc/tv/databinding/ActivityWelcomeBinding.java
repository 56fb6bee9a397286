/*
 * Exposes the welcome screen's background image view as a typed field. Instances are created
 * either by inflating the welcome layout or by attaching to a view already inflated from it. Both
 * inflate overloads and bind go through the library's default binding component, and a concrete
 * subclass fills the field from the views it resolves.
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
 * A Binding for layout/activity_welcome.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBg;

    /**
     * Only subclasses call this, passing the view already found in the inflated tree, so the final
     * field is set once here.
     */
    protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivBg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater,
            R.layout.activity_welcome, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater,
            R.layout.activity_welcome, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View view) {
        return (ActivityWelcomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_welcome);
    }
}
