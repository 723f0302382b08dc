/*
 * Tracks changes with a dirty mask. onFieldChange turns viewData property ids into bits,
 * setVariable marks a new view model, and invalidateAll marks everything. executeBindings then
 * reads only what the set bits require and writes it into the views. Hint text, image and
 * visibility come from viewData, while button styling and the click target come from the view
 * model itself. A single OnClickListenerImpl is kept and re-pointed at whichever view model is
 * current.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan.ValvotraScanViewData;
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan.ValvotraScanViewModel;

/**
 * Binds ValvotraScanViewModel to the QR scan screen. The visible flag swaps between a progress bar
 * and the QR content, and the button cancels the order.
 */
public class FragmentValvotraScanBindingImpl extends FragmentValvotraScanBinding  {

    /**
     * qrLayout is found by id and placed in slot 6. Slots 0 to 5 are cast in the private
     * constructor, so mapBindings fills a 7-entry array.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.qrLayout, 6);
    }
    // views
    @NonNull
    public final android.widget.ProgressBar progressBar;
    // variables
    @Nullable
    public OnClickListenerImpl mViewModelCancelOrderAndroidViewViewOnClickListener;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x20 before the
     * first pass. Bits 0x1 to 0x10 come from onFieldChange and 0x2 from setVariable.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentValvotraScanBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private FragmentValvotraScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.button.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The progress bar is kept in this class because the base class declares only button,
        // captionText, qrImage and hintText.
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.captionText.setTag(null);
        this.qrImage.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask that executeBindings tests (0x3f, 0x27, 0x2b, 0x33, 0x22),
                // so a full invalidate refreshes every view.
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
        // Only the view model variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            this.mViewModel = (ValvotraScanViewModel) variable;
            synchronized(this) {
                // 0x2 is also in every mask, so a new view model re-reads viewData, the click
                // target and the button colors.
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
                return onChangeViewModelViewData((ValvotraScanViewData) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property ids to bits: 299 to 0x4 (hintText text), 365 to 0x8 (visibility), 401 to 0x10
     * (QR image). BR._all sets 0x1, which every viewData mask contains. Unknown ids return false
     * and nothing is rebound.
     */
    private boolean onChangeViewModelViewData(ValvotraScanViewData ViewModelViewData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 299) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 365) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 401) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Takes and clears the mask under the lock, so bits set during this pass are kept for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelViewDataVisible = false;
        ValvotraScanViewData viewModelViewData = null;
        android.graphics.drawable.Drawable viewModelButtonBackground = null;
        com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType viewModelReceiptType = null;
        int viewModelViewDataVisibleViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelViewDataText = null;
        OnClickListenerImpl viewModelCancelOrderAndroidViewViewOnClickListener = null;
        android.graphics.Bitmap viewModelViewDataImage = null;
        int viewModelViewDataVisibleViewINVISIBLEViewVISIBLE = 0;
        android.content.res.ColorStateList viewModelButtonTextColor = null;
        ValvotraScanViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewData
                    viewModelViewData = viewModel.getViewData();
                }
                // Moves observation slot 0 to the current viewData, or clears it when viewData is
                // null, so a replaced viewData stops reaching onFieldChange.
                updateRegistration(0, viewModelViewData);


                // Example: after id 401 only 0x10 is set. 0x10 & 0x33 != 0 reads the image, while
                // 0x10 & 0x27 and 0x10 & 0x2b are 0, so text and visibility stay as they were.
                if (((dirtyFlags & 0x27L) != 0) && (viewModelViewData != null)) {
                    // read viewData.text
                    viewModelViewDataText = viewModelViewData.text;
                }
                if (((dirtyFlags & 0x33L) != 0) && (viewModelViewData != null)) {
                    // read viewData.image
                    viewModelViewDataImage = viewModelViewData.image;
                }
                if (((dirtyFlags & 0x2bL) != 0) && (viewModelViewData != null)) {
                    // read viewData.visible
                    viewModelViewDataVisible = viewModelViewData.visible;
                }
            // One flag drives both values, so this binding always shows the progress bar opposite
            // to the QR content. Example: visible false gives progressBar INVISIBLE and button,
            // caption, image and hint VISIBLE. A null viewData leaves the flag false, which shows
            // the QR content.
            if ((dirtyFlags & 0x2bL) != 0) {
                if(viewModelViewDataVisible) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }


                    // read viewModel.viewData.visible ? View.VISIBLE : View.INVISIBLE
                    viewModelViewDataVisibleViewVISIBLEViewINVISIBLE = ((viewModelViewDataVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.viewData.visible ? View.INVISIBLE : View.VISIBLE
                    viewModelViewDataVisibleViewINVISIBLEViewVISIBLE = ((viewModelViewDataVisible) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // The listener and colors depend only on the view model, so they refresh only on 0x2 or
        // 0x20. The cached listener is reused with its value swapped to the current view model.
        // With a null view model the local listener stays null and the button's click listener is
        // removed.
        if ((dirtyFlags & 0x22L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cancelOrder(android.view.View)
                    if (mViewModelCancelOrderAndroidViewViewOnClickListener == null) {
                        mViewModelCancelOrderAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelCancelOrderAndroidViewViewOnClickListener = mViewModelCancelOrderAndroidViewViewOnClickListener;
                    viewModelCancelOrderAndroidViewViewOnClickListener.value = viewModel;
                    // read viewModel.receiptType
                    viewModelReceiptType = viewModel.getReceiptType();
                }


                    // read com.melrinia.cashdesk.android.utils.UiUtils.getButtonSelectorDrawable(viewModelReceiptType, getRoot().getContext())
                    viewModelButtonBackground = com.melrinia.cashdesk.android.utils.UiUtils.getButtonSelectorDrawable(viewModelReceiptType, getRoot().getContext());
                    // read com.melrinia.cashdesk.android.utils.UiUtils.getButtonTextColorStateList(viewModelReceiptType, getRoot().getContext())
                    viewModelButtonTextColor = com.melrinia.cashdesk.android.utils.UiUtils.getButtonTextColorStateList(viewModelReceiptType, getRoot().getContext());
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.button, viewModelButtonBackground);
            this.button.setOnClickListener(viewModelCancelOrderAndroidViewViewOnClickListener);
            this.button.setTextColor(viewModelButtonTextColor);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            this.button.setVisibility(viewModelViewDataVisibleViewINVISIBLEViewVISIBLE);
            this.progressBar.setVisibility(viewModelViewDataVisibleViewVISIBLEViewINVISIBLE);
            this.captionText.setVisibility(viewModelViewDataVisibleViewINVISIBLEViewVISIBLE);
            this.qrImage.setVisibility(viewModelViewDataVisibleViewINVISIBLEViewVISIBLE);
            this.hintText.setVisibility(viewModelViewDataVisibleViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // Hands the bitmap, null when there is no viewData, to DataBindingAdapters.bindBitmap.
            com.melrinia.cashdesk.android.adapters.DataBindingAdapters.bindBitmap(this.qrImage, viewModelViewDataImage);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // hintText shows viewData.text; captionText gets only its visibility from this
            // binding, not its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelViewDataText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Assigned in executeBindings before the listener is attached, so an attached instance
         * always holds a non-null view model.
         */
        public ValvotraScanViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Forwards the clicked view to cancelOrder on the view model that was current at the
            // last binding pass.
            this.value.cancelOrder(arg0); 
        }
    }
}
