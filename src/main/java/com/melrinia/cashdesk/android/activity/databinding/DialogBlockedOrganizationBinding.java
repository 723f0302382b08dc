package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBlockedOrganizationBinding extends ViewDataBinding {

  /**
   * Takes _root first and the binding component last, unlike most dialogs here. The Impl passes
   * its arguments in this order.
   */
  public DialogBlockedOrganizationBinding(View _root, ImageView closeImage, TextView messageText,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.closeImage = closeImage;
    this.messageText = messageText;
  }

  public abstract void refreshContent();
  static {
    layoutId = 0;
  }

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView messageText;

  /**
   * A blank final, assigned once in the static block above.
   */
  public static final int layoutId;

}
