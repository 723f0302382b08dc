/*
 * Fills a card row from an item's view data, putting its name in numberText and its description in
 * holderText. The item arrives through setVariable, and its view data is watched through local
 * slot 0. Each kind of change sets its own dirty bit, so executeBindings rewrites only the text
 * views that depend on it. Dirty bits are read and cleared under the object's lock, and
 * requestRebind schedules each pass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.item_model.LoyaltyCardItemModel;

public class ItemLayoutClientLoyaltyCardBindingImpl extends ItemLayoutClientLoyaltyCardBinding {

    public ItemLayoutClientLoyaltyCardBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots are mapped: 0 is the card layout at the root, 1 the number text and 2 the
        // holder text, matching the order the superclass constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemLayoutClientLoyaltyCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindingComponent
            );
        this.cardLayout.setTag(null);
        this.numberText.setTag(null);
        this.holderText.setTag(null);
        setRootTag(root);
        // Forces the first full bind once the views are mapped and the root is tagged.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit; it lies in both text masks below, so every view
                // is written, and it replaces the all-ones start value.
                mDirtyFlags = 0x10L;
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
        // 245 is the binding id of the bound item
        if (BR.item == variableId) {
            this.mItem = (LoyaltyCardItemModel) variable;
            synchronized(this) {
                // A new item sets 0x2, which is in both text masks, so both texts are recomputed
                // and the view data registration is redone.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.item);
            super.requestRebind();
        }
        else {
            // Unknown ids return false, so callers know the variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewData((com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.item_model.LoyaltyCardItemViewData) object, fieldId);
        }
        // Only slot 0 is registered, so other slots never ask for a rebind.
        return false;
    }
    private boolean onChangeItemViewData(com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.item_model.LoyaltyCardItemViewData ItemViewData, int fieldId) {
        // 0 marks a change of the whole observable, 526 of its name, 553 of its description
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 526) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 553) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewDataName = null;
        com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.item_model.LoyaltyCardItemViewData itemViewData = null;
        java.lang.String itemViewDataDescription = null;
        com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.item_model.LoyaltyCardItemModel item = mItem;

        // Mask 0x1f covers all five bits, so any change rereads the view data and both strings; a
        // null item or view data leaves both null.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (item != null) {
                    // read item.viewData
                    itemViewData = item.getViewData();
                }
                // Moves the listener to the current view data, or removes it when that is null, so
                // later name or description changes arrive through onFieldChange.
                updateRegistration(0, itemViewData);

                if (itemViewData != null) {
                    // read item.viewData.name
                    itemViewDataName = itemViewData.getName();
                    // read item.viewData.description
                    itemViewDataDescription = itemViewData.getDescription();
                }
        }
        // Mask 0x17 leaves out the description bit 0x8: a description change sets only 0x8, so 0x8
        // & 0x17 is 0 and numberText is left as it is.
        if ((dirtyFlags & 0x17L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, itemViewDataName);
        }
        // Mask 0x1b leaves out the name bit 0x4; the same description change gives 0x8 & 0x1b =
        // 0x8, so only holderText is rewritten.
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.holderText, itemViewDataDescription);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.viewData
        flag 1 (0x2L): item
        flag 2 (0x4L): item.viewData.name
        flag 3 (0x8L): item.viewData.description
        flag 4 (0x10L): null
    flag mapping end*/
}
