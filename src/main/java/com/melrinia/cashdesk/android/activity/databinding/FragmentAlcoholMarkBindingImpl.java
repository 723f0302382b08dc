/*
 * Binds an AlcoholMarkViewModel to a form with a name text, a scan button, an alcohol-mark input
 * field and a confirm button. The receipt type picks the confirm button's background and text
 * colours and the scan button's tint, the model's nomenclature gives the name, and its observed
 * view data supplies the field text and error message. Bits in mDirtyFlags record which of these
 * changed, so executeBindings updates only the affected views. Two click listeners post events
 * back to the model.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark.AlcoholMarkViewData;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark.AlcoholMarkViewModel;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;
import com.melrinia.cashdesk.android.models.Event;
import com.melrinia.cashdesk.android.utils.UiUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unchecked")
public class FragmentAlcoholMarkBindingImpl extends FragmentAlcoholMarkBinding  {

    /**
     * Views found by resource id rather than by binding tag, with their slot in the mapBindings
     * array; slots 6 and 7 are not kept as fields.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scan_title, 6);
        sViewsWithIds.put(R.id.text_input_alcohol_mark, 7);
    }
    // variables
    public ScanClickListenerImpl scanScanClickListener;
    public NameClickListenerImpl nameNameClickListener;
    /**
     * Starts all-ones, but the constructor's invalidateAll replaces it with 0x10, the
     * full-invalidation bit.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextInputLayout alcoholMarkInputLayout;
    @NonNull
    public final TextInputEditText alcoholMarkEditText;

    public FragmentAlcoholMarkBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentAlcoholMarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map to views: 5 is the confirm button, 4 the scan button, 1 the name text, 2
        // the input layout, 3 the edit text and 0 the root.
        super(bindingComponent, root
            , (Button) bindings[5]
            , (ImageButton) bindings[4]
            , (TextView) bindings[1]
            );
        this.confirmButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.alcoholMarkInputLayout = (TextInputLayout) bindings[2];
        this.alcoholMarkInputLayout.setTag(null);
        this.alcoholMarkEditText = (TextInputEditText) bindings[3];
        this.alcoholMarkEditText.setTag(null);
        this.scanButton.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            // Setting the model raises only 0x2; the executeBindings masks that include 0x2 then
            // redo the receipt-type styling, listeners, name, view data, error and text.
            this.mViewModel = (AlcoholMarkViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.viewModel);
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
            case 0 :
                AlcoholMarkViewData viewModelViewData = (AlcoholMarkViewData) object;
                // Notices from the observed view data map to bits: BR._all sets 0x1, field id 42
                // sets 0x4 and field id 41 sets 0x8; any other id returns false and nothing is
                // rebound.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                else if (fieldId == 42) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                else if (fieldId == 41) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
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
        synchronized(this) {
            // Copy and clear in one locked step, so a notice arriving mid-bind keeps its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlcoholMarkViewModel viewModel = mViewModel;
        ScanClickListenerImpl scanClickListener = null;
        NameClickListenerImpl nameClickListener = null;
        String nameNomenclatureGetName = null;
        Drawable confirmButtonBackground = null;
        ColorStateList confirmButtonTextColor = null;
        int scanButtonTint = 0;
        String viewModelViewDataValue = null;
        String viewModelViewDataMessage = null;
        boolean errorEnabled = false;

        // 0x1f covers every bit; each mask below includes 0x10, so a full invalidation reaches
        // every view.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x12 is the model or full-invalidation bit. Only then are nomenclature, receipt type
            // and listeners re-read, since they are taken from the model directly rather than
            // observed.
            if ((dirtyFlags & 0x12L) != 0) {
                NomenclatureData viewModelNomenclature = null;
                ReceiptType viewModelReceiptType = null;
                if (viewModel != null) {
                    viewModelNomenclature = viewModel.getNomenclature();
                    // Each listener object is created once and reused, and a rebind only retargets
                    // its value at the current model; with no model both stay null and the buttons
                    // lose their click handlers.
                    scanClickListener = this.scanScanClickListener;
                    if (scanClickListener == null) {
                        scanClickListener = new ScanClickListenerImpl();
                        this.scanScanClickListener = scanClickListener;
                    }
                    scanClickListener.value = viewModel;
                    viewModelReceiptType = viewModel.getReceiptType();
                    nameClickListener = this.nameNameClickListener;
                    if (nameClickListener == null) {
                        nameClickListener = new NameClickListenerImpl();
                        this.nameNameClickListener = nameClickListener;
                    }
                    nameClickListener.value = viewModel;
                }
                nameNomenclatureGetName = viewModelNomenclature != null ? viewModelNomenclature.getName() : null;
                // All three colours come from the receipt type, which is null when there is no
                // view model.
                confirmButtonBackground = UiUtils.getButtonSelectorDrawable(viewModelReceiptType, getRoot().getContext());
                confirmButtonTextColor = UiUtils.getButtonTextColorStateList(viewModelReceiptType, getRoot().getContext());
                scanButtonTint = UiUtils.getAccentColor(viewModelReceiptType, getRoot().getContext());
            }

            AlcoholMarkViewData viewModelViewData = null;
            if (viewModel != null) {
                // The view data is fetched and re-registered on any change, so whichever object
                // the current model returns is the one observed as local field 0.
                viewModelViewData = viewModel.getViewData();
            }
            updateRegistration(0, viewModelViewData);

            // 0x1b is 0x10|0x8|0x2|0x1: the text is reloaded for a value notice but not for a
            // message-only notice (0x4), so reporting an error leaves the field's text alone.
            if ((dirtyFlags & 0x1bL) != 0 && viewModelViewData != null) {
                viewModelViewDataValue = viewModelViewData.getValue();
            }
            // 0x17 is 0x10|0x4|0x2|0x1; e.g. a field-42 notice sets 0x4, and 0x4 & 0x17 is
            // non-zero, so the error state is recomputed, while 0x4 & 0x1b is zero.
            if ((dirtyFlags & 0x17L) != 0) {
                if (viewModelViewData != null) {
                    viewModelViewDataMessage = viewModelViewData.getMessage();
                }
                // a missing or empty message is not an error
                errorEnabled = viewModelViewDataMessage != null && !viewModelViewDataMessage.isEmpty();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapter.setBackground(this.confirmButton, confirmButtonBackground);
            this.confirmButton.setOnClickListener(nameClickListener);
            this.confirmButton.setTextColor(confirmButtonTextColor);
            this.scanButton.setOnClickListener(scanClickListener);
            DataBindingAdapters.bindTint(this.scanButton, scanButtonTint);
            TextViewBindingAdapter.setText(this.nameText, nameNomenclatureGetName);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Error visibility follows errorEnabled and the text comes from the message, so an
            // empty message turns the error off.
            this.alcoholMarkInputLayout.setErrorEnabled(errorEnabled);
            DataBindingAdapters.bindErrorText(this.alcoholMarkInputLayout, viewModelViewDataMessage);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            TextViewBindingAdapter.setText(this.alcoholMarkEditText, viewModelViewDataValue);
        }
    }
    // Listener Stub Implementations
    public static class ScanClickListenerImpl implements View.OnClickListener {
        public AlcoholMarkViewModel value;

        @Override
        public final void onClick(View arg0) {
            // Posts an Event wrapping a fresh Object, a signal with no payload, on the model's
            // scan event.
            value.getScanEvent().postValue(new Event<>(new Object()));
        }
    }
    public static class NameClickListenerImpl implements View.OnClickListener {
        public AlcoholMarkViewModel value;

        @Override
        public final void onClick(View arg0) {
            // Reads the nomenclature when the button is clicked, not when it was bound, so the
            // event carries the model's current value.
            AlcoholMarkViewModel value = this.value;
            value.getConfirmEvent().postValue(new Event<>(value.getNomenclature()));
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.viewData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.viewData.message
        flag 3 (0x8L): viewModel.viewData.value
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
