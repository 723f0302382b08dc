/*
 * Declares the binding for the mark-code removal layout. It holds a remove button, a list of mark
 * codes and a view model slot that the getter reads back and an abstract setter fills.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.RemoveMarkCodesViewModel;

public abstract class FragmentRemoveMarkCodesBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public RemoveMarkCodesViewModel mRemoveMarkCodesViewModel;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final RecyclerView markCodesList;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentRemoveMarkCodesBinding(Object _bindingComponent, View _root,
      Button removeButton, RecyclerView markCodesList) {
    // Reserves one observed-field slot in the base binding for the subclass.
    super(_bindingComponent, _root, 1);
    this.removeButton = removeButton;
    this.markCodesList = markCodesList;
  }

  /**
   * Implemented by the concrete binding, which is expected to store the model and queue a rebind.
   */
  public abstract void setRemoveMarkCodesViewModel(
      @Nullable RemoveMarkCodesViewModel removeMarkCodesViewModel);

  @Nullable
  public RemoveMarkCodesViewModel getRemoveMarkCodesViewModel() {
    // Returns null until the setter has assigned the field.
    return mRemoveMarkCodesViewModel;
  }
}
