package com.zennorix.acc.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennorix.acc.tv.R;
import com.zennorix.acc.tv.tools.login.LoginUtils;

/**
 * A Binding for layout/activity_main.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * Each view field is a view from layout activity_main, set once in the constructor and never
     * reassigned.
     */
    public final ConstraintLayout accLayout;
    public final View accLayoutBG;
    public final androidx.appcompat.widget.AppCompatImageView innerBtn;
    public final androidx.appcompat.widget.AppCompatImageView innerIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout lineMenu;
    public final androidx.appcompat.widget.AppCompatTextView lineMenuSubTitle;
    public final androidx.appcompat.widget.AppCompatTextView lineMenuTitle;
    public final androidx.appcompat.widget.AppCompatImageView logoImg;
    public final androidx.constraintlayout.widget.ConstraintLayout mainBrowseFragment;
    public final androidx.constraintlayout.widget.ConstraintLayout mineMenu;
    public final androidx.appcompat.widget.AppCompatTextView mineMenuSubTitle;
    public final androidx.appcompat.widget.AppCompatTextView mineMenuTitle;
    public final LinearLayoutCompat netTimeLayout;
    public final androidx.appcompat.widget.AppCompatImageView outsideProgress;
    /**
     * Stored only through the abstract setter below and read back by getLoginUtils().
     */
    @Bindable
    protected LoginUtils  mLoginUtils;
    /**
     * Declared last but passed first to the constructor. The parameter order, not the field order,
     * is what callers must follow.
     */
    public final androidx.appcompat.widget.AppCompatTextView InnerText;

    /**
     * Arguments are matched by position. A subclass passes them in this exact order, so reordering
     * parameters silently swaps views of the same type, for example lineMenuTitle and
     * lineMenuSubTitle.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView InnerText,
        ConstraintLayout accLayout,
        View accLayoutBG,
        AppCompatImageView innerBtn,
        AppCompatImageView innerIcon,
        ConstraintLayout lineMenu,
        AppCompatTextView lineMenuSubTitle,
        AppCompatTextView lineMenuTitle,
        AppCompatImageView logoImg,
        ConstraintLayout mainBrowseFragment,
        ConstraintLayout mineMenu,
        AppCompatTextView mineMenuSubTitle,
        AppCompatTextView mineMenuTitle,
        LinearLayoutCompat netTimeLayout,
        AppCompatImageView outsideProgress
    ) {
        // _localFieldCount tells the base class how many observable fields this binding may
        // register. Assignments follow because Java requires the super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.InnerText = InnerText;
        this.accLayout = accLayout;
        this.accLayoutBG = accLayoutBG;
        this.innerBtn = innerBtn;
        this.innerIcon = innerIcon;
        this.lineMenu = lineMenu;
        this.lineMenuSubTitle = lineMenuSubTitle;
        this.lineMenuTitle = lineMenuTitle;
        this.logoImg = logoImg;
        this.mainBrowseFragment = mainBrowseFragment;
        this.mineMenu = mineMenu;
        this.mineMenuSubTitle = mineMenuSubTitle;
        this.mineMenuTitle = mineMenuTitle;
        this.netTimeLayout = netTimeLayout;
        this.outsideProgress = outsideProgress;
    }

    /**
     * Returns null until setLoginUtils has been called.
     */
    public LoginUtils getLoginUtils() {
        return mLoginUtils;
    }

    /**
     * Implementations decide whether setting the value also marks bindings dirty.
     */
    public abstract void setLoginUtils(@Nullable LoginUtils LoginUtils);

    /**
     * Inflate a new {@link ActivityMainBinding} instance.
     *
     * @param inflater   The LayoutInflater used to inflate the View.
     * @param root       The parent view to attach to.
     * @param attachToRoot Whether the inflated view is attached to root.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToRoot) {
        // Uses the process-wide default component set in DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate a new {@link ActivityMainBinding} instance.
     *
     * @param inflater   The LayoutInflater used to inflate the View.
     * @param root       The parent view to attach to.
     * @param attachToRoot Whether the inflated view is attached to root.
     * @param bindingComponent The binding component to be used, or null.
     */
    @Deprecated
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToRoot, Object bindingComponent) {
        // The layout id is fixed to activity_main. Inflating any other layout through this class
        // fails in the base class.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate a new {@link ActivityMainBinding} instance.
     *
     * @param inflater   The LayoutInflater used to inflate the View.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Has no parent, so layout params that depend on a parent ViewGroup are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate a new {@link ActivityMainBinding} instance.
     *
     * @param inflater   The LayoutInflater used to inflate the View.
     * @param bindingComponent The binding component to be used, or null.
     */
    @Deprecated
    public static ActivityMainBinding inflate(LayoutInflater inflater,
                                                        Object bindingComponent) {
        // With root null, attachToRoot must be false, since there is nothing to attach to.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
    }

    /**
     * Binds the given View to a new {@link ActivityMainBinding} instance if
     * it has not been already bound.
     *
     * @param view   The View to be bound by the generated Binding object.
     * @return The binding for the given View.
     * @throws IllegalArgumentException  if the view was bound to a different layout file.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        // Returns the binding already attached to view if one exists, rather than creating a
        // second one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given View to a new {@link ActivityMainBinding} instance if
     * it has not been already bound.
     *
     * @param view   The View to be bound by the generated Binding object.
     * @param bindingComponent The binding component to be used, or null.
     * @return The binding for the given View.
     * @throws IllegalArgumentException  if the view was bound to a different layout file.
     */
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view,
                                                     Object bindingComponent) {
        // The cast holds only because the lookup is keyed on activity_main. A view from another
        // layout throws IllegalArgumentException before this point.
        return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
    }

}
