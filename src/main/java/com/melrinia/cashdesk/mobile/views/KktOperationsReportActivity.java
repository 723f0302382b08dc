/*
 * Lets the user pick a date range for the register operations report, then starts
 * OperationsReportTask with the bounds in milliseconds. The interval selector sets fromCalendar
 * and toCalendar through applyDateInterval. For a custom period, the from and to fields open date
 * pickers whose results come back in onDatePicked, routed by currentDateField. onCreate's order
 * matters: views are bound, defaults are set before the selection listener is attached, and then
 * the click streams are subscribed. Completion arrives as a sticky task result event and is
 * confirmed with a toast.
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
import com.melrinia.cashdesk.mobile.views.tasks.OperationsReportTask;
import com.melrinia.cashdesk.mobile.views.tasks.ReportTask;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KktOperationsReportActivity extends BaseActivity implements DatePickerDialogFragment.DatePickerListener {

    /**
     * Layouts for the interval dropdown and the two date fields; the date fields are shown only
     * for SELECT_PERIOD.
     */
    private TextInputLayout dateIntervalLayout;
    private TextInputLayout fromDateLayout;
    private TextInputLayout toDateLayout;

    private DateIntervalSelector<DateIntervalType> dateIntervalSelector;

    private Button sendButton;

    /**
     * Report bounds in local time, set in initDefaults so a report can be sent without any change
     * by the user.
     */
    private Calendar fromCalendar;
    private Calendar toCalendar;
    /**
     * Edit text of the field whose picker is open; onDatePicked uses it to know which bound to
     * update.
     */
    private EditText currentDateField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_goods_reports);
        initToolbar(getString(R.string.kkt_operations_report_title), getString(R.string.kkt_operations_report_subtitle), true);

        bindViews();
        initDefaults();
        setupDateIntervalListeners();
        subscribeDateClicks();
    }

    private void bindViews() {
        dateIntervalLayout = (TextInputLayout) findViewById(R.id.text_input_date_interval_type);
        fromDateLayout = (TextInputLayout) findViewById(R.id.text_input_from);
        toDateLayout = (TextInputLayout) findViewById(R.id.text_input_to);

        sendButton = (Button) findViewById(R.id.button_send);
    }

    private void initDefaults() {
        // The item listener is attached only later, so selecting TODAY here does not run
        // applyDateInterval. The range is set directly, ending at the end of the day, and the date
        // fields stay empty.
        dateIntervalSelector = new DateIntervalSelector<>(Arrays.asList(DateIntervalType.values()), dateIntervalLayout, new DefaultIntervalHandler());
        dateIntervalSelector.select(DateIntervalType.TODAY);

        fromCalendar = DateUtils.startOfDay(Calendar.getInstance());
        toCalendar = DateUtils.endOfDay();

        fromDateLayout.setVisibility(View.GONE);
        toDateLayout.setVisibility(View.GONE);
    }

    private void setupDateIntervalListeners() {
        dateIntervalSelector.setOnItemSelectedListener(this::applyDateInterval);
        sendButton.setOnClickListener(this::sendReport);
    }

    /**
     * Sends whatever bounds are current; with the defaults this is today from 00:00 to the end of
     * the day.
     */
    private void sendReport(View view) {
        new OperationsReportTask(fromCalendar.getTimeInMillis(), toCalendar.getTimeInMillis()).execute();
    }

    /**
     * Each fixed interval recomputes both bounds and hides the date fields. SELECT_PERIOD keeps
     * the current bounds and shows the fields so they can be edited. Example: on a Wednesday with
     * Monday as the first weekday, WEEK gives Monday 00:00 to Wednesday end of day; MONTH on the
     * 17th gives the 1st at 00:00 to the 17th end of day.
     */
    private void applyDateInterval(DateIntervalType intervalType) {
        switch (intervalType) {
            case SELECT_PERIOD:
                fromDateLayout.setVisibility(View.VISIBLE);
                toDateLayout.setVisibility(View.VISIBLE);
                break;
            case TODAY:
                fromCalendar = DateUtils.startOfDay(Calendar.getInstance());
                toCalendar = DateUtils.endOfDay();

                fromDateLayout.setVisibility(View.GONE);
                toDateLayout.setVisibility(View.GONE);
                break;
            // YESTERDAY ends at today's start of day, so on the 17th it runs from the 16th at
            // 00:00 to the 17th at 00:00.
            case YESTERDAY:
                fromCalendar = DateUtils.startOfDay(Calendar.getInstance());
                fromCalendar.add(Calendar.DAY_OF_MONTH, -1);
                toCalendar = DateUtils.startOfDay(Calendar.getInstance());

                fromDateLayout.setVisibility(View.GONE);
                toDateLayout.setVisibility(View.GONE);
                break;
            case WEEK:
                fromCalendar = DateUtils.startOfDay(Calendar.getInstance());
                fromCalendar.set(Calendar.DAY_OF_WEEK, Calendar.getInstance().getFirstDayOfWeek());
                toCalendar = DateUtils.endOfDay();

                fromDateLayout.setVisibility(View.GONE);
                toDateLayout.setVisibility(View.GONE);
                break;
            case MONTH:
                fromCalendar = DateUtils.startOfDay(Calendar.getInstance());
                fromCalendar.set(Calendar.DAY_OF_MONTH, 1);
                toCalendar = DateUtils.endOfDay();

                fromDateLayout.setVisibility(View.GONE);
                toDateLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Both fields are refreshed for every choice, hidden ones included, so switching to
        // SELECT_PERIOD shows the bounds of the previous choice.
        fromDateLayout.getEditText().setText(DateUtils.format(fromCalendar));
        toDateLayout.getEditText().setText(DateUtils.format(toCalendar));
    }

    private void subscribeDateClicks() {
        // One callback per field, shared by the layout and its edit text, so a tap on either opens
        // the same picker.
        Consumer<Object> fromCallback = new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                onFromClicked(o);
            }
        };
        Consumer<Object> toCallback = new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                onToClicked(o);
            }
        };

        addDisposable(ViewClicks.clicks(fromDateLayout).subscribe(fromCallback));
        addDisposable(ViewClicks.clicks(fromDateLayout.getEditText()).subscribe(fromCallback));

        addDisposable(ViewClicks.clicks(toDateLayout).subscribe(toCallback));
        addDisposable(ViewClicks.clicks(toDateLayout.getEditText()).subscribe(toCallback));
    }

    private void onFromClicked(Object value) {
        pickDate(fromDateLayout);
    }

    private void onToClicked(Object value) {
        pickDate(toDateLayout);
    }

    /**
     * Отображение диалога с календарём
     * Если текущий инпут, по которому кликнул пользователь "от",
     * то отображается диалог с возможностью выбрать диапазон.
     */
    private void pickDate(TextInputLayout currentInput) {
        // Stored before the dialog opens, because onDatePicked receives only the calendar and not
        // the field that asked for it.
        currentDateField = currentInput.getEditText();
        FragmentManager fm = getSupportFragmentManager();
        // The from field opens a range picker only when the to field already has text; otherwise
        // each field opens a single-date picker set to its current bound.
        if (currentInput == fromDateLayout && StringUtils.isNotEmpty(toDateLayout.getEditText().getText().toString())) {
            DatePickerDialogFragment.newRange(fromCalendar, toCalendar.getTimeInMillis())
                    .show(fm, DatePickerDialogFragment.class.getName());
        } else if (currentInput == fromDateLayout) {
            DatePickerDialogFragment.newInstance(fromCalendar)
                    .show(fm, DatePickerDialogFragment.class.getName());
        } else if (currentInput == toDateLayout) {
            DatePickerDialogFragment.newInstance(toCalendar)
                    .show(fm, DatePickerDialogFragment.class.getName());
        }
    }

    @Override
    public void onDatePicked(Calendar calendar) {
        // The from bound moves to the start of the picked day, while the to bound takes the picked
        // calendar unchanged.
        currentDateField.setText(DateUtils.format(calendar));
        if (currentDateField == fromDateLayout.getEditText()) {
            fromCalendar = DateUtils.startOfDay(calendar);
        } else if (currentDateField == toDateLayout.getEditText()) {
            toCalendar = calendar;
        }
    }

    /**
     * Sticky with main-thread delivery, so a result posted while the activity was not registered
     * still arrives. Removing it at once prevents the toast from repeating for the same result.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReportResult(ReportTask.TaskResultEvent<OperationsReportTask> event) {
        EventBus.getDefault().removeStickyEvent(event);
        ToastUtils.show(this, getString(R.string.operation_successful));
    }
}
