/*
 * Declares the retail code-check list row binding: code and name texts, a progress bar and a
 * status image, plus a bindable RetailOismCheckItemViewModel held in mViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailOismCheckItemViewModel;

public abstract class ItemRetailOismCheckBinding extends ViewDataBinding {

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView statusImage;

    @Bindable
    public RetailOismCheckItemViewModel mViewModel;

    public ItemRetailOismCheckBinding(Object _bindingComponent, View _root,
            TextView codeText, TextView nameText, ProgressBar progressBar, ImageView statusImage) {
        // The 1 reserves one observable slot for a subclass to register a LiveData or observable
        // in.
        super(_bindingComponent, _root, 1);
        this.codeText = codeText;
        this.nameText = nameText;
        this.progressBar = progressBar;
        this.statusImage = statusImage;
    }

    /**
     * Returns the field as it is, which is null if no view model has been assigned.
     */
    @Nullable
    public RetailOismCheckItemViewModel getViewModel() {
        return mViewModel;
    }
}
