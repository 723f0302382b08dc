/*
 * Hosts the printer settings fragment. When the settings change, it saves them as JSON under
 * StringPref.PRINTER_SETTINGS, shows a confirmation and closes. Separately, it reports a sticky
 * Boolean connection check result with a toast.
 */
package com.melrinia.cashdesk.mobile.views;

import android.os.Bundle;
import android.widget.Toast;

import com.melrinia.cashdesk.mobile.models.PrinterConnectionSettings;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.preference.AppPreferences;
import com.melrinia.cashdesk.mobile.preference.StringPref;
import com.melrinia.cashdesk.mobile.utils.Serialization.JsonUtils;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.views.fragments.PrinterSettingsFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrinterSettingsActivity extends BaseActivity
    implements PrinterSettingsFragment.PrinterSettingsListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_tool_bar);
        replaceFragment(PrinterSettingsFragment.newInstance(), R.id.frame);
    }

    @Override
    public void onSettingsChanged(final PrinterConnectionSettings settings) {
        // Saved before finish, so the new settings are stored by the time the screen closes.
        AppPreferences.set(StringPref.PRINTER_SETTINGS, JsonUtils.toJson(settings));
        Toast.makeText(this, R.string.printer_settings_saved, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * The subscription is keyed on Boolean, so any sticky Boolean posted on the default bus is
     * shown as a connection result.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCheckConnectionResponse(Boolean isConnected) {
        // Removed so the same result is not shown again when the activity registers anew.
        EventBus.getDefault().removeStickyEvent(isConnected);
        if (isConnected) {
            ToastUtils.showToast(this, getString(R.string.connection_installed));
        } else {
            ToastUtils.showToast(this, getString(R.string.connection_not_installed));
        }
    }
}
