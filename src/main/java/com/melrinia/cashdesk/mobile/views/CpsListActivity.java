/*
 * Manages the card payment system entries for the current organization. The list fragment calls
 * back here to add, edit or delete an entry, and dialogs open in the dialog frame. Adding first
 * shows a type picker. The chosen type then opens its settings dialog without data, while editing
 * opens the same kind of dialog built from the stored CardPaySystem. The NONE type has no dialog
 * and is saved straight to the database, but only if no NONE entry already exists for the
 * organization. A settings string reported through onSettingsSaved is passed into the Raiffeisen
 * and IbankSbp dialogs when they are attached.
 */
package com.melrinia.cashdesk.mobile.views;

import android.os.Build;
import android.os.Bundle;

import com.melrinia.cashdesk.mobile.application.App;
import com.melrinia.cashdesk.mobile.db.dao.BaseDao;
import com.melrinia.cashdesk.mobile.db.dao.CardPaySystemDao;
import com.melrinia.cashdesk.mobile.models.CardPaySystem;
import com.melrinia.cashdesk.mobile.models.CardPaySystemType;
import com.melrinia.cashdesk.mobile.models.PrintSlipType;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.AzurDialogFragment;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.DataphoneDialogFragment;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.IbankSbpDialogFragment;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.IboxProDialogFragment;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.IngenicoDialogFragment;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.GaltatraDialogFragment;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.MercuriusDialogFragment;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.PayMeDialogFragment;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.RaiffeisenDialogFragment;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.SberbankDialogFragment;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.ElnoDexDialogFragment;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.SolarDialogFragment;
import com.melrinia.cashdesk.mobile.views.fragments.BaseFragment;
import com.melrinia.cashdesk.mobile.views.fragments.CpsListFragment;
import com.melrinia.cashdesk.mobile.views.fragments.NomenclatureSearchDialog;
import com.melrinia.cashdesk.mobile.views.fragments.PaySystemTypeFragment;

public class CpsListActivity extends BaseActivity implements CpsListFragment.CpsListListener,
                                                             RaiffeisenDialogFragment.SettingsListener,
                                                             PaySystemTypeFragment.PaySystemTypeListener,
                                                             IbankSbpDialogFragment.IbankSbpListener,
                                                             NomenclatureSearchDialog.GroupDialogListener {

    /**
     * Returns the IbankSbpDialogFragment found under its class-name tag, or null when none is
     * attached.
     */
    private IbankSbpDialogFragment getCardDialogFragment() {
        return (IbankSbpDialogFragment) getSupportFragmentManager().findFragmentByTag(IbankSbpDialogFragment.class.getName());
    }

    /**
     * Returns the RaiffeisenDialogFragment found under its class-name tag, or null when none is
     * attached.
     */
    private RaiffeisenDialogFragment getSettingsDialogFragment() {
        return (RaiffeisenDialogFragment) getSupportFragmentManager().findFragmentByTag(RaiffeisenDialogFragment.class.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_tool_bar);
        if (savedInstanceState == null) {
            // The list is added only on a fresh start. After recreation the restored fragment
            // stays in place.
            replaceFragment(CpsListFragment.newInstance(), R.id.frame);
        }
    }

    @Override
    public void showCardDialog() {
        // Entry point for adding an entry. The chosen type comes back through
        // onPaySystemTypeChosen.
        showDialogFragment(PaySystemTypeFragment.newInstance(), R.id.frame_dialog);
    }

    @Override
    public void showPaySystemDialog(CardPaySystem paySystem) {
        // Each type maps to its own dialog, built from the existing entry so its settings can be
        // edited. A type with no case here, such as NONE, opens nothing.
        switch (paySystem.getType()) {
            case PAY_ME:
                showDialogFragment(PayMeDialogFragment.newInstance(paySystem), R.id.frame_dialog);
                break;
            case IBOX_PRO:
                showDialogFragment(IboxProDialogFragment.newInstance(paySystem), R.id.frame_dialog);
                break;
            case GALTATRA:
                showDialogFragment(GaltatraDialogFragment.newInstance(paySystem), R.id.frame_dialog);
                break;
            case MERCURIUS:
                showDialogFragment(MercuriusDialogFragment.newInstance(paySystem), R.id.frame_dialog);
                break;
            case SBERBANK:
                showDialogFragment(SberbankDialogFragment.newInstance(paySystem), R.id.frame_dialog);
                break;
            case DATAPHONE:
                showDialogFragment(DataphoneDialogFragment.newInstance(paySystem), R.id.frame_dialog);
                break;
            case INGENICO:
                showDialogFragment(IngenicoDialogFragment.newInstance(paySystem), R.id.frame_dialog);
                break;
            case AZUR:
                showDialogFragment(AzurDialogFragment.newInstance(paySystem), R.id.frame_dialog);
                break;
            case RAIFFEISEN:
                showDialogFragment(RaiffeisenDialogFragment.newInstance(paySystem), R.id.frame_dialog);
                break;
            case SOLAR:
                showDialogFragment(SolarDialogFragment.newInstance(paySystem), R.id.frame_dialog);
                break;
            case SKY_TECH:
                showDialogFragment(ElnoDexDialogFragment.newInstance(paySystem), R.id.frame_dialog);
                break;
            case IBANK_SBP:
                showDialogFragment(IbankSbpDialogFragment.newInstance(paySystem), R.id.frame_dialog);
                break;
        }
    }

    @Override
    public void onPaySystemTypeChosen(CardPaySystemType paySystemType) {
        getSupportFragmentManager().j();
        switch (paySystemType) {
            case PAY_ME:
                showDialogFragment(PayMeDialogFragment.newInstance(), R.id.frame_dialog);
                break;
            case IBOX_PRO:
                showDialogFragment(IboxProDialogFragment.newInstance(), R.id.frame_dialog);
                break;
            case GALTATRA:
                showDialogFragment(GaltatraDialogFragment.newInstance(), R.id.frame_dialog);
                break;
            case MERCURIUS:
                showDialogFragment(MercuriusDialogFragment.newInstance(), R.id.frame_dialog);
                break;
            case SBERBANK:
                // The SBERBANK and INGENICO dialogs open only when Build.CPU_ABI contains "arm",
                // as in armeabi-v7a or arm64-v8a. On x86, for example, a not-supported toast
                // appears instead. Editing an existing entry of these types in showPaySystemDialog
                // does not make this check.
                if (Build.CPU_ABI.contains("arm")) {
                    showDialogFragment(SberbankDialogFragment.newInstance(), R.id.frame_dialog);
                } else {
                    ToastUtils.show(this, getString(R.string.not_supported_device));
                }
                break;
            case DATAPHONE:
                showDialogFragment(DataphoneDialogFragment.newInstance(), R.id.frame_dialog);
                break;
            case INGENICO:
                if (Build.CPU_ABI.contains("arm")) {
                    showDialogFragment(IngenicoDialogFragment.newInstance(), R.id.frame_dialog);
                } else {
                    ToastUtils.show(this, getString(R.string.not_supported_device));
                }
                break;
            case AZUR:
                showDialogFragment(AzurDialogFragment.newInstance(), R.id.frame_dialog);
                break;
            case RAIFFEISEN:
               showDialogFragment(RaiffeisenDialogFragment.newInstance(), R.id.frame_dialog);
                break;
            case SOLAR:
                showDialogFragment(SolarDialogFragment.newInstance(), R.id.frame_dialog);
                break;
            case SKY_TECH:
                showDialogFragment(ElnoDexDialogFragment.newInstance(), R.id.frame_dialog);
                break;
            case IBANK_SBP:
                showDialogFragment(IbankSbpDialogFragment.newInstance(), R.id.frame_dialog);
                break;
            // NONE needs no settings dialog. It is stored directly with null settings, slip type
            // TWO and the current organization id.
            case NONE:
                CardPaySystemDao cardPaySystemDaoHelper = new CardPaySystemDao();
                // If a NONE entry already exists for this organization, the method returns with no
                // toast and saves nothing. This keeps at most one NONE entry for each
                // organization.
                if (cardPaySystemDaoHelper.exists(App.getInstance().getOrganization().getId(),
                                                  CardPaySystemType.NONE)) {
                    return;
                }
                CardPaySystem cardPaySystem = new CardPaySystem();
                cardPaySystem.setType(CardPaySystemType.NONE);
                cardPaySystem.setSettings(null);
                cardPaySystem.setSlipType(PrintSlipType.TWO);
                cardPaySystem.setOrganizationId(App.getInstance().getOrganization().getId());
                cardPaySystemDaoHelper.save(cardPaySystem);
                ToastUtils.show(this, getString(R.string.card_ps_settings_saved));
        }
    }

    @Override
    public void showPaymentDialog() {
        showDialogFragment(NomenclatureSearchDialog.newInstance(false), R.id.frame_dialog);
    }

    @Override
    public void onSettingsSaved(String settings) {
        // Either dialog may be absent, so each update is guarded by a null check. The same
        // settings string goes to both.
        RaiffeisenDialogFragment settingsDialog = getSettingsDialogFragment();
        if (settingsDialog != null) {
            settingsDialog.setSettings(settings);
        }

        // The IbankSbp dialog is held as a BaseFragment, so updateSettings is called through that
        // base type.
        BaseFragment cardDialog = getCardDialogFragment();
        if (cardDialog != null) {
            cardDialog.updateSettings(settings);
        }

        getSupportFragmentManager().j();
    }

    @Override
    public void deleteCps(int pos) {
        BaseDao<CardPaySystem> cardPaySystemDao = new CardPaySystemDao();
        // pos is turned into a string and passed to findById as the record id, so it must match a
        // stored id. A record must be found, because its getId result is used at once for the
        // delete.
        CardPaySystem cps = cardPaySystemDao.findById(String.valueOf(pos));
        cardPaySystemDao.delete(String.valueOf(cps.getId()));

        // The toast follows the delete. Refreshing the list is not done in this method.
        ToastUtils.show(this, getString(R.string.cps_deleted));
    }

    /**
     * Required by the dialog listener interface. Dismissing the dialog triggers nothing on this
     * screen.
     */
    @Override
    public void onDialogDismissed() {
        // Do nothing
    }
}
