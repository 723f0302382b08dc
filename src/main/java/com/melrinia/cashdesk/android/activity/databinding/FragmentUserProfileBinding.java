/*
 * Binds the fragment_user_profile layout to a UserProfileViewModel and exposes its views as typed
 * fields. The views are two buttons, a photo view, a progress bar, and text views for status, user
 * name, work time and break time. The static inflate overloads inflate the layout, and the bind
 * overloads wrap an existing view. Either way ViewDataBinding creates the concrete subclass, which
 * receives the views through the constructor. The view model reaches the layout only after
 * setViewModel is called on the result.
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
 * Binding base for layout fragment_user_profile; FragmentUserProfileBindingImpl fills in the views and binds the variables.
 */
public abstract class FragmentUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button cameButton;

  @NonNull
  public final android.widget.Button goneButton;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView photoView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final android.widget.TextView workTimeText;

  @NonNull
  public final android.widget.TextView userNameText;

  @NonNull
  public final android.widget.TextView breakTimeText;

  @NonNull
  public final android.widget.TextView breakTimeLabel;

  /**
   * Variable read by the layout's expressions. It is null between creating the binding and the
   * first setViewModel call.
   */
  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile.UserProfileViewModel mViewModel;

  protected FragmentUserProfileBinding(Object _bindingComponent, View _root, android.widget.Button cameButton, android.widget.Button goneButton, com.facebook.drawee.view.SimpleDraweeView photoView, android.widget.ProgressBar progressBar, android.widget.TextView statusText, android.widget.TextView workTimeText, android.widget.TextView userNameText, android.widget.TextView breakTimeText, android.widget.TextView breakTimeLabel) {
    // A local field count of 1 means the layout's expressions can keep a change listener on one
    // observable value.
    super(_bindingComponent, _root, 1);
    this.cameButton = cameButton;
    this.goneButton = goneButton;
    this.photoView = photoView;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.workTimeText = workTimeText;
    this.userNameText = userNameText;
    this.breakTimeText = breakTimeText;
    this.breakTimeLabel = breakTimeLabel;
  }

  /**
   * Implemented by the concrete binding. Call it after inflate or bind, because until then
   * mViewModel is null.
   */
  public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile.UserProfileViewModel viewModel);

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile.UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, null, false, component);
  }

  public static FragmentUserProfileBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_user_profile and wraps it in a binding instead of
    // inflating anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the base class's generic result into this layout's binding type.
    return (FragmentUserProfileBinding)bind(component, view, R.layout.fragment_user_profile);
  }
}
