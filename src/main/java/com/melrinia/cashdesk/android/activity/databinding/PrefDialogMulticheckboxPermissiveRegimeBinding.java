package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Same shape as the six-option dialog binding, but with nine checkboxes, option1 through option9.
 * All references are final and assigned only in the constructor.
 */
public final class PrefDialogMulticheckboxPermissiveRegimeBinding implements ViewBinding {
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

  @NonNull
  public final CheckBox option7;

  @NonNull
  public final CheckBox option8;

  @NonNull
  public final CheckBox option9;

  /**
   * Each checkbox argument is stored in the field with the matching number, so reordering
   * arguments swaps options without any error.
   */
  public PrefDialogMulticheckboxPermissiveRegimeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox option1, @NonNull CheckBox option2, @NonNull CheckBox option3,
      @NonNull CheckBox option4, @NonNull CheckBox option5, @NonNull CheckBox option6,
      @NonNull CheckBox option7, @NonNull CheckBox option8, @NonNull CheckBox option9) {
    this.rootView = rootView;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.option6 = option6;
    this.option7 = option7;
    this.option8 = option8;
    this.option9 = option9;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
