/*
 * Holds typed references to the add button, progress bar, search view and list of the
 * fragment_organizations layout, plus a SelectOrganizationViewModel field for data binding.
 * Instances come from inflating that layout or binding a view already inflated from it. The
 * overloads without a component forward with DataBindingUtil's default component, and the concrete
 * subclass that ViewDataBinding creates implements setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.enter.ui.organization.SelectOrganizationViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentOrganizationsBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Annotated for the data binding processor; getViewModel returns it as is, and it stays null
     * until a view model is stored.
     */
    @Bindable
    public SelectOrganizationViewModel mViewModel;

    public FragmentOrganizationsBinding(Object _bindingComponent, View _root, FloatingActionButton addButton,
            ProgressBar progressBar, SearchView searchView, RecyclerView recyclerView) {
        // Two observable local fields can be tracked by the subclass, one slot for each observable
        // it registers.
        super(_bindingComponent, _root, 2);
        this.addButton = addButton;
        this.progressBar = progressBar;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
    }

    /**
     * The parameter is annotated nullable, so implementations must accept null.
     */
    public abstract void setViewModel(@Nullable SelectOrganizationViewModel viewModel);

    @NonNull
    public static FragmentOrganizationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOrganizationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_organizations; with attachToRoot true the result's root view
        // is added to root.
        return ViewDataBinding.<FragmentOrganizationsBinding>inflateInternal(inflater, R.layout.fragment_organizations, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOrganizationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOrganizationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOrganizationsBinding>inflateInternal(inflater, R.layout.fragment_organizations, null, false, component);
    }

    public static FragmentOrganizationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrganizationsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout is fragment_organizations.
        return (FragmentOrganizationsBinding)bind(component, view, R.layout.fragment_organizations);
    }

    @Nullable
    public SelectOrganizationViewModel getViewModel() {
        // Returns the field directly, so it may be null.
        return mViewModel;
    }
}
