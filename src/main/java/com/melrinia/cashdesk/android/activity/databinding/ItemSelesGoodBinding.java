/*
 * Holds the name, quantity and sum views of a sales statistics row and the SalesItemModel bound to
 * them; the subclass performs the binding.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ItemSelesGoodBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView quantityText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView sumText;
    @Bindable
    public com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales.SalesItemModel mSalesItem;

    public ItemSelesGoodBinding(Object _bindingComponent, View _root
        , android.widget.TextView quantityText
        , android.widget.TextView nameText
        , android.widget.TextView sumText
    ) {
        // Zero observable local fields: nothing inside the model is watched, and only replacing
        // mSalesItem triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.quantityText = quantityText;
        this.nameText = nameText;
        this.sumText = sumText;
    }
}
