/*
 * Declares the title view and bindable AdditionalSettingItemModel for an additional-settings row;
 * the Impl subclass writes the setting's text into the title.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSettingItemModel;

public abstract class ItemLayoutAdditionalSettingBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @Bindable
    public AdditionalSettingItemModel itemModel;

    public ItemLayoutAdditionalSettingBinding(
            Object _bindingComponent, View view, TextView titleText
    ) {
        // The implementation registers no observable fields, which matches the 0 here.
        super(_bindingComponent, view, 0);

        this.titleText = titleText;
    }
}
