/*
 * Declares the view fields and model slot for the employees list layout: an add button, a
 * RecyclerView and a SwipeRefreshLayout, bound to an EmployeesViewModel. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout id. The overloads
 * without a component fill in DataBindingUtil's default component.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrinia.cashdesk.android.activity.main.ui.management.employees.EmployeesViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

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

    /**
     * Views arrive positionally in the order add button, list, refresh layout.
     */
    public FragmentEmployeesBinding(
            Object bindingComponent,
            View root,
            FloatingActionButton floatingActionButton1,
            RecyclerView recyclerView1,
            SwipeRefreshLayout swipeRefreshLayout1) {
        // Two observer slots: the concrete binding uses slot 0 for the employee list and slot 1
        // for the loading flag.
        super(bindingComponent, root, 2);
        floatingActionButton = floatingActionButton1;
        recyclerView = recyclerView1;
        swipeRefreshLayout = swipeRefreshLayout1;
    }


    //variables
    @Bindable
    public EmployeesViewModel viewModel;

    public abstract void setViewModel(@Nullable EmployeesViewModel viewModel);

    @NonNull
    public static FragmentEmployeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form so the default component is the only difference.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEmployeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_employees and casts the result to this type; the component argument
        // may be null.
        return ViewDataBinding.<FragmentEmployeesBinding>inflateInternal(inflater, R.layout.fragment_employees, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEmployeesBinding inflate(@NonNull LayoutInflater inflater) {
        // Not attached to any parent; the caller places the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEmployeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the layout gets no parent layout parameters.
        return ViewDataBinding.<FragmentEmployeesBinding>inflateInternal(inflater, R.layout.fragment_employees, null, false, component);
    }

    public static FragmentEmployeesBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEmployeesBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of fragment_employees; the id passed here ties the lookup to that
        // layout.
        return (FragmentEmployeesBinding)bind(component, view, R.layout.fragment_employees);
    }
}
