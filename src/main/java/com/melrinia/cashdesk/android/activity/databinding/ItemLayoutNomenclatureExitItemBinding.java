/*
 * Declares the icon view and the bindable NomenclatureItemViewModel for a nomenclature row that
 * shows only an icon. The one local field handed to the base is the slot where the implementation
 * registers the model.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.NomenclatureItemViewModel;

public abstract class ItemLayoutNomenclatureExitItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @Bindable
  public NomenclatureItemViewModel mViewModel;

  public ItemLayoutNomenclatureExitItemBinding(View _root, ImageView icon,
      Object _bindingComponent) {
    // The count of 1 reserves local field id 0, which setVariable in the implementation passes to
    // updateRegistration.
    super(_bindingComponent, _root, 1);
    this.icon = icon;
  }
}
