/*
 * Binds an OismCheckItemViewModel to a row with three groups that refresh independently: the item
 * texts, a status group fed by the mark-result LiveData, and a response group fed by the
 * MarkCodeProductResponse LiveData. Each source owns one dirty bit. setVariable and the LiveData
 * callbacks only set bits and request a rebind. executeBindings takes the bits, recomputes the
 * groups whose masks match and then writes those widgets. The masks 0xc, 0xd and 0xe each combine
 * one source bit with the view-model bit 0x4 and the full-rebind bit 0x8, so a view-model swap or
 * invalidateAll refreshes everything.
 */
package com.melrinia.cashdesk.android.activity.databinding;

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
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.OismCheckItemViewModel;
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse;
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module.CzLocalModuleResult;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem;

public class ItemOismCzCheckBindingImpl extends ItemOismCzCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 12 of the 13-entry bindings array hold views that have ids but no
        // expressions. Slots 0 to 8 are the root and the eight bound widgets.
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(R.id.result_is_local_module, 10);
        sViewsWithIds.put(R.id.container_cz, 11);
        sViewsWithIds.put(R.id.container_oism, 12);
    }

    // dirty flags: 0x1 markResultSource, 0x2 responseSource, 0x4 viewModel, 0x8 full rebind
    public long mDirtyFlags = -1L;

    public ItemOismCzCheckBindingImpl(@NonNull View parent, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent,
                parent,
                ViewDataBinding.mapBindings(bindingComponent, parent, 13,
                        sIncludes, sViewsWithIds));
    }

    private ItemOismCzCheckBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Array order is: 0 root, 1 name, 2 raw code, 3 result text, 4 local-module container, 5
        // pending progress, 6 result image, 7 status progress, 8 status image. Each cast must
        // match the layout's view type, or construction fails with a ClassCastException.
        super(bindingComponent, root_,
            (ConstraintLayout) bindings[4],
            (TextView) bindings[2],
            (TextView) bindings[1],
            (ProgressBar) bindings[5],
            (ProgressBar) bindings[7],
            (ImageView) bindings[6],
            (ImageView) bindings[8],
            (TextView) bindings[3]
        );
        this.localModuleContainer.setTag(null);
        this.rawCodeText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.pendingProgress.setTag(null);
        this.statusProgress.setTag(null);
        this.resultImage.setTag(null);
        this.statusImage.setTag(null);
        this.resultText.setTag(null);
        setRootTag(root_);
        // Starts with a full rebind, so every group is written on the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of all three masks, so overwriting the pending bits loses no
                // work.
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
                this.viewModel = (OismCheckItemViewModel) variable;
                synchronized(this) {
                    // Bit 0x4 is in every mask. A new view model therefore refreshes the texts and
                    // re-registers both LiveData slots.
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
        switch (localFieldId) {
            // These slot numbers match the updateLiveDataRegistration calls: 0 is the mark-result
            // LiveData and 1 is the response LiveData.
            case 0 :
                return onChangeViewModelMarkResultSource(fieldId);
            case 1 :
                return onChangeViewModelResponseSource(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMarkResultSource(int fieldId) {
        // Only BR._all, the id a LiveData change arrives with, sets bit 0x1. Returning true makes
        // the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelResponseSource(int fieldId) {
        // Works like the mark-result handler but sets bit 0x2, which only the response mask 0xe
        // contains.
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
        // Taking and clearing the bits together lets callbacks fired during this pass queue
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are written when the view model is null: icons null, colors 0 (fully
        // transparent), visibilities 0 (View.VISIBLE).
        Drawable viewModelResultIcon = null;
        Drawable viewModelStatusIcon = null;
        int viewModelStatusColor = 0;
        int viewModelVisibilityForStatus = 0;
        int viewModelVisibilityForCode = 0;
        int localModuleVisibility = 0;
        int pendingVisibility = 0;
        String viewModelResultText = null;
        String viewModelReceiptItemName = null;
        String viewModelReceiptItemRawCode = null;
        ReceiptItem viewModelReceiptItem = null;
        Integer viewModelMarkResultSourceGetValue = null;
        MarkCodeProductResponse viewModelResponseSourceGetValue = null;
        LiveData<MarkCodeProductResponse> viewModelResponseSource = null;
        LiveData<Integer> viewModelMarkResultSource = null;
        OismCheckItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        viewModelReceiptItem = viewModel.getItem();
                    }
                    if (viewModelReceiptItem != null) {
                        viewModelReceiptItemName = viewModelReceiptItem.getName();
                        viewModelReceiptItemRawCode = viewModelReceiptItem.getRawCode();
                    }
            }

            // Mask 0xd matches bit 0x1, 0x4 or 0x8. Example: dirty 0x1 enters here but skips the
            // item block (0xc) and the response block (0xe).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelMarkResultSource = viewModel.getMarkResultSource();
                    }
                    // Moves slot 0 to the current LiveData. When the view model is null, passing
                    // null drops the old registration.
                    updateLiveDataRegistration(0, viewModelMarkResultSource);


                    if (viewModelMarkResultSource != null) {
                        viewModelMarkResultSourceGetValue = viewModelMarkResultSource.getValue();
                    }

                    if (viewModel != null) {
                        viewModelStatusIcon = viewModel.getStatusIcon(getRoot().getContext(), viewModelMarkResultSourceGetValue);
                        viewModelStatusColor = viewModel.getStatusColor(getRoot().getContext(), viewModelMarkResultSourceGetValue);
                        viewModelVisibilityForStatus = viewModel.getVisibilityForStatus(viewModelMarkResultSourceGetValue);
                    }
            }

            // Mask 0xe matches bit 0x2, 0x4 or 0x8, so a response change alone (dirty 0x2) updates
            // only this group.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelResponseSource = viewModel.getResponseSource();
                    }
                    updateLiveDataRegistration(1, viewModelResponseSource);


                    if (viewModelResponseSource != null) {
                        viewModelResponseSourceGetValue = viewModelResponseSource.getValue();
                    }

                    if (viewModel != null) {
                        viewModelVisibilityForCode = viewModel.getVisibilityForCode(viewModelResponseSourceGetValue);
                        // The container is shown only when the response carries a local-module
                        // result. A null response or a null result gives View.GONE.
                        CzLocalModuleResult localModuleResult = viewModelResponseSourceGetValue != null
                                ? viewModelResponseSourceGetValue.getLocalModuleResult() : null;
                        localModuleVisibility = localModuleResult != null ? View.VISIBLE : View.GONE;
                        viewModelResultText = viewModel.getStatusText(viewModelResponseSourceGetValue);
                        // Example: a response with code -10 shows the pending progress, while code
                        // 0, a null code or no response at all hides it.
                        Integer code = viewModelResponseSourceGetValue != null
                                ? viewModelResponseSourceGetValue.getCode() : null;
                        // the pending progress is shown only for response code -10
                        pendingVisibility = code != null && code.intValue() == -10 ? View.VISIBLE : View.GONE;
                        viewModelResultIcon = viewModel.getResultIcon(getRoot().getContext(), viewModelResponseSourceGetValue);
                    }
            }
        }
        // All reads happen before any writes, and the writes use the same masks as the
        // computations, so no group is written with defaults it did not compute in this pass.
        if ((dirtyFlags & 0xeL) != 0) {
            this.localModuleContainer.setVisibility(localModuleVisibility);
            this.pendingProgress.setVisibility(pendingVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.resultImage, viewModelResultIcon);
            TextViewBindingAdapter.setText(this.resultText, viewModelResultText);
            this.resultText.setVisibility(viewModelVisibilityForCode);
        }
        // With no item, both texts are set to null, which shows them empty.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.rawCodeText, viewModelReceiptItemRawCode);
            TextViewBindingAdapter.setText(this.nameText, viewModelReceiptItemName);
        }
        // The status color goes to both text views. statusProgress and statusImage belong to this
        // group, while resultImage belongs to the response group.
        if ((dirtyFlags & 0xdL) != 0) {
            this.rawCodeText.setTextColor(viewModelStatusColor);
            this.nameText.setTextColor(viewModelStatusColor);
            this.statusProgress.setVisibility(viewModelVisibilityForStatus);
            ImageViewBindingAdapter.setImageDrawable(this.statusImage, viewModelStatusIcon);
        }
    }
}
