/*
 * Declares the title view and bindable AddBoxItemViewModel for an add-box list row;
 * ItemLayoutAddBoxItemBindingImpl writes the model's name into the title.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.item_model.AddBoxItemViewModel;

public abstract class ItemLayoutAddBoxItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @Bindable
    public AddBoxItemViewModel viewModel;

    public ItemLayoutAddBoxItemBinding(
            Object _bindingComponent, View view, TextView titleText
    ) {
        // One observable local field, which the implementation uses to watch the model's viewData.
        super(_bindingComponent, view, 1);

        this.titleText = titleText;
    }
}
