/*
 * Declares title, subtitle and value text views and a bindable EmployeeItemModel for an employee
 * row, leaving the update logic to a subclass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.management.employees.EmployeeItemModel;

public abstract class ItemEmployeeBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;

    @Bindable
    public EmployeeItemModel itemModel;

    public ItemEmployeeBinding(Object _bindingComponent, View view, TextView titleText, TextView subtitleText, TextView valueText) {
        // The 0 means this binding registers no observable local fields; each view field is final
        // and assigned once below.
        super(_bindingComponent, view, 0);

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
