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
  public final android.widget.ImageView firstButton;

  @NonNull
  public final android.widget.ImageView secondButton;

  @NonNull
  public final android.widget.TextView descriptionView;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.TextView progressView;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  protected FragmentBluetoothScannerStepBinding(Object _bindingComponent, View _root, android.widget.ImageView firstButton, android.widget.ImageView secondButton, android.widget.TextView descriptionView, android.widget.TextView titleView, android.widget.TextView progressView, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, 1);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
    this.progressView = progressView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentBluetoothScannerStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothScannerStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBluetoothScannerStepBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_scanner_step, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBluetoothScannerStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothScannerStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBluetoothScannerStepBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_scanner_step, null, false, component);
  }

  public static FragmentBluetoothScannerStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBluetoothScannerStepBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBluetoothScannerStepBinding)bind(component, view, R.layout.fragment_bluetooth_scanner_step);
  }
}
