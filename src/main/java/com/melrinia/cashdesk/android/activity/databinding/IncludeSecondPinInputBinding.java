/*
 * Binds the include_second_pin_input layout to a PinViewModel and exposes its container and four
 * dot image views as typed fields. The static inflate overloads and the bind overloads all pass
 * this layout's id to ViewDataBinding, which builds the concrete subclass. The subclass stores the
 * views through the protected constructor. The dots react to the view model only after
 * setViewModel has supplied it, because mViewModel starts out null.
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
 * Binding base for layout include_second_pin_input; IncludeSecondPinInputBindingImpl fills in the views and binds the variables.
 */
public abstract class IncludeSecondPinInputBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout pinContainer;

  @NonNull
  public final android.widget.ImageView firstDot;

  @NonNull
  public final android.widget.ImageView secondDot;

  @NonNull
  public final android.widget.ImageView thirdDot;

  @NonNull
  public final android.widget.ImageView fourthDot;

  /**
   * PIN view model read by this layout's expressions. It has the same type as the one used by the
   * first PIN input binding.
   */
  @Bindable
  protected com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewModel mViewModel;

  protected IncludeSecondPinInputBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout pinContainer, android.widget.ImageView firstDot, android.widget.ImageView secondDot, android.widget.ImageView thirdDot, android.widget.ImageView fourthDot) {
    // A local field count of 1: the layout's expressions can observe one value through a change
    // listener.
    super(_bindingComponent, _root, 1);
    this.pinContainer = pinContainer;
    this.firstDot = firstDot;
    this.secondDot = secondDot;
    this.thirdDot = thirdDot;
    this.fourthDot = fourthDot;
  }

  /**
   * Implemented by the concrete binding. getViewModel returns the value it holds in mViewModel.
   */
  public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewModel viewModel);

  @Nullable
  public com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewModel getViewModel() {
    // Returns mViewModel, which is null before any view model has been set.
    return mViewModel;
  }

  @NonNull
  public static IncludeSecondPinInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSecondPinInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With an explicit component. When attachToRoot is true, root receives the inflated view
    // directly.
    return ViewDataBinding.<IncludeSecondPinInputBinding>inflateInternal(inflater, R.layout.include_second_pin_input, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSecondPinInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSecondPinInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeSecondPinInputBinding>inflateInternal(inflater, R.layout.include_second_pin_input, null, false, component);
  }

  public static IncludeSecondPinInputBinding bind(@NonNull View view) {
    // Wraps a view already inflated from include_second_pin_input.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSecondPinInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is generic over the layout id, so the result is cast to this type.
    return (IncludeSecondPinInputBinding)bind(component, view, R.layout.include_second_pin_input);
  }
}
