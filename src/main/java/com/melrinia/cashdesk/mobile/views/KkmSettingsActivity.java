/*
 * Shows the settings of one cash register, identified by an id taken from the intent or from saved
 * state. onCreate loads the stored record and, on first creation, adds the settings fragment that
 * SettingsFragmentFactory builds for the register type. Profile changes from that fragment become
 * UpdateKktProfileTask runs tagged with the register id. The resulting KkmInfoDto arrives as a
 * sticky event. Its profile and registration number are written into the stored record, the
 * register is reconnected if it is the current one, and the screen closes.
 */
package com.melrinia.cashdesk.mobile.views;

import android.os.Bundle;

import com.melrinia.cashdesk.client.bean.KkmInfoDto;
import com.melrinia.cashdesk.mobile.application.App;
import com.melrinia.cashdesk.mobile.db.dao.KkmInfoRepository;
import com.melrinia.cashdesk.mobile.db.dao.Repository;
import com.melrinia.cashdesk.mobile.kkt.bean.KktProfile;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.Serialization.JsonUtils;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.views.fragments.KktFragment;
import com.melrinia.cashdesk.mobile.views.fragments.NomenclatureSearchDialog;
import com.melrinia.cashdesk.mobile.views.fragments.NomenclatureSearchDialog.GroupDialogListener;
import com.melrinia.cashdesk.mobile.views.kkmsettings.KkmSettingsFragment;
import com.melrinia.cashdesk.mobile.views.kkmsettings.KkmSettingsFragment.ProfileListener;
import com.melrinia.cashdesk.mobile.views.kkmsettings.SettingsActionListener;
import com.melrinia.cashdesk.mobile.views.kkmsettings.SettingsFragmentFactory;
import com.melrinia.cashdesk.mobile.views.tasks.DefaultKkmConnectTask;
import com.melrinia.cashdesk.mobile.views.tasks.KktProfileTasks.UpdateKktProfileTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KkmSettingsActivity extends BaseActivity implements SettingsActionListener, ProfileListener, GroupDialogListener {

    /**
     * Loaded in onCreate on every creation; its id tags the profile tasks and is saved in instance
     * state.
     */
    private KkmInfoDto kkmInfo;

    /**
     * Every profile update goes through here, so each task carries the id of the register being
     * edited.
     */
    private void runProfileTask(final UpdateKktProfileTask task) {
        task.setKkmId(kkmInfo.getId()).execute();
    }

    private KkmSettingsFragment getSettingsFragment() {
        return (KkmSettingsFragment) getSupportFragmentManager().findFragmentByTag(KkmSettingsFragment.class.getName());
    }

    /**
     * Selecting a profile and confirming it start the same update task.
     */
    @Override
    public void onProfileSelected(final KktProfile profile) {
        runProfileTask(new UpdateKktProfileTask(profile));
    }

    @Override
    public void onProfileConfirmed(final KktProfile profile) {
        runProfileTask(new UpdateKktProfileTask(profile));
    }

    @Override
    public void showSenderTokenDialog() {
        // The dialog is added, not replaced, in its own frame, so the settings fragment underneath
        // stays attached.
        addFragment(NomenclatureSearchDialog.newInstance(false), R.id.frame_dialog);
    }

    @Override
    public void setSenderToken(final String senderToken) {
        // getSettingsFragment returns null when no fragment with that tag is attached; the result
        // is used without a check.
        getSettingsFragment().setSenderToken(senderToken);
    }

    @Override
    public void onSenderTokenScanned() {
        ToastUtils.show(this, getString(R.string.shared_kkm_sender_token_scanned));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_tool_bar);
        final String kktId;
        // The intent supplies the id on first creation; after recreation it comes from the state
        // written in onSaveInstanceState.
        if (savedInstanceState == null) {
            kktId = getIntent().getStringExtra("id");
        } else {
            kktId = savedInstanceState.getString("id");
        }
        if (kktId == null) {
            throw new IllegalArgumentException();
        }
        kkmInfo = new KkmInfoRepository().findById(kktId);
        KktProfile profile = JsonUtils.fromJson(kkmInfo.getProfile(), KktProfile.class);

        // On recreation the FragmentManager restores the fragment, so a new one is created only on
        // first creation.
        if (savedInstanceState != null) {
            return;
        }

        KktFragment fragment = SettingsFragmentFactory.create(profile.getKktType(), kktId);
        // The factory can return null, in which case the frame stays empty.
        if (fragment != null) {
            replaceFragment(fragment, R.id.frame);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onKktInfoResult(final KkmInfoDto kktInfoDto) {
        EventBus.getDefault().removeStickyEvent(kktInfoDto);
        // The stored record is re-read and only its profile and registration number are replaced,
        // so its other fields are kept; the profile is parsed and re-serialized through JsonUtils.
        KktProfile newProfile = JsonUtils.fromJson(kktInfoDto.getProfile(), KktProfile.class);
        Repository<KkmInfoDto> kktInfoDao = new KkmInfoRepository();
        KkmInfoDto infoDto = kktInfoDao.findById(kkmInfo.getId());
        infoDto.setProfile(JsonUtils.toJson(newProfile));
        infoDto.setRegNumber(kktInfoDto.getRegNumber());
        kktInfoDao.update(infoDto);
        // The forced reconnect runs only when the edited register is the one currently in use.
        if (App.getCurrentKkm() != null && App.getCurrentKkm().getId().equals(infoDto.getId())) {
            new DefaultKkmConnectTask(DefaultKkmConnectTask.Action.FORCE_CONNECT).execute();
        }
        finish();
    }

    @Override
    protected void onSaveInstanceState(final Bundle state) {
        super.onSaveInstanceState(state);
        state.putString("id", kkmInfo.getId());
    }

}
