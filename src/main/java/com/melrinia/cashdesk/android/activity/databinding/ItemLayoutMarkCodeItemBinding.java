/*
 * Abstract row binding that shows a code in one text view and holds the bound view model, with no
 * observable slots reserved.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.MarkCodeItemViewModel;

public abstract class ItemLayoutMarkCodeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeText;

  /**
   * Unlike the sibling bindings, the bound model is held in a field named viewModel, not
   * mViewModel.
   */
  @Bindable
  public MarkCodeItemViewModel viewModel;

  public ItemLayoutMarkCodeItemBinding(Object _bindingComponent, View _root, TextView codeText) {
    super(_bindingComponent, _root, 0);
    this.codeText = codeText;
  }
}
