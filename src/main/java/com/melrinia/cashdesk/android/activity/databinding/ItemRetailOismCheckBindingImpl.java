/*
 * Binds a retail item row that shows an item's name and raw code with a mark-check status icon,
 * text colour and progress bar taken from a RetailOismCheckItemViewModel. Two things set bits in
 * mDirtyFlags and request a rebind: setting the view model (variable id 245) and a change in its
 * markResultLiveData. executeBindings later reads and clears those bits under the object lock and
 * pushes only the affected values into the views. Item texts and the accent tint depend on the
 * view model alone, while colour, icon and progress visibility depend on the current mark result
 * value.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;

public class ItemRetailOismCheckBindingImpl extends ItemRetailOismCheckBinding {

    /**
     * Maps layout ids of views that have no binding expression to their slot in the bindings
     * array. container_oism goes in slot 5, after the root in slot 0 and the four bound views in
     * slots 1 to 4.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_oism, 5);
    }

    public ItemRetailOismCheckBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills an array of 6 slots from the inflated tree, and the private
        // constructor then unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemRetailOismCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Once each bound view is held in a field, its tag is cleared, and setRootTag then records
        // this binding on the root.
        this.codeText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.progressBar.setTag(null);
        this.statusImage.setTag(null);
        setRootTag(root);
        // Field initializers run after the super call, so mDirtyFlags is all ones at this point.
        // invalidateAll replaces that with 0x4, which every mask in executeBindings covers, so the
        // first pass binds every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are dropped. 0x4 alone still passes
                // both the 0x7 and 0x6 tests, so no view group is skipped.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a change and the executeBindings call that
     * clears it.
     */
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
        // Only variable id 245 is accepted, and any other id returns false. The cast throws
        // ClassCastException if an object of another type is passed.
        if (245 == variableId) {
            this.mViewModel = (com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailOismCheckItemViewModel) variable;
            synchronized(this) {
                // Bit 0x2 marks the view model as changed, which later selects both the item-text
                // block and the status block.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(245);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, which is the mark result LiveData registered in
        // executeBindings. A BR._all change on it sets 0x1 and returns true to request a rebind;
        // every other local field or field id returns false.
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelMarkResultLiveDataValue = null;
        com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailOismCheckItemViewModel viewModel = mViewModel;
        java.lang.String viewModelItemName = null;
        android.graphics.drawable.Drawable viewModelGetStatusIconForViewModelMarkResultLiveData = null;
        java.lang.String viewModelItemRawCode = null;
        int viewModelStatusColorViewModelMarkResultLiveData = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMarkResultLiveData = null;
        int colorViewModelReceiptTypeMBoundViewRootContextInt0 = 0;
        com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType viewModelReceiptType = null;
        com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem viewModelItem = null;
        int viewModelStatusVisibilityViewModelMarkResultLiveData = 0;

        // 0x7 covers all three bits. For example, a mark result change alone gives 0x1: this block
        // runs, but the 0x6 test below fails, so name, code and tint are neither recomputed nor
        // re-applied.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.receiptType
                        viewModelReceiptType = viewModel.getReceiptType();
                        // read viewModel.item
                        viewModelItem = viewModel.getItem();
                    }

                    // read UiUtils.getAccentColor(viewModel.receiptType, getRoot().getContext())
                    colorViewModelReceiptTypeMBoundViewRootContextInt0 = com.melrinia.cashdesk.android.utils.UiUtils.getAccentColor(viewModelReceiptType, getRoot().getContext());

                    if (viewModelItem != null) {
                        // read viewModel.item.name
                        viewModelItemName = viewModelItem.getName();
                        // read viewModel.item.rawCode
                        viewModelItemRawCode = viewModelItem.getRawCode();
                    }
                }

                if (viewModel != null) {
                    // read viewModel.markResultLiveData
                    viewModelMarkResultLiveData = viewModel.getMarkResultLiveData();
                }
                // Re-registers local field 0 against the current LiveData on every pass, so the
                // LiveData of a newly set view model, not the old one, drives onFieldChange.
                updateLiveDataRegistration(0, viewModelMarkResultLiveData);

                if (viewModelMarkResultLiveData != null) {
                    // read viewModel.markResultLiveData.getValue()
                    viewModelMarkResultLiveDataValue = viewModelMarkResultLiveData.getValue();
                }
                // With a null view model the status values keep their defaults, so text colour 0
                // and visibility 0 (View.VISIBLE) are applied.
                if (viewModel != null) {
                    viewModelStatusVisibilityViewModelMarkResultLiveData = viewModel.getStatusVisibility(viewModelMarkResultLiveDataValue);
                    viewModelGetStatusIconForViewModelMarkResultLiveData = viewModel.getStatusIconForCode(getRoot().getContext(), viewModelMarkResultLiveDataValue);
                    viewModelStatusColorViewModelMarkResultLiveData = viewModel.getStatusColor(getRoot().getContext(), viewModelMarkResultLiveDataValue);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, viewModelItemRawCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelItemName);
            com.melrinia.cashdesk.android.adapters.DataBindingAdapters.bindTint(this.statusImage, colorViewModelReceiptTypeMBoundViewRootContextInt0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.codeText.setTextColor(viewModelStatusColorViewModelMarkResultLiveData);
            this.nameText.setTextColor(viewModelStatusColorViewModelMarkResultLiveData);
            this.progressBar.setVisibility(viewModelStatusVisibilityViewModelMarkResultLiveData);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusImage, viewModelGetStatusIconForViewModelMarkResultLiveData);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.markResultLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
