/*
 * Base data binding for a test result row: it exposes an icon, a progress bar, code, name and
 * result text views and a constraint layout from item_retail_simplified_display_of_test_results.
 * It declares no bound variable field, yet reserves two observable local fields for its subclass.
 * Bindings are made by inflating that layout or by wrapping a view already inflated from it, and
 * the overloads without a component forward DataBindingUtil's default component to the deprecated
 * ones.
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
 * Binding base for layout item_retail_simplified_display_of_test_results; ItemRetailSimplifiedDisplayOfTestResultsBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemRetailSimplifiedDisplayOfTestResultsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView codeText;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView resultText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout localModuleLayout;

  /**
   * Takes the root first and the binding component last, unlike the item bindings above, but still
   * passes the component first to the base constructor.
   */
  protected ItemRetailSimplifiedDisplayOfTestResultsBinding(View _root, android.widget.ImageView icon, android.widget.ProgressBar progressBar, android.widget.TextView codeText, android.widget.TextView nameText, android.widget.TextView resultText, androidx.constraintlayout.widget.ConstraintLayout localModuleLayout, Object _bindingComponent) {
    // Two is the number of observable local fields the base class tracks, so two observer slots
    // are reserved for the generated subclass to register.
    super(_bindingComponent, _root, 2);
    this.icon = icon;
    this.progressBar = progressBar;
    this.codeText = codeText;
    this.nameText = nameText;
    this.resultText = resultText;
    this.localModuleLayout = localModuleLayout;
  }

  @NonNull
  public static ItemRetailSimplifiedDisplayOfTestResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot true the inflated row is added to
    // root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRetailSimplifiedDisplayOfTestResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding already
    // typed as this class.
    return ViewDataBinding.<ItemRetailSimplifiedDisplayOfTestResultsBinding>inflateInternal(inflater, R.layout.item_retail_simplified_display_of_test_results, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRetailSimplifiedDisplayOfTestResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRetailSimplifiedDisplayOfTestResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the row is returned detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<ItemRetailSimplifiedDisplayOfTestResultsBinding>inflateInternal(inflater, R.layout.item_retail_simplified_display_of_test_results, null, false, component);
  }

  public static ItemRetailSimplifiedDisplayOfTestResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRetailSimplifiedDisplayOfTestResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from
    // item_retail_simplified_display_of_test_results, the layout id passed to the base bind.
    return (ItemRetailSimplifiedDisplayOfTestResultsBinding)bind(component, view, R.layout.item_retail_simplified_display_of_test_results);
  }
}
