/*
 * Abstract binding for R.layout.dialog_interdiction_of_alc_com, holding one button and an
 * InterdictionOfAlcComDialogViewModel. Static inflate methods create the binding from that layout,
 * and bind wraps an existing view. Overloads without a component delegate to the deprecated ones
 * with DataBindingUtil's default component.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.dialog.checkPassportDialog.InterdictionOfAlcComDialogViewModel;

public abstract class DialogInterdictionOfAlcComBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // views
    @NonNull
    public final Button button;
    // businessObjects
    @Bindable
    public InterdictionOfAlcComDialogViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogInterdictionOfAlcComBinding(Object bindingComponent, View root,
                                             Button button) {
        // The local field count is 0, so the binding observes no observable fields.
        super(bindingComponent, root, 0);
        this.button = button;
    }

    public abstract void setViewModel(@Nullable InterdictionOfAlcComDialogViewModel viewModel);

    @NonNull
    public static DialogInterdictionOfAlcComBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogInterdictionOfAlcComBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout, adding it to root only when attachToRoot is true.
        return ViewDataBinding.<DialogInterdictionOfAlcComBinding>inflateInternal(inflater, R.layout.dialog_interdiction_of_alc_com, root, attachToRoot, component);
    }

    @NonNull
    public static DialogInterdictionOfAlcComBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogInterdictionOfAlcComBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false returns a detached root.
        return ViewDataBinding.<DialogInterdictionOfAlcComBinding>inflateInternal(inflater, R.layout.dialog_interdiction_of_alc_com, null, false, component);
    }

    public static DialogInterdictionOfAlcComBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogInterdictionOfAlcComBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding obtained for this layout id; a view from another layout fails the
        // cast.
        return (DialogInterdictionOfAlcComBinding)bind(component, view, R.layout.dialog_interdiction_of_alc_com);
    }

    @Nullable
    public InterdictionOfAlcComDialogViewModel getViewModel() {
        return mViewModel;
    }
}
