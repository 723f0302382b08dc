/*
 * Declares the views for a check item row and a bindable OismCheckItemViewModel. The views are
 * name, raw code and message texts, a progress bar, a status icon and an inner container;
 * ItemCzCheckBindingImpl fills them and drives updates.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.process.oism.OismCheckItemViewModel;

public abstract class ItemCzCheckBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView rawCodeText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final ConstraintLayout container;

    @Bindable
    public OismCheckItemViewModel viewModel;

    public ItemCzCheckBinding(
            View view,
            ImageView statusIcon,
            ProgressBar progressBar,
            TextView rawCodeText,
            TextView nameText,
            TextView messageText,
            ConstraintLayout container,
            Object _bindingComponent
    ) {
        // The 2 reserves two observable local fields, which the implementation uses for the mark
        // result and response LiveData sources. The binding component arrives as the last
        // parameter here, unlike in the other bindings.
        super(_bindingComponent, view, 2);

        this.container = container;
        this.rawCodeText = rawCodeText;
        this.nameText = nameText;
        this.progressBar = progressBar;
        this.statusIcon = statusIcon;
        this.messageText = messageText;
    }
}
