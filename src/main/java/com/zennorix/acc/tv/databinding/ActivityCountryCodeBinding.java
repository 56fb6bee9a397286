/*
 * Abstract binding for the activity_country_code layout that exposes its search field and its list
 * as public final views. The static inflate and bind methods go through the default binding
 * component, which returns the concrete subclass with these fields filled through the constructor.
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
 * A Binding for layout/activity_country_code.
 */
public abstract class ActivityCountryCodeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The views arrive already found by the subclass; they are assigned once and stay the same for
     * the binding's lifetime.
     */
    protected ActivityCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText etSearch
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityCountryCodeBinding>inflateInternal(inflater,
            R.layout.activity_country_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes cannot be turned into layout params.
        return ViewDataBinding.<ActivityCountryCodeBinding>inflateInternal(inflater,
            R.layout.activity_country_code, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCountryCodeBinding bind(@NonNull View view) {
        // Expects a view already inflated from activity_country_code; the result is cast to this
        // type.
        return (ActivityCountryCodeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_country_code);
    }
}
