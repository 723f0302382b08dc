/*
 * PIN screen for switching to another stored user. onCreate submits App.EMPTY_PIN at once when
 * that user's credentials are not encrypted, so no typing is needed. submitPin loads the user from
 * KEY_USER_ID and starts DecryptCredentialsTask. Success arrives as a sticky
 * CredentialsDecryptedEvent, and a ThrowableFailureEvent shows the PIN error. Cancel runs
 * ExitTask, and its event logs out and returns to the entry screen.
 */
package com.melrinia.cashdesk.mobile.views;

import android.content.Intent;
import android.os.Bundle;

import com.melrinia.cashdesk.client.bean.Permission;
import com.melrinia.cashdesk.client.bean.UserInfoDto;
import com.melrinia.cashdesk.mobile.application.App;
import com.melrinia.cashdesk.mobile.db.dao.UserInfoDao;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.KeyboardUtils;
import com.melrinia.cashdesk.mobile.views.tasks.DecryptCredentialsTask;
import com.melrinia.cashdesk.mobile.views.tasks.ExitTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.util.ThrowableFailureEvent;

public class PinChangeUserActivity extends BasePinActivity {
    @Override
    protected boolean isPinRequired() {
        return false;
    }

    @Override
    protected String getUserName() {
        return getIntent().getStringExtra("KEY_USER_NAME");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void handleFailureEvent(final ThrowableFailureEvent event) {
        // The keyboard is hidden first so the error stays visible.
        KeyboardUtils.hideKeyboard(this);
        showError(getString(R.string.pin_error));
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDecryptCredentialsSuccess(final DecryptCredentialsTask.CredentialsDecryptedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // The default is true, so a missing KEY_CHANGE_USER extra counts as a user change; only an
        // explicit false just closes this screen.
        if (!getIntent().getBooleanExtra("KEY_CHANGE_USER", true)) {
            finish();
            return;
        }
        // Without KEY_CALLER_NAVIGATION_ITEM, the caller is taken to be ONLINE_ORDERS.
        final AbstractActivityWithDrawer.NavigationItem callerItem = AbstractActivityWithDrawer.NavigationItem.fromId(
                getIntent().getLongExtra("KEY_CALLER_NAVIGATION_ITEM",
                        AbstractActivityWithDrawer.NavigationItem.ONLINE_ORDERS.id));

        AbstractActivityWithDrawer.NavigationItem target = AbstractActivityWithDrawer.NavigationItem.ONLINE_ORDERS;

        // Example: a REPORTS caller without Permission.REPORTS lands on ONLINE_ORDERS.
        // RECEIPTS_HISTORY always lands there too, and any other caller goes back to its own item.
        switch (callerItem) {
            case REPORTS:
                if (PermissionChecker.hasPermission(Permission.REPORTS)) {
                    target = callerItem;
                }
                break;
            case RECEIPTS_HISTORY:
                break;
            default:
                target = callerItem;
        }

        startActivity(target.createIntent(this));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the auto-submit starts only once the base screen is set
        // up.
        if (!new UserInfoDao().getUserInfo(getIntent().getStringExtra("KEY_USER_ID")).isEncrypted()) {
            submitPin(App.EMPTY_PIN);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onExitTaskFinished(final ExitTask.ExitEvent event) {
        // Removed first so a later registration does not repeat the logout.
        EventBus.getDefault().removeStickyEvent(event);
        App.getInstance().logout();
        final Intent intent = new Intent(this, EnterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    @Override
    public void onCancelClicked() {
        // Cancelling means leaving entirely: the exit task's event triggers logout and a cleared
        // task.
        new ExitTask(false).execute();
    }

    @Override
    public void submitPin(final String pin) {
        // The user is read again on every submit from the same KEY_USER_ID extra.
        UserInfoDto user = new UserInfoDao().getUserInfo(getIntent().getStringExtra("KEY_USER_ID"));
        new DecryptCredentialsTask(pin.toCharArray(), user).execute();
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.navigation_exits).toUpperCase();
    }
}
