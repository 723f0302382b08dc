/*
 * Abstract data binding for a confirmation dialog with an icon, a title and a message. It also
 * holds a bindable view model, set through the subclass's setViewModel and returned by
 * getViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_confirm_dialog.BluetoothScannerConfirmViewModel;

public abstract class DialogBluetoothScannerConfirmBinding extends ViewDataBinding {

  public static final int viewModelId;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * Null until setViewModel stores a model.
   */
  @Bindable
  public BluetoothScannerConfirmViewModel mViewModel;

  public DialogBluetoothScannerConfirmBinding(Object _bindingComponent, View _root,
      ImageView iconImage, TextView titleText, TextView messageText) {
    // The 1 reserves one observable local field slot, which the concrete subclass registers and
    // watches for changes.
    super(_bindingComponent, _root, 1);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setViewModel(@Nullable BluetoothScannerConfirmViewModel viewModel);
  static {
    viewModelId = 0;
  }

  @Nullable
  public BluetoothScannerConfirmViewModel getViewModel() {
    return mViewModel;
  }
}
