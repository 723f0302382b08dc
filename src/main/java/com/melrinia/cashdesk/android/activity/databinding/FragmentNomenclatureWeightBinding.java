/*
 * Abstract binding for the weight entry screen. It stores nine child views as public final fields:
 * scale and clear icons, a weight label, weight, tare and note inputs, layouts for weight and
 * tare, and a confirm button. A subclass must implement setViewModel to supply the bindable
 * WeightViewModel, which getViewModel returns.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight.WeightViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentNomenclatureWeightBinding extends ViewDataBinding {

    // Fields
    public static final int flagDefault = 0;

    /**
     * scaleIcon and clearIcon are both ImageView and sit at the second and ninth parameter
     * positions, so swapping them at the call site would compile unnoticed.
     */
    @NonNull
    public final ImageView scaleIcon;
    @NonNull
    public final TextView weightLabel;
    @NonNull
    public final TextInputEditText weightInput;
    @NonNull
    public final TextInputLayout weightLayout;
    /**
     * tareInput is paired with tareLayout, just as weightInput is paired with weightLayout.
     */
    @NonNull
    public final TextInputEditText tareInput;
    @NonNull
    public final TextInputLayout tareLayout;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ImageView clearIcon;
    /**
     * noteInput has no TextInputLayout field of its own, unlike the weight and tare inputs.
     */
    @NonNull
    public final TextInputEditText noteInput;

    // Variables
    @Bindable
    public WeightViewModel mViewModel;

    // Constructors
    public FragmentNomenclatureWeightBinding(Object _bindingComponent, View _root, ImageView scaleIcon, TextView weightLabel,
            TextInputEditText weightInput, TextInputLayout weightLayout, TextInputEditText tareInput,
            TextInputLayout tareLayout, Button confirmButton, ImageView clearIcon, TextInputEditText noteInput) {
        // Local field count 1, a single observer slot in ViewDataBinding.
        super(_bindingComponent, _root, 1);

        // The fields are assigned in parameter order, each from the argument with the same name.
        this.scaleIcon = scaleIcon;
        this.weightLabel = weightLabel;
        this.weightInput = weightInput;
        this.weightLayout = weightLayout;
        this.tareInput = tareInput;
        this.tareLayout = tareLayout;
        this.confirmButton = confirmButton;
        this.clearIcon = clearIcon;
        this.noteInput = noteInput;
    }

    // Methods
    public abstract void setViewModel(@Nullable WeightViewModel viewModel);

    /**
     * Returns mViewModel as stored, which is null until it is assigned.
     */
    @Nullable
    public WeightViewModel getViewModel() {
        return mViewModel;
    }
}
