/*
 * Binds a RetailOismCheckItemViewModel to the retail code-check row, refreshing three groups
 * independently. The item group covers the name, the raw code and a status-image tint taken from
 * the receipt type's accent color. The mark-result group covers the text color. The response group
 * covers the status icon, the result text and its visibility, the pending progress and the
 * local-module container. LiveData callbacks and setVariable only set dirty bits and request a
 * rebind; executeBindings takes the bits, computes the groups whose masks 0xc, 0xd or 0xe match,
 * then writes the widgets.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailOismCheckItemViewModel;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;
import com.melrinia.cashdesk.android.utils.UiUtils;

public class ItemRetailCzCheckBindingImpl extends ItemRetailCzCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 9 of the ten-entry array hold views with ids only. Slots 0 to 6 are the root
        // and the six bound widgets.
        sViewsWithIds.put(R.id.separator, 7);
        sViewsWithIds.put(R.id.result_is_local_module, 8);
        sViewsWithIds.put(R.id.container_cz, 9);
    }

    // dirty flags: 0x1 markResultLiveData, 0x2 markProductResponseLiveData, 0x4 viewModel, 0x8 full rebind
    public long mDirtyFlags = -1L;

    public ItemRetailCzCheckBindingImpl(@NonNull View parent, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent,
                parent,
                ViewDataBinding.mapBindings(bindingComponent, parent, 10,
                        sIncludes, sViewsWithIds));
    }

    private ItemRetailCzCheckBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // The super call takes the root first and the component last. Slot 6 is the status image,
        // 5 the pending progress, 2 the raw code, 1 the name, 3 the result text and 4 the
        // local-module container.
        super(root_,
                (ImageView) bindings[6],
                (ProgressBar) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[4],
                bindingComponent
        );
        this.localModuleContainer.setTag(null);
        this.rawCodeText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.pendingProgress.setTag(null);
        this.statusImage.setTag(null);
        this.resultText.setTag(null);
        setRootTag(root_);
        // Requests a full rebind, so the first pass writes every group.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This overwrites instead of ORing the bits. Bit 0x8 is in every mask, so no
                // pending work is lost.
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
            // 245 is the binding id of the view model variable
            if (245 == variableId) {
                this.viewModel = (RetailOismCheckItemViewModel) variable;
                synchronized(this) {
                    // Bit 0x4 falls in all three masks. A new view model therefore re-reads the
                    // receipt type and item and re-registers both LiveData slots.
                    mDirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(245);
                super.requestRebind();
            }
            else {
                // Any other variable id returns false and leaves the dirty bits as they were.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the mark-result LiveData and slot 1 the response LiveData, matching the
            // updateLiveDataRegistration calls.
            case 0 :
                return onChangeViewModelMarkResultLiveData(fieldId);
            case 1 :
                return onChangeViewModelMarkProductResponseLiveData(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMarkResultLiveData(int fieldId) {
        // Only BR._all, the id LiveData changes carry, sets bit 0x1. Returning true lets the base
        // class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMarkProductResponseLiveData(int fieldId) {
        // Bit 0x2 belongs only to mask 0xe, so a new response leaves the texts and colors
        // untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one step keeps changes made during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply to a null view model: visibilities 0 (View.VISIBLE), colors 0, and
        // texts and icon null.
        int viewModelGetCodeVisibility = 0;
        int viewModelGetStatusColor = 0;
        int localModuleVisibility = 0;
        int pendingVisibility = 0;
        LiveData<MarkCodeProductResponse> viewModelMarkProductResponseLiveData = null;
        MarkCodeProductResponse viewModelMarkProductResponseLiveDataGetValue = null;
        LiveData<Integer> viewModelMarkResultLiveData = null;
        Integer viewModelMarkResultLiveDataGetValue = null;
        ReceiptType viewModelReceiptType = null;
        String viewModelReceiptItemRawCode = null;
        String viewModelResultText = null;
        Drawable viewModelGetStatusIcon = null;
        RetailOismCheckItemViewModel viewModel = this.viewModel;
        int accentColor = 0;
        String viewModelReceiptItemName = null;
        ReceiptItem viewModelReceiptItem = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        viewModelReceiptType = viewModel.getReceiptType();
                        viewModelReceiptItem = viewModel.getItem();
                    }
                    // The accent color is looked up even without a view model, in which case the
                    // receipt type passed is null.
                    Context context = getRoot().getContext();
                    accentColor = UiUtils.getAccentColor(viewModelReceiptType, context);
                    if (viewModelReceiptItem != null) {
                        viewModelReceiptItemName = viewModelReceiptItem.getName();
                        viewModelReceiptItemRawCode = viewModelReceiptItem.getRawCode();
                    }
            }
            // Example: dirty 0x1 (mark result only) passes 0xd but not 0xc or 0xe, so only the
            // text color is recomputed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelMarkResultLiveData = viewModel.getMarkResultLiveData();
                    }
                    // Re-points slot 0 at the current LiveData; with no view model, this drops the
                    // old registration.
                    updateLiveDataRegistration(0, viewModelMarkResultLiveData);


                    if (viewModelMarkResultLiveData != null) {
                        viewModelMarkResultLiveDataGetValue = viewModelMarkResultLiveData.getValue();
                    }

                    if (viewModel != null) {
                        // In this row the mark result feeds only the text color. The status icon
                        // comes from the response further down.
                        viewModelGetStatusColor = viewModel.getStatusColor(getRoot().getContext(), viewModelMarkResultLiveDataGetValue);
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelMarkProductResponseLiveData = viewModel.getMarkProductResponseLiveData();
                    }
                    // Slot 1 now tracks the response LiveData of the current view model.
                    updateLiveDataRegistration(1, viewModelMarkProductResponseLiveData);


                    if (viewModelMarkProductResponseLiveData != null) {
                        viewModelMarkProductResponseLiveDataGetValue = viewModelMarkProductResponseLiveData.getValue();
                    }

                    if (viewModel != null) {
                        viewModelGetCodeVisibility = viewModel.getCodeVisibility(viewModelMarkProductResponseLiveDataGetValue);
                        // The container is visible only when the response exists and has a
                        // local-module result; otherwise it is View.GONE.
                        localModuleVisibility = (viewModelMarkProductResponseLiveDataGetValue != null
                                ? viewModelMarkProductResponseLiveDataGetValue.getLocalModuleResult() : null) != null
                                ? View.VISIBLE : View.GONE;
                        viewModelResultText = viewModel.describeCodeStatus(viewModelMarkProductResponseLiveDataGetValue);
                        // Example: code -10 gives View.VISIBLE, while any other code, a null code
                        // or a null response gives View.GONE.
                        Integer code = viewModelMarkProductResponseLiveDataGetValue != null
                                ? viewModelMarkProductResponseLiveDataGetValue.getCode() : null;
                        // the pending progress is shown only for response code -10
                        pendingVisibility = code == null || code.intValue() != -10 ? View.GONE : View.VISIBLE;
                        viewModelGetStatusIcon = viewModel.getStatusIcon(getRoot().getContext(), viewModelMarkProductResponseLiveDataGetValue);
                    }
            }
        }

        // When both groups are dirty in one pass, the status icon is set here, before the tint in
        // the item group below.
        if ((dirtyFlags & 0xeL) != 0) {
            this.localModuleContainer.setVisibility(localModuleVisibility);
            this.pendingProgress.setVisibility(pendingVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.statusImage, viewModelGetStatusIcon);
            TextViewBindingAdapter.setText(this.resultText, viewModelResultText);
            // The result text's visibility comes from getCodeVisibility for the same response
            // whose text was just set.
            this.resultText.setVisibility(viewModelGetCodeVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.rawCodeText, viewModelReceiptItemRawCode);
            TextViewBindingAdapter.setText(this.nameText, viewModelReceiptItemName);
            // The accent tint is reapplied only with the item group (0xc), not when the icon
            // changes on its own.
            DataBindingAdapters.bindTint(this.statusImage, accentColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The mark-result color is applied to both text views.
            this.rawCodeText.setTextColor(viewModelGetStatusColor);
            this.nameText.setTextColor(viewModelGetStatusColor);
        }
    }
}
