package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.model.BoxItemModel;

/**
 * Row binding for a box: its title overlay, and the orders it holds in a content part that the
 * row's click opens and closes; every view field is set once in the constructor and is never null.
 */
public abstract class ItemLayoutBoxBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout boxContainer;

  @NonNull
  public final TextView boxOverlay;

  @NonNull
  public final ImageSwitcher imageSwitcher;

  @NonNull
  public final RecyclerView ordersRecycler;

  @NonNull
  public final LinearLayout content;

  @Bindable
  public BoxItemModel mItem;

  /**
   * Views are passed by position, and this order differs from the field order, so callers must
   * follow the signature.
   */
  public ItemLayoutBoxBinding(Object _bindingComponent, View _root,
      ConstraintLayout boxContainer, TextView boxOverlay, ImageSwitcher imageSwitcher,
      RecyclerView ordersRecycler, LinearLayout content) {
    // The last argument reserves one observable slot for change tracking.
    super(_bindingComponent, _root, 1);
    this.boxContainer = boxContainer;
    this.boxOverlay = boxOverlay;
    this.imageSwitcher = imageSwitcher;
    this.ordersRecycler = ordersRecycler;
    this.content = content;
  }

  public void setItem(@Nullable BoxItemModel item) {
    this.mItem = item;
  }

  @Nullable
  public BoxItemModel getItem() {
    return mItem;
  }
}
