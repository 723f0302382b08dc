/*
 * Login PIN screen for a stored account. A launch from the recent apps list is sent back through
 * StartActivity, and a KEY_PIN extra is submitted without typing. submitPin decrypts with the
 * typed PIN, or with App.EMPTY_PIN for an unencrypted user, and passes along KEY_TRADE_OBJECT. On
 * success the user goes to organization selection when the event has no trade object, or straight
 * to online orders otherwise. Cancel asks for confirmation and then removes the account; the
 * removal event closes the screen.
 */
package com.melrinia.cashdesk.mobile.views;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.melrinia.cashdesk.client.bean.UserInfoDto;
import com.melrinia.cashdesk.mobile.StartActivity;
import com.melrinia.cashdesk.mobile.application.App;
import com.melrinia.cashdesk.mobile.db.dao.UserInfoDao;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.DialogUtils;
import com.melrinia.cashdesk.mobile.utils.KeyboardUtils;
import com.melrinia.cashdesk.mobile.views.online_orders.OnlineOrdersActivity;
import com.melrinia.cashdesk.mobile.views.tasks.DecryptCredentialsTask;
import com.melrinia.cashdesk.mobile.views.tasks.RemoveAccountTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.util.ThrowableFailureEvent;

public class PinEnterActivity extends BasePinActivity {
    /**
     * Static, loaded once by the first onCreate and shared by every instance.
     */
    private static SharedPreferences preferences;

    @Override
    protected boolean isPinRequired() {
        return true;
    }

    @Override
    protected String getUserName() {
        return getIntent().getStringExtra("KEY_USER_NAME");
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.pin_clear);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
        }
        // Started from the recent apps list: go through the start screen instead
        boolean fake = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
        if (fake) {
            // The task is cleared so this PIN screen does not stay beneath the start screen.
            Intent intent = new Intent(this, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (getIntent().hasExtra("KEY_PIN")) {
            submitPin(getIntent().getStringExtra("KEY_PIN"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void handleFailureEvent(final ThrowableFailureEvent event) {
        // The keyboard is hidden before the error so it is not covered.
        KeyboardUtils.hideKeyboard(this);
        showError(getString(R.string.pin_error));
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRemoveAccountSuccess(final RemoveAccountTask.RemoveAccountEvent event) {
        // Removed first so a later registration does not close the screen again.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDecryptCredentialsSuccess(final DecryptCredentialsTask.CredentialsDecryptedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // No trade object means the user still has to choose an organization.
        if (event.getTradeObject() == null) {
            final Intent intent = new Intent(this, OrganizationInfoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            final Intent intent = new Intent(this, OnlineOrdersActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // The transition is applied after startActivity for whichever screen was started.
        overridePendingTransition(R.anim.enter_from_right, R.anim.hold);
    }

    @Override
    public void onCancelClicked() {
        // Only the id is filled in; the full record is not loaded from the database for removal.
        final UserInfoDto user = new UserInfoDto();
        // Long.valueOf throws NumberFormatException if KEY_USER_ID is missing or not numeric.
        user.setId(Long.valueOf(getIntent().getStringExtra("KEY_USER_ID")));
        DialogUtils.showConfirmDialog(PinEnterActivity.this, R.string.confirm_code_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // The task starts only from the listener handed to the confirm dialog.
                new RemoveAccountTask(user).execute();
            }
        });
    }

    @Override
    public void submitPin(final String pin) {
        UserInfoDto user = new UserInfoDao().getUserInfo(getIntent().getStringExtra("KEY_USER_ID"));
        //if user doesn't use pin, simulate pin manipulation
        new DecryptCredentialsTask((user.isEncrypted() ? pin : App.EMPTY_PIN).toCharArray(), user, true,
                getIntent().getStringExtra("KEY_TRADE_OBJECT")
        ).execute();
    }
}
