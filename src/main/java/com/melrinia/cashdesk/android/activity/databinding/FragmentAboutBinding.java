/*
 * Gives typed access to the views of the about layout, among them the send-log button with its
 * progress bar and the contact, support and hidden sections, together with the AboutViewModel they
 * show. Callers get an instance from inflate, which builds the layout, or from bind, which wraps a
 * view already built from it. Both routes end in ViewDataBinding, and the overloads without a
 * component pass DataBindingUtil's default one. The constructor only stores the views it is given,
 * and the final fields keep them fixed for the binding's life.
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
 * Binding base for layout fragment_about; FragmentAboutBindingImpl fills in the views and binds the variables.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView copyrightText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout hiddenLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout supportLayout;

  @NonNull
  public final android.widget.ImageView firstIcon;

  @NonNull
  public final android.widget.ImageView secondIcon;

  @NonNull
  public final android.widget.ImageView thirdIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contactsLayout;

  @NonNull
  public final android.widget.ProgressBar sendProgress;

  @NonNull
  public final android.widget.Button sendLogButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout supportConstraintLayout;

  @NonNull
  public final android.widget.TextView supportNames;

  @NonNull
  public final android.widget.TextView textPhone;

  @NonNull
  public final android.widget.TextView infoText;

  @NonNull
  public final android.widget.TextView hiddenText;

  @NonNull
  public final android.widget.TextView versionText;

  @NonNull
  public final android.view.View firstDivider;

  @NonNull
  public final android.view.View secondDivider;

  @NonNull
  public final android.view.View thirdDivider;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout webLink;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.about.AboutViewModel viewModel;

  protected FragmentAboutBinding(Object _bindingComponent, View _root, android.widget.TextView copyrightText, androidx.constraintlayout.widget.ConstraintLayout hiddenLayout, androidx.constraintlayout.widget.ConstraintLayout supportLayout, android.widget.ImageView firstIcon, android.widget.ImageView secondIcon, android.widget.ImageView thirdIcon, androidx.constraintlayout.widget.ConstraintLayout contactsLayout, android.widget.ProgressBar sendProgress, android.widget.Button sendLogButton, androidx.constraintlayout.widget.ConstraintLayout supportConstraintLayout, android.widget.TextView supportNames, android.widget.TextView textPhone, android.widget.TextView infoText, android.widget.TextView hiddenText, android.widget.TextView versionText, android.view.View firstDivider, android.view.View secondDivider, android.view.View thirdDivider, androidx.constraintlayout.widget.ConstraintLayout webLink) {
    // The 3 is the count of observable fields this binding watches; ViewDataBinding sizes its
    // table of field listeners by it.
    super(_bindingComponent, _root, 3);
    // Views are assigned in parameter order, and several parameters share a type, so that order is
    // the only thing tying each view to its field.
    this.copyrightText = copyrightText;
    this.hiddenLayout = hiddenLayout;
    this.supportLayout = supportLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.contactsLayout = contactsLayout;
    this.sendProgress = sendProgress;
    this.sendLogButton = sendLogButton;
    this.supportConstraintLayout = supportConstraintLayout;
    this.supportNames = supportNames;
    this.textPhone = textPhone;
    this.infoText = infoText;
    this.hiddenText = hiddenText;
    this.versionText = versionText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.webLink = webLink;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_about under root; if attachToRoot is false, the returned view gets root's
    // layout parameters but no parent.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root view to a hierarchy itself.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view inflated from fragment_about; the cast relies on that layout
    // id matching this class.
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
