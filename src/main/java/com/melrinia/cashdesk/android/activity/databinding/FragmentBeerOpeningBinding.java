/*
 * Holds typed references to the views of layout fragment_beer_opening and the BeerOpeningViewModel
 * its expressions read. Static inflate methods create the view tree, and bind wraps one that
 * already exists; both go through ViewDataBinding with R.layout.fragment_beer_opening. The
 * concrete subclass then passes each view into the protected constructor, which stores them in
 * final fields. The view model is stored by the subclass's setViewModel and read back with
 * getViewModel.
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
 * Binding base for layout fragment_beer_opening; FragmentBeerOpeningBindingImpl fills in the views and binds the variables.
 */
public abstract class FragmentBeerOpeningBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button openButton;

  /**
   * A TextInputEditText, the one text-input view here; its enclosing input container is referenced
   * separately by alcCodeLayout.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText alcCodeInput;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout alcCodeLayout;

  @NonNull
  public final android.widget.TextView textNomenclatureHead;

  @NonNull
  public final android.widget.TextView textNomenclature;

  @NonNull
  public final android.widget.TextView producerText;

  @NonNull
  public final android.widget.TextView volumeHeadText;

  @NonNull
  public final android.widget.TextView volumeText;

  /**
   * Bindable, so notifying a change for this property refreshes the expressions that use it; it
   * stays null until assigned.
   */
  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening.BeerOpeningViewModel mViewModel;

  protected FragmentBeerOpeningBinding(Object _bindingComponent, View _root, android.widget.Button openButton, com.google.android.material.textfield.TextInputEditText alcCodeInput, android.widget.ProgressBar progressBar, android.widget.TextView nameText, com.google.android.material.textfield.TextInputLayout alcCodeLayout, android.widget.TextView textNomenclatureHead, android.widget.TextView textNomenclature, android.widget.TextView producerText, android.widget.TextView volumeHeadText, android.widget.TextView volumeText) {
    // Two listener slots are reserved for observable values the subclass watches, at indexes 0 and
    // 1.
    super(_bindingComponent, _root, 2);
    this.openButton = openButton;
    this.alcCodeInput = alcCodeInput;
    this.progressBar = progressBar;
    this.nameText = nameText;
    this.alcCodeLayout = alcCodeLayout;
    this.textNomenclatureHead = textNomenclatureHead;
    this.textNomenclature = textNomenclature;
    this.producerText = producerText;
    this.volumeHeadText = volumeHeadText;
    this.volumeText = volumeText;
  }

  public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening.BeerOpeningViewModel viewModel);

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening.BeerOpeningViewModel getViewModel() {
    // Null until the subclass has stored a view model.
    return mViewModel;
  }

  @NonNull
  public static FragmentBeerOpeningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBeerOpeningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only provides layout parameters; with
    // true, the views are added to it.
    return ViewDataBinding.<FragmentBeerOpeningBinding>inflateInternal(inflater, R.layout.fragment_beer_opening, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBeerOpeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBeerOpeningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached until a caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentBeerOpeningBinding>inflateInternal(inflater, R.layout.fragment_beer_opening, null, false, component);
  }

  public static FragmentBeerOpeningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBeerOpeningBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from fragment_beer_opening, because the mapper resolves the
    // binding type from that layout id.
    return (FragmentBeerOpeningBinding)bind(component, view, R.layout.fragment_beer_opening);
  }
}
