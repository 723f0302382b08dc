/*
 * Abstract binding for the inventory creation dialog. It holds a text view, a button, two
 * TextInputEditTexts and the bindable InventoryCreationViewModel, and a subclass implements
 * setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.inventory_creation.InventoryCreationViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogInventoryCreationBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // views
    @NonNull
    public final TextView textView;
    @NonNull
    public final Button button;
    @NonNull
    public final TextInputEditText inputEditText1;
    @NonNull
    public final TextInputEditText inputEditText2;
    // businessObjects
    @Bindable
    public InventoryCreationViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments come in the order component, root, textView, button, inputEditText1,
     * inputEditText2, and each is stored in the field of the same name.
     */
    public DialogInventoryCreationBinding(Object bindingComponent, View root,
                                          TextView textView,
                                          Button button, TextInputEditText inputEditText1,
                                          TextInputEditText inputEditText2) {
        // One local field slot is reserved for a single observed field.
        super(bindingComponent, root, 1);
        this.textView = textView;
        this.button = button;
        this.inputEditText1 = inputEditText1;
        this.inputEditText2 = inputEditText2;
    }

    public abstract void setViewModel(@Nullable InventoryCreationViewModel viewModel);

    @Nullable
    public InventoryCreationViewModel getViewModel() {
        // Returns null before any model is set.
        return mViewModel;
    }
}
