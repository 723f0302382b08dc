/*
 * Declares the views of one online order line that shows a barcode: two TextViews, a barcode
 * ImageView and a detail TextView, together with a bindable OnlineOrderItemViewModel. The binding
 * observes no fields, so the model reaches these views only through the subclass's binding pass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderItemViewModel;

public abstract class ItemLayoutOnlineOrderWithBarcodeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final TextView detailText;

  @Bindable
  public OnlineOrderItemViewModel mViewModel;

  /**
   * Views arrive already located by the caller. The constructor only stores them in the final
   * fields, and each is marked NonNull.
   */
  public ItemLayoutOnlineOrderWithBarcodeItemBinding(Object _bindingComponent, View _root,
      TextView primaryText, TextView secondaryText, ImageView barcodeImage,
      TextView detailText) {
    // The 0 means no local observable fields are registered for this layout, so changes inside the
    // model do not trigger a rebind on their own.
    super(_bindingComponent, _root, 0);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.barcodeImage = barcodeImage;
    this.detailText = detailText;
  }
}
