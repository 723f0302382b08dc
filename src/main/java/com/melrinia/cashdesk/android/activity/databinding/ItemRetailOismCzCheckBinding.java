/*
 * Holds the eight views of a retail row that shows both a local module result and a product
 * response status, together with the RetailOismCheckItemViewModel they are bound to. The subclass
 * fills these fields through this constructor and does the binding.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ItemRetailOismCzCheckBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout localModuleContainer;
    @NonNull
    public final android.widget.TextView codeText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.ProgressBar secondProgressBar;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ImageView statusImage;
    @NonNull
    public final android.widget.ImageView localModuleStatusImage;
    @NonNull
    public final android.widget.TextView statusText;
    /**
     * The bindable view model, which the implementation assigns in setVariable under id 245.
     */
    @Bindable
    public com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailOismCheckItemViewModel mViewModel;

    public ItemRetailOismCzCheckBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout localModuleContainer
        , android.widget.TextView codeText
        , android.widget.TextView nameText
        , android.widget.ProgressBar secondProgressBar
        , android.widget.ProgressBar progressBar
        , android.widget.ImageView statusImage
        , android.widget.ImageView localModuleStatusImage
        , android.widget.TextView statusText
    ) {
        // The third argument reserves two observable local field slots, matching the LiveData ids
        // 0 and 1 that the implementation registers.
        super(_bindingComponent, _root, 2);
        this.localModuleContainer = localModuleContainer;
        this.codeText = codeText;
        this.nameText = nameText;
        this.secondProgressBar = secondProgressBar;
        this.progressBar = progressBar;
        this.statusImage = statusImage;
        this.localModuleStatusImage = localModuleStatusImage;
        this.statusText = statusText;
    }
}
