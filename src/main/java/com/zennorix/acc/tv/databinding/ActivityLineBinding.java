/*
 * Abstract binding for the activity_line layout that exposes a region text, an autoNode container,
 * a node name text, a selection image and a lines list as public final fields. The static inflate
 * and bind methods use the default binding component and return the concrete subclass with these
 * views set through the constructor.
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
 * A Binding for layout/activity_line.
 */
public abstract class ActivityLineBinding extends ViewDataBinding {
    /**
     * Typed as ConstraintLayout, so changing that view to another type in the layout breaks the
     * cast in the subclass.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout autoNode;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView lines;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nodeName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView nodeSelect;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView region;

    /**
     * Each view is assigned once here, and the fields stay the same for the binding's lifetime.
     */
    protected ActivityLineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout autoNode
        , androidx.recyclerview.widget.RecyclerView lines
        , androidx.appcompat.widget.AppCompatTextView nodeName
        , androidx.appcompat.widget.AppCompatImageView nodeSelect
        , androidx.appcompat.widget.AppCompatTextView region
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoNode = autoNode;
        this.lines = lines;
        this.nodeName = nodeName;
        this.nodeSelect = nodeSelect;
        this.region = region;
    }

    @NonNull
    public static ActivityLineBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated root to root; false only uses root to build
        // layout params.
        return ViewDataBinding.<ActivityLineBinding>inflateInternal(inflater,
            R.layout.activity_line, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLineBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityLineBinding>inflateInternal(inflater,
            R.layout.activity_line, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLineBinding bind(@NonNull View view) {
        // Only valid for a view inflated from activity_line; the result is cast to this type.
        return (ActivityLineBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_line);
    }
}
