/*
 * Holds the root layout and the two text views of one row in the new UPD list, plus the item model
 * bound to that row. getItemModel returns mItemModel as it stands, which is null before a model is
 * set.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.NewUpdItemModel;

public abstract class ItemLayoutNewUpdBinding extends ViewDataBinding {

    @Bindable
    public NewUpdItemModel mItemModel;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    public ItemLayoutNewUpdBinding(Object component, View root, ConstraintLayout rootLayout, TextView firstTextView, TextView secondTextView) {
        // No observed field slots are reserved, so changes inside the item model do not reach this
        // binding through field callbacks.
        super(component, root, 0);
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Nullable
    public NewUpdItemModel getItemModel() {
        return mItemModel;
    }
}
