/*
 * Holds the views of a supply box row: decrease and increase buttons around a quantity input
 * inside a TextInputLayout, a label, a value text and the root layout. It also holds the bound
 * SupplyBoxItemModel. The views are set once by the constructor, and the item is read and written
 * through getItem and setItem.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.item_model.SupplyBoxItemModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ItemLayoutSupplyBoxItemBinding extends ViewDataBinding {

    @NonNull
    public final Button decreaseButton;

    @NonNull
    public final Button increaseButton;

    @Bindable
    public SupplyBoxItemModel mItem;

    @NonNull
    public final EditText quantityInput;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView valueView;

    /**
     * The parameter order differs from sibling bindings (root first, binding component last), but
     * the values still reach the superclass in its own order, so callers must follow this
     * signature.
     */
    public ItemLayoutSupplyBoxItemBinding(View _root,
            Button decreaseButton, Button increaseButton, EditText quantityInput,
            TextView labelView, TextView valueView, ConstraintLayout rootLayout,
            TextInputLayout inputLayout, Object _bindingComponent) {
        // One observable local field slot is reserved for this layout.
        super(_bindingComponent, _root, 1);
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.quantityInput = quantityInput;
        this.rootLayout = rootLayout;
        this.labelView = labelView;
        this.inputLayout = inputLayout;
        this.valueView = valueView;
    }

    @Nullable
    public SupplyBoxItemModel getItem() {
        return mItem;
    }

    /**
     * Only stores the reference; it neither marks the binding dirty nor requests a rebind, so the
     * views do not change as a direct result of this call.
     */
    public void setItem(@Nullable SupplyBoxItemModel item) {
        mItem = item;
    }

}
