package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrinia.cashdesk.android.activity.main.ui.management.employees.EmployeesViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base type for the employees list binding. The subclass implements setViewModel and the rebind
 * logic.
 */
public abstract class FragmentEmployeesBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    // views
    @NonNull
    public final FloatingActionButton floatingActionButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentEmployeesBinding(
            Object bindingComponent,
            View root,
            FloatingActionButton floatingActionButton1,
            RecyclerView recyclerView1,
            SwipeRefreshLayout swipeRefreshLayout1) {
        // Two observable slots. The subclass uses slot 0 for the items LiveData and slot 1 for the
        // loading flag.
        super(bindingComponent, root, 2);
        floatingActionButton = floatingActionButton1;
        recyclerView = recyclerView1;
        swipeRefreshLayout = swipeRefreshLayout1;
    }


    //variables
    @Bindable
    public EmployeesViewModel viewModel;

    /**
     * Nullable. With no model, the subclass hides the add button and stops the refresh indicator.
     */
    public abstract void setViewModel(@Nullable EmployeesViewModel viewModel);




}
