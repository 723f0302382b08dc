/*
 * Form screen that loads existing registration data into a set of text fields and switches, lets
 * the user edit it, and sends it back out through several tasks. onCreate adds the form to the
 * shared menu layout and binds every view. It then wires the click handlers and sets up the two
 * selectors before starting LoadMsposInfoTask. A sticky ReportTask.TaskResultEvent that carries an
 * MsposKktInfo fills the form. The registration and reregistration buttons read the form back
 * through buildKktRegistrationInfo. bindViews has to run before setupClickListeners and
 * initSelectors, because both use the fields it assigns.
 */
package com.melrinia.cashdesk.mobile.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.melrinia.cashdesk.client.bean.TaxSystemCodeDto;
import com.melrinia.cashdesk.mobile.animation.ExpandableViews;
import com.melrinia.cashdesk.mobile.common.DateIntervalSelector;
import com.melrinia.cashdesk.mobile.common.formatters.ItemLabelProvider;
import com.melrinia.cashdesk.mobile.enums.AgentTagManual;
import com.melrinia.cashdesk.mobile.enums.CorrRegReasonManual;
import com.melrinia.cashdesk.mobile.enums.FfdVersion;
import com.melrinia.cashdesk.mobile.enums.OperatingModeManual;
import com.melrinia.cashdesk.mobile.kkt.bean.mspos.MsposKktInfo;
import com.melrinia.cashdesk.mobile.models.KktRegistrationInfo;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.utils.ViewClicks;
import com.melrinia.cashdesk.mobile.views.tasks.CloseArchiveTask;
import com.melrinia.cashdesk.mobile.views.tasks.CloseShiftTask;
import com.melrinia.cashdesk.mobile.views.tasks.LoadMsposInfoTask;
import com.melrinia.cashdesk.mobile.views.tasks.RegistrationTask;
import com.melrinia.cashdesk.mobile.views.tasks.ReportTask;
import com.melrinia.cashdesk.mobile.views.tasks.ReregistrationTask;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The switch fields map one to one onto enum constants. buildKktRegistrationInfo reads each switch
 * into its constant, and the three check methods map each constant back to its switch.
 */
public class MsposRegistrationActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextInputLayout innInput;
    private TextInputLayout regNumInput;
    private TextInputLayout cashierInput;
    private SwitchCompat taxCommonSwitch;
    private SwitchCompat taxSimplifiedSwitch;
    private SwitchCompat taxSimplifiedExpenseSwitch;
    private SwitchCompat taxEnvdSwitch;
    private SwitchCompat taxCommonAgriculturalSwitch;
    private SwitchCompat taxPatentSwitch;
    private SwitchCompat bankPayAgentSwitch;
    private SwitchCompat bankPaySubagentSwitch;
    private SwitchCompat payAgentSwitch;
    private SwitchCompat paySubagentSwitch;
    private SwitchCompat attorneySwitch;
    private SwitchCompat commissionAgentSwitch;
    private SwitchCompat agentSwitch;
    private SwitchCompat autonomousSwitch;
    private SwitchCompat automaticSwitch;
    private SwitchCompat serviceSwitch;
    private SwitchCompat bsoModeSwitch;
    private SwitchCompat internetUsingSwitch;
    private SwitchCompat operatingModeEncryptionSwitch;
    private SwitchCompat gamblingSwitch;
    private SwitchCompat lotterySwitch;
    private SwitchCompat excisableSwitch;
    private TextInputLayout ffdVersionInput;
    private TextInputLayout reregistrationReasonInput;
    private DateIntervalSelector<FfdVersion> ffdVersionSelector;
    private DateIntervalSelector<CorrRegReasonManual> reregistrationReasonSelector;
    private Button closeShiftButton;
    private Button registrationButton;
    private Button reregistrationButton;
    private Button closeArchiveButton;

    /**
     * Holds the most recent MsposKktInfo delivered by an event. It stays null until the first such
     * event arrives.
     */
    private MsposKktInfo mposKktInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        LayoutInflater inflater = getLayoutInflater();
        // Passing the frame as root attaches the inflated form to that container. That is why the
        // plain findViewById calls in bindViews can reach the form's views.
        inflater.inflate(R.layout.include_mspos_registration, (ViewGroup) findViewById(R.id.frame));
        bindViews();
        setupClickListeners();
        initSelectors();
        // Started last, after every view field is bound and every handler is attached.
        new LoadMsposInfoTask().execute();
    }

    /**
     * Looks up each view once and stores it in a field. The toolbar comes from initToolbar with
     * the screen title. The three expandable-section trios declared at the end of the class are
     * also assigned here. Any later method that touches these fields, including toggleExpandable
     * through setupClickListeners, therefore needs this to have run first.
     */
    private void bindViews() {
        toolbar = initToolbar(getString(R.string.custom_operations_item));
        innInput = findViewById(R.id.text_input_inn);
        regNumInput = findViewById(R.id.text_input_kkt_reg_num);
        cashierInput = findViewById(R.id.text_input_cashier);
        gamblingSwitch = findViewById(R.id.switch_gambling);
        lotterySwitch = findViewById(R.id.switch_lottery);
        excisableSwitch = findViewById(R.id.switch_sign_excisable_goods);
        ffdVersionInput = findViewById(R.id.text_input_ffd_version);
        reregistrationReasonInput = findViewById(R.id.text_input_reregistration_reason_105);
        expandableTaxLayout = findViewById(R.id.layout_expandable_tax);
        taxImageSwitcher = findViewById(R.id.image_switcher_tax);
        taxContent = findViewById(R.id.layout_expandable_content_tax);
        taxCommonSwitch = findViewById(R.id.switch_tax_common);
        taxSimplifiedSwitch = findViewById(R.id.switch_tax_simplified);
        taxSimplifiedExpenseSwitch = findViewById(R.id.switch_tax_simplified_with_expense);
        taxEnvdSwitch = findViewById(R.id.switch_tax_envd);
        taxCommonAgriculturalSwitch = findViewById(R.id.switch_tax_common_agricultural);
        taxPatentSwitch = findViewById(R.id.switch_tax_common_patent);
        expandableOperatingModeLayout = findViewById(R.id.layout_expandable_operating_mode);
        operatingModeImageSwitcher = findViewById(R.id.image_switcher_operating_mode);
        operatingModeContent = findViewById(R.id.layout_expandable_content_operating_mode);
        operatingModeEncryptionSwitch = findViewById(R.id.switch_operating_mode_encryption);
        autonomousSwitch = findViewById(R.id.switch_operating_mode_autonomous);
        automaticSwitch = findViewById(R.id.switch_operating_mode_automatic);
        serviceSwitch = findViewById(R.id.switch_operating_mode_service);
        bsoModeSwitch = findViewById(R.id.switch_operating_mode_bso_mode);
        internetUsingSwitch = findViewById(R.id.switch_operating_mode_internet_using);
        expandableAgentSignLayout = findViewById(R.id.layout_expandable_agent_sign);
        agentSignImageSwitcher = findViewById(R.id.image_switcher_agent_sign);
        agentSignContent = findViewById(R.id.layout_expandable_content_agent_sign);
        bankPayAgentSwitch = findViewById(R.id.switch_agent_sign_bank_pay_agent);
        bankPaySubagentSwitch = findViewById(R.id.switch_agent_sign_bank_pay_subagent);
        payAgentSwitch = findViewById(R.id.switch_agent_sign_pay_agent);
        paySubagentSwitch = findViewById(R.id.switch_agent_sign_pay_subagent);
        attorneySwitch = findViewById(R.id.switch_agent_sign_attorney);
        commissionAgentSwitch = findViewById(R.id.switch_agent_sign_commission_agent);
        agentSwitch = findViewById(R.id.switch_agent_sign_agent);
        closeShiftButton = findViewById(R.id.button_close_shift);
        registrationButton = findViewById(R.id.button_registration);
        reregistrationButton = findViewById(R.id.button_reregistration);
        closeArchiveButton = findViewById(R.id.button_close_archive);
    }

    private void initSelectors() {
        // Sets the toolbar's subtitle and icon here rather than in bindViews. It needs the toolbar
        // field that bindViews assigned.
        toolbar.setSubtitle(getString(R.string.custom_operations_item_info));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // Offers a single-item list holding only V_1_05, with each item labelled by its
        // description. The selection is not copied into KktRegistrationInfo by
        // buildKktRegistrationInfo.
        ffdVersionSelector = new DateIntervalSelector<>(
                Collections.singletonList(FfdVersion.V_1_05),
                ffdVersionInput,
                new ItemLabelProvider<FfdVersion>() {

                    @Override
                    public String getLabel(final FfdVersion item) {
                        return item.getDescription();
                    }
                }
        );
        // Preselects the only offered version, so the field shows a value without any user input.
        ffdVersionSelector.select(FfdVersion.V_1_05);
        // Lists every CorrRegReasonManual constant with no preselection. The reregistration click
        // handler treats a null selection as missing.
        reregistrationReasonSelector = new DateIntervalSelector<>(
                CorrRegReasonManual.values(),
                reregistrationReasonInput,
                new ItemLabelProvider<CorrRegReasonManual>() {

                    @Override
                    public String getLabel(final CorrRegReasonManual item) {
                        return item.getDescription();
                    }
                }
        );
    }

    /**
     * Clicks arrive as ViewClicks streams, and each subscription is handed to addSubscription
     * instead of being kept in a field. Only the toolbar back arrow uses a plain listener, which
     * simply finishes the activity.
     */
    private void setupClickListeners() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                finish();
            }
        });

        // Both animations are loaded once and shared by all three sections. toggleExpandable tells
        // the direction apart by calling equals against animationUp, so it relies on these exact
        // instances being passed in each time.
        Animation animationRotateCenterDown = AnimationUtils.loadAnimation(this, R.anim.rotate_center_down);
        Animation animationRotateCenterUp = AnimationUtils.loadAnimation(this, R.anim.rotate_center_up);
        toggleExpandable(animationRotateCenterDown, animationRotateCenterUp, expandableTaxLayout,
                taxImageSwitcher, taxContent);
        toggleExpandable(animationRotateCenterDown, animationRotateCenterUp, expandableOperatingModeLayout,
                operatingModeImageSwitcher, operatingModeContent);
        toggleExpandable(animationRotateCenterDown, animationRotateCenterUp, expandableAgentSignLayout,
                agentSignImageSwitcher, agentSignContent);

        addSubscription(
                ViewClicks.clicks(closeShiftButton).subscribe(
                        new Consumer<Object>() {

                            @Override
                            public void accept(@NonNull final Object o) throws Exception {
                                new CloseShiftTask().execute();
                            }
                        })
        );
        // Registration builds the info object at click time, so it captures whatever the form
        // holds at that moment. No validation happens before the task starts.
        addSubscription(
                ViewClicks.clicks(registrationButton).subscribe(
                        new Consumer<Object>() {

                            @Override
                            public void accept(@NonNull final Object o) throws Exception {
                                new RegistrationTask(buildKktRegistrationInfo()).execute();
                            }
                        })
        );
        addSubscription(
                ViewClicks.clicks(reregistrationButton).subscribe(
                        new Consumer<Object>() {

                            @Override
                            public void accept(@NonNull final Object o) throws Exception {
                                // Reregistration is refused with a toast when no reason is chosen.
                                // Registration has no such check, because the reason field is
                                // ignored there only by convention of this handler.
                                if (reregistrationReasonSelector.getSelected() == null) {
                                    ToastUtils.show(MsposRegistrationActivity.this, getString(R.string.reregistration_reason_empty));
                                    return;
                                }
                                new ReregistrationTask(buildKktRegistrationInfo()).execute();
                            }
                        })
        );
        addSubscription(
                ViewClicks.clicks(closeArchiveButton).subscribe(
                        new Consumer<Object>() {

                            @Override
                            public void accept(@NonNull final Object o) throws Exception {
                                // Asks for confirmation before closing the archive. Only the
                                // listener passed with the yes label starts CloseArchiveTask. The
                                // listener passed with the no label just cancels the dialog.
                                new AlertDialog.Builder(MsposRegistrationActivity.this)
                                        .r(getString(R.string.close_archive_title))
                                        .i(getString(R.string.close_archive_question))
                                        .o(getString(R.string.yes), new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                new CloseArchiveTask().execute();
                                            }
                                        })
                                        .k(getString(R.string.no), new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        })
                                        .t();
                            }
                        })
        );
    }

    /**
     * Builds a fresh KktRegistrationInfo from the current form state. Each text field is trimmed,
     * and each getEditText() is assumed to return the field's EditText. The three flags are copied
     * as booleans, and the reregistration reason is copied even when it is null. Each checked
     * switch adds its enum constant to the collection returned by the matching getter. This
     * depends on those getters returning a modifiable collection that the info object keeps. For
     * example, with only the common and patent tax switches on, getTaxSystems() receives COMMON
     * and then PATENT, and nothing else is added to it.
     */
    private KktRegistrationInfo buildKktRegistrationInfo() {
        KktRegistrationInfo info = new KktRegistrationInfo();
        info.setInn(innInput.getEditText().getText().toString().trim());
        info.setRegistartionNumber(regNumInput.getEditText().getText().toString().trim());
        info.setCashier(cashierInput.getEditText().getText().toString().trim());
        info.setGambling(gamblingSwitch.isChecked());
        info.setLottery(lotterySwitch.isChecked());
        info.setExcisable(excisableSwitch.isChecked());
        info.setReregistrationReason(reregistrationReasonSelector.getSelected());
        // Unchecked switches add nothing, so with every switch off all three collections are left
        // exactly as the new object created them.
        if (taxCommonSwitch.isChecked()) {
            info.getTaxSystems().add(TaxSystemCodeDto.COMMON);
        }
        if (taxSimplifiedSwitch.isChecked()) {
            info.getTaxSystems().add(TaxSystemCodeDto.SIMPLIFIED);
        }
        if (taxSimplifiedExpenseSwitch.isChecked()) {
            info.getTaxSystems().add(TaxSystemCodeDto.SIMPLIFIED_WITH_EXPENSE);
        }
        if (taxEnvdSwitch.isChecked()) {
            info.getTaxSystems().add(TaxSystemCodeDto.ENVD);
        }
        if (taxCommonAgriculturalSwitch.isChecked()) {
            info.getTaxSystems().add(TaxSystemCodeDto.COMMON_AGRICULTURAL);
        }
        if (taxPatentSwitch.isChecked()) {
            info.getTaxSystems().add(TaxSystemCodeDto.PATENT);
        }
        // Agent tags follow the same pattern into getAgentTagManuals(), one constant per checked
        // switch.
        if (bankPayAgentSwitch.isChecked()) {
            info.getAgentTagManuals().add(AgentTagManual.BANK_PAY_AGENT);
        }
        if (bankPaySubagentSwitch.isChecked()) {
            info.getAgentTagManuals().add(AgentTagManual.BANK_PAY_SUBAGENT);
        }
        if (payAgentSwitch.isChecked()) {
            info.getAgentTagManuals().add(AgentTagManual.PAY_AGENT);
        }
        if (paySubagentSwitch.isChecked()) {
            info.getAgentTagManuals().add(AgentTagManual.PAY_SUBAGENT);
        }
        if (attorneySwitch.isChecked()) {
            info.getAgentTagManuals().add(AgentTagManual.ATTORNEY);
        }
        if (commissionAgentSwitch.isChecked()) {
            info.getAgentTagManuals().add(AgentTagManual.COMMISSION_AGENT);
        }
        if (agentSwitch.isChecked()) {
            info.getAgentTagManuals().add(AgentTagManual.AGENT);
        }
        // Operating modes go into getOperatingModeManuals(). The AUTONOMUS spelling is the
        // constant's actual name.
        if (operatingModeEncryptionSwitch.isChecked()) {
            info.getOperatingModeManuals().add(OperatingModeManual.ENCRYPTION);
        }
        if (autonomousSwitch.isChecked()) {
            info.getOperatingModeManuals().add(OperatingModeManual.AUTONOMUS);
        }
        if (automaticSwitch.isChecked()) {
            info.getOperatingModeManuals().add(OperatingModeManual.AUTOMATIC);
        }
        if (serviceSwitch.isChecked()) {
            info.getOperatingModeManuals().add(OperatingModeManual.SERVICE);
        }
        if (bsoModeSwitch.isChecked()) {
            info.getOperatingModeManuals().add(OperatingModeManual.BSO_MODE);
        }
        if (internetUsingSwitch.isChecked()) {
            info.getOperatingModeManuals().add(OperatingModeManual.INTERNET_USING);
        }
        return info;
    }

    /**
     * Does nothing for a null set. The method only ever turns switches on, never off. For example,
     * if COMMON was already checked and the set is {SIMPLIFIED}, both switches end up checked.
     * Constants without a case here would be skipped silently.
     */
    private void checkTaxSystems(Set<TaxSystemCodeDto> systems) {
        if (systems == null) {
            return;
        }
        for (TaxSystemCodeDto taxSystem : systems) {
            switch (taxSystem) {
                case COMMON:
                    taxCommonSwitch.setChecked(true);
                    break;

                case SIMPLIFIED:
                    taxSimplifiedSwitch.setChecked(true);
                    break;

                case SIMPLIFIED_WITH_EXPENSE:
                    taxSimplifiedExpenseSwitch.setChecked(true);
                    break;

                case ENVD:
                    taxEnvdSwitch.setChecked(true);
                    break;

                case COMMON_AGRICULTURAL:
                    taxCommonAgriculturalSwitch.setChecked(true);
                    break;

                case PATENT:
                    taxPatentSwitch.setChecked(true);
                    break;
            }
        }
    }

    /**
     * Same on-only rule as checkTaxSystems. A null set is ignored, and switches for tags missing
     * from the set keep their current state.
     */
    private void checkAgentTags(Set<AgentTagManual> tags) {
        if (tags == null) {
            return;
        }
        for (AgentTagManual tag : tags) {
            switch (tag) {
                case BANK_PAY_AGENT:
                    bankPayAgentSwitch.setChecked(true);
                    break;

                case BANK_PAY_SUBAGENT:
                    bankPaySubagentSwitch.setChecked(true);
                    break;

                case PAY_AGENT:
                    payAgentSwitch.setChecked(true);
                    break;

                case PAY_SUBAGENT:
                    paySubagentSwitch.setChecked(true);
                    break;

                case ATTORNEY:
                    attorneySwitch.setChecked(true);
                    break;

                case COMMISSION_AGENT:
                    commissionAgentSwitch.setChecked(true);
                    break;

                case AGENT:
                    agentSwitch.setChecked(true);
                    break;
            }
        }
    }

    /**
     * Same on-only rule for operating modes. A null set leaves all six switches untouched.
     */
    private void checkOperatingModes(Set<OperatingModeManual> modes) {
        if (modes == null) {
            return;
        }
        for (OperatingModeManual mode : modes) {
            switch (mode) {
                case ENCRYPTION:
                    operatingModeEncryptionSwitch.setChecked(true);
                    break;

                case AUTONOMUS:
                    autonomousSwitch.setChecked(true);
                    break;

                case AUTOMATIC:
                    automaticSwitch.setChecked(true);
                    break;

                case SERVICE:
                    serviceSwitch.setChecked(true);
                    break;

                case BSO_MODE:
                    bsoModeSwitch.setChecked(true);
                    break;

                case INTERNET_USING:
                    internetUsingSwitch.setChecked(true);
                    break;
            }
        }
    }

    /**
     * Runs on the main thread, so the views can be changed directly. Because the subscription is
     * sticky, an event posted before this activity registered is still delivered. Removing the
     * event first stops a later registration from receiving the same result again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCounterReportResult(ReportTask.TaskResultEvent event) {
        // Чистим sticky-событие
        EventBus.getDefault().removeStickyEvent(event);

        if (event == null) {
            return;
        }
        // Only an MsposKktInfo result fills the form. The three text fields are overwritten and
        // the three flags are set both ways. The switch groups are only turned on, through the
        // check methods.
        if (event.getResult() != null) {
            if (event.getResult() instanceof MsposKktInfo) {
                mposKktInfo = ((MsposKktInfo) event.getResult());
                innInput.getEditText().setText(mposKktInfo.getInn());
                regNumInput.getEditText().setText(mposKktInfo.getRegistartionNumber());
                cashierInput.getEditText().setText(mposKktInfo.getCashier());
                checkTaxSystems(mposKktInfo.getTaxSystems());
                checkAgentTags(mposKktInfo.getAgentTagManuals());
                checkOperatingModes(mposKktInfo.getOperatingModeManuals());
                gamblingSwitch.setChecked(mposKktInfo.isGambling());
                lotterySwitch.setChecked(mposKktInfo.isLottery());
                excisableSwitch.setChecked(mposKktInfo.isExcisable());
            } else if (event.getResult() instanceof ReregistrationTask) {
                ToastUtils.show(MsposRegistrationActivity.this, getString(R.string.kkt_reregistration_success));
            }
        }
    }

    /**
     * Wires one header view so that each click flips its arrow icon and its content visibility. On
     * the first click the in-animation is null, so animationDown is chosen. On the second click it
     * is animationDown, which is not equal to animationUp, so animationUp is chosen. The third
     * click picks animationDown again, and the direction keeps alternating from then on. Content
     * counts as collapsed only when it is GONE. INVISIBLE content takes the hide branch.
     */
    private void toggleExpandable(final Animation animationDown, final Animation animationUp, View expandableViewsLayout,
            final ImageSwitcher imageSwitcher, final View content) {
        addSubscription(
                ViewClicks.clicks(expandableViewsLayout).subscribe(
                        new Consumer<Object>() {

                            @Override
                            public void accept(@NonNull final Object o) throws Exception {
                                if (imageSwitcher.getInAnimation() != null && !imageSwitcher.getInAnimation().equals(animationUp)) {
                                    imageSwitcher.setInAnimation(animationUp);
                                } else {
                                    imageSwitcher.setInAnimation(animationDown);
                                }
                                imageSwitcher.showNext();
                                if (content.getVisibility() == View.GONE) {
                                    ExpandableViews.show(content, MsposRegistrationActivity.this);
                                } else {
                                    ExpandableViews.hide(content, MsposRegistrationActivity.this);
                                }
                            }
                        })
        );
    }

    /**
     * Each trio belongs to one collapsible section: the clickable header, its arrow icon switcher
     * and the content layout. All of them are assigned in bindViews despite being declared down
     * here.
     */
    private ImageSwitcher taxImageSwitcher;
    private LinearLayout taxContent;
    private View expandableTaxLayout;

    private ImageSwitcher operatingModeImageSwitcher;
    private LinearLayout operatingModeContent;
    private View expandableOperatingModeLayout;

    private ImageSwitcher agentSignImageSwitcher;
    private LinearLayout agentSignContent;
    private View expandableAgentSignLayout;
}
