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

/**
 * Base type for the add-device binding. It declares no setViewModel, so viewModel is written
 * directly as a public field.
 */
public abstract class FragmentKkmsAddBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    // views
    @NonNull
    public final TextView textView;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final Button button2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextInputLayout textInputLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;


    /**
     * There are two Buttons and three TextViews among the parameters. Reordering same-typed ones
     * still compiles and binds the wrong views.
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
        // Reserves two observable field slots for the subclass.
        super(bindingComponent, root, 2);
        textView = errorIcon;
        button = errorScan;
        textView2 = errorText;
        button2 = infoCancel;
        textView3 = labelText;
        textInputLayout = menu;
        progressBar = progress;
        recyclerView = recyclerParameters;
    }




    //variables
    @Bindable
    public AddKkmViewModel mViewModel;

    @Nullable
    public AddKkmViewModel getViewModel() {
        return mViewModel;
    }
}
