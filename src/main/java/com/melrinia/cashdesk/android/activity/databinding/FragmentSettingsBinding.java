/*
 * Base binding for the settings screen: it exposes the settings list, holds the bound view model
 * and reserves one observed-field slot, which the implementations use for the view model's item
 * LiveData; subclasses supply setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.settings.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final RecyclerView settingsList;
    @Bindable
    public SettingsViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentSettingsBinding(Object _bindingComponent, View _root
        , RecyclerView settingsList) {
        super(_bindingComponent, _root, 1);
        this.settingsList = settingsList;
    }
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);
}
