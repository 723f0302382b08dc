/*
 * Gives typed access to the views of the fragment_opened_beer_keg layout and to one
 * OpenedBeerKegViewModel variable. Callers get an instance in one of two ways: from the static
 * inflate methods, which build the layout from its resource, or from bind, which wraps a view
 * already inflated from it. Both routes go through ViewDataBinding, which creates the implementing
 * subclass. That subclass passes the views to the protected constructor and implements
 * setViewModel, while getViewModel only reads the protected field.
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
 * Binding base for layout fragment_opened_beer_keg; FragmentOpenedBeerKegBindingImpl fills in the views and binds the variables.
 */
public abstract class FragmentOpenedBeerKegBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button tareButton;

  @NonNull
  public final android.widget.Button refreshButton;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView expirationDateView;

  @NonNull
  public final android.widget.TextView tapNameView;

  @NonNull
  public final android.widget.TextView textViewNomenclatureTitle;

  @NonNull
  public final android.widget.TextView markView;

  @NonNull
  public final android.widget.TextView volumeView;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg.OpenedBeerKegViewModel mViewModel;

  protected FragmentOpenedBeerKegBinding(Object _bindingComponent, View _root, android.widget.Button tareButton, android.widget.Button refreshButton, android.widget.ProgressBar progressBar, android.widget.TextView expirationDateView, android.widget.TextView tapNameView, android.widget.TextView textViewNomenclatureTitle, android.widget.TextView markView, android.widget.TextView volumeView) {
    // The last argument sizes ViewDataBinding's table of listener slots for observable values;
    // with 1 here, the subclass can register an observer only under id 0.
    super(_bindingComponent, _root, 1);
    this.tareButton = tareButton;
    this.refreshButton = refreshButton;
    this.progressBar = progressBar;
    this.expirationDateView = expirationDateView;
    this.tapNameView = tapNameView;
    this.textViewNomenclatureTitle = textViewNomenclatureTitle;
    this.markView = markView;
    this.volumeView = volumeView;
  }

  /**
   * Null is accepted; how the new model reaches the views is decided by the implementing subclass.
   */
  public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg.OpenedBeerKegViewModel viewModel);

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg.OpenedBeerKegViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default DataBindingComponent, which stays null until the application sets
   * one through DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentOpenedBeerKegBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, a non-null root only
   * supplies layout parameters for the new root view.
   */
  @NonNull
  @Deprecated
  public static FragmentOpenedBeerKegBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenedBeerKegBinding>inflateInternal(inflater, R.layout.fragment_opened_beer_keg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpenedBeerKegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is detached and the
   * caller must add it to a container itself.
   */
  @NonNull
  @Deprecated
  public static FragmentOpenedBeerKegBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenedBeerKegBinding>inflateInternal(inflater, R.layout.fragment_opened_beer_keg, null, false, component);
  }

  public static FragmentOpenedBeerKegBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view instead of inflating; the view must be the root of a
   * fragment_opened_beer_keg inflation, since the result is cast to this type.
   */
  @Deprecated
  public static FragmentOpenedBeerKegBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOpenedBeerKegBinding)bind(component, view, R.layout.fragment_opened_beer_keg);
  }
}
