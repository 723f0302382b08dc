/*
 * Declares the binding for the fragment_unassigned_orders layout. It holds three views: the orders
 * list, the pull-to-refresh container and the empty-state text. It also holds the bindable view
 * model, which a concrete subclass applies through setViewModel. That subclass passes the views
 * into the constructor, and inflate builds the whole binding from the layout.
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

import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.unassigned.UnassignedOrdersViewModel;

public abstract class FragmentUnassignedOrdersBinding extends ViewDataBinding {
    public static final int ZERO;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView txtEmpty;
    @Bindable
    public UnassignedOrdersViewModel mViewModel;

    static {
        ZERO = 0;
    }

    public FragmentUnassignedOrdersBinding(Object _bindingComponent, View _root,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView txtEmpty) {
        // The third argument reserves two local field slots for values a subclass observes, so a
        // concrete binding can watch at most two.
        super(_bindingComponent, _root, 2);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.txtEmpty = txtEmpty;
    }

    /**
     * A concrete subclass implements this. getViewModel simply returns whatever is in mViewModel,
     * so it stays null until a view model is set.
     */
    public abstract void setViewModel(@Nullable UnassignedOrdersViewModel viewModel);

    @Nullable
    public UnassignedOrdersViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentUnassignedOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component. When attachToRoot is true the new layout is
        // also added to root, and with a null root nothing is attached.
        return ViewDataBinding.<FragmentUnassignedOrdersBinding>inflateInternal(inflater, R.layout.fragment_unassigned_orders, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
