/*
 * Binds the include_first_pin_input layout to a PinViewModel and exposes a constraint layout plus
 * four icon views as typed fields. The icons are the masked-pin, error, loading and
 * hidden-keyboard icons. The static inflate overloads create a new view hierarchy, while bind
 * attaches to one that already exists. Either way ViewDataBinding builds the concrete subclass,
 * and the icons then follow the view model once setViewModel has given it one.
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
 * Binding base for layout include_first_pin_input; IncludeFirstPinInputBindingImpl fills in the views and binds the variables.
 */
public abstract class IncludeFirstPinInputBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout pinLayout;

  @NonNull
  public final android.widget.ImageView pinMaskedIcon;

  @NonNull
  public final android.widget.ImageView errorIcon;

  @NonNull
  public final android.widget.ImageView loadingIcon;

  @NonNull
  public final android.widget.ImageView keyboardHiddenIcon;

  /**
   * PIN view model read by the layout's expressions. It is null until a value is stored.
   */
  @Bindable
  protected com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewModel mViewModel;

  protected IncludeFirstPinInputBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout pinLayout, android.widget.ImageView pinMaskedIcon, android.widget.ImageView errorIcon, android.widget.ImageView loadingIcon, android.widget.ImageView keyboardHiddenIcon) {
    // The count of 1 lets the layout keep one change listener, on a single observable value.
    super(_bindingComponent, _root, 1);
    this.pinLayout = pinLayout;
    this.pinMaskedIcon = pinMaskedIcon;
    this.errorIcon = errorIcon;
    this.loadingIcon = loadingIcon;
    this.keyboardHiddenIcon = keyboardHiddenIcon;
  }

  /**
   * The concrete binding supplies this. A null argument is allowed by the annotation, and it
   * leaves the expressions without a view model.
   */
  public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewModel viewModel);

  @Nullable
  public com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeFirstPinInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root contributes only layout parameters, and the caller must add
    // the returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeFirstPinInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeFirstPinInputBinding>inflateInternal(inflater, R.layout.include_first_pin_input, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeFirstPinInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeFirstPinInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeFirstPinInputBinding>inflateInternal(inflater, R.layout.include_first_pin_input, null, false, component);
  }

  public static IncludeFirstPinInputBinding bind(@NonNull View view) {
    // Expects a view inflated from include_first_pin_input.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeFirstPinInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base class's generic binding to this type.
    return (IncludeFirstPinInputBinding)bind(component, view, R.layout.include_first_pin_input);
  }
}
