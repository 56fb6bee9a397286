/*
 * Abstract binding for the activity_debug layout that exposes the info list, a radio group, three
 * radio buttons and a text view as public final fields. Callers get an instance from the static
 * inflate or bind methods, which use the default binding component and return the concrete
 * subclass with these fields filled through the constructor.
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
 * A Binding for layout/activity_debug.
 */
public abstract class ActivityDebugBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView infoList;
    @NonNull
    public final android.widget.RadioGroup netRadio;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton netRelease1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton netRelease2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton netTest;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSkipClear;

    /**
     * The parameters follow field-name order, not layout order; the subclass picks each view from
     * its slot to match.
     */
    protected ActivityDebugBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView infoList
        , android.widget.RadioGroup netRadio
        , androidx.appcompat.widget.AppCompatRadioButton netRelease1
        , androidx.appcompat.widget.AppCompatRadioButton netRelease2
        , androidx.appcompat.widget.AppCompatRadioButton netTest
        , androidx.appcompat.widget.AppCompatTextView tvSkipClear
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoList = infoList;
        this.netRadio = netRadio;
        this.netRelease1 = netRelease1;
        this.netRelease2 = netRelease2;
        this.netTest = netTest;
        this.tvSkipClear = tvSkipClear;
    }

    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated root to the given parent; false only uses the parent
        // to build layout params.
        return ViewDataBinding.<ActivityDebugBinding>inflateInternal(inflater,
            R.layout.activity_debug, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing.
        return ViewDataBinding.<ActivityDebugBinding>inflateInternal(inflater,
            R.layout.activity_debug, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDebugBinding bind(@NonNull View view) {
        // The view must come from activity_debug; the returned binding is cast to this type.
        return (ActivityDebugBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_debug);
    }
}
