/*
 * Gives the save-additional-settings dialog typed access to its button, text view and progress
 * bar, and holds its SaveSettingsViewModel in the public viewModel field. Its single static
 * inflate builds R.layout.dialog_save_additional_settings through ViewDataBinding.inflateInternal
 * with DataBindingUtil's default component. This class offers no bind factory.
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

import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog.save.SaveSettingsViewModel;

public abstract class DialogSaveAdditionalSettingsBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final Button button;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView;
    @Bindable
    public SaveSettingsViewModel viewModel;

    static {
        DEFAULT_ID = 0;
    }

    public DialogSaveAdditionalSettingsBinding(Object _bindingComponent, View _root, Button button, TextView textView, ProgressBar progressBar) {
        super(_bindingComponent, _root, 1);
        this.button = button;
        this.textView = textView;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable SaveSettingsViewModel viewModel);

    @NonNull
    public static DialogSaveAdditionalSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. When it is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<DialogSaveAdditionalSettingsBinding>inflateInternal(inflater, com.melrinia.cashdesk.android.activity.R.layout.dialog_save_additional_settings, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
