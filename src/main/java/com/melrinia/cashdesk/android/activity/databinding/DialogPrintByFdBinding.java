/*
 * Declares the abstract data-binding class for the print-by-FD dialog. It exposes the confirm
 * button, message text, input field and its layout as final fields, and holds a bindable
 * PrintByFdViewModel. A subclass must implement setViewModel to attach the model and react to it.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.printByFd.PrintByFdViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogPrintByFdBinding extends ViewDataBinding {
    public static final int VIEW_MODEL_ID = 0;
    @Bindable
    public PrintByFdViewModel mViewModel;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * The constant 2 passed to the superclass reserves two observable slots, which the
     * implementation fills with the view model's error-text and input-text LiveData.
     */
    public DialogPrintByFdBinding(Object _bindingComponent, View _root
        , Button confirmButton
        , TextView messageText
        , TextInputEditText inputField
        , TextInputLayout inputLayout
    ) {
        super(_bindingComponent, _root, 2);
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }
    public abstract void setViewModel(@Nullable PrintByFdViewModel viewModel);
}
