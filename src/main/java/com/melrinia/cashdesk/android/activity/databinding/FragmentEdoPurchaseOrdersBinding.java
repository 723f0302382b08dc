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
 * Views of the Edo purchase orders screen: the orders list, a loading bar, an empty state with its
 * icon, and header, footer, summary and content sections.
 */
public abstract class FragmentEdoPurchaseOrdersBinding extends ViewDataBinding {
  public static final int RESERVED;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  public EdoPurchaseOrdersViewModel mViewModel;

  static {
    RESERVED = 0;
  }

  /**
   * Arguments are matched by position, not by name, so a subclass must pass the twelve views in
   * exactly this order.
   */
  public FragmentEdoPurchaseOrdersBinding(Object _bindingComponent, View _root,
      ImageView emptyIcon, ConstraintLayout emptyLayout,
      ProgressBar loadingBar, RecyclerView ordersList, View divider, ConstraintLayout footerLayout,
      ImageView footerIcon, ConstraintLayout headerLayout, ImageView headerIcon,
      ConstraintLayout contentLayout, ConstraintLayout summaryLayout, TextView titleText) {
    // Three observable slots are reserved for the subclass to track view model fields.
    super(_bindingComponent, _root, 3);
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.loadingBar = loadingBar;
    this.ordersList = ordersList;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.footerIcon = footerIcon;
    this.headerLayout = headerLayout;
    this.headerIcon = headerIcon;
    this.contentLayout = contentLayout;
    this.summaryLayout = summaryLayout;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable EdoPurchaseOrdersViewModel viewModel);

    @NonNull
    public static FragmentEdoPurchaseOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_edo_purchase_orders, root, attachToRoot);
    }
}
