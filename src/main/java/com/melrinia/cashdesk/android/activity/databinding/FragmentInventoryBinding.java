/*
 * View fields for a single inventory layout: an action button, a floating action menu with two
 * buttons, a list, a progress bar, two texts and a plain view. The InventoryViewModel is not set
 * through a setter here. Instead it is passed directly to bindViews, which a subclass implements.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public abstract class FragmentInventoryBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    //variables
    @Bindable
    public InventoryViewModel viewModel;

    // views
    @NonNull
    public final Button button;
    /**
     * floatingActionButton and floatingActionButton2 are separate buttons, and floatingActionsMenu
     * is declared between them.
     */
    @NonNull
    public final FloatingActionButton floatingActionButton;
    @NonNull
    public final FloatingActionsMenu floatingActionsMenu;
    @NonNull
    public final FloatingActionButton floatingActionButton2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final View view;

    /**
     * Unlike the other bindings, the root view comes first and bindingComponent last, and the view
     * parameters follow neither the field order nor a grouping by type. Callers must match this
     * exact sequence, for example button1 third and the menu second to last.
     */
    public FragmentInventoryBinding(View rootView, View view1, Button button1, ProgressBar progressBar1, TextView textView1,
            TextView textView21, ConstraintLayout constraintLayout1, RecyclerView recyclerView1,
            FloatingActionButton floatingActionButton1, FloatingActionButton floatingActionButton21,
            FloatingActionsMenu floatingActionsMenu1, Object bindingComponent) {
        // Two observer slots, indexes 0 and 1, are reserved for the concrete binding.
        super(bindingComponent, rootView, 2);
        button = button1;
        floatingActionButton = floatingActionButton1;
        floatingActionsMenu = floatingActionsMenu1;
        floatingActionButton2 = floatingActionButton21;
        recyclerView = recyclerView1;
        constraintLayout = constraintLayout1;
        progressBar = progressBar1;
        textView = textView1;
        textView2 = textView21;
        // The constructor never assigns the viewModel field, so it stays null unless some other
        // code sets it.
        view = view1;
    }

    /**
     * The model arrives as an argument, so an implementation works from that value instead of from
     * the viewModel field.
     */
    public abstract void bindViews(@Nullable InventoryViewModel inventoryViewModel);

}
