/*
 * Declares the view references and the view-model slot for the fragment_loyalty_clients layout,
 * plus the static factories that inflate or bind it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one, so every path ends in
 * inflateInternal or bind with the same layout id. A concrete subclass supplies setViewModel and
 * does the actual binding.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.LoyaltyClientsViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentLoyaltyClientsBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final FloatingActionButton clientsFab;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageText;
    @Bindable
    public LoyaltyClientsViewModel mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    public FragmentLoyaltyClientsBinding(Object _bindingComponent, View _root, FloatingActionButton clientsFab,
        ConstraintLayout contentLayout, ProgressBar progressBar, TextView messageText) {
        // The 3 tells ViewDataBinding how many observable objects this binding can watch at once.
        super(_bindingComponent, _root, 3);
        this.clientsFab = clientsFab;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }
    public abstract void setViewModel(@Nullable LoyaltyClientsViewModel viewModel);

  @NonNull
  public static FragmentLoyaltyClientsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyClientsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltyClientsBinding>inflateInternal(inflater, R.layout.fragment_loyalty_clients, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoyaltyClientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyClientsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltyClientsBinding>inflateInternal(inflater, R.layout.fragment_loyalty_clients, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_loyalty_clients instead of inflating a new one.
   */
  public static FragmentLoyaltyClientsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoyaltyClientsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoyaltyClientsBinding)bind(component, view, R.layout.fragment_loyalty_clients);
  }
}
