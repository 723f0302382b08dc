/*
 * Binds the fragment_pin layout and one PinViewModel variable. The layout holds twelve controls
 * named button1 to button12, two included pin input layouts with their own binding objects, a hint
 * text and the root LinearLayout. The static inflate and bind methods route through
 * ViewDataBinding, which creates the implementing subclass. That subclass passes every view to the
 * protected constructor and implements setVm, while getVm only reads mVm, which this class never
 * writes.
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
 * Binding base for layout fragment_pin; FragmentPinBindingImpl fills in the views and binds the variables.
 */
public abstract class FragmentPinBinding extends ViewDataBinding {
  /**
   * button1 to button10 are Buttons, but button11 is an ImageView and button12 a TextView, so code
   * that handles all twelve alike can rely only on View methods such as setOnClickListener.
   */
  @NonNull
  public final android.widget.Button button1;

  @NonNull
  public final android.widget.Button button2;

  @NonNull
  public final android.widget.Button button3;

  @NonNull
  public final android.widget.Button button4;

  @NonNull
  public final android.widget.Button button5;

  @NonNull
  public final android.widget.Button button6;

  @NonNull
  public final android.widget.Button button7;

  @NonNull
  public final android.widget.Button button8;

  @NonNull
  public final android.widget.Button button9;

  @NonNull
  public final android.widget.Button button10;

  @NonNull
  public final android.widget.ImageView button11;

  @NonNull
  public final android.widget.TextView button12;

  @NonNull
  public final android.widget.TextView mboundView3;

  /**
   * firstPinInput and secondPinInput are bindings of included layouts; their inner views get no
   * fields here and are reached through these objects.
   */
  @NonNull
  public final IncludeFirstPinInputBinding firstPinInput;

  @NonNull
  public final android.widget.TextView hint;

  @NonNull
  public final IncludeSecondPinInputBinding secondPinInput;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewModel mVm;

  /**
   * Positional: ten Button parameters come in a row, so a subclass that passes them out of order
   * still compiles but stores them in the wrong fields.
   */
  protected FragmentPinBinding(Object _bindingComponent, View _root, android.widget.Button button1, android.widget.Button button2, android.widget.Button button3, android.widget.Button button4, android.widget.Button button5, android.widget.Button button6, android.widget.Button button7, android.widget.Button button8, android.widget.Button button9, android.widget.Button button10, android.widget.ImageView button11, android.widget.TextView button12, android.widget.TextView mboundView3, IncludeFirstPinInputBinding firstPinInput, android.widget.TextView hint, IncludeSecondPinInputBinding secondPinInput, android.widget.LinearLayout rootLayout) {
    // Reserves 2 listener slots, so the subclass may observe values under ids 0 and 1.
    super(_bindingComponent, _root, 2);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.button10 = button10;
    this.button11 = button11;
    this.button12 = button12;
    this.mboundView3 = mboundView3;
    this.firstPinInput = firstPinInput;
    this.hint = hint;
    this.secondPinInput = secondPinInput;
    this.rootLayout = rootLayout;
  }

  /**
   * Abstract and accepts null; the subclass decides how the model reaches the views and whether
   * mVm is updated.
   */
  public abstract void setVm(@Nullable com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewModel vm);

  @Nullable
  public com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component, which is null unless set through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPinBinding>inflateInternal(inflater, R.layout.fragment_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attaching: the returned root view is detached and must be added by the
   * caller.
   */
  @NonNull
  @Deprecated
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPinBinding>inflateInternal(inflater, R.layout.fragment_pin, null, false, component);
  }

  public static FragmentPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_pin; the result is cast to FragmentPinBinding, so
   * the view must come from that layout.
   */
  @Deprecated
  public static FragmentPinBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPinBinding)bind(component, view, R.layout.fragment_pin);
  }
}
