/*
 * Declares the documents statistics screen's linear root container and progress bar together with
 * the bound DocumentsViewModel. FragmentDocumentsBindingImpl implements setViewModel and drives
 * the progress bar.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.DocumentsViewModel;

public abstract class FragmentDocumentsBinding extends ViewDataBinding {
  public static final int RESERVED;

  @NonNull
  public final LinearLayout linearRoot;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  public DocumentsViewModel mViewModel;

  static {
    RESERVED = 0;
  }

  public FragmentDocumentsBinding(Object _bindingComponent, View _root,
      LinearLayout linearRoot, ProgressBar progressBar) {
    // Reserves one observable slot, which holds the view model's loading flag.
    super(_bindingComponent, _root, 1);
    this.linearRoot = linearRoot;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable DocumentsViewModel viewModel);
}
