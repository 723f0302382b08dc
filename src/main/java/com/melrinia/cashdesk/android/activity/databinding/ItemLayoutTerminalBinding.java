/*
 * Exposes the two image views and three text views of a terminal row, a bindable terminal item
 * model with a public getter, and static factories that inflate item_layout_terminal or bind to an
 * existing view of it. Each short overload passes DataBindingUtil's default component to its
 * deprecated counterpart, and all creation runs through ViewDataBinding helpers keyed by the
 * layout id.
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
 * Binding base for layout item_layout_terminal; ItemLayoutTerminalBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemLayoutTerminalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView nameView;

  @NonNull
  public final android.widget.TextView serialView;

  @NonNull
  public final android.widget.ImageView rowView;

  @NonNull
  public final android.widget.TextView vendorView;

  /**
   * Terminal model for the row; unlike the other fields it is read from outside through getItem.
   */
  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.TerminalItemModel mItem;

  protected ItemLayoutTerminalBinding(Object _bindingComponent, View _root, android.widget.ImageView iconView, android.widget.TextView nameView, android.widget.TextView serialView, android.widget.ImageView rowView, android.widget.TextView vendorView) {
    // Zero observable local fields are registered with the base class for this layout.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.nameView = nameView;
    this.serialView = serialView;
    this.rowView = rowView;
    this.vendorView = vendorView;
  }

  /**
   * Returns the field as stored, so the result is null until a model has been assigned.
   */
  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.TerminalItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLayoutTerminalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot true the row is added to root during
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutTerminalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal performs the inflation through DataBindingUtil and hands back the typed
    // binding.
    return ViewDataBinding.<ItemLayoutTerminalBinding>inflateInternal(inflater, R.layout.item_layout_terminal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutTerminalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the row is returned unattached.
    return ViewDataBinding.<ItemLayoutTerminalBinding>inflateInternal(inflater, R.layout.item_layout_terminal, null, false, component);
  }

  public static ItemLayoutTerminalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutTerminalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from item_layout_terminal, the layout id the base
    // bind resolves against.
    return (ItemLayoutTerminalBinding)bind(component, view, R.layout.item_layout_terminal);
  }
}
