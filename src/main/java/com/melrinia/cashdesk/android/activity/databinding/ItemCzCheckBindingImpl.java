/*
 * Fills a check item row from an OismCheckItemViewModel: the receipt item's name and raw code, a
 * text colour from the mark result LiveData, and the icon, message, progress bar and container
 * visibility from the response LiveData. setVariable, invalidateAll and the two LiveData change
 * callbacks set bits in dirtyFlags and request a rebind. executeBindings snapshots the bits and
 * reruns only the groups whose masks match. Both LiveData objects are registered again on each
 * pass that reads them, as local fields 0 and 1, so new values arrive through onFieldChange.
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

public class ItemCzCheckBindingImpl extends ItemCzCheckBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 7);
        sViewsWithIds.put(R.id.result_is_local_module, 8);
        sViewsWithIds.put(R.id.container_cz, 9);
    }

    /**
     * Bits: 0x1 mark result LiveData changed, 0x2 response LiveData changed, 0x4 viewModel set,
     * 0x8 full rebind. The texts use mask 0xc, the colours 0xd and the response-driven views 0xe.
     */
    public long dirtyFlags = -1L;

    public ItemCzCheckBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemCzCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 hold the bound views and slot 0 the root layout; the casts follow the
        // abstract constructor's parameter order.
        super(root,
                (ImageView) bindings[6],
                (ProgressBar) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[4],
                bindingComponent);
        this.container.setTag(null);
        this.rawCodeText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statusIcon.setTag(null);
        this.nameText.setTag(null);
        this.progressBar.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }

        OismCheckItemViewModel viewModel = this.viewModel;
        String rawCodeViewDataRawCode = null;
        String viewDataName = null;
        Drawable iconData = null;
        int statusColorData = 0;
        int visibilityData = 0;
        int visibilityViewModelResponseCode = 0;
        int responseSourceCodeInt0 = 0;
        String statusViewData = null;

        // Example: only the response LiveData changed, so dirtyFlags is 0x2. 0x2 & 0xc and 0x2 &
        // 0xd are zero, so the name, raw code and colours keep their values and only the 0xe group
        // is recomputed and written.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {
                ReceiptItem viewData = null;
                if (viewModel != null) {
                    // read viewModel.receiptItem
                    viewData = viewModel.getItem();
                }

                if (viewData != null) {
                    // read viewModel.receiptItem.name
                    viewDataName = viewData.getName();
                    // read viewModel.receiptItem.rawCode
                    rawCodeViewDataRawCode = viewData.getRawCode();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.markResultSource
                LiveData<Integer> markResultSource = (viewModel != null) ? viewModel.getMarkResultSource() : null;
                // Registering on each pass keeps the binding observing whichever LiveData the
                // current viewModel returns; passing null drops the slot's observer.
                updateLiveDataRegistration(0, markResultSource);

                Integer markResultSourceValue = (markResultSource != null) ? markResultSource.getValue() : null;

                if (viewModel != null) {
                    // The colour is computed from the current value, which may be null. Without a
                    // viewModel it stays 0, which as an ARGB colour is fully transparent.
                    statusColorData = viewModel.getStatusColor(getRoot().getContext(), markResultSourceValue);
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<MarkCodeProductResponse> responseSource = null;
                if (viewModel != null) {
                    // read viewModel.responseSource
                    responseSource = viewModel.getResponseSource();
                }

                updateLiveDataRegistration(1, responseSource);

                // read viewModel.responseSource.value
                MarkCodeProductResponse responseSourceValue = (responseSource != null) ? responseSource.getValue() : null;

                if (viewModel != null) {
                    // Response-driven values are computed only when a viewModel exists. Otherwise
                    // they keep their defaults: 0, which is View.VISIBLE, for the three
                    // visibilities, and null for the message and icon.
                    visibilityViewModelResponseCode = viewModel.getVisibilityForCode(responseSourceValue);

                    // read viewModel.responseSource.value.localModuleResult != null ? View.VISIBLE : View.GONE
                    CzLocalModuleResult localModuleResult = (responseSourceValue != null) ? responseSourceValue.getLocalModuleResult() : null;
                    // The container is shown only when the response carries a local module result;
                    // a null response hides it.
                    visibilityData = localModuleResult != null ? View.VISIBLE : View.GONE;

                    statusViewData = viewModel.getStatusText(responseSourceValue);

                    // read viewModel.responseSource.value.code == -10 ? View.VISIBLE : View.GONE
                    Integer responseSourceCodeResponseCode = (responseSourceValue != null) ? responseSourceValue.getCode() : null;
                    // Example: a response with code -10 shows the progress bar; any other code, a
                    // null code or a null response hides it.
                    responseSourceCodeInt0 = responseSourceCodeResponseCode != null && responseSourceCodeResponseCode.intValue() == -10 ?
                            View.VISIBLE :
                            View.GONE;

                    iconData = viewModel.getResultIcon(getRoot().getContext(), responseSourceValue);
                }
            }
        }

        // All reads come before these writes, so each view is set at most once per pass, and only
        // for groups whose bits were in the snapshot.
        if ((dirtyFlags & 0xeL) != 0) {
            this.container.setVisibility(visibilityData);
            this.progressBar.setVisibility(responseSourceCodeInt0);
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, iconData);
            TextViewBindingAdapter.setText(this.messageText, statusViewData);
            this.messageText.setVisibility(visibilityViewModelResponseCode);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.rawCodeText, rawCodeViewDataRawCode);
            TextViewBindingAdapter.setText(this.nameText, viewDataName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both texts share the one colour derived from the mark result.
            this.nameText.setTextColor(statusColorData);
            this.rawCodeText.setTextColor(statusColorData);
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
        // Only variable id 245 is handled; it stores the view model and marks bit 0x4, which is in
        // all three group masks.
        if (245 == variableId) {
            this.viewModel = (com.melrinia.cashdesk.android.activity.main.ui.process.oism.OismCheckItemViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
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
        switch (localFieldId) {
            case 0:
                // Slot 0 is the mark result LiveData and slot 1 the response LiveData, matching
                // the updateLiveDataRegistration calls.
                return onChangeViewModelMarkResultSource((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewModelResponseSource(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMarkResultSource(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMarkResultSource, int fieldId) {
        // Only BR._all sets bit 0x1; any other field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelResponseSource(int fieldId) {
        // Same rule as the mark result source, with bit 0x2 for the response group.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x8, which every group mask includes, so the next pass
            // redraws the whole row.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
