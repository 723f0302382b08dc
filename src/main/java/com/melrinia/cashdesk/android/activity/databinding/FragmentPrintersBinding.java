/*
 * Declares the printer list screen's add button, its RecyclerView and the PrintersViewModel
 * variable, leaving setViewModel to a subclass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentPrintersBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    @NonNull
    public final com.getbase.floatingactionbutton.FloatingActionButton addButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView printerList;
    // variables
    @Bindable
    public com.melrinia.cashdesk.android.activity.main.ui.settings.printers.PrintersViewModel mViewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public FragmentPrintersBinding(Object _bindingComponent, View _root
        , com.getbase.floatingactionbutton.FloatingActionButton addButton
        , androidx.recyclerview.widget.RecyclerView printerList
        ) {
        // Reserves a single observable-object slot, half as many as the period report and
        // add-printer bindings.
        super(_bindingComponent, _root, 1);
        this.addButton = addButton;
        this.printerList = printerList;
    }
    public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.settings.printers.PrintersViewModel viewModel);
}
