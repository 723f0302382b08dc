/*
 * Holds typed references to the views of the item_layout_displacement layout, together with the
 * DisplacementItemModel its expressions read. The views are a root constraint layout and text
 * views for the date, responsible person, document number and status. The static inflate and bind
 * overloads hand this layout's id to ViewDataBinding, which builds the concrete subclass and
 * passes the views into the constructor. With no observed values, the views change only when the
 * bindings are run again.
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
 * Binding base for layout item_layout_displacement; ItemLayoutDisplacementBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemLayoutDisplacementBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.TextView dateText;

  @NonNull
  public final android.widget.TextView responsiblePersonText;

  @NonNull
  public final android.widget.TextView documentNumberText;

  @NonNull
  public final android.widget.TextView statusText;

  /**
   * Item read by the layout's expressions. It is protected so the concrete binding can store it,
   * and it is null until then.
   */
  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.item.DisplacementItemModel item;

  protected ItemLayoutDisplacementBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView dateText, android.widget.TextView responsiblePersonText, android.widget.TextView documentNumberText, android.widget.TextView statusText) {
    // A local field count of 0 means the base class keeps no change listeners on observable values
    // for this layout.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.dateText = dateText;
    this.responsiblePersonText = responsiblePersonText;
    this.documentNumberText = documentNumberText;
    this.statusText = statusText;
  }

  @NonNull
  public static ItemLayoutDisplacementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered. With attachToRoot
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutDisplacementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutDisplacementBinding>inflateInternal(inflater, R.layout.item_layout_displacement, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutDisplacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutDisplacementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutDisplacementBinding>inflateInternal(inflater, R.layout.item_layout_displacement, null, false, component);
  }

  public static ItemLayoutDisplacementBinding bind(@NonNull View view) {
    // Wraps an already inflated item_layout_displacement view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutDisplacementBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's generic result to this binding type.
    return (ItemLayoutDisplacementBinding)bind(component, view, R.layout.item_layout_displacement);
  }
}
