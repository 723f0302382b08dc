/*
 * Wraps the item_layout_inventory layout, made of a root ConstraintLayout and four TextViews, plus
 * the InventoryItemModel variable. Callers obtain it through inflate, which hands the layout id to
 * ViewDataBinding.inflateInternal, or through bind on a view already inflated from that layout.
 * Overloads that omit a component fall back to DataBindingUtil.getDefaultComponent().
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
 * Binding base for layout item_layout_inventory; ItemLayoutInventoryBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemLayoutInventoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.TextView dateView;

  @NonNull
  public final android.widget.TextView numberView;

  @NonNull
  public final android.widget.TextView statusView;

  @NonNull
  public final android.widget.TextView responsibleView;

  /**
   * This field is never set in this class, so getModel returns null until a subclass stores a
   * model here.
   */
  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.InventoryItemModel mModel;

  /**
   * A local field count of 0 means the base class allocates no observer slots. The four TextView
   * parameters share a type, so their order is the only thing that ties each field to the right
   * view.
   */
  protected ItemLayoutInventoryBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView dateView, android.widget.TextView numberView, android.widget.TextView statusView, android.widget.TextView responsibleView) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.dateView = dateView;
    this.numberView = numberView;
    this.statusView = statusView;
    this.responsibleView = responsibleView;
  }

  /**
   * Marked nullable because nothing here guarantees that a model has been stored before the call.
   */
  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.InventoryItemModel getModel() {
    return mModel;
  }

  /**
   * Convenience form that uses the default component. root may be null when attachToRoot is false.
   */
  @NonNull
  public static ItemLayoutInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutInventoryBinding>inflateInternal(inflater, R.layout.item_layout_inventory, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutInventoryBinding>inflateInternal(inflater, R.layout.item_layout_inventory, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating a new one, using the default component.
   */
  public static ItemLayoutInventoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutInventoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayoutInventoryBinding)bind(component, view, R.layout.item_layout_inventory);
  }
}
