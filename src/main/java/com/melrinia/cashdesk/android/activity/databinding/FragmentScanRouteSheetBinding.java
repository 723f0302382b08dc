/*
 * Holds the route sheet scanning screen's done and flashlight buttons, progress bar and camera
 * preview, plus the bindable ScanRouteSheetViewModel. The super call reserves one observable slot,
 * which the subclass uses for the view model's loading flag that drives the progress bar.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.routesheets.scan.ScanRouteSheetViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentScanRouteSheetBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  static {
    DEFAULT_ID = 0;
  }

  public FragmentScanRouteSheetBinding(Object _bindingComponent, View _root,
      FloatingActionButton doneButton, FloatingActionButton flashlightButton,
      ProgressBar progressBar, PreviewView scanPreviewView) {
    // The one observable slot is filled in the subclass by updateRegistration(0, ...).
    super(_bindingComponent, _root, 1);
    this.doneButton = doneButton;
    this.flashlightButton = flashlightButton;
    this.progressBar = progressBar;
    this.scanPreviewView = scanPreviewView;
  }

  @NonNull
  public final FloatingActionButton doneButton;

  @NonNull
  public final FloatingActionButton flashlightButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PreviewView scanPreviewView;

  @Bindable
  public ScanRouteSheetViewModel mViewModel;

  /**
   * Implementations mark the model as changed so the loading listener is re-registered on the next
   * pass.
   */
  public abstract void setViewModel(@Nullable ScanRouteSheetViewModel viewModel);
}
