/*
 * Keeps final references to the five views of the sales item row and a bindable sales item view
 * model, and builds a binding in one of two ways: by inflating item_layout_sales_item, or by
 * wrapping a view already inflated from it. Each overload without a component argument forwards to
 * its deprecated twin with DataBindingUtil's default component, which is null unless one was
 * registered, and both routes end in ViewDataBinding helpers keyed by the same layout id.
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
 * Binding base for layout item_layout_sales_item; ItemLayoutSalesItemBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemLayoutSalesItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView categoryTextView;

  @NonNull
  public final android.widget.TextView dynamicTextView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout viewRoot;

  @NonNull
  public final android.widget.TextView margeTextView;

  @NonNull
  public final android.widget.TextView salesTextView;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.edo.sales.SalesItemViewModel viewModel;

  protected ItemLayoutSalesItemBinding(Object _bindingComponent, View _root, android.widget.TextView categoryTextView, android.widget.TextView dynamicTextView, androidx.constraintlayout.widget.ConstraintLayout viewRoot, android.widget.TextView margeTextView, android.widget.TextView salesTextView) {
    // Zero is the count of observable local fields the base class tracks for this layout, so no
    // observer slots are reserved.
    super(_bindingComponent, _root, 0);
    this.categoryTextView = categoryTextView;
    this.dynamicTextView = dynamicTextView;
    this.viewRoot = viewRoot;
    this.margeTextView = margeTextView;
    this.salesTextView = salesTextView;
  }

  @NonNull
  public static ItemLayoutSalesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller must add
    // the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutSalesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil with the given component and
    // returns the binding created for it.
    return ViewDataBinding.<ItemLayoutSalesItemBinding>inflateInternal(inflater, R.layout.item_layout_sales_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutSalesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutSalesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's own layout_ attributes get no parent to turn them into layout
    // parameters.
    return ViewDataBinding.<ItemLayoutSalesItemBinding>inflateInternal(inflater, R.layout.item_layout_sales_item, null, false, component);
  }

  public static ItemLayoutSalesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutSalesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_layout_sales_item, since the base bind
    // resolves the binding by that layout id.
    return (ItemLayoutSalesItemBinding)bind(component, view, R.layout.item_layout_sales_item);
  }
}
