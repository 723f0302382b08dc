/*
 * Holds typed references to the views of the fragment_supply_box layout, together with the
 * SupplyBoxViewModel that the layout's expressions read. The views are a floating action menu with
 * two buttons, a list, an empty-state layout, title and barcode label/value pairs, and a shadow
 * view. An instance comes from one of the static inflate overloads, or from bind on a view that is
 * already inflated. Every path ends in ViewDataBinding, which builds the concrete subclass. The
 * view model reaches the layout through the abstract setViewModel, and getViewModel returns
 * whatever ends up in mViewModel.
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
 * Binding base for layout fragment_supply_box; FragmentSupplyBoxBindingImpl fills in the views and binds the variables.
 */
public abstract class FragmentSupplyBoxBinding extends ViewDataBinding {
  @NonNull
  public final com.getbase.floatingactionbutton.FloatingActionButton fabAddItems;

  @NonNull
  public final com.getbase.floatingactionbutton.FloatingActionsMenu fabMenu;

  @NonNull
  public final com.getbase.floatingactionbutton.FloatingActionButton fabScanItems;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutEmpty;

  @NonNull
  public final android.widget.TextView labelTitle;

  @NonNull
  public final android.widget.TextView textTitle;

  @NonNull
  public final android.widget.TextView labelBarcode;

  @NonNull
  public final android.widget.TextView textBarcode;

  @NonNull
  public final android.view.View viewFabShadow;

  /**
   * Layout variable that the binding expressions read. It is null until a subclass stores a value,
   * so any expression evaluated before that sees a null view model.
   */
  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.SupplyBoxViewModel mViewModel;

  protected FragmentSupplyBoxBinding(Object _bindingComponent, View _root, com.getbase.floatingactionbutton.FloatingActionButton fabAddItems, com.getbase.floatingactionbutton.FloatingActionsMenu fabMenu, com.getbase.floatingactionbutton.FloatingActionButton fabScanItems, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.constraintlayout.widget.ConstraintLayout layoutEmpty, android.widget.TextView labelTitle, android.widget.TextView textTitle, android.widget.TextView labelBarcode, android.widget.TextView textBarcode, android.view.View viewFabShadow) {
    // The 2 sizes the base class's table of observed values: the layout's expressions can keep
    // change listeners on up to two observable values.
    super(_bindingComponent, _root, 2);
    this.fabAddItems = fabAddItems;
    this.fabMenu = fabMenu;
    this.fabScanItems = fabScanItems;
    this.recyclerView = recyclerView;
    this.layoutEmpty = layoutEmpty;
    this.labelTitle = labelTitle;
    this.textTitle = textTitle;
    this.labelBarcode = labelBarcode;
    this.textBarcode = textBarcode;
    this.viewFabShadow = viewFabShadow;
  }

  /**
   * The concrete subclass implements this and is expected to keep the value in mViewModel, which
   * is what getViewModel returns.
   */
  public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.SupplyBoxViewModel viewModel);

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.SupplyBoxViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSupplyBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupplyBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSupplyBoxBinding>inflateInternal(inflater, R.layout.fragment_supply_box, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupplyBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupplyBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSupplyBoxBinding>inflateInternal(inflater, R.layout.fragment_supply_box, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_supply_box instead of inflating a new one.
   */
  public static FragmentSupplyBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupplyBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a binding typed only by the layout id, so the cast narrows it to this
    // class.
    return (FragmentSupplyBoxBinding)bind(component, view, R.layout.fragment_supply_box);
  }
}
