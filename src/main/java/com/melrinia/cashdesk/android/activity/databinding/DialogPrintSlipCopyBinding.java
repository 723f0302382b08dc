package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPrintSlipCopyBinding extends ViewDataBinding {
  public static final int VIEW_MODEL_ID = 0;

  public DialogPrintSlipCopyBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  /**
   * Every implementation shown has an empty body, so calling it changes nothing.
   */
  public abstract void performNoOp();
}
