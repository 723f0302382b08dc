/*
 * Gives the dialog that removes all mark codes typed access to its button, its text view and its
 * RemoveAllMarkCodesDialogViewModel. The constructor stores both views after passing the root and
 * component to ViewDataBinding. setViewModel must come from a subclass, and getViewModel returns
 * the stored model or null.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.remove_all_mark_codes_dialog.RemoveAllMarkCodesDialogViewModel;

public abstract class DialogRemoveAllMarkCodesBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView textView;
    @Bindable
    public RemoveAllMarkCodesDialogViewModel mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    public DialogRemoveAllMarkCodesBinding(View _root, Button button, TextView textView, Object _bindingComponent) {
        // Reserves one observable local field slot.
        super(_bindingComponent, _root, 1);
        this.button = button;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable RemoveAllMarkCodesDialogViewModel viewModel);

    @Nullable
    public RemoveAllMarkCodesDialogViewModel getViewModel() {
        return mViewModel;
    }
}
