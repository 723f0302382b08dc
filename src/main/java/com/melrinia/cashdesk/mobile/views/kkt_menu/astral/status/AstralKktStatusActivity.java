/*
 * Shows the status of an Astral cash register. On create it adds the status fragment when there is
 * no saved state and starts a GetCommonInfoTask for the register id from the launching intent. The
 * task's result arrives through EventBus and is passed to the fragment found by its class-name
 * tag.
 */
package com.melrinia.cashdesk.mobile.views.kkt_menu.astral.status;

import android.os.Bundle;

import com.melrinia.cashdesk.hardware.astral.pojo.response.GetCommonInfoResponse;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.views.BaseActivity;
import com.melrinia.cashdesk.mobile.views.tasks.ReportTask;
import com.melrinia.cashdesk.mobile.views.tasks.astral.GetCommonInfoTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Экран статуса кассы Астрал
 */
public class AstralKktStatusActivity extends BaseActivity {

    /**
     * Looks the fragment up by tag on each call instead of keeping a field, so after recreation it
     * finds the instance the fragment manager restored.
     */
    private AstralKktStatusFragment getStatusFragment() {
        return (AstralKktStatusFragment) getSupportFragmentManager().findFragmentByTag(AstralKktStatusFragment.class.getName());
    }

    private String getKktId() {
        return getIntent().getExtras().getString("EXTRA_KKM_ID");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_tool_bar);
        // On recreation the fragment manager restores the existing fragment, so one is only added
        // on a fresh start.
        if (savedInstanceState == null)  {
            addFragment(AstralKktStatusFragment.newInstance(), R.id.frame);
        }
        // Runs on every onCreate, including recreation, so the status is fetched again each time.
        final GetCommonInfoTask getCommonInfoTask = new GetCommonInfoTask(getKktId());
        getCommonInfoTask.start();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onKktResponse(ReportTask.TaskResultEvent<GetCommonInfoResponse> commonInfoResponseTaskResultEvent) {
        // A result-less event is ignored and the fragment keeps what it last showed.
        if (commonInfoResponseTaskResultEvent.getResult() == null) return;
        getStatusFragment().setCommonInfo(commonInfoResponseTaskResultEvent.getResult());
    }
}
