/*
 * Exposes the name text view of a terminal choice row and the ChooseTerminalItemViewModel bound to
 * it, with a getter that may return null.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.dialog.chooseTerminal.ChooseTerminalItemViewModel;

public abstract class ItemLayoutTerminalDialogItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameView;

    /**
     * View model whose terminal supplies the text shown in nameView.
     */
    @Bindable
    public ChooseTerminalItemViewModel mViewModel;

    public ItemLayoutTerminalDialogItemBinding(Object _bindingComponent, View _root,
            TextView nameView) {
        // The 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.nameView = nameView;
    }

    @Nullable
    public ChooseTerminalItemViewModel getViewModel() {
        return mViewModel;
    }
}
