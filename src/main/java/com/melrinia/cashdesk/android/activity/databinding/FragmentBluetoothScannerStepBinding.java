/*
 * Gives typed access to the views of layout fragment_bluetooth_scanner_step: two ImageViews, three
 * TextViews and a ViewPager2. It also keeps a BluetoothScannerStepViewModel reference for the
 * layout's expressions. Instances come from the static inflate or bind methods, which call into
 * ViewDataBinding with R.layout.fragment_bluetooth_scanner_step; the concrete subclass fills the
 * final fields through the protected constructor. Any write to the view model field is done by a
 * subclass, and getViewModel returns whatever was written.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;

/**
 * Binding base for layout fragment_bluetooth_scanner_step; FragmentBluetoothScannerStepBindingImpl fills in the views and binds the variables.
 */
public abstract class FragmentBluetoothScannerStepBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPrev;

  @NonNull
  public final android.widget.ImageView ivNext;

  @NonNull
  public final android.widget.TextView descriptionView;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.TextView progressView;

  /**
   * A ViewPager2 shows pages only after an adapter is set, and nothing in this class sets one, so
   * whoever holds the binding attaches it.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpScannerSteps;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.BluetoothScannerStepViewModel mViewModel;

  protected FragmentBluetoothScannerStepBinding(Object _bindingComponent, View _root, android.widget.ImageView ivPrev, android.widget.ImageView ivNext, android.widget.TextView descriptionView, android.widget.TextView titleView, android.widget.TextView progressView, androidx.viewpager2.widget.ViewPager2 vpScannerSteps) {
    // One listener slot, index 0, is reserved for an observable value the subclass watches.
    super(_bindingComponent, _root, 1);
    this.ivPrev = ivPrev;
    this.ivNext = ivNext;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
    this.progressView = progressView;
    this.vpScannerSteps = vpScannerSteps;
  }

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.BluetoothScannerStepViewModel getViewModel() {
    // Returns the protected field unchanged; it is null unless a subclass assigned it.
    return mViewModel;
  }

  @NonNull
  public static FragmentBluetoothScannerStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothScannerStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: a non-null root with false supplies layout
    // parameters only.
    return ViewDataBinding.<FragmentBluetoothScannerStepBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_scanner_step, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBluetoothScannerStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothScannerStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the view is returned detached, without parent layout parameters.
    return ViewDataBinding.<FragmentBluetoothScannerStepBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_scanner_step, null, false, component);
  }

  public static FragmentBluetoothScannerStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBluetoothScannerStepBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_bluetooth_scanner_step inflation for the cast to
    // succeed.
    return (FragmentBluetoothScannerStepBinding)bind(component, view, R.layout.fragment_bluetooth_scanner_step);
  }
}
