/*
 * Exposes the views of the fragment_utm layout and carries the UtmViewModel that its expressions
 * read. The views are a save button, a progress bar, and seven TextInputLayout fields: address,
 * FSRAR id, host address, INN, KPP, name and usage. Every static inflate or bind overload passes
 * this layout's id to ViewDataBinding, which builds the concrete subclass. The subclass then
 * stores the views in the final fields through the constructor. A caller creates the binding first
 * and then supplies the model through setViewModel.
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
 * Binding base for layout fragment_utm; FragmentUtmBindingImpl fills in the views and binds the variables.
 */
public abstract class FragmentUtmBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button saveButton;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout addressLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout fsrarIdLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout hostAddressLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout innLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout kppLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout nameLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout usageLayout;

  /**
   * View model used by the layout's expressions. It is null until the concrete binding stores a
   * value through setViewModel.
   */
  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.settings.utm.UtmViewModel mViewModel;

  protected FragmentUtmBinding(Object _bindingComponent, View _root, android.widget.Button saveButton, android.widget.ProgressBar progressBar, com.google.android.material.textfield.TextInputLayout addressLayout, com.google.android.material.textfield.TextInputLayout fsrarIdLayout, com.google.android.material.textfield.TextInputLayout hostAddressLayout, com.google.android.material.textfield.TextInputLayout innLayout, com.google.android.material.textfield.TextInputLayout kppLayout, com.google.android.material.textfield.TextInputLayout nameLayout, com.google.android.material.textfield.TextInputLayout usageLayout) {
    // The 1 sizes the base class's listener table for a single observable value watched by the
    // layout.
    super(_bindingComponent, _root, 1);
    this.saveButton = saveButton;
    this.progressBar = progressBar;
    this.addressLayout = addressLayout;
    this.fsrarIdLayout = fsrarIdLayout;
    this.hostAddressLayout = hostAddressLayout;
    this.innLayout = innLayout;
    this.kppLayout = kppLayout;
    this.nameLayout = nameLayout;
    this.usageLayout = usageLayout;
  }

  /**
   * The concrete binding implements this. getViewModel returns the stored value, or null if none
   * has been set.
   */
  public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.settings.utm.UtmViewModel viewModel);

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.settings.utm.UtmViewModel getViewModel() {
    // Returns mViewModel exactly as stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentUtmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUtmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Variant with an explicit component. With attachToRoot true, the inflated view is added to
    // root straight away.
    return ViewDataBinding.<FragmentUtmBinding>inflateInternal(inflater, R.layout.fragment_utm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUtmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: this is the overload that passes a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUtmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUtmBinding>inflateInternal(inflater, R.layout.fragment_utm, null, false, component);
  }

  public static FragmentUtmBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from fragment_utm in a binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUtmBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding that the base bind produces for this layout id.
    return (FragmentUtmBinding)bind(component, view, R.layout.fragment_utm);
  }
}
