/*
 * Exposes the views of the sales screen layout as typed fields, together with the SalesViewModel
 * it binds. The category, dynamic, margin and sales columns each get a clickable layout paired
 * with an image, and the totals area gets its own text views. inflate obtains a concrete subclass
 * from DataBindingUtil; that subclass passes the views to the constructor and implements
 * setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import com.melrinia.cashdesk.android.activity.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.edo.sales.SalesViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentEdoSalesBinding extends ViewDataBinding {
    /**
     * Set in a static block, so it is not a compile-time constant and is not inlined into callers.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    // views
    @NonNull
    public final ImageView categorySortImageView;
    /**
     * Each sort layout is paired with the image view declared just above it: categorySortImageView
     * with categorySortLayout, dynamicSortImageView with dynamicSortLayout, and so on.
     */
    @NonNull
    public final ConstraintLayout categorySortLayout;
    @NonNull
    public final ImageView dynamicSortImageView;
    @NonNull
    public final ConstraintLayout dynamicSortLayout;
    @NonNull
    public final TextView totalDynamicTextView;
    @NonNull
    public final ImageView marginSortImageView;
    @NonNull
    public final ConstraintLayout marginSortLayout;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final RecyclerView items;
    @NonNull
    public final ImageView salesSortImageView;
    @NonNull
    public final ConstraintLayout salesSortLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ConstraintLayout totalLayout;
    @NonNull
    public final TextView totalMarginTextView;
    @NonNull
    public final TextView totalSalesTextView;



    /**
     * Parameters are positional and mostly share their field names. The exception is
     * sortTypeTabLayout, which is stored in the field tabLayout, so renaming either side changes
     * nothing about the wiring.
     */
    public FragmentEdoSalesBinding(
            Object bindingComponent,
            View root,
            ImageView categorySortImageView,
            ConstraintLayout categorySortLayout,
            ImageView dynamicSortImageView,
            ConstraintLayout dynamicSortLayout,
            TextView totalDynamicTextView,
            ImageView marginSortImageView,
            ConstraintLayout marginSortLayout,
            ProgressBar loadingProgress,
            RecyclerView items,
            ImageView salesSortImageView,
            ConstraintLayout salesSortLayout,
            ConstraintLayout rootLayout,
            View dividerView,
            TabLayout sortTypeTabLayout,
            ConstraintLayout totalLayout,
            TextView totalMarginTextView,
            TextView totalSalesTextView) {
        // Reserves three observer slots, indexes 0 to 2, for registrations made by the concrete
        // binding.
        super(bindingComponent, root, 3);
        this.categorySortImageView = categorySortImageView;
        this.categorySortLayout = categorySortLayout;
        this.dynamicSortImageView = dynamicSortImageView;
        this.dynamicSortLayout = dynamicSortLayout;
        this.totalDynamicTextView = totalDynamicTextView;
        this.marginSortImageView = marginSortImageView;
        this.marginSortLayout = marginSortLayout;
        this.loadingProgress = loadingProgress;
        this.items = items;
        this.salesSortImageView = salesSortImageView;
        this.salesSortLayout = salesSortLayout;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        // The only parameter whose name differs from its target field; the assignment here is what
        // connects them.
        this.tabLayout = sortTypeTabLayout;
        this.totalLayout = totalLayout;
        this.totalMarginTextView = totalMarginTextView;
        this.totalSalesTextView = totalSalesTextView;
    }


    //variables
    @Bindable
    public SalesViewModel viewModel;

    /**
     * The concrete binding receives the model here; null is permitted by the annotation.
     */
    public abstract void setViewModel(@Nullable SalesViewModel viewModel);



    /**
     * With attachToRoot false, root is used only for layout parameters, and the returned root view
     * still has to be added by the caller.
     */
    @NonNull
    public static FragmentEdoSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_edo_sales, root, attachToRoot);
    }
}
