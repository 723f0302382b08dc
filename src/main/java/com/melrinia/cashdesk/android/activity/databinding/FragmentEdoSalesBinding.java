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

/**
 * Base type for the sales screen binding. A generated subclass supplies setViewModel and the
 * rebind logic.
 */
public abstract class FragmentEdoSalesBinding extends ViewDataBinding {
    /**
     * This is assigned in a static block, so it is not a compile-time constant and is read at run
     * time rather than inlined.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ConstraintLayout constraintLayout4;
    @NonNull
    public final ConstraintLayout constraintLayout5;
    @NonNull
    public final View view;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ConstraintLayout constraintLayout6;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;



    /**
     * Parameters repeat types: four ImageViews, six ConstraintLayouts and three TextViews. A
     * misordered call still compiles and binds the wrong views to these fields.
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
        // Reserves 3 observable field slots for the subclass to register.
        super(bindingComponent, root, 3);
        // @NonNull is not enforced here. The constructor stores whatever it is given.
        imageView = imageView1;
        constraintLayout = constraintLayout1;
        imageView2 = imageView21;
        constraintLayout2 = constraintLayout21;
        textView = textView1;
        imageView3 = imageView31;
        constraintLayout3 = constraintLayout31;
        progressBar = progressBar1;
        recyclerView = recyclerView1;
        imageView4 = imageView41;
        constraintLayout4 = constraintLayout41;
        constraintLayout5 = constraintLayout51;
        view = view1;
        tabLayout = tabLayout1;
        constraintLayout6 = constraintLayout61;
        textView2 = textView21;
        textView3 = textView31;
    }


    //variables
    @Bindable
    public SalesViewModel viewModel;

    /**
     * Nullable, so implementations must handle having no model.
     */
    public abstract void setViewModel(@Nullable SalesViewModel viewModel);



    @NonNull
    public static FragmentEdoSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_edo_sales, root, attachToRoot);
    }
}
