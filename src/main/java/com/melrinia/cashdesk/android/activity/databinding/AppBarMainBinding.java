/*
 * Binds the app_bar_main layout, whose root is a CoordinatorLayout, to typed fields for its
 * AppBarLayout and Toolbar. inflate inflates the layout detached, optionally adds the root to the
 * parent, and passes it to bind. bind searches the root's children for each required id in turn.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melrinia.cashdesk.android.activity.R;

/**
 * Binding for the main app bar (app_bar_main). coordinatorLayout is returned as the root view.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainBinding(@NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbar) {
    this.coordinatorLayout = coordinatorLayout;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return coordinatorLayout;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the root by hand keeps inflate working on the layout root
    // itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // The lookup order is app bar layout, then toolbar; id is advanced before each lookup so the
    // exception names the first view not found.
    int id = R.id.app_bar_layout;
    missingId: {
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) break missingId;
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      // The root is cast without a check, so a root that is not a CoordinatorLayout throws
      // ClassCastException.
      return new AppBarMainBinding((CoordinatorLayout) rootView, appBarLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
