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
  public final android.widget.ProgressBar layoutEmpty;

  @NonNull
  public final android.widget.TextView progressBar;

  @NonNull
  public final android.widget.TextView recyclerView;

  @NonNull
  public final android.widget.TextView labelTitle;

  @NonNull
  public final android.widget.TextView textTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout labelComment;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView textComment;

  @NonNull
  public final com.getbase.floatingactionbutton.FloatingActionButton fabAddBox;

  @NonNull
  public final com.getbase.floatingactionbutton.FloatingActionButton fabAddPallet;

  @NonNull
  public final com.getbase.floatingactionbutton.FloatingActionsMenu fabMenu;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentViewModel mViewModel;

  protected FragmentSupplyDocumentBinding(View _root, android.view.View viewFabShadow, android.widget.Button buttonAccept, android.widget.Button buttonSend, android.widget.ProgressBar layoutEmpty, android.widget.TextView progressBar, android.widget.TextView recyclerView, android.widget.TextView labelTitle, android.widget.TextView textTitle, androidx.constraintlayout.widget.ConstraintLayout labelComment, androidx.recyclerview.widget.RecyclerView textComment, com.getbase.floatingactionbutton.FloatingActionButton fabAddBox, com.getbase.floatingactionbutton.FloatingActionButton fabAddPallet, com.getbase.floatingactionbutton.FloatingActionsMenu fabMenu, Object _bindingComponent) {
    super(_bindingComponent, _root, 2);
    this.viewFabShadow = viewFabShadow;
    this.buttonAccept = buttonAccept;
    this.buttonSend = buttonSend;
    this.layoutEmpty = layoutEmpty;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.labelTitle = labelTitle;
    this.textTitle = textTitle;
    this.labelComment = labelComment;
    this.textComment = textComment;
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

  public static FragmentSupplyDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupplyDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSupplyDocumentBinding)bind(component, view, R.layout.fragment_supply_document);
  }
}
