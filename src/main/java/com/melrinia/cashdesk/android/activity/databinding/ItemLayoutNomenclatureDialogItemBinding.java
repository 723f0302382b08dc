/*
 * Declares the single TextView and the bindable NomenclatureDialogItemViewModel for one dialog
 * list row. ItemLayoutNomenclatureDialogItemBindingImpl fills mViewModel through setVariable and
 * writes the row text into item_text.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist.NomenclatureDialogItemViewModel;

public abstract class ItemLayoutNomenclatureDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView item_text;

  @Bindable
  public NomenclatureDialogItemViewModel mViewModel;

  public ItemLayoutNomenclatureDialogItemBinding(Object _bindingComponent, View _root,
      TextView item_text) {
    // The 0 tells the base class that this layout observes no fields, so no change listener is
    // ever registered for the model.
    super(_bindingComponent, _root, 0);
    this.item_text = item_text;
  }
}
