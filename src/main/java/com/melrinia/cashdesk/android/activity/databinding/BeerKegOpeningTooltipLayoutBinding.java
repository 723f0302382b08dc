/*
 * Implements ViewBinding with nothing bound: no view fields, no factories, and a getRoot that
 * returns null.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BeerKegOpeningTooltipLayoutBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
