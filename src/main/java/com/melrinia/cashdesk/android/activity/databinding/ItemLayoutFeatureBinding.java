/*
 * Exposes the eight views of the item_layout_feature layout as final fields and holds the
 * FeatureItemModel variable that the layout binds to. An instance is created in one of two ways:
 * through an inflate overload, each of which ends in ViewDataBinding.inflateInternal with this
 * layout's resource id, or through bind on a view already inflated from that layout. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), so both paths use the
 * same component unless a caller supplies one.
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
 * Binding base for layout item_layout_feature; ItemLayoutFeatureBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemLayoutFeatureBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout featureLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout iconLayout;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView nameView;

  @NonNull
  public final android.widget.TextView valueView;

  @NonNull
  public final android.widget.TextView featureNameView;

  @NonNull
  public final android.widget.TextView priceView;

  @NonNull
  public final android.widget.TextView quantityView;

  /**
   * Nothing in this class assigns this field, so getModel returns null until a subclass stores a
   * model here.
   */
  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeatureItemModel mModel;

  /**
   * Passes 0 as the local field count, so ViewDataBinding reserves no observer slots for this
   * binding. The views are stored in the order they arrive. Five of them are TextViews, so a call
   * that swaps two of those still compiles but ties fields to the wrong views.
   */
  protected ItemLayoutFeatureBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout featureLayout, androidx.constraintlayout.widget.ConstraintLayout iconLayout, android.widget.ImageView iconView, android.widget.TextView nameView, android.widget.TextView valueView, android.widget.TextView featureNameView, android.widget.TextView priceView, android.widget.TextView quantityView) {
    super(_bindingComponent, _root, 0);
    this.featureLayout = featureLayout;
    this.iconLayout = iconLayout;
    this.iconView = iconView;
    this.nameView = nameView;
    this.valueView = valueView;
    this.featureNameView = featureNameView;
    this.priceView = priceView;
    this.quantityView = quantityView;
  }

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeatureItemModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ItemLayoutFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument variant. The generic argument only types
   * the result, and that type is right only because the resource id is this binding's own layout.
   */
  @NonNull
  @Deprecated
  public static ItemLayoutFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutFeatureBinding>inflateInternal(inflater, R.layout.item_layout_feature, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutFeatureBinding>inflateInternal(inflater, R.layout.item_layout_feature, null, false, component);
  }

  public static ItemLayoutFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutFeatureBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayoutFeatureBinding)bind(component, view, R.layout.item_layout_feature);
  }
}
