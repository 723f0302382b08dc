/*
 * Abstract binding for the notifications list layout: it holds the RecyclerView, the empty-state
 * TextView and the current NotificationsListViewModel, with typed inflate and bind factories. The
 * factories without a component fill in DataBindingUtil's default and delegate to those that take
 * one, which go through ViewDataBinding with R.layout.fragment_notifications_list. setViewModel is
 * left to a subclass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.notifications.notifications_list.NotificationsListViewModel;

public abstract class FragmentNotificationsListBinding extends ViewDataBinding {

    @Bindable
    public NotificationsListViewModel mViewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    /**
     * Arguments arrive as root, empty text, recycler and component, which differs from the field
     * order; FragmentNotificationsListBindingImpl passes them in exactly this sequence. The 1
     * reserves the observation slot used for the items LiveData.
     */
    public FragmentNotificationsListBinding(View _root, TextView emptyText, RecyclerView recyclerView, Object _bindingComponent) {
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
    public abstract void setViewModel(@Nullable NotificationsListViewModel viewModel);

    public static final int NO_INDEX = 0;

    @NonNull
    public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot keeps LayoutInflater's meaning of
        // adding the view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentNotificationsListBinding>inflateInternal(inflater, R.layout.fragment_notifications_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller adds the returned root view itself.
        return ViewDataBinding.<FragmentNotificationsListBinding>inflateInternal(inflater, R.layout.fragment_notifications_list, null, false, component);
    }

    public static FragmentNotificationsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNotificationsListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_notifications_list layout; the result is cast to
        // this type.
        return (FragmentNotificationsListBinding)bind(component, view, R.layout.fragment_notifications_list);
    }

    /**
     * Returns the last stored view model; null before setViewModel is called.
     */
    @Nullable
    public NotificationsListViewModel getViewModel() {
        return mViewModel;
    }
}
