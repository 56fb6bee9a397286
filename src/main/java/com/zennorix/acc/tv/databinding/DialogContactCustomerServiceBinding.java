/*
 * Holds typed references to the contact dialog's scan image view and the ivScanQrTips card view.
 * Instances are created by inflating the contact dialog layout or by binding a view already
 * inflated from it. Each factory path uses the default binding component, and the subclass
 * supplies both views when constructed.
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
 * A Binding for layout/dialog_contact_customer_service.
 */
public abstract class DialogContactCustomerServiceBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivScanQr;
    /**
     * Despite the iv prefix it shares with the image field, this field holds a CardView, not an
     * image view.
     */
    @NonNull
    public final androidx.cardview.widget.CardView ivScanQrTips;

    /**
     * The image view comes first and the card second; a subclass must keep this order.
     */
    protected DialogContactCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivScanQr
        , androidx.cardview.widget.CardView ivScanQrTips
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivScanQr = ivScanQr;
        this.ivScanQrTips = ivScanQrTips;
    }

    @NonNull
    public static DialogContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogContactCustomerServiceBinding>inflateInternal(inflater,
            R.layout.dialog_contact_customer_service, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogContactCustomerServiceBinding>inflateInternal(inflater,
            R.layout.dialog_contact_customer_service, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogContactCustomerServiceBinding bind(@NonNull View view) {
        return (DialogContactCustomerServiceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_contact_customer_service);
    }
}
