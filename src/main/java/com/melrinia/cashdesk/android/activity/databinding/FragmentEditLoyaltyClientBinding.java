/*
 * Provides typed references to the views of layout fragment_edit_loyalty_client and keeps the
 * EditLoyaltyClientViewModel that its expressions read. The static inflate methods build the view
 * tree, and bind wraps one that already exists. All of them delegate to ViewDataBinding with
 * R.layout.fragment_edit_loyalty_client, and the concrete subclass fills the final fields through
 * the protected constructor. The view model is written by the subclass's setViewModel and returned
 * by getViewModel.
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
 * Binding base for layout fragment_edit_loyalty_client; FragmentEditLoyaltyClientBindingImpl fills in the views and binds the variables.
 */
public abstract class FragmentEditLoyaltyClientBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addressText;

  @NonNull
  public final android.widget.Button saveButton;

  /**
   * The only EditText here. The client's name, phone, address and email fields are TextViews,
   * which display text but do not take input by default.
   */
  @NonNull
  public final android.widget.EditText groupNameEdit;

  @NonNull
  public final android.widget.TextView phoneText;

  @NonNull
  public final android.widget.TextView firstNameText;

  @NonNull
  public final android.widget.TextView lastNameText;

  @NonNull
  public final android.widget.TextView patronymicText;

  @NonNull
  public final android.widget.TextView emailText;

  /**
   * Lists items only after an adapter and a layout manager are attached; this class attaches
   * neither.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cardsList;

  @NonNull
  public final android.widget.ImageButton scanButton;

  /**
   * A TextView, not a Button; setting an OnClickListener on it also makes it clickable.
   */
  @NonNull
  public final android.widget.TextView addCardButton;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayout;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.EditLoyaltyClientViewModel mViewModel;

  protected FragmentEditLoyaltyClientBinding(Object _bindingComponent, View _root, android.widget.TextView addressText, android.widget.Button saveButton, android.widget.EditText groupNameEdit, android.widget.TextView phoneText, android.widget.TextView firstNameText, android.widget.TextView lastNameText, android.widget.TextView patronymicText, android.widget.TextView emailText, androidx.recyclerview.widget.RecyclerView cardsList, android.widget.ImageButton scanButton, android.widget.TextView addCardButton, com.google.android.material.textfield.TextInputLayout inputLayout) {
    // Three listener slots, indexes 0 to 2, are reserved for the observable values the subclass
    // watches.
    super(_bindingComponent, _root, 3);
    this.addressText = addressText;
    this.saveButton = saveButton;
    this.groupNameEdit = groupNameEdit;
    this.phoneText = phoneText;
    this.firstNameText = firstNameText;
    this.lastNameText = lastNameText;
    this.patronymicText = patronymicText;
    this.emailText = emailText;
    this.cardsList = cardsList;
    this.scanButton = scanButton;
    this.addCardButton = addCardButton;
    this.inputLayout = inputLayout;
  }

  /**
   * The subclass stores the argument in mViewModel, so getViewModel returns it afterwards.
   */
  public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.EditLoyaltyClientViewModel viewModel);

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.EditLoyaltyClientViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditLoyaltyClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditLoyaltyClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false provides layout parameters only; true also adds the
    // inflated views to root.
    return ViewDataBinding.<FragmentEditLoyaltyClientBinding>inflateInternal(inflater, R.layout.fragment_edit_loyalty_client, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditLoyaltyClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditLoyaltyClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached view tree that has no parent layout parameters.
    return ViewDataBinding.<FragmentEditLoyaltyClientBinding>inflateInternal(inflater, R.layout.fragment_edit_loyalty_client, null, false, component);
  }

  public static FragmentEditLoyaltyClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditLoyaltyClientBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_edit_loyalty_client, since the binding
    // type is chosen by that layout id.
    return (FragmentEditLoyaltyClientBinding)bind(component, view, R.layout.fragment_edit_loyalty_client);
  }
}
