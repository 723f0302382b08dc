/*
 * Gives typed access to a printer list row, made of two image views and three text views, and
 * carries the PrinterItemModel variable the layout binds. New rows come from the inflate
 * overloads, which end in inflateInternal with item_layout_printer. bind attaches to a row that
 * already exists, and the overloads without a component argument supply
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
 * Binding base for layout item_layout_printer; ItemLayoutPrinterBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemLayoutPrinterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView badge;

  @NonNull
  public final android.widget.TextView modelName;

  @NonNull
  public final android.widget.TextView serialNumber;

  @NonNull
  public final android.widget.ImageView menuButton;

  @NonNull
  public final android.widget.TextView vendorName;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.settings.printers.PrinterItemModel model;

  protected ItemLayoutPrinterBinding(Object _bindingComponent, View _root, android.widget.ImageView badge, android.widget.TextView modelName, android.widget.TextView serialNumber, android.widget.ImageView menuButton, android.widget.TextView vendorName) {
    // A local field count of zero means the binding itself subscribes to no observable value.
    super(_bindingComponent, _root, 0);
    this.badge = badge;
    this.modelName = modelName;
    this.serialNumber = serialNumber;
    this.menuButton = menuButton;
    this.vendorName = vendorName;
  }

  @NonNull
  public static ItemLayoutPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the list's parent with attachToRoot false so the row gets layout params from that
    // parent but is not added to it yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutPrinterBinding>inflateInternal(inflater, R.layout.item_layout_printer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the row comes back detached, and the layout_* attributes
    // on its root get no parent to apply to.
    return ViewDataBinding.<ItemLayoutPrinterBinding>inflateInternal(inflater, R.layout.item_layout_printer, null, false, component);
  }

  public static ItemLayoutPrinterBinding bind(@NonNull View view) {
    // Requires view to come from item_layout_printer, otherwise the cast in the overload below
    // throws ClassCastException.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutPrinterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayoutPrinterBinding)bind(component, view, R.layout.item_layout_printer);
  }
}
