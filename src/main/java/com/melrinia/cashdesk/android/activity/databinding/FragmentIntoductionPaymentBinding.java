/*
 * View fields for the payment entry layout: two text input layouts and a text view, bound to an
 * IntroductionPaymentViewModel that a subclass receives through setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.IntroductionPaymentViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentIntoductionPaymentBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    // views
    @NonNull
    public final TextInputLayout textInputLayout;
    @NonNull
    public final TextInputLayout textInputLayout2;
    @NonNull
    public final TextView textView;


    /**
     * Inputs are positional: the first TextInputLayout becomes textInputLayout, and the second
     * becomes textInputLayout2.
     */
    public FragmentIntoductionPaymentBinding(
            Object bindingComponent,
            View root,
            TextInputLayout textInputLayout1,
            TextInputLayout textInputLayout21,
            TextView textView1) {
        // A single observer slot, index 0, is available to the concrete binding.
        super(bindingComponent, root, 1);
        textInputLayout = textInputLayout1;
        textInputLayout2 = textInputLayout21;
        textView = textView1;
    }




    //variables
    @Bindable
    public IntroductionPaymentViewModel viewModel;

    /**
     * The implementation binds the model to the inputs; null is accepted.
     */
    public abstract void setViewModel(@Nullable IntroductionPaymentViewModel viewModel);






}
