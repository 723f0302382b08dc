/*
 * Abstract binding for the inventory comment dialog. It keeps a TextInputEditText for the comment,
 * a text view and the bindable InventoryCommentViewModel, with setViewModel left to a subclass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment.InventoryCommentViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogInventoryCommentBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // views
    @NonNull
    public final TextInputEditText commentEditText;
    @NonNull
    public final TextView textView;
    // businessObjects
    @Bindable
    public InventoryCommentViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogInventoryCommentBinding(Object bindingComponent, View root,
                                         TextInputEditText commentEditText,
                                         TextView textView) {
        // The local field count is 1, which lets a subclass observe a single observable field.
        super(bindingComponent, root, 1);
        this.commentEditText = commentEditText;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable InventoryCommentViewModel viewModel);

    @Nullable
    public InventoryCommentViewModel getViewModel() {
        // Null until a model is stored by setViewModel.
        return mViewModel;
    }
}
