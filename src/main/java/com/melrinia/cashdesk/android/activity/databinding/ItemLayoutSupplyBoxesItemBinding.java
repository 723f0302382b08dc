/*
 * Exposes the views of a supply boxes row (an icon, a box area with an action icon, and title and
 * count texts inside a root layout) along with the SupplyBoxesItemModel bound to it. The
 * constructor receives every view and stores it in a final field.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.item_models.SupplyBoxesItemModel;

public abstract class ItemLayoutSupplyBoxesItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionIcon;

    /**
     * Inner constraint layout, distinct from rootLayout, that contains the box-related views.
     */
    @NonNull
    public final ConstraintLayout boxLayout;

    @NonNull
    public final TextView countView;

    @NonNull
    public final ImageView iconView;

    /**
     * Bound boxes model; nothing in this class reacts when it is assigned.
     */
    @Bindable
    public SupplyBoxesItemModel mItem;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    public ItemLayoutSupplyBoxesItemBinding(Object _bindingComponent, View _root,
            ConstraintLayout rootLayout, ImageView iconView, ConstraintLayout boxLayout,
            ImageView actionIcon, TextView titleView, TextView countView) {
        // One local field slot is reserved so the binding can track one observable value.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.boxLayout = boxLayout;
        this.actionIcon = actionIcon;
        this.titleView = titleView;
        this.countView = countView;
    }
}
