/*
 * Abstract binding for the find-route-sheet dialog. It holds a text input field and its layout,
 * two text views, a progress bar and the bindable FindRouteSheetViewModel, and leaves setViewModel
 * to a subclass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.routesheets.find.FindRouteSheetViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogFindRouteSheetBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // views
    @NonNull
    public final TextInputEditText inputEditText;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final ProgressBar progressBar;
    // businessObjects
    @Bindable
    public FindRouteSheetViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogFindRouteSheetBinding(Object bindingComponent, View root,
                                       TextInputEditText inputEditText,
                                       TextInputLayout inputLayout,
                                       TextView textView1, TextView textView2, ProgressBar progressBar) {
        // One local field slot is reserved for observing a single observable field; arguments must
        // follow the order inputEditText, inputLayout, textView1, textView2, progressBar.
        super(bindingComponent, root, 1);
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable FindRouteSheetViewModel viewModel);
}
