/*
 * Binds layout fragment_card_payment, whose views are icons, titles, a hint, a message, a progress
 * bar and two buttons, and carries the CardPaymentViewModel that the layout's expressions read.
 * Callers create it with a static inflate method or attach it to an inflated view with bind. Both
 * delegate to ViewDataBinding with R.layout.fragment_card_payment, and the concrete subclass
 * passes each view into the protected constructor. The view model is set through the subclass's
 * setViewModel and read back through getViewModel.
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
 * Binding base for layout fragment_card_payment; FragmentCardPaymentBindingImpl fills in the views and binds the variables.
 */
public abstract class FragmentCardPaymentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView loadingIcon;

  @NonNull
  public final android.widget.ImageView logoView;

  @NonNull
  public final android.widget.ImageView primaryIcon;

  @NonNull
  public final android.widget.ImageView secondaryIcon;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView hintText;

  @NonNull
  public final android.widget.Button primaryButton;

  @NonNull
  public final android.widget.Button secondaryButton;

  @NonNull
  public final android.widget.TextView messageText;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.process.terminal.CardPaymentViewModel mViewModel;

  protected FragmentCardPaymentBinding(Object _bindingComponent, View _root, android.widget.ImageView loadingIcon, android.widget.ImageView logoView, android.widget.ImageView primaryIcon, android.widget.ImageView secondaryIcon, android.widget.TextView titleText, android.widget.ImageView imageView, android.widget.ProgressBar progressBar, android.widget.TextView hintText, android.widget.Button primaryButton, android.widget.Button secondaryButton, android.widget.TextView messageText) {
    // Reserves two listener slots, indexes 0 and 1, for observable values the subclass tracks.
    super(_bindingComponent, _root, 2);
    this.loadingIcon = loadingIcon;
    this.logoView = logoView;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.titleText = titleText;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.hintText = hintText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
  }

  /**
   * The subclass stores the argument in mViewModel; null is accepted and leaves getViewModel
   * returning null.
   */
  public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.process.terminal.CardPaymentViewModel viewModel);

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.process.terminal.CardPaymentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCardPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, null if the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding so the returned binding matches this layout id. A non-null root
    // with attachToRoot false gives layout parameters only.
    return ViewDataBinding.<FragmentCardPaymentBinding>inflateInternal(inflater, R.layout.fragment_card_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached tree with no parent layout parameters; the caller places the root view.
    return ViewDataBinding.<FragmentCardPaymentBinding>inflateInternal(inflater, R.layout.fragment_card_payment, null, false, component);
  }

  public static FragmentCardPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view was inflated from fragment_card_payment, since the binding class is
    // chosen by that layout id.
    return (FragmentCardPaymentBinding)bind(component, view, R.layout.fragment_card_payment);
  }
}
