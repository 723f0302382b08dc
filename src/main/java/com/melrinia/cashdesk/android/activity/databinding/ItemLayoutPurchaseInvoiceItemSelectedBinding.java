/*
 * Declares the views of a selected purchase invoice item: its constraint layout root, a title and
 * a subtitle, together with the PurchaseInvoiceItemModel that a concrete subclass binds to them.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.item.PurchaseInvoiceItemModel;

public abstract class ItemLayoutPurchaseInvoiceItemSelectedBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @Bindable
    public PurchaseInvoiceItemModel model;

    public ItemLayoutPurchaseInvoiceItemSelectedBinding(Object _bindingComponent, View _root, ConstraintLayout root, TextView title, TextView subtitle) {
        // One observable-field slot is reserved, which
        // ItemLayoutPurchaseInvoiceItemSelectedBindingImpl fills with the model's view data.
        super(_bindingComponent, _root, 1);
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }

}
