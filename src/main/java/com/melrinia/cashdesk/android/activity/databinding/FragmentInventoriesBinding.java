/*
 * View fields for the inventories list layout: a floating action button, a container layout, a
 * progress bar and a SwipeRefreshLayout. The layout binds to an InventoriesViewModel through
 * setViewModel in a concrete subclass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.InventoriesViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentInventoriesBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    // views
    @NonNull
    public final FloatingActionButton floatingActionButton;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Views are passed positionally in the same order as the fields they fill.
     */
    public FragmentInventoriesBinding(
            Object bindingComponent,
            View root,
            FloatingActionButton floatingActionButton1,
            ConstraintLayout constraintLayout1,
            ProgressBar progressBar1,
            SwipeRefreshLayout swipeRefreshLayout1) {
        // Three observer slots, indexes 0 to 2, are reserved for the concrete binding.
        super(bindingComponent, root, 3);
        floatingActionButton = floatingActionButton1;
        constraintLayout = constraintLayout1;
        progressBar = progressBar1;
        swipeRefreshLayout = swipeRefreshLayout1;
    }




    //variables
    @Bindable
    public InventoriesViewModel viewModel;

    /**
     * The subclass stores and binds the model; null is allowed.
     */
    public abstract void setViewModel(@Nullable InventoriesViewModel viewModel);






}
