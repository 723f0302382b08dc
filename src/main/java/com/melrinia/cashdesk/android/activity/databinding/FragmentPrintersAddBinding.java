package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Holds the add-printer screen's views by id. The subclass implements setViewModel for
 * AddPrinterViewModel.
 */
public abstract class FragmentPrintersAddBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.Button saveButton;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView printerList;
    // variables
    @Bindable
    public com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add.AddPrinterViewModel mViewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public FragmentPrintersAddBinding(Object _bindingComponent, View _root
        , android.widget.TextView title
        , android.widget.Button saveButton
        , android.widget.TextView hintText
        , com.google.android.material.textfield.TextInputLayout nameLayout
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView printerList
        ) {
        // 2 is the number of observable slots the subclass may register.
        super(_bindingComponent, _root, 2);
        this.title = title;
        this.saveButton = saveButton;
        this.hintText = hintText;
        this.nameLayout = nameLayout;
        this.progressBar = progressBar;
        this.printerList = printerList;
    }
    public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add.AddPrinterViewModel viewModel);
}
