package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.model.BoxItemModel;

/**
 * Row binding for a box; every view field is set once in the constructor and is never null.
 */
public abstract class ItemLayoutBoxBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout boxContainer;

  @NonNull
  public final ConstraintLayout boxOverlay;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageSwitcher switcher;

  @NonNull
  public final RecyclerView itemsList;

  @Bindable
  public BoxItemModel mItem;

  /**
   * Views are passed by position, and this order differs from the field order, so callers must
   * follow the signature.
   */
  public ItemLayoutBoxBinding(Object _bindingComponent, View _root,
      ConstraintLayout boxContainer, ConstraintLayout boxOverlay, ImageSwitcher switcher,
      RecyclerView itemsList, TextView countText) {
    // The last argument reserves one observable slot for change tracking.
    super(_bindingComponent, _root, 1);
    this.boxContainer = boxContainer;
    this.boxOverlay = boxOverlay;
    this.switcher = switcher;
    this.itemsList = itemsList;
    this.countText = countText;
  }
}
