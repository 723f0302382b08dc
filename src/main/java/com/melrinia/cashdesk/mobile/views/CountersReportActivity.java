/*
 * Shows the counters report. onCreate places the counters fragment in the frame on a fresh start,
 * sets the title and starts a CountersReportTask. Its result arrives as a sticky TaskResultEvent
 * on the main thread. The text is shown in the fragment, which is found by its class-name tag. A
 * null or blank text is replaced by a fixed empty-report message.
 */
package com.melrinia.cashdesk.mobile.views;

import android.os.Bundle;

import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.StringUtils;
import com.melrinia.cashdesk.mobile.views.fragments.CountersFragment;
import com.melrinia.cashdesk.mobile.views.tasks.CountersReportTask;
import com.melrinia.cashdesk.mobile.views.tasks.ReportTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CountersReportActivity extends BaseActivity {

    private CountersFragment getCountersFragment() {
        return (CountersFragment) getSupportFragmentManager().findFragmentByTag(CountersFragment.class.getName());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCounterReportResult(ReportTask.TaskResultEvent taskResultEvent) {
        // Events whose result is not a CountersReportResult are ignored and left in the sticky
        // store. Only matching events are removed below.
        if (taskResultEvent == null || !(taskResultEvent.getResult() instanceof CountersReportTask.CountersReportResult)) {
            return;
        }
        CountersReportTask.CountersReportResult result = (CountersReportTask.CountersReportResult) taskResultEvent.getResult();

        EventBus.getDefault().removeStickyEvent(taskResultEvent);

        // A blank report such as "   " counts as empty, so the counters_report_empty string is
        // shown instead.
        if (result == null || StringUtils.isBlank(result.getText())) {
            getCountersFragment().showReport(getString(R.string.counters_report_empty));
        } else {
            getCountersFragment().showReport(result.getText());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // The fragment is added only on a fresh start. After recreation the restored fragment is
        // reused, and getCountersFragment looks it up under its class name.
        if (savedInstanceState == null) {
            replaceFragment(CountersFragment.newInstance(), R.id.frame);
        }

        setToolbarTitle(getString(R.string.counters_report_title));

        // The task is started on every create, including after recreation, so the report is
        // requested again each time.
        new CountersReportTask().execute();
    }
}
