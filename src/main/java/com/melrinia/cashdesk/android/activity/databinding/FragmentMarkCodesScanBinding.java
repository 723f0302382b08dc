/*
 * Holds the views of a scan screen (a camera preview, title, subtitle, count and status texts, a
 * confirm button and a floating button) together with its MarkCodesScanViewModel. A subclass
 * implements setViewModel and performs the binding.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.scan.mark.MarkCodesScanViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentMarkCodesScanBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final FloatingActionButton scanFab;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final PreviewView cameraPreview;
    @Bindable
    public MarkCodesScanViewModel mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    public FragmentMarkCodesScanBinding(Object _bindingComponent, View _root,
        Button confirmButton, TextView titleText, TextView subtitleText, FloatingActionButton scanFab,
        TextView countText, TextView statusText, PreviewView cameraPreview) {
        // Three observable slots are reserved for the subclass to register objects in.
        super(_bindingComponent, _root, 3);
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scanFab = scanFab;
        this.countText = countText;
        this.statusText = statusText;
        this.cameraPreview = cameraPreview;
    }
    public abstract void setViewModel(@Nullable MarkCodesScanViewModel viewModel);
}
