/*
 * Holds the views of the beer keg opening screen and the view model bound to them, on top of the
 * data binding base class. A subclass must implement setViewModel. The constructor passes the
 * binding component and root to the super constructor, then stores fifteen views in final public
 * fields. Callers read those fields and getViewModel, and change the model through setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.BeerKegOpeningViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentBeerKegOpeningBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The views arrive in a fixed parameter order and several share a type, so a caller that swaps
     * two Buttons or two inputs still compiles but wires the wrong views.
     */
    public FragmentBeerKegOpeningBinding(Object _bindingComponent, View _root
        , Button openButton, Button closeButton, Button addKegButton, Button removeKegButton, Button saveButton, Button clearButton
        , TextInputEditText nameInput, TextInputEditText volumeInput, TextInputEditText priceInput, TextInputEditText countInput, TextInputEditText codeInput
        , ProgressBar progressBar
        , TextInputLayout nameLayout, TextInputLayout volumeLayout, TextInputLayout priceLayout
    ) {
        // The third argument, 2, is the number of local field slots this binding reserves for the
        // observables it registers.
        super(_bindingComponent, _root, 2);
        this.openButton = openButton;
        this.closeButton = closeButton;
        this.addKegButton = addKegButton;
        this.removeKegButton = removeKegButton;
        this.saveButton = saveButton;
        this.clearButton = clearButton;
        this.nameInput = nameInput;
        this.volumeInput = volumeInput;
        this.priceInput = priceInput;
        this.countInput = countInput;
        this.codeInput = codeInput;
        this.progressBar = progressBar;
        this.nameLayout = nameLayout;
        this.volumeLayout = volumeLayout;
        this.priceLayout = priceLayout;
    }

    /**
     * The field is public and starts out null, so getViewModel returns null until a model is
     * assigned.
     */
    @Bindable
    public BeerKegOpeningViewModel mViewModel;

    /**
     * A subclass implements this and decides how storing the model leads to view updates; the
     * annotation allows null.
     */
    public abstract void setViewModel(@Nullable BeerKegOpeningViewModel viewModel);
    public @NonNull final Button openButton;
    public @NonNull final Button closeButton;
    public @NonNull final Button addKegButton;
    public @NonNull final Button removeKegButton;
    public @NonNull final Button saveButton;
    public @NonNull final Button clearButton;
    public @NonNull final TextInputEditText nameInput;
    public @NonNull final TextInputEditText volumeInput;
    public @NonNull final TextInputEditText priceInput;
    public @NonNull final TextInputEditText countInput;
    public @NonNull final TextInputEditText codeInput;
    public @NonNull final ProgressBar progressBar;
    public @NonNull final TextInputLayout nameLayout;
    public @NonNull final TextInputLayout volumeLayout;
    public @NonNull final TextInputLayout priceLayout;

    @Nullable
    public BeerKegOpeningViewModel getViewModel() {
        // Returns the field directly, with no fallback.
        return mViewModel;
    }
}
