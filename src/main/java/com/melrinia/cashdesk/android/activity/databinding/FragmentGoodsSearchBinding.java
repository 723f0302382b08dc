/*
 * Typed view fields for the goods search layout: an empty-state layout with its text, a result
 * list, two progress bars and a floating action button. The layout binds to a GoodsSearchViewModel
 * through the abstract setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.GoodsSearchViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentGoodsSearchBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    // views
    @NonNull
    public final TextView textView;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FloatingActionButton floatingActionButton;
    @NonNull
    public final ProgressBar progressBar2;


    /**
     * The emptyLayout argument is stored in the field constraintLayout, and the first and second
     * progress bar arguments map to progressBar and progressBar2 in that order.
     */
    public FragmentGoodsSearchBinding(
            Object bindingComponent,
            View root,
            TextView textView,
            ConstraintLayout emptyLayout,
            RecyclerView recyclerView,
            ProgressBar progressBar,
            FloatingActionButton floatingActionButton,
            ProgressBar progressBar2) {
        // Reserves observer slots 0 and 1 for the concrete binding.
        super(bindingComponent, root, 2);
        this.textView = textView;
        this.constraintLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.floatingActionButton = floatingActionButton;
        this.progressBar2 = progressBar2;
    }




    //variables
    @Bindable
    public GoodsSearchViewModel viewModel;

    /**
     * The subclass binds the model here; null is allowed by the annotation.
     */
    public abstract void setViewModel(@Nullable GoodsSearchViewModel viewModel);






}
