/*
 * Holds the two text views of the remainder warning dialog and its
 * RemainderWarningDialogViewModel. The views are set once by the constructor. Applying a model is
 * up to the subclass's setViewModel, and getViewModel only returns mViewModel, null until
 * assigned.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.remainder_warning_dialog.RemainderWarningDialogViewModel;

public abstract class DialogRemainderWarningBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @Bindable
    public RemainderWarningDialogViewModel mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * textView1 and textView2 share a type, so their argument order alone decides which view each
     * field refers to. The binding component comes last here.
     */
    public DialogRemainderWarningBinding(View _root, TextView textView1, TextView textView2, Object _bindingComponent) {
        super(_bindingComponent, _root, 1);
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    public abstract void setViewModel(@Nullable RemainderWarningDialogViewModel viewModel);

    @Nullable
    public RemainderWarningDialogViewModel getViewModel() {
        return mViewModel;
    }
}
