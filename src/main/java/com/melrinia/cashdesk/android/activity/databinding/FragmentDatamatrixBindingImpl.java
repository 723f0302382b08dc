/*
 * Keeps the card-number screen in step with DataMatrixViewModel. setVariable stores the view model
 * and onFieldChange reacts to changes in its input card number data; each marks a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock and pushes only the affected values into the views: click listeners, confirm button
 * background and scan tint, card number text, error state and confirm visibility. The two nested
 * listener classes forward button clicks to events on whichever view model they were last pointed
 * at.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixViewData;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixViewModel;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;
import com.melrinia.cashdesk.android.models.Event;
import com.melrinia.cashdesk.android.utils.UiUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentDatamatrixBindingImpl extends FragmentDatamatrixBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions get slots 6 and 7 of the eight-slot array
        // from mapBindings; slots 0 to 5 are found through their layout tags.
        sViewsWithIds.put(R.id.scan_title, 6);
        sViewsWithIds.put(R.id.text_card_number, 7);
    }
    // views
    @NonNull
    public final TextInputLayout mboundView1;
    // variables
    @Nullable
    public OnClickListenerImpl mViewModelOnConfirmButtonClickAndroidViewViewOnClickListener;
    @Nullable
    public OnClickListenerImpl1 mViewModelOnCancelButtonClickAndroidViewViewOnClickListener;

    public FragmentDatamatrixBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills an eight-entry array, which the private constructor then casts slot by
        // slot into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentDatamatrixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[4]
            , (TextInputEditText) bindings[2]
            , (Button) bindings[5]
            , (ImageButton) bindings[3]
            );
        // Clears the tags mapBindings used to find each view once that view is captured.
        this.cancelButton.setTag(null);
        this.cardNumberInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.confirmButton.setTag(null);
        this.scanButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass populates every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Every mask that executeBindings tests includes 0x20, so a full invalidate
                // refreshes all views.
                mDirtyFlags = 0x20L;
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
            this.mViewModel = (DataMatrixViewModel) variable;
            synchronized(this) {
                // Every mask also includes bit 0x2, so a new view model (or null) refreshes
                // listeners, colours, text, error and visibility.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            // False tells the caller this binding has no variable with that id.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot registered by updateRegistration(0, ...) in
                // executeBindings, so only the card number data arrives here.
                return onChangeViewModelInputCardNumberData((DataMatrixViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputCardNumberData(DataMatrixViewData ViewModelInputCardNumberData, int fieldId) {
        // A whole-object change sets bit 0x1. That bit falls in the text, error and visibility
        // masks but not in 0x22, so listeners and colours stay as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 365) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unknown field ids return false, so no rebind is requested.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside the lock means a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataMatrixViewModel viewModel = mViewModel;
        boolean viewModelInputCardNumberDataErrorEnabled = false;
        OnClickListenerImpl viewModelOnConfirmButtonClickAndroidViewViewOnClickListener;
        Drawable viewModelConfirmButtonBackgroundValue;
        int viewModelConfirmButtonStrokeColorValue;
        String viewModelInputCardNumberDataValue;
        OnClickListenerImpl1 viewModelOnCancelButtonClickAndroidViewViewOnClickListener;
        String viewModelInputCardNumberDataMessage;

        // 0x3f covers all six bits. When none is set, every value falls to null or 0 and nothing
        // below is applied.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x22 means the view model changed or a full invalidate happened. Only then are the
            // listeners recomputed, along with the background and accent colour derived from the
            // confirm type.
            if ((dirtyFlags & 0x22L) != 0) {
                ReceiptType viewModelConfirmType;
                if (viewModel != null) {
                    // Listener objects are created once and reused; each pass only points their
                    // value at the current view model.
                    viewModelOnConfirmButtonClickAndroidViewViewOnClickListener = mViewModelOnConfirmButtonClickAndroidViewViewOnClickListener;
                    if (viewModelOnConfirmButtonClickAndroidViewViewOnClickListener == null) {
                        viewModelOnConfirmButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mViewModelOnConfirmButtonClickAndroidViewViewOnClickListener = viewModelOnConfirmButtonClickAndroidViewViewOnClickListener;
                    }
                    viewModelOnConfirmButtonClickAndroidViewViewOnClickListener.value = viewModel;
                    viewModelOnCancelButtonClickAndroidViewViewOnClickListener = mViewModelOnCancelButtonClickAndroidViewViewOnClickListener;
                    if (viewModelOnCancelButtonClickAndroidViewViewOnClickListener == null) {
                        viewModelOnCancelButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        mViewModelOnCancelButtonClickAndroidViewViewOnClickListener = viewModelOnCancelButtonClickAndroidViewViewOnClickListener;
                    }
                    viewModelOnCancelButtonClickAndroidViewViewOnClickListener.value = viewModel;
                    viewModelConfirmType = viewModel.getConfirmType();
                }
                else {
                    // With no view model, both listeners become null, and the setOnClickListener
                    // calls below install those nulls, so the buttons have no click handlers. The
                    // confirm type passed to UiUtils is null as well.
                    viewModelOnConfirmButtonClickAndroidViewViewOnClickListener = null;
                    viewModelOnCancelButtonClickAndroidViewViewOnClickListener = null;
                    viewModelConfirmType = null;
                }
                // Both the background drawable and the accent colour come from the confirm type
                // and the root view's context.
                viewModelConfirmButtonBackgroundValue = UiUtils.getButtonSelectorDrawable(viewModelConfirmType, getRoot().getContext());
                viewModelConfirmButtonStrokeColorValue = UiUtils.getAccentColor(viewModelConfirmType, getRoot().getContext());
            }
            else {
                viewModelOnConfirmButtonClickAndroidViewViewOnClickListener = null;
                viewModelOnCancelButtonClickAndroidViewViewOnClickListener = null;
                viewModelConfirmButtonBackgroundValue = null;
                viewModelConfirmButtonStrokeColorValue = 0;
            }
            DataMatrixViewData viewModelInputCardNumberData;
            if (viewModel != null) {
                viewModelInputCardNumberData = viewModel.getInputCardNumberData();
            }
            else {
                viewModelInputCardNumberData = null;
            }
            // Re-points observer slot 0 at the current data object so its later changes come back
            // through onFieldChange. This runs on every pass that gets here, even when only one
            // field changed.
            updateRegistration(0, viewModelInputCardNumberData);
            if ((dirtyFlags & 0x27L) != 0) {
                if (viewModelInputCardNumberData != null) {
                    viewModelInputCardNumberDataMessage = viewModelInputCardNumberData.getMessage();
                }
                else {
                    viewModelInputCardNumberDataMessage = null;
                }
                // An empty message gives false and a non-empty message gives true; for example,
                // "invalid" enables the error and "" clears it.
                viewModelInputCardNumberDataErrorEnabled = !((viewModelInputCardNumberDataMessage != null) ? viewModelInputCardNumberDataMessage.isEmpty() : false);
            }
            else {
                viewModelInputCardNumberDataMessage = null;
                viewModelInputCardNumberDataErrorEnabled = false;
            }
            if ((dirtyFlags & 0x33L) != 0) {
                dirtyFlags |= 0x40L;
            }
            // The value is read only when one of the text bits (mask 0x2b) is set. Otherwise it
            // stays null and the text setter below is skipped.
            viewModelInputCardNumberDataValue = (dirtyFlags & 0x2bL) != 0 && viewModelInputCardNumberData != null ? viewModelInputCardNumberData.getValue() : null;
        }
        else {
            viewModelInputCardNumberDataValue = null;
            viewModelOnConfirmButtonClickAndroidViewViewOnClickListener = null;
            viewModelInputCardNumberDataMessage = null;
            viewModelConfirmButtonBackgroundValue = null;
            viewModelConfirmButtonStrokeColorValue = 0;
            viewModelOnCancelButtonClickAndroidViewViewOnClickListener = null;
        }
        // Each block below applies only the values whose bits are dirty. For example, a field-56
        // change (bit 0x8, mask 0x2b) touches only the card number text.
        if ((dirtyFlags & 0x22L) != 0) {
            this.cancelButton.setOnClickListener(viewModelOnCancelButtonClickAndroidViewViewOnClickListener);
            ViewBindingAdapter.setBackground(this.confirmButton, viewModelConfirmButtonBackgroundValue);
            this.confirmButton.setOnClickListener(viewModelOnConfirmButtonClickAndroidViewViewOnClickListener);
            // The scan button tint reuses the accent colour chosen for the confirm button.
            DataBindingAdapters.bindTint(this.scanButton, viewModelConfirmButtonStrokeColorValue);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            TextViewBindingAdapter.setText(this.cardNumberInput, viewModelInputCardNumberDataValue);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            this.mboundView1.setErrorEnabled(viewModelInputCardNumberDataErrorEnabled);
            // The error state and text are applied to mboundView1, the TextInputLayout in slot 1,
            // not to the input field itself.
            DataBindingAdapters.bindErrorText(this.mboundView1, viewModelInputCardNumberDataMessage);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            this.confirmButton.setVisibility(View.VISIBLE);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener{
        public DataMatrixViewModel value;
        @Override
        public final void onClick(View arg0) {
            DataMatrixViewModel value = this.value;
            // Posts an Event wrapping the view model's confirm result to its confirm event. This
            // listener is installed only after a pass has set value to a non-null view model.
            value.getConfirmEvent().postValue(new Event<>(value.getConfirmResult()));
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        public DataMatrixViewModel value;
        @Override
        public final void onClick(View arg0) {
            // Posts an Event around a fresh Object, so the cancel event carries no payload beyond
            // the fact that it arrived.
            value.getCancelEvent().postValue(new Event<>(new Object()));
        }
    }
    /**
     * Bits: 0x1 is a whole change of the card number data, 0x2 the view model being set, 0x4, 0x8
     * and 0x10 field ids 57, 56 and 365 on the data, and 0x20 a full invalidate. The field starts
     * as all ones, but the constructor's invalidateAll replaces that with 0x20 before any binding
     * pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
