/*
 * Holds typed references to the create-trade-object layout's input fields, their text layouts, the
 * confirm button, progress bar and scan icon, plus the bound view model. Callers get an instance
 * through inflate or bind, and each resolves the layout resource
 * R.layout.fragment_create_trade_object. The shorter overloads fill in the default binding
 * component from DataBindingUtil and hand off to the overloads that take one. A concrete subclass
 * implements the abstract setViewModel, which sets the view model.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create.CreateTradeObjectViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentCreateTradeObjectBinding extends ViewDataBinding {
  public static final int RESERVED;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView scanIcon;

  @Bindable
  public CreateTradeObjectViewModel mViewModel;

  static {
    RESERVED = 0;
  }

  public FragmentCreateTradeObjectBinding(Object _bindingComponent, View _root,
      EditText codeInput, EditText nameInput, ImageView scanIcon, ProgressBar progressBar,
      Button confirmButton, TextInputLayout codeLayout, TextInputLayout nameLayout) {
    // The final argument reserves one observable slot, where the subclass registers an object to
    // watch.
    super(_bindingComponent, _root, 1);
    this.codeInput = codeInput;
    this.nameInput = nameInput;
    this.scanIcon = scanIcon;
    this.progressBar = progressBar;
    this.confirmButton = confirmButton;
    this.codeLayout = codeLayout;
    this.nameLayout = nameLayout;
  }

  public abstract void setViewModel(@Nullable CreateTradeObjectViewModel viewModel);

  @NonNull
  public static FragmentCreateTradeObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this overload and the four-argument one inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateTradeObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateTradeObjectBinding>inflateInternal(inflater, R.layout.fragment_create_trade_object, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateTradeObjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated detached (null root, attachToRoot false), and
    // the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateTradeObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateTradeObjectBinding>inflateInternal(inflater, R.layout.fragment_create_trade_object, null, false, component);
  }

  public static FragmentCreateTradeObjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateTradeObjectBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves a binding for a view that already shows this layout. The cast expects the view to
    // have been inflated from fragment_create_trade_object.
    return (FragmentCreateTradeObjectBinding)bind(component, view, R.layout.fragment_create_trade_object);
  }

  @Nullable
  public CreateTradeObjectViewModel getViewModel() {
    // Null until a view model is stored.
    return mViewModel;
  }
}
