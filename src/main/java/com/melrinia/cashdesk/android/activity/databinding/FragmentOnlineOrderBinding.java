/*
 * Exposes 38 typed view references from the fragment_online_order layout, together with a bindable
 * OnlineOrderViewModel that getViewModel returns. The views include text views, buttons, image
 * buttons, four ConstraintLayouts, two ImageSwitchers, three RecyclerViews and a
 * SwipeRefreshLayout. Callers get an instance either by inflating the layout with inflate or by
 * attaching to an existing view with bind. The short overloads forward DataBindingUtil's default
 * component to the deprecated ones. A concrete subclass implements the abstract setViewModel, and
 * getViewModel only reads back what that setter stored.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel;

public abstract class FragmentOnlineOrderBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subHeaderText;

  /**
   * ordersList, itemsList and detailsList are three separate RecyclerViews, so code must choose
   * between them by field name rather than by type.
   */
  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final Button printButton;

  /**
   * topLayout, bottomLayout, leftLayout and rightLayout are four distinct ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * photoSwitcher and imageSwitcher are two separate ImageSwitcher views.
   */
  @NonNull
  public final ImageSwitcher photoSwitcher;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView countText;

  @NonNull
  public final Button detailButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final ImageSwitcher imageSwitcher;

  @NonNull
  public final RecyclerView detailsList;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final TextView detailValue;

  @NonNull
  public final TextView detailTotal;

  @NonNull
  public final Button stateButton;

  /**
   * actionButton2 is a second button, separate from actionButton.
   */
  @NonNull
  public final Button actionButton2;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Button footerButton;

  @NonNull
  public final TextView footerText;

  /**
   * This field holds the view model last passed to the subclass's setViewModel; it stays null
   * until that first call.
   */
  @Bindable
  public OnlineOrderViewModel mViewModel;

  /**
   * Each argument is copied into the field of the same name in this order. Many arguments share a
   * type, for example eight buttons, so swapping two of them still compiles and silently binds the
   * wrong view.
   */
  public FragmentOnlineOrderBinding(Object _bindingComponent, View _root,
      TextView headerText, TextView subHeaderText, RecyclerView ordersList, Button actionButton,
      TextView labelText, TextView valueText, TextView totalText, Button confirmButton,
      TextView dateText, TextView timeText, ImageButton menuButton, Button cancelButton,
      ImageButton closeButton, TextView addressText, TextView phoneText, TextView noteText,
      Button acceptButton, Button rejectButton, Button printButton, ConstraintLayout topLayout,
      ConstraintLayout bottomLayout, ImageSwitcher photoSwitcher, RecyclerView itemsList,
      TextView countText, Button detailButton, TextView priceText, ConstraintLayout leftLayout,
      ConstraintLayout rightLayout, ImageSwitcher imageSwitcher, RecyclerView detailsList,
      TextView detailLabel, TextView detailValue, TextView detailTotal, Button stateButton,
      Button actionButton2, SwipeRefreshLayout swipeRefresh, Button footerButton,
      TextView footerText) {
    // The value 3 reserves three observable local-field slots, numbered 0 to 2, for the subclass
    // to register listeners in.
    super(_bindingComponent, _root, 3);
    this.headerText = headerText;
    this.subHeaderText = subHeaderText;
    this.ordersList = ordersList;
    this.actionButton = actionButton;
    this.labelText = labelText;
    this.valueText = valueText;
    this.totalText = totalText;
    this.confirmButton = confirmButton;
    this.dateText = dateText;
    this.timeText = timeText;
    this.menuButton = menuButton;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.noteText = noteText;
    this.acceptButton = acceptButton;
    this.rejectButton = rejectButton;
    this.printButton = printButton;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.photoSwitcher = photoSwitcher;
    this.itemsList = itemsList;
    this.countText = countText;
    this.detailButton = detailButton;
    this.priceText = priceText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.imageSwitcher = imageSwitcher;
    this.detailsList = detailsList;
    this.detailLabel = detailLabel;
    this.detailValue = detailValue;
    this.detailTotal = detailTotal;
    this.stateButton = stateButton;
    this.actionButton2 = actionButton2;
    this.swipeRefresh = swipeRefresh;
    this.footerButton = footerButton;
    this.footerText = footerText;
  }

  /**
   * The subclass implements this, and null is allowed.
   */
  public abstract void setViewModel(@Nullable OnlineOrderViewModel viewModel);

  @Nullable
  public OnlineOrderViewModel getViewModel() {
    // This returns null until setViewModel has stored a model.
    return mViewModel;
  }

  @NonNull
  public static FragmentOnlineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is forwarded to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnlineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated into root, and attached to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentOnlineOrderBinding>inflateInternal(inflater, R.layout.fragment_online_order, root, attachToRoot, component);
  }

  public static FragmentOnlineOrderBinding bind(@NonNull View view) {
    // This forwards to the deprecated overload with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnlineOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds a view inflated from fragment_online_order; the cast depends on that layout id.
    return (FragmentOnlineOrderBinding)bind(component, view, R.layout.fragment_online_order);
  }
}
