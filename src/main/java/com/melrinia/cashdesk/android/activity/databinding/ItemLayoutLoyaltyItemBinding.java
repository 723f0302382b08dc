/*
 * Abstract row binding for a loyalty entry with an icon image, title and value text views and the
 * bound view model; no observable slots are reserved.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.LoyaltyItemViewModel;

public abstract class ItemLayoutLoyaltyItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @Bindable
  public LoyaltyItemViewModel mViewModel;

  /**
   * The binding component comes first here, then the root and the three views; the two TextView
   * parameters must not be swapped.
   */
  public ItemLayoutLoyaltyItemBinding(Object _bindingComponent, View _root,
      ImageView iconImage, TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
