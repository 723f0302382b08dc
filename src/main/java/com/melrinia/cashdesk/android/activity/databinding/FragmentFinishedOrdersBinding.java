/*
 * View fields for the finished orders layout: a list inside a SwipeRefreshLayout and a text view,
 * bound to a FinishedOrdersViewModel. inflate creates the concrete binding through inflateInternal
 * with the default component. setViewModel is left to that subclass, and getViewModel returns the
 * stored model.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.melrinia.cashdesk.android.activity.R;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.finished.FinishedOrdersViewModel;

public abstract class FragmentFinishedOrdersBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView textView;


    public FragmentFinishedOrdersBinding(
            Object bindingComponent,
            View root,
            RecyclerView recyclerView1,
            SwipeRefreshLayout swipeRefreshLayout1,
            TextView textView1) {
        // Two observer slots, indexes 0 and 1, are reserved for registrations by the concrete
        // binding.
        super(bindingComponent, root, 2);
        recyclerView = recyclerView1;
        swipeRefreshLayout = swipeRefreshLayout1;
        textView = textView1;
    }




    //variables
    @Bindable
    public FinishedOrdersViewModel mViewModel;

    /**
     * Implementations decide where the model is kept; getViewModel below reads only mViewModel.
     */
    public abstract void setViewModel(@Nullable FinishedOrdersViewModel viewModel);

    /**
     * Returns null until mViewModel has been assigned.
     */
    @Nullable
    public FinishedOrdersViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFinishedOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned view.
        return ViewDataBinding.<FragmentFinishedOrdersBinding>inflateInternal(inflater, R.layout.fragment_finished_orders, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
