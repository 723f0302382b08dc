/*
 * Holds the views of a purchase-invoice list screen (add button, empty-state layout and
 * swipe-refresh container) plus a bindable PurchaseInvoicesViewModel slot that a concrete subclass
 * fills through setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.PurchaseInvoicesViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentPurchaseInvoicesBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  public PurchaseInvoicesViewModel mViewModel;

  /**
   * Parameters arrive in a different order from the field declarations, so callers must follow
   * this signature and not the field list.
   */
  public FragmentPurchaseInvoicesBinding(Object _bindingComponent, View _root,
      FloatingActionButton addButton, ConstraintLayout emptyLayout,
      SwipeRefreshLayout swipeRefreshLayout) {
    // Two observable slots are reserved in the base class for a subclass to register against.
    super(_bindingComponent, _root, 2);
    this.addButton = addButton;
    this.emptyLayout = emptyLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable PurchaseInvoicesViewModel viewModel);
}
