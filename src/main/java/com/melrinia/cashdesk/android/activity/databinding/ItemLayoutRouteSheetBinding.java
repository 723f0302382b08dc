/*
 * Holds the views of a route sheet list row and its RouteSheetItemModel from the routesheets.list
 * package. The views are twelve text views for courier, delivery times, priority, document date
 * and number, status, user, trade object and a delete control. Rows are built by inflate, which
 * calls inflateInternal with item_layout_route_sheet, or adopted by bind, and the default binding
 * component is substituted when none is given.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;

/**
 * Binding base for layout item_layout_route_sheet; ItemLayoutRouteSheetBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemLayoutRouteSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView courierUserNameTextView;

  @NonNull
  public final android.widget.TextView courierTitleTextView;

  @NonNull
  public final android.widget.TextView firstDeliveryTimeTextView;

  @NonNull
  public final android.widget.TextView lastDeliveryTimeTextView;

  @NonNull
  public final android.widget.TextView priorityTextView;

  @NonNull
  public final android.widget.TextView documentDateTextView;

  @NonNull
  public final android.widget.TextView documentNumberTextView;

  @NonNull
  public final android.widget.TextView statusTextView;

  /**
   * Typed TextView despite the Button suffix, so only TextView members are available without a
   * cast.
   */
  @NonNull
  public final android.widget.TextView userNameButton;

  @NonNull
  public final android.widget.TextView tradeObjectTextView;

  @NonNull
  public final android.widget.TextView tradeObjectTitleTextView;

  /**
   * Also a TextView, not a Button, as the declared type shows.
   */
  @NonNull
  public final android.widget.TextView deleteButton;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.RouteSheetItemModel model;

  protected ItemLayoutRouteSheetBinding(Object _bindingComponent, View _root, android.widget.TextView courierUserNameTextView, android.widget.TextView courierTitleTextView, android.widget.TextView firstDeliveryTimeTextView, android.widget.TextView lastDeliveryTimeTextView, android.widget.TextView priorityTextView, android.widget.TextView documentDateTextView, android.widget.TextView documentNumberTextView, android.widget.TextView statusTextView, android.widget.TextView userNameButton, android.widget.TextView tradeObjectTextView, android.widget.TextView tradeObjectTitleTextView, android.widget.TextView deleteButton) {
    // All twelve view arguments are TextViews passed by position, so a reordered argument compiles
    // but binds the wrong view. The 0 means no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.courierUserNameTextView = courierUserNameTextView;
    this.courierTitleTextView = courierTitleTextView;
    this.firstDeliveryTimeTextView = firstDeliveryTimeTextView;
    this.lastDeliveryTimeTextView = lastDeliveryTimeTextView;
    this.priorityTextView = priorityTextView;
    this.documentDateTextView = documentDateTextView;
    this.documentNumberTextView = documentNumberTextView;
    this.statusTextView = statusTextView;
    this.userNameButton = userNameButton;
    this.tradeObjectTextView = tradeObjectTextView;
    this.tradeObjectTitleTextView = tradeObjectTitleTextView;
    this.deleteButton = deleteButton;
  }

  @NonNull
  public static ItemLayoutRouteSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, attachToRoot false keeps the row detached but sizes it by the parent's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutRouteSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutRouteSheetBinding>inflateInternal(inflater, R.layout.item_layout_route_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutRouteSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutRouteSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Unparented inflation, so the layout_* attributes on the root element are not applied.
    return ViewDataBinding.<ItemLayoutRouteSheetBinding>inflateInternal(inflater, R.layout.item_layout_route_sheet, null, false, component);
  }

  public static ItemLayoutRouteSheetBinding bind(@NonNull View view) {
    // The overload below casts to this type, so view must have been inflated from
    // item_layout_route_sheet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutRouteSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayoutRouteSheetBinding)bind(component, view, R.layout.item_layout_route_sheet);
  }
}
