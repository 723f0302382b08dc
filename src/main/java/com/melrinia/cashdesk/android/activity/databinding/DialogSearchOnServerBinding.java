/*
 * Binds the receipt search dialog layout to its button, text view, two input fields and four input
 * layouts, and to a ReceiptsSearchViewModel held in the public viewModel field. Static factories
 * create it: inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.dialog_search_on_server, and bind overloads cast ViewDataBinding.bind on the same
 * layout. Overloads without a component argument pass DataBindingUtil's default component on to
 * the ones that take it.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog.ReceiptsSearchViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogSearchOnServerBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final Button button;
    @NonNull
    public final TextInputEditText inputField1;
    @NonNull
    public final TextInputEditText inputField2;
    @NonNull
    public final TextInputLayout inputLayout1;
    @NonNull
    public final TextInputLayout inputLayout2;
    @NonNull
    public final TextInputLayout inputLayout3;
    @NonNull
    public final TextInputLayout inputLayout4;
    @NonNull
    public final TextView textView;
    @Bindable
    public ReceiptsSearchViewModel viewModel;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The four TextInputLayout and two TextInputEditText arguments are interleaved with others of
     * the same type, so swapped positions compile but wire the wrong views.
     */
    public DialogSearchOnServerBinding(Object _bindingComponent, View _root, Button button, TextView textView, TextInputLayout inputLayout1, TextInputEditText inputField1, TextInputLayout inputLayout2, TextInputLayout inputLayout3, TextInputLayout inputLayout4, TextInputEditText inputField2) {
        // Reserves two observable local field slots, unlike the single slot most dialogs here use.
        super(_bindingComponent, _root, 2);
        this.button = button;
        this.textView = textView;
        this.inputLayout1 = inputLayout1;
        this.inputField1 = inputField1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.inputLayout4 = inputLayout4;
        this.inputField2 = inputField2;
    }

    public abstract void setViewModel(@Nullable ReceiptsSearchViewModel viewModel);

  @NonNull
  public static DialogSearchOnServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchOnServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSearchOnServerBinding>inflateInternal(inflater, R.layout.dialog_search_on_server, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSearchOnServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchOnServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the returned root view gets no parent layout parameters.
    return ViewDataBinding.<DialogSearchOnServerBinding>inflateInternal(inflater, R.layout.dialog_search_on_server, null, false, component);
  }

  public static DialogSearchOnServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSearchOnServerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of dialog_search_on_server.
    return (DialogSearchOnServerBinding)bind(component, view, R.layout.dialog_search_on_server);
  }
}
