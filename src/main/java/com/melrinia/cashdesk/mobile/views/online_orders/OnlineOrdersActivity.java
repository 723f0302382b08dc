/*
 * Screen of online orders with three tabs: my orders, new orders and issued orders. User actions
 * start background tasks such as LockOrdersTask, UnlockOrdersTask, LoadOrdersTask and
 * IssuedOrdersTask. Their results come back as EventBus events: locked orders are written to the
 * local database with rollback on failure, and unlocks delete the local copies. Each load fills
 * the tab fragments, filtering by delivery time when SHOW_ACTUAL_ORDERS is set, and starts an
 * unlock when the stored lock end time falls on another day. The fragment fields are filled by the
 * pager adapter and stay null until it creates them.
 */
package com.melrinia.cashdesk.mobile.views.online_orders;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.melrinia.cashdesk.client.bean.OnlineOrderContainerDto;
import com.melrinia.cashdesk.client.bean.OnlineOrderDto;
import com.melrinia.cashdesk.client.bean.OnlineOrderItemDto;
import com.melrinia.cashdesk.client.bean.OnlineOrderPayment;
import com.melrinia.cashdesk.client.bean.OnlineOrderStatusDto;
import com.melrinia.cashdesk.mobile.application.App;
import com.melrinia.cashdesk.mobile.common.events.ProgressEvents;
import com.melrinia.cashdesk.mobile.db.dao.BaseDao;
import com.melrinia.cashdesk.mobile.db.dao.KkmInfoRepository;
import com.melrinia.cashdesk.mobile.db.dao.OnlineOrderClientDao;
import com.melrinia.cashdesk.mobile.db.dao.OnlineOrderDao;
import com.melrinia.cashdesk.mobile.db.dao.OnlineOrderItemDao;
import com.melrinia.cashdesk.mobile.db.dao.OnlineOrderPaymentDao;
import com.melrinia.cashdesk.mobile.db.dao.OnlineOrderPropertyDao;
import com.melrinia.cashdesk.mobile.db.dao.OnlineOrderRecordDao;
import com.melrinia.cashdesk.mobile.db.dao.OnlineOrderResponsibleDao;
import com.melrinia.cashdesk.mobile.db.dao.OnlineOrderStatusDao;
import com.melrinia.cashdesk.mobile.log.Logger;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.preference.AppPreferences;
import com.melrinia.cashdesk.mobile.preference.BoolPref;
import com.melrinia.cashdesk.mobile.preference.StringPref;
import com.melrinia.cashdesk.mobile.utils.AddressGeocoder;
import com.melrinia.cashdesk.mobile.utils.DateUtils;
import com.melrinia.cashdesk.mobile.utils.DialogUtils;
import com.melrinia.cashdesk.mobile.utils.KeyboardUtils;
import com.melrinia.cashdesk.mobile.utils.StringUtils;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.views.AbstractActivityWithDrawer;
import com.melrinia.cashdesk.mobile.views.online_orders.online_order.OnlineOrderActivity;
import com.melrinia.cashdesk.mobile.views.online_orders.online_order.SearchOrderActivity;
import com.melrinia.cashdesk.mobile.views.tasks.DefaultKkmConnectTask;
import com.melrinia.cashdesk.mobile.views.tasks.IssuedOrdersTask;
import com.melrinia.cashdesk.mobile.views.tasks.LoadOrdersTask;
import com.melrinia.cashdesk.mobile.views.tasks.LockOrdersTask;
import com.melrinia.cashdesk.mobile.views.tasks.SyncOnlineOrdersTask;
import com.melrinia.cashdesk.mobile.views.tasks.UnlockOrdersTask;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.util.ThrowableFailureEvent;

/**
 * Implements the listener interfaces of the fragments and dialogs it hosts, so their callbacks
 * reach the task-starting methods below.
 */
public class OnlineOrdersActivity
        extends AbstractActivityWithDrawer
        implements OrderLocks.OrdersLockListener,
        OrderLocks.OrdersUnlockListener, IssuedOrdersFragment.IssueListener,
        OrdersListFragment.OrdersListListener, UnlockErrorDialog.UnlockErrorListener,
        MyOrdersFragment.MyOrdersListener, UnlockedOrderDialog.UnlockedOrderListener {

    /**
     * Both request codes make onActivityResult reload the orders when the result is RESULT_OK.
     */
    private static int REQUEST_ORDER = 1;
    private static int REQUEST_SEARCH = 3;

    private ViewPager viewPager;
    /**
     * These three fragment fields are set only in the pager adapter's g override and stay null
     * until then.
     */
    private NewOrdersFragment newOrdersFragment;
    private MyOrdersFragment myOrdersFragment;
    private OrdersPagerAdapter pagerAdapter;
    private IssuedOrdersFragment issuedOrdersFragment;

    private TabLayout tabLayout;

    /**
     * Null until the first OrdersLoadedEvent, so getOrders can return null before that.
     */
    private List<OnlineOrderContainerDto> orders;
    /**
     * Cleared and refilled in place on each load rather than replaced, so fragments holding this
     * list see the new contents.
     */
    private List<OnlineOrderContainerDto> actualOrders = new ArrayList<>();
    private List<OnlineOrderContainerDto> finishedOrders = new ArrayList<>();

    private MyOrdersFragment getMyOrdersFragment(){
        return myOrdersFragment;
    }

    private NewOrdersFragment getNewOrdersFragment() {
        return newOrdersFragment;
    }

    private void setupPager(ViewPager viewPager) {
        pagerAdapter = new OrdersPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    private Toolbar toolbar3;

    @Override
    protected NavigationItem getCurrentNavigationItem() {
        return NavigationItem.ONLINE_ORDERS;
    }

    @Override
    public void lockOrders(Long userId, List<OnlineOrderContainerDto> ordersId) {
        // Locks the orders currently selected in MyOrdersFragment; the result comes back in
        // handleLockOrders.
        new LockOrdersTask(getMyOrdersFragment().getSelectedOrders(), userId, true).start();
    }

    @Override
    public void openOrder(String id) {
        // Opened for a result so that a RESULT_OK return triggers a reload.
        startActivityForResult(OnlineOrderActivity.newIntent(this, id), REQUEST_ORDER);
    }

    public List<OnlineOrderContainerDto> getActualOrders() {
        return actualOrders;
    }

    public List<OnlineOrderContainerDto> getFinishedOrders() {
        return finishedOrders;
    }

    public IssuedOrdersFragment getIssuedOrdersFragment() {
        return issuedOrdersFragment;
    }

    public List<OnlineOrderContainerDto> getOrders() {
        return orders;
    }

    @Override
    public void unlockOrder(Long userId) {
        // The result comes back in handleUnlockOrders.
        UnlockOrdersTask t = new UnlockOrdersTask(this, userId);
        t.start();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleFailureEvent(ThrowableFailureEvent event) {
        // A fragment that is still null throws here; the exception is swallowed and the remaining
        // fragments are not stopped, but the toast in finally still shows.
        try {
        MyOrdersFragment fragment = getMyOrdersFragment();
        fragment.stopRefreshing();
        getNewOrdersFragment().stopRefreshing();
        getIssuedOrdersFragment().stopRefreshing();
    } catch (Exception e) {
            /*NOP*/
    } finally {
        ToastUtils.showError(this, event.getThrowable().getMessage());
    }
}

    /**
     * Runs on an EventBus background thread, so the database inserts stay off the main thread and
     * the only UI step, refreshing MyOrdersFragment, is posted with runOnUiThread. Each locked
     * order is stored with its items, payments, statuses, properties, client and responsible
     * person.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void handleLockOrders(LockOrdersTask.LockResultEvent event) {
        BaseDao<OnlineOrderDto> onlineOrderDao = new OnlineOrderRecordDao();
        BaseDao<OnlineOrderItemDto> onlineOrderItemDao = new OnlineOrderItemDao();
        BaseDao<OnlineOrderPayment> onlineOrderPaymentDao = new OnlineOrderPaymentDao();
        OnlineOrderPropertyDao onlineOrderPropertyDao = new OnlineOrderPropertyDao();
        BaseDao<OnlineOrderStatusDto> onlineOrderStatusDao = new OnlineOrderStatusDao();
        OnlineOrderResponsibleDao onlineOrderResponsibleDao = new OnlineOrderResponsibleDao();
        OnlineOrderClientDao onlineOrderClientDao = new OnlineOrderClientDao();
        // One list of inserted row ids per table, collected so the catch block can delete exactly
        // what this call wrote.
        List<Long> orderRecordIdList = new ArrayList<>();
        List<Long> orderItemIdList = new ArrayList<>();
        List<Long> paymentsIdList = new ArrayList<>();
        List<Long> orderRecordPropertyIdList = new ArrayList<>();
        List<Long> statusIdList = new ArrayList<>();
        List<Long> responsiblePersonIdList = new ArrayList<>();
        List<Long> clientIdList = new ArrayList<>();
        try {
            if (event.getError() != null) {
                ToastUtils.showMessage(this, event.getError());
            } else {
                // A null or empty order list inserts nothing and skips the refresh.
                if (event.getOrders() != null && !event.getOrders().isEmpty()) {
                    for (OnlineOrderContainerDto ordersResponse : event.getOrders()) {
                        Long id = onlineOrderDao.insert(ordersResponse.getOnlineOrder());
                        orderRecordIdList.add(id);
                        orderItemIdList.addAll(onlineOrderItemDao.insertAll(ordersResponse.getOnlineOrderItems()));
                        paymentsIdList.addAll(
                                onlineOrderPaymentDao.insertAll(ordersResponse.getOnlineOrderPayments()));
                        statusIdList.addAll(onlineOrderStatusDao.insertAll(ordersResponse.getOnlineOrderStatuses()));
                        // Properties, client and responsible person are linked by the order's own
                        // id from the DTO, not by the row id returned from the record insert.
                        orderRecordPropertyIdList.add(
                                onlineOrderPropertyDao.insertForOrder(ordersResponse.getOnlineOrder().getId(),
                                        ordersResponse.getProperties()));
                        clientIdList.add(onlineOrderClientDao.insertForOrder(ordersResponse.getOnlineOrder().getId(),
                                ordersResponse.getClient()));
                        responsiblePersonIdList.add(onlineOrderResponsibleDao
                                .insertForOrder(ordersResponse.getOnlineOrder().getId(),
                                        ordersResponse.getResponsiblePerson()));
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getMyOrdersFragment().refreshOrders();
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Rollback of partial writes. Example: with two orders where the second order's
            // payment insert throws, the first order's rows in all seven tables are deleted, plus
            // the second order's record and item rows, which were already inserted.
            Logger.INSTANCE.log(e);
            // With the lock end time cleared, onGetOrdersResponse skips its next-day unlock check.
            AppPreferences.setString(StringPref.END_LOCK_ORDERS_TIME, null);
            for (Long id : orderRecordIdList) {
                onlineOrderDao.delete(String.valueOf(id));
            }
            for (Long id : orderItemIdList) {
                onlineOrderItemDao.delete(String.valueOf(id));
            }
            for (Long id : paymentsIdList) {
                onlineOrderPaymentDao.delete(String.valueOf(id));
            }
            for (Long id : orderRecordPropertyIdList) {
                onlineOrderPropertyDao.delete(String.valueOf(id));
            }
            for (Long id : statusIdList) {
                onlineOrderStatusDao.delete(String.valueOf(id));
            }
            for (Long id : responsiblePersonIdList) {
                onlineOrderResponsibleDao.delete(String.valueOf(id));
            }
            for (Long id : clientIdList) {
                onlineOrderClientDao.delete(String.valueOf(id));
            }
            ToastUtils.showMessage(this, "Ошибка блокировки заказов");
        }
    }

    /**
     * Runs on the main thread. An error result shows UnlockErrorDialog. Otherwise the local copies
     * of the unlocked orders are deleted, the lock end time is cleared, MyOrdersFragment is
     * refreshed and UnlockedOrderDialog is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUnlockOrders(UnlockOrdersTask.UnlockResultEvent event) {
        try {
            if (event.getError() != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                UnlockErrorDialog dialog =
                        UnlockErrorDialog.newInstance(event.getUserId(), event.getError(), event.getErrorDetails());
                dialog.show(fragmentManager, UnlockedOrderDialog.class.getName());
            } else {
                List<String> list = event.getOrderIds();
                if (list != null && !list.isEmpty()) {
                    OnlineOrderRecordDao onlineOrderDao = new OnlineOrderRecordDao();
                    OnlineOrderItemDao onlineOrderItemDao = new OnlineOrderItemDao();
                    OnlineOrderPaymentDao onlineOrderPaymentDao = new OnlineOrderPaymentDao();
                    OnlineOrderStatusDao onlineOrderStatusDao = new OnlineOrderStatusDao();
                    OnlineOrderPropertyDao onlineOrderPropertyDao = new OnlineOrderPropertyDao();
                    OnlineOrderClientDao onlineOrderClientDao = new OnlineOrderClientDao();
                    OnlineOrderResponsibleDao onlineOrderResponsibleDao = new OnlineOrderResponsibleDao();
                    // Order records are deleted by current store and user login, while the child
                    // rows are deleted by the order ids in the event.
                    onlineOrderDao.deleteLockedByUser(App.getInstance().getCurrentStore().getId(),
                            App.getInstance().getCurrentUser().getLogin());
                    onlineOrderItemDao.deleteByOrderIds(list);
                    onlineOrderPaymentDao.deleteByOrderIds(list);
                    onlineOrderPropertyDao.deleteByOrderIds(list);
                    onlineOrderStatusDao.deleteByOrderIds(list);
                    onlineOrderClientDao.deleteByOrderIds(list);
                    onlineOrderResponsibleDao.deleteByOrderIds(list);
                }
                // Cleared on every successful unlock, even when the event carried no order ids.
                AppPreferences.setString(StringPref.END_LOCK_ORDERS_TIME, null);
                getMyOrdersFragment().refreshOrders();
                FragmentManager fragmentManager = getSupportFragmentManager();
                UnlockedOrderDialog dialog =
                        UnlockedOrderDialog.newInstance(event.getUserId());
                dialog.show(fragmentManager, UnlockedOrderDialog.class.getName());
            }
        } catch (Exception e) {
            // Any exception in the success path also ends in UnlockErrorDialog, built from
            // whatever error fields the event carries.
            Logger.INSTANCE.log(e);
            FragmentManager fragmentManager = getSupportFragmentManager();
            UnlockErrorDialog dialog = UnlockErrorDialog.newInstance(
                    event.getUserId(), event.getError(), event.getErrorDetails());
            dialog.show(fragmentManager, UnlockedOrderDialog.class.getName());
        }
    }

    @Override
    public void issueOrders(Long userId, Long inn) {
        // Sends the ids of orders already downloaded for the current user and store; the result
        // arrives in onGetIssuedAndFinishedOrdersResponse.
        IssuedOrdersTask t = new IssuedOrdersTask(App.getInstance().getCurrentStore().getId(),
                new ArrayList<>(
                        new OnlineOrderDao().getDownloadedOrderIds(App.getInstance().getCurrentUser().getId(),
                                App.getInstance().getCurrentStore().getId())), userId, inn);
        t.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled results only go to the superclass.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_ORDER || requestCode == REQUEST_SEARCH)) {
            if (App.getInstance().isProgressEnabled()) {
                // The sticky progress event shown here is hidden in onGetOrdersResponse when
                // progress is enabled, so the two checks must stay matched.
                EventBus.getDefault().postSticky(new ProgressEvents.ShowProgress());
            }
            // Reloads after 500 ms with sendDownloadedOrders false. The Handler is created on the
            // main thread, so loadOrders also runs there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadOrders(false);
                }
            }, 500);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onConnectionStart(DefaultKkmConnectTask.ConnectResult event) {
        // Only clears the sticky connect result, so it is not delivered again to a later
        // subscriber.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        toolbar3 = (Toolbar) findViewById(R.id.toolbar);
        toolbar3.setTitle(getString(R.string.online_orders_name));
        toolbar3.setNavigationIcon(R.drawable.ic_menu_white_24dp);
        toolbar3.inflateMenu(R.menu.menu_online_orders);
        setupDrawer(toolbar3, savedInstanceState);
        toolbar3.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.menu_item_map) {
                    // When location is off, the click is consumed and nothing opens.
                    if (!AddressGeocoder.checkLocationEnabled(OnlineOrdersActivity.this,
                            true)) {
                        return true;
                    }
                    if (!KeyboardUtils.hasLocationPermission()) {
                        DialogUtils.showInfoDialog(OnlineOrdersActivity.this,
                                String.valueOf(getText(R.string.permission_info_gps_map)),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        // Request code 2 is the one onRequestPermissionsResult
                                        // checks before reopening the map.
                                        ActivityCompat
                                                .requestPermissions(OnlineOrdersActivity.this,
                                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                                        2);
                                    }
                                });
                    } else {
                        Intent intent = new Intent(OnlineOrdersActivity.this,
                                OrdersGoogleMapActivity.class);
                        // Passes the selected tab position to the map: 0 for my orders, 1 for new
                        // orders, 2 for issued orders.
                        intent.putExtra("EXTRA_SELECTED_TAB",
                                tabLayout.getSelectedTabPosition());
                        startActivity(intent);
                    }
                } else if (id == R.id.menu_item_search) {
                    startActivityForResult(SearchOrderActivity.newIntent(OnlineOrdersActivity.this),
                            REQUEST_SEARCH);
                }
                return true;
            }
        });
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        setupPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        // Runs on every create, including recreation, with sendDownloadedOrders true.
        loadOrders(true);
        boolean keepLastPairedConnection = AppPreferences.getBool(BoolPref.KEEP_KKT_CONNECTION_TYPE);
        // Because && binds tighter than ||, this connects when keepLastPairedConnection is true,
        // or when auto-connect is enabled and a default KKM exists. It only happens on a fresh
        // start with no KKM connected. Example: keep false, auto-connect true, no default KKM
        // gives no connection.
        if (savedInstanceState == null
                && App.getConnectedKkm() == null
                && (keepLastPairedConnection
                || StringUtils.isAutoConnectEnabled() && new KkmInfoRepository().hasDefaultKkm())) {
            new DefaultKkmConnectTask().start();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetIssuedAndFinishedOrdersResponse(IssuedOrdersTask.IssuedOrdersResultEvent event) {
        // Removing the sticky event stops it from being delivered again; when the issued fragment
        // is not created yet, the result is dropped.
        EventBus.getDefault().removeStickyEvent(event);
        if (getIssuedOrdersFragment() != null) {
            getIssuedOrdersFragment().onOrdersIssued(event.getOrders());
        }
    }

    /**
     * Handles each order load: hides the progress indicator, stores the lists, fills the three
     * tabs and starts an automatic unlock when the lock end time lies on another day.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetOrdersResponse(LoadOrdersTask.OrdersLoadedEvent event) {
        try {
            if (App.getInstance().isProgressEnabled()) {
                EventBus.getDefault().postSticky(ProgressEvents.HideProgress.INSTANCE);
            }
        } catch (Exception e) {/*NOP*/}
        EventBus.getDefault().removeStickyEvent(event);
        // Replaces finishedOrders with the event's list; only orders gets an empty-list fallback.
        orders = event.getOrders();
        finishedOrders = event.getFinishedOrders();
        if (orders == null) {
            orders = new ArrayList<>();
        }
        if (actualOrders == null) {
            actualOrders = new ArrayList<>();
        } else {
            actualOrders.clear();
        }
        // Orders without a delivery time are left out of actualOrders. An order due one hour from
        // now is later than the current time and is kept whatever DateUtils.isToday returns.
        if (AppPreferences.getBool(BoolPref.SHOW_ACTUAL_ORDERS)) {
            for (OnlineOrderContainerDto item : orders) {
                if (item.getOnlineOrder().getDeliveryTime() != null) {
                    if (item.getOnlineOrder().getDeliveryTime() > new Date().getTime()
                            || DateUtils.isToday(item.getOnlineOrder().getDeliveryTime())) {
                        actualOrders.add(item);
                    }
                }
            }
        }
        // Any fragment not created yet throws here, and the exception is swallowed.
        try {
            if (AppPreferences.getBool(BoolPref.SHOW_ACTUAL_ORDERS)) {
                getMyOrdersFragment().setOrders(actualOrders);
                getNewOrdersFragment().setOrders(actualOrders);
            } else {
                getMyOrdersFragment().setOrders(orders);
                getNewOrdersFragment().setOrders(orders);
            }
            getIssuedOrdersFragment().setOrders(finishedOrders, true);
        } catch (Exception e) {
            /*NOP*/
        }
        // Holds the lock end time as epoch milliseconds in text form; null means there is no lock
        // to check.
        String time = AppPreferences.getString(StringPref.END_LOCK_ORDERS_TIME);
        if (time != null) {
            long endTime = Long.parseLong(time);
            Calendar endCal = Calendar.getInstance();
            Calendar todayCal = Calendar.getInstance();
            endCal.setTime(new Date(endTime));
            todayCal.setTime(new Date());
            // Compares the day-of-year fields: an end time on day 120 with today on day 121 gives
            // newDay true.
            boolean newDay = endCal.get(Calendar.DAY_OF_YEAR) != todayCal
                    .get(Calendar.DAY_OF_YEAR);
            if (newDay) {
                // Unlocks using the stored end time; the result arrives in handleUnlockOrders,
                // which clears the stored time.
                UnlockOrdersTask t = new UnlockOrdersTask(this, endTime, true);
                t.start();
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiptsSync(SyncOnlineOrdersTask.SyncResultEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // Only a successful sync reloads the orders, with sendDownloadedOrders true.
        if (event.success) {
            loadOrders(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Scans every returned permission because the arrays may hold several entries; only a
        // granted fine-location result for request 2 counts.
        for (int i = 0; i < permissions.length; i++) {
            if (requestCode == 2
                    && permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    // Runs the map menu action again, so the map opens right after the permission
                    // is granted.
                    toolbar3.getMenu().performIdentifierAction(R.id.menu_item_map, 0);
                }
            }
        }
    }

    @Override
    public void unlockOrderFromList(Long userId) {
        UnlockOrdersTask t = new UnlockOrdersTask(this, userId);
        t.start();
    }

    @Override
    public void loadOrders(boolean sendDownloadedOrders) {
        LoadOrdersTask t = new LoadOrdersTask(sendDownloadedOrders, App.getInstance().getCurrentStore().getId(),
                new ArrayList<>(new OnlineOrderDao().getDownloadedOrderIds(App.getInstance().getCurrentUser().getId(),
                        App.getInstance().getCurrentStore().getId())));
        t.start();
    }

    @Override
    public void reloadOrders() {
        LoadOrdersTask t = new LoadOrdersTask(true, App.getInstance().getCurrentStore().getId(),
                new ArrayList<>(new OnlineOrderDao().getDownloadedOrderIds(App.getInstance().getCurrentUser().getId(),
                        App.getInstance().getCurrentStore().getId())));
        t.start();
    }

    /**
     * Pager adapter for the three tabs; its g override also stores each fragment it returns in the
     * activity's matching field.
     */
    private class OrdersPagerAdapter extends androidx.fragment.app.o {

        private OrdersPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object g(ViewGroup container, int position) {
            // Position 0 fills myOrdersFragment, 1 fills newOrdersFragment and 2 fills
            // issuedOrdersFragment; any other position is returned without being stored.
            Fragment fragment = (Fragment) super.g(container, position);
            switch (position) {
                case 0: {
                    myOrdersFragment = (MyOrdersFragment) fragment;
                    break;
                }
                case 1: {
                    newOrdersFragment = (NewOrdersFragment) fragment;
                    break;
                }
                case 2: {
                    issuedOrdersFragment = (IssuedOrdersFragment) fragment;
                    break;
                }
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public Fragment q(int position) {
            switch (position) {
                case 0:
                    return MyOrdersFragment.newInstance();
                case 1:
                    return NewOrdersFragment.newInstance();
                case 2:
                    return IssuedOrdersFragment.newInstance();
            }
            return null;
        }

        @Override
        public int c() {
            return 3;
        }

        @Override
        public CharSequence e(int position) {
            switch (position) {
                case 0:
                    return "МОИ ЗАКАЗЫ";
                case 1:
                    return "НОВЫЕ";
                case 2:
                    return "ВЫДАННЫЕ";
            }
            return null;
        }
    }
}
