/*
 * An abstract data binding for the scales settings layout. It holds the layout's message text,
 * submit button, two text-input layouts and progress bar, plus a bindable ScalesViewModel. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with the scales_fragment layout. The
 * concrete binding that inflateInternal returns must implement setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.settings.scales.ScalesViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ScalesFragmentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputLayout scaleNameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout scaleCodeLayout;

  @Bindable
  public ScalesViewModel mViewModel;

  public ScalesFragmentBinding(Object _bindingComponent, View _root,
      TextView messageText, Button submitButton, TextInputLayout scaleNameLayout,
      ProgressBar progressBar, TextInputLayout scaleCodeLayout) {
    // The third argument tells ViewDataBinding how many observable local fields it tracks for this
    // layout; here that count is one.
    super(_bindingComponent, _root, 1);
    this.messageText = messageText;
    this.submitButton = submitButton;
    this.scaleNameLayout = scaleNameLayout;
    this.progressBar = progressBar;
    this.scaleCodeLayout = scaleCodeLayout;
  }

  public abstract void setViewModel(@Nullable ScalesViewModel viewModel);

  @NonNull
  public static ScalesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil, so callers without a
    // custom component can use this shorter overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScalesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, and root may be null when
    // it is not.
    return ViewDataBinding.<ScalesFragmentBinding>inflateInternal(inflater, R.layout.scales_fragment, root, attachToRoot, component);
  }
}
