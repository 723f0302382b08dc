/*
 * Abstract data-binding holder for a list screen whose root ConstraintLayout wraps a
 * SwipeRefreshLayout. The constructor keeps both as final fields, a subclass implements
 * setViewModel, and getViewModel hands back the ListBeerOpeningViewModel stored in the bindable
 * mViewModel field.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening.ListBeerOpeningViewModel;

public abstract class FragmentListBeerOpeningBinding extends ViewDataBinding {

    /**
     * The rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The refreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The viewModelBindingId.
     */
    public static final int viewModelBindingId = 0;

    /**
     * The viewModel.
     */
    @Bindable
    public ListBeerOpeningViewModel mViewModel;

    public FragmentListBeerOpeningBinding(Object _bindingComponent, View _root,
            ConstraintLayout rootLayout, SwipeRefreshLayout refreshLayout) {
        // Two observable-field slots are reserved for a subclass to register observables in; the
        // layouts themselves are only stored.
        super(_bindingComponent, _root, 2);
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Sets the viewModel.
     *
     * @param viewModel the viewModel
     */
    public abstract void setViewModel(@Nullable ListBeerOpeningViewModel viewModel);

    @Nullable
    public ListBeerOpeningViewModel getViewModel() {
        // Returns the field directly; null before any view model is set.
        return mViewModel;
    }
}
