/*
 * Shows the name from an AddBoxItemViewModel's viewData in a single title TextView. setVariable,
 * invalidateAll and viewData change notifications mark bits in dirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits, rereads viewModel.viewData, registers it again as
 * local field 0 and writes its name.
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
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.item_model.AddBoxItemViewData;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.item_model.AddBoxItemViewModel;

public class ItemLayoutAddBoxItemBindingImpl extends ItemLayoutAddBoxItemBinding {

    /**
     * Dirty bits are 0x1 for viewData replaced, 0x2 for viewModel set, 0x4 for fieldId 282 on
     * viewData and 0x8 for a full rebind. Every bit feeds the single title.
     */
    public long dirtyFlags = -1L;

    public ItemLayoutAddBoxItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two tagged views are collected: slot 0 is the root ConstraintLayout and slot 1 the
        // title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemLayoutAddBoxItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                (TextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first pass sets the title.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits marked during this pass wait for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }

        java.lang.String viewDataName = null;
        AddBoxItemViewData viewData = null;
        AddBoxItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            if (viewModel != null) {
                // read viewModel.viewData
                viewData = viewModel.viewData;
            }
            // Registers the current viewData, or null, as local field 0, dropping any earlier one,
            // so its notifications reach onFieldChange.
            updateRegistration(0, viewData);

            if (viewData != null) {
                // read viewModel.viewData.name
                viewDataName = viewData.name;
            }
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // With no viewModel or no viewData the title receives null.
            TextViewBindingAdapter.setText(this.titleText, viewDataName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while a marked change is still waiting for executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 245 is accepted; any other id returns false so the caller knows this
        // layout lacks it.
        if (245 == variableId) {
            this.viewModel = (com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.item_model.AddBoxItemViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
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
        // Local field 0 is the registered viewData; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelViewData((com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.item_model.AddBoxItemViewData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelViewData(com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.item_model.AddBoxItemViewData ViewModelViewData, int fieldId) {
        // fieldId 0 means the whole viewData changed. Ids other than 0 and 282 return false and
        // cause no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 282) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with the full-rebind bit.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
