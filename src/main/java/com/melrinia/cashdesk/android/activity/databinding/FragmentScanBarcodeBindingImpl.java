/*
 * Finds the barcode scanning layout's views and tints the action button from the view model's
 * receipt type. Setting the view model sets bit 0x1 and requests a rebind. executeBindings then
 * takes the flags, reads the receipt type once and applies the colour list from UiUtils. The
 * receipt type is not observed, so a later change reaches the button only when the view model is
 * set again or everything is invalidated.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.scan.ScanBarcodeViewModel;

public class FragmentScanBarcodeBindingImpl extends FragmentScanBarcodeBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 (root) and 1 (action button) are the tagged views cleared in the constructor;
        // only the preview and flashlight ids are listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scanPreviewView, 2);
        sViewsWithIds.put(R.id.flashlightButton, 3);
    }

    public FragmentScanBarcodeBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots: two tagged views and two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentScanBarcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.camera.view.PreviewView) bindings[2]
            );
        // Clears the tag on the one view that executeBindings writes to.
        this.actionButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Starts with the full-rebind bit so the first pass sets the tint, even with no
                // view model.
                mDirtyFlags = 0x2L;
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
        // Only the viewModel id is handled; other ids return false, and a value of the wrong type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ScanBarcodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ScanBarcodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed in, so a pending full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was ever registered through updateRegistration, so no field change applies.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags under the lock so that a concurrent setViewModel sets new
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrinia.cashdesk.android.activity.main.ui.scan.ScanBarcodeViewModel viewModel = mViewModel;
        com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType receiptReceiptType = null;
        android.content.res.ColorStateList utilsReceiptTypeRootContextColorStateList = null;

        // 0x3 is either a new view model or a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {


                // With no view model, receiptType stays null and is passed to
                // UiUtils.getColorStateList as it is.
                if (viewModel != null) {
                    // read viewModel.receiptType
                    receiptReceiptType = viewModel.getReceiptType();
                }


                // read UiUtils.getColorStateList(viewModel.receiptType, getRoot().getContext())
                utilsReceiptTypeRootContextColorStateList = com.melrinia.cashdesk.android.utils.UiUtils.getColorStateList(receiptReceiptType, getRoot().getContext());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setBackgroundTintList exists from API level 21; on older devices the tint is skipped
            // and the button keeps its layout styling.
            if (getBuildSdkInt() >= 21) {

                this.actionButton.setBackgroundTintList(utilsReceiptTypeRootContextColorStateList);
            }
        }
    }
    // dirty flags: 0x1 view model changed, 0x2 rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
