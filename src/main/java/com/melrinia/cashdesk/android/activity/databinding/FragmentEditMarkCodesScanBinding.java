/*
 * Declares the mark-code scanning editor's views (camera preview, mark code list, title and hint
 * texts, and cancel and save buttons), plus the bound EditMarkCodesScanViewModel. Unlike the
 * neighbouring bindings, the view model field is named viewModel, and getViewModel reads it
 * directly.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan.EditMarkCodesScanViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentEditMarkCodesScanBinding extends ViewDataBinding {
  public static final int RESERVED;

  @NonNull
  public final FloatingActionButton cancelFab;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RecyclerView markCodesList;

  @NonNull
  public final FloatingActionButton saveFab;

  @NonNull
  public final TextView titleText;

  @Bindable
  public EditMarkCodesScanViewModel viewModel;

  static {
    RESERVED = 0;
  }

  public FragmentEditMarkCodesScanBinding(Object _bindingComponent, View _root,
      TextView hintText, FloatingActionButton cancelFab, FloatingActionButton saveFab,
      RecyclerView markCodesList, PreviewView cameraPreview, TextView titleText) {
    // Reserves two observable slots for a subclass's bindings.
    super(_bindingComponent, _root, 2);
    this.hintText = hintText;
    this.cancelFab = cancelFab;
    this.saveFab = saveFab;
    this.markCodesList = markCodesList;
    this.cameraPreview = cameraPreview;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable EditMarkCodesScanViewModel viewModel);

  @Nullable
  public EditMarkCodesScanViewModel getViewModel() {
    // Null until a view model is assigned.
    return viewModel;
  }
}
