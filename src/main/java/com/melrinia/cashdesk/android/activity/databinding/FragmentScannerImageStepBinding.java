/*
 * Holds the title and subtitle text views of a Bluetooth scanner setup step and its bindable view
 * model. A static inflate builds the binding from the fragment_scanner_image_step layout.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import com.melrinia.cashdesk.android.activity.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.scanner_image_step.BluetoothScannerImageStepViewModel;

public abstract class FragmentScannerImageStepBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  static {
    DEFAULT_ID = 0;
  }

  public FragmentScannerImageStepBinding(Object _bindingComponent, View _root,
      TextView titleText, TextView subtitleText) {
    // Reserves one observable slot for a field that the layout's expressions watch.
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public BluetoothScannerImageStepViewModel mViewModel;

  @NonNull
  public static FragmentScannerImageStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate inflates the layout and returns its binding. When attachToRoot is
    // true the view is added to root; a null root gives a detached view.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_scanner_image_step, root, attachToRoot);
  }
}
