/*
 * Exposes the thirteen views of a route sheet order row and an mItem variable readable through
 * getItem. The views are nine text views, two plain View lines, a ConstraintLayout and an
 * ImageView. inflate builds the row from item_layout_route_sheet_order via inflateInternal, and
 * bind wraps a row that already exists. Component-less overloads use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding base for layout item_layout_route_sheet_order; ItemLayoutRouteSheetOrderBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemLayoutRouteSheetOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addressTextView;

  @NonNull
  public final android.widget.TextView addressTitleTextView;

  /**
   * A plain View rather than a TextView, matching lineBeforeView below.
   */
  @NonNull
  public final android.view.View lineAfterView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout orderLayout;

  @NonNull
  public final android.widget.TextView clientNameTextView;

  @NonNull
  public final android.widget.TextView clientNameTitleTextView;

  @NonNull
  public final android.widget.TextView commentTextView;

  @NonNull
  public final android.widget.TextView commentTitleTextView;

  @NonNull
  public final android.widget.TextView deliveryDateTextView;

  @NonNull
  public final android.widget.TextView orderNumberTextView;

  /**
   * An ImageView, while the similarly named statusViewMoney below is a TextView.
   */
  @NonNull
  public final android.widget.ImageView statusView;

  @NonNull
  public final android.widget.TextView statusViewMoney;

  @NonNull
  public final android.view.View lineBeforeView;

  /**
   * Typed as the RouteSheetItemModel from routesheets.items, which is not the routesheets.list
   * class used by ItemLayoutRouteSheetBinding. A subclass sets it and notifies, and getItem reads
   * it.
   */
  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.routesheets.items.RouteSheetItemModel mItem;

  protected ItemLayoutRouteSheetOrderBinding(Object _bindingComponent, View _root, android.widget.TextView addressTextView, android.widget.TextView addressTitleTextView, android.view.View lineAfterView, androidx.constraintlayout.widget.ConstraintLayout orderLayout, android.widget.TextView clientNameTextView, android.widget.TextView clientNameTitleTextView, android.widget.TextView commentTextView, android.widget.TextView commentTitleTextView, android.widget.TextView deliveryDateTextView, android.widget.TextView orderNumberTextView, android.widget.ImageView statusView, android.widget.TextView statusViewMoney, android.view.View lineBeforeView) {
    // The thirteen arguments are positional and several share the TextView or View type, so an
    // order slip compiles yet wires the wrong view. The 0 is the observable local field count.
    super(_bindingComponent, _root, 0);
    this.addressTextView = addressTextView;
    this.addressTitleTextView = addressTitleTextView;
    this.lineAfterView = lineAfterView;
    this.orderLayout = orderLayout;
    this.clientNameTextView = clientNameTextView;
    this.clientNameTitleTextView = clientNameTitleTextView;
    this.commentTextView = commentTextView;
    this.commentTitleTextView = commentTitleTextView;
    this.deliveryDateTextView = deliveryDateTextView;
    this.orderNumberTextView = orderNumberTextView;
    this.statusView = statusView;
    this.statusViewMoney = statusViewMoney;
    this.lineBeforeView = lineBeforeView;
  }

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.routesheets.items.RouteSheetItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLayoutRouteSheetOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a parent gives the row correct layout params without attaching it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutRouteSheetOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutRouteSheetOrderBinding>inflateInternal(inflater, R.layout.item_layout_route_sheet_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutRouteSheetOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutRouteSheetOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the layout_* attributes on the root element are not applied and the row is
    // returned detached.
    return ViewDataBinding.<ItemLayoutRouteSheetOrderBinding>inflateInternal(inflater, R.layout.item_layout_route_sheet_order, null, false, component);
  }

  public static ItemLayoutRouteSheetOrderBinding bind(@NonNull View view) {
    // view must come from item_layout_route_sheet_order, because the overload below casts the
    // lookup result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutRouteSheetOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayoutRouteSheetOrderBinding)bind(component, view, R.layout.item_layout_route_sheet_order);
  }
}
