/*
 * Abstract row binding that holds one name text view and the bound view model; the generated
 * subclass fills the text from that model.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.item_model.AddPalletItemViewModel;

public abstract class ItemLayoutBoxItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @Bindable
  public AddPalletItemViewModel mViewModel;

  /**
   * The 1 passed up reserves one observable slot, which the subclass uses to watch the view
   * model's view data.
   */
  public ItemLayoutBoxItemBinding(Object _bindingComponent, View _root, TextView nameText) {
    super(_bindingComponent, _root, 1);
    this.nameText = nameText;
  }
}
