package com.zennorix.acc.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennorix.acc.tv.R;

/**
 * A Binding for layout/activity_web.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {

    /**
     * Each view field is a view from layout activity_web, set once in the constructor.
     */
    public final Button errorAction;
    public final AppCompatImageView errorIcon;
    public final AppCompatTextView errorText;
    public final LinearLayoutCompat layoutEmpty;
    public final ProgressBar layoutLoading;
    public final ProgressBar progressBar;
    public final TextView tvTitle;
    public final WebView webView;

    /**
     * Arguments are matched by position. layoutLoading and progressBar are both ProgressBar, so
     * swapping them still compiles.
     */
    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button errorAction,
        AppCompatImageView errorIcon,
        AppCompatTextView errorText,
        LinearLayoutCompat layoutEmpty,
        ProgressBar layoutLoading,
        ProgressBar progressBar,
        TextView tvTitle,
        WebView webView
    ) {
        // The subclass passes 0 here, as this layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.errorAction = errorAction;
        this.errorIcon = errorIcon;
        this.errorText = errorText;
        this.layoutEmpty = layoutEmpty;
        this.layoutLoading = layoutLoading;
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }


    /**
     * Inflate a new {@link ActivityWebBinding} instance.
     *
     * @param inflater   The LayoutInflater used to inflate the View.
     * @param root       The parent view to attach to.
     * @param attachToRoot Whether the inflated view is attached to root.
     */
    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate a new {@link ActivityWebBinding} instance.
     *
     * @param inflater   The LayoutInflater used to inflate the View.
     * @param root       The parent view to attach to.
     * @param attachToRoot Whether the inflated view is attached to root.
     * @param bindingComponent The binding component to be used, or null.
     */
    @Deprecated
    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToRoot, Object bindingComponent) {
        // Layout id fixed to activity_web.
        return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate a new {@link ActivityWebBinding} instance.
     *
     * @param inflater   The LayoutInflater used to inflate the View.
     */
    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so parent-based layout params are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate a new {@link ActivityWebBinding} instance.
     *
     * @param inflater   The LayoutInflater used to inflate the View.
     * @param bindingComponent The binding component to be used, or null.
     */
    @Deprecated
    public static ActivityWebBinding inflate(LayoutInflater inflater,
                                                        Object bindingComponent) {
        // attachToRoot must be false when root is null.
        return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, bindingComponent);
    }

    /**
     * Binds the given View to a new {@link ActivityWebBinding} instance if
     * it has not been already bound.
     *
     * @param view   The View to be bound by the generated Binding object.
     * @return The binding for the given View.
     * @throws IllegalArgumentException  if the view was bound to a different layout file.
     */
    public static ActivityWebBinding bind(@NonNull View view) {
        // Reuses an existing binding on view when present.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given View to a new {@link ActivityWebBinding} instance if
     * it has not been already bound.
     *
     * @param view   The View to be bound by the generated Binding object.
     * @param bindingComponent The binding component to be used, or null.
     * @return The binding for the given View.
     * @throws IllegalArgumentException  if the view was bound to a different layout file.
     */
    @Deprecated
    public static ActivityWebBinding bind(@NonNull View view,
                                                     Object bindingComponent) {
        // Throws IllegalArgumentException if view was inflated from another layout.
        return (ActivityWebBinding)bind(bindingComponent, view, R.layout.activity_web);
    }

}
