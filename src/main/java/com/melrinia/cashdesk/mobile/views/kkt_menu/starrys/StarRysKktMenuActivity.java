/*
 * Menu screen for a StarRys cash register: it hosts StarRysKktMenuFragment, added only on a fresh
 * start, and acts as that fragment's listener, opening KkmSettingsActivity for the register id
 * read from the EXTRA_KKM_ID extra.
 */
package com.melrinia.cashdesk.mobile.views.kkt_menu.starrys;

import android.content.Intent;
import android.os.Bundle;

import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.views.BaseActivity;
import com.melrinia.cashdesk.mobile.views.KkmSettingsActivity;

public class StarRysKktMenuActivity
        extends BaseActivity
        implements StarRysKktMenuFragment.StarRysMenuListener {
    private String getKktId() {
        return getIntent().getStringExtra("EXTRA_KKM_ID");
    }

    @Override
    public void openSettings() {
        Intent intent = new Intent(this, KkmSettingsActivity.class);
        // The id is passed under the key "id", not under the EXTRA_KKM_ID key this screen itself
        // was started with.
        intent.putExtra("id", getKktId());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        if (savedInstanceState == null)  {
            addFragment(StarRysKktMenuFragment.newInstance(), R.id.frame);
        }
    }
}
