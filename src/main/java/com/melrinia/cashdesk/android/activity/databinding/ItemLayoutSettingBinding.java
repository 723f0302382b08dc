/*
 * Keeps the icon, title and value views of a settings list row together with the setting item
 * model bound to it.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.settings.SettingItemModel;

public abstract class ItemLayoutSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    /**
     * Setting model for this row; assigning it here does not refresh the views.
     */
    @Bindable
    public SettingItemModel mItem;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    public ItemLayoutSettingBinding(Object _bindingComponent, View _root, ImageView iconView,
            TextView titleView, TextView valueView) {
        // The 0 means no observable fields are watched.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
