/*
 * Abstract binding for the Calretec group-change layout: it holds the change button, progress bar
 * and group input layout and the current CalretecGroupChangeViewModel, and leaves to a subclass
 * how setViewModel applies a new model.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.CalretecGroupChangeViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentCalretecChangeGroupBinding extends ViewDataBinding {

    @Bindable
    public CalretecGroupChangeViewModel mViewModel;
    @NonNull
    public final Button changeButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextInputLayout groupInputLayout;
    /**
     * Takes the root first and the binding component last, the reverse of the super constructor,
     * so callers must pass arguments in this order.
     */
    public FragmentCalretecChangeGroupBinding(View _root, Button changeButton, ProgressBar progressBar, TextInputLayout groupInputLayout, Object _bindingComponent) {
        // The 1 reserves one observation slot for an observable value the layout watches.
        super(_bindingComponent, _root, 1);
        this.changeButton = changeButton;
        this.progressBar = progressBar;
        this.groupInputLayout = groupInputLayout;
    }
    public abstract void setViewModel(@Nullable CalretecGroupChangeViewModel viewModel);

    public static final int NO_INDEX = 0;

  /**
   * Returns whatever was last stored in mViewModel; null until a view model is set.
   */
  @Nullable
  public CalretecGroupChangeViewModel getViewModel() {
    return mViewModel;
  }
}
