/*
 * Holds typed references to seven views of the fragment_oism_check layout, namely three buttons, a
 * RecyclerView and three text views, plus a bindable OismCheckViewModel. Static factories either
 * inflate that layout or attach to a view already inflated from it. The overloads without a
 * component argument pass DataBindingUtil's default component on to the deprecated overloads.
 * Those deprecated overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_oism_check. Because the class is abstract, the instance returned is always a
 * concrete subclass, and that subclass implements setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.process.oism.OismCheckViewModel;

public abstract class FragmentOismCheckBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @Bindable
  public OismCheckViewModel mViewModel;

  /**
   * The three buttons and the three text views share a type, so arguments passed in the wrong
   * order still compile but land in the wrong fields.
   */
  public FragmentOismCheckBinding(Object _bindingComponent, View _root,
      Button firstButton, Button secondButton, Button thirdButton, RecyclerView itemsList,
      TextView titleText, TextView subtitleText, TextView statusText) {
    // The value 2 is the number of observable local-field slots that ViewDataBinding reserves for
    // the subclass, numbered 0 and 1.
    super(_bindingComponent, _root, 2);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.itemsList = itemsList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
  }

  public abstract void setViewModel(@Nullable OismCheckViewModel viewModel);

  @NonNull
  public static FragmentOismCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the application-wide default DataBindingComponent, so callers do not have
    // to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOismCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_oism_check into root, attaches the new views only when
    // attachToRoot is true, and returns the binding created for them.
    return ViewDataBinding.<FragmentOismCheckBinding>inflateInternal(inflater, R.layout.fragment_oism_check, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOismCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOismCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the layout is inflated detached, with no layout params
    // taken from a parent.
    return ViewDataBinding.<FragmentOismCheckBinding>inflateInternal(inflater, R.layout.fragment_oism_check, null, false, component);
  }

  public static FragmentOismCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOismCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // This attaches to a view already inflated from fragment_oism_check; the cast holds only if
    // the view really came from that layout.
    return (FragmentOismCheckBinding)bind(component, view, R.layout.fragment_oism_check);
  }
}
