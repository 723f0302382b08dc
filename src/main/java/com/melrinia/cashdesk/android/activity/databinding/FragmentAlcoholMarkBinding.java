/*
 * Declares the alcohol-mark screen binding: the bindable AlcoholMarkViewModel plus the confirm
 * button, scan button and name text, which a subclass locates and updates.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark.AlcoholMarkViewModel;

public abstract class FragmentAlcoholMarkBinding extends ViewDataBinding {

    public static final int ID = 0;

    @Bindable
    public AlcoholMarkViewModel mViewModel;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ImageButton scanButton;

    @NonNull
    public final TextView nameText;

    public FragmentAlcoholMarkBinding(Object bindingComponent, View root, Button confirmButton, ImageButton scanButton, TextView nameText) {
        // Reserves one local field slot, matching the single observed object, id 0, that
        // FragmentAlcoholMarkBindingImpl registers.
        super(bindingComponent, root, 1);
        this.confirmButton = confirmButton;
        this.scanButton = scanButton;
        this.nameText = nameText;
    }
}
