/*
 * Picks the organization screen a signed-in user sees and, once an organization is chosen, starts
 * loading its data and syncing online orders. onCreate sets the layout and, only on a fresh start,
 * calls loadInitialFragment. That method always shows the organization list, and when the user
 * belongs to exactly one organization with an accepted or created invitation it goes straight on
 * to selectOrganization. selectOrganization checks the membership and the linked trade objects,
 * stores the organization on App and starts three background tasks. The sync task's sticky result
 * reaches onSyncResponse, which opens the online orders screen whether or not the sync succeeded.
 */
package com.melrinia.cashdesk.mobile.views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.melrinia.cashdesk.client.bean.InvitationStatusDto;
import com.melrinia.cashdesk.client.bean.OrganizationDto;
import com.melrinia.cashdesk.client.bean.OrganizationMemberDto;
import com.melrinia.cashdesk.client.bean.TradeObjectDto;
import com.melrinia.cashdesk.mobile.application.App;
import com.melrinia.cashdesk.mobile.db.dao.OrganizationDao;
import com.melrinia.cashdesk.mobile.db.dao.OrganizationMemberDao;
import com.melrinia.cashdesk.mobile.db.dao.OnlineOrderDao;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.ErrorLogger;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.views.fragments.OrganizationDetailsFragment;
import com.melrinia.cashdesk.mobile.views.fragments.OrganizationInviteFragment;
import com.melrinia.cashdesk.mobile.views.fragments.OrganizationListFragment;
import com.melrinia.cashdesk.mobile.views.fragments.TradeObjectFragment;
import com.melrinia.cashdesk.mobile.views.online_orders.OnlineOrdersActivity;
import com.melrinia.cashdesk.mobile.views.tasks.LoadOrganizationTask;
import com.melrinia.cashdesk.mobile.views.tasks.ReloadDataTask;
import com.melrinia.cashdesk.mobile.views.tasks.SyncOnlineOrdersTask;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrganizationInfoActivity extends BaseActivity
        implements OrganizationListFragment.OrganizationListListener,
        OrganizationDetailsFragment.OrganizationDetailsListener,
        OrganizationInviteFragment.OrganizationInviteListener,
        TradeObjectFragment.TradeObjectListener {
    /**
     * Static, so the first onCreate in the process loads it and every later instance reuses the
     * same object.
     */
    private static SharedPreferences preferences;

    @Override
    protected boolean isDrawerEnabled() {
        return true;
    }

    /**
     * Protected so the drawer subclass can replace it. Example: memberIds {"7"} shows the list,
     * looks up membership 7, and selects organization 7 if its status is ACCEPTED or CREATED. With
     * zero or two ids, only the list is shown.
     */
    protected void loadInitialFragment() {
        Long userId = App.getInstance().getCurrentUser().getId();
        Set<String> memberIds = new OrganizationMemberDao().getMemberOrganizationIds(userId);
        if (memberIds.size() == 1) {
            replaceFragment(OrganizationListFragment.newInstance(), R.id.frame);
            // A Set has no index, so the single id is taken through its iterator.
            OrganizationMemberDto member = new OrganizationMemberDao().getMember(userId, memberIds.iterator().next());
            if (member.getInvitationStatus() == InvitationStatusDto.ACCEPTED ||
                    member.getInvitationStatus() == InvitationStatusDto.CREATED) {

                // The organization is read from the local database by the member's organization
                // id, not by the set entry.
                selectOrganization(new OrganizationDao().getById(member.getOrganizationId()));
            }
        } else
            replaceFragment(OrganizationListFragment.newInstance(), R.id.frame);
    }

    /**
     * This and the next three listener callbacks are empty in this class;
     * OrganizationInsideDrawerActivity overrides them.
     */
    @Override
    public void createTradeObject(TradeObjectDto object) {

    }

    @Override
    public void onOrganizationOpen(OrganizationDto organization) {

    }

    @Override
    public void onOrganizationDelete(final OrganizationDto organization) {
    }

    @Override
    public void onTextEntered(String s) {

    }

    @Override
    public void selectOrganization(OrganizationDto organization) {

        OrganizationMemberDto member = new OrganizationMemberDao().getMember(App.getInstance().getCurrentUser().getId(), organization.getId());

        // A null status is accepted here, unlike in loadInitialFragment. Any other status makes
        // the method return without any visible effect.
        if (member.getInvitationStatus() == null || member.getInvitationStatus() == InvitationStatusDto.ACCEPTED
                || member.getInvitationStatus() == InvitationStatusDto.CREATED) {

            Long userId = App.getInstance().getCurrentUser().getId();

            // The user must have at least one trade object in this organization. Otherwise only a
            // toast is shown and the current organization on App stays as it was.
            if (new OnlineOrderDao().findTradeObjects(userId, member.getOrganizationId()).size() > 0) {
                // The current organization is set before any task is started.
                App.getInstance().setCurrentOrganization(organization);
                new ReloadDataTask().execute();
                new LoadOrganizationTask(false).execute();
                // The sync result comes back as a sticky SyncResultEvent, handled in
                // onSyncResponse.
                new SyncOnlineOrdersTask(this, true).execute();
            } else {
                ToastUtils.showToast(this, getString(R.string.you_not_tied_to_trading_object));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An empty back stack means the root list is showing. Back then logs out and clears the
        // task, so the user cannot return to these screens.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            App.getInstance().logout();
            Intent intent = new Intent(this, EnterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.enter_from_left, R.anim.hold);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
        }
        setContentView(R.layout.activity_no_tool_bar);

        // Skipped after recreation because the fragment manager restores the fragments itself.
        // Calling it again would stack a second list and repeat the auto-selection.
        if (savedInstanceState == null) {
            loadInitialFragment();
        }
    }

    /**
     * Sticky, so a result posted while this activity is not registered is still delivered when it
     * registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSyncResponse(SyncOnlineOrdersTask.SyncResultEvent event) {
        // Removed straight away so the same result is not delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(event);
        // A failed sync is only logged, and navigation to the orders screen goes ahead anyway.
        if (!event.success) {
            ErrorLogger.log(event.error);
        }

        final Intent intent = new Intent(this, OnlineOrdersActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void openTradeObject(OrganizationDto object, TradeObjectDto object1) {
        final Intent intent = new Intent(this, OnlineOrdersActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
