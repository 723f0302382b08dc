/*
 * Holds typed references to every view the fragment_edo_dashboard layout exposes, plus the
 * dashboard view model that layout binds to, and builds instances either by inflating the layout
 * or by wrapping a root already inflated from it. Each factory overload ends in a ViewDataBinding
 * helper given R.layout.fragment_edo_dashboard. The overloads without a component argument fill in
 * DataBindingUtil's default binding component. The view fields are fixed once in the constructor,
 * while storing a new view model is left to the abstract setViewModel, so the concrete subclass
 * decides how that change reaches the views.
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
 * Binding base for layout fragment_edo_dashboard; FragmentEdoDashboardBindingImpl fills in the views and binds the variables.
 */
public abstract class FragmentEdoDashboardBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null: the constructor receives every view already
   * looked up in the inflated hierarchy, so callers can use these fields without a null check for
   * the life of the binding.
   */
  @NonNull
  public final android.widget.TextView summaryValueView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout summaryLayout;

  @NonNull
  public final android.widget.TextView summaryHintView;

  @NonNull
  public final android.widget.TextView summaryTitleView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout agingWarningLayout;

  @NonNull
  public final android.widget.TextView agingTitleView;

  @NonNull
  public final android.widget.TextView agingHintView;

  @NonNull
  public final android.widget.TextView agingTextView;

  @NonNull
  public final android.widget.ImageView agingIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout averageReceiptRoot;

  @NonNull
  public final android.widget.TextView averageReceiptTitleView;

  @NonNull
  public final android.widget.TextView averageReceiptValueView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.GraphicView graphicView;

  @NonNull
  public final android.widget.TextView metricsValueView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout marginRoot;

  @NonNull
  public final android.widget.TextView marginPercentView;

  @NonNull
  public final android.widget.TextView marginValueView;

  @NonNull
  public final android.widget.TextView metricsHintView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout receiptsRoot;

  @NonNull
  public final android.widget.TextView receiptsTitleView;

  @NonNull
  public final android.widget.TextView receiptsValueView;

  @NonNull
  public final android.widget.TextView remainderTitleView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout remainderWarningLayout;

  @NonNull
  public final android.widget.TextView remainderTextView;

  @NonNull
  public final android.widget.TextView remainderHintView;

  @NonNull
  public final android.widget.ImageView remainderIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout revenueRoot;

  @NonNull
  public final android.widget.TextView revenueTitleView;

  @NonNull
  public final android.widget.TextView revenueValueView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout metricsLayout;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final android.widget.TextView metricsTitleView;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.DashBoardViewModel mViewModel;

  /**
   * Copies each view argument into the field of the same name, in the order the subclass passes
   * them; the 2 handed to the superclass is the number of local observable slots, so the subclass
   * can register observed values at indexes 0 and 1.
   */
  protected FragmentEdoDashboardBinding(Object _bindingComponent, View _root, android.widget.TextView summaryValueView, androidx.constraintlayout.widget.ConstraintLayout summaryLayout, android.widget.TextView summaryHintView, android.widget.TextView summaryTitleView, androidx.constraintlayout.widget.ConstraintLayout agingWarningLayout, android.widget.TextView agingTitleView, android.widget.TextView agingHintView, android.widget.TextView agingTextView, android.widget.ImageView agingIcon, androidx.constraintlayout.widget.ConstraintLayout averageReceiptRoot, android.widget.TextView averageReceiptTitleView, android.widget.TextView averageReceiptValueView, androidx.constraintlayout.widget.ConstraintLayout contentLayout, com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.GraphicView graphicView, android.widget.TextView metricsValueView, androidx.constraintlayout.widget.ConstraintLayout marginRoot, android.widget.TextView marginPercentView, android.widget.TextView marginValueView, android.widget.TextView metricsHintView, androidx.constraintlayout.widget.ConstraintLayout receiptsRoot, android.widget.TextView receiptsTitleView, android.widget.TextView receiptsValueView, android.widget.TextView remainderTitleView, androidx.constraintlayout.widget.ConstraintLayout remainderWarningLayout, android.widget.TextView remainderTextView, android.widget.TextView remainderHintView, android.widget.ImageView remainderIcon, androidx.constraintlayout.widget.ConstraintLayout revenueRoot, android.widget.TextView revenueTitleView, android.widget.TextView revenueValueView, androidx.constraintlayout.widget.ConstraintLayout metricsLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, android.widget.TextView metricsTitleView) {
    super(_bindingComponent, _root, 2);
    this.summaryValueView = summaryValueView;
    this.summaryLayout = summaryLayout;
    this.summaryHintView = summaryHintView;
    this.summaryTitleView = summaryTitleView;
    this.agingWarningLayout = agingWarningLayout;
    this.agingTitleView = agingTitleView;
    this.agingHintView = agingHintView;
    this.agingTextView = agingTextView;
    this.agingIcon = agingIcon;
    this.averageReceiptRoot = averageReceiptRoot;
    this.averageReceiptTitleView = averageReceiptTitleView;
    this.averageReceiptValueView = averageReceiptValueView;
    this.contentLayout = contentLayout;
    this.graphicView = graphicView;
    this.metricsValueView = metricsValueView;
    this.marginRoot = marginRoot;
    this.marginPercentView = marginPercentView;
    this.marginValueView = marginValueView;
    this.metricsHintView = metricsHintView;
    this.receiptsRoot = receiptsRoot;
    this.receiptsTitleView = receiptsTitleView;
    this.receiptsValueView = receiptsValueView;
    this.remainderTitleView = remainderTitleView;
    this.remainderWarningLayout = remainderWarningLayout;
    this.remainderTextView = remainderTextView;
    this.remainderHintView = remainderHintView;
    this.remainderIcon = remainderIcon;
    this.revenueRoot = revenueRoot;
    this.revenueTitleView = revenueTitleView;
    this.revenueValueView = revenueValueView;
    this.metricsLayout = metricsLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.metricsTitleView = metricsTitleView;
  }

  /**
   * Left abstract so the concrete binding controls how a new model is stored and when the views
   * refresh; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.DashBoardViewModel viewModel);

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.DashBoardViewModel getViewModel() {
    // Returns the stored model as is, or null if none has been set yet.
    return mViewModel;
  }

  /**
   * Inflates the layout with root as its parent; with attachToRoot false, root only supplies
   * layout parameters and the view is not added to it, as with LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentEdoDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdoDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id through the given inflater and returns the binding
    // created for it, typed here by the explicit type argument.
    return ViewDataBinding.<FragmentEdoDashboardBinding>inflateInternal(inflater, R.layout.fragment_edo_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEdoDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the root view gets no layout parameters from a
    // parent until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEdoDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view, the same result as the
    // single-argument inflate.
    return ViewDataBinding.<FragmentEdoDashboardBinding>inflateInternal(inflater, R.layout.fragment_edo_dashboard, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_edo_dashboard instead of inflating a new
   * hierarchy, so the fields point at the views already on screen.
   */
  public static FragmentEdoDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEdoDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being of this abstract type.
    return (FragmentEdoDashboardBinding)bind(component, view, R.layout.fragment_edo_dashboard);
  }
}
