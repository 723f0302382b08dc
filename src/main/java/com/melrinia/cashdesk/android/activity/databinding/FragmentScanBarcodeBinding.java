/*
 * Holds the barcode scanning screen's views and its bindable ScanBarcodeViewModel. The action
 * button is a Material FloatingActionButton, while the flashlight button comes from the other
 * floating action button library. The subclass uses the view model to tint the action button.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.scan.ScanBarcodeViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentScanBarcodeBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  static {
    DEFAULT_ID = 0;
  }

  /**
   * The two button parameters are of different classes; the flashlight one is written with its
   * full name to keep it apart from the imported Material class.
   */
  public FragmentScanBarcodeBinding(Object _bindingComponent, View _root,
      FloatingActionButton actionButton,
      com.getbase.floatingactionbutton.FloatingActionButton flashlightButton,
      PreviewView scanPreviewView) {
    // Reserves no observable slots; the view model's receipt type is read as a plain value, not
    // watched.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.flashlightButton = flashlightButton;
    this.scanPreviewView = scanPreviewView;
  }

  @NonNull
  public final FloatingActionButton actionButton;

  @NonNull
  public final com.getbase.floatingactionbutton.FloatingActionButton flashlightButton;

  @NonNull
  public final PreviewView scanPreviewView;

  @Bindable
  public ScanBarcodeViewModel mViewModel;

  /**
   * Implementations store the model and schedule a rebind of the action button's tint.
   */
  public abstract void setViewModel(@Nullable ScanBarcodeViewModel viewModel);
}
