/*
 * Holds typed references to the six views of layout dialog_negotiate and offers factories that
 * create a binding for it. The inflate methods inflate the layout through
 * ViewDataBinding.inflateInternal with the default binding component. bind wraps a view that was
 * already inflated from this layout. Both return the concrete subclass registered for the layout,
 * whose constructor sets these fields once. The layout has no variables or expressions, so callers
 * use the fields directly.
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
 * A Binding for layout/dialog_negotiate.
 */
public abstract class DialogNegotiateBinding extends ViewDataBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAgree;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPrivacyPolicy;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRefuse;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUserAgreement;

    /**
     * Only the concrete binding calls this. The view arguments come in field declaration order,
     * not in the order the views appear in the layout, so a subclass must pass them in that order.
     */
    protected DialogNegotiateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView nestedScrollView
        , androidx.appcompat.widget.AppCompatTextView tvAgree
        , androidx.appcompat.widget.AppCompatTextView tvContent
        , androidx.appcompat.widget.AppCompatTextView tvPrivacyPolicy
        , androidx.appcompat.widget.AppCompatTextView tvRefuse
        , androidx.appcompat.widget.AppCompatTextView tvUserAgreement
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nestedScrollView = nestedScrollView;
        this.tvAgree = tvAgree;
        this.tvContent = tvContent;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRefuse = tvRefuse;
        this.tvUserAgreement = tvUserAgreement;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. With true, the inflated view
     * is also added to root.
     */
    @NonNull
    public static DialogNegotiateBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogNegotiateBinding>inflateInternal(inflater,
            R.layout.dialog_negotiate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach, so the caller adds the root view to a container
     * or dialog itself.
     */
    @NonNull
    public static DialogNegotiateBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogNegotiateBinding>inflateInternal(inflater,
            R.layout.dialog_negotiate, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated dialog_negotiate layout, because the result is cast
     * to this type.
     */
    @NonNull
    public static DialogNegotiateBinding bind(@NonNull View view) {
        return (DialogNegotiateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_negotiate);
    }
}
