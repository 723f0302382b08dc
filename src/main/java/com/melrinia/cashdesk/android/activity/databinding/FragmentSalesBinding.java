/*
 * Declares the binding for the sales statistics layout. It holds previous and next image buttons,
 * a progress bar and a sales view model slot that the abstract setter fills.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales.SalesViewModel;

public abstract class FragmentSalesBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public SalesViewModel mSalesViewModel;

  @NonNull
  public final ImageButton prevButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ProgressBar progressBar;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentSalesBinding(Object _bindingComponent, View _root,
      ImageButton prevButton, ImageButton nextButton, ProgressBar progressBar) {
    // Reserves two observed-field slots in the base binding for the concrete subclass.
    super(_bindingComponent, _root, 2);
    this.prevButton = prevButton;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
  }

  public abstract void setSalesViewModel(@Nullable SalesViewModel salesViewModel);
}
