/*
 * Declares the Edo purchase orders screen's views listed in the class comment, with the bound
 * EdoPurchaseOrdersViewModel, and offers one inflate factory. The abstract setViewModel sets the
 * view model. The view fields are final, so they are assigned once in the constructor and never
 * change.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import com.melrinia.cashdesk.android.activity.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrdersViewModel;

/**
 * Views of the Edo purchase orders screen: the order date, supplier and status column buttons with
 * their sort arrows, the orders list, a loading bar, a message and the content sections.
 */
public abstract class FragmentEdoPurchaseOrdersBinding extends ViewDataBinding {
  public static final int RESERVED;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout orderDateColumnButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View shadow;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView sortingArrowFilter;

  @NonNull
  public final ConstraintLayout supplierColumnButton;

  @NonNull
  public final ImageView sortingArrow;

  @NonNull
  public final ConstraintLayout statusColumnButton;

  @NonNull
  public final ConstraintLayout sortLayout;

  @NonNull
  public final TextView messageTextView;

  @Bindable
  public EdoPurchaseOrdersViewModel mViewModel;

  static {
    RESERVED = 0;
  }

  public FragmentEdoPurchaseOrdersBinding(Object _bindingComponent, View _root,
      ImageView imageView, ConstraintLayout orderDateColumnButton,
      ProgressBar progressBar, RecyclerView recyclerView, View shadow, ConstraintLayout contentLayout,
      ImageView sortingArrowFilter, ConstraintLayout supplierColumnButton, ImageView sortingArrow,
      ConstraintLayout statusColumnButton, ConstraintLayout sortLayout, TextView messageTextView) {
    // Reserves three observable slots for the subclass. The views are assigned in
    // constructor-parameter order, which differs from the field declarations, so callers must
    // follow the parameter list.
    super(_bindingComponent, _root, 3);
    this.imageView = imageView;
    this.orderDateColumnButton = orderDateColumnButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.shadow = shadow;
    this.contentLayout = contentLayout;
    this.sortingArrowFilter = sortingArrowFilter;
    this.supplierColumnButton = supplierColumnButton;
    this.sortingArrow = sortingArrow;
    this.statusColumnButton = statusColumnButton;
    this.sortLayout = sortLayout;
    this.messageTextView = messageTextView;
  }

  public abstract void setViewModel(@Nullable EdoPurchaseOrdersViewModel viewModel);

    @NonNull
    public static FragmentEdoPurchaseOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // DataBindingUtil.inflate infers its return type from this method's, so the
        // fragment_edo_purchase_orders layout must map to this binding class. With attachToRoot
        // true, the inflated view is added to root; with false, root only supplies layout
        // parameters and the caller adds the view.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_edo_purchase_orders, root, attachToRoot);
    }
}
