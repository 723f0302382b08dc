/*
 * Binds a related goods row: a Fresco SimpleDraweeView picture and five text views for title,
 * contractor, quantity, name and price, backed by a RelatedGoodItemModel readable through getodel.
 * Unlike most sibling bindings, it passes 1 as its observable local field count. inflate uses
 * inflateInternal with item_layout_related_good, bind adopts an inflated view, and
 * DataBindingUtil.getDefaultComponent() fills in a missing component.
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
 * Binding base for layout item_layout_related_good; ItemLayoutRelatedGoodBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemLayoutRelatedGoodBinding extends ViewDataBinding {
  /**
   * A Fresco SimpleDraweeView rather than a plain ImageView, so the picture is loaded through
   * Fresco's drawee pipeline.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView pictureView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView contractorText;

  @NonNull
  public final android.widget.TextView quantityText;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView priceText;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.calretec.related.RelatedGoodItemModel model;

  protected ItemLayoutRelatedGoodBinding(Object _bindingComponent, View _root, com.facebook.drawee.view.SimpleDraweeView pictureView, android.widget.TextView titleText, android.widget.TextView contractorText, android.widget.TextView quantityText, android.widget.TextView nameText, android.widget.TextView priceText) {
    // The trailing 1 is ViewDataBinding's count of observable local fields. It reserves one slot
    // for an observable this binding listens to, unlike the 0 used by the other layouts here.
    super(_bindingComponent, _root, 1);
    this.pictureView = pictureView;
    this.titleText = titleText;
    this.contractorText = contractorText;
    this.quantityText = quantityText;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @NonNull
  public static ItemLayoutRelatedGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a parent gives the row that parent's layout params without adding
    // it. true attaches it immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutRelatedGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutRelatedGoodBinding>inflateInternal(inflater, R.layout.item_layout_related_good, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutRelatedGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutRelatedGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root's layout_* attributes unapplied and the row detached.
    return ViewDataBinding.<ItemLayoutRelatedGoodBinding>inflateInternal(inflater, R.layout.item_layout_related_good, null, false, component);
  }

  public static ItemLayoutRelatedGoodBinding bind(@NonNull View view) {
    // Valid only for views inflated from item_layout_related_good, given the cast in the overload
    // below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutRelatedGoodBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayoutRelatedGoodBinding)bind(component, view, R.layout.item_layout_related_good);
  }

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.calretec.related.RelatedGoodItemModel getodel() {
    return model;
  }
}
