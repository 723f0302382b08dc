/*
 * Holds typed references to a dialog layout with nine checkboxes, following the same pattern as
 * the six-option binding with option7 to option9 added. bind looks up every checkbox under the
 * given root by id in one pass and hands them, with the root, to the constructor; getRoot returns
 * that root. The fields are final, so the binding stays fixed to the view tree it was made from.
 * Adding an option means changing the fields, the constructor and bind together.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import com.melrinia.cashdesk.android.activity.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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
   * The parameter order must match option1..option9, because bind passes the looked-up views by
   * position.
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


  /**
   * Binds a view inflated from the dialog layout: its root and its checkboxes option1..option9.
   */
  @NonNull
  public static PrefDialogMulticheckboxPermissiveRegimeBinding bind(@NonNull View rootView) {
    CheckBox option1 = rootView.findViewById(R.id.option1);
    CheckBox option2 = rootView.findViewById(R.id.option2);
    CheckBox option3 = rootView.findViewById(R.id.option3);
    CheckBox option4 = rootView.findViewById(R.id.option4);
    CheckBox option5 = rootView.findViewById(R.id.option5);
    CheckBox option6 = rootView.findViewById(R.id.option6);
    CheckBox option7 = rootView.findViewById(R.id.option7);
    CheckBox option8 = rootView.findViewById(R.id.option8);
    CheckBox option9 = rootView.findViewById(R.id.option9);
    // The root must be a LinearLayout; any other view type makes this cast throw
    // ClassCastException.
    return new PrefDialogMulticheckboxPermissiveRegimeBinding((LinearLayout) rootView, option1, option2, option3, option4, option5, option6, option7, option8, option9);
  }
}
