/*
 * Holds the views of the box scanning screen: a scan button, count and status texts, torch and
 * close floating buttons and the camera preview. It also holds a bindable BoxScanViewModel field,
 * set through the abstract setViewModel. The constructor forwards the binding component, the root
 * and a local field count of 2 to ViewDataBinding before storing the six views.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;

import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.scan.BoxScanViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentBoxesScanBinding extends androidx.databinding.ViewDataBinding {
    public FragmentBoxesScanBinding(Object _bindingComponent, View _root
        , Button scanButton
        , TextView countText, TextView statusText
        , FloatingActionButton torchFab, FloatingActionButton closeFab
        , PreviewView cameraPreview
    ) {
        super(_bindingComponent, _root, 2);
        this.scanButton = scanButton;
        this.countText = countText;
        this.statusText = statusText;
        this.torchFab = torchFab;
        this.closeFab = closeFab;
        this.cameraPreview = cameraPreview;
    }

    @Bindable
    public BoxScanViewModel viewModel;

    /**
     * A subclass implements this, and the nullable parameter allows the model to be cleared.
     */
    public abstract void setViewModel(@Nullable BoxScanViewModel viewModel);
    public @NonNull final Button scanButton;
    public @NonNull final TextView countText;
    public @NonNull final TextView statusText;
    public @NonNull final FloatingActionButton torchFab;
    public @NonNull final FloatingActionButton closeFab;
    /**
     * A CameraX PreviewView, which shows camera frames once a preview use case is attached to it.
     */
    public @NonNull final PreviewView cameraPreview;
}
