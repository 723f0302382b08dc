/*
 * Abstract binding for the delete-nomenclature dialog. It holds a button, a text view and the
 * bindable DeleteNomenclatureViewModel, and leaves setViewModel to a subclass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.delete.DeleteNomenclatureViewModel;

public abstract class DialogDeleteNomenclatureBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // views
    @NonNull
    public final Button button;
    @NonNull
    public final TextView textView;
    // businessObjects
    @Bindable
    public DeleteNomenclatureViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogDeleteNomenclatureBinding(View root, Button button, TextView textView, Object bindingComponent) {
        // The third argument is the local field count; 0 means this binding registers no
        // observable fields to watch.
        super(bindingComponent, root, 0);
        this.button = button;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable DeleteNomenclatureViewModel viewModel);
}
