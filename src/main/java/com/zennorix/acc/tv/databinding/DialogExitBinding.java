/*
 * Holds typed references to the exit dialog's msg text view and three other text views named
 * cancel, exit and home. Instances are created by inflating the exit dialog layout or by binding a
 * view already inflated from it. All paths use the default binding component, and the subclass
 * supplies the four views.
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
 * A Binding for layout/dialog_exit.
 */
public abstract class DialogExitBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cancel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView home;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView msg;

    /**
     * The views are taken in alphabetical field order (cancel, exit, home, msg), not in the order
     * the subclass numbers them, so callers must match by position.
     */
    protected DialogExitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView cancel
        , androidx.appcompat.widget.AppCompatTextView exit
        , androidx.appcompat.widget.AppCompatTextView home
        , androidx.appcompat.widget.AppCompatTextView msg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.exit = exit;
        this.home = home;
        this.msg = msg;
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogExitBinding>inflateInternal(inflater,
            R.layout.dialog_exit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view wherever
     * it is shown.
     */
    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogExitBinding>inflateInternal(inflater,
            R.layout.dialog_exit, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogExitBinding bind(@NonNull View view) {
        return (DialogExitBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_exit);
    }
}
