/*
 * Hosts the cash register (KKT) list flow: on a fresh start it places the type-picking fragment
 * into the main frame, and the listener callbacks from the dialogs route each choice that follows.
 * Emulator registers are built locally and saved as the default. MSPOS and profile choices start
 * background connection tasks, and the other types open a type-specific dialog in a second frame.
 * A sticky KkmInfoDto event from the bus is stored as the single default register, and deleting a
 * register or opening its menu also goes through this activity.
 */
package com.melrinia.cashdesk.mobile.views;

import android.content.Intent;
import android.os.Bundle;

import com.melrinia.cashdesk.client.bean.KkmInfoDto;
import com.melrinia.cashdesk.mobile.application.App;
import com.melrinia.cashdesk.mobile.db.dao.KkmInfoRepository;
import com.melrinia.cashdesk.mobile.kkt.bean.KktProfile;
import com.melrinia.cashdesk.mobile.kkt.bean.KktType;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.preference.AppPreferences;
import com.melrinia.cashdesk.mobile.preference.BoolPref;
import com.melrinia.cashdesk.mobile.utils.json.JsonUtils;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.utils.StringUtils;
import com.melrinia.cashdesk.mobile.views.fragments.KktDialogFragment;
import com.melrinia.cashdesk.mobile.views.fragments.AddKktDialog;
import com.melrinia.cashdesk.mobile.views.fragments.RrElectroDialog;
import com.melrinia.cashdesk.mobile.views.fragments.NomenclatureSearchDialog;
import com.melrinia.cashdesk.mobile.views.fragments.KktTypeDialog;
import com.melrinia.cashdesk.mobile.views.fragments.ShtrihMDialog;
import com.melrinia.cashdesk.mobile.views.tasks.connection.ConnectMsposTask;
import com.melrinia.cashdesk.mobile.views.tasks.connection.ConnectProfileTask;
import com.melrinia.cashdesk.mobile.views.tasks.DefaultKkmConnectTask;
import com.melrinia.cashdesk.mobile.views.connection.KktDialogFactory;
import com.melrinia.cashdesk.mobile.views.connection.SenderTokenDialog;
import com.melrinia.cashdesk.mobile.views.connection.KktActionListener;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KktListActivity extends BaseActivity implements KktTypeDialog.KktTypeListener,
        AddKktDialog.AddKktListener, KktActionListener, ShtrihMDialog.ShtrihMListener,
        RrElectroDialog.RrElectroListener, SenderTokenDialog.SenderTokenListener, NomenclatureSearchDialog.GroupDialogListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_tool_bar);
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            replaceFragment(KktTypeDialog.newInstance(), R.id.frame);
        }
    }

    /**
     * Looks the dialog up with its class name as the tag; the result is null when no such fragment
     * is attached.
     */
    private SenderTokenDialog findConnectionSettingsDialog() {
        return (SenderTokenDialog) getSupportFragmentManager().findFragmentByTag(SenderTokenDialog.class.getName());
    }

    /**
     * Builds an emulator register record entirely locally. The profile JSON holds only the type,
     * and the model, registration number and register number all reuse the emulator's display
     * name. A random UUID serves as the id, and the current organization is attached, so App must
     * already have one selected.
     */
    private void createEmulatorKkt() {
        KkmInfoDto kkt = new KkmInfoDto();
        KktProfile emulatorProfile = new KktProfile(KktType.EMULATOR, null);
        kkt.setProfile(JsonUtils.toJson(emulatorProfile));
        kkt.setModel(getString(KktType.EMULATOR.nameResId));
        kkt.setRegNumber(getString(KktType.EMULATOR.nameResId));
        kkt.setKkmNumber(getString(KktType.EMULATOR.nameResId));
        kkt.setOrganizationId(App.getInstance().getCurrentOrganization().getId());
        kkt.setId(UUID.randomUUID().toString());
        // Saving as default first clears the flag on every other stored register.
        saveAsDefault(kkt);
        getSupportFragmentManager().j();
    }

    /**
     * The factory may return null for a type it has no dialog for; then nothing is shown.
     */
    private void showKktDialog(KktType kktType) {
        KktDialogFragment dialog = KktDialogFactory.create(kktType, null);
        if (dialog != null) {
            showDialogFragment(dialog, R.id.frame_dialog);
        }
    }

    @Override
    public void onTypeSelected(KktType kktType) {
        getSupportFragmentManager().j();
        if (kktType == KktType.EMULATOR) {
            createEmulatorKkt();
            return;
        }
        // MSPOS is connected only on an MSPOS device, and only when the repository holds no MSPOS
        // register yet, so choosing it again does not start a second connection task. On other
        // devices a warning is shown instead.
        if (kktType == KktType.MSPOS) {
            if (StringUtils.isMsposDevice()) {
                KkmInfoRepository repository = new KkmInfoRepository();
                if (!repository.containsMspos()) {
                    new ConnectMsposTask().execute();
                }
            } else {
                ToastUtils.showWarning(this, getString(R.string.only_available_on_mspos_devices));
            }
        } else if (kktType.code == KktType.SHTRIH_M.code) {
            showDialogFragment(ShtrihMDialog.newInstance(), R.id.frame_dialog);
        } else if (kktType == KktType.RR_ELECTRO) {
            showDialogFragment(RrElectroDialog.newInstance(), R.id.frame_dialog);
        } else {
            // Every remaining type goes to the dialog built by the factory.
            showKktDialog(kktType);
        }
    }

    /**
     * Starts the connection task for the chosen profile; onProfileConnectRequested does the same.
     */
    @Override
    public void onProfileSelected(KktProfile kktProfile) {
        new ConnectProfileTask(kktProfile).execute();
    }

    @Override
    public void onAddKktRequested() {
        showDialogFragment(AddKktDialog.newInstance(), R.id.frame_dialog);
    }

    /**
     * Passes the model as the title, "№" plus the register number as the subtitle when a number
     * exists, and the id, which KktMenuActivity uses to reload the record from the repository.
     */
    @Override
    public void openKktMenu(KkmInfoDto kkmInfo) {
        Intent intent = new Intent(this, KktMenuActivity.class);
        intent.putExtra("title", kkmInfo.getModel());
        if (kkmInfo.getKkmNumber() != null) {
            intent.putExtra("subtitle", String.format("№%s", kkmInfo.getKkmNumber()));
        }
        intent.putExtra("id", kkmInfo.getId());
        startActivity(intent);
    }

    @Override
    public void onSharedKktRequested() {
        showDialogFragment(NomenclatureSearchDialog.newInstance(false), R.id.frame_dialog);
    }

    /**
     * Forwards the input to the attached SenderTokenDialog. The dialog must be present, because
     * the lookup result is used directly.
     */
    @Override
    public void applyDialogInput(String input) {
        SenderTokenDialog dialog = findConnectionSettingsDialog();
        dialog.applyInput(input);
        getSupportFragmentManager().j();
    }

    @Override
    public void onKktDeleteRequested(String kktId) {
        KkmInfoRepository repository = new KkmInfoRepository();
        KkmInfoDto kkt = repository.get(kktId);
        deleteKkt(kkt);
    }

    /**
     * Deletes by id and confirms with a toast. When the KEEP_KKT_CONNECTION_TYPE preference is on,
     * it also starts DefaultKkmConnectTask.
     */
    private void deleteKkt(KkmInfoDto kkmInfo) {
        KkmInfoRepository repository = new KkmInfoRepository();
        repository.delete(kkmInfo.getId());
        ToastUtils.show(this, getString(R.string.kkm_deleted));
        if (AppPreferences.getBoolean(BoolPref.KEEP_KKT_CONNECTION_TYPE)) {
            new DefaultKkmConnectTask().execute();
        }
    }

    /**
     * Keeps one default: all existing defaults are reset before this record is saved with the flag
     * set.
     */
    private void saveAsDefault(KkmInfoDto kkmInfo) {
        KkmInfoRepository repository = new KkmInfoRepository();
        repository.resetDefault();
        kkmInfo.setDefault(true);
        repository.save(kkmInfo);
    }

    /**
     * Sticky with main-thread delivery, so an event posted before this subscriber is registered is
     * still delivered. Removing it at once keeps the same event from being delivered again, for
     * example after the activity is recreated.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onKkmInfoLoaded(KkmInfoDto kkmInfo) {
        EventBus.getDefault().removeStickyEvent(kkmInfo);
        kkmInfo.setDefault(true);
        saveAsDefault(kkmInfo);
        getSupportFragmentManager().j();
    }

    /**
     * Both type callbacks behave the same way: they call j() on the fragment manager, then show
     * the factory dialog for the type.
     */
    @Override
    public void onKktTypeChosen(KktType kktType) {
        getSupportFragmentManager().j();
        showKktDialog(kktType);
    }

    @Override
    public void onKktTypeSelectedWithoutDialog(KktType kktType) {
        getSupportFragmentManager().j();
        showKktDialog(kktType);
    }

    @Override
    protected boolean isRootScreen() {
        return true;
    }

    @Override
    public void onProfileConnectRequested(KktProfile kktProfile) {
        new ConnectProfileTask(kktProfile).execute();
    }

    @Override
    public void onSenderTokenScanned() {
        ToastUtils.show(this, getString(R.string.shared_kkm_sender_token_scanned));
    }

}
