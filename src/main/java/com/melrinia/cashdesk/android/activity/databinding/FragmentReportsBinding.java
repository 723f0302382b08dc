/*
 * Gives callers the seventeen views of the fragment_reports layout as public final fields, all of
 * them ConstraintLayout containers except qrImage, and keeps a ReportsViewModel variable.
 * Instances come from inflate, which builds the hierarchy from the layout resource, or from bind,
 * which wraps a hierarchy already built. ViewDataBinding creates the implementing subclass, which
 * passes each view to the protected constructor. This class offers only getViewModel for the
 * variable, so setting it falls to subclasses or code in the same package.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;

/**
 * Binding base for layout fragment_reports; FragmentReportsBindingImpl, FragmentReportsBindingSw720dpImpl, FragmentReportsBindingSw720dpLandImpl fills in the views and binds the variables.
 */
public abstract class FragmentReportsBinding extends ViewDataBinding {
  /**
   * These buttons are ConstraintLayouts, not Button widgets, so click listeners attach through
   * View.setOnClickListener, the click API they share with Button.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout refreshButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closeShiftButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout longReportButton;

  /**
   * qrImage is the single ImageView among the fields; this class puts no image in it.
   */
  @NonNull
  public final android.widget.ImageView qrImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout introductionNavButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout openShiftButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout printFdButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout userProfileButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout resetButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout goodsReportButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout introductionPaymentButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout hiddenButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ofdExchangeStatusButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout xReportButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout shortReportButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout documentsButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout notImplementedButton;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel mViewModel;

  /**
   * Sixteen parameters share the ConstraintLayout type, so their order is the only thing that maps
   * each view to its field; a subclass that passes two of them out of order still compiles but
   * binds the wrong buttons.
   */
  protected FragmentReportsBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout refreshButton, androidx.constraintlayout.widget.ConstraintLayout closeShiftButton, androidx.constraintlayout.widget.ConstraintLayout longReportButton, android.widget.ImageView qrImage, androidx.constraintlayout.widget.ConstraintLayout introductionNavButton, androidx.constraintlayout.widget.ConstraintLayout openShiftButton, androidx.constraintlayout.widget.ConstraintLayout printFdButton, androidx.constraintlayout.widget.ConstraintLayout userProfileButton, androidx.constraintlayout.widget.ConstraintLayout resetButton, androidx.constraintlayout.widget.ConstraintLayout goodsReportButton, androidx.constraintlayout.widget.ConstraintLayout introductionPaymentButton, androidx.constraintlayout.widget.ConstraintLayout hiddenButton, androidx.constraintlayout.widget.ConstraintLayout ofdExchangeStatusButton, androidx.constraintlayout.widget.ConstraintLayout xReportButton, androidx.constraintlayout.widget.ConstraintLayout shortReportButton, androidx.constraintlayout.widget.ConstraintLayout documentsButton, androidx.constraintlayout.widget.ConstraintLayout notImplementedButton) {
    // Two listener slots, ids 0 and 1, for observable values the layout expressions watch.
    super(_bindingComponent, _root, 2);
    this.refreshButton = refreshButton;
    this.closeShiftButton = closeShiftButton;
    this.longReportButton = longReportButton;
    this.qrImage = qrImage;
    this.introductionNavButton = introductionNavButton;
    this.openShiftButton = openShiftButton;
    this.printFdButton = printFdButton;
    this.userProfileButton = userProfileButton;
    this.resetButton = resetButton;
    this.goodsReportButton = goodsReportButton;
    this.introductionPaymentButton = introductionPaymentButton;
    this.hiddenButton = hiddenButton;
    this.ofdExchangeStatusButton = ofdExchangeStatusButton;
    this.xReportButton = xReportButton;
    this.shortReportButton = shortReportButton;
    this.documentsButton = documentsButton;
    this.notImplementedButton = notImplementedButton;
  }

  /**
   * Returns null until a subclass or same-package code has set mViewModel.
   */
  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless one was set through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_reports under root and lets ViewDataBinding create the implementing
   * subclass for the inflated view.
   */
  @NonNull
  @Deprecated
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportsBinding>inflateInternal(inflater, R.layout.fragment_reports, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to place the returned root
   * view.
   */
  @NonNull
  @Deprecated
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportsBinding>inflateInternal(inflater, R.layout.fragment_reports, null, false, component);
  }

  public static FragmentReportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view built from fragment_reports; the cast to this type requires that layout.
   */
  @Deprecated
  public static FragmentReportsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReportsBinding)bind(component, view, R.layout.fragment_reports);
  }
}
