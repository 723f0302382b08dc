package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.enter.ui.users.UsersViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base for the users layout, extended by the default, sw720dp and sw720dp-land variants. There is
 * no typed setter for the view model here, so it is set through setVariable.
 */
public abstract class FragmentUsersBinding extends ViewDataBinding {
    public static final int ZERO;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final RecyclerView usersList;
    @Bindable
    public UsersViewModel mViewModel;

    static {
        ZERO = 0;
    }

    public FragmentUsersBinding(Object _bindingComponent, View _root,
            FloatingActionButton addButton, SearchView searchView, RecyclerView usersList) {
        // 1 tracked observable field: the users LiveData, which the variants register as local
        // field 0.
        super(_bindingComponent, _root, 1);
        this.addButton = addButton;
        this.searchView = searchView;
        this.usersList = usersList;
    }
}
