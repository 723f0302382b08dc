/*
 * Gives typed access to the views of the fragment_supply_document layout, together with the
 * SupplyDocumentViewModel that its expressions read. The views are accept and send buttons, a
 * progress bar, title and comment text pairs, an empty-state layout, a list, and a floating menu
 * with box and pallet buttons. Instances are created only through the static inflate and bind
 * overloads, all of which hand the layout id to ViewDataBinding. ViewDataBinding then produces the
 * concrete subclass and passes the views in through the protected constructor. The view fields are
 * final and set once in that constructor, so they keep pointing at the same views for the
 * binding's lifetime.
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
 * Binding base for layout fragment_supply_document; FragmentSupplyDocumentBindingImpl fills in the views and binds the variables.
 */
public abstract class FragmentSupplyDocumentBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View viewFabShadow;

  @NonNull
  public final android.widget.Button buttonAccept;

  @NonNull
  public final android.widget.Button buttonSend;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView labelTitle;

  @NonNull
  public final android.widget.TextView textTitle;

  @NonNull
  public final android.widget.TextView labelComment;

  @NonNull
  public final android.widget.TextView textComment;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutEmpty;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.getbase.floatingactionbutton.FloatingActionButton fabAddBox;

  @NonNull
  public final com.getbase.floatingactionbutton.FloatingActionButton fabAddPallet;

  @NonNull
  public final com.getbase.floatingactionbutton.FloatingActionsMenu fabMenu;

  /**
   * View model read by the layout's expressions. It is protected so the concrete binding can store
   * it, and it is null until that happens.
   */
  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentViewModel mViewModel;

  protected FragmentSupplyDocumentBinding(View _root, android.view.View viewFabShadow, android.widget.Button buttonAccept, android.widget.Button buttonSend, android.widget.ProgressBar progressBar, android.widget.TextView labelTitle, android.widget.TextView textTitle, android.widget.TextView labelComment, android.widget.TextView textComment, androidx.constraintlayout.widget.ConstraintLayout layoutEmpty, androidx.recyclerview.widget.RecyclerView recyclerView, com.getbase.floatingactionbutton.FloatingActionButton fabAddBox, com.getbase.floatingactionbutton.FloatingActionButton fabAddPallet, com.getbase.floatingactionbutton.FloatingActionsMenu fabMenu, Object _bindingComponent) {
    // The base constructor gets the binding component first and the root view second, whatever
    // order this constructor declares them in. The 2 lets the layout keep change listeners on up
    // to two observable values.
    super(_bindingComponent, _root, 2);
    this.viewFabShadow = viewFabShadow;
    this.buttonAccept = buttonAccept;
    this.buttonSend = buttonSend;
    this.progressBar = progressBar;
    this.labelTitle = labelTitle;
    this.textTitle = textTitle;
    this.labelComment = labelComment;
    this.textComment = textComment;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.fabAddBox = fabAddBox;
    this.fabAddPallet = fabAddPallet;
    this.fabMenu = fabMenu;
  }

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSupplyDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupplyDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSupplyDocumentBinding>inflateInternal(inflater, R.layout.fragment_supply_document, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupplyDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupplyDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSupplyDocumentBinding>inflateInternal(inflater, R.layout.fragment_supply_document, null, false, component);
  }

  /**
   * Builds a binding for a view hierarchy already inflated from fragment_supply_document.
   */
  public static FragmentSupplyDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupplyDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic binding returned by the base class to this layout's type.
    return (FragmentSupplyDocumentBinding)bind(component, view, R.layout.fragment_supply_document);
  }
}
