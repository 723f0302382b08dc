/*
 * Provides typed fields for the views of the fragment_loyalty_online_order layout, namely scan and
 * save buttons, discount texts, a scores icon and input layout, and a cards list. It also holds
 * the online order's loyalty view model that the layout binds to. Bindings are produced by
 * inflating that layout or by wrapping a view already inflated from it. Every factory ends in
 * ViewDataBinding with R.layout.fragment_loyalty_online_order, and overloads without a component
 * use DataBindingUtil's default one.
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
 * Binding base for layout fragment_loyalty_online_order; FragmentLoyaltyOnlineOrderBindingImpl fills in the views and binds the variables.
 */
public abstract class FragmentLoyaltyOnlineOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button scanButton;

  @NonNull
  public final android.widget.TextView discountTitle;

  @NonNull
  public final android.widget.TextView discountValue;

  @NonNull
  public final android.widget.ImageView scoresIcon;

  @NonNull
  public final android.widget.TextView cardsTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cardsList;

  @NonNull
  public final android.widget.Button saveButton;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout scoresLayout;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.LoyaltyOnlineOrderViewModel mViewModel;

  /**
   * Fills each field from the argument of the same name; the 1 passed up reserves one local
   * observable slot, index 0, for the subclass.
   */
  protected FragmentLoyaltyOnlineOrderBinding(Object _bindingComponent, View _root, android.widget.Button scanButton, android.widget.TextView discountTitle, android.widget.TextView discountValue, android.widget.ImageView scoresIcon, android.widget.TextView cardsTitle, androidx.recyclerview.widget.RecyclerView cardsList, android.widget.Button saveButton, com.google.android.material.textfield.TextInputLayout scoresLayout) {
    super(_bindingComponent, _root, 1);
    this.scanButton = scanButton;
    this.discountTitle = discountTitle;
    this.discountValue = discountValue;
    this.scoresIcon = scoresIcon;
    this.cardsTitle = cardsTitle;
    this.cardsList = cardsList;
    this.saveButton = saveButton;
    this.scoresLayout = scoresLayout;
  }

  /**
   * Abstract; the concrete binding decides how a new model, or null, reaches the views.
   */
  public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.LoyaltyOnlineOrderViewModel viewModel);

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.LoyaltyOnlineOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoyaltyOnlineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters for the inflated view, which
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyOnlineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltyOnlineOrderBinding>inflateInternal(inflater, R.layout.fragment_loyalty_online_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoyaltyOnlineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyOnlineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and no layout parameters from one.
    return ViewDataBinding.<FragmentLoyaltyOnlineOrderBinding>inflateInternal(inflater, R.layout.fragment_loyalty_online_order, null, false, component);
  }

  public static FragmentLoyaltyOnlineOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoyaltyOnlineOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout; the cast expects the binding for that layout
    // id to be of this type.
    return (FragmentLoyaltyOnlineOrderBinding)bind(component, view, R.layout.fragment_loyalty_online_order);
  }
}
