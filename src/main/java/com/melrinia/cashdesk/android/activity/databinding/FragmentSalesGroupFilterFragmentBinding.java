/*
 * Holds the views of the sales group filter screen that code needs to reach: the add button, the
 * empty-state layout, the main layout and the progress bar. A subclass hands these in through the
 * constructor. It also keeps the bindable view model that the layout's expressions read.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.sales_group_filter.SalesGroupFilterViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentSalesGroupFilterFragmentBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  static {
    DEFAULT_ID = 0;
  }

  public FragmentSalesGroupFilterFragmentBinding(Object _bindingComponent, View _root,
      FloatingActionButton addButton, ConstraintLayout layoutEmpty,
      LinearLayout mainLayout, ProgressBar progressBar) {
    // The third argument reserves one local observable slot; the subclass puts the view model's
    // loading flag in slot 0 so that changes to it trigger a rebind.
    super(_bindingComponent, _root, 1);
    this.addButton = addButton;
    this.layoutEmpty = layoutEmpty;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
  }

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stays null until setViewModel is called; the bindings then treat the screen as not loading.
   */
  @Bindable
  public SalesGroupFilterViewModel mViewModel;

  /**
   * Implementations store the model, mark it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable SalesGroupFilterViewModel viewModel);
}
