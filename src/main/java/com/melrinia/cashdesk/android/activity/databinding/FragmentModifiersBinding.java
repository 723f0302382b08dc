/*
 * Holds a list view and an add button for a modifiers screen, plus the ModifiersViewModel slot,
 * with one observable slot for the subclass that binds them.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier.ModifiersViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentModifiersBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final RecyclerView modifiersList;
    @Bindable
    public ModifiersViewModel mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    public FragmentModifiersBinding(Object _bindingComponent, View _root, FloatingActionButton addButton,
        RecyclerView modifiersList) {
        // The 1 tells ViewDataBinding this binding can watch one observable object.
        super(_bindingComponent, _root, 1);
        this.addButton = addButton;
        this.modifiersList = modifiersList;
    }
}
