/*
 * Gives typed, final references to the views of layout fragment_add_loyalty_client and holds the
 * AddLoyaltyClientViewModel that the layout's binding expressions read. Callers get an instance
 * from one of the static inflate or bind methods. Each of these routes through ViewDataBinding
 * with R.layout.fragment_add_loyalty_client and gets back the concrete subclass, and that subclass
 * passes every view into the protected constructor. The view model is stored by the subclass's
 * setViewModel and read back through getViewModel, so it is null until that setter has run with a
 * non-null value.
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
 * Binding base for layout fragment_add_loyalty_client; FragmentAddLoyaltyClientBindingImpl fills in the views and binds the variables.
 */
public abstract class FragmentAddLoyaltyClientBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText discountCodeEdit;

  @NonNull
  public final android.widget.EditText middleNameEdit;

  @NonNull
  public final android.widget.EditText lastNameEdit;

  @NonNull
  public final android.widget.EditText emailEdit;

  @NonNull
  public final android.widget.EditText phoneCodeEdit;

  /**
   * Declared as an EditText rather than a TextView, so code that puts an error message here works
   * with an editable text field.
   */
  @NonNull
  public final android.widget.EditText errorMessageText;

  @NonNull
  public final android.widget.EditText cardNumberText;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.Button saveButton;

  @NonNull
  public final android.widget.ImageButton scanButton;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout discountCodeLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout middleNameLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout lastNameLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout errorMessageLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout phoneCodeLayout;

  /**
   * The type is TextInputLayout, so code using this reference works through that container's API
   * (hint, error, end icon) and not through a Button's.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout generateButton;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client.AddLoyaltyClientViewModel mViewModel;

  protected FragmentAddLoyaltyClientBinding(Object _bindingComponent, View _root, android.widget.EditText discountCodeEdit, android.widget.EditText middleNameEdit, android.widget.EditText lastNameEdit, android.widget.EditText emailEdit, android.widget.EditText phoneCodeEdit, android.widget.EditText errorMessageText, android.widget.EditText cardNumberText, android.widget.ProgressBar progressBar, android.widget.Button saveButton, android.widget.ImageButton scanButton, com.google.android.material.textfield.TextInputLayout discountCodeLayout, com.google.android.material.textfield.TextInputLayout middleNameLayout, com.google.android.material.textfield.TextInputLayout lastNameLayout, com.google.android.material.textfield.TextInputLayout errorMessageLayout, com.google.android.material.textfield.TextInputLayout phoneCodeLayout, com.google.android.material.textfield.TextInputLayout generateButton) {
    // The last argument sizes the binding's array of listeners for observable values. With 1, the
    // subclass can register a listener only at index 0.
    super(_bindingComponent, _root, 1);
    this.discountCodeEdit = discountCodeEdit;
    this.middleNameEdit = middleNameEdit;
    this.lastNameEdit = lastNameEdit;
    this.emailEdit = emailEdit;
    this.phoneCodeEdit = phoneCodeEdit;
    this.errorMessageText = errorMessageText;
    this.cardNumberText = cardNumberText;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.scanButton = scanButton;
    this.discountCodeLayout = discountCodeLayout;
    this.middleNameLayout = middleNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.errorMessageLayout = errorMessageLayout;
    this.phoneCodeLayout = phoneCodeLayout;
    this.generateButton = generateButton;
  }

  /**
   * Implemented by the subclass; getViewModel only reflects what that implementation writes into
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client.AddLoyaltyClientViewModel viewModel);

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client.AddLoyaltyClientViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddLoyaltyClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddLoyaltyClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters for the
    // inflated top view. With attachToRoot true, the views are also added to root.
    return ViewDataBinding.<FragmentAddLoyaltyClientBinding>inflateInternal(inflater, R.layout.fragment_add_loyalty_client, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddLoyaltyClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddLoyaltyClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the top view has no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<FragmentAddLoyaltyClientBinding>inflateInternal(inflater, R.layout.fragment_add_loyalty_client, null, false, component);
  }

  public static FragmentAddLoyaltyClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddLoyaltyClientBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of a fragment_add_loyalty_client inflation, because the
    // mapper picks the binding class from this layout id.
    return (FragmentAddLoyaltyClientBinding)bind(component, view, R.layout.fragment_add_loyalty_client);
  }
}
