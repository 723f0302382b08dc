/*
 * Holds the avatar image view and root layout of a user row together with the bound UserItemModel.
 * The avatar is a Fresco SimpleDraweeView, so images are shown through that library's view.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.enter.ui.users.UserItemModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemLayoutUserBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView avatarView;

    /**
     * User model whose entity supplies the avatar picture and the displayed name.
     */
    @Bindable
    public UserItemModel mItem;

    /**
     * In this layout the root constraint layout is also the binding's root view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemLayoutUserBinding(Object _bindingComponent, View _root,
            SimpleDraweeView avatarView, ConstraintLayout rootLayout) {
        // The 0 means no observable fields are watched.
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
    }
}
