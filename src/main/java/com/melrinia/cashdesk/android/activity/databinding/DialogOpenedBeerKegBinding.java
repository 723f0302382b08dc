/*
 * Holds a dialog's action and cancel buttons, a progress bar and a message text, together with a
 * bindable OpenedBeerKegDialogViewModel. Subclasses implement setViewModel, and getViewModel reads
 * back the stored model.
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

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.dialog_opened_beer_keg.OpenedBeerKegDialogViewModel;

public abstract class DialogOpenedBeerKegBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView messageView;

    @Bindable
    public OpenedBeerKegDialogViewModel mViewModel;

    public DialogOpenedBeerKegBinding(Object _bindingComponent, View _root,
      Button actionButton, Button cancelButton, ProgressBar progressBar, TextView messageView) {
        // The 1 reserves one observed-field slot in ViewDataBinding; note the parameter order puts
        // cancelButton second and messageView last.
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        this.progressBar = progressBar;
        this.messageView = messageView;
    }

    public abstract void setViewModel(@Nullable OpenedBeerKegDialogViewModel viewModel);

    /**
     * Returns the mViewModel field unchanged, null until a model has been stored.
     */
    @Nullable
    public OpenedBeerKegDialogViewModel getViewModel() {
        return mViewModel;
    }
}
