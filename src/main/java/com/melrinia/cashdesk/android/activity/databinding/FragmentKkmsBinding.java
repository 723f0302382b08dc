/*
 * Abstract data-binding holder for a screen with a floating add button and a RecyclerView. The
 * constructor stores both views as final fields, a subclass supplies setViewModel, and
 * getViewModel reads back the KkmsViewModel kept in the bindable mViewModel field.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.KkmsViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentKkmsBinding extends ViewDataBinding {

    /**
     * The addButton.
     */
    @NonNull
    public final FloatingActionButton addButton;

    /**
     * The kkmsList.
     */
    @NonNull
    public final RecyclerView kkmsList;

    /**
     * The viewModelBindingId.
     */
    public static final int viewModelBindingId = 0;

    /**
     * The viewModel.
     */
    @Bindable
    public KkmsViewModel mViewModel;

    public FragmentKkmsBinding(Object _bindingComponent, View _root,
            FloatingActionButton addButton, RecyclerView kkmsList) {
        // The 1 handed to ViewDataBinding is the number of observable-field slots this binding can
        // register for change tracking.
        super(_bindingComponent, _root, 1);
        this.addButton = addButton;
        this.kkmsList = kkmsList;
    }

    /**
     * Sets the viewModel.
     *
     * @param viewModel the viewModel
     */
    public abstract void setViewModel(@Nullable KkmsViewModel viewModel);

    @Nullable
    public KkmsViewModel getViewModel() {
        // Returns the public field as it stands, so it is null until setViewModel or a direct
        // assignment fills it.
        return mViewModel;
    }
}
