/*
 * Declares a view-less binding for the additional settings layout with only a bindable view model
 * field and an abstract setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAdditionalSettingsBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public FragmentAdditionalSettingsBinding(Object _bindingComponent, View _root
        ) {
        // The 1 reserves one observable local field, slot 0, though no view fields exist.
        super(_bindingComponent, _root, 1);
    }
    public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSettingsViewModel viewModel);
    @Bindable
    public com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSettingsViewModel mViewModel;
}
