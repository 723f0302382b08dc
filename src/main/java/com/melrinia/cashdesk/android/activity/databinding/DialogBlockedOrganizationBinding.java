/*
 * Abstract data binding for the dialog_blocked_organization layout, exposing its close image and
 * message text. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id, and the overloads without a component supply DataBindingUtil's default one. bind likewise
 * delegates to ViewDataBinding.bind and casts the result. refreshContent is left to the concrete
 * subclass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBlockedOrganizationBinding extends ViewDataBinding {

  /**
   * Takes the root first and the component last, but forwards them to ViewDataBinding in its own
   * order, with no observable local fields.
   */
  public DialogBlockedOrganizationBinding(View _root, ImageView closeImage, TextView messageText,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.closeImage = closeImage;
    this.messageText = messageText;
  }

  public abstract void refreshContent();
  static {
    layoutId = 0;
  }

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView messageText;

  public static final int layoutId;

  @NonNull
  public static DialogBlockedOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBlockedOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBlockedOrganizationBinding>inflateInternal(inflater, R.layout.dialog_blocked_organization, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBlockedOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBlockedOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the inflated root is not attached anywhere, so the caller places it.
    return ViewDataBinding.<DialogBlockedOrganizationBinding>inflateInternal(inflater, R.layout.dialog_blocked_organization, null, false, component);
  }

  public static DialogBlockedOrganizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBlockedOrganizationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created, so the cast holds only for a view
    // inflated from dialog_blocked_organization.
    return (DialogBlockedOrganizationBinding)bind(component, view, R.layout.dialog_blocked_organization);
  }
}
