/*
 * Declares the five views of the period report layout and its PeriodReportViewModel variable,
 * leaving setViewModel and all binding work to a concrete subclass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentPeriodReportBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Stays 0; it is assigned once in the static block below.
     */
    public static final int DEFAULT_FLAGS;
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.LinearLayout relativeLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout spinnerLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText textField;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText textFieldPeriodTo;
    // variables
    @Bindable
    public com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport.PeriodReportViewModel mViewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public FragmentPeriodReportBinding(Object _bindingComponent, View _root
        , android.widget.Button button
        , android.widget.LinearLayout relativeLayout
        , com.google.android.material.textfield.TextInputLayout spinnerLayout
        , com.google.android.material.textfield.TextInputEditText textField
        , com.google.android.material.textfield.TextInputEditText textFieldPeriodTo
        ) {
        // The 2 is the number of observable-object slots the base class reserves; a subclass
        // registers watched objects in them with updateRegistration.
        super(_bindingComponent, _root, 2);
        this.button = button;
        this.relativeLayout = relativeLayout;
        this.spinnerLayout = spinnerLayout;
        this.textField = textField;
        this.textFieldPeriodTo = textFieldPeriodTo;
    }
    /**
     * Abstract, so the subclass decides how a new view model is stored and what is rebound when it
     * changes.
     */
    public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport.PeriodReportViewModel viewModel);
}
