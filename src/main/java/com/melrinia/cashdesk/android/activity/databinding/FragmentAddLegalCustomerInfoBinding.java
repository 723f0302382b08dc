/*
 * Declares the binding for the legal customer info layout: sixteen views, from the submit button
 * and root layout to five edit texts, a logo, two progress bars and four input layouts, with two
 * bindable view model fields and an abstract setViewModel. Only two inflate overloads exist. The
 * three-argument one passes DataBindingUtil's default component to the four-argument one, which
 * inflates the fragment_add_legal_customer_info layout through inflateInternal. The constructor
 * stores each view and reserves two observable local fields in ViewDataBinding.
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

public abstract class FragmentAddLegalCustomerInfoBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public FragmentAddLegalCustomerInfoBinding(Object _bindingComponent, View _root
        , android.widget.Button submitButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.EditText nameInput
        , android.widget.EditText innInput
        , android.widget.EditText kppInput
        , android.widget.EditText ogrnInput
        , android.widget.EditText addressInput
        , android.widget.ImageView logo
        , android.widget.LinearLayout contentLayout
        , android.widget.ProgressBar loadingBar
        , android.widget.ProgressBar progressBar
        , android.widget.TextView titleText
        , com.google.android.material.textfield.TextInputLayout nameLayout
        , com.google.android.material.textfield.TextInputLayout innLayout
        , com.google.android.material.textfield.TextInputLayout kppLayout
        , com.google.android.material.textfield.TextInputLayout addressLayout
        ) {
        // The 2 reserves observable local fields 0 and 1 in ViewDataBinding.
        super(_bindingComponent, _root, 2);
        // Views are stored by position, and many share a type (five EditTexts, two ProgressBars,
        // four TextInputLayouts), so a subclass passing two of them swapped still compiles.
        this.submitButton = submitButton;
        this.rootLayout = rootLayout;
        this.nameInput = nameInput;
        this.innInput = innInput;
        this.kppInput = kppInput;
        this.ogrnInput = ogrnInput;
        this.addressInput = addressInput;
        this.logo = logo;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.nameLayout = nameLayout;
        this.innLayout = innLayout;
        this.kppLayout = kppLayout;
        this.addressLayout = addressLayout;
    }
    /**
     * The bound view model; assigning it directly triggers no rebind, use setViewModel.
     */
    @Bindable
    @Nullable
    public com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.legal.LegalCustomerInfoViewModel viewModel;

    /**
     * The subclass decides which of the two view model fields it writes and whether a rebind
     * follows.
     */
    public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.legal.LegalCustomerInfoViewModel viewModel);
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.EditText nameInput;
    @NonNull
    public final android.widget.EditText innInput;
    @NonNull
    public final android.widget.EditText kppInput;
    @NonNull
    public final android.widget.EditText ogrnInput;
    @NonNull
    public final android.widget.EditText addressInput;
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    /**
     * loadingBar and progressBar have the same type and differ only in the view each receives.
     */
    @NonNull
    public final android.widget.ProgressBar loadingBar;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout innLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout kppLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout addressLayout;
    /**
     * Same type as viewModel above; which of the two a subclass reads is decided by its own code.
     */
    @Bindable
    public com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.legal.LegalCustomerInfoViewModel mViewModel;

    @NonNull
    public static FragmentAddLegalCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; the default component is fetched on each call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddLegalCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both overloads end here; inflateInternal inflates the layout, attached to root when
        // attachToRoot is true, and returns the binding cast to this type.
        return ViewDataBinding.<FragmentAddLegalCustomerInfoBinding>inflateInternal(inflater, R.layout.fragment_add_legal_customer_info, root, attachToRoot, component);
    }
}
