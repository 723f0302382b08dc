/*
 * Shows notifications in a swipeable pager, opening at the one whose id came in through
 * createIntent. onCreate builds the pager and starts a sync task. The loaded list arrives in
 * onNotificationsLoaded, which finds the requested notification, marks it read for the current
 * user, fills the adapter and moves to its page. Swiping to another page marks that notification
 * read too.
 */
package com.melrinia.cashdesk.mobile.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.melrinia.cashdesk.mobile.application.App;
import com.melrinia.cashdesk.mobile.databinding.NotificationViewBinding;
import com.melrinia.cashdesk.mobile.db.dao.NotificationReadTask;
import com.melrinia.cashdesk.mobile.models.Notification;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.views.pager.NotificationPagerAdapter;
import com.melrinia.cashdesk.mobile.views.tasks.NotificationsSyncTask;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationViewActivity extends BaseActivity {

    /**
     * Extra key shared by createIntent and onNotificationsLoaded; the id is read back with -1
     * standing for a missing value.
     */
    private static String notificationIdKey = "KEY_NOTIFICATION_ID";

    private NotificationViewBinding binding;
    private NotificationPagerAdapter pagerAdapter;

    public static Intent createIntent(Context context, Integer notificationId) {
        return new Intent(context, NotificationViewActivity.class)
                .putExtra(notificationIdKey, notificationId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu);

        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.inflate_notification_view, (ViewGroup) findViewById(R.id.frame), true);

        initToolbar("", null, true);

        initPager();

        new NotificationsSyncTask().launch();
    }

    private void initPager() {
        pagerAdapter = new NotificationPagerAdapter(j());
        binding.pager.setAdapter(pagerAdapter);

        // Each page change marks the notification now shown as read for the current user, passing
        // the user id as a string.
        binding.pager.a(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (c() != null) {
                    c().a(pagerAdapter.getNotification(position).getHeader());
                    new NotificationReadTask().markAsRead(pagerAdapter.getNotification(position).getId(),
                            String.valueOf(App.getInstance().getCurrentUser().getId()));
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationsLoaded(List<Notification> notifications) {
        EventBus.getDefault().removeStickyEvent(notifications);

        // Example: an intent id of 42 and a list with ids 40 and 42 gives position 1; a missing
        // extra leaves the id at -1 and the screen closes.
        int notificationPosition = -1;
        int notificationId = getIntent().getIntExtra(notificationIdKey, -1);
        for (int i = 0; i < notifications.size(); i++) {
            if (notifications.get(i).getId() == notificationId) {
                notificationPosition = i;
                break;
            }
        }

        if (notificationId == -1 || notificationPosition == -1) {
            finish();
            return;
        }

        // The starting notification is marked read here directly, because the listener is tied to
        // page changes and need not fire for the page shown first.
        new NotificationReadTask().markAsRead(notifications.get(notificationPosition).getId(),
                String.valueOf(App.getInstance().getCurrentUser().getId()));
        if (c() != null) {
            c().a(notifications.get(notificationPosition).getHeader());
        }

        // The list must be in the adapter before setCurrentItem, or the target page would not
        // exist yet.
        pagerAdapter.setNotifications(notifications);
        pagerAdapter.c();
        binding.pager.setCurrentItem(notificationPosition);
    }
}
