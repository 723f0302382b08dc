package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.creation.SupplyDocumentCreationViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the supply document creation dialog's views to its view model.
 */
public abstract class DialogSupplyDocumentCreationBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final Button button;
    @NonNull
    public final EditText editText1;
    @NonNull
    public final EditText editText2;
    @NonNull
    public final TextInputEditText inputField1;
    @NonNull
    public final TextInputEditText inputField2;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView textView;
    /**
     * May be null. Assign it through setViewModel, because a plain field write notifies nothing.
     */
    @Bindable
    public SupplyDocumentCreationViewModel viewModel;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * editText1 and editText2, and inputField1 and inputField2, share types and are interleaved.
     * Swapping same-typed arguments compiles but wires the wrong view.
     */
    public DialogSupplyDocumentCreationBinding(Object _bindingComponent, View _root, TextView textView, Button button, EditText editText1, TextInputEditText inputField1, TextInputEditText inputField2, EditText editText2, TextInputLayout inputLayout) {
        // Tracks one observable field slot.
        super(_bindingComponent, _root, 1);
        this.textView = textView;
        this.button = button;
        this.editText1 = editText1;
        this.inputField1 = inputField1;
        this.inputField2 = inputField2;
        this.editText2 = editText2;
        this.inputLayout = inputLayout;
    }

    public abstract void setViewModel(@Nullable SupplyDocumentCreationViewModel viewModel);
}
