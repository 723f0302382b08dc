package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed.MixedRetailPaymentViewModel;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.view.CashInputViewV2;

/**
 * Binding for the mixed retail payment layout. No view model setter is declared here.
 */
public abstract class FragmentPaymentRetailMixedBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final CashInputViewV2 cashInputView;
    @NonNull
    public final EditText cashEditText;
    @NonNull
    public final EditText cardEditText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView changeText;
    @Bindable
    public MixedRetailPaymentViewModel mViewModel;

    public FragmentPaymentRetailMixedBinding(Object _bindingComponent, View _root, Button submitButton,
            CashInputViewV2 cashInputView, EditText cashEditText, EditText cardEditText, TextView totalText,
            TextView changeText) {
        // Reserves one observable field slot for the implementing class.
        super(_bindingComponent, _root, 1);
        this.submitButton = submitButton;
        this.cashInputView = cashInputView;
        this.cashEditText = cashEditText;
        this.cardEditText = cardEditText;
        this.totalText = totalText;
        this.changeText = changeText;
    }
}
