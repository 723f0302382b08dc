/*
 * Exposes the views of layout fragment_displacement_document (buttons, text fields, a list, a
 * progress bar and a floating action menu) and holds the DisplacementDocumentViewModel read by the
 * layout's expressions. Instances come from the static inflate or bind methods, which use
 * ViewDataBinding with R.layout.fragment_displacement_document. The concrete subclass then calls
 * the protected constructor with every view. That constructor takes the root first and the binding
 * component last, then forwards them to super in the usual component-first order.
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
 * Binding base for layout fragment_displacement_document; FragmentDisplacementDocumentBindingImpl fills in the views and binds the variables.
 */
public abstract class FragmentDisplacementDocumentBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View viewFabShadow;

  @NonNull
  public final android.widget.Button acceptButton;

  @NonNull
  public final android.widget.Button sendButton;

  /**
   * Held as a ProgressBar, so it is controlled through visibility or progress calls and does not
   * contain child views.
   */
  @NonNull
  public final android.widget.ProgressBar emptyLayout;

  @NonNull
  public final android.widget.TextView statusView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView documentNumberInput;

  @NonNull
  public final android.widget.TextView subtitleText;

  /**
   * A RecyclerView draws items only once it has an adapter and a layout manager; this class sets
   * neither.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView documentDateInput;

  @NonNull
  public final com.getbase.floatingactionbutton.FloatingActionButton fabAddItems;

  @NonNull
  public final com.getbase.floatingactionbutton.FloatingActionButton fabScanItems;

  /**
   * The floating action menu from the same library as fabAddItems and fabScanItems; opening and
   * closing it goes through this reference.
   */
  @NonNull
  public final com.getbase.floatingactionbutton.FloatingActionsMenu fabMenu;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel mViewModel;

  /**
   * Argument order differs from the other binding bases in this package: _root comes first and
   * _bindingComponent last. A subclass must pass its arguments in exactly this order.
   */
  protected FragmentDisplacementDocumentBinding(View _root, android.view.View viewFabShadow, android.widget.Button acceptButton, android.widget.Button sendButton, android.widget.ProgressBar emptyLayout, android.widget.TextView statusView, android.widget.TextView titleText, android.widget.TextView documentNumberInput, android.widget.TextView subtitleText, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView documentDateInput, com.getbase.floatingactionbutton.FloatingActionButton fabAddItems, com.getbase.floatingactionbutton.FloatingActionButton fabScanItems, com.getbase.floatingactionbutton.FloatingActionsMenu fabMenu, Object _bindingComponent) {
    // Reorders for super, which expects the component first; the count 2 reserves listener slots 0
    // and 1 for observable values.
    super(_bindingComponent, _root, 2);
    this.viewFabShadow = viewFabShadow;
    this.acceptButton = acceptButton;
    this.sendButton = sendButton;
    this.emptyLayout = emptyLayout;
    this.statusView = statusView;
    this.titleText = titleText;
    this.documentNumberInput = documentNumberInput;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.documentDateInput = documentDateInput;
    this.fabAddItems = fabAddItems;
    this.fabScanItems = fabScanItems;
    this.fabMenu = fabMenu;
  }

  /**
   * Implemented by the subclass, which writes the value that getViewModel returns.
   */
  public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel viewModel);

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDisplacementDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDisplacementDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, attachToRoot false only borrows layout parameters; true also adds the
    // views to root.
    return ViewDataBinding.<FragmentDisplacementDocumentBinding>inflateInternal(inflater, R.layout.fragment_displacement_document, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDisplacementDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDisplacementDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent; the caller attaches the returned root view.
    return ViewDataBinding.<FragmentDisplacementDocumentBinding>inflateInternal(inflater, R.layout.fragment_displacement_document, null, false, component);
  }

  public static FragmentDisplacementDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDisplacementDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_displacement_document, because the mapper
    // resolves the type from that layout id.
    return (FragmentDisplacementDocumentBinding)bind(component, view, R.layout.fragment_displacement_document);
  }
}
