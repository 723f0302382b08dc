/*
 * Declares the six views of the add-printer layout and its AddPrinterViewModel variable, which,
 * unlike the other bindings here, is a public field named viewModel without the m prefix;
 * setViewModel is left to a subclass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentPrintersAddBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    @NonNull
    public final android.widget.TextView saveText;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.TextView scanText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout driverLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView printerList;
    // variables
    @Bindable
    public com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add.AddPrinterViewModel viewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public FragmentPrintersAddBinding(Object _bindingComponent, View _root
        , android.widget.TextView saveText
        , android.widget.Button actionButton
        , android.widget.TextView scanText
        , com.google.android.material.textfield.TextInputLayout driverLayout
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView printerList
        ) {
        // Reserves two observable-object slots in the base class, where the subclass can register
        // watched objects with updateRegistration.
        super(_bindingComponent, _root, 2);
        this.saveText = saveText;
        this.actionButton = actionButton;
        this.scanText = scanText;
        this.driverLayout = driverLayout;
        this.progressBar = progressBar;
        this.printerList = printerList;
    }
    /**
     * Abstract, so storing the view model and rebinding the views after a change are up to the
     * subclass.
     */
    public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add.AddPrinterViewModel viewModel);
}
