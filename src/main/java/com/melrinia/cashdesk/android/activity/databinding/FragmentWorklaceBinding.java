/*
 * Declares the binding for the workplace settings layout: three text views, an action button, two
 * progress bars and an item list, plus the bindable WorkplaceViewModel. A subclass passes the
 * views into the constructor and implements setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.settings.workplace.WorkplaceViewModel;

public abstract class FragmentWorklaceBinding extends ViewDataBinding {
    public static final int ZERO;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView detailText;
    @Bindable
    public WorkplaceViewModel mViewModel;

    static {
        ZERO = 0;
    }

    public FragmentWorklaceBinding(Object _bindingComponent, View _root,
            TextView titleText, Button actionButton, ProgressBar progressBar, RecyclerView itemList,
            ProgressBar loadingBar, TextView statusText, TextView detailText) {
        // The third argument reserves two local field slots for values a subclass observes.
        super(_bindingComponent, _root, 2);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.itemList = itemList;
        this.loadingBar = loadingBar;
        this.statusText = statusText;
        this.detailText = detailText;
    }

    /**
     * A concrete subclass implements this and decides how the model reaches the views; nothing in
     * this class reads mViewModel back.
     */
    public abstract void setViewModel(@Nullable WorkplaceViewModel viewModel);
}
