/*
 * Holds typed references to the submit button, the CashInputViewV2, an EditText and three
 * TextViews of the fragment_payment_retail_cash layout, plus the CashRetailPaymentViewModel that
 * data binding reads. Instances come from the inflate and bind factories, which hand the layout id
 * to ViewDataBinding; the concrete subclass supplies the views and drives the bindings.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash.CashRetailPaymentViewModel;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.view.CashInputViewV2;

public abstract class FragmentPaymentRetailCashBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final CashInputViewV2 cashInputView;
    @NonNull
    public final EditText amountEditText;
    @NonNull
    public final TextView cashbackText;
    @NonNull
    public final TextView amountLabelText;
    @NonNull
    public final TextView cashbackLabelText;
    /**
     * Read by FragmentPaymentRetailCashBindingImpl on every rebind and written by its setVariable;
     * when it is null the view data values fall back to their defaults.
     */
    @Bindable
    public CashRetailPaymentViewModel mViewModel;

    /**
     * View arguments are stored in parameter order, and the subclass passes them from fixed slots
     * of its bindings array (cashbackText comes from slot 1), so the order must stay in step with
     * that call.
     */
    public FragmentPaymentRetailCashBinding(Object _bindingComponent, View _root,
            Button submitButton, CashInputViewV2 cashInputView, EditText amountEditText, TextView cashbackText,
            TextView amountLabelText, TextView cashbackLabelText) {
        // One observable local field: the subclass uses slot 0 for the view model's view data.
        super(_bindingComponent, _root, 1);
        this.submitButton = submitButton;
        this.cashInputView = cashInputView;
        this.amountEditText = amountEditText;
        this.cashbackText = cashbackText;
        this.amountLabelText = amountLabelText;
        this.cashbackLabelText = cashbackLabelText;
    }

  @NonNull
  public static FragmentPaymentRetailCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentRetailCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view stays detached and root only sets its layout
    // parameters.
    return ViewDataBinding.<FragmentPaymentRetailCashBinding>inflateInternal(inflater, R.layout.fragment_payment_retail_cash, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentRetailCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentRetailCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent view.
    return ViewDataBinding.<FragmentPaymentRetailCashBinding>inflateInternal(inflater, R.layout.fragment_payment_retail_cash, null, false, component);
  }

  public static FragmentPaymentRetailCashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentRetailCashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a binding created for fragment_payment_retail_cash.
    return (FragmentPaymentRetailCashBinding)bind(component, view, R.layout.fragment_payment_retail_cash);
  }
}
