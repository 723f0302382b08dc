/*
 * Holds the views of a supply document row and its bound SupplyItemModel. The views are a header
 * (icon, title, status image switcher) and a nested RecyclerView for the row's own item list. A
 * footer shows amount and total texts, and the body is split into several constraint layouts. The
 * constructor takes each view in a fixed order and keeps it in a final field.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.item_models.SupplyItemModel;

public abstract class ItemLayoutSupplyItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView amountView;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView iconView;

    /**
     * Nested list inside this row; its adapter and contents are not set by this class.
     */
    @NonNull
    public final RecyclerView itemsList;

    @Bindable
    public SupplyItemModel mItem;

    @NonNull
    public final ConstraintLayout rowLayout;

    /**
     * ImageSwitcher lets the status image change between two child views rather than being
     * replaced in place.
     */
    @NonNull
    public final ImageSwitcher statusSwitcher;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView totalView;

    public ItemLayoutSupplyItemBinding(Object _bindingComponent, View _root,
            RecyclerView itemsList, ConstraintLayout headerLayout, ImageView iconView,
            ConstraintLayout rowLayout, TextView titleView, ImageSwitcher statusSwitcher,
            ConstraintLayout footerLayout, TextView amountView, TextView totalView) {
        // Two observable local field slots are reserved, more than in the other row bindings here.
        super(_bindingComponent, _root, 2);
        this.itemsList = itemsList;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.rowLayout = rowLayout;
        this.titleView = titleView;
        this.statusSwitcher = statusSwitcher;
        this.footerLayout = footerLayout;
        this.amountView = amountView;
        this.totalView = totalView;
    }
}
