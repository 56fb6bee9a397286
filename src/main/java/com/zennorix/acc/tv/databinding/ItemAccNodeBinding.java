/*
 * Typed access to the two views of layout item_acc_node, the text view lineTitle and the image
 * view nodeSelect. The inflate and bind factories go through the default binding component. In
 * every binding they return, the concrete subclass's constructor sets these fields once.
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
 * A Binding for layout/item_acc_node.
 */
public abstract class ItemAccNodeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lineTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView nodeSelect;

    /**
     * Parameter order is lineTitle, then nodeSelect, and the subclass passes the mapped views in
     * this order.
     */
    protected ItemAccNodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView lineTitle
        , androidx.appcompat.widget.AppCompatImageView nodeSelect
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineTitle = lineTitle;
        this.nodeSelect = nodeSelect;
    }

    /**
     * With a parent and attachToRoot false, the view gets the parent's layout parameters without
     * being added to it.
     */
    @NonNull
    public static ItemAccNodeBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemAccNodeBinding>inflateInternal(inflater,
            R.layout.item_acc_node, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so layout parameters are left to whoever attaches the root view.
     */
    @NonNull
    public static ItemAccNodeBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemAccNodeBinding>inflateInternal(inflater,
            R.layout.item_acc_node, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an item_acc_node layout, because the result is cast to this
     * type.
     */
    @NonNull
    public static ItemAccNodeBinding bind(@NonNull View view) {
        return (ItemAccNodeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_acc_node);
    }
}
