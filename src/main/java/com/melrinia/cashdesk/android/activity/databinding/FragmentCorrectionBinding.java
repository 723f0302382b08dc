/*
 * Holds the views of the receipt correction form: a search input, quantity, price, discount and
 * sum edits, an apply button, and five TextInputLayouts, four named after those edits plus one for
 * a comment. It also holds a bindable CorrectionViewModel set through the abstract setViewModel.
 * Only inflate factories are offered, both for fragment_correction; the three-argument one
 * supplies DataBindingUtil's default component to the deprecated four-argument one, which calls
 * ViewDataBinding.inflateInternal.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentCorrectionBinding extends androidx.databinding.ViewDataBinding {
    /**
     * EditTexts and TextInputLayouts each appear several times in a fixed order, so swapping two
     * of the same type compiles but binds the wrong view.
     */
    public FragmentCorrectionBinding(Object _bindingComponent, View _root
        , TextInputEditText searchInput, EditText quantityEdit, EditText priceEdit, EditText discountEdit
        , EditText sumEdit, Button applyButton
        , TextInputLayout quantityLayout, TextInputLayout priceLayout
        , TextInputLayout discountLayout, TextInputLayout sumLayout
        , TextInputLayout commentLayout
    ) {
        // Reserves one local field slot for observables.
        super(_bindingComponent, _root, 1);
        this.searchInput = searchInput;
        this.quantityEdit = quantityEdit;
        this.priceEdit = priceEdit;
        this.discountEdit = discountEdit;
        this.sumEdit = sumEdit;
        this.applyButton = applyButton;
        this.quantityLayout = quantityLayout;
        this.priceLayout = priceLayout;
        this.discountLayout = discountLayout;
        this.sumLayout = sumLayout;
        this.commentLayout = commentLayout;
    }

    @Bindable
    public CorrectionViewModel viewModel;

    public abstract void setViewModel(@Nullable CorrectionViewModel viewModel);
    public @NonNull final TextInputEditText searchInput;
    public @NonNull final EditText quantityEdit;
    public @NonNull final EditText priceEdit;
    public @NonNull final EditText discountEdit;
    public @NonNull final EditText sumEdit;
    public @NonNull final Button applyButton;
    public @NonNull final TextInputLayout quantityLayout;
    public @NonNull final TextInputLayout priceLayout;
    public @NonNull final TextInputLayout discountLayout;
    public @NonNull final TextInputLayout sumLayout;
    public @NonNull final TextInputLayout commentLayout;

    @NonNull
    public static FragmentCorrectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCorrectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_correction and returns its binding cast to this type; with
        // attachToRoot false, a non-null root only supplies layout parameters.
        return ViewDataBinding.<FragmentCorrectionBinding>inflateInternal(inflater, R.layout.fragment_correction, root, attachToRoot, component);
    }
}
