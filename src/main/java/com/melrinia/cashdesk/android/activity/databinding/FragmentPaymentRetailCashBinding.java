package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash.CashRetailPaymentViewModel;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.view.CashInputViewV2;

/**
 * Binding for the cash retail payment layout. No view model setter is declared, so the
 * implementation takes the view model only through setVariable.
 */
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
    @Bindable
    public CashRetailPaymentViewModel mViewModel;

    public FragmentPaymentRetailCashBinding(Object _bindingComponent, View _root,
            Button submitButton, CashInputViewV2 cashInputView, EditText amountEditText, TextView cashbackText,
            TextView amountLabelText, TextView cashbackLabelText) {
        // Reserves one observable field slot; the implementation uses slot 0 for
        // viewModel.viewData.
        super(_bindingComponent, _root, 1);
        this.submitButton = submitButton;
        this.cashInputView = cashInputView;
        this.amountEditText = amountEditText;
        this.cashbackText = cashbackText;
        this.amountLabelText = amountLabelText;
        this.cashbackLabelText = cashbackLabelText;
    }
}
