/*
 * Abstract binding for the item calculation screen. It holds quantity and price inputs, the
 * quantity layout and a confirm button as public final fields, plus a bindable
 * NomenclatureCalculateViewModel. A subclass sets the view model through setViewModel, and
 * getViewModel returns it.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.calculate.NomenclatureCalculateViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentNomenclatureCalculateBinding extends ViewDataBinding {

    // Fields
    public static final int flagDefault = 0;

    @NonNull
    public final TextInputEditText quantityInput;
    @NonNull
    public final TextInputLayout quantityLayout;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextInputEditText priceInput;

    // Variables
    @Bindable
    public NomenclatureCalculateViewModel mViewModel;

    // Constructors
    public FragmentNomenclatureCalculateBinding(View view, Button confirmButton, TextInputEditText quantityInput,
            TextInputEditText priceInput, TextInputLayout quantityLayout, Object _bindingComponent) {
        // This constructor takes the root view first and the binding component last, the reverse
        // of the sibling bindings, so callers must follow this order. The super call still passes
        // component then view, with a local field count of 1.
        super(_bindingComponent, view, 1);

        // The fields are assigned in a different order from the parameters, but each one takes the
        // argument with the same name.
        this.quantityInput = quantityInput;
        this.quantityLayout = quantityLayout;
        this.confirmButton = confirmButton;
        this.priceInput = priceInput;
    }

    // Methods
    public abstract void setViewModel(@Nullable NomenclatureCalculateViewModel viewModel);

    @Nullable
    public NomenclatureCalculateViewModel getViewModel() {
        return mViewModel;
    }
}
