/*
 * Lists the notifications in a drawer screen, showing an empty placeholder when there are none and
 * passing the unread count to setUnreadNotificationsCount. A sync task is launched on every
 * resume, and its list arrives in onNotificationsLoaded. Tapping a row opens
 * NotificationViewActivity at that notification.
 */
package com.melrinia.cashdesk.mobile.views;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrinia.cashdesk.mobile.databinding.NotificationsListBinding;
import com.melrinia.cashdesk.mobile.models.Notification;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.views.lists.NotificationsAdapter;
import com.melrinia.cashdesk.mobile.views.tasks.NotificationsSyncTask;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationsListActivity extends AbstractActivityWithDrawer {

    private NotificationsListBinding binding;
    private NotificationsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu);

        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.inflate_notifications_list, (ViewGroup) findViewById(R.id.frame), true);

        initDrawer(createToolbar(getString(R.string.notifications_activity_title)), (Bundle) null);

        setupList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Syncing on each resume, not only on creation, refreshes read states after returning from
        // NotificationViewActivity, which marks the notifications it shows as read.
        new NotificationsSyncTask().launch();
    }

    private void setupList() {
        adapter = new NotificationsAdapter();
        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnNotificationClickListener(new NotificationsAdapter.OnNotificationClickListener() {
            @Override
            public void onNotificationClick(Notification notification) {
                startActivity(NotificationViewActivity.createIntent(NotificationsListActivity.this,
                        notification.getId()));
            }
        });
    }

    @Override
    protected NavigationItem getNavigationItem() {
        return NavigationItem.NOTIFICATIONS;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationsLoaded(List<Notification> notifications) {
        // Removing the sticky event keeps an old list from being delivered again after the next
        // registration.
        EventBus.getDefault().removeStickyEvent(notifications);

        adapter.setNotifications(notifications);

        // Exactly one of the list and the empty view is visible after each load.
        if (notifications.isEmpty()) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }

        // For example, three notifications with one already read give a count of 2.
        int unreadCount = 0;

        for (int i = 0; i < notifications.size(); i++) {
            if (!notifications.get(i).isRead()) unreadCount++;
        }

        setUnreadNotificationsCount(unreadCount);
    }
}
