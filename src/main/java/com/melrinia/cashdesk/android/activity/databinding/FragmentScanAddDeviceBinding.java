/*
 * Holds the done button, the flashlight button and the camera preview of the add-device scanning
 * screen, which a subclass hands in. It declares reset for that subclass to supply.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentScanAddDeviceBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  static {
    DEFAULT_ID = 0;
  }

  public FragmentScanAddDeviceBinding(Object _bindingComponent, View _root,
      FloatingActionButton doneButton, FloatingActionButton flashlightButton,
      PreviewView scanPreviewView) {
    // Reserves no observable slots, so this layout watches no fields.
    super(_bindingComponent, _root, 0);
    this.doneButton = doneButton;
    this.flashlightButton = flashlightButton;
    this.scanPreviewView = scanPreviewView;
  }

  @NonNull
  public final FloatingActionButton doneButton;

  @NonNull
  public final FloatingActionButton flashlightButton;

  @NonNull
  public final PreviewView scanPreviewView;

  /**
   * The subclass in FragmentScanAddDeviceBindingImpl gives this an empty body.
   */
  public abstract void reset();
}
