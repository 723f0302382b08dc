/*
 * Declares the binding for the fragment_users layout, exposing the add button, the search view,
 * the users list and the bindable UsersViewModel. Each inflate overload ends in inflateInternal
 * with that layout id, and each bind overload wraps a view that is already inflated. The overloads
 * without a component argument pass DataBindingUtil's default component to the ones that take it.
 * Concrete subclasses supply the dirty-flag and listener logic.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.enter.ui.users.UsersViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentUsersBinding extends ViewDataBinding {
    public static final int ZERO;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final RecyclerView usersList;
    /**
     * A subclass writes this field when the view model variable is set, and getViewModel reads it
     * back. It returns null until that happens.
     */
    @Bindable
    public UsersViewModel mViewModel;

    static {
        ZERO = 0;
    }

    public FragmentUsersBinding(Object _bindingComponent, View _root,
            FloatingActionButton addButton, SearchView searchView, RecyclerView usersList) {
        // One local field slot is reserved; the subclasses use slot 0 for the users LiveData.
        super(_bindingComponent, _root, 1);
        this.addButton = addButton;
        this.searchView = searchView;
        this.usersList = usersList;
    }

    @NonNull
    public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so the deprecated overload below does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentUsersBinding>inflateInternal(inflater, R.layout.fragment_users, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is not attached anywhere and the
        // caller must add it to a container itself.
        return ViewDataBinding.<FragmentUsersBinding>inflateInternal(inflater, R.layout.fragment_users, null, false, component);
    }

    public static FragmentUsersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUsersBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an inflated fragment_users layout, looked up by
        // that layout id.
        return (FragmentUsersBinding)bind(component, view, R.layout.fragment_users);
    }

    @Nullable
    public UsersViewModel getViewModel() {
        return mViewModel;
    }
}
