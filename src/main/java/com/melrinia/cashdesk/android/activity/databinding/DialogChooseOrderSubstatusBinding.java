package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.dialog.chooseSubStatus.ChooseOrderSubStatusViewModel;

/**
 * Data binding for the order substatus dialog, holding the title, list and confirm button.
 */
public abstract class DialogChooseOrderSubstatusBinding extends ViewDataBinding {

  public static final int viewModelId;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView substatusList;

  @NonNull
  public final Button confirmButton;

  @Bindable
  public ChooseOrderSubStatusViewModel mViewModel;

  public DialogChooseOrderSubstatusBinding(Object _bindingComponent, View _root,
      TextView titleText, RecyclerView substatusList, Button confirmButton) {
    // 1 reserves one observable local field slot for a subclass to register a model object.
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
    this.substatusList = substatusList;
    this.confirmButton = confirmButton;
  }

  public abstract void setViewModel(@Nullable ChooseOrderSubStatusViewModel viewModel);
  static {
    viewModelId = 0;
  }

  @Nullable
  public ChooseOrderSubStatusViewModel getViewModel() {
    return mViewModel;
  }
}
