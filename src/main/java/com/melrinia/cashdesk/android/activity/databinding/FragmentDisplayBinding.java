/*
 * Holds the display settings screen's title text, save button, code and name input layouts and
 * progress bar, plus the bound DisplayViewModel, for a subclass that implements setViewModel and
 * keeps the views updated.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.settings.displays.DisplayViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentDisplayBinding extends ViewDataBinding {
  public static final int RESERVED;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView titleText;

  @Bindable
  public DisplayViewModel mViewModel;

  static {
    RESERVED = 0;
  }

  public FragmentDisplayBinding(Object _bindingComponent, View _root, TextView titleText,
      Button saveButton, TextInputLayout codeLayout, ProgressBar progressBar,
      TextInputLayout nameLayout) {
    // Reserves one observable slot for the subclass's bindings.
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
    this.saveButton = saveButton;
    this.codeLayout = codeLayout;
    this.progressBar = progressBar;
    this.nameLayout = nameLayout;
  }

  /**
   * The parameter is nullable, so a caller may detach the view model by passing null.
   */
  public abstract void setViewModel(@Nullable DisplayViewModel viewModel);
}
