/*
 * Holds one typed field per referenced view in the remainders screen layout, plus the
 * RemainderViewModel the layout binds to, so a fragment reaches each view without looking it up by
 * id. inflate hands the layout resource to DataBindingUtil, which builds a concrete subclass. That
 * subclass fills the view fields through the constructor and implements setViewModel.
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

import com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentEdoRemaindersBinding extends ViewDataBinding {
    /**
     * Assigned in a static block rather than at the declaration, so it is not a compile-time
     * constant: other classes read the value at run time instead of inlining 0.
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
    public final View separator;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final TextView textView3;


    /**
     * Arguments are positional, and each view lands in the field at the same position. For
     * example, the tenth view argument after root, a plain View, becomes separator. Callers must
     * keep exactly this order.
     */
    public FragmentEdoRemaindersBinding(
            Object bindingComponent,
            View root,
            ImageView imageView1,
            ConstraintLayout constraintLayout1,
            ImageView imageView21,
            ConstraintLayout constraintLayout21,
            TextView textView1,
            ImageView imageView31,
            ConstraintLayout constraintLayout31,
            ProgressBar progressBar1,
            RecyclerView recyclerView1,
            View view1,
            TabLayout tabLayout1,
            TextView textView21,
            ConstraintLayout constraintLayout41,
            TextView textView31) {
        // The 3 tells ViewDataBinding how many observer slots to reserve, so a concrete binding
        // may register observables only at indexes 0 to 2.
        super(bindingComponent, root, 3);
        imageView = imageView1;
        constraintLayout = constraintLayout1;
        imageView2 = imageView21;
        constraintLayout2 = constraintLayout21;
        textView = textView1;
        imageView3 = imageView31;
        constraintLayout3 = constraintLayout31;
        progressBar = progressBar1;
        recyclerView = recyclerView1;
        separator = view1;
        tabLayout = tabLayout1;
        textView2 = textView21;
        infoLayout = constraintLayout41;
        textView3 = textView31;
    }


    //variables
    @Bindable
    public RemainderViewModel viewModel;

    /**
     * Implementations receive the model here and bind it to the layout; the annotation allows
     * null.
     */
    public abstract void setViewModel(@Nullable RemainderViewModel viewModel);





    /**
     * Returns the inflated binding typed to this class. When attachToRoot is false, root only
     * supplies layout parameters and the caller must add the returned root view itself.
     */
    @NonNull
    public static FragmentEdoRemaindersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_edo_remainders, root, attachToRoot);
    }
}
