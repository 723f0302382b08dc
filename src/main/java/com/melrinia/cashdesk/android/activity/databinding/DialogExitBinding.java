/*
 * Abstract binding for R.layout.dialog_exit, with a button, a text view, two check boxes, a
 * ConstraintLayout, a progress bar and an ExitViewModel. Static inflate and bind methods build a
 * binding from the layout or attach to an existing view. The overloads without a component
 * delegate to the deprecated ones with DataBindingUtil's default component.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.exit.ExitViewModel;

public abstract class DialogExitBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // views
    @NonNull
    public final Button button;
    @NonNull
    public final TextView textView;
    @NonNull
    public final CheckBox checkBox1;
    @NonNull
    public final CheckBox checkBox2;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final ProgressBar progressBar;
    // businessObjects
    @Bindable
    public ExitViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogExitBinding(Object bindingComponent, View root,
                             Button button,
                             TextView textView,
                             CheckBox checkBox1, CheckBox checkBox2, ConstraintLayout layout, ProgressBar progressBar) {
        // Five local field slots are reserved, so a subclass can observe up to five observable
        // fields, more than the other dialogs here.
        super(bindingComponent, root, 5);
        this.button = button;
        this.textView = textView;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.layout = layout;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable ExitViewModel viewModel);

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_exit into root when attachToRoot is true, otherwise only uses root for
        // layout parameters.
        return ViewDataBinding.<DialogExitBinding>inflateInternal(inflater, R.layout.dialog_exit, root, attachToRoot, component);
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The result has no parent; the caller attaches it.
        return ViewDataBinding.<DialogExitBinding>inflateInternal(inflater, R.layout.dialog_exit, null, false, component);
    }

    public static DialogExitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogExitBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding for the dialog_exit layout id.
        return (DialogExitBinding)bind(component, view, R.layout.dialog_exit);
    }

    @Nullable
    public ExitViewModel getViewModel() {
        return mViewModel;
    }
}
