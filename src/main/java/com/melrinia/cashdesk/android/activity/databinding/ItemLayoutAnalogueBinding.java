/*
 * Exposes the views of the item_layout_analogue layout and holds the AnalogueItemModel that its
 * expressions read. The views are a picture, a selection icon, and text views for the remaining
 * quantity, contractor, name and price. The static inflate overloads create a new item view and
 * the bind overloads wrap an existing one. In both cases ViewDataBinding builds the concrete
 * subclass and passes the views into the final fields through the constructor.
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
 * Binding base for layout item_layout_analogue; ItemLayoutAnalogueBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemLayoutAnalogueBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView picture;

  @NonNull
  public final android.widget.ImageView selectedIcon;

  @NonNull
  public final android.widget.TextView remainText;

  @NonNull
  public final android.widget.TextView contractorText;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView priceText;

  /**
   * Item model read by the layout's expressions. It is null until the concrete binding stores one.
   */
  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueItemModel model;

  protected ItemLayoutAnalogueBinding(Object _bindingComponent, View _root, com.facebook.drawee.view.SimpleDraweeView picture, android.widget.ImageView selectedIcon, android.widget.TextView remainText, android.widget.TextView contractorText, android.widget.TextView nameText, android.widget.TextView priceText) {
    // The 1 reserves one slot for an observable value that the layout's expressions watch.
    super(_bindingComponent, _root, 1);
    this.picture = picture;
    this.selectedIcon = selectedIcon;
    this.remainText = remainText;
    this.contractorText = contractorText;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @NonNull
  public static ItemLayoutAnalogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. With attachToRoot false, the caller adds
    // the returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutAnalogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutAnalogueBinding>inflateInternal(inflater, R.layout.item_layout_analogue, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutAnalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutAnalogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutAnalogueBinding>inflateInternal(inflater, R.layout.item_layout_analogue, null, false, component);
  }

  public static ItemLayoutAnalogueBinding bind(@NonNull View view) {
    // Expects a view inflated from item_layout_analogue.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutAnalogueBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic binding returned by the base class to this type.
    return (ItemLayoutAnalogueBinding)bind(component, view, R.layout.item_layout_analogue);
  }

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueItemModel getodel() {
    return model;
  }
}
