/*
 * Binds the activity_main layout, whose root is a DrawerLayout, to typed fields for the included
 * app bar and the navigation view. Both inflate overloads inflate the layout detached, optionally
 * add it to the parent, then hand the root to bind. bind looks up each required child by id and
 * throws if one is absent. The app bar child is wrapped in its own AppBarMainBinding, so that
 * layout's required views must be present too.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.melrinia.cashdesk.android.activity.R;

/**
 * View binding of activity_main: the drawer (also the root view), the included app bar and the
 * navigation menu.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the same object as drawerLayout, since both come from casting the root view.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBarMain,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root is returned rather than the parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the missing view
    // in the exception.
    int id = R.id.app_bar_main;
    missingId: {
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) break missingId;
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) break missingId;
      return new ActivityMainBinding((DrawerLayout) rootView, binding_appBarMain, drawerLayout,
          navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
