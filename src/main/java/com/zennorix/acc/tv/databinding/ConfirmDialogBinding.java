/*
 * Holds typed references to the confirm dialog's title, content, negative and positive text views.
 * Instances come from inflating the confirm dialog layout, with or without a parent, or from
 * binding a view that was already inflated from it. All three paths use the default binding
 * component and end in a subclass that looks the views up.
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
 * A Binding for layout/confirm_dialog.
 */
public abstract class ConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView content;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView negative;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView positive;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    /**
     * The text views arrive in alphabetical field order (content, negative, positive, title),
     * which differs from the slot numbers the subclass gives them, so each must be passed in this
     * exact parameter position.
     */
    protected ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView content
        , androidx.appcompat.widget.AppCompatTextView negative
        , androidx.appcompat.widget.AppCompatTextView positive
        , androidx.appcompat.widget.AppCompatTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.negative = negative;
        this.positive = positive;
        this.title = title;
    }

    /**
     * With attachToRoot false and a non-null root, the parent still supplies layout parameters
     * while the inflated view is left unattached.
     */
    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ConfirmDialogBinding>inflateInternal(inflater,
            R.layout.confirm_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ConfirmDialogBinding>inflateInternal(inflater,
            R.layout.confirm_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View view) {
        return (ConfirmDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.confirm_dialog);
    }
}
