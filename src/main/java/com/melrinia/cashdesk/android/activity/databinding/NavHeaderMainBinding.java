/*
 * Declares the navigation header binding: the root layout, an avatar drawee view, role and name
 * texts, and the UserContext they show. The static inflate and bind factories all resolve to the
 * nav_header_main layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take one.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrinia.cashdesk.android.activity.R;

public abstract class NavHeaderMainBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    public final android.widget.TextView roleText;
    @NonNull
    public final android.widget.TextView nameText;
    @Bindable
    public com.melrinia.cashdesk.android.context.UserContext mUserContext;

    static {
        DEFAULT_VALUE = 0;
    }

    public NavHeaderMainBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.facebook.drawee.view.SimpleDraweeView avatarView
        , android.widget.TextView roleText
        , android.widget.TextView nameText
    ) {
        // No observed local fields, so only setUserContext triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.roleText = roleText;
        this.nameText = nameText;
    }

    /**
     * Implemented by the subclass, which stores the context, marks it dirty and requests a rebind.
     */
    public abstract void setUserContext(@Nullable com.melrinia.cashdesk.android.context.UserContext userContext);

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates nav_header_main into the given parent, attaching it only when attachToRoot is
        // true, and returns the binding for the inflated root.
        return ViewDataBinding.<NavHeaderMainBinding>inflateInternal(inflater, R.layout.nav_header_main, root, attachToRoot, component);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<NavHeaderMainBinding>inflateInternal(inflater, R.layout.nav_header_main, null, false, component);
    }

    public static NavHeaderMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NavHeaderMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against the nav_header_main layout and casts the result.
        return (NavHeaderMainBinding) bind(component, view, R.layout.nav_header_main);
    }
}
