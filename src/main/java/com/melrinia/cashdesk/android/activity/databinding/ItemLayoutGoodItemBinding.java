/*
 * Gives typed access to the eight views of item_layout_good_item and to the
 * GoodSearchItemViewModel bound to it. Instances are produced by the inflate overloads, which
 * resolve to ViewDataBinding.inflateInternal with this layout's id, or by bind on an existing view
 * of that layout. Two bindable fields share the same model type, and the getter exposes only
 * mModel.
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
 * Binding base for layout item_layout_good_item; ItemLayoutGoodItemBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemLayoutGoodItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView pictureView;

  @NonNull
  public final android.widget.TextView nameView;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView focusedView;

  @NonNull
  public final android.widget.TextView priceView;

  @NonNull
  public final android.widget.TextView quantityView;

  @NonNull
  public final android.widget.ImageView quantityMenuView;

  @NonNull
  public final android.widget.TextView remainsView;

  @NonNull
  public final android.widget.TextView kpiView;

  /**
   * getModel reads this field. The model field below is separate, and no method shown here returns
   * it.
   */
  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.GoodSearchItemViewModel mModel;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.GoodSearchItemViewModel model;

  protected ItemLayoutGoodItemBinding(Object _bindingComponent, View _root, android.widget.ImageView pictureView, android.widget.TextView nameView, com.facebook.drawee.view.SimpleDraweeView focusedView, android.widget.TextView priceView, android.widget.TextView quantityView, android.widget.ImageView quantityMenuView, android.widget.TextView remainsView, android.widget.TextView kpiView) {
    // Requests one local observer slot from ViewDataBinding, which lets the binding watch one
    // observable object and schedule a rebind when it changes. Views are assigned in parameter
    // order, so the image and text arguments must be passed in exactly this sequence.
    super(_bindingComponent, _root, 1);
    this.pictureView = pictureView;
    this.nameView = nameView;
    this.focusedView = focusedView;
    this.priceView = priceView;
    this.quantityView = quantityView;
    this.quantityMenuView = quantityMenuView;
    this.remainsView = remainsView;
    this.kpiView = kpiView;
  }

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.GoodSearchItemViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemLayoutGoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutGoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutGoodItemBinding>inflateInternal(inflater, R.layout.item_layout_good_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, using the default component, so the caller
   * adds getRoot() to its container itself.
   */
  @NonNull
  public static ItemLayoutGoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutGoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutGoodItemBinding>inflateInternal(inflater, R.layout.item_layout_good_item, null, false, component);
  }

  public static ItemLayoutGoodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding.bind returns for this layout id. The view must have
   * been inflated from item_layout_good_item for the result to be this type.
   */
  @Deprecated
  public static ItemLayoutGoodItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayoutGoodItemBinding)bind(component, view, R.layout.item_layout_good_item);
  }
}
