/*
 * Declares the four views of the QR scan layout and its ValvotraScanViewModel variable, and
 * provides static inflate and bind factories for R.layout.fragment_valvotra_scan. It declares no
 * abstract setViewModel, so the view model is set through setVariable, which the subclass
 * overrides.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan.ValvotraScanViewModel;

public abstract class FragmentValvotraScanBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Stays 0; it is assigned once in the static block below.
     */
    public static final int DEFAULT_FLAGS;
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.TextView captionText;
    @NonNull
    public final android.widget.ImageView qrImage;
    @NonNull
    public final android.widget.TextView hintText;
    // variables
    @Bindable
    public ValvotraScanViewModel mViewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public FragmentValvotraScanBinding(Object _bindingComponent, View _root
        , android.widget.Button button
        , android.widget.TextView captionText
        , android.widget.ImageView qrImage
        , android.widget.TextView hintText
        ) {
        // Reserves one observable-object slot, which the subclass uses for the view model's
        // viewData.
        super(_bindingComponent, _root, 1);
        this.button = button;
        this.captionText = captionText;
        this.qrImage = qrImage;
        this.hintText = hintText;
    }

  /**
   * Uses the default component. root supplies layout parameters, and the view is added to it only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentValvotraScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentValvotraScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentValvotraScanBinding>inflateInternal(inflater, R.layout.fragment_valvotra_scan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static FragmentValvotraScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentValvotraScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentValvotraScanBinding>inflateInternal(inflater, R.layout.fragment_valvotra_scan, null, false, component);
  }

  /**
   * The view must come from fragment_valvotra_scan, because that layout id is passed to bind and
   * the result is cast to this type.
   */
  public static FragmentValvotraScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentValvotraScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentValvotraScanBinding)bind(component, view, R.layout.fragment_valvotra_scan);
  }
}
