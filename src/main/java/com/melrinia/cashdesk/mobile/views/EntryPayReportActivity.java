/*
 * Runs a cash-entry report over a chosen date interval. The interval selector sets dateFrom and
 * dateTo through applyDateInterval. The manual date fields set them through a picker and
 * onDateSet, and currentInput tells onDateSet which bound a picked date belongs to. The send
 * button first counts ENTRY_CASH receipts in the period on a background thread and asks for
 * confirmation, and only then starts EntryPayReportTask. Completion comes back as a sticky
 * EventBus event that shows a toast.
 */
package com.melrinia.cashdesk.mobile.views;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.melrinia.cashdesk.client.bean.ReceiptDtoType;
import com.melrinia.cashdesk.mobile.common.DateIntervalSelector;
import com.melrinia.cashdesk.mobile.common.handlers.DefaultIntervalHandler;
import com.melrinia.cashdesk.mobile.db.dao.ReceiptDao;
import com.melrinia.cashdesk.mobile.enums.DateIntervalType;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.DateUtils;
import com.melrinia.cashdesk.mobile.utils.DialogUtils;
import com.melrinia.cashdesk.mobile.utils.StringUtils;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.utils.ViewClicks;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.DatePickerDialogFragment;
import com.melrinia.cashdesk.mobile.views.tasks.EntryPayReportTask;
import com.melrinia.cashdesk.mobile.views.tasks.ReportTask;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Окно отчета по внесениям наличных.
 */
public class EntryPayReportActivity extends BaseActivity implements DatePickerDialogFragment.DatePickerListener {


    private TextInputLayout intervalTypeLayout;
    private DateIntervalSelector<DateIntervalType> intervalSelector;

    private TextInputLayout fromLayout;
    private TextInputLayout toLayout;
    private EditText currentInput;

    private Button sendButton;

    /**
     * Bounds of the report period. applyDateInterval and onDateSet overwrite them, and both the
     * receipt count and the report read them as epoch millis.
     */
    private Calendar dateFrom;
    private Calendar dateTo;

    private void setupListeners() {
        intervalSelector.setListener(new DateIntervalSelector.DateIntervalListener<DateIntervalType>() {
            @Override
            public void onIntervalChanged(DateIntervalType interval) {
                applyDateInterval(interval);
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two bounds become the Long varargs that CountReceiptsTask reads as params[0]
                // and params[1].
                new CountReceiptsTask().execute(dateFrom.getTimeInMillis(), dateTo.getTimeInMillis());
            }
        });
    }

    private void bindViews() {
        intervalTypeLayout = findViewById(R.id.text_input_date_interval_type);
        fromLayout = findViewById(R.id.text_input_from);
        toLayout = findViewById(R.id.text_input_to);

        sendButton = findViewById(R.id.button_send);

    }

    /**
     * SELECT_PERIOD keeps the previous dateFrom and dateTo, so the revealed fields open on the
     * last computed period. Both fields are refilled in every case, which also makes the end field
     * non-empty for the range check in showDatePicker.
     */
    private void applyDateInterval(DateIntervalType interval) {
        switch (interval) {
            case TODAY:
                dateFrom = DateUtils.startOfDay(Calendar.getInstance());
                dateTo = Calendar.getInstance();

                fromLayout.setVisibility(View.GONE);
                toLayout.setVisibility(View.GONE);
                break;
            case YESTERDAY:
                // On any day D this gives D-1 at start of day as the start and D at start of day
                // as the end.
                dateFrom = DateUtils.startOfDay(Calendar.getInstance());
                dateFrom.add(Calendar.DAY_OF_MONTH, -1);
                dateTo = DateUtils.startOfDay(Calendar.getInstance());
                fromLayout.setVisibility(View.GONE);
                toLayout.setVisibility(View.GONE);
                break;
            case WEEK:
                dateFrom = DateUtils.startOfDay(Calendar.getInstance());
                // Setting DAY_OF_WEEK stays within the current week. On a Thursday, with a locale
                // whose week starts on Monday, dateFrom becomes this Monday at start of day.
                dateFrom.set(Calendar.DAY_OF_WEEK, Calendar.getInstance().getFirstDayOfWeek());
                dateTo = Calendar.getInstance();
                fromLayout.setVisibility(View.GONE);
                toLayout.setVisibility(View.GONE);
                break;
            case MONTH:
                dateFrom = DateUtils.startOfDay(Calendar.getInstance());
                dateFrom.set(Calendar.DAY_OF_MONTH, 1);
                dateTo = Calendar.getInstance();
                fromLayout.setVisibility(View.GONE);
                toLayout.setVisibility(View.GONE);
                break;
            case SELECT_PERIOD:
                fromLayout.setVisibility(View.VISIBLE);
                toLayout.setVisibility(View.VISIBLE);
                break;
        }

        fromLayout.getEditText().setText(DateUtils.format(dateFrom));
        toLayout.getEditText().setText(DateUtils.format(dateTo));

    }

    /**
     * The field is stored before the dialog opens, because onDateSet receives only the Calendar
     * and must know which bound to update.
     */
    private void showDatePicker(TextInputLayout textInputLayout) {
        currentInput = textInputLayout.getEditText();
        FragmentManager fm = getSupportFragmentManager();

        // The start picker uses newRange with dateTo in millis only when the end field already
        // shows text. Otherwise each picker gets just its own current bound.
        if (textInputLayout == fromLayout && StringUtils.isNotEmpty(toLayout.getEditText().getText().toString())) {
            DatePickerDialogFragment datePickerDialogFragment = DatePickerDialogFragment.newRange(dateFrom, dateTo.getTimeInMillis());
            datePickerDialogFragment.show(fm, DatePickerDialogFragment.class.getName());

        } else {
            if (textInputLayout == fromLayout) {
                DatePickerDialogFragment datePickerDialogFragment = DatePickerDialogFragment.newInstance(dateFrom);
                datePickerDialogFragment.show(fm, DatePickerDialogFragment.class.getName());
            } else if (textInputLayout == toLayout) {
                DatePickerDialogFragment datePickerDialogFragment = DatePickerDialogFragment.newInstance(dateTo);
                datePickerDialogFragment.show(fm, DatePickerDialogFragment.class.getName());
            }
        }
    }

    /**
     * select(TODAY) runs before setupListeners attaches the interval listener, so it cannot reach
     * applyDateInterval. The TODAY bounds are therefore assigned directly below, and the text
     * fields are not filled here.
     */
    private void initDateInterval() {
        intervalSelector = new DateIntervalSelector<>(Arrays.asList(DateIntervalType.values()),
                intervalTypeLayout,
                new DefaultIntervalHandler());
        intervalSelector.select(DateIntervalType.TODAY);

        dateFrom = DateUtils.startOfDay(Calendar.getInstance());
        dateTo = Calendar.getInstance();
        fromLayout.setVisibility(View.GONE);
        toLayout.setVisibility(View.GONE);
    }

    /**
     * Each layout and its inner EditText are both subscribed, so a tap on either opens the same
     * picker. Every subscription is handed to addDisposable.
     */
    private void bindDateInputs() {
        Consumer<Object> fromClickConsumer = new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object event) {
                showDatePicker(fromLayout);
            }
        };

        Consumer<Object> toClickConsumer = new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object event) {
                showDatePicker(toLayout);
            }
        };

        addDisposable(
                ViewClicks.clicks(fromLayout)
                        .subscribe(fromClickConsumer));
        addDisposable(
                ViewClicks.clicks(fromLayout.getEditText())
                        .subscribe(fromClickConsumer));

        addDisposable(
                ViewClicks.clicks(toLayout)
                        .subscribe(toClickConsumer));

        addDisposable(
                ViewClicks.clicks(toLayout.getEditText())
                        .subscribe(toClickConsumer));
    }


    /**
     * Only the start bound is truncated to start of day; the end keeps the Calendar exactly as the
     * picker delivered it.
     */
    @Override
    public void onDateSet(Calendar date) {
        currentInput.setText(DateUtils.format(date));

        if (currentInput == fromLayout.getEditText()) {
            dateFrom = DateUtils.startOfDay(date);
        } else if (currentInput == toLayout.getEditText()) {
            dateTo = date;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.activity_goods_reports);
        setupToolbar(getString(R.string.entry_pay_cash_report_titile),
                getString(R.string.entry_pay_cash_report_subtitle),
                true);
        bindViews();

        initDateInterval();
        setupListeners();
        bindDateInputs();
    }

    /**
     * Sticky delivery lets a result posted while no subscriber was registered still arrive.
     * Removing it afterwards keeps the same result from being delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReportResult(ReportTask.TaskResultEvent<EntryPayReportTask> result) {
        EventBus.getDefault().removeStickyEvent(result);
        ToastUtils.show(EntryPayReportActivity.this, getString(R.string.operation_successful));
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    private class CountReceiptsTask extends AsyncTask<Long, Void, Integer> {

        @Override
        protected Integer doInBackground(Long... params) {
            ReceiptDao receiptDao = new ReceiptDao();

            // Only the size of the returned list is used.
            int count = receiptDao.findByPeriodAndType(params[0], params[1], ReceiptDtoType.ENTRY_CASH).size();

            return count;
        }

        @Override
        protected void onPostExecute(Integer count) {
            super.onPostExecute(count);

            String message;
            // The threshold is strict: 100 receipts get the plain message, while 101 get the
            // warning text with the count formatted in as a string.
            if (count > 100) {
                message = String.format(EntryPayReportActivity.this.getString(R.string.entry_pay_warning_dialog),
                        String.valueOf(count));
            } else {
                message = EntryPayReportActivity.this.getString(R.string.entry_pay_dialog);
            }

            DialogUtils.showConfirm(EntryPayReportActivity.this, message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // dateFrom and dateTo are read again at confirmation, not taken from the
                    // values that were counted. A period changed after the count started reaches
                    // the report without having been counted.
                    new EntryPayReportTask(dateFrom.getTimeInMillis(), dateTo.getTimeInMillis()).start();
                }
            });
        }
    }

}
