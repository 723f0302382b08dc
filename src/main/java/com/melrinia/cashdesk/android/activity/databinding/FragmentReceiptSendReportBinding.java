/*
 * Holds typed references to the views of the receipt send report layout (a root constraint layout,
 * a send button, twelve check boxes, name, phone and email inputs with their wrapping layouts, a
 * status image switcher with its text, and a progress bar) plus a bindable view model slot. Every
 * static inflate and bind factory ends in ViewDataBinding, which produces the binding for
 * R.layout.fragment_receipt_send_report and supplies the views found in that layout. The view
 * fields are final and filled once by the constructor, while the view model arrives later through
 * setViewModel, which the concrete subclass implements.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageSwitcher;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReceiptSendReportViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Верстка экрана отправки чека
 */
public abstract class FragmentReceiptSendReportBinding extends ViewDataBinding {

    public static final int defaultId = 0;

    @Bindable
    public ReceiptSendReportViewModel mViewModel;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button sendButton;
    @NonNull
    public final CheckBox checkBox1;
    @NonNull
    public final CheckBox checkBox2;
    @NonNull
    public final CheckBox checkBox3;
    @NonNull
    public final CheckBox checkBox4;
    @NonNull
    public final CheckBox checkBox5;
    @NonNull
    public final CheckBox checkBox6;
    @NonNull
    public final CheckBox checkBox7;
    @NonNull
    public final CheckBox checkBox8;
    @NonNull
    public final CheckBox checkBox9;
    @NonNull
    public final CheckBox checkBox10;
    @NonNull
    public final CheckBox checkBox11;
    @NonNull
    public final CheckBox checkBox12;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final ImageSwitcher statusSwitcher;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputLayout phoneLayout;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputEditText nameInput;

    /**
     * Receives views already located in the inflated hierarchy and copies each argument into the
     * final field of the same name; the parameters must be passed in the declared order, because
     * several share a type and a swap would not be caught by the compiler.
     */
    public FragmentReceiptSendReportBinding(Object component,
                                            View root,
                                            ConstraintLayout rootLayout,
                                            Button sendButton,
                                            CheckBox checkBox1,
                                            CheckBox checkBox2,
                                            CheckBox checkBox3,
                                            CheckBox checkBox4,
                                            CheckBox checkBox5,
                                            CheckBox checkBox6,
                                            CheckBox checkBox7,
                                            CheckBox checkBox8,
                                            CheckBox checkBox9,
                                            CheckBox checkBox10,
                                            CheckBox checkBox11,
                                            CheckBox checkBox12,
                                            TextInputEditText emailInput,
                                            ImageSwitcher statusSwitcher,
                                            TextView statusText,
                                            ProgressBar progressBar,
                                            TextInputLayout emailLayout,
                                            TextInputEditText phoneInput,
                                            TextInputLayout phoneLayout,
                                            TextInputLayout nameLayout,
                                            TextInputEditText nameInput
    ) {
        // The third argument is the number of observable objects this binding can register for
        // change tracking: three slots, indexed 0 to 2.
        super(component, root, 3);
        this.rootLayout = rootLayout;
        this.sendButton = sendButton;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.checkBox6 = checkBox6;
        this.checkBox7 = checkBox7;
        this.checkBox8 = checkBox8;
        this.checkBox9 = checkBox9;
        this.checkBox10 = checkBox10;
        this.checkBox11 = checkBox11;
        this.checkBox12 = checkBox12;
        this.emailInput = emailInput;
        this.statusSwitcher = statusSwitcher;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.emailLayout = emailLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
    }

    public abstract void setViewModel(@Nullable ReceiptSendReportViewModel viewModel);

  /**
   * Uses the default binding component; with attachToRoot true the inflated views are added to
   * root, as with LayoutInflater.
   */
  @NonNull
  public static FragmentReceiptSendReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptSendReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id makes ViewDataBinding inflate exactly that layout and return its
    // binding; the component is handed to the binding for its binding adapters.
    return ViewDataBinding.<FragmentReceiptSendReportBinding>inflateInternal(inflater, R.layout.fragment_receipt_send_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiptSendReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is created detached and without layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptSendReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument inflate with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentReceiptSendReportBinding>inflateInternal(inflater, R.layout.fragment_receipt_send_report, null, false, component);
  }

  public static FragmentReceiptSendReportBinding bind(@NonNull View view) {
    // For views inflated elsewhere; the view must be the root of fragment_receipt_send_report.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiptSendReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved for this layout id, which is why the result can be cast to this
    // type.
    return (FragmentReceiptSendReportBinding)bind(component, view, R.layout.fragment_receipt_send_report);
  }
}
