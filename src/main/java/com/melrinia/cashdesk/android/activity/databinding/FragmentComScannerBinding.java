/*
 * Holds the status text, connect button, port field layout and progress bar of the COM scanner
 * settings screen, with a bindable ComScannerViewModel set through the abstract setViewModel. The
 * constructor takes the root first and the binding component last, then passes them to
 * ViewDataBinding in its usual order with one local field slot.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.com_scanner.ComScannerViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentComScannerBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Subclasses must match this parameter order, which differs from the assignment order below:
     * statusText is third in the list but stored first.
     */
    public FragmentComScannerBinding(View _root
        , Button connectButton, ProgressBar progressBar, TextView statusText
        , TextInputLayout portLayout, Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 1);
        this.statusText = statusText;
        this.connectButton = connectButton;
        this.portLayout = portLayout;
        this.progressBar = progressBar;
    }

    @Bindable
    public ComScannerViewModel viewModel;

    public abstract void setViewModel(@Nullable ComScannerViewModel viewModel);
    public @NonNull final TextView statusText;
    public @NonNull final Button connectButton;
    public @NonNull final TextInputLayout portLayout;
    public @NonNull final ProgressBar progressBar;
}
