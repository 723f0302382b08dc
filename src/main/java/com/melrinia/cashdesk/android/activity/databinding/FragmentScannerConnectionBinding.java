/*
 * Exposes no views and only carries the bindable ScannerConnectionViewModel, with one observable
 * slot reserved for the layout.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection.ScannerConnectionViewModel;

public abstract class FragmentScannerConnectionBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  static {
    DEFAULT_ID = 0;
  }

  public FragmentScannerConnectionBinding(Object _bindingComponent, View _root) {
    // One local observable slot is reserved, though this class exposes no view fields.
    super(_bindingComponent, _root, 1);
  }

  @Bindable
  public ScannerConnectionViewModel mViewModel;
}
