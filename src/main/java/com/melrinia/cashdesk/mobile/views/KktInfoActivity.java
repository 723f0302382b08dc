/*
 * Shows the status information of one cash register and checks its clock against the device.
 * onCreate starts LoadMsposInfoTask; the result arrives as a sticky TaskResultEvent.
 * updateKktInfoView then inflates a data-bound layout chosen by the info subtype. It compares the
 * register's date and time with the reference moment, marks a mismatch and opens
 * WrongTimeDialogFragment. Setting the time from the layout button or from the dialog sends
 * SetKktTimeTask; a successful result reloads the info and checks again. The info and the
 * reference moment are saved in instance state across recreation.
 */
package com.melrinia.cashdesk.mobile.views;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.mobile.kkt.bean.KktInfo;
import com.melrinia.cashdesk.mobile.kkt.bean.alpha_project.AlphaProjectKktInfo;
import com.melrinia.cashdesk.mobile.kkt.bean.atol.AtolKktInfo;
import com.melrinia.cashdesk.mobile.kkt.bean.mspos.MsposKktInfo;
import com.melrinia.cashdesk.mobile.kkt.bean.shtrih.ShtrihKktInfo;
import com.melrinia.cashdesk.mobile.kkt.bean.srra.SRRAKktInfo;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.utils.ViewClicks;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.WrongTimeDialogFragment;
import com.melrinia.cashdesk.mobile.views.tasks.BaseTask.TaskResultEvent;
import com.melrinia.cashdesk.mobile.views.tasks.LoadMsposInfoTask;
import com.melrinia.cashdesk.mobile.views.tasks.SetKktTimeTask;

import io.reactivex.functions.Consumer;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KktInfoActivity extends BaseActivity implements WrongTimeDialogFragment.SetTimeListener {

    /**
     * Null until a load result arrives or state is restored; while it is null the message view
     * stays visible.
     */
    private KktInfo kktInfo;
    /**
     * This is the reference moment, captured on creation or restored from state. It is used both
     * for the comparison and as the time sent to the register, and is refreshed when a set-time
     * request is sent.
     */
    private Calendar currentTime = Calendar.getInstance();
    private ViewDataBinding binding;
    /**
     * Both flags are reset and recomputed on each render; dateDiffError also tells SetKktTimeTask
     * whether the date differs.
     */
    private boolean timeDiffError;
    private boolean dateDiffError;
    private TextView messageView;

    private void updateKktInfoView() {
        if (kktInfo != null) {
            messageView.setVisibility(View.GONE);
            ((ViewGroup) findViewById(R.id.frame)).removeAllViews();
            if (kktInfo instanceof AtolKktInfo) {
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.inflate_kkt_info_atol, findViewById(R.id.frame), true);
            } else if (kktInfo instanceof ShtrihKktInfo) {
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.inflate_kkt_info_strich, findViewById(R.id.frame), true);
            } else if (kktInfo instanceof MsposKktInfo) {
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.inflate_kkt_info_mspos, findViewById(R.id.frame), true);
            } else if (kktInfo instanceof AlphaProjectKktInfo) {
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.inflate_kkt_info_afp, findViewById(R.id.frame), true);
            } else if (kktInfo instanceof SRRAKktInfo) {
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.inflate_kkt_info_srra, findViewById(R.id.frame), true);
            }
            binding.setVariable(2, kktInfo);
            TextView textInputDate = binding.getRoot().findViewById(R.id.text_input_date);
            Calendar kktTime = Calendar.getInstance();
            // When the register reports no time, kktTime stays at the device's current time.
            if (kktInfo.getDateTime() != null) {
                kktTime.setTime(kktInfo.getDateTime());
            }
            // The difference is in whole minutes, truncated toward zero: 6 min 30 s gives 6 and
            // counts as an error, while 5 min 59 s gives 5 and does not.
            long timeDifference = (currentTime.getTimeInMillis() - kktTime.getTimeInMillis()) / 60_000;
            String dialogMessage = "";
            timeDiffError = false;
            dateDiffError = false;
            if (Math.abs(timeDifference) > 5) {
                textInputDate.setError(getString(R.string.different_time_kkt));
                timeDiffError = true;
                dialogMessage = getString(R.string.dialog_fragment_wrong_time, Math.abs(timeDifference));
            }
            // Year, month and day are compared in the device's default time zone. For example,
            // 23:58 against 00:02 of the next day is only 4 minutes apart, but it still sets
            // dateDiffError, and the date message then replaces the time message.
            if (currentTime.get(Calendar.YEAR) != kktTime.get(Calendar.YEAR)
                    || currentTime.get(Calendar.MONTH) != kktTime.get(Calendar.MONTH)
                    || currentTime.get(Calendar.DAY_OF_MONTH) != kktTime.get(Calendar.DAY_OF_MONTH)) {
                dateDiffError = true;
                dialogMessage = getString(R.string.dialog_fragment_wrong_date);
            }
            if (timeDiffError || dateDiffError) {
                // The dialog is shown on every render that finds a mismatch, including the render
                // after restoring state.
                WrongTimeDialogFragment.newInstance(dialogMessage)
                        .show(getSupportFragmentManager(), WrongTimeDialogFragment.class.getName());
            }
            // The register is set to currentTime, refreshed to the moment of the click.
            // dateDiffError is passed along to the task.
            addDisposable(ViewClicks.clicks(binding.getRoot().findViewById(R.id.set_current_date_time))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Object o) {
                            KktInfoActivity.this.currentTime = Calendar.getInstance();
                            new SetKktTimeTask(KktInfoActivity.this.getIntent()
                                    .getStringExtra("id"),
                                    KktInfoActivity.this.currentTime.getTime(), dateDiffError).execute();
                        }
                    }));
        } else {
            messageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        initToolbarWithSubtitle(getString(R.string.status_item), getString(R.string.status_item_info), true);
        messageView = findViewById(R.id.text_message_info);
        // onRestoreInstanceState runs after onCreate, so kktInfo is still null here on every
        // creation and a load starts each time; restored info is shown first and then replaced
        // when the load result arrives.
        if (kktInfo == null) {
            messageView.setVisibility(View.VISIBLE);
            new LoadMsposInfoTask(getIntent().getStringExtra("id")).execute();
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The restored info is rendered against the restored reference moment, not the time of
        // recreation.
        if (savedInstanceState != null) {
            kktInfo = (KktInfo) savedInstanceState.getSerializable(KktInfo.class.getSimpleName());
            currentTime.setTimeInMillis(savedInstanceState.getLong("currentDateTime"));
            updateKktInfoView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onResult(final TaskResultEvent<Object> event) {
        EventBus.getDefault().removeStickyEvent(event);
        // Results without a payload are ignored.
        if (event.getResult() == null) {
            return;
        }
        if (event.getResult() instanceof SetKktTimeTask.Result) {
            if (((SetKktTimeTask.Result) event.getResult()).isSuccess()) {
                ToastUtils.show(this, getString(R.string.time_set_success));
                // After a successful time set the info is loaded again, so the view re-checks the
                // clock against the new register time.
                new LoadMsposInfoTask(getIntent().getStringExtra("id")).execute();
            } else {
                ToastUtils.show(this, getString(R.string.set_time_failed));
            }
        } else if (event.getResult() instanceof KktInfo) {
            kktInfo = (KktInfo) event.getResult();
            updateKktInfoView();
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle state) {
        super.onSaveInstanceState(state);
        state.putSerializable(KktInfo.class.getSimpleName(), kktInfo);
        // Saving the reference moment keeps the time comparison unchanged across recreation.
        state.putLong("currentDateTime", currentTime.getTimeInMillis());
    }

    @Override
    public void onSetTimeClicked() {
        // The dialog's callback does the same as the layout button: it refreshes the reference
        // moment to now and sends it with the current date flag.
        currentTime = Calendar.getInstance();
        new SetKktTimeTask(getIntent().getStringExtra("id"), currentTime.getTime(), dateDiffError).execute();
    }
}
