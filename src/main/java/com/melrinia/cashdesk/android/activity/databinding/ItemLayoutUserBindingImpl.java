/*
 * Fills a user row from the item model's UserEntity. The picture id is turned into a URL by
 * ImageUtils and handed to DataBindingAdapters.bindImageUri for the avatar, and first and last
 * names are joined with a space into a text view. setVariable and invalidateAll set dirty bits and
 * request a rebind. executeBindings consumes those bits under the lock and, only if bit 0 or bit 1
 * was set, updates the avatar and the name together.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.enter.ui.users.UserItemModel;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.melrinia.cashdesk.android.db.entity.UserEntity;
import com.melrinia.cashdesk.android.utils.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemLayoutUserBindingImpl extends ItemLayoutUserBinding {
    /**
     * Bit 0 means a new item and bit 1 a full refresh; read and cleared together inside
     * executeBindings.
     */
    public long mDirtyFlags;

    /**
     * The text view in binding slot 2 has no field in the base class, so this subclass keeps its
     * own reference and writes the full name into it.
     */
    @NonNull
    public final TextView mboundView2;

    public ItemLayoutUserBindingImpl(@NonNull View _root,
            @Nullable DataBindingComponent bindingComponent) {
        // Three slots are mapped by binding tag: 0 the root layout, 1 the avatar and 2 the name
        // text.
        this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 3, (ViewDataBinding.IncludedLayouts) null, (android.util.SparseIntArray) null));
    }

    private ItemLayoutUserBindingImpl(DataBindingComponent bindingComponent, View _root,
            Object[] bindings) {
        // Slot 0, the root, is passed as rootLayout, and slot 1 is passed as the avatar.
        super(bindingComponent, _root, (SimpleDraweeView) bindings[1], (ConstraintLayout) bindings[0]);
        // This all-bits value is replaced with 2 by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.avatarView.setTag(null);
        this.rootLayout.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.mboundView2 = textView;
        // Clears the tag on the name view as well, after which setRootTag ties this binding to the
        // root.
        textView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String pictureUrl;
        String fullName;
        UserEntity userEntity;
        String firstName;
        Long pictureId;
        String lastName;
        long dirtyFlags;
        // Taking and zeroing the flags under the lock keeps changes that arrive mid-pass for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UserItemModel userItemModel = this.mItem;
        // Example: a new item sets the flags to 1, and 1 & 3 = 1, so both the picture URL and the
        // name are recomputed.
        long changedBits = dirtyFlags & 3L;
        if (changedBits != 0L) {
            if (userItemModel != null) {
                userEntity = userItemModel.getUser();
            } else {
                userEntity = null;
            }
            // Without a user entity, the picture id and both names stay null.
            if (userEntity != null) {
                pictureId = userEntity.getPictureId();
                firstName = userEntity.getFirstName();
                lastName = userEntity.getLastName();
            } else {
                firstName = null;
                pictureId = null;
                lastName = null;
            }
            // The URL is derived on each qualifying pass; pictureId may be null and is passed on
            // as it is, with the context taken from the root view.
            pictureUrl = ImageUtils.INSTANCE.getPictureUrl(getRoot().getContext(), pictureId);
            // Example: firstName "X" and lastName "Y" give "X Y"; the two parts are concatenated
            // with a single space between them.
            fullName = ((firstName + " ") + lastName);
        } else {
            fullName = null;
            pictureUrl = null;
        }
        if (changedBits != 0L) {
            // The avatar and name are set in the same pass, so both always reflect the same user
            // entity.
            DataBindingAdapters.bindImageUri(this.avatarView, pictureUrl);
            TextViewBindingAdapter.setText(this.mboundView2, fullName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.item is accepted; other ids return false and leave mItem unchanged.
        if (BR.item != variableId) {
            return false;
        }
        this.mItem = (UserItemModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Property listeners are notified first, and then a binding pass is scheduled so the
        // avatar and name pick up the new item.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 forces the next pass to recompute the picture URL and the name.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
        // No observable fields are registered here, so false is always returned.
        return false;
    }
}
