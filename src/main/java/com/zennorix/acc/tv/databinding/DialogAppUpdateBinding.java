/*
 * Exposes the update dialog's version, content and progress text views, two more text views and a
 * progress bar. It also carries one bindable value, the update progress, that drives the progress
 * text. Instances come from inflating the update dialog layout or binding a view already inflated
 * from it, each time via the default binding component. The subclass implements setUpdateProgress
 * so that a new value marks the binding dirty and schedules a rebind; getUpdateProgress returns
 * the last stored value.
 */
package com.zennorix.acc.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennorix.acc.tv.R;

/**
 * A Binding for layout/dialog_app_update.
 */
public abstract class DialogAppUpdateBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAppVersion;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvClickNotUpdate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvClickUpdate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvProgress;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUpdateContent;
    @NonNull
    public final android.widget.ProgressBar viewProgress;

    /**
     * Null until a value is set; the subclass writes it and schedules a rebind, and the layout
     * shows null as 0%.
     */
    @Bindable
    protected java.lang.Integer mUpdateProgress;

    /**
     * Views arrive in alphabetical field order, and the subclass must supply them in exactly this
     * sequence, with the progress bar last.
     */
    protected DialogAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvAppVersion
        , androidx.appcompat.widget.AppCompatTextView tvClickNotUpdate
        , androidx.appcompat.widget.AppCompatTextView tvClickUpdate
        , androidx.appcompat.widget.AppCompatTextView tvProgress
        , androidx.appcompat.widget.AppCompatTextView tvUpdateContent
        , android.widget.ProgressBar viewProgress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAppVersion = tvAppVersion;
        this.tvClickNotUpdate = tvClickNotUpdate;
        this.tvClickUpdate = tvClickUpdate;
        this.tvProgress = tvProgress;
        this.tvUpdateContent = tvUpdateContent;
        this.viewProgress = viewProgress;
    }

    /**
     * Implementations must store the value in mUpdateProgress and request a rebind so the progress
     * text is refreshed.
     */
    public abstract void setUpdateProgress(@Nullable java.lang.Integer updateProgress);

    @Nullable
    public java.lang.Integer getUpdateProgress() {
        return mUpdateProgress;
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogAppUpdateBinding>inflateInternal(inflater,
            R.layout.dialog_app_update, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogAppUpdateBinding>inflateInternal(inflater,
            R.layout.dialog_app_update, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAppUpdateBinding bind(@NonNull View view) {
        return (DialogAppUpdateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_app_update);
    }
}
