/*
 * Declares the displacement documents screen's root layout, swipe-to-refresh layout and add
 * button, together with the bound DisplacementDocumentsViewModel; the abstract setViewModel sets
 * the view model.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.DisplacementDocumentsViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentDisplacementDocumentsBinding extends ViewDataBinding {
  public static final int RESERVED;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  public DisplacementDocumentsViewModel mViewModel;

  static {
    RESERVED = 0;
  }

  public FragmentDisplacementDocumentsBinding(View _root, ConstraintLayout rootLayout,
      SwipeRefreshLayout refreshLayout, FloatingActionButton addButton, Object _bindingComponent) {
    // Reserves two observable slots for the subclass. The constructor takes the views in a
    // different order from the field declarations, so callers must follow this parameter list, not
    // the field order.
    super(_bindingComponent, _root, 2);
    this.addButton = addButton;
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable DisplacementDocumentsViewModel viewModel);
}
