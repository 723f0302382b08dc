/*
 * Exposes the views of layout fragment_add_private_customer_info as final typed fields and carries
 * the PrivateCustomerInfoViewModel read by the layout's expressions. An instance comes either from
 * inflating the layout through a static inflate method or from bind on a view already inflated
 * from it. Both paths end in ViewDataBinding with R.layout.fragment_add_private_customer_info, and
 * the concrete subclass fills the fields through the protected constructor. The view model sits in
 * mViewModel: the subclass's setViewModel writes it and getViewModel returns it.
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
 * Binding base for layout fragment_add_private_customer_info; FragmentAddPrivateCustomerInfoBindingImpl fills in the views and binds the variables.
 */
public abstract class FragmentAddPrivateCustomerInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button saveButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout requisitesLayout;

  @NonNull
  public final android.widget.EditText emailEditText;

  /**
   * Of the editors here, only this one is declared as TextInputEditText. The rest are plain
   * EditText, so calls specific to TextInputEditText are available only through this field.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText firstNameEditText;

  @NonNull
  public final android.widget.EditText middleNameEditText;

  @NonNull
  public final android.widget.EditText addressEditText;

  @NonNull
  public final android.widget.EditText birthDateEditText;

  @NonNull
  public final android.widget.EditText documentNumberEditText;

  @NonNull
  public final android.widget.EditText lastNameEditText;

  @NonNull
  public final android.widget.EditText phoneCodeEditText;

  @NonNull
  public final android.widget.EditText citizenshipEditText;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout firstNameLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout middleNameLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout addressLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout documentNumberLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout citizenshipLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout phoneCodeLayout;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person.PrivateCustomerInfoViewModel mViewModel;

  protected FragmentAddPrivateCustomerInfoBinding(Object _bindingComponent, View _root, android.widget.Button saveButton, androidx.constraintlayout.widget.ConstraintLayout requisitesLayout, android.widget.EditText emailEditText, com.google.android.material.textfield.TextInputEditText firstNameEditText, android.widget.EditText middleNameEditText, android.widget.EditText addressEditText, android.widget.EditText birthDateEditText, android.widget.EditText documentNumberEditText, android.widget.EditText lastNameEditText, android.widget.EditText phoneCodeEditText, android.widget.EditText citizenshipEditText, android.widget.ProgressBar progressBar, com.google.android.material.textfield.TextInputLayout emailLayout, com.google.android.material.textfield.TextInputLayout firstNameLayout, com.google.android.material.textfield.TextInputLayout middleNameLayout, com.google.android.material.textfield.TextInputLayout addressLayout, com.google.android.material.textfield.TextInputLayout documentNumberLayout, com.google.android.material.textfield.TextInputLayout citizenshipLayout, com.google.android.material.textfield.TextInputLayout phoneCodeLayout) {
    // The binding keeps two listener slots, indexes 0 and 1, for the observable values its
    // subclass watches. A subclass registering at a higher index would fall outside that array.
    super(_bindingComponent, _root, 2);
    this.saveButton = saveButton;
    this.requisitesLayout = requisitesLayout;
    this.emailEditText = emailEditText;
    this.firstNameEditText = firstNameEditText;
    this.middleNameEditText = middleNameEditText;
    this.addressEditText = addressEditText;
    this.birthDateEditText = birthDateEditText;
    this.documentNumberEditText = documentNumberEditText;
    this.lastNameEditText = lastNameEditText;
    this.phoneCodeEditText = phoneCodeEditText;
    this.citizenshipEditText = citizenshipEditText;
    this.progressBar = progressBar;
    this.emailLayout = emailLayout;
    this.firstNameLayout = firstNameLayout;
    this.middleNameLayout = middleNameLayout;
    this.addressLayout = addressLayout;
    this.documentNumberLayout = documentNumberLayout;
    this.citizenshipLayout = citizenshipLayout;
    this.phoneCodeLayout = phoneCodeLayout;
  }

  /**
   * The subclass implements this and decides when the new view model is pushed into the views.
   */
  public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person.PrivateCustomerInfoViewModel viewModel);

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person.PrivateCustomerInfoViewModel getViewModel() {
    // Returns the field as stored, which is null before any assignment.
    return mViewModel;
  }

  @NonNull
  public static FragmentAddPrivateCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload using DataBindingUtil's default component, null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPrivateCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through ViewDataBinding so the result is the binding for this layout id. root and
    // attachToRoot follow LayoutInflater rules: a non-null root with false gives layout parameters
    // only.
    return ViewDataBinding.<FragmentAddPrivateCustomerInfoBinding>inflateInternal(inflater, R.layout.fragment_add_private_customer_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddPrivateCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, passing the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPrivateCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false leave the inflated view detached and without parent layout parameters;
    // the caller adds it to a container.
    return ViewDataBinding.<FragmentAddPrivateCustomerInfoBinding>inflateInternal(inflater, R.layout.fragment_add_private_customer_info, null, false, component);
  }

  public static FragmentAddPrivateCustomerInfoBinding bind(@NonNull View view) {
    // Binds an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddPrivateCustomerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_add_private_customer_info for the cast to hold, since the
    // binding type is looked up by that layout id.
    return (FragmentAddPrivateCustomerInfoBinding)bind(component, view, R.layout.fragment_add_private_customer_info);
  }
}
