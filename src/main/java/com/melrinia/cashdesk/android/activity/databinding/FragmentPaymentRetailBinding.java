/*
 * Exposes typed references to twenty-three views of the fragment_payment_retail layout, among them
 * the custom CashInputView, a TextInputEditText and nine TextInputLayouts. It also holds a
 * RetailPaymentViewModel field used by data binding. The constructor copies each view argument
 * into the same-named final field and passes two to ViewDataBinding as the count of observable
 * local fields. Instances come from the static inflate and bind overloads; the ones without a
 * component call their deprecated counterparts with DataBindingUtil's default component.
 */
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

public abstract class FragmentPaymentRetailBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    @NonNull
    public final LinearLayout additionalContentLayout;
    @NonNull
    public final ImageSwitcher additionalImageSwitcher;
    @NonNull
    public final ConstraintLayout additionalHeaderLayout;
    @NonNull
    public final TextInputLayout commentInputLayout;
    @NonNull
    public final TextView additionalTitleText;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    /**
     * CashInputView is a project view type; the binding only holds the reference.
     */
    @NonNull
    public final CashInputView cashInputView;
    @NonNull
    public final TextView cashBackText;
    /**
     * This edit text is a separate field from commentInputLayout, which is held on its own.
     */
    @NonNull
    public final TextInputEditText cashEditText;
    @NonNull
    public final LinearLayout layoutCard;
    @NonNull
    public final LinearLayout layoutCashAndWithoutCashButtons;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * From here to secondPrepayInputLayout the fields are TextInputLayouts; the entered text lives
     * in each wrapper's EditText, not in the layout itself.
     */
    @NonNull
    public final TextInputLayout snoInputLayout;
    @NonNull
    public final TextInputLayout cardInputLayout;
    @NonNull
    public final TextInputLayout cashInputLayout;
    @NonNull
    public final TextInputLayout postpayInputLayout;
    @NonNull
    public final TextInputLayout prepayInputLayout;
    @NonNull
    public final TextInputLayout otherInputLayout;
    @NonNull
    public final TextInputLayout secondPostpayInputLayout;
    @NonNull
    public final TextInputLayout secondPrepayInputLayout;
    @NonNull
    public final TextView toPayText;
    @NonNull
    public final TextView amountDueText;
    /**
     * Null until set; this class declares the field but does not assign it.
     */
    @Bindable
    public RetailPaymentViewModel mViewModel;

    /**
     * The view parameters arrive in the same order as the fields. Several share a type, such as
     * eight TextInputLayouts in a row, so the compiler cannot catch a swapped argument.
     */
    public FragmentPaymentRetailBinding(Object _bindingComponent, View _root,
            LinearLayout additionalContentLayout, ImageSwitcher additionalImageSwitcher, ConstraintLayout additionalHeaderLayout,
            TextInputLayout commentInputLayout, TextView additionalTitleText, Button cancelButton, Button confirmButton,
            CashInputView cashInputView, TextView cashBackText, TextInputEditText cashEditText,
            LinearLayout layoutCard, LinearLayout layoutCashAndWithoutCashButtons, ProgressBar progressBar,
            TextInputLayout snoInputLayout, TextInputLayout cardInputLayout, TextInputLayout cashInputLayout,
            TextInputLayout postpayInputLayout, TextInputLayout prepayInputLayout, TextInputLayout otherInputLayout,
            TextInputLayout secondPostpayInputLayout, TextInputLayout secondPrepayInputLayout, TextView toPayText,
            TextView amountDueText) {
        // Two slots for observable local fields are reserved in the base class.
        super(_bindingComponent, _root, 2);
        this.additionalContentLayout = additionalContentLayout;
        this.additionalImageSwitcher = additionalImageSwitcher;
        this.additionalHeaderLayout = additionalHeaderLayout;
        this.commentInputLayout = commentInputLayout;
        this.additionalTitleText = additionalTitleText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.cashInputView = cashInputView;
        this.cashBackText = cashBackText;
        this.cashEditText = cashEditText;
        this.layoutCard = layoutCard;
        this.layoutCashAndWithoutCashButtons = layoutCashAndWithoutCashButtons;
        this.progressBar = progressBar;
        this.snoInputLayout = snoInputLayout;
        this.cardInputLayout = cardInputLayout;
        this.cashInputLayout = cashInputLayout;
        this.postpayInputLayout = postpayInputLayout;
        this.prepayInputLayout = prepayInputLayout;
        this.otherInputLayout = otherInputLayout;
        this.secondPostpayInputLayout = secondPostpayInputLayout;
        this.secondPrepayInputLayout = secondPrepayInputLayout;
        this.toPayText = toPayText;
        this.amountDueText = amountDueText;
    }

    /**
     * Implemented by the concrete subclass that ViewDataBinding instantiates for
     * fragment_payment_retail.
     */
    public abstract void setViewModel(@Nullable RetailPaymentViewModel viewModel);

  @NonNull
  public static FragmentPaymentRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated root is added to root; either way a non-null root
    // provides the layout parameters.
    return ViewDataBinding.<FragmentPaymentRetailBinding>inflateInternal(inflater, R.layout.fragment_payment_retail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentRetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentPaymentRetailBinding>inflateInternal(inflater, R.layout.fragment_payment_retail, null, false, component);
  }

  public static FragmentPaymentRetailBinding bind(@NonNull View view) {
    // Default-component form of bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentRetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from fragment_payment_retail; the returned ViewDataBinding is
    // cast to this type.
    return (FragmentPaymentRetailBinding)bind(component, view, R.layout.fragment_payment_retail);
  }
}
