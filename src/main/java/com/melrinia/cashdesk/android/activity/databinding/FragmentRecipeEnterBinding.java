/*
 * Declares the binding for the recipe entry layout. It holds final references to a confirm button,
 * two check boxes, four text inputs with their four layouts and a message text, plus a recipe view
 * model slot. Every static inflate and bind method resolves to ViewDataBinding with the
 * fragment_recipe_enter layout id. The shorter forms fill in DataBindingUtil's default component,
 * and the binding logic itself comes from a concrete subclass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe.RecipeEnterViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentRecipeEnterBinding extends ViewDataBinding {
  /**
   * A blank final assigned in the static block is not a compile-time constant. Readers therefore
   * fetch it at run time, and that first read initialises this class.
   */
  public static final int DEFAULT_VALUE;

  @Bindable
  public RecipeEnterViewModel mRecipeEnterViewModel;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final TextView messageText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Stores each view exactly as passed, so callers must keep this parameter order. The four input
   * and four layout parameters share types, so a swap still compiles.
   */
  public FragmentRecipeEnterBinding(Object _bindingComponent, View _root,
      Button confirmButton, CheckBox firstCheckBox, CheckBox secondCheckBox,
      TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput,
      TextInputEditText fourthInput, TextInputLayout firstInputLayout,
      TextInputLayout secondInputLayout, TextInputLayout thirdInputLayout,
      TextInputLayout fourthInputLayout, TextView messageText) {
    // The last argument reserves one observed-field slot in the base binding for the subclass to
    // register into.
    super(_bindingComponent, _root, 1);
    this.confirmButton = confirmButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInputLayout = fourthInputLayout;
    this.messageText = messageText;
  }

  @NonNull
  public static FragmentRecipeEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipeEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_recipe_enter and returns its binding. root and attachToRoot follow
    // LayoutInflater's rules for layout params and attachment.
    return ViewDataBinding.<FragmentRecipeEnterBinding>inflateInternal(inflater, R.layout.fragment_recipe_enter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecipeEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipeEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and false, so the view is created unattached and without parent
    // layout params.
    return ViewDataBinding.<FragmentRecipeEnterBinding>inflateInternal(inflater, R.layout.fragment_recipe_enter, null, false, component);
  }

  public static FragmentRecipeEnterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecipeEnterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_recipe_enter instead of inflating a new
    // one.
    return (FragmentRecipeEnterBinding)bind(component, view, R.layout.fragment_recipe_enter);
  }
}
