/*
 * Abstract data binding base for the calretec fragment's layout. The constructor takes the root
 * view plus ten child views and stores each in a public final field, so fragment code reaches them
 * without view lookups. A concrete subclass must implement setViewModel. getViewModel reads back
 * the bindable mViewModel field, which stays null until something assigns it.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public abstract class FragmentCalretecBinding extends ViewDataBinding {

    // Fields
    public static final int flagDefault = 0;

    /**
     * addGroup and addNomenclature use the com.getbase FloatingActionButton type, which is not the
     * Material one, and they come from the same library as the FloatingActionsMenu held in
     * fabMenu.
     */
    @NonNull
    public final FloatingActionButton addGroup;
    @NonNull
    public final FloatingActionButton addNomenclature;
    @NonNull
    public final View overlayView;
    @NonNull
    public final FloatingActionsMenu fabMenu;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final View dimView;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ProgressBar syncBar;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View footerView;

    // Variables
    @Bindable
    public CalretecViewModel mViewModel;

    // Constructors
    public FragmentCalretecBinding(Object bindingComponent, View root, FloatingActionButton addGroup,
            FloatingActionButton addNomenclature, View overlayView, FloatingActionsMenu fabMenu, TextView emptyText,
            View dimView, ProgressBar loadingBar, ProgressBar syncBar, TextView countText, View footerView) {
        // The 2 is ViewDataBinding's local field count, the number of observer slots it reserves
        // for observable fields. It has to cover every local field id a subclass registers.
        super(bindingComponent, root, 2);

        this.addGroup = addGroup;
        this.addNomenclature = addNomenclature;
        this.overlayView = overlayView;
        this.fabMenu = fabMenu;
        this.emptyText = emptyText;
        this.dimView = dimView;
        this.loadingBar = loadingBar;
        this.syncBar = syncBar;
        this.countText = countText;
        this.footerView = footerView;
    }

    // Methods
    public abstract void setViewModel(@Nullable CalretecViewModel viewModel);

    /**
     * Nullable because mViewModel starts out null and setViewModel accepts null.
     */
    @Nullable
    public CalretecViewModel getViewModel() {
        return mViewModel;
    }
}
