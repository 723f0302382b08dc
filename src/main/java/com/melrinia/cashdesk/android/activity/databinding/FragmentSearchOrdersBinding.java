/*
 * Holds the orders search screen's list, progress bar and status text, plus a bindable view-model
 * slot, and leaves setViewModel to a subclass. The super call reserves two observed-field slots.
 * getViewModel only reads back mViewModel, which stays null until a subclass stores one.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.orders.search.SearchOrdersViewModel;

public abstract class FragmentSearchOrdersBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final RecyclerView ordersList;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final TextView statusText;
    @Bindable
    public SearchOrdersViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentSearchOrdersBinding(Object _bindingComponent, View _root
        , RecyclerView ordersList, ProgressBar loadingProgress, TextView statusText) {
        super(_bindingComponent, _root, 2);
        this.ordersList = ordersList;
        this.loadingProgress = loadingProgress;
        this.statusText = statusText;
    }
    public abstract void setViewModel(@Nullable SearchOrdersViewModel viewModel);

  @Nullable
  public SearchOrdersViewModel getViewModel() {
    return mViewModel;
  }
}
