/*
 * Shows six report rows inside the shared menu layout and prints the report for the row that is
 * tapped. onCreate inflates the report layout into the frame, sets up the toolbar, finds the rows
 * and then binds a click stream to each one. Each click builds an AtolReport of a fixed
 * AtolReportType and starts a new PrintReportTask with it. The task also gets the "id" string
 * extra from the intent that launched this activity. Every subscription is passed to
 * addDisposable.
 */
package com.melrinia.cashdesk.mobile.views;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.melrinia.cashdesk.mobile.enums.AtolReportType;
import com.melrinia.cashdesk.mobile.models.AtolReport;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.ViewClicks;
import com.melrinia.cashdesk.mobile.views.tasks.PrintReportTask;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class AtolReportsActivity extends BaseActivity {

    private View layoutDepartment;
    private View layoutCashiers;
    private View layoutByClock;
    private View layoutByCount;
    private View layoutX;
    private View layoutZ;

    /**
     * Must run after findReportViews, so that every layout field holds a view. Each row maps to
     * exactly one report type, in the same order as the fields.
     */
    private void bindReportButtons() {
        addDisposable(ViewClicks.clicks(layoutDepartment).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                openReport(new AtolReport(AtolReportType.DEPARTMENT));
            }
        }));
        addDisposable(ViewClicks.clicks(layoutCashiers).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                openReport(new AtolReport(AtolReportType.CASHIERS));
            }
        }));
        addDisposable(ViewClicks.clicks(layoutByClock).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                openReport(new AtolReport(AtolReportType.BY_CLOCK));
            }
        }));
        addDisposable(ViewClicks.clicks(layoutByCount).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                openReport(new AtolReport(AtolReportType.BY_COUNT));
            }
        }));
        addDisposable(ViewClicks.clicks(layoutX).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                openReport(new AtolReport(AtolReportType.X));
            }
        }));
        addDisposable(ViewClicks.clicks(layoutZ).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                openReport(new AtolReport(AtolReportType.Z));
            }
        }));
    }

    /**
     * These ids live in activity_atol_reports. That layout is inflated into the frame just before
     * this call, so calling it earlier would leave the fields null.
     */
    private void findReportViews() {
        layoutDepartment = findViewById(R.id.layout_department);
        layoutCashiers = findViewById(R.id.layout_cashiers);
        layoutByClock = findViewById(R.id.layout_by_clock);
        layoutByCount = findViewById(R.id.layout_by_count);
        layoutX = findViewById(R.id.layout_x);
        layoutZ = findViewById(R.id.layout_z);
    }

    private void openReport(AtolReport report) {
        // The id extra is read again on each tap, and it is null if the caller did not supply one.
        // Every tap creates and executes a fresh task, so two taps start two prints.
        new PrintReportTask(getIntent().getStringExtra("id"), report).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // The report rows are added to the frame of activity_menu rather than set as the content
        // view, so the rest of activity_menu stays in place around them.
        getLayoutInflater().inflate(R.layout.activity_atol_reports, (ViewGroup) findViewById(R.id.frame));
        setupToolbar(getString(R.string.reports_item), getString(R.string.reports_item_info), true);
        // Order matters here: views are found only after inflation, and clicks are bound only
        // after the views are found.
        findReportViews();
        bindReportButtons();
    }
}
