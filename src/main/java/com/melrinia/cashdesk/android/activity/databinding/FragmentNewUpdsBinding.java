/*
 * Abstract binding for the UPD list screen. It keeps the root ConstraintLayout and a
 * SwipeRefreshLayout as public final fields and holds a bindable NewUpdsViewModel. A subclass sets
 * that through setViewModel, and getViewModel returns it.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.NewUpdsViewModel;

public abstract class FragmentNewUpdsBinding extends ViewDataBinding {

    // Fields
    public static final int flagDefault = 0;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    // Variables
    @Bindable
    public NewUpdsViewModel mViewModel;

    // Constructors
    public FragmentNewUpdsBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, SwipeRefreshLayout swipeRefresh) {
        // The 2 is the local field count, which sizes ViewDataBinding's observer slots.
        super(_bindingComponent, _root, 2);

        this.rootLayout = rootLayout;
        this.swipeRefresh = swipeRefresh;
    }

    // Methods
    public abstract void setViewModel(@Nullable NewUpdsViewModel viewModel);

    /**
     * Returns mViewModel unchanged, which is null until assigned.
     */
    @Nullable
    public NewUpdsViewModel getViewModel() {
        return mViewModel;
    }
}
