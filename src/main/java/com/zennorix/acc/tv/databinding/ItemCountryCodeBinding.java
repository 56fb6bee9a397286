/*
 * Typed holder for the six views of layout item_country_code, with factories that create the
 * binding. inflate inflates the layout through ViewDataBinding.inflateInternal with the default
 * binding component. bind wraps a view already inflated from that layout and casts the result. In
 * both cases the concrete subclass registered for the layout sets the fields once. The field types
 * are mixed: layoutBottom is a plain View, layoutCode is a LinearLayoutCompat, and the three text
 * fields are framework TextViews rather than AppCompatTextViews.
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
 * A Binding for layout/item_country_code.
 */
public abstract class ItemCountryCodeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivFlag;
    @NonNull
    public final android.view.View layoutBottom;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutCode;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTag;

    /**
     * A subclass passes the views in field declaration order, which is alphabetical by name and
     * not the order in the layout.
     */
    protected ItemCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivFlag
        , android.view.View layoutBottom
        , androidx.appcompat.widget.LinearLayoutCompat layoutCode
        , android.widget.TextView tvCode
        , android.widget.TextView tvName
        , android.widget.TextView tvTag
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFlag = ivFlag;
        this.layoutBottom = layoutBottom;
        this.layoutCode = layoutCode;
        this.tvCode = tvCode;
        this.tvName = tvName;
        this.tvTag = tvTag;
    }

    /**
     * With attachToRoot true the new view is added to root. With false it only takes root's layout
     * parameters.
     */
    @NonNull
    public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemCountryCodeBinding>inflateInternal(inflater,
            R.layout.item_country_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and leaves attaching to the caller.
     */
    @NonNull
    public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemCountryCodeBinding>inflateInternal(inflater,
            R.layout.item_country_code, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of item_country_code, or the cast fails.
     */
    @NonNull
    public static ItemCountryCodeBinding bind(@NonNull View view) {
        return (ItemCountryCodeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_country_code);
    }
}
