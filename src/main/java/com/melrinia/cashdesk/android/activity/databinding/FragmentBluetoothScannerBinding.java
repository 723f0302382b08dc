/*
 * Keeps references to the status icon, address field layout and progress bar of the Bluetooth
 * scanner settings screen, along with a public bindable view model field. The constructor forwards
 * the binding component, the root and a local field count of 2 to ViewDataBinding, then stores the
 * three views.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.BluetoothScannerViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentBluetoothScannerBinding extends androidx.databinding.ViewDataBinding {
    public FragmentBluetoothScannerBinding(Object _bindingComponent, View _root
        , ImageView statusIcon
        , TextInputLayout addressLayout
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, 2);
        this.statusIcon = statusIcon;
        this.addressLayout = addressLayout;
        this.progressBar = progressBar;
    }

    /**
     * This type declares no abstract setter, so code that holds only this type assigns the field
     * directly.
     */
    @Bindable
    public BluetoothScannerViewModel viewModel;

    public @NonNull final ImageView statusIcon;
    public @NonNull final TextInputLayout addressLayout;
    public @NonNull final ProgressBar progressBar;
}
