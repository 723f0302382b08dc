/*
 * Typed view fields for the features layout: an add button, a caption text and a list, plus the
 * FeaturesViewModel slot that the layout can bind to. Views are stored through the positional
 * constructor, and getViewModel reads the model back.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentFeaturesBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    // views
    @NonNull
    public final FloatingActionButton floatingActionButton;
    @NonNull
    public final TextView textView;
    @NonNull
    public final RecyclerView recyclerView;


    public FragmentFeaturesBinding(
            Object bindingComponent,
            View root,
            FloatingActionButton floatingActionButton1,
            TextView textView1,
            RecyclerView recyclerView1) {
        // One observer slot, index 0, is reserved for the concrete binding.
        super(bindingComponent, root, 1);
        floatingActionButton = floatingActionButton1;
        textView = textView1;
        recyclerView = recyclerView1;
    }




    //variables
    @Bindable
    public FeaturesViewModel mViewModel;

    /**
     * Returns whatever was last stored in mViewModel, or null until something assigns it.
     */
    @Nullable
    public FeaturesViewModel getViewModel() {
        return mViewModel;
    }
}
