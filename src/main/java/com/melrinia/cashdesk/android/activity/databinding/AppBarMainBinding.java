package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the main app bar. coordinatorLayout is returned as the root view.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Both views are stored once and never reassigned.
   */
  public AppBarMainBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull Toolbar toolbar) {
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return coordinatorLayout;
  }

}
