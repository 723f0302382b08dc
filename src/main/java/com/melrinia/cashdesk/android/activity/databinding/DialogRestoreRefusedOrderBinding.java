/*
 * Holds the button, text input, progress bar and two text views of the dialog for restoring a
 * refused order, along with its RestoreRefusedOrderViewModel. Each view is handed in once and kept
 * in a final field. setViewModel is abstract so a subclass applies the model, and getViewModel
 * returns mViewModel, which is null until set.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.restore_refused_order.RestoreRefusedOrderViewModel;

public abstract class DialogRestoreRefusedOrderBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final Button button;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @Bindable
    public RestoreRefusedOrderViewModel mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * textView1 and textView2 are separated by editText and progressBar in the argument list.
     * Being same-typed, they compile when swapped but then wire the wrong view.
     */
    public DialogRestoreRefusedOrderBinding(Object _bindingComponent, View _root, Button button, TextView textView1, EditText editText, ProgressBar progressBar, TextView textView2) {
        super(_bindingComponent, _root, 1);
        this.button = button;
        this.textView1 = textView1;
        this.editText = editText;
        this.progressBar = progressBar;
        this.textView2 = textView2;
    }

    public abstract void setViewModel(@Nullable RestoreRefusedOrderViewModel viewModel);

    @Nullable
    public RestoreRefusedOrderViewModel getViewModel() {
        return mViewModel;
    }
}
