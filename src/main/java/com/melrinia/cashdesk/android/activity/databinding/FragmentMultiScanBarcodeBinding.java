/*
 * Holds two floating buttons and a camera preview, reserves no observable slots, and leaves an
 * argument-less setViewModel to the subclass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentMultiScanBarcodeBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final FloatingActionButton firstFab;
    @NonNull
    public final FloatingActionButton secondFab;
    @NonNull
    public final PreviewView cameraPreview;

    static {
        DEFAULT_ID = 0;
    }

    public FragmentMultiScanBarcodeBinding(Object _bindingComponent, View _root,
        FloatingActionButton firstFab, FloatingActionButton secondFab, PreviewView cameraPreview) {
        super(_bindingComponent, _root, 0);
        this.firstFab = firstFab;
        this.secondFab = secondFab;
        this.cameraPreview = cameraPreview;
    }
    /**
     * Takes no model, so a subclass can only react to the call itself.
     */
    public abstract void setViewModel();
}
