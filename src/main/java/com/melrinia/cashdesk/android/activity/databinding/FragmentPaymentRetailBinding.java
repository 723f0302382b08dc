package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;

import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.RetailPaymentViewModel;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.cash_input.CashInputView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the retail payment layout; it holds twenty-three views and one view model.
 */
public abstract class FragmentPaymentRetailBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ImageSwitcher imageSwitcher;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextInputLayout amountInputLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final CashInputView cashInputView;
    @NonNull
    public final TextView hintText;
    /**
     * This edit text is a separate field from amountInputLayout, which is held on its own.
     */
    @NonNull
    public final TextInputEditText amountEditText;
    @NonNull
    public final LinearLayout firstRowLayout;
    @NonNull
    public final LinearLayout secondRowLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextInputLayout cardInputLayout;
    @NonNull
    public final TextInputLayout bankInputLayout;
    @NonNull
    public final TextInputLayout voucherInputLayout;
    @NonNull
    public final TextInputLayout bonusInputLayout;
    @NonNull
    public final TextInputLayout discountInputLayout;
    @NonNull
    public final TextInputLayout otherInputLayout;
    @NonNull
    public final TextInputLayout changeInputLayout;
    @NonNull
    public final TextInputLayout tipInputLayout;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView changeText;
    @Bindable
    public RetailPaymentViewModel mViewModel;

    /**
     * Nine parameters are TextInputLayouts and several are TextViews, Buttons or LinearLayouts.
     * Because they share types, reordering them still compiles but assigns views to the wrong
     * fields, so the order must match every caller.
     */
    public FragmentPaymentRetailBinding(Object _bindingComponent, View _root,
            LinearLayout containerLayout, ImageSwitcher imageSwitcher, ConstraintLayout contentLayout,
            TextInputLayout amountInputLayout, TextView labelText, Button cancelButton, Button confirmButton,
            CashInputView cashInputView, TextView hintText, TextInputEditText amountEditText,
            LinearLayout firstRowLayout, LinearLayout secondRowLayout, ProgressBar progressBar,
            TextInputLayout cardInputLayout, TextInputLayout bankInputLayout, TextInputLayout voucherInputLayout,
            TextInputLayout bonusInputLayout, TextInputLayout discountInputLayout, TextInputLayout otherInputLayout,
            TextInputLayout changeInputLayout, TextInputLayout tipInputLayout, TextView totalText,
            TextView changeText) {
        // Reserves two observable field slots for the implementing class.
        super(_bindingComponent, _root, 2);
        this.containerLayout = containerLayout;
        this.imageSwitcher = imageSwitcher;
        this.contentLayout = contentLayout;
        this.amountInputLayout = amountInputLayout;
        this.labelText = labelText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.cashInputView = cashInputView;
        this.hintText = hintText;
        this.amountEditText = amountEditText;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.progressBar = progressBar;
        this.cardInputLayout = cardInputLayout;
        this.bankInputLayout = bankInputLayout;
        this.voucherInputLayout = voucherInputLayout;
        this.bonusInputLayout = bonusInputLayout;
        this.discountInputLayout = discountInputLayout;
        this.otherInputLayout = otherInputLayout;
        this.changeInputLayout = changeInputLayout;
        this.tipInputLayout = tipInputLayout;
        this.totalText = totalText;
        this.changeText = changeText;
    }

    /**
     * Accepts null; the implementing class decides how a missing view model is shown.
     */
    public abstract void setViewModel(@Nullable RetailPaymentViewModel viewModel);

  @NonNull
  public static FragmentPaymentRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentRetailBinding>inflateInternal(inflater, R.layout.fragment_payment_retail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentRetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentRetailBinding>inflateInternal(inflater, R.layout.fragment_payment_retail, null, false, component);
  }

  public static FragmentPaymentRetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentRetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPaymentRetailBinding)bind(component, view, R.layout.fragment_payment_retail);
  }
}
