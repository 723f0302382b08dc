/*
 * Declares the binding for the password reset layout. It holds a reset button, one text input with
 * its layout, a progress bar and a reset password view model slot. The abstract setter stores the
 * model, and the getter returns that field unchanged. The static inflate and bind methods route to
 * ViewDataBinding with the fragment_reset_password layout id, the shorter forms passing
 * DataBindingUtil's default component.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.enter.ui.password.reset.ResetPasswordViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  /**
   * Assigned in the static block, so it is not a compile-time constant and is read from this class
   * at run time.
   */
  public static final int DEFAULT_VALUE;

  @Bindable
  public ResetPasswordViewModel mResetPasswordViewModel;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout inputLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentResetPasswordBinding(Object _bindingComponent, View _root,
      Button resetButton, TextInputEditText inputField,
      ProgressBar progressBar, TextInputLayout inputLayout) {
    // One observed-field slot is reserved in the base binding for the subclass.
    super(_bindingComponent, _root, 1);
    this.resetButton = resetButton;
    this.inputField = inputField;
    this.progressBar = progressBar;
    this.inputLayout = inputLayout;
  }

  /**
   * Left to the concrete binding, which stores the model and schedules the rebind that applies it.
   */
  public abstract void setResetPasswordViewModel(
      @Nullable ResetPasswordViewModel resetPasswordViewModel);

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_reset_password under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout params are applied.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, component);
  }

  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing fragment_reset_password view rather than inflating one.
    return (FragmentResetPasswordBinding)bind(component, view, R.layout.fragment_reset_password);
  }

  @Nullable
  public ResetPasswordViewModel getResetPasswordViewModel() {
    // Returns null until setResetPasswordViewModel has run.
    return mResetPasswordViewModel;
  }
}
