/*
 * Gives typed access to the views of the fragment_fiscalization layout (three buttons, icons, two
 * image views, a progress bar and status texts) together with the fiscalization view model bound
 * to it. It creates instances by inflating that layout or by wrapping a root already inflated from
 * it. Every factory overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_fiscalization, and the overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;

/**
 * Binding base for layout fragment_fiscalization; FragmentFiscalizationBindingImpl fills in the views and binds the variables.
 */
public abstract class FragmentFiscalizationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button confirmButton;

  @NonNull
  public final android.widget.Button retryButton;

  @NonNull
  public final android.widget.Button cancelButton;

  @NonNull
  public final android.widget.ImageView confirmIcon;

  @NonNull
  public final android.widget.ImageView retryIcon;

  @NonNull
  public final android.widget.ImageView firstBitmapView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.ImageView secondBitmapView;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final android.widget.TextView readyTitle;

  @NonNull
  public final android.widget.TextView readyMessage;

  @NonNull
  public final android.widget.TextView retryLabel;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.process.kkm.FiscalizationViewModel mViewModel;

  /**
   * Assigns every view to the field of the same name; the 1 given to the superclass reserves a
   * single local observable slot, index 0, for the subclass to register an observed value in.
   */
  protected FragmentFiscalizationBinding(Object _bindingComponent, View _root, android.widget.Button confirmButton, android.widget.Button retryButton, android.widget.Button cancelButton, android.widget.ImageView confirmIcon, android.widget.ImageView retryIcon, android.widget.ImageView firstBitmapView, android.widget.ProgressBar progressBar, android.widget.ImageView secondBitmapView, android.widget.TextView statusText, android.widget.TextView readyTitle, android.widget.TextView readyMessage, android.widget.TextView retryLabel) {
    super(_bindingComponent, _root, 1);
    this.confirmButton = confirmButton;
    this.retryButton = retryButton;
    this.cancelButton = cancelButton;
    this.confirmIcon = confirmIcon;
    this.retryIcon = retryIcon;
    this.firstBitmapView = firstBitmapView;
    this.progressBar = progressBar;
    this.secondBitmapView = secondBitmapView;
    this.statusText = statusText;
    this.readyTitle = readyTitle;
    this.readyMessage = readyMessage;
    this.retryLabel = retryLabel;
  }

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.process.kkm.FiscalizationViewModel getViewModel() {
    // Returns whatever model is stored, or null if none has been stored yet.
    return mViewModel;
  }

  @NonNull
  public static FragmentFiscalizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFiscalizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFiscalizationBinding>inflateInternal(inflater, R.layout.fragment_fiscalization, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFiscalizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFiscalizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the inflated root is detached and has no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentFiscalizationBinding>inflateInternal(inflater, R.layout.fragment_fiscalization, null, false, component);
  }

  public static FragmentFiscalizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFiscalizationBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from fragment_fiscalization; the cast expects
    // the binding made for this layout id to be of this type.
    return (FragmentFiscalizationBinding)bind(component, view, R.layout.fragment_fiscalization);
  }
}
