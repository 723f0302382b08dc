/*
 * PIN creation screen. The fragment runs in CREATE_CODE mode, and submitPin rebuilds the user
 * profile from the PROFILE_INFO_TAG JSON extra and starts SetPinTask with the new PIN. The task's
 * sticky SetPinEvent opens the organization screen in a cleared task.
 */
package com.melrinia.cashdesk.mobile.views;

import android.content.Intent;

import com.melrinia.cashdesk.client.bean.UserInfoDto;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.Serialization.JsonUtils;
import com.melrinia.cashdesk.mobile.views.fragments.PinFragment;
import com.melrinia.cashdesk.mobile.views.tasks.SetPinTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PinSetActivity extends BasePinActivity {
    @Override
    protected PinFragment.Mode getPinMode() {
        return PinFragment.Mode.CREATE_CODE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSetPinSuccess(final SetPinTask.SetPinEvent event) {
        // Removed so a later registration does not restart navigation.
        EventBus.getDefault().removeStickyEvent(event);
        final Intent intent = new Intent(this, OrganizationInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.hold);
    }

    @Override
    public void submitPin(final String pin) {
        // The profile comes only from the JSON string in the intent, not from the database.
        final UserInfoDto userInfo = JsonUtils.fromJson(
                getIntent().getStringExtra("PROFILE_INFO_TAG"), UserInfoDto.class);
        new SetPinTask(userInfo, pin.toCharArray()).execute();
    }
}
