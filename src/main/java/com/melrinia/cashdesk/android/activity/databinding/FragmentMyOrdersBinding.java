/*
 * Abstract binding for the my-orders fragment. It keeps five child views as public final fields,
 * including two Material FloatingActionButtons, and holds a bindable MyOrderViewModel that a
 * subclass stores through setViewModel. Its inflate method inflates fragment_my_orders itself,
 * attaches the view to the parent if asked, and wraps it in FragmentMyOrdersBindingImpl with the
 * default binding component.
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

import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.my.MyOrderViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentMyOrdersBinding extends ViewDataBinding {

    // Fields
    public static final int flagDefault = 0;

    @NonNull
    public final FloatingActionButton fabAdd;
    @NonNull
    public final RecyclerView ordersList;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final FloatingActionButton fabSecondary;

    // Variables
    @Bindable
    public MyOrderViewModel mViewModel;

    // Constructors
    public FragmentMyOrdersBinding(Object _bindingComponent, View _root, FloatingActionButton fabAdd,
            RecyclerView ordersList, SwipeRefreshLayout swipeRefresh, TextView emptyText, FloatingActionButton fabSecondary) {
        // The 3 is the local field count, which sets how many observer slots ViewDataBinding
        // allocates.
        super(_bindingComponent, _root, 3);

        this.fabAdd = fabAdd;
        this.ordersList = ordersList;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
        this.fabSecondary = fabSecondary;
    }

    // Methods
    public abstract void setViewModel(@Nullable MyOrderViewModel viewModel);

    /**
     * Returns mViewModel as stored, which is null until it is assigned.
     */
    @Nullable
    public MyOrderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // fragment_my_orders is not listed in the app's binder mapper, so its binding is built here
        // from the inflated view.
        View view = inflater.inflate(R.layout.fragment_my_orders, root, false);
        // The view is always inflated with attachToRoot false and then added by hand. So a null
        // root with attachToRoot true returns a detached view instead of failing.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // Returns the binding even when the view was added to root, whereas LayoutInflater.inflate
        // with attach true returns the root itself.
        return new FragmentMyOrdersBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
