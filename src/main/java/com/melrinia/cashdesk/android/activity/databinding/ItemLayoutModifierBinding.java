/*
 * Gives Java code the six views of the item_layout_modifier layout, a SimpleDraweeView and five
 * TextViews, and keeps the ModifierItemModel variable. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout's id, while bind attaches to a view already
 * inflated from it. Two bindable fields of the same type are declared, and getModel reads mModel.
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
 * Binding base for layout item_layout_modifier; ItemLayoutModifierBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemLayoutModifierBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView picture;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.TextView nameView;

  @NonNull
  public final android.widget.TextView priceView;

  @NonNull
  public final android.widget.TextView contractorView;

  @NonNull
  public final android.widget.TextView quantityView;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier.ModifierItemModel mModel;

  /**
   * A separate field from mModel. No method shown here reads or writes it.
   */
  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier.ModifierItemModel model;

  /**
   * Requests one local observer slot, which lets the binding track one observable object. Views
   * are stored in parameter order, starting with picture.
   */
  protected ItemLayoutModifierBinding(Object _bindingComponent, View _root, com.facebook.drawee.view.SimpleDraweeView picture, android.widget.TextView titleView, android.widget.TextView nameView, android.widget.TextView priceView, android.widget.TextView contractorView, android.widget.TextView quantityView) {
    super(_bindingComponent, _root, 1);
    this.picture = picture;
    this.titleView = titleView;
    this.nameView = nameView;
    this.priceView = priceView;
    this.contractorView = contractorView;
    this.quantityView = quantityView;
  }

  /**
   * Returns mModel, which is null until it has been set.
   */
  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier.ModifierItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemLayoutModifierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutModifierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutModifierBinding>inflateInternal(inflater, R.layout.item_layout_modifier, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutModifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no root and attachToRoot false, using the component the caller supplies.
   */
  @NonNull
  @Deprecated
  public static ItemLayoutModifierBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutModifierBinding>inflateInternal(inflater, R.layout.item_layout_modifier, null, false, component);
  }

  /**
   * Wraps an existing item_layout_modifier view using the default component.
   */
  public static ItemLayoutModifierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutModifierBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayoutModifierBinding)bind(component, view, R.layout.item_layout_modifier);
  }
}
