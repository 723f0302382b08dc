package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptsViewModel;

public abstract class FragmentReceiptsBinding extends ViewDataBinding {

    public static final int defaultId = 0;

    @Bindable
    public ReceiptsViewModel mViewModel;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public FragmentReceiptsBinding(Object component, View root, SwipeRefreshLayout refreshLayout) {
        // Two observable slots are reserved for fields the subclass registers for change tracking.
        super(component, root, 2);
        this.refreshLayout = refreshLayout;
    }

    /**
     * Nullable, so the model can be detached by passing null.
     */
    public abstract void setViewModel(@Nullable ReceiptsViewModel viewModel);
}
