/*
 * Holds the button, progress bar and text view of the route-sheet deletion dialog, plus its
 * DeleteRouteSheetViewModel kept in the public viewModel field with no getter. The views are fixed
 * at construction, and setViewModel is left to a subclass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.routesheets.delete.DeleteRouteSheetViewModel;

public abstract class DialogRouteSheetDeleteBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final Button button;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView;
    @Bindable
    public DeleteRouteSheetViewModel viewModel;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The argument order differs from the field order. Since Button extends TextView, a Button
     * passed as textView still compiles.
     */
    public DialogRouteSheetDeleteBinding(Object _bindingComponent, View _root, Button button, TextView textView, ProgressBar progressBar) {
        super(_bindingComponent, _root, 1);
        this.button = button;
        this.textView = textView;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable DeleteRouteSheetViewModel viewModel);
}
