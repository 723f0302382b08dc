/*
 * Abstract binding for the Calretec scan layout: it holds the action and flashlight buttons, the
 * status and counter texts and the camera PreviewView, plus the current CalretecScanViewModel, and
 * leaves to a subclass how setViewModel applies a new model.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan.CalretecScanViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentCalretecScanBinding extends ViewDataBinding {

    @Bindable
    public CalretecScanViewModel mViewModel;
    @NonNull
    public final FloatingActionButton actionButton;
    @NonNull
    public final FloatingActionButton flashlightButton;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final PreviewView previewView;
    public FragmentCalretecScanBinding(Object _bindingComponent, View _root, FloatingActionButton actionButton, FloatingActionButton flashlightButton, TextView statusText, TextView counterText, PreviewView previewView) {
        // One observation slot is reserved; FragmentCalretecScanBindingImpl uses it at index 0 for
        // the scan view data.
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
        this.flashlightButton = flashlightButton;
        this.statusText = statusText;
        this.counterText = counterText;
        this.previewView = previewView;
    }
    public abstract void setViewModel(@Nullable CalretecScanViewModel viewModel);

    public static final int NO_INDEX = 0;
}
