/*
 * Holds the views of fragment_profile_user, a SimpleDraweeView photo and seven TextInputLayout
 * fields, together with a ProfileUserViewModel variable. inflate builds the layout from its
 * resource, and bind wraps an existing hierarchy. Either way ViewDataBinding creates the
 * implementing subclass, which fills the fields through the protected constructor and implements
 * setViewModel.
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
 * Binding base for layout fragment_profile_user; FragmentProfileUserBindingImpl fills in the views and binds the variables.
 */
public abstract class FragmentProfileUserBinding extends ViewDataBinding {
  /**
   * photo is a SimpleDraweeView, so an image is loaded into it through calls such as setImageURI.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView photo;

  /**
   * The seven layout fields are declared in the order D, F, C, B, G, E, H, and the constructor
   * takes them in that same order; a subclass must keep that order, since all share one type and a
   * swap would still compile.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout layoutD;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout layoutF;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout layoutC;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout layoutB;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout layoutG;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout layoutE;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout layoutH;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.profile.ProfileUserViewModel mViewModel;

  protected FragmentProfileUserBinding(Object _bindingComponent, View _root, com.facebook.drawee.view.SimpleDraweeView photo, com.google.android.material.textfield.TextInputLayout layoutD, com.google.android.material.textfield.TextInputLayout layoutF, com.google.android.material.textfield.TextInputLayout layoutC, com.google.android.material.textfield.TextInputLayout layoutB, com.google.android.material.textfield.TextInputLayout layoutG, com.google.android.material.textfield.TextInputLayout layoutE, com.google.android.material.textfield.TextInputLayout layoutH) {
    // One listener slot, so the subclass may observe a single value under id 0.
    super(_bindingComponent, _root, 1);
    this.photo = photo;
    this.layoutD = layoutD;
    this.layoutF = layoutF;
    this.layoutC = layoutC;
    this.layoutB = layoutB;
    this.layoutG = layoutG;
    this.layoutE = layoutE;
    this.layoutH = layoutH;
  }

  /**
   * Accepts null; the subclass decides how the new model is stored and pushed to the views.
   */
  public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.profile.ProfileUserViewModel viewModel);

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.profile.ProfileUserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated tree to root; false leaves it detached, with root at most
   * supplying layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileUserBinding>inflateInternal(inflater, R.layout.fragment_profile_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileUserBinding>inflateInternal(inflater, R.layout.fragment_profile_user, null, false, component);
  }

  public static FragmentProfileUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from fragment_profile_user, because the returned binding is cast to
   * this type.
   */
  @Deprecated
  public static FragmentProfileUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileUserBinding)bind(component, view, R.layout.fragment_profile_user);
  }
}
