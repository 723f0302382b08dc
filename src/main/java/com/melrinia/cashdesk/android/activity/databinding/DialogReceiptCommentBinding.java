/*
 * Binds the receipt comment dialog layout to a text view, a comment input field and a
 * ReceiptCommentViewModel. Besides holding those fields, it offers static factories. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.dialog_receipt_comment, and every
 * bind overload casts the result of ViewDataBinding.bind for that same layout. The overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent() to the ones that take
 * it.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment.ReceiptCommentViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogReceiptCommentBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final TextView textView;
    @Bindable
    public ReceiptCommentViewModel mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    public DialogReceiptCommentBinding(Object _bindingComponent, View _root, TextInputEditText inputField, TextView textView) {
        super(_bindingComponent, _root, 1);
        this.inputField = inputField;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable ReceiptCommentViewModel viewModel);

    @Nullable
    public ReceiptCommentViewModel getViewModel() {
        return mViewModel;
    }

  @NonNull
  public static DialogReceiptCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. Otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReceiptCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReceiptCommentBinding>inflateInternal(inflater, R.layout.dialog_receipt_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReceiptCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReceiptCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is inflated without a parent's
    // layout parameters and is not attached anywhere.
    return ViewDataBinding.<DialogReceiptCommentBinding>inflateInternal(inflater, R.layout.dialog_receipt_comment, null, false, component);
  }

  public static DialogReceiptCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReceiptCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of dialog_receipt_comment.
    return (DialogReceiptCommentBinding)bind(component, view, R.layout.dialog_receipt_comment);
  }
}
