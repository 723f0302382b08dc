package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * Holds the main activity's views. rootDrawer is returned as the root view, and contentDrawer is a
 * separate DrawerLayout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootDrawer;

  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final DrawerLayout contentDrawer;

  @NonNull
  public final NavigationView navigationView;

  /**
   * All four arguments are stored once and never reassigned.
   */
  public ActivityMainBinding(@NonNull DrawerLayout rootDrawer, @NonNull AppBarMainBinding appBarMain,
      @NonNull DrawerLayout contentDrawer, @NonNull NavigationView navigationView) {
    this.rootDrawer = rootDrawer;
    this.appBarMain = appBarMain;
    this.contentDrawer = contentDrawer;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootDrawer;
  }

}
