/*
 * Shows the register's parameters and lets the user edit and save them. onCreate wires the views
 * and the save button, then starts LoadParametersTask. Its result comes back as a sticky
 * TaskResultEvent of KktParametersInfo and fills the seven text fields. Saving gathers the same
 * seven fields into a KktParametersInfo and hands it to SaveParametersTask.
 */
package com.melrinia.cashdesk.mobile.views;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import com.melrinia.cashdesk.mobile.models.KktParametersInfo;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.views.tasks.LoadParametersTask;
import com.melrinia.cashdesk.mobile.views.tasks.SaveParametersTask;
import com.melrinia.cashdesk.mobile.views.tasks.ReportTask;
import com.melrinia.cashdesk.mobile.utils.ViewClicks;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsposParametersActivity extends BaseActivity {

    private TextInputLayout userNameLayout;
    private TextInputLayout kktAddressLayout;
    private TextInputLayout kktLocationLayout;
    private TextInputLayout sendersMailLayout;
    private TextInputLayout cashierLayout;
    private TextInputLayout kktSerialLayout;
    private TextInputLayout fnsServerAddressLayout;
    private Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        getLayoutInflater().inflate(R.layout.include_mspos_parameters, (ViewGroup) findViewById(R.id.frame));
        setupToolbar(getString(R.string.parameters), getString(R.string.passing_parameters), true)
                .setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        initViews();
        bindSaveButton();
        // Loading starts only after initViews has run, because fillParameters writes into the
        // layouts it looks up.
        new LoadParametersTask().execute();
    }


    private void initViews() {
        userNameLayout = findViewById(R.id.text_input_user_name);
        kktAddressLayout = findViewById(R.id.text_input_kkt_address);
        kktLocationLayout = findViewById(R.id.text_input_kkt_location);
        sendersMailLayout = findViewById(R.id.text_input_senders_mail);
        fnsServerAddressLayout = findViewById(R.id.text_input_fns_Server_Address);
        cashierLayout = findViewById(R.id.text_input_cashier);
        kktSerialLayout = findViewById(R.id.text_input_kkt_automat_num);
        saveButton = findViewById(R.id.button_save);
    }

    private void bindSaveButton() {
        addDisposable(ViewClicks.clicks(saveButton).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) {
                // The seven texts are passed by position in the same field order that
                // fillParameters reads back: name, address, location, sender mail, FNS server,
                // cashier, serial.
                KktParametersInfo info = new KktParametersInfo(
                        userNameLayout.getEditText().getText().toString(),
                        kktAddressLayout.getEditText().getText().toString(),
                        kktLocationLayout.getEditText().getText().toString(),
                        sendersMailLayout.getEditText().getText().toString(),
                        fnsServerAddressLayout.getEditText().getText().toString(),
                        cashierLayout.getEditText().getText().toString(),
                        kktSerialLayout.getEditText().getText().toString());

                // Each click starts a new SaveParametersTask with a snapshot of the current texts.
                SaveParametersTask task = new SaveParametersTask(info);
                task.execute();
            }
        }));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onParametersReaded(ReportTask.TaskResultEvent<KktParametersInfo> event) {
        // The sticky event is removed so that the same loaded values are not delivered again to a
        // later subscriber.
        EventBus.getDefault().removeStickyEvent(event);
        // A null result leaves the fields as they are instead of blanking them.
        if (event.getResult() != null) {
            fillParameters(event.getResult());
        }
    }

    private void fillParameters(final KktParametersInfo parameters) {
        userNameLayout.getEditText().setText(parameters.getOrgName());
        kktAddressLayout.getEditText().setText(parameters.getOrgAddress());
        kktLocationLayout.getEditText().setText(parameters.getPhysicalAddress());
        sendersMailLayout.getEditText().setText(parameters.getSenderEmail());
        fnsServerAddressLayout.getEditText().setText(parameters.getFnsServerAddress());
        cashierLayout.getEditText().setText(parameters.getCashierTaxId());
        kktSerialLayout.getEditText().setText(parameters.getVendingSerial());
    }
}
