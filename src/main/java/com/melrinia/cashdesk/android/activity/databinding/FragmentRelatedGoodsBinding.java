/*
 * Declares the binding for the related goods layout. It holds an add button, a goods list and a
 * related goods view model slot for a concrete subclass to bind.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.related.RelatedGoodsViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentRelatedGoodsBinding extends ViewDataBinding {
  /**
   * Not a compile-time constant because it is assigned in the static block, so reads are not
   * inlined.
   */
  public static final int DEFAULT_VALUE;

  @Bindable
  public RelatedGoodsViewModel mRelatedGoodsViewModel;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final RecyclerView goodsList;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentRelatedGoodsBinding(Object _bindingComponent, View _root,
      FloatingActionButton addButton, RecyclerView goodsList) {
    // One observed-field slot is reserved in the base binding.
    super(_bindingComponent, _root, 1);
    this.addButton = addButton;
    this.goodsList = goodsList;
  }
}
