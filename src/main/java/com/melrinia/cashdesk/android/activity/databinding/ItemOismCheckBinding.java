/*
 * Declares the binding for a row that shows a receipt item's raw code and name, with a progress
 * bar and a status image, all driven by one bindable OismCheckItemViewModel. The subclass
 * constructor assigns the final view references once, passing in widgets it has already located.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.process.oism.OismCheckItemViewModel;

public abstract class ItemOismCheckBinding extends ViewDataBinding {

    @NonNull
    public final TextView rawCodeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView statusImage;

    @Bindable
    public OismCheckItemViewModel viewModel;

    public ItemOismCheckBinding(Object _bindingComponent, View _root,
            TextView rawCodeText, TextView nameText, ProgressBar progressBar, ImageView statusImage) {
        // The 1 reserves one observable slot, which the implementation fills with the view model's
        // mark-result LiveData.
        super(_bindingComponent, _root, 1);
        this.rawCodeText = rawCodeText;
        this.nameText = nameText;
        this.progressBar = progressBar;
        this.statusImage = statusImage;
    }

}
