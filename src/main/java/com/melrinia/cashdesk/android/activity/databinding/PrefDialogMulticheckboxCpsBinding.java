package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the six checkboxes of this dialog layout. Every field is final and set once in the
 * constructor, so a binding never changes which views it points at.
 */
public final class PrefDialogMulticheckboxCpsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox option1;

  @NonNull
  public final CheckBox option2;

  @NonNull
  public final CheckBox option3;

  @NonNull
  public final CheckBox option4;

  @NonNull
  public final CheckBox option5;

  @NonNull
  public final CheckBox option6;

  /**
   * Argument order matters: each checkbox goes into the field with the same number, so swapping
   * two arguments silently swaps two options.
   */
  public PrefDialogMulticheckboxCpsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox option1, @NonNull CheckBox option2, @NonNull CheckBox option3,
      @NonNull CheckBox option4, @NonNull CheckBox option5, @NonNull CheckBox option6) {
    this.rootView = rootView;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.option6 = option6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
