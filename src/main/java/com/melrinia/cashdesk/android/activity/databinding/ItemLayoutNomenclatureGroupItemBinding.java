/*
 * Declares the name TextView, the folder ImageView and the bindable NomenclatureItemViewModel for
 * a nomenclature group row. The implementation observes the model through local field 0 and fills
 * both views from its entity.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.NomenclatureItemViewModel;

public abstract class ItemLayoutNomenclatureGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupTextView;

  @NonNull
  public final ImageView icon;

  @Bindable
  public NomenclatureItemViewModel mViewModel;

  public ItemLayoutNomenclatureGroupItemBinding(View _root, ImageView icon,
      TextView groupTextView, Object _bindingComponent) {
    // The 1 reserves local field 0 for the model listener that setVariable registers in the
    // implementation.
    super(_bindingComponent, _root, 1);
    this.groupTextView = groupTextView;
    this.icon = icon;
  }
}
