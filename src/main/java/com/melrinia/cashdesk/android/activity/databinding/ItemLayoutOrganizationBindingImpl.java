/*
 * Shows an OrganizationItemModel in a row: the organization's name goes into nameText and the user
 * role into subtitleText. setVariable stores the item and sets dirty bit 0x1, and invalidateAll
 * sets 0x2; both request a rebind. executeBindings then takes and clears the bits under the lock
 * and writes both texts. No field of the item is observed, so edits to it show only after the item
 * is set again or the binding is invalidated.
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
import com.melrinia.cashdesk.android.activity.enter.ui.organization.OrganizationItemModel;
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity;

public class ItemLayoutOrganizationBindingImpl extends ItemLayoutOrganizationBinding {

    public ItemLayoutOrganizationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills three slots: 0 is the root ConstraintLayout, and 1 and 2 are the two
        // text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    /**
     * Slots 1 and 2 are passed to the superclass in the order nameText, subtitleText; swapping
     * them would swap what the row shows.
     */
    private ItemLayoutOrganizationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which clears both texts if no item has been set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own is enough, because the mask 0x3 used in executeBindings treats it
                // like an item change.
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
        // 245 is the binding variable id of the item
        if (BR.item == variableId) {
            this.mItem = (OrganizationItemModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Fires the change for the item property on this binding; requestRebind then queues
            // executeBindings.
            notifyPropertyChanged(BR.item);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock lets any change that arrives during the pass set
            // new bits and schedule another pass.
            mDirtyFlags = 0;
        }
        OrganizationItemModel item = mItem;
        String itemUserRole = null;
        OrganizationEntity itemOrganization = null;
        String itemOrganizationName = null;

        // Every dirty bit leads to a full reread, because this layout has only one variable to
        // track.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.userRole
                    itemUserRole = item.getUserRole();
                    // read item.organization
                    itemOrganization = item.getOrg();
                }


                // If there is no organization, the name stays null and nameText is cleared, while
                // the role is still shown.
                if (itemOrganization != null) {
                    // read item.organization.name
                    itemOrganizationName = itemOrganization.getName();
                }
        }
        // Both texts are always written together, so a null item clears the whole row.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, itemOrganizationName);
            TextViewBindingAdapter.setText(this.subtitleText, itemUserRole);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
