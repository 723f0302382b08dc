/*
 * Holds two AppCompatCheckBox views of the retail filter layout and a bindable
 * OnlineOrdersRetailFilterViewModel. FragmentOnlineOrdersRetailFilterBindingImpl implements
 * setViewModel and drives both check boxes from the view model's view data.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.OnlineOrdersRetailFilterViewModel;

public abstract class FragmentOnlineOrdersRetailFilterBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final AppCompatCheckBox firstCheckBox;

  @NonNull
  public final AppCompatCheckBox secondCheckBox;

  @Bindable
  public OnlineOrdersRetailFilterViewModel mViewModel;

  public FragmentOnlineOrdersRetailFilterBinding(Object _bindingComponent, View _root,
      AppCompatCheckBox firstCheckBox, AppCompatCheckBox secondCheckBox) {
    // One slot is reserved; the implementation uses slot 0 to observe the
    // OnlineOrdersRetailFilterViewData.
    super(_bindingComponent, _root, 1);
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
  }

  public abstract void setViewModel(@Nullable OnlineOrdersRetailFilterViewModel viewModel);
}
