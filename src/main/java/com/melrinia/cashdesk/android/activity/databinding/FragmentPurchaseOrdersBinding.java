/*
 * Gives a purchase-order list screen typed access to its add button, content layout and refresh
 * layout, plus a bindable PurchaseOrdersViewModel set by a concrete subclass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.PurchaseOrdersViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentPurchaseOrdersBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  public PurchaseOrdersViewModel mViewModel;

  /**
   * Takes the root first and the binding component last, and lists the views in a different order
   * from the fields. The three view parameters differ in type, so misordering them fails to
   * compile.
   */
  public FragmentPurchaseOrdersBinding(View _root, ConstraintLayout contentLayout,
      SwipeRefreshLayout refreshLayout, FloatingActionButton addButton, Object _bindingComponent) {
    super(_bindingComponent, _root, 2);
    this.addButton = addButton;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable PurchaseOrdersViewModel viewModel);
}
