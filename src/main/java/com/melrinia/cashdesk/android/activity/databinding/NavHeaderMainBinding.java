package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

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
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.roleText = roleText;
        this.nameText = nameText;
    }

    public abstract void setUserContext(@Nullable com.melrinia.cashdesk.android.context.UserContext userContext);
}
