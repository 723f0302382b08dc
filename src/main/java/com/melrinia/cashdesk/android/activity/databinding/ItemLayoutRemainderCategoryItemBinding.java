/*
 * Holds typed references to the name, value and count text views and the root layout of a
 * remainder category row, plus the view model that supplies their values. A subclass finds the
 * views and passes them to the constructor.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderCategoryItemViewModel;

public abstract class ItemLayoutRemainderCategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView countView;

    /**
     * Bound view model for this row; it is read during binding, and views are not updated when it
     * is assigned.
     */
    @Bindable
    public RemainderCategoryItemViewModel mViewModel;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView valueView;

    public ItemLayoutRemainderCategoryItemBinding(Object _bindingComponent, View _root,
            TextView nameView, TextView valueView, ConstraintLayout rootLayout,
            TextView countView) {
        // A local field count of 0 tells ViewDataBinding that this layout watches no observable
        // fields, so no field-change listeners are set up.
        super(_bindingComponent, _root, 0);
        this.nameView = nameView;
        this.valueView = valueView;
        this.rootLayout = rootLayout;
        this.countView = countView;
    }
}
