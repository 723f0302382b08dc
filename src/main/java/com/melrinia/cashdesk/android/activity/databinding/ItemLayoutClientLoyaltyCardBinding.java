/*
 * Abstract card row binding that holds number and holder text views, the card layout and the bound
 * loyalty card item, with one observable slot for the item's view data.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.item_model.LoyaltyCardItemModel;

public abstract class ItemLayoutClientLoyaltyCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView numberText;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView holderText;

  @Bindable
  public LoyaltyCardItemModel mItem;

  /**
   * Parameters come in the order root, number text, holder text, card layout, then binding
   * component, which differs from field order; a subclass must pass its views in exactly this
   * order.
   */
  public ItemLayoutClientLoyaltyCardBinding(View _root, TextView numberText, TextView holderText,
      ConstraintLayout cardLayout, Object _bindingComponent) {
    super(_bindingComponent, _root, 1);
    this.numberText = numberText;
    this.cardLayout = cardLayout;
    this.holderText = holderText;
  }
}
