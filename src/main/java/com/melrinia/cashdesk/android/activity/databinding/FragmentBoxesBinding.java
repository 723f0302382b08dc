/*
 * Abstract binding for the boxes list screen. It keeps final fields for three floating action
 * buttons, the menu that groups them, a confirm button and a shadow view, plus a bindable
 * BoxesViewModel field. FragmentBoxesBindingImpl supplies the constructor arguments from its
 * mapped view array and implements setViewModel, which drives visibility and click handling.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.BoxesViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public abstract class FragmentBoxesBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton acceptFab;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final FloatingActionButton deleteFab;
    @NonNull
    public final FloatingActionsMenu actionsMenu;
    @NonNull
    public final FloatingActionButton scanFab;
    @NonNull
    public final View shadowView;

    @Bindable
    public BoxesViewModel viewModel;

    public FragmentBoxesBinding(Object _bindingComponent, View _root, FloatingActionButton acceptFab, Button confirmButton, FloatingActionButton deleteFab, FloatingActionsMenu actionsMenu, FloatingActionButton scanFab, View shadowView) {
        // Two local field slots are reserved; the subclass uses slot 0 for the items LiveData and
        // slot 1 for the view data.
        super(_bindingComponent, _root, 2);
        this.acceptFab = acceptFab;
        this.confirmButton = confirmButton;
        this.deleteFab = deleteFab;
        this.actionsMenu = actionsMenu;
        this.scanFab = scanFab;
        this.shadowView = shadowView;
    }

    /**
     * FragmentBoxesBindingImpl implements this by storing the model, marking it dirty and
     * requesting a rebind.
     */
    public abstract void setViewModel(@Nullable BoxesViewModel viewModel);
}
