/*
 * Binds a purchase-order detail screen to a bindable PurchaseOrderViewModel that a concrete
 * subclass sets through setViewModel. The screen has three buttons, a content layout, a progress
 * bar, a list and two text views. The constructor stores each view as given and does nothing else.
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

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderViewModel;

public abstract class FragmentPurchaseOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public PurchaseOrderViewModel mViewModel;

  /**
   * primaryButton, secondaryButton and tertiaryButton are consecutive Button parameters, and
   * titleText and subtitleText are consecutive TextViews. A reordered call therefore compiles yet
   * wires buttons or labels to the wrong fields.
   */
  public FragmentPurchaseOrderBinding(Object _bindingComponent, View _root,
      Button primaryButton, Button secondaryButton, Button tertiaryButton,
      ConstraintLayout contentLayout, ProgressBar progressBar, RecyclerView recyclerView,
      TextView titleText, TextView subtitleText) {
    // Three observable slots are reserved here, one more than the list bindings beside it.
    super(_bindingComponent, _root, 3);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable PurchaseOrderViewModel viewModel);
}
