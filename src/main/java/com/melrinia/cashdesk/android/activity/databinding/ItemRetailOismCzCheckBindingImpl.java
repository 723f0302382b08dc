/*
 * Binds a retail row that pairs a mark-check result with a product response: item name and code,
 * two status icons, a status text, a local module container and two progress bars. Four dirty bits
 * track the mark result LiveData, the product response LiveData, the view model itself and a full
 * invalidate. setVariable and the two LiveData observers set these bits, and executeBindings
 * clears them and recomputes only the groups whose mask they hit. statusImage takes its icon from
 * the product response and localModuleStatusImage from the mark result, while both get the
 * receipt-type accent tint.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;

public class ItemRetailOismCzCheckBindingImpl extends ItemRetailOismCzCheckBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id that have no binding expression go into slots 9 to 12 of the 13-slot
        // bindings array. Slots 1 to 8 hold the bound views handed to the superclass, and slot 0
        // holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.result_is_local_module, 10);
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(R.id.container_cz, 11);
        sViewsWithIds.put(R.id.container_oism, 12);
    }

    public ItemRetailOismCzCheckBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ItemRetailOismCzCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is cleared once the view is held in a field. The root
        // ConstraintLayout in slot 0 is cleared too, but it is kept only through setRootTag.
        this.localModuleContainer.setTag(null);
        this.codeText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.secondProgressBar.setTag(null);
        this.progressBar.setTag(null);
        this.statusImage.setTag(null);
        this.localModuleStatusImage.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, which falls in every mask used by
        // executeBindings, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone is enough to rebind everything, since 0xc, 0xd and 0xe all
                // contain it.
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
        // Only id 245 is handled. The value is cast to the item view model and flag 0x4 is raised,
        // which selects the item-text, mark-result and product-response groups alike.
        if (245 == variableId) {
            this.mViewModel = (com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailOismCheckItemViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        // Dispatches on the local field id used in updateLiveDataRegistration: 0 is the mark
        // result LiveData and 1 is the product response LiveData. Unknown ids return false and
        // trigger no rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelMarkProductResponseLiveData(fieldId);
        }
        return false;
    }
    /**
     * Sets 0x2 only for a BR._all notification, so the next pass redoes the product response group
     * but not the item texts or the mark result group.
     */
    public final boolean onChangeViewModelMarkProductResponseLiveData(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically, so updates that race with this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelGetCodeVisibilityViewModelMarkProductResponseLiveData = 0;
        com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailOismCheckItemViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMarkResultLiveData = null;
        androidx.lifecycle.LiveData<com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse> viewModelMarkProductResponseLiveData = null;
        java.lang.String viewModelItemRawCode = null;
        android.graphics.drawable.Drawable viewModelGetStatusIconForViewModelMarkResultLiveData = null;
        java.lang.Integer viewModelMarkResultLiveData1 = null;
        android.graphics.drawable.Drawable viewModelGetStatusIconViewModelMarkProductResponseLiveData = null;
        java.lang.String viewModelItemName = null;
        int viewModelStatusVisibilityViewModelMarkResultLiveData = 0;
        int colorViewModelReceiptTypeMBoundViewRootContextInt0 = 0;
        java.lang.String viewModelDescribeCodeStatusViewModelMarkProductResponseLiveData = null;
        int viewModelStatusColorViewModelMarkResultLiveData = 0;
        com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType viewModelReceiptType = null;
        com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem viewModelItem = null;
        int viewModelGetStatusVisibilityViewModelMarkProductResponseLiveData = 0;
        com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse viewModelMarkProductResponseLiveData1 = null;
        java.lang.Integer viewModelMarkProductResponseLiveDataCode = null;
        int secondProgressBarVisibility = 0;

        // The masks are unions of bits: 0xc is view model or invalidate, 0xd adds the mark result,
        // and 0xe adds the product response. A product response change alone gives 0x2, so only
        // the 0xe group below is computed and applied.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xcL) != 0) {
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
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.markResultLiveData
                        viewModelMarkResultLiveData = viewModel.getMarkResultLiveData();
                    }
                    // Registers local field 0 against whatever LiveData the current view model
                    // returns, so later changes to it reach onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelMarkResultLiveData);

                    if (viewModelMarkResultLiveData != null) {
                        // read viewModel.markResultLiveData.getValue()
                        viewModelMarkResultLiveData1 = viewModelMarkResultLiveData.getValue();
                    }
                    if (viewModel != null) {
                        // The three status lookups all take the same mark result value, which is
                        // null when the LiveData is null or holds no value.
                        viewModelGetStatusIconForViewModelMarkResultLiveData = viewModel.getStatusIconForCode(getRoot().getContext(), viewModelMarkResultLiveData1);
                        viewModelStatusColorViewModelMarkResultLiveData = viewModel.getStatusColor(getRoot().getContext(), viewModelMarkResultLiveData1);
                        viewModelStatusVisibilityViewModelMarkResultLiveData = viewModel.getStatusVisibility(viewModelMarkResultLiveData1);
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.markProductResponseLiveData
                        viewModelMarkProductResponseLiveData = viewModel.getMarkProductResponseLiveData();
                    }
                    // Local field 1 is the product response LiveData, and its changes come back
                    // through onChangeViewModelMarkProductResponseLiveData.
                    updateLiveDataRegistration(1, viewModelMarkProductResponseLiveData);

                    if (viewModelMarkProductResponseLiveData != null) {
                        // read viewModel.markProductResponseLiveData.getValue()
                        viewModelMarkProductResponseLiveData1 = viewModelMarkProductResponseLiveData.getValue();
                    }
                    if (viewModel != null) {
                        viewModelGetCodeVisibilityViewModelMarkProductResponseLiveData = viewModel.getCodeVisibility(viewModelMarkProductResponseLiveData1);
                        // local module block is shown only when the response carries a local module result
                        viewModelGetStatusVisibilityViewModelMarkProductResponseLiveData = ((viewModelMarkProductResponseLiveData1 != null ? viewModelMarkProductResponseLiveData1.getLocalModuleResult() : null) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                        viewModelDescribeCodeStatusViewModelMarkProductResponseLiveData = viewModel.describeCodeStatus(viewModelMarkProductResponseLiveData1);
                        if (viewModelMarkProductResponseLiveData1 != null) {
                            viewModelMarkProductResponseLiveDataCode = viewModelMarkProductResponseLiveData1.getCode();
                        }
                        // The second progress bar shows only for a response code of exactly -10. A
                        // null response, a null code or any other code, such as 0, hides it.
                        secondProgressBarVisibility = (viewModelMarkProductResponseLiveDataCode == null || viewModelMarkProductResponseLiveDataCode.intValue() != -10) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                        viewModelGetStatusIconViewModelMarkProductResponseLiveData = viewModel.getStatusIcon(getRoot().getContext(), viewModelMarkProductResponseLiveData1);
                    }
                }
        }
        // These are the product response views. When the view model is null, every value here
        // keeps its default: the icon and text are null, and all three visibilities are 0.
        if ((dirtyFlags & 0xeL) != 0) {
            this.localModuleContainer.setVisibility(viewModelGetStatusVisibilityViewModelMarkProductResponseLiveData);
            this.secondProgressBar.setVisibility(secondProgressBarVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusImage, viewModelGetStatusIconViewModelMarkProductResponseLiveData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelDescribeCodeStatusViewModelMarkProductResponseLiveData);
            this.statusText.setVisibility(viewModelGetCodeVisibilityViewModelMarkProductResponseLiveData);
        }
        // The accent tint derived from the receipt type is applied to both status images,
        // whichever LiveData supplied their icons.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, viewModelItemRawCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelItemName);
            com.melrinia.cashdesk.android.adapters.DataBindingAdapters.bindTint(this.statusImage, colorViewModelReceiptTypeMBoundViewRootContextInt0);
            com.melrinia.cashdesk.android.adapters.DataBindingAdapters.bindTint(this.localModuleStatusImage, colorViewModelReceiptTypeMBoundViewRootContextInt0);
        }
        // This group runs on 0xd, so a product response change alone never resets these text
        // colours, the progress bar or the local module icon.
        if ((dirtyFlags & 0xdL) != 0) {
            this.codeText.setTextColor(viewModelStatusColorViewModelMarkResultLiveData);
            this.nameText.setTextColor(viewModelStatusColorViewModelMarkResultLiveData);
            this.progressBar.setVisibility(viewModelStatusVisibilityViewModelMarkResultLiveData);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.localModuleStatusImage, viewModelGetStatusIconForViewModelMarkResultLiveData);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.markResultLiveData
        flag 1 (0x2L): viewModel.markProductResponseLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
