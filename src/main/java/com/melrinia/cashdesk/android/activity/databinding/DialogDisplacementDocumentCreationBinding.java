/*
 * Abstract binding for the displacement-document creation dialog. It holds a cancel text view, a
 * create button, two plain EditTexts, two TextInputEditTexts, a TextInputLayout and the bindable
 * DisplacementDocumentCreationViewModel. A subclass supplies setViewModel and the actual wiring.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation.DisplacementDocumentCreationViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogDisplacementDocumentCreationBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // views
    @NonNull
    public final TextView textCancel;
    @NonNull
    public final Button buttonCreate;
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextInputEditText inputEditText1;
    @NonNull
    public final TextInputEditText inputEditText2;
    @NonNull
    public final EditText editText2;
    @NonNull
    public final TextInputLayout inputLayout;
    // businessObjects
    @Bindable
    public DisplacementDocumentCreationViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The arguments follow the order textCancel, buttonCreate, editText, inputEditText1,
     * inputEditText2, editText2, inputLayout, which differs from the field declaration order for
     * editText2 versus the input fields, so positional callers must match it exactly.
     */
    public DialogDisplacementDocumentCreationBinding(Object bindingComponent, View root,
                                                     TextView textCancel,
                                                     Button buttonCreate, EditText editText, TextInputEditText inputEditText1,
                                                     TextInputEditText inputEditText2,
                                                     EditText editText2, TextInputLayout inputLayout) {
        // One local field slot is reserved, so a subclass may observe a single observable field.
        super(bindingComponent, root, 1);
        this.textCancel = textCancel;
        this.buttonCreate = buttonCreate;
        this.editText = editText;
        this.inputEditText1 = inputEditText1;
        this.inputEditText2 = inputEditText2;
        this.editText2 = editText2;
        this.inputLayout = inputLayout;
    }

    public abstract void setViewModel(@Nullable DisplacementDocumentCreationViewModel viewModel);
}
