/*
 * Abstract data binding for a two-option radio dialog, holding both radio buttons and a bindable
 * view model. Concrete subclasses implement setViewModel, while getViewModel reads back the stored
 * field.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.add_items_method.AddItemsMethodViewModel;

public abstract class DialogAddSupplyItemsMethodBinding extends ViewDataBinding {

  public static final int viewModelId;

  @NonNull
  public final RadioButton radioFirstOption;

  @NonNull
  public final RadioButton radioSecondOption;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it, and it stays null until set.
   */
  @Bindable
  public AddItemsMethodViewModel mViewModel;

  public DialogAddSupplyItemsMethodBinding(Object _bindingComponent, View _root,
      RadioButton radioFirstOption, RadioButton radioSecondOption) {
    // The final argument 0 tells ViewDataBinding that this layout tracks no observable local
    // fields.
    super(_bindingComponent, _root, 0);
    this.radioFirstOption = radioFirstOption;
    this.radioSecondOption = radioSecondOption;
  }

  public abstract void setViewModel(@Nullable AddItemsMethodViewModel viewModel);
  static {
    viewModelId = 0;
  }

  @Nullable
  public AddItemsMethodViewModel getViewModel() {
    return mViewModel;
  }
}
