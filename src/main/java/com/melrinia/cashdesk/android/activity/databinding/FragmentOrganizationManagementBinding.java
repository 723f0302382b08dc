package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.OrganizationsManagementViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentOrganizationManagementBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  public OrganizationsManagementViewModel mViewModel;

  /**
   * Positional order is add button, list, refresh view. The views are stored without null checks.
   */
  public FragmentOrganizationManagementBinding(Object _bindingComponent, View _root,
      FloatingActionButton addButton, RecyclerView itemsList,
      SwipeRefreshLayout swipeRefresh) {
    // Two observable slots: 0 for the organization list, 1 for the loading flag.
    super(_bindingComponent, _root, 2);
    this.addButton = addButton;
    this.itemsList = itemsList;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Null is accepted. Bound values then fall back to their defaults.
   */
  public abstract void setViewModel(
      @Nullable OrganizationsManagementViewModel viewModel);
}
