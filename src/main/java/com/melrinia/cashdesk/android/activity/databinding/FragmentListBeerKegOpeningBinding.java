/*
 * Abstract data-binding holder for a keg list screen. The constructor stores an add button, a
 * content ConstraintLayout, a ProgressBar and the keg RecyclerView as final fields. A subclass
 * implements setViewModel, and getViewModel reads the ListBeerKegOpeningViewModel back from the
 * bindable mViewModel field.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg.ListBeerKegOpeningViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentListBeerKegOpeningBinding extends ViewDataBinding {

    /**
     * The kegList.
     */
    @NonNull
    public final RecyclerView kegList;

    /**
     * The addButton.
     */
    @NonNull
    public final FloatingActionButton addButton;

    /**
     * The contentLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The progressBar.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The viewModelBindingId.
     */
    public static final int viewModelBindingId = 0;

    /**
     * The viewModel.
     */
    @Bindable
    public ListBeerKegOpeningViewModel mViewModel;

    /**
     * Parameter order differs from field declaration order: callers pass the button first and the
     * RecyclerView last, and each argument lands in the field of the same name.
     */
    public FragmentListBeerKegOpeningBinding(Object _bindingComponent, View _root,
            FloatingActionButton addButton, ConstraintLayout contentLayout,
            ProgressBar progressBar, RecyclerView kegList) {
        // The 2 sizes the table of observable fields a subclass can register through
        // updateRegistration, giving slots 0 and 1.
        super(_bindingComponent, _root, 2);
        this.addButton = addButton;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.kegList = kegList;
    }

    /**
     * Sets the viewModel.
     *
     * @param viewModel the viewModel
     */
    public abstract void setViewModel(@Nullable ListBeerKegOpeningViewModel viewModel);

    @Nullable
    public ListBeerKegOpeningViewModel getViewModel() {
        // Plain read of the public field; it is null until a view model is stored.
        return mViewModel;
    }
}
