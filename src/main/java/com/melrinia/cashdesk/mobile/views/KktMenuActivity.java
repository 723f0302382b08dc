/*
 * Shows the settings menu for one stored register, identified by the "id" extra. onCreate must
 * inflate the menu layout into the frame before initViews looks the rows up. initViews must also
 * set kktType and isEmulator before any click arrives, because each handler reads at least one of
 * them. The register's profile JSON decides which rows are hidden; if the profile cannot be parsed
 * or has no type, the screen closes. Each click stream is registered through addDisposable.
 */
package com.melrinia.cashdesk.mobile.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.melrinia.cashdesk.client.bean.KkmInfoDto;
import com.melrinia.cashdesk.mobile.application.App;
import com.melrinia.cashdesk.mobile.db.dao.KkmInfoRepository;
import com.melrinia.cashdesk.mobile.device.driver.log.DriverLog;
import com.melrinia.cashdesk.mobile.drivers.ArsDriver;
import com.melrinia.cashdesk.mobile.drivers.StarRysDriver;
import com.melrinia.cashdesk.mobile.drivers.DreamkasDriver;
import com.melrinia.cashdesk.mobile.kkt.bean.KktProfile;
import com.melrinia.cashdesk.mobile.kkt.bean.KktType;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.json.JsonUtils;
import com.melrinia.cashdesk.mobile.utils.KeyboardUtils;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.utils.ViewClicks;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;

public class KktMenuActivity extends BaseActivity {

    /**
     * Menu rows looked up in initViews and hidden according to the register type.
     */
    private View connectionSettingsItem;
    private View customOperationsItem;
    private View ofdItem;
    private Button sendLogsButton;

    /**
     * True only for EMULATOR registers; the three settings rows then show a notice instead of
     * opening a screen.
     */
    private boolean isEmulator;
    private String kktId;
    private KktType kktType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        getLayoutInflater().inflate(R.layout.include_kkt_menu, (ViewGroup) findViewById(R.id.frame));

        // Null when the activity is launched without the extra; in that case repository.get
        // receives null.
        kktId = getIntent().getStringExtra("id");

        initViews();
        setupClickListeners();
    }

    private void setupClickListeners() {
        addDisposable(ViewClicks.clicks(connectionSettingsItem)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) {
                        // Emulator registers have no connection settings, so only a toast is
                        // shown.
                        if (isEmulator) {
                            showEmulatorNotEnabled();
                            return;
                        }
                        Intent intent = new Intent(KktMenuActivity.this, KkmSettingsActivity.class);
                        intent.putExtra("id", kktId);
                        startActivity(intent);
                    }
                }));

        addDisposable(ViewClicks.clicks(customOperationsItem)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) {
                        if (isEmulator) {
                            showEmulatorNotEnabled();
                            return;
                        }
                        Intent intent;
                        // Only MSPOS has a custom operations screen; for every other type the
                        // click does nothing.
                        switch (kktType) {
                            case MSPOS:
                                intent = new Intent(KktMenuActivity.this, CustomOperationsMsposActivity.class);
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }
                }));

        addDisposable(ViewClicks.clicks(ofdItem)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) {
                        if (isEmulator) {
                            showEmulatorNotEnabled();
                            return;
                        }
                        Intent intent = new Intent(KktMenuActivity.this, KkmOfdSettingsActivity.class);
                        intent.putExtra("id", kktId);
                        startActivity(intent);
                    }
                }));

        addDisposable(ViewClicks.clicks(sendLogsButton)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) {
                        // Chooses the log file by driver. RETAIL, AZUR_POS, SHTRIH_M and
                        // RR_ELECTRO use the shared driver log path. STAR_RYS, DREAMKAS and
                        // ARS/PORT use the file of their singleton driver. Any other type uses
                        // fptr_log.txt in the app's external "drivers9" directory.
                        File logsFilePath;
                        switch (kktType) {
                            case RETAIL:
                            case AZUR_POS:
                            case SHTRIH_M:
                            case RR_ELECTRO:
                                logsFilePath = new File(DriverLog.LOG_FILE_PATH);
                                break;
                            case STAR_RYS:
                                logsFilePath = StarRysDriver.instance.getLogFile();
                                break;
                            case DREAMKAS:
                                logsFilePath = DreamkasDriver.instance.getLogFile();
                                break;
                            case ARS:
                            case PORT:
                                logsFilePath = ArsDriver.instance.getLogFile();
                                break;
                            default:
                                logsFilePath = new File(App.getInstance().getApplicationContext().getExternalFilesDir("drivers9"), "fptr_log.txt");
                                break;
                        }

                        // A null path, or a file that does not exist, ends with a warning instead
                        // of an email.
                        if (logsFilePath == null || !logsFilePath.exists()) {
                            ToastUtils.showWarning(KktMenuActivity.this, getString(R.string.email_send_logs_error));
                            return;
                        }

                        // The subject is the support subject template filled with the register
                        // title from the launching intent, and the log file is attached as a file
                        // URI.
                        KeyboardUtils.sendEmail(getString(R.string.support_email), String.format(getString(R.string.email_send_logs_subject), getIntent().getStringExtra("title")),
                                getString(R.string.email_send_logs_body), Uri.fromFile(logsFilePath));
                    }
                }));
    }

    private void initViews() {
        // Title and subtitle come from the extras set by KktListActivity.openKktMenu; the back
        // arrow just finishes the activity.
        Toolbar toolbar = setupToolbar(getIntent().getStringExtra("title"));
        toolbar.setSubtitle(getIntent().getStringExtra("subtitle"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        connectionSettingsItem = findViewById(R.id.layout_connection_settings_item);
        customOperationsItem = findViewById(R.id.layout_custom_operations_item);
        ofdItem = findViewById(R.id.layout_ofd_item);
        sendLogsButton = (Button) findViewById(R.id.button_send_logs);

        // Any failure in reading the record or parsing its profile closes the screen before the
        // rows are configured. A missing record counts as such a failure, because the null record
        // is dereferenced inside the try.
        KkmInfoRepository repository = new KkmInfoRepository();
        KkmInfoDto kkt = repository.get(kktId);
        KktProfile profile;
        try {
            profile = JsonUtils.fromJson(kkt.getProfile(), KktProfile.class);
            kktType = profile.getKktType();
        } catch (Exception e) {
            finish();
            return;
        }
        // A profile without a type also closes the screen, since the click handlers switch on
        // kktType.
        if (kktType == null) {
            finish();
            return;
        }
        // For EMULATOR nothing is hidden; the flag makes the rows answer with a notice instead.
        switch (kktType) {
            case EMULATOR:
                isEmulator = true;
                break;
            case SALUT:
            case MESCHERA:
            case ALPHA_PROJECT:
            case ASTRAL:
            case INCOTEX:
                ofdItem.setVisibility(View.GONE);
                customOperationsItem.setVisibility(View.GONE);
            case FISCAL_PROCESSING:
                customOperationsItem.setVisibility(View.GONE);
                sendLogsButton.setVisibility(View.GONE);
                ofdItem.setVisibility(View.GONE);
                break;
            // MSPOS registers have no connection settings row.
            case MSPOS:
                connectionSettingsItem.setVisibility(View.GONE);
                break;
            default: //Все остальные
                break;
        }
    }

    private void showEmulatorNotEnabled() {
        ToastUtils.show(this, getString(R.string.emulator_operation_not_enabled));
    }

    @Override
    protected boolean isRootScreen() {
        return false;
    }
}
