/*
 * Holds the LinearLayout, RecyclerView and SwipeRefreshLayout of a fragment layout, plus a
 * bindable OnlineOrdersRetailViewModel. A concrete subclass stores the view model through
 * setViewModel, and getViewModel returns that stored value. The constructor reserves two
 * observable local-field slots for the subclass. This class has no static factories.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.OnlineOrdersRetailViewModel;

public abstract class FragmentOnlineOrdersRetailBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  public OnlineOrdersRetailViewModel mViewModel;

  public FragmentOnlineOrdersRetailBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, RecyclerView itemsList,
      SwipeRefreshLayout swipeRefresh) {
    // The value 2 reserves observable local-field slots 0 and 1 for the subclass.
    super(_bindingComponent, _root, 2);
    this.rootLayout = rootLayout;
    this.itemsList = itemsList;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * The implementation stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable OnlineOrdersRetailViewModel viewModel);

  @Nullable
  public OnlineOrdersRetailViewModel getViewModel() {
    // This returns null before any setViewModel call.
    return mViewModel;
  }
}
