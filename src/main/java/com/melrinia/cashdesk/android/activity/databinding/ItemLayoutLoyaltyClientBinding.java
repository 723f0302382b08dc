/*
 * Abstract row binding for a loyalty client, with name and status text views, a root layout and
 * the bound client item model; it registers no observable slots.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.LoyaltyClientItemModel;

public abstract class ItemLayoutLoyaltyClientBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView statusText;

  @Bindable
  public LoyaltyClientItemModel mItem;

  /**
   * Takes the name view, then the status view, then the root layout, which differs from field
   * order; both text parameters share a type, so swapping them would still compile.
   */
  public ItemLayoutLoyaltyClientBinding(View _root, TextView nameText, TextView statusText,
      ConstraintLayout rootLayout, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.nameText = nameText;
    this.rootLayout = rootLayout;
    this.statusText = statusText;
  }
}
