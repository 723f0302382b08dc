/*
 * Declares the binding for the route sheet layout. It holds no view fields, only a route sheet
 * view model slot that the abstract setter fills.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.routesheets.items.RouteSheetViewModel;

public abstract class FragmentRouteSheetBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public RouteSheetViewModel mRouteSheetViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentRouteSheetBinding(Object _bindingComponent, View _root) {
    // Passes just the root and reserves one observed-field slot for the subclass.
    super(_bindingComponent, _root, 1);
  }

  public abstract void setRouteSheetViewModel(@Nullable RouteSheetViewModel routeSheetViewModel);
}
