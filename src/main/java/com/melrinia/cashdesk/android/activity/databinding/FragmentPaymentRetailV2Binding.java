/*
 * Exposes the twenty-one views of the fragment_payment_retail_v2 layout as public final fields and
 * holds a RetailPaymentV2ViewModel variable named vm. Callers get an instance from inflate, which
 * builds the hierarchy from the layout resource, or from bind, which wraps a hierarchy already
 * built. Either way ViewDataBinding creates the concrete subclass, and that subclass hands every
 * view to the protected constructor in parameter order. Each field is assigned once there and
 * cannot change afterwards.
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
 * Binding base for layout fragment_payment_retail_v2; FragmentPaymentRetailV2BindingImpl fills in the views and binds the variables.
 */
public abstract class FragmentPaymentRetailV2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout additionalContentLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout additionalHeaderLayout;

  @NonNull
  public final android.widget.Button payButton;

  /**
   * The four amount inputs are plain EditText fields; this class neither reads nor parses their
   * text, so converting entered amounts is left to the code that uses the binding.
   */
  @NonNull
  public final android.widget.EditText advanceAmountInput;

  @NonNull
  public final android.widget.EditText counterProvisionAmountInput;

  @NonNull
  public final android.widget.EditText postpaymentAmountInput;

  @NonNull
  public final android.widget.EditText prepaymentAmountInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText dropdownInput;

  /**
   * isAdditional is a view, an ImageSwitcher, not a boolean; changing what it shows goes through
   * ImageSwitcher calls on this widget.
   */
  @NonNull
  public final android.widget.ImageSwitcher isAdditional;

  @NonNull
  public final androidx.core.widget.NestedScrollView contentScroll;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * This class sets no adapter or layout manager on any of the three RecyclerView fields.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView extraPaymentsList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView paymentMethodsList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView additionalPaymentsList;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout dropdownLayout;

  @NonNull
  public final android.widget.TextView additionalTitle;

  @NonNull
  public final android.widget.TextView extraPaymentsTitle;

  @NonNull
  public final android.widget.TextView paymentMethodsTitle;

  @NonNull
  public final android.widget.TextView additionalPaymentsTitle;

  @NonNull
  public final android.widget.TextView totalAmountText;

  @NonNull
  public final android.widget.TextView paidAmountText;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main.RetailPaymentV2ViewModel vm;

  /**
   * Parameters are positional and several share a type, such as the four EditTexts and the three
   * RecyclerViews; swapping two of them in a subclass call would still compile but store the wrong
   * views in the fields.
   */
  protected FragmentPaymentRetailV2Binding(Object _bindingComponent, View _root, android.widget.LinearLayout additionalContentLayout, androidx.constraintlayout.widget.ConstraintLayout additionalHeaderLayout, android.widget.Button payButton, android.widget.EditText advanceAmountInput, android.widget.EditText counterProvisionAmountInput, android.widget.EditText postpaymentAmountInput, android.widget.EditText prepaymentAmountInput, com.google.android.material.textfield.TextInputEditText dropdownInput, android.widget.ImageSwitcher isAdditional, androidx.core.widget.NestedScrollView contentScroll, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView extraPaymentsList, androidx.recyclerview.widget.RecyclerView paymentMethodsList, androidx.recyclerview.widget.RecyclerView additionalPaymentsList, com.google.android.material.textfield.TextInputLayout dropdownLayout, android.widget.TextView additionalTitle, android.widget.TextView extraPaymentsTitle, android.widget.TextView paymentMethodsTitle, android.widget.TextView additionalPaymentsTitle, android.widget.TextView totalAmountText, android.widget.TextView paidAmountText) {
    // Reserves 5 listener slots for observable values the layout watches, so the subclass may
    // register observers under ids 0 to 4.
    super(_bindingComponent, _root, 5);
    this.additionalContentLayout = additionalContentLayout;
    this.additionalHeaderLayout = additionalHeaderLayout;
    this.payButton = payButton;
    this.advanceAmountInput = advanceAmountInput;
    this.counterProvisionAmountInput = counterProvisionAmountInput;
    this.postpaymentAmountInput = postpaymentAmountInput;
    this.prepaymentAmountInput = prepaymentAmountInput;
    this.dropdownInput = dropdownInput;
    this.isAdditional = isAdditional;
    this.contentScroll = contentScroll;
    this.progressBar = progressBar;
    this.extraPaymentsList = extraPaymentsList;
    this.paymentMethodsList = paymentMethodsList;
    this.additionalPaymentsList = additionalPaymentsList;
    this.dropdownLayout = dropdownLayout;
    this.additionalTitle = additionalTitle;
    this.extraPaymentsTitle = extraPaymentsTitle;
    this.paymentMethodsTitle = paymentMethodsTitle;
    this.additionalPaymentsTitle = additionalPaymentsTitle;
    this.totalAmountText = totalAmountText;
    this.paidAmountText = paidAmountText;
  }

  /**
   * Same as the four-argument inflate, using the default DataBindingComponent, which is null
   * unless set through DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentPaymentRetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_payment_retail_v2 under root; if attachToRoot is false, root only provides
   * layout parameters and the caller must add the returned root view itself.
   */
  @NonNull
  @Deprecated
  public static FragmentPaymentRetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentRetailV2Binding>inflateInternal(inflater, R.layout.fragment_payment_retail_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentRetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and attachToRoot false give a detached root view that the caller attaches
   * wherever it needs.
   */
  @NonNull
  @Deprecated
  public static FragmentPaymentRetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentRetailV2Binding>inflateInternal(inflater, R.layout.fragment_payment_retail_v2, null, false, component);
  }

  public static FragmentPaymentRetailV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from fragment_payment_retail_v2; because the result is cast
   * to this type, the view has to come from that layout.
   */
  @Deprecated
  public static FragmentPaymentRetailV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPaymentRetailV2Binding)bind(component, view, R.layout.fragment_payment_retail_v2);
  }
}
