/*
 * Declares the retail variant of the code-check row binding. It holds the name, raw code and
 * result texts, a status image, a pending progress bar and a local-module container, driven by one
 * bindable RetailOismCheckItemViewModel.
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

import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailOismCheckItemViewModel;

public abstract class ItemRetailCzCheckBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout localModuleContainer;

    @NonNull
    public final TextView rawCodeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ProgressBar pendingProgress;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView resultText;

    @Bindable
    public RetailOismCheckItemViewModel viewModel;

    /**
     * Unlike the sibling bindings, this constructor takes the root first and the binding component
     * last, with the views in their own order. Callers must pass arguments in exactly this order:
     * the three TextView parameters share one type, so a swap would still compile.
     */
    public ItemRetailCzCheckBinding(View _root, ImageView statusImage, ProgressBar pendingProgress,
            TextView rawCodeText, TextView nameText, TextView resultText,
            ConstraintLayout localModuleContainer, Object _bindingComponent) {
        super(_bindingComponent, _root, 2);
        this.localModuleContainer = localModuleContainer;
        this.rawCodeText = rawCodeText;
        this.nameText = nameText;
        this.pendingProgress = pendingProgress;
        this.statusImage = statusImage;
        this.resultText = resultText;
    }

}
