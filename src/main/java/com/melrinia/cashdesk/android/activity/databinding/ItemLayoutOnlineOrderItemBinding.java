/*
 * Declares the description, price and count TextViews plus the weight ImageView for one online
 * order line, with a bindable OnlineOrderItemViewModel. The implementation fills all four views
 * from that model's item.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderItemViewModel;

public abstract class ItemLayoutOnlineOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView weightImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @Bindable
  public OnlineOrderItemViewModel mViewModel;

  /**
   * The parameter order (weightImage before descriptionText) differs from the field order. The
   * implementation passes mapped slots 1 to 4 in this parameter order.
   */
  public ItemLayoutOnlineOrderItemBinding(View _root, ImageView weightImage,
      TextView descriptionText, TextView priceText, TextView countText,
      Object _bindingComponent) {
    // The 0 tells the base that this layout observes no fields, so the row refreshes only after
    // setVariable or invalidateAll.
    super(_bindingComponent, _root, 0);
    this.descriptionText = descriptionText;
    this.weightImage = weightImage;
    this.priceText = priceText;
    this.countText = countText;
  }
}
