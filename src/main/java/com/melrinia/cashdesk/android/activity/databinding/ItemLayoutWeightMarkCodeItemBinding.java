/*
 * Holds the icon, code, weight and status views of a weighed-goods mark code row together with the
 * MarkCodeItemViewModel bound to it. The views are set once in the constructor, and the model is
 * read back through getViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.MarkCodeItemViewModel;

public abstract class ItemLayoutWeightMarkCodeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView codeView;

    @NonNull
    public final ImageView iconView;

    /**
     * Field named viewModel rather than mViewModel; the getter below returns it as stored.
     */
    @Bindable
    public MarkCodeItemViewModel viewModel;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView weightView;

    /**
     * The root view comes first and the binding component last, unlike most siblings; the
     * superclass still receives them in its own order.
     */
    public ItemLayoutWeightMarkCodeItemBinding(View _root,
            ImageView iconView, TextView codeView, TextView weightView, TextView statusView,
            Object _bindingComponent) {
        // The 0 means no observable local fields are tracked by this binding.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.codeView = codeView;
        this.weightView = weightView;
        this.statusView = statusView;
    }

  /**
   * May return null until a view model has been assigned.
   */
  @Nullable
  public MarkCodeItemViewModel getViewModel() {
    return viewModel;
  }
}
