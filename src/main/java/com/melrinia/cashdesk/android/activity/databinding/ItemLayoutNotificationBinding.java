/*
 * Declares the icon, date and header views of one notification row, and exposes the bound
 * NotificationsItemModel. The implementation reads that model's notification to fill the texts and
 * to decide whether the icon is shown.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.notifications.NotificationsItemModel;

public abstract class ItemLayoutNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView headerText;

  /**
   * Assigned only through setVariable in the implementation. Until then it is null.
   */
  @Bindable
  public NotificationsItemModel mViewModel;

  public ItemLayoutNotificationBinding(Object _bindingComponent, View _root,
      ImageView icon, TextView dateText, TextView headerText) {
    // The 0 tells the base that no observable fields are tracked, so the row changes only through
    // setVariable or invalidateAll.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.dateText = dateText;
    this.headerText = headerText;
  }

  @Nullable
  public NotificationsItemModel getViewModel() {
    return mViewModel;
  }
}
