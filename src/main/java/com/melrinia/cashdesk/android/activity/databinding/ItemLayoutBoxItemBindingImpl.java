/*
 * Binds the name from a view model's view data into a row's text view. It rebinds when the view
 * model is replaced, when its view data object changes as a whole, or when only the name changes.
 * Each change is recorded as a bit in mDirtyFlags under the object's lock, and requestRebind
 * schedules executeBindings. That pass takes and clears the bits, re-registers a listener on the
 * current view data and writes the text. The constructor maps the layout's views, tags the root
 * with this binding and forces a first full bind.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.item_model.AddPalletItemViewModel;

public class ItemLayoutBoxItemBindingImpl extends ItemLayoutBoxItemBinding {

    public ItemLayoutBoxItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings finds the layout's two tagged views: slot 0 is the root ConstraintLayout and
        // slot 1 is the name text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemLayoutBoxItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clearing the tags after mapping leaves the views' tag slots free; setRootTag then stores
        // this binding on the root view so it can be looked up from that view.
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets only the invalidate-all bit, which replaces the all-ones start value of
        // mDirtyFlags, and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 245 is the binding id of the bound view model
        if (245 == variableId) {
            this.mViewModel = (AddPalletItemViewModel) variable;
            synchronized(this) {
                // Bit 0x2 records a new view model; it lies inside the 0xf mask, so the next pass
                // rereads the whole chain and moves the registration to the new view data.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(245);
            super.requestRebind();
        }
        else {
            // Unknown ids return false, which tells the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, by updateRegistration in executeBindings, so changes
        // reported for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewData((com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.item_model.AddPalletItemViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewData(com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.item_model.AddPalletItemViewData ViewModelViewData, int fieldId) {
        // 0 marks a change of the whole observable, 282 a change of its name
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the binding base that a rebind is needed.
            return true;
        }
        else if (fieldId == 282) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits under the lock means a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelViewDataName = null;
        com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.item_model.AddPalletItemViewModel viewModel = mViewModel;
        com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.item_model.AddPalletItemViewData viewModelViewData = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewData
                    viewModelViewData = viewModel.viewData;
                }
                // Moves the listener to the current view data, or drops it when the view model or
                // its view data is null; later changes then come back through onFieldChange slot
                // 0.
                updateRegistration(0, viewModelViewData);

                if (viewModelViewData != null) {
                    // read viewModel.viewData.name
                    viewModelViewDataName = viewModelViewData.name;
                }
        }
        // Any dirty bit rewrites the text; with no view model or view data the text is set to
        // null.
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelViewDataName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.viewData.name
        flag 3 (0x8L): null
    flag mapping end*/
}
