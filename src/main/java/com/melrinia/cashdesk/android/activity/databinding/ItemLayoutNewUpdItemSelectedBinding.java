package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd.NewUpdItemItemModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views and model shared by the selected-state binding for one NewUpdItemItemModel; the subclass
 * supplies the bind logic.
 */
public abstract class ItemLayoutNewUpdItemSelectedBinding extends ViewDataBinding {

    @Bindable
    public NewUpdItemItemModel itemModel;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextInputEditText editText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView labelView;

    public ItemLayoutNewUpdItemSelectedBinding(Object _bindingComponent, View _root, ConstraintLayout container, TextInputEditText editText, TextInputLayout inputLayout, TextView labelView) {
        // One observable slot: the subclass registers the model's view data in slot 0 and reacts
        // to its field changes.
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.labelView = labelView;
    }
}
