/*
 * Holds typed references to the submit button, the CashInputViewV2, two EditTexts and two
 * TextViews of the fragment_payment_retail_mixed layout, with the MixedRetailPaymentViewModel
 * field that data binding reads. The static inflate and bind factories pass the layout id to
 * ViewDataBinding, which builds the concrete subclass and supplies the views. Overloads without a
 * component use DataBindingUtil's default component.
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

import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed.MixedRetailPaymentViewModel;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.view.CashInputViewV2;

public abstract class FragmentPaymentRetailMixedBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final CashInputViewV2 cashInputView;
    /**
     * cashEditText and cardEditText share the EditText type, so their constructor arguments must
     * stay in this order or the fields swap silently.
     */
    @NonNull
    public final EditText cashEditText;
    @NonNull
    public final EditText cardEditText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView changeText;
    /**
     * Starts null; this class declares it without assigning it.
     */
    @Bindable
    public MixedRetailPaymentViewModel mViewModel;

    public FragmentPaymentRetailMixedBinding(Object _bindingComponent, View _root, Button submitButton,
            CashInputViewV2 cashInputView, EditText cashEditText, EditText cardEditText, TextView totalText,
            TextView changeText) {
        // Room for one observable local field in the base class.
        super(_bindingComponent, _root, 1);
        this.submitButton = submitButton;
        this.cashInputView = cashInputView;
        this.cashEditText = cashEditText;
        this.cardEditText = cardEditText;
        this.totalText = totalText;
        this.changeText = changeText;
    }

  @NonNull
  public static FragmentPaymentRetailMixedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component variant of the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentRetailMixedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<FragmentPaymentRetailMixedBinding>inflateInternal(inflater, R.layout.fragment_payment_retail_mixed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentRetailMixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentRetailMixedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and leaves the view unattached.
    return ViewDataBinding.<FragmentPaymentRetailMixedBinding>inflateInternal(inflater, R.layout.fragment_payment_retail_mixed, null, false, component);
  }

  public static FragmentPaymentRetailMixedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentRetailMixedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_payment_retail_mixed.
    return (FragmentPaymentRetailMixedBinding)bind(component, view, R.layout.fragment_payment_retail_mixed);
  }
}
