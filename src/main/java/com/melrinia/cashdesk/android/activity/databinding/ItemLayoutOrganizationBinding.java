/*
 * Base binding for an organization row: it holds the name and subtitle text views and the
 * OrganizationItemModel bound to them, and it observes no fields.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.enter.ui.organization.OrganizationItemModel;

public abstract class ItemLayoutOrganizationBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public OrganizationItemModel mItem;

  public ItemLayoutOrganizationBinding(Object _bindingComponent, View _root,
      TextView nameText, TextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.nameText = nameText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the model most recently stored in mItem, or null if none has been set yet.
   */
  @Nullable
  public OrganizationItemModel getItem() {
    return mItem;
  }
}
