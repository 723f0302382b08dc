/*
 * Abstract binding for a dialog layout built around a RecyclerView. It exposes that list view and
 * a bindable CalretecListDialogViewModel slot, which subclasses fill through setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist.CalretecListDialogViewModel;

public abstract class DialogCalretecListBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;

    @Bindable
    public CalretecListDialogViewModel mViewModel;

    @NonNull
    public final RecyclerView recyclerView;

    static {
        DEFAULT_STATE = 0;
    }

    public DialogCalretecListBinding(View _root, RecyclerView recyclerView, Object _bindingComponent) {
        // The third argument reserves one observable-field slot in ViewDataBinding, where a
        // subclass can register an object to watch for changes.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable CalretecListDialogViewModel viewModel);
}
