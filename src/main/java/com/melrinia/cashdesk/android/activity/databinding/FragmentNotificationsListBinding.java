package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.notifications.notifications_list.NotificationsListViewModel;

/**
 * Holds the notifications list views. One observed-field slot is reserved for the items LiveData.
 */
public abstract class FragmentNotificationsListBinding extends ViewDataBinding {

    @Bindable
    public NotificationsListViewModel mViewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    /**
     * The parameter order differs from the field order. The implementation passes slot 1 as
     * emptyText and slot 2 as recyclerView.
     */
    public FragmentNotificationsListBinding(View _root, TextView emptyText, RecyclerView recyclerView, Object _bindingComponent) {
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
    public abstract void setViewModel(@Nullable NotificationsListViewModel viewModel);

    public static final int NO_INDEX = 0;
}
