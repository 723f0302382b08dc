/*
 * Sets a title TextView from the string resource id of the AdditionalSetting held by an
 * AdditionalSettingItemModel. Only setVariable and invalidateAll mark dirtyFlags. No observable is
 * registered, so changes inside the model do not refresh the title until the item model is set
 * again or the binding is invalidated.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSetting;
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSettingItemModel;

public class ItemLayoutAdditionalSettingBindingImpl extends ItemLayoutAdditionalSettingBinding {

    /**
     * Bits: 0x1 itemModel set, 0x2 full rebind; both feed the title.
     */
    public long dirtyFlags = -1L;

    public ItemLayoutAdditionalSettingBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two tagged views: slot 0 is the root ConstraintLayout and slot 1 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemLayoutAdditionalSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                (TextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change marked mid-pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }

        int itemModelAdditionalSettingShownNameInt0 = 0;
        AdditionalSetting additionalSetting = null;
        AdditionalSettingItemModel itemModel = this.itemModel;

        if ((dirtyFlags & 0x3L) != 0) {

            if (itemModel != null) {
                // read itemModel.additionalSetting
                additionalSetting = itemModel.getAdditionalSetting();
            }

            if (additionalSetting != null) {
                // read itemModel.additionalSetting.textId
                itemModelAdditionalSettingShownNameInt0 = additionalSetting.getTextId();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setText(itemModelAdditionalSettingShownNameInt0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 245 is accepted; it stores the item model and marks bit 0x1.
        if (245 == variableId) {
            this.itemModel = (com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSettingItemModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(245);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding observes no fields.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns the full-rebind bit, replacing any pending bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
