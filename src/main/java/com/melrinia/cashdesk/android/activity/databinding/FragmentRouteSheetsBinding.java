/*
 * Declares the binding for the route sheets list layout. It holds a floating actions menu with two
 * action buttons, the root constraint layout, a swipe refresh container and an empty-state view,
 * plus a route sheets view model slot. A concrete subclass fills the view model slot through the
 * abstract setter.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.RouteSheetsViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public abstract class FragmentRouteSheetsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public RouteSheetsViewModel mRouteSheetsViewModel;

  @NonNull
  public final FloatingActionsMenu actionsMenu;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FloatingActionButton secondActionButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Typed only as View, so callers need a cast for anything beyond what View offers.
   */
  @NonNull
  public final View emptyView;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentRouteSheetsBinding(Object _bindingComponent, View _root,
      FloatingActionsMenu actionsMenu, FloatingActionButton addButton,
      ConstraintLayout rootLayout, FloatingActionButton secondActionButton,
      SwipeRefreshLayout swipeRefresh, View emptyView) {
    // Reserves two observed-field slots in the base binding for the subclass to register into.
    super(_bindingComponent, _root, 2);
    this.actionsMenu = actionsMenu;
    this.addButton = addButton;
    this.rootLayout = rootLayout;
    this.secondActionButton = secondActionButton;
    this.swipeRefresh = swipeRefresh;
    this.emptyView = emptyView;
  }

  /**
   * Implemented by the concrete binding, which is expected to store the model and queue a rebind.
   */
  public abstract void setRouteSheetsViewModel(@Nullable RouteSheetsViewModel routeSheetsViewModel);
}
