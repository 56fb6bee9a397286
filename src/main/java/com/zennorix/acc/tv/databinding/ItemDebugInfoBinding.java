/*
 * Gives typed access to the debug-info item layout, whose one exposed view is the debugInfo text
 * view. Every inflate overload ends in inflateInternal with the item_debug_info layout, and both
 * bind overloads wrap a view that is already inflated. The forms without a component argument pass
 * the library's default component.
 */
package com.zennorix.acc.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennorix.acc.tv.R;

public abstract class ItemDebugInfoBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView debugInfo;

    @NonNull
    public static ItemDebugInfoBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so both overload families share one path to
        // inflateInternal.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDebugInfoBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDebugInfoBinding>inflateInternal(inflater,
            R.layout.item_debug_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDebugInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDebugInfoBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
        // With no parent and attachToRoot false, the root comes back detached and gets no layout
        // params from a container.
        return ViewDataBinding.<ItemDebugInfoBinding>inflateInternal(inflater,
            R.layout.item_debug_info, null, false, component);
    }

    @NonNull
    public static ItemDebugInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ItemDebugInfoBinding bind(@NonNull android.view.View
      view, @Nullable Object component) {
        return (ItemDebugInfoBinding)bind(component, view, R.layout.item_debug_info);
    }

    protected ItemDebugInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
          androidx.appcompat.widget.AppCompatTextView debugInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once here, so the final field is set before any subclass constructor body runs.
        this.debugInfo = debugInfo;
    }
}
