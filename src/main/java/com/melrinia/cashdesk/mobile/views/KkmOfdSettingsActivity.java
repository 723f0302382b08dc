/*
 * Edits the OFD settings of one cash register, identified by the "id" intent extra. onCreate reads
 * the stored profile to learn the register type. On first creation it installs the settings
 * fragment that matches that type and starts LoadOfdSettingsTask. The loaded settings come back as
 * a sticky event and are passed to the current fragment. The fragment reports the user's choice
 * through OfdSettingsListener, which starts SaveOfdSettingsTask. On back press the user is asked
 * whether to save when the fragment reports unsaved changes.
 */
package com.melrinia.cashdesk.mobile.views;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.melrinia.cashdesk.client.bean.KkmInfoDto;
import com.melrinia.cashdesk.mobile.db.dao.KkmInfoRepository;
import com.melrinia.cashdesk.mobile.kkt.bean.KktProfile;
import com.melrinia.cashdesk.mobile.kkt.bean.KktType;
import com.melrinia.cashdesk.mobile.kkt.bean.OfdSettings;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.Serialization.JsonUtils;
import com.melrinia.cashdesk.mobile.views.fragments.AtolOfdSettingsFragment;
import com.melrinia.cashdesk.mobile.views.fragments.BaseOfdSettingsFragment;
import com.melrinia.cashdesk.mobile.views.fragments.BaseOfdSettingsFragment.OfdSettingsListener;
import com.melrinia.cashdesk.mobile.views.fragments.ExtendedOfdSettingsFragment;
import com.melrinia.cashdesk.mobile.views.fragments.IncotexOfdSettingsFragment;
import com.melrinia.cashdesk.mobile.views.fragments.RetailOfdSettingsFragment;
import com.melrinia.cashdesk.mobile.views.tasks.BaseTask.TaskResultEvent;
import com.melrinia.cashdesk.mobile.views.tasks.LoadOfdSettingsTask;
import com.melrinia.cashdesk.mobile.views.tasks.SaveOfdSettingsTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KkmOfdSettingsActivity extends BaseActivity implements OfdSettingsListener {

    /**
     * Static, so every instance shares it; each onCreate overwrites it with its own intent id, and
     * both the load and save tasks read it.
     */
    private static String kkmId;
    private KktType kktType;

    /**
     * Looks fragments up by tag, trying in order the Retail, Atol, Incotex and Extended classes'
     * names; it returns the first one found, or null when none is attached.
     */
    private BaseOfdSettingsFragment getCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(RetailOfdSettingsFragment.class.getName());
        if (fragment != null) {
            return (RetailOfdSettingsFragment) fragment;
        }

        fragment = getSupportFragmentManager().findFragmentByTag(AtolOfdSettingsFragment.class.getName());
        if (fragment != null) {
            return (BaseOfdSettingsFragment) fragment;
        }

        fragment = getSupportFragmentManager().findFragmentByTag(IncotexOfdSettingsFragment.class.getName());
        if (fragment != null) {
            return (IncotexOfdSettingsFragment) fragment;
        }

        fragment = getSupportFragmentManager().findFragmentByTag(ExtendedOfdSettingsFragment.class.getName());
        if (fragment != null) {
            return (ExtendedOfdSettingsFragment) fragment;
        }
        return null;
    }

    public KktType getKktType() {
        return kktType;
    }

    @Override
    public void onOfdSettingsChosen(final OfdSettings ofdSettings) {
        // Saving uses the id from the last onCreate together with the settings the fragment chose.
        new SaveOfdSettingsTask(kkmId, ofdSettings).execute();
    }

    @Override
    public void onBackPressed() {
        // The dialog appears only when a settings fragment is attached and reports changes;
        // otherwise the default back behaviour runs.
        if (getCurrentFragment() != null && getCurrentFragment().hasChanges()) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.kkm_ofd_settings_dialog_changes_message)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Yes delegates saving to the fragment and does not finish here; No
                            // closes the screen and drops the changes.
                            getCurrentFragment().save();
                        }
                    }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .create()
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_tool_bar);

        kkmId = getIntent().getStringExtra("id");
        if (kkmId == null) {
            // A missing id stops creation at once, before any repository lookup.
            throw new IllegalArgumentException("kkmId == null");
        }
        // kktType is read on every creation, so a fragment restored on recreation gets it too.
        KkmInfoDto infoDto = new KkmInfoRepository().findById(kkmId);
        KktProfile kktProfile = JsonUtils.fromJson(infoDto.getProfile(), KktProfile.class);
        kktType = kktProfile.getKktType();
        // On recreation the FragmentManager restores the fragment, so the fragment is chosen and
        // settings are loaded only on first creation.
        if (savedInstanceState == null) {
            // ATOL gets the Atol fragment; RR_ELECTRO, SHTRIH_M, AZUR_POS and RETAIL share the
            // Retail fragment; INCOTEX gets its own; DREAMKAS, MSPOS, ALPHA_PROJECT, ASTRAL, PORT
            // and ARS use the Extended fragment; any other type finishes the activity.
            switch (kktType) {
                case ATOL:
                    replaceFragment(AtolOfdSettingsFragment.newInstance(), R.id.frame);
                    break;
                case RR_ELECTRO:
                case SHTRIH_M:
                case AZUR_POS:
                case RETAIL:
                    replaceFragment(RetailOfdSettingsFragment.newInstance(), R.id.frame);
                    break;
                case INCOTEX:
                    replaceFragment(IncotexOfdSettingsFragment.newInstance(), R.id.frame);
                    break;
                case DREAMKAS:
                case MSPOS:
                case ALPHA_PROJECT:
                case ASTRAL:
                case PORT:
                case ARS:
                    replaceFragment(ExtendedOfdSettingsFragment.newInstance(), R.id.frame);
                    break;
                default:
                    finish();
                    break;
            }
            // The load is started after the fragment is placed; its result arrives in
            // onOfdSettings.
            new LoadOfdSettingsTask(kkmId).execute();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onOfdSettings(final TaskResultEvent<OfdSettings> event) {
        // The sticky event is removed so a later registration does not apply the settings again; a
        // null result closes the screen, and a non-null one fills the current fragment.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.getResult() != null) {
            getCurrentFragment().setOfdSettings(event.getResult());
        } else {
            finish();
        }
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }
}
