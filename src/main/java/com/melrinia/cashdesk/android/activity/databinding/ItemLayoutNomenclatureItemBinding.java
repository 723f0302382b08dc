/*
 * Connects the item_layout_nomenclature_item layout to code, exposing seven views, including a
 * SimpleDraweeView for pictureImage, and the NomenclatureItemViewModel held in model. Instances
 * come from the inflate overloads, which pass the layout id to ViewDataBinding.inflateInternal, or
 * from bind on an already inflated view. No accessor for model is declared, so only subclasses and
 * code in this package can read it.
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
 * Binding base for layout item_layout_nomenclature_item; ItemLayoutNomenclatureItemBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemLayoutNomenclatureItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView focusedIcon;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView pictureImage;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView pointsText;

  @NonNull
  public final android.widget.ImageView indicatorImage;

  @NonNull
  public final android.widget.TextView quantityEdit;

  /** The row's item view model (variable id 245), bound by ItemLayoutNomenclatureItemBindingImpl. */
  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.NomenclatureItemViewModel model;

  /**
   * Requests one local observer slot. The view arguments are assigned in order and must be passed
   * in exactly this sequence.
   */
  protected ItemLayoutNomenclatureItemBinding(Object _bindingComponent, View _root, android.widget.ImageView focusedIcon, android.widget.TextView nameText, com.facebook.drawee.view.SimpleDraweeView pictureImage, android.widget.TextView priceText, android.widget.TextView pointsText, android.widget.ImageView indicatorImage, android.widget.TextView quantityEdit) {
    super(_bindingComponent, _root, 1);
    this.focusedIcon = focusedIcon;
    this.nameText = nameText;
    this.pictureImage = pictureImage;
    this.priceText = priceText;
    this.pointsText = pointsText;
    this.indicatorImage = indicatorImage;
    this.quantityEdit = quantityEdit;
  }

  /**
   * attachToRoot decides whether root becomes the parent or only supplies layout parameters. The
   * default component is used.
   */
  @NonNull
  public static ItemLayoutNomenclatureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutNomenclatureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutNomenclatureItemBinding>inflateInternal(inflater, R.layout.item_layout_nomenclature_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutNomenclatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component and inflates without a parent.
   */
  @NonNull
  @Deprecated
  public static ItemLayoutNomenclatureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutNomenclatureItemBinding>inflateInternal(inflater, R.layout.item_layout_nomenclature_item, null, false, component);
  }

  public static ItemLayoutNomenclatureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout id, so the view must come from
   * item_layout_nomenclature_item.
   */
  @Deprecated
  public static ItemLayoutNomenclatureItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayoutNomenclatureItemBinding)bind(component, view, R.layout.item_layout_nomenclature_item);
  }
}
