/*
 * Holds the image and text views of a scan-item row and the view model bound to it; getViewModel
 * returns whatever was last stored in mViewModel, which is null until one is set.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan.MarkCodeScanItemViewModel;

public abstract class ItemLayoutMarkCodeScanItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @Bindable
    public MarkCodeScanItemViewModel mViewModel;

    public ItemLayoutMarkCodeScanItemBinding(View root, ImageView imageView, TextView textView, Object component) {
        // Zero observed field slots are requested, so this binding watches no observable data of
        // its own.
        super(component, root, 0);
        this.imageView = imageView;
        this.textView = textView;
    }

    @Nullable
    public MarkCodeScanItemViewModel getViewModel() {
        return mViewModel;
    }
}
