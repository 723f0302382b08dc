/*
 * Holds the six views of item_layout_kkm, two ImageViews and four TextViews, along with the
 * KkmItemModel exposed as mItem. The inflate overloads build it by passing the layout id to
 * ViewDataBinding.inflateInternal, and bind wraps an existing view of the same layout. Without an
 * explicit component, DataBindingUtil.getDefaultComponent() is used.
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
 * Binding base for layout item_layout_kkm; ItemLayoutKkmBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemLayoutKkmBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.widget.ImageView defaultIcon;

  @NonNull
  public final android.widget.TextView modelText;

  @NonNull
  public final android.widget.TextView serialText;

  @NonNull
  public final android.widget.ImageView menuButton;

  @NonNull
  public final android.widget.TextView vendorText;

  /**
   * Returned by getItem unchanged, and null until a subclass stores an item.
   */
  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.KkmItemModel mItem;

  /**
   * A local field count of 0 means no observer slots. The ImageView parameters defaultIcon and
   * menuButton come second and fifth among the views, so swapping them still compiles but wires
   * each field to the other icon.
   */
  protected ItemLayoutKkmBinding(Object _bindingComponent, View _root, android.widget.TextView descriptionText, android.widget.ImageView defaultIcon, android.widget.TextView modelText, android.widget.TextView serialText, android.widget.ImageView menuButton, android.widget.TextView vendorText) {
    super(_bindingComponent, _root, 0);
    this.descriptionText = descriptionText;
    this.defaultIcon = defaultIcon;
    this.modelText = modelText;
    this.serialText = serialText;
    this.menuButton = menuButton;
    this.vendorText = vendorText;
  }

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.KkmItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLayoutKkmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutKkmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutKkmBinding>inflateInternal(inflater, R.layout.item_layout_kkm, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so add getRoot() to a container afterwards.
   */
  @NonNull
  public static ItemLayoutKkmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutKkmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutKkmBinding>inflateInternal(inflater, R.layout.item_layout_kkm, null, false, component);
  }

  public static ItemLayoutKkmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_layout_kkm.
   */
  @Deprecated
  public static ItemLayoutKkmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayoutKkmBinding)bind(component, view, R.layout.item_layout_kkm);
  }
}
