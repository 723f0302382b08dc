package com.melrinia.cashdesk.android.activity;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Global actions of the main navigation graph: leaving the app from the exit dialog.
 */
public class NavGraphDirections {
  private NavGraphDirections() {
  }

  @NonNull
  public static NavDirections actionExit() {
    return new ActionOnlyNavDirections(R.id.action_exit);
  }
}
