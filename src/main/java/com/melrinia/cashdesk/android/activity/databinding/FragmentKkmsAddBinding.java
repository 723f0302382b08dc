/*
 * View fields for the add-device screen layout: an error area with an icon, text and a scan
 * button, a cancel button, a label, a menu input, a progress bar and a parameters list.
 * getViewModel reads the AddKkmViewModel stored in mViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add.AddKkmViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentKkmsAddBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    // views
    @NonNull
    public final TextView errorIcon;
    @NonNull
    public final Button errorScan;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final Button infoCancel;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextInputLayout menu;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView recyclerParameters;


    /**
     * Each argument is stored in the field of the same name, so the order here must match the
     * caller's.
     */
    public FragmentKkmsAddBinding(
            Object bindingComponent,
            View root,
            TextView errorIcon,
            Button errorScan,
            TextView errorText,
            Button infoCancel,
            TextView labelText,
            TextInputLayout menu,
            ProgressBar progress,
            RecyclerView recyclerParameters) {
        // Reserves observer slots 0 and 1 for the concrete binding.
        super(bindingComponent, root, 2);
        this.errorIcon = errorIcon;
        this.errorScan = errorScan;
        this.errorText = errorText;
        this.infoCancel = infoCancel;
        this.labelText = labelText;
        this.menu = menu;
        this.progress = progress;
        this.recyclerParameters = recyclerParameters;
    }




    //variables
    @Bindable
    public AddKkmViewModel mViewModel;

    /**
     * Returns null until mViewModel is assigned.
     */
    @Nullable
    public AddKkmViewModel getViewModel() {
        return mViewModel;
    }
}
