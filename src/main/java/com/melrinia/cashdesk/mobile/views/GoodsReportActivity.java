/*
 * Sends a goods report for a date interval. The interval selector drives applyDateInterval, which
 * sets dateFrom and dateTo for the preset periods. The manual from/to fields open a date picker,
 * and its choice reaches onDateSet through the field recorded in currentInput. The send button
 * starts GoodsReportTask at once with both bounds as epoch millis, and the task's result arrives
 * as a sticky EventBus event that is consumed and acknowledged with a toast. bindViews must run
 * first in onCreate because the later setup steps use the layouts it finds.
 */
package com.melrinia.cashdesk.mobile.views;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.melrinia.cashdesk.mobile.common.DateIntervalSelector;
import com.melrinia.cashdesk.mobile.common.handlers.DefaultIntervalHandler;
import com.melrinia.cashdesk.mobile.enums.DateIntervalType;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.DateUtils;
import com.melrinia.cashdesk.mobile.utils.StringUtils;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.utils.ViewClicks;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.DatePickerDialogFragment;
import com.melrinia.cashdesk.mobile.views.tasks.GoodsReportTask;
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
 * Окно отчета по товарам.
 */
public class GoodsReportActivity extends BaseActivity implements DatePickerDialogFragment.DatePickerListener {

    private TextInputLayout intervalTypeLayout;
    private DateIntervalSelector<DateIntervalType> intervalSelector;

    private TextInputLayout fromLayout;
    private TextInputLayout toLayout;
    private EditText currentInput;

    private Button sendButton;

    /**
     * Shared by the interval presets and the picker. GoodsReportTask receives them as epoch millis
     * at the moment the button is pressed.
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
                // There is no count or confirmation step here; each press starts a new task with
                // the current bounds.
                new GoodsReportTask(dateFrom.getTimeInMillis(), dateTo.getTimeInMillis()).start();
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
     * SELECT_PERIOD only reveals the manual fields and leaves the last computed bounds in place.
     * Every branch ends by writing both bounds into the text fields.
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
                dateFrom = DateUtils.startOfDay(Calendar.getInstance());
                dateFrom.add(Calendar.DAY_OF_MONTH, -1);
                // The period runs from yesterday's start of day to today's start of day.
                dateTo = DateUtils.startOfDay(Calendar.getInstance());
                fromLayout.setVisibility(View.GONE);
                toLayout.setVisibility(View.GONE);
                break;
            case WEEK:
                dateFrom = DateUtils.startOfDay(Calendar.getInstance());
                // Example: on a Thursday, with a locale whose week starts on Monday, this moves
                // dateFrom back to this week's Monday at start of day.
                dateFrom.set(Calendar.DAY_OF_WEEK, Calendar.getInstance().getFirstDayOfWeek());
                dateTo = Calendar.getInstance();
                fromLayout.setVisibility(View.GONE);
                toLayout.setVisibility(View.GONE);
                break;
            case MONTH:
                dateFrom = DateUtils.startOfDay(Calendar.getInstance());
                // The start is day 1 of the current month at start of day; the end is the current
                // moment.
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
     * The chosen field's EditText is remembered first, because onDateSet receives only the date.
     */
    private void showDatePicker(TextInputLayout textInputLayout) {
        currentInput = textInputLayout.getEditText();
        FragmentManager fm = getSupportFragmentManager();

        // The range variant is used for the start field only when the end field already shows a
        // date, and it passes dateTo in millis alongside dateFrom.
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


    private void initDateInterval() {
        intervalSelector = new DateIntervalSelector<>(Arrays.asList(DateIntervalType.values()),
                intervalTypeLayout,
                new DefaultIntervalHandler());
        // The interval listener is attached later in setupListeners, so this selection never
        // reaches applyDateInterval. The TODAY bounds are assigned explicitly below.
        intervalSelector.select(DateIntervalType.TODAY);

        dateFrom = DateUtils.startOfDay(Calendar.getInstance());
        dateTo = Calendar.getInstance();
        fromLayout.setVisibility(View.GONE);
        toLayout.setVisibility(View.GONE);
    }

    /**
     * Clicks on a layout and on its EditText route to the same consumer, and each subscription is
     * passed to addDisposable.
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


    @Override
    public void onDateSet(Calendar date) {
        currentInput.setText(DateUtils.format(date));

        if (currentInput == fromLayout.getEditText()) {
            // Only the start bound is truncated to start of day; the end keeps the picked Calendar
            // as is.
            dateFrom = DateUtils.startOfDay(date);
        } else if (currentInput == toLayout.getEditText()) {
            dateTo = date;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.activity_goods_reports);
        setupToolbar(getString(R.string.goods_report_title), getString(R.string.goods_report_subtitle), true);
        bindViews();

        initDateInterval();
        setupListeners();
        bindDateInputs();
    }

    /**
     * Removing the sticky event after handling stops the same result from being delivered again on
     * a later registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReportResult(ReportTask.TaskResultEvent<GoodsReportTask> result) {
        EventBus.getDefault().removeStickyEvent(result);
        ToastUtils.show(GoodsReportActivity.this, getString(R.string.operation_successful));
    }
}
