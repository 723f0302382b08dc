/*
 * Binds the item_layout_keg_opening layout, exposing its container ConstraintLayout and four
 * TextViews, and holds the KegOpeningItemModel under the name mItem. Creation goes through the
 * inflate overloads, which pass this layout's resource id to ViewDataBinding.inflateInternal, or
 * through bind for a view inflated elsewhere. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used.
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
 * Binding base for layout item_layout_keg_opening; ItemLayoutKegOpeningBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemLayoutKegOpeningBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView markText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;

  @NonNull
  public final android.widget.TextView nomenclatureText;

  @NonNull
  public final android.widget.TextView tapNameText;

  @NonNull
  public final android.widget.TextView volumeText;

  /**
   * Read back through getItem. This class never assigns it, so it stays null until a subclass
   * does.
   */
  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg.KegOpeningItemModel mItem;

  /**
   * Forwards a local field count of 0, so no observer slots are reserved. itemLayout is the second
   * view parameter, after markText, and a subclass must pass the views in exactly this order.
   */
  protected ItemLayoutKegOpeningBinding(Object _bindingComponent, View _root, android.widget.TextView markText, androidx.constraintlayout.widget.ConstraintLayout itemLayout, android.widget.TextView nomenclatureText, android.widget.TextView tapNameText, android.widget.TextView volumeText) {
    super(_bindingComponent, _root, 0);
    this.markText = markText;
    this.itemLayout = itemLayout;
    this.nomenclatureText = nomenclatureText;
    this.tapNameText = tapNameText;
    this.volumeText = volumeText;
  }

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg.KegOpeningItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLayoutKegOpeningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the three-argument form, yet it is still the one place that inflates
   * with a given root, attach flag and component.
   */
  @NonNull
  @Deprecated
  public static ItemLayoutKegOpeningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutKegOpeningBinding>inflateInternal(inflater, R.layout.item_layout_keg_opening, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutKegOpeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutKegOpeningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutKegOpeningBinding>inflateInternal(inflater, R.layout.item_layout_keg_opening, null, false, component);
  }

  /**
   * Uses the default component to wrap a view that already holds this layout.
   */
  public static ItemLayoutKegOpeningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutKegOpeningBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayoutKegOpeningBinding)bind(component, view, R.layout.item_layout_keg_opening);
  }
}
