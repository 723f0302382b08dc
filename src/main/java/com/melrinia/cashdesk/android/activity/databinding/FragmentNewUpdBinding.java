/*
 * Abstract binding for the new UPD screen. It stores the root ConstraintLayout, a progress bar and
 * a RecyclerView as public final fields. It also exposes a bindable NewUpdViewModel, which a
 * subclass stores through setViewModel and getViewModel reads back.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd.NewUpdViewModel;

public abstract class FragmentNewUpdBinding extends ViewDataBinding {

    // Fields
    public static final int flagDefault = 0;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView updList;

    // Variables
    @Bindable
    public NewUpdViewModel mViewModel;

    // Constructors
    public FragmentNewUpdBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ProgressBar progressBar, RecyclerView updList) {
        // The 2 is the number of observable local fields that ViewDataBinding reserves listener
        // slots for.
        super(_bindingComponent, _root, 2);

        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.updList = updList;
    }

    // Methods
    public abstract void setViewModel(@Nullable NewUpdViewModel viewModel);

    /**
     * Null until a view model is assigned, since setViewModel accepts null.
     */
    @Nullable
    public NewUpdViewModel getViewModel() {
        return mViewModel;
    }
}
