/*
 * Holds typed references to a dialog layout with six checkboxes, so callers reach each option
 * without repeated view lookups. bind searches the given root once, finds option1 through option6
 * by resource id and passes them, with the root, to the constructor. getRoot then returns that
 * root to whoever shows the dialog. Every field is final, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import com.melrinia.cashdesk.android.activity.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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


  /**
   * Binds a view inflated from the dialog layout: its root and its checkboxes option1..option6.
   */
  @NonNull
  public static PrefDialogMulticheckboxCpsBinding bind(@NonNull View rootView) {
    // Each lookup searches the whole tree under rootView, so each id must be unique within the
    // inflated layout for the intended checkbox to be picked.
    CheckBox option1 = rootView.findViewById(R.id.option1);
    CheckBox option2 = rootView.findViewById(R.id.option2);
    CheckBox option3 = rootView.findViewById(R.id.option3);
    CheckBox option4 = rootView.findViewById(R.id.option4);
    CheckBox option5 = rootView.findViewById(R.id.option5);
    CheckBox option6 = rootView.findViewById(R.id.option6);
    // Precondition: the root passed in must be a LinearLayout, or this cast throws
    // ClassCastException.
    return new PrefDialogMulticheckboxCpsBinding((LinearLayout) rootView, option1, option2, option3, option4, option5, option6);
  }
}
