/*
 * Holds 25 typed view references for the orders map screen, plus a bindable
 * OnlineOrdersGoogleMapViewModel. The views include a SlidingUpPanelLayout, a NestedScrollView, a
 * TabLayout, two RecyclerViews, two ImageSwitchers and four ConstraintLayouts. The subclass passes
 * the views in constructor order and implements setViewModel. getViewModel returns whatever that
 * setter last stored. No static inflate or bind factory is declared here.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.orders.map.OnlineOrdersGoogleMapViewModel;
import com.google.android.material.tabs.TabLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class FragmentOrdersMapBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * imageSwitcher and imageSwitcher2 are two separate views, and so are listView and secondList.
   */
  @NonNull
  public final ImageSwitcher imageSwitcher;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final ImageSwitcher imageSwitcher2;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final TextView panelText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Button panelButton;

  @NonNull
  public final TextView footerText;

  /**
   * This field stays null until the subclass's setViewModel stores a model.
   */
  @Bindable
  public OnlineOrdersGoogleMapViewModel mViewModel;

  /**
   * Arguments are copied by position, and many share a type; for example, twelve are TextViews. A
   * swapped pair compiles and binds the wrong views.
   */
  public FragmentOrdersMapBinding(Object _bindingComponent, View _root,
      TextView headerText, TextView titleText, Button actionButton, TextView labelText,
      TextView valueText, TextView tabText, ConstraintLayout topLayout,
      ConstraintLayout bottomLayout, ImageSwitcher imageSwitcher, RecyclerView listView,
      TextView statusText, TextView infoText, ConstraintLayout leftLayout,
      ConstraintLayout rightLayout, ImageSwitcher imageSwitcher2, RecyclerView secondList,
      TextView firstText, TextView secondText, TextView thirdText, NestedScrollView scrollView,
      SlidingUpPanelLayout slidingPanel, TextView panelText, TabLayout tabLayout,
      Button panelButton, TextView footerText) {
    // One observable local-field slot, slot 0, is reserved for the subclass.
    super(_bindingComponent, _root, 1);
    this.headerText = headerText;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.labelText = labelText;
    this.valueText = valueText;
    this.tabText = tabText;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.imageSwitcher = imageSwitcher;
    this.listView = listView;
    this.statusText = statusText;
    this.infoText = infoText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.imageSwitcher2 = imageSwitcher2;
    this.secondList = secondList;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.scrollView = scrollView;
    this.slidingPanel = slidingPanel;
    this.panelText = panelText;
    this.tabLayout = tabLayout;
    this.panelButton = panelButton;
    this.footerText = footerText;
  }

  /**
   * The subclass implements this, and null is allowed.
   */
  public abstract void setViewModel(@Nullable OnlineOrdersGoogleMapViewModel viewModel);

  @Nullable
  public OnlineOrdersGoogleMapViewModel getViewModel() {
    // This returns null before any model has been set.
    return mViewModel;
  }
}
