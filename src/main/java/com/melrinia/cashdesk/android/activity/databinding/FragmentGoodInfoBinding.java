/*
 * Exposes the views of the fragment_good_info layout, namely an action button, a SimpleDraweeView
 * image, a progress bar and texts for name, price, VAT, barcode, stock and vendor code, along with
 * the good info view model bound to them. Instances come from inflating that layout or from
 * wrapping an existing root. Each path ends in a ViewDataBinding call keyed by
 * R.layout.fragment_good_info, with DataBindingUtil's default component filled in by the shorter
 * overloads.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;

/**
 * Binding base for layout fragment_good_info; FragmentGoodInfoBindingImpl fills in the views and binds the variables.
 */
public abstract class FragmentGoodInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button actionButton;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView imageView;

  @NonNull
  public final android.widget.TextView nameView;

  @NonNull
  public final android.widget.TextView priceView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView vatView;

  @NonNull
  public final android.widget.TextView barcodeView;

  @NonNull
  public final android.widget.TextView stockView;

  @NonNull
  public final android.widget.TextView vendorCodeView;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info.GoodInfoViewModel mViewModel;

  /**
   * Stores each view under the field of the same name; the superclass count of 1 gives the
   * subclass one local observable slot, index 0.
   */
  protected FragmentGoodInfoBinding(Object _bindingComponent, View _root, android.widget.Button actionButton, com.facebook.drawee.view.SimpleDraweeView imageView, android.widget.TextView nameView, android.widget.TextView priceView, android.widget.ProgressBar progressBar, android.widget.TextView vatView, android.widget.TextView barcodeView, android.widget.TextView stockView, android.widget.TextView vendorCodeView) {
    super(_bindingComponent, _root, 1);
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.nameView = nameView;
    this.priceView = priceView;
    this.progressBar = progressBar;
    this.vatView = vatView;
    this.barcodeView = barcodeView;
    this.stockView = stockView;
    this.vendorCodeView = vendorCodeView;
  }

  /**
   * Abstract, leaving the concrete binding to decide how a new model, or null, reaches the views.
   */
  public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info.GoodInfoViewModel viewModel);

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info.GoodInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGoodInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root; with attachToRoot false, root only supplies layout parameters and the
    // view is not attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodInfoBinding>inflateInternal(inflater, R.layout.fragment_good_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no layout parameters from
    // a container.
    return ViewDataBinding.<FragmentGoodInfoBinding>inflateInternal(inflater, R.layout.fragment_good_info, null, false, component);
  }

  public static FragmentGoodInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_good_info; the cast expects the binding built
    // for that layout id to be of this type.
    return (FragmentGoodInfoBinding)bind(component, view, R.layout.fragment_good_info);
  }
}
