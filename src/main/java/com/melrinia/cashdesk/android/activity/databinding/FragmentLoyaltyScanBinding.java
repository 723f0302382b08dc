/*
 * Holds the views of a camera scan form (the preview, a code field inside its layout, an action
 * button, a floating button and a progress bar) together with the ScanLoyaltyViewModel they bind
 * to. A subclass stores the model through setViewModel, and getViewModel returns whatever was last
 * stored, or null before that.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan.ScanLoyaltyViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentLoyaltyScanBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final FloatingActionButton scanFab;
    @NonNull
    public final TextInputEditText codeInput;
    @NonNull
    public final TextInputLayout codeLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final PreviewView cameraPreview;
    @Bindable
    public ScanLoyaltyViewModel mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    public FragmentLoyaltyScanBinding(Object _bindingComponent, View _root, Button actionButton,
        FloatingActionButton scanFab, TextInputEditText codeInput, TextInputLayout codeLayout,
        ProgressBar progressBar, PreviewView cameraPreview) {
        // Two observable slots are reserved for the subclass to register objects in.
        super(_bindingComponent, _root, 2);
        this.actionButton = actionButton;
        this.scanFab = scanFab;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
        this.progressBar = progressBar;
        this.cameraPreview = cameraPreview;
    }
    public abstract void setViewModel(@Nullable ScanLoyaltyViewModel viewModel);

  @Nullable
  public ScanLoyaltyViewModel getViewModel() {
    return mViewModel;
  }
}
