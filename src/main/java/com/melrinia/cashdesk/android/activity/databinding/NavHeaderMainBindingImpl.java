/*
 * Binds the navigation header to a UserContext: the avatar picture URL from its picture id, the
 * role text, and a full name built as last name, a space, then first name. setUserContext is
 * reached directly or through setVariable with BR.userContext; it stores the context and sets bit
 * 0x1. executeBindings clears the flags and, on either bit, re-reads every value and applies all
 * three views.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.melrinia.cashdesk.android.activity.BR;

public class NavHeaderMainBindingImpl extends NavHeaderMainBinding {

    public NavHeaderMainBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots: the root ConstraintLayout, the avatar, then the name text in slot 2 and the
        // role text in slot 3, as unpacked below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private NavHeaderMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        this.roleText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x2 so the first pass binds the header.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the BR.userContext id and routes through setUserContext, so both paths
        // raise the same flag; other ids return false.
        if (BR.userContext == variableId) {
            setUserContext((com.melrinia.cashdesk.android.context.UserContext) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUserContext(@Nullable com.melrinia.cashdesk.android.context.UserContext UserContext) {
        this.mUserContext = UserContext;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userContext);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The context is not observed, so later changes inside it show only after setUserContext
        // or invalidateAll.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrinia.cashdesk.android.context.UserContext userContext = mUserContext;
        java.lang.String userContextGetFirstName = null;
        java.lang.Long userContextGetPictureId = null;
        java.lang.String userContextFullName = null;
        java.lang.String instanceGetPictureUrlRootContextUserContextGetPictureId = null;
        java.lang.String userContextGetLastName = null;
        java.lang.String userContextGetUserRole = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (userContext != null) {
                // read userContext.firstName
                userContextGetFirstName = userContext.getFirstName();
                // read userContext.pictureId
                userContextGetPictureId = userContext.getPictureId();
                // read userContext.lastName
                userContextGetLastName = userContext.getLastName();
                // read userContext.userRole
                userContextGetUserRole = userContext.getUserRole();
            }

            // The picture URL is resolved from the root view's context and the picture id. The id
            // is null when no context is set.
            android.content.Context rootContext = getRoot().getContext();

            instanceGetPictureUrlRootContextUserContextGetPictureId = com.melrinia.cashdesk.android.utils.ImageUtils.getPictureUrl(rootContext, userContextGetPictureId);

            // String concatenation turns null parts into "null": last name "A" and first name "B"
            // give "A B", and a null context gives "null null".
            userContextFullName = ((userContextGetLastName + " ") + userContextGetFirstName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.melrinia.cashdesk.android.adapters.DataBindingAdapters.bindImageUri(this.avatarView, instanceGetPictureUrlRootContextUserContextGetPictureId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleText, userContextGetUserRole);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userContextFullName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userContext
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
