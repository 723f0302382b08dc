/*
 * Browsing variant of the organization screen that keeps the user signed in. It always starts with
 * the list and pushes detail, invite and trade object fragments onto the back stack with
 * addFragment. Back on an empty stack only finishes the activity instead of logging out.
 * selectOrganization routes by invitation status, passing the parent's selectOrganization only the
 * statuses it does not handle itself.
 */
package com.melrinia.cashdesk.mobile.views;

import com.melrinia.cashdesk.client.bean.InvitationStatusDto;
import com.melrinia.cashdesk.client.bean.OrganizationDto;
import com.melrinia.cashdesk.client.bean.OrganizationMemberDto;
import com.melrinia.cashdesk.client.bean.TradeObjectDto;
import com.melrinia.cashdesk.mobile.application.App;
import com.melrinia.cashdesk.mobile.db.dao.OrganizationMemberDao;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.views.adapters.OrganizationsAdapter;
import com.melrinia.cashdesk.mobile.views.fragments.OrganizationDetailsFragment;
import com.melrinia.cashdesk.mobile.views.fragments.OrganizationInviteFragment;
import com.melrinia.cashdesk.mobile.views.fragments.OrganizationListFragment;
import com.melrinia.cashdesk.mobile.views.fragments.TradeObjectFragment;

public class OrganizationInsideDrawerActivity extends OrganizationInfoActivity
        implements OrganizationsAdapter.OrganizationSelectionListener {

    /**
     * Shows only the list, skipping the parent's auto-selection of a sole organization.
     */
    @Override
    protected void loadInitialFragment() {
        replaceFragment(OrganizationListFragment.newInstance(), R.id.frame);
    }

    @Override
    public void createTradeObject(TradeObjectDto object) {
        // Only trade objects with no id are passed to the base class; objects that have an id are
        // ignored.
        if (object.getId() == null) {
            super.createTradeObject(object);
        }
    }

    @Override
    public void onOrganizationOpen(OrganizationDto organization) {
        addFragment(OrganizationDetailsFragment.newInstance(organization), R.id.frame);
    }

    @Override
    public void onOrganizationDelete(final OrganizationDto organization) {
        // Only organizations with no id are passed to the base class; others are ignored.
        if (organization.getId() == null) {
            super.onOrganizationDelete(organization);
        }
    }

    @Override
    public void selectOrganization(final OrganizationDto organization) {
        final OrganizationMemberDto member = new OrganizationMemberDao().getMember(
                App.getInstance().getCurrentUser().getId(), organization.getId());
        // Members with an ACCEPTED status open the organization. Members with a null or CREATED
        // status get the invitation screen. Any other status is passed to the base method.
        if (member.getInvitationStatus() == InvitationStatusDto.ACCEPTED) {
            onOrganizationSelected(organization);
            return;
        }
        if (member.getInvitationStatus() != null
                && member.getInvitationStatus() != InvitationStatusDto.CREATED) {
            super.selectOrganization(organization);
            return;
        }
        addFragment(OrganizationInviteFragment.newInstance(organization), R.id.frame);
    }

    /**
     * The adapter's selection callback; it opens the same details fragment as onOrganizationOpen.
     */
    @Override
    public void onOrganizationSelected(final OrganizationDto organization) {
        addFragment(OrganizationDetailsFragment.newInstance(organization), R.id.frame);
    }

    @Override
    public void onBackPressed() {
        // Replaces the parent's logout, so leaving this screen from its root only closes the
        // activity.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void openTradeObject(OrganizationDto organization, TradeObjectDto tradeObject) {
        // Instead of jumping to online orders like the parent, it pushes a trade object fragment
        // that Back can pop.
        addFragment(TradeObjectFragment.newInstance(organization, tradeObject), R.id.frame);
    }
}
