/*
 * Gives typed access to eighteen views of the fragment_payment_amounts layout: layouts, an image
 * switcher, buttons, text views, a progress bar and five TextInputLayouts. It also carries a
 * PaymentAmountsViewModel field for data binding. The constructor only stores each view in its
 * final field, in the order of its parameter list, and hands the component and root to
 * ViewDataBinding. Static inflate and bind overloads create instances; those without a component
 * delegate to the deprecated ones with DataBindingUtil's default component.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.process.amounts.PaymentAmountsViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentPaymentAmountsBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ImageSwitcher imageSwitcher;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * With the cash, card, bank and other layouts below, this is one of the five text input
     * wrappers the binding exposes; the typed text is read through each wrapper's EditText, not
     * the layout itself.
     */
    @NonNull
    public final TextInputLayout amountInputLayout;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LinearLayout sectionOneLayout;
    @NonNull
    public final LinearLayout sectionTwoLayout;
    @NonNull
    public final LinearLayout sectionThreeLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextInputLayout cashInputLayout;
    @NonNull
    public final TextInputLayout cardInputLayout;
    @NonNull
    public final TextInputLayout bankInputLayout;
    @NonNull
    public final TextInputLayout otherInputLayout;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView totalText;
    /**
     * Starts null; this class declares it but never writes it.
     */
    @Bindable
    public PaymentAmountsViewModel mViewModel;

    /**
     * Each parameter goes straight into the field of the same name; swapping two arguments of the
     * same type, such as the two Buttons or two TextInputLayouts, would compile but swap the
     * fields.
     */
    public FragmentPaymentAmountsBinding(Object _bindingComponent, View _root,
            LinearLayout containerLayout, ImageSwitcher imageSwitcher, ConstraintLayout contentLayout,
            TextInputLayout amountInputLayout, Button confirmButton, Button cancelButton, TextView titleText,
            RelativeLayout headerLayout, LinearLayout sectionOneLayout, LinearLayout sectionTwoLayout,
            LinearLayout sectionThreeLayout, ProgressBar progressBar, TextInputLayout cashInputLayout,
            TextInputLayout cardInputLayout, TextInputLayout bankInputLayout, TextInputLayout otherInputLayout,
            TextView summaryText, TextView totalText) {
        // The 1 lets the subclass register one observable local field.
        super(_bindingComponent, _root, 1);
        this.containerLayout = containerLayout;
        this.imageSwitcher = imageSwitcher;
        this.contentLayout = contentLayout;
        this.amountInputLayout = amountInputLayout;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.sectionOneLayout = sectionOneLayout;
        this.sectionTwoLayout = sectionTwoLayout;
        this.sectionThreeLayout = sectionThreeLayout;
        this.progressBar = progressBar;
        this.cashInputLayout = cashInputLayout;
        this.cardInputLayout = cardInputLayout;
        this.bankInputLayout = bankInputLayout;
        this.otherInputLayout = otherInputLayout;
        this.summaryText = summaryText;
        this.totalText = totalText;
    }

    /**
     * Left to the concrete subclass that ViewDataBinding creates for this layout.
     */
    public abstract void setViewModel(@Nullable PaymentAmountsViewModel viewModel);

  @NonNull
  public static FragmentPaymentAmountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so callers need no component of their
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentAmountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root.
    return ViewDataBinding.<FragmentPaymentAmountsBinding>inflateInternal(inflater, R.layout.fragment_payment_amounts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentAmountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentAmountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<FragmentPaymentAmountsBinding>inflateInternal(inflater, R.layout.fragment_payment_amounts, null, false, component);
  }

  public static FragmentPaymentAmountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentAmountsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_payment_amounts; the cast assumes that layout.
    return (FragmentPaymentAmountsBinding)bind(component, view, R.layout.fragment_payment_amounts);
  }
}
