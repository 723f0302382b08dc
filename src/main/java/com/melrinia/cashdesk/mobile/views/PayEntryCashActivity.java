/*
 * Menu screen with two choices, cash entry and cash payment, and each choice opens CashActivity
 * with its own receipt type. The content layout is inflated into the frame of the shared menu
 * layout, and the toolbar's back arrow finishes the screen. Click handling goes through ViewClicks
 * streams, and each subscription is handed to addDisposable instead of being kept in a field.
 */
package com.melrinia.cashdesk.mobile.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.melrinia.cashdesk.client.bean.ReceiptDtoType;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.ViewClicks;

import io.reactivex.functions.Consumer;

public class PayEntryCashActivity extends BaseActivity {

    private Toolbar toolbar;

    /**
     * Factory for callers; the screen needs no extras.
     */
    public static Intent createIntent(final Context starter) {
        return new Intent(starter, PayEntryCashActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // Must follow setContentView, because the frame container exists only after the menu
        // layout is set.
        getLayoutInflater().inflate(R.layout.inflate_pay_entry_cash_activity_content,
                (ViewGroup) findViewById(R.id.frame));
        // The toolbar comes from activity_menu, so this lookup also depends on setContentView
        // having run.
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.entry_pay_cash_title));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        // Each click starts a new CashActivity. RECEIPT_TYPE_EXTRA tells it whether this is
        // ENTRY_CASH or PAY_CASH.
        addDisposable(ViewClicks.clicksOf(findViewById(R.id.linear_entry_cash))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(final Object v) {
                        startActivity(new Intent(PayEntryCashActivity.this, CashActivity.class)
                                .putExtra(CashActivity.RECEIPT_TYPE_EXTRA, ReceiptDtoType.ENTRY_CASH));
                    }
                }));

        addDisposable(ViewClicks.clicksOf(findViewById(R.id.linear_pay_cash))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(final Object v) {
                        startActivity(new Intent(PayEntryCashActivity.this, CashActivity.class)
                                .putExtra(CashActivity.RECEIPT_TYPE_EXTRA, ReceiptDtoType.PAY_CASH));
                    }
                }));
    }
}
