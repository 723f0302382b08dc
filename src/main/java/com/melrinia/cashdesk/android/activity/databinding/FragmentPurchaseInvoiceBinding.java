/*
 * Declares the views of a purchase-invoice screen and a bindable PurchaseInvoiceViewModel slot on
 * top of ViewDataBinding, leaving setViewModel to a concrete subclass. The constructor only stores
 * each view it is handed, so every field is exactly the object passed in that position.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public abstract class FragmentPurchaseInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final View emptyView;

  @NonNull
  public final FloatingActionButton createFab;

  @NonNull
  public final FloatingActionsMenu actionsMenu;

  @NonNull
  public final FloatingActionButton secondaryFab;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView totalText;

  /**
   * Only declared here; this class never assigns it.
   */
  @Bindable
  public PurchaseInvoiceViewModel mViewModel;

  /**
   * This constructor takes the root first and the binding component last. createFab and
   * secondaryFab are adjacent parameters of the same type, as are messageText and totalText, so
   * swapping either pair compiles but stores the wrong view.
   */
  public FragmentPurchaseInvoiceBinding(View _root, View emptyView, Button actionButton,
      ProgressBar progressBar, TextView messageText, TextView totalText,
      ConstraintLayout contentLayout, RecyclerView recyclerView, FloatingActionButton createFab,
      FloatingActionButton secondaryFab, FloatingActionsMenu actionsMenu,
      Object _bindingComponent) {
    // The 2 tells ViewDataBinding how many observable slots to reserve, and any registration id a
    // subclass uses must stay below it.
    super(_bindingComponent, _root, 2);
    this.actionButton = actionButton;
    this.emptyView = emptyView;
    this.createFab = createFab;
    this.actionsMenu = actionsMenu;
    this.secondaryFab = secondaryFab;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.messageText = messageText;
    this.totalText = totalText;
  }

  public abstract void setViewModel(@Nullable PurchaseInvoiceViewModel viewModel);
}
