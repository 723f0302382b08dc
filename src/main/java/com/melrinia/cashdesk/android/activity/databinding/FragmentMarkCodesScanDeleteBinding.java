/*
 * Declares the views of a scan screen for deleting marked codes (camera preview, title, subtitle,
 * delete button and floating button) and the slot for its MarkCodesScanDeleteViewModel. It also
 * provides the static factories for fragment_mark_codes_scan_delete: the overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to those that take one, so each path ends
 * in inflateInternal or bind with that layout id. A subclass implements setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete.MarkCodesScanDeleteViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentMarkCodesScanDeleteBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final FloatingActionButton scanFab;
    @NonNull
    public final PreviewView cameraPreview;
    @Bindable
    public MarkCodesScanDeleteViewModel mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    public FragmentMarkCodesScanDeleteBinding(Object _bindingComponent, View _root,
        Button deleteButton, TextView titleText, TextView subtitleText, FloatingActionButton scanFab,
        PreviewView cameraPreview) {
        // Two observable slots are reserved for the subclass to register objects in.
        super(_bindingComponent, _root, 2);
        this.deleteButton = deleteButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scanFab = scanFab;
        this.cameraPreview = cameraPreview;
    }
    public abstract void setViewModel(@Nullable MarkCodesScanDeleteViewModel viewModel);

  @NonNull
  public static FragmentMarkCodesScanDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarkCodesScanDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMarkCodesScanDeleteBinding>inflateInternal(inflater, R.layout.fragment_mark_codes_scan_delete, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarkCodesScanDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarkCodesScanDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMarkCodesScanDeleteBinding>inflateInternal(inflater, R.layout.fragment_mark_codes_scan_delete, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_mark_codes_scan_delete instead of inflating a new
   * one.
   */
  public static FragmentMarkCodesScanDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarkCodesScanDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMarkCodesScanDeleteBinding)bind(component, view, R.layout.fragment_mark_codes_scan_delete);
  }
}
