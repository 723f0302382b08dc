/*
 * Exposes the button, progress bar and two text views of the route-sheet assignment dialog and its
 * AssignRouteSheetViewModel. The constructor stores the views. The model sits in the public
 * viewModel field, and with no getter, callers read that field directly. setViewModel is left to a
 * subclass.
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

import com.melrinia.cashdesk.android.activity.main.ui.routesheets.assign.AssignRouteSheetViewModel;

public abstract class DialogRouteSheetAssignBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final Button button;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @Bindable
    public AssignRouteSheetViewModel viewModel;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * textView1 and textView2 share a type and are separated by progressBar, so argument order
     * alone decides which field gets which view.
     */
    public DialogRouteSheetAssignBinding(Object _bindingComponent, View _root, Button button, TextView textView1, ProgressBar progressBar, TextView textView2) {
        super(_bindingComponent, _root, 1);
        this.button = button;
        this.textView1 = textView1;
        this.progressBar = progressBar;
        this.textView2 = textView2;
    }

    public abstract void setViewModel(@Nullable AssignRouteSheetViewModel viewModel);
}
