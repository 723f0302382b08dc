/*
 * Declares the analogue screen binding: the bindable AnalogueViewModel field and the add floating
 * action button, with setViewModel left for the subclass that binds the list.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentAnalogueBinding extends ViewDataBinding {

    public static final int ID = 0;

    @Bindable
    public AnalogueViewModel mViewModel;

    @NonNull
    public final FloatingActionButton addButton;

    public FragmentAnalogueBinding(Object bindingComponent, View root, FloatingActionButton addButton) {
        // One local field slot, which FragmentAnalogueBindingImpl uses to observe the items
        // LiveData.
        super(bindingComponent, root, 1);
        this.addButton = addButton;
    }

    public abstract void setViewModel(@Nullable AnalogueViewModel viewModel);
}
