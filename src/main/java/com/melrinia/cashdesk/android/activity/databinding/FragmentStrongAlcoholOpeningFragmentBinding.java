/*
 * Exposes the views of fragment_strong_alcohol_opening_fragment, among them an action button, a
 * text input with its TextInputLayout, a progress bar and eight text views, along with one
 * StrongAlcoholOpeningViewModel variable. The static inflate and bind methods both go through
 * ViewDataBinding, which creates the implementing subclass. That subclass fills the fields through
 * the protected constructor and implements setViewModel, while getViewModel only reads mViewModel.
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
 * Binding base for layout fragment_strong_alcohol_opening_fragment; FragmentStrongAlcoholOpeningFragmentBindingImpl fills in the views and binds the variables.
 */
public abstract class FragmentStrongAlcoholOpeningFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button actionButton;

  /**
   * inputText is the only editable view here; this class neither reads nor validates its content.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText inputText;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputMark;

  /**
   * markLabel and markValue are separate TextViews; this class writes neither.
   */
  @NonNull
  public final android.widget.TextView markLabel;

  @NonNull
  public final android.widget.TextView markValue;

  /**
   * textView2, textView3, textView5 and textView6 are plain TextViews whose field names follow
   * their ids in the layout.
   */
  @NonNull
  public final android.widget.TextView textView2;

  @NonNull
  public final android.widget.TextView textView3;

  @NonNull
  public final android.widget.TextView textView5;

  @NonNull
  public final android.widget.TextView textView6;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening.StrongAlcoholOpeningViewModel mViewModel;

  /**
   * Parameters are positional and eight are TextViews, so their order in a subclass call alone
   * decides which field holds which view.
   */
  protected FragmentStrongAlcoholOpeningFragmentBinding(Object _bindingComponent, View _root, android.widget.Button actionButton, com.google.android.material.textfield.TextInputEditText inputText, android.widget.ProgressBar progressBar, android.widget.TextView titleText, android.widget.TextView subtitleText, com.google.android.material.textfield.TextInputLayout textInputMark, android.widget.TextView markLabel, android.widget.TextView markValue, android.widget.TextView textView2, android.widget.TextView textView3, android.widget.TextView textView5, android.widget.TextView textView6) {
    // Two listener slots, ids 0 and 1, for observed values.
    super(_bindingComponent, _root, 2);
    this.actionButton = actionButton;
    this.inputText = inputText;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.textInputMark = textInputMark;
    this.markLabel = markLabel;
    this.markValue = markValue;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  /**
   * Accepts null; storing the model and refreshing the views are up to the subclass.
   */
  public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening.StrongAlcoholOpeningViewModel viewModel);

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening.StrongAlcoholOpeningViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStrongAlcoholOpeningFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated tree joins root right away; when false, root at most
   * shapes the layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentStrongAlcoholOpeningFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStrongAlcoholOpeningFragmentBinding>inflateInternal(inflater, R.layout.fragment_strong_alcohol_opening_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStrongAlcoholOpeningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with no attaching returns a detached root that the caller adds itself.
   */
  @NonNull
  @Deprecated
  public static FragmentStrongAlcoholOpeningFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentStrongAlcoholOpeningFragmentBinding>inflateInternal(inflater, R.layout.fragment_strong_alcohol_opening_fragment, null, false, component);
  }

  public static FragmentStrongAlcoholOpeningFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from fragment_strong_alcohol_opening_fragment, as the result is cast
   * to this type.
   */
  @Deprecated
  public static FragmentStrongAlcoholOpeningFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStrongAlcoholOpeningFragmentBinding)bind(component, view, R.layout.fragment_strong_alcohol_opening_fragment);
  }
}
