/*
 * Declares the binding for a row that pairs a receipt item's name and raw code with two result
 * areas. One is a status area (statusProgress, statusImage); the other is a response area
 * (resultImage, resultText, pendingProgress) plus a local-module container. All of them are driven
 * by one bindable OismCheckItemViewModel and assigned once in the constructor.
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

public abstract class ItemOismCzCheckBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout localModuleContainer;

    @NonNull
    public final TextView rawCodeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ProgressBar pendingProgress;

    @NonNull
    public final ProgressBar statusProgress;

    @NonNull
    public final ImageView resultImage;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView resultText;

    @Bindable
    public OismCheckItemViewModel viewModel;

    public ItemOismCzCheckBinding(Object _bindingComponent, View _root,
            ConstraintLayout localModuleContainer, TextView rawCodeText, TextView nameText,
            ProgressBar pendingProgress, ProgressBar statusProgress, ImageView resultImage,
            ImageView statusImage, TextView resultText) {
        // Reserves two observable slots: the implementation uses 0 for the mark-result LiveData
        // and 1 for the response LiveData.
        super(_bindingComponent, _root, 2);
        this.localModuleContainer = localModuleContainer;
        this.rawCodeText = rawCodeText;
        this.nameText = nameText;
        this.pendingProgress = pendingProgress;
        this.statusProgress = statusProgress;
        this.resultImage = resultImage;
        this.statusImage = statusImage;
        this.resultText = resultText;
    }

}
