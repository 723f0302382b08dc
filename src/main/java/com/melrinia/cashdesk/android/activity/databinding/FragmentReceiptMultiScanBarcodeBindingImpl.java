/*
 * Maps the layout's views and tracks what changed in the bit mask mDirtyFlags. On executeBindings
 * it copies the view model's barcode and label into two text views and a receipt-type colour into
 * the scan button's tint. setViewModel and change callbacks from the observed view data only set
 * bits and request a rebind. executeBindings later reads the bits, re-registers the view-data
 * observer and updates just the views whose mask matches. In the methods, mDirtyFlags is read and
 * written under the instance lock.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan.ReceiptMultiScanBarcodeViewData;
import com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan.ReceiptMultiScanBarcodeViewModel;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;
import com.melrinia.cashdesk.android.utils.UiUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragmentReceiptMultiScanBarcodeBindingImpl extends FragmentReceiptMultiScanBarcodeBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Indices 4 and 5 are slots in the six-entry bindings array that mapBindings fills for views
    // found by id; index 0 is the root ConstraintLayout and 1 to 3 are the other bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scanPreviewView, 4);
    sViewsWithIds.put(R.id.flashlightButton, 5);
  }

  public FragmentReceiptMultiScanBarcodeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private FragmentReceiptMultiScanBarcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (FloatingActionButton) bindings[1]
        , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (PreviewView) bindings[4]
        );
    // Clearing the lookup tags leaves these views untagged, and setRootTag marks the root so a
    // later bind call on it can find this binding.
    this.scanFab.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.countText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    // The field initializer has set every bit, but invalidateAll overwrites the mask with 0x10.
    // Every update mask below includes 0x10, so the first pass refreshes all three views.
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
      setViewModel((ReceiptMultiScanBarcodeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable ReceiptMultiScanBarcodeViewModel ViewModel) {
    // Flag 0x2 is in every update mask (0x1f, 0x1b, 0x17, 0x12), so a new model rereads and
    // rewrites everything.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelViewData((ReceiptMultiScanBarcodeViewData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelViewData(ReceiptMultiScanBarcodeViewData ViewModelViewData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 282) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 403) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for the
    // next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ReceiptMultiScanBarcodeViewModel viewModel = mViewModel;
    String viewModelViewDataLabel = null;
    String viewModelViewDataBarcode = null;
    ReceiptType viewModelReceiptType = null;
    ColorStateList viewModelReceiptTypeUiUtilsGetColorStateListViewModelReceiptTypeMboundView0GetContextObject = null;
    ReceiptMultiScanBarcodeViewData viewModelViewData = null;

    if ((dirtyFlags & 0x1fL) != 0) {


        // With no view model every value stays null, so both texts are cleared and the
        // registration below drops the old view-data observer.
        if (viewModel != null) {
          // read viewModel.receiptType
          viewModelReceiptType = viewModel.getReceiptType();
          // read viewModel.viewData
          viewModelViewData = viewModel.getViewData();
        }
        updateRegistration(0, viewModelViewData);


        if ((dirtyFlags & 0x1bL) != 0) {

              if (viewModelViewData != null) {
                // read viewModel.viewData.label
                viewModelViewDataLabel = viewModelViewData.getLabel();
              }
        }

        if ((dirtyFlags & 0x17L) != 0) {

              if (viewModelViewData != null) {
                // read viewModel.viewData.barcode
                viewModelViewDataBarcode = viewModelViewData.getBarcode();
              }
        }

        // 0x12 is the view-model or invalidate bit only, so a view-data change alone does not
        // recompute the tint.
        if ((dirtyFlags & 0x12L) != 0) {

              // read UiUtils.getColorStateList(viewModel.receiptType, context)
              viewModelReceiptTypeUiUtilsGetColorStateListViewModelReceiptTypeMboundView0GetContextObject = UiUtils.getColorStateList(viewModelReceiptType, getRoot().getContext());
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // api target 21
      if (getBuildSdkInt() >= 21) {

        this.scanFab.setBackgroundTintList(viewModelReceiptTypeUiUtilsGetColorStateListViewModelReceiptTypeMboundView0GetContextObject);
      }
    }
    if ((dirtyFlags & 0x17L) != 0) {

        TextViewBindingAdapter.setText(this.countText, viewModelViewDataBarcode);
    }
    if ((dirtyFlags & 0x1bL) != 0) {

        TextViewBindingAdapter.setText(this.statusText, viewModelViewDataLabel);
    }
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.viewData
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): viewModel.viewData.barcode
      flag 3 (0x8L): viewModel.viewData.label
      flag 4 (0x10L): null
    flag mapping end*/
}
