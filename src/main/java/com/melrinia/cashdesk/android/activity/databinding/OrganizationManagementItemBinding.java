/*
 * Holds the title, subtitle and action button of an organization management row and the
 * OrganizationManagementItemModel bound to them, with a getter for the current model.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class OrganizationManagementItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageButton actionButton;
    @NonNull
    public final android.widget.TextView subtitleText;
    @Bindable
    public com.melrinia.cashdesk.android.activity.main.ui.management.organizations.OrganizationManagementItemModel mOrganizationItem;

    public OrganizationManagementItemBinding(Object _bindingComponent, View _root
        , android.widget.TextView titleText
        , android.widget.ImageButton actionButton
        , android.widget.TextView subtitleText
    ) {
        // No local fields are observed, so the row changes only when a new model is set.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the model last stored in mOrganizationItem, which is null until one is set.
     */
    @Nullable
    public com.melrinia.cashdesk.android.activity.main.ui.management.organizations.OrganizationManagementItemModel getOrganizationItem() {
        return mOrganizationItem;
    }
}
