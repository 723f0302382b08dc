/*
 * Declares the binding for the registration layout. It holds final references to a check box, five
 * text inputs, six input layouts, an image, a submit button, a progress bar and a switch, plus a
 * registration view model slot. Storing the view model is left to the abstract setter, while the
 * getter returns whatever that setter stored. The static inflate and bind methods route to
 * ViewDataBinding with the fragment_registration layout id, the shorter forms supplying
 * DataBindingUtil's default component.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.enter.ui.registration.RegistrationViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentRegistrationBinding extends ViewDataBinding {
  /**
   * A blank final assigned in the static block is not a compile-time constant. Readers fetch it at
   * run time instead of having 0 inlined, and the first read initialises this class.
   */
  public static final int DEFAULT_VALUE;

  @Bindable
  public RegistrationViewModel mRegistrationViewModel;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText fifthInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Layout field names jump from textInputLayout to textInputLayout3, so code that walks them by
   * number must account for the missing 2.
   */
  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextInputLayout textInputLayout4;

  @NonNull
  public final TextInputLayout textInputLayout5;

  @NonNull
  public final TextInputLayout textInputLayout6;

  @NonNull
  public final TextInputLayout textInputLayout7;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * There are five edit texts but six input layouts, so textInputLayout7 has no matching
   * TextInputEditText field. Most parameters share types, so a swapped argument compiles silently.
   */
  public FragmentRegistrationBinding(Object _bindingComponent, View _root,
      AppCompatCheckBox checkBox, TextInputEditText firstInput,
      TextInputEditText secondInput, TextInputEditText thirdInput, TextInputEditText fourthInput,
      ImageView imageView, Button submitButton, TextInputEditText fifthInput,
      ProgressBar progressBar, SwitchCompat switchView, TextInputLayout textInputLayout,
      TextInputLayout textInputLayout3, TextInputLayout textInputLayout4,
      TextInputLayout textInputLayout5, TextInputLayout textInputLayout6,
      TextInputLayout textInputLayout7) {
    // Reserves one observed-field slot in the base binding for the subclass to register into.
    super(_bindingComponent, _root, 1);
    // Assignments keep parameter order, so each field holds exactly the view passed in its
    // position.
    this.checkBox = checkBox;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.imageView = imageView;
    this.submitButton = submitButton;
    this.fifthInput = fifthInput;
    this.progressBar = progressBar;
    this.switchView = switchView;
    this.textInputLayout = textInputLayout;
    this.textInputLayout3 = textInputLayout3;
    this.textInputLayout4 = textInputLayout4;
    this.textInputLayout5 = textInputLayout5;
    this.textInputLayout6 = textInputLayout6;
    this.textInputLayout7 = textInputLayout7;
  }

  /**
   * Abstract so the concrete binding can store the model and schedule a rebind. Until it is
   * called, the getter returns null.
   */
  public abstract void setRegistrationViewModel(@Nullable RegistrationViewModel registrationViewModel);

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_registration under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and false, so the view is created unattached and without parent
    // layout params.
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, null, false, component);
  }

  public static FragmentRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_registration instead of inflating a new one.
    return (FragmentRegistrationBinding)bind(component, view, R.layout.fragment_registration);
  }

  @Nullable
  public RegistrationViewModel getRegistrationViewModel() {
    // Returns null until setRegistrationViewModel has stored a model.
    return mRegistrationViewModel;
  }
}
