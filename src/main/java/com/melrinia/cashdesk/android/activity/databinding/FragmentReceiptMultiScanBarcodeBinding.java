/*
 * Binds a multi-scan barcode screen to a bindable ReceiptMultiScanBarcodeViewModel, set through
 * the abstract setViewModel that FragmentReceiptMultiScanBarcodeBindingImpl implements. The screen
 * has a camera PreviewView, two floating buttons from different libraries and two text views.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan.ReceiptMultiScanBarcodeViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentReceiptMultiScanBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton scanFab;

  /**
   * Fully qualified because the imported FloatingActionButton is the material class; this field
   * uses the getbase class of the same simple name, and the two types are not interchangeable.
   */
  @NonNull
  public final com.getbase.floatingactionbutton.FloatingActionButton flashlightFab;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final PreviewView previewView;

  @Bindable
  public ReceiptMultiScanBarcodeViewModel mViewModel;

  public FragmentReceiptMultiScanBarcodeBinding(Object _bindingComponent, View _root,
      FloatingActionButton scanFab,
      com.getbase.floatingactionbutton.FloatingActionButton flashlightFab,
      TextView countText, TextView statusText, PreviewView previewView) {
    // One observable slot is reserved, and the Impl registers the view data under id 0.
    super(_bindingComponent, _root, 1);
    this.scanFab = scanFab;
    this.flashlightFab = flashlightFab;
    this.countText = countText;
    this.statusText = statusText;
    this.previewView = previewView;
  }

  public abstract void setViewModel(@Nullable ReceiptMultiScanBarcodeViewModel viewModel);
}
