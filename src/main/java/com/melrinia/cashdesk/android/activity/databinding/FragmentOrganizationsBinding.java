package com.melrinia.cashdesk.android.activity.databinding;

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

/**
 * Binding for the organizations list layout, with the view model kept in a bindable field.
 */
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
    @Bindable
    public SelectOrganizationViewModel mViewModel;

    public FragmentOrganizationsBinding(Object _bindingComponent, View _root, FloatingActionButton addButton,
            ProgressBar progressBar, SearchView searchView, RecyclerView recyclerView) {
        // Reserves two observable field slots for whatever the implementing class watches.
        super(_bindingComponent, _root, 2);
        this.addButton = addButton;
        this.progressBar = progressBar;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
    }

    /**
     * Accepts null; the implementing class decides how a missing view model is shown.
     */
    public abstract void setViewModel(@Nullable SelectOrganizationViewModel viewModel);
}
