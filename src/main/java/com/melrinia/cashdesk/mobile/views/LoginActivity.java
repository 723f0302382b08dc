/*
 * Hosts the login fragment and carries out its requests. A login attempt saves the normalized
 * login, hides the keyboard and runs LoginTask. The task's sticky result event then decides the
 * next screen: PIN setup, with the profile passed along as JSON, or organization info.
 */
package com.melrinia.cashdesk.mobile.views;

import android.content.Intent;
import android.os.Bundle;

import com.melrinia.cashdesk.mobile.db.dao.UserInfoDao;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.json.JsonUtils;
import com.melrinia.cashdesk.mobile.utils.KeyboardUtils;
import com.melrinia.cashdesk.mobile.utils.StringUtils;
import com.melrinia.cashdesk.mobile.views.fragments.LoginFragment;
import com.melrinia.cashdesk.mobile.views.tasks.LoginTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements LoginFragment.LoginListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_tool_bar);
        setupToolbar(null);
        final boolean showNavigationTag;
        // SHOW_NAVIGATION_TAG defaults to false when the activity is started without extras.
        if (getIntent() != null && getIntent().getExtras() != null) {
            showNavigationTag = getIntent().getExtras().getBoolean("SHOW_NAVIGATION_TAG");
        } else {
            showNavigationTag = false;
        }
        // Added only on first creation, so recreation keeps the restored fragment.
        if (savedInstanceState == null) {
            replaceFragment(LoginFragment.newInstance(showNavigationTag), com.mikepenz.materialize.R.id.container);
        }
    }

    @Override
    public void onLoginRequested(String login, String password, boolean isKktUser) {
        // The normalized login is stored, while the task receives the login as typed.
        new UserInfoDao().saveLogin(StringUtils.normalize(login));
        KeyboardUtils.hideKeyboard(findViewById(R.id.relative_root));
        new LoginTask(login, password, isKktUser).execute();
    }

    @Override
    public void openRestorePassword(String login) {
        Intent intent = new Intent(this, RestorePasswordActivity.class);
        intent.putExtra("EXTRA_PHONE", login);
        startActivity(intent);
    }

    /**
     * Sticky with main-thread delivery; the event is removed at once so the next screen is started
     * only once for this result.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginTask.LoginResultEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        Intent intent;
        if (event.needsPinSetup) {
            intent = new Intent(this, PinSetActivity.class);
            intent.putExtra("PROFILE_INFO_TAG", JsonUtils.toJson(event.profile));
        } else {
            intent = new Intent(this, OrganizationInfoActivity.class);
        }
        startActivity(intent);
    }
}
