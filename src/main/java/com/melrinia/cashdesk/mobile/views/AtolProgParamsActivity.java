/*
 * Screen for reading and writing a cash device's numeric and string parameters, where the device
 * is named by the intent's "id" extra and every task launched here receives it. onCreate builds
 * the views, hides and locks fields, binds the two set buttons, then fills the two property
 * pickers from the JSON assets AtolNumParams.json and AtolStringParams.json. Choosing a property
 * switches the value input to suit it and launches a load task. The result comes back through the
 * EventBus subscribers, which fill the value input. Each set button checks the selection and the
 * value before launching the matching set task.
 */
package com.melrinia.cashdesk.mobile.views;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.melrinia.cashdesk.mobile.common.SelectionList;
import com.melrinia.cashdesk.mobile.common.functions.LabelProvider;
import com.melrinia.cashdesk.mobile.utils.AssetReader;
import com.melrinia.cashdesk.mobile.utils.ButtonClicks;
import com.melrinia.cashdesk.mobile.utils.DecimalRangeFilter;
import com.melrinia.cashdesk.mobile.utils.FieldValidator;
import com.melrinia.cashdesk.mobile.utils.Toaster;
import com.melrinia.cashdesk.mobile.utils.json.JsonMapper;
import com.melrinia.cashdesk.mobile.models.atol.AtolNumProperty;
import com.melrinia.cashdesk.mobile.models.atol.AtolStringProperty;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.views.tasks.events.TaskEvent;
import com.melrinia.cashdesk.mobile.views.tasks.atol.LoadNumParamTask;
import com.melrinia.cashdesk.mobile.views.tasks.atol.LoadStrParamTask;
import com.melrinia.cashdesk.mobile.views.tasks.atol.SetNumParamTask;
import com.melrinia.cashdesk.mobile.views.tasks.atol.SetStrParamTask;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AtolProgParamsActivity extends BaseActivity {

    private SelectionList<AtolNumProperty> numPropertyPicker;
    /**
     * Rebuilt from the chosen numeric property's value map each time a property with a map is
     * selected, and set to null when the free-entry field is shown, so whether it is null tells
     * onLoadNumParam which input is active.
     */
    private SelectionList<Map.Entry<Integer, String>> numValuePicker;
    private SelectionList<AtolStringProperty> strPropertyPicker;

    private TextInputLayout textInputNumericalParameter;
    /**
     * Read-only value input driven by numValuePicker; at most one of it and
     * textInputNumericalValue is visible, chosen by whether the selected numeric property has a
     * value map.
     */
    private TextInputLayout textInputNumericalValueSpinner;
    private TextInputLayout textInputStringParameter;
    private TextInputLayout textInputNumericalValue;
    private TextInputLayout textInputStringValue;
    private Button setNumParButton;
    private Button setStrParButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // The screen's own layout is inflated into the frame container of the shared menu layout
        // set just above, so setContentView must run first.
        getLayoutInflater().inflate(R.layout.activity_atol_programming, (ViewGroup) findViewById(R.id.frame));

        initToolbar("Программирование параметров",
                "Установка числовых и строковых параметров", true);

        // initViews must run first because the later steps dereference the fields it assigns;
        // bindButtons can come before loadProperties because its handlers read the pickers only
        // when clicked.
        initViews();
        setupFields();
        bindButtons();
        loadProperties();
    }

    private void initViews() {
        textInputNumericalParameter = findViewById(R.id.text_input_numerical_parameter);
        textInputNumericalValueSpinner = findViewById(R.id.text_input_numerical_value_spinner);
        textInputNumericalValue = findViewById(R.id.text_input_numerical_value_standart);
        setNumParButton = findViewById(R.id.button_set_num_par);

        textInputStringParameter = findViewById(R.id.text_input_string_parameter);
        textInputStringValue = findViewById(R.id.text_input_string_value);
        setStrParButton = findViewById(R.id.button_set_str_par);
    }

    private void setupFields() {
        // Neither value input is shown until a numeric property is chosen, at which point the
        // selection listener reveals exactly one of them.
        textInputNumericalValueSpinner.setVisibility(View.GONE);
        textInputNumericalValue.setVisibility(View.GONE);

        //делаем поля недоступными для пользовательского ввода;
        textInputNumericalParameter.getEditText().setFocusable(false);
        textInputStringParameter.getEditText().setFocusable(false);

        //делаем поле тарелки недоступным для редактирования;
        textInputNumericalValueSpinner.getEditText().setFocusable(false);

        //устанавливаем валидацию полей ввода;
        FieldValidator.attach(textInputNumericalValue);
        FieldValidator.attach(textInputStringValue);
    }

    private void bindButtons() {
        //проверяем корректность введенных данных, запускаем таск установки числового параметра;
        addDisposable(ButtonClicks.clicks(setNumParButton)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) {
                        // Without a chosen property there is neither a parameter number nor a
                        // known input to check, so the user is asked to pick one.
                        if (numPropertyPicker.getSelectedItem() == null) {
                            Toaster.show(AtolProgParamsActivity.this, "Выберите значение в списке");
                            return;
                        }

                        int numberParameter = numPropertyPicker.getSelectedItem().getNumber();
                        // Properties with a value map are set through the picker-backed field and
                        // the rest through free entry; the emptiness check below must target
                        // whichever one is visible.
                        TextInputLayout textInputField = numPropertyPicker.getSelectedItem().getMap() != null
                                ? textInputNumericalValueSpinner
                                : textInputNumericalValue;

                        if (FieldValidator.showErrorIfEmpty(textInputField, getString(R.string.field_empty_error))) {
                            return;
                        }

                        // The value sent is the map key of the picked entry, or the typed text
                        // parsed as an integer; for example picking an entry with key 2 sends 2.0,
                        // and typing 15 sends 15.0.
                        double numerVal = numPropertyPicker.getSelectedItem().getMap() != null
                                ? numValuePicker.getSelectedItem().getKey()
                                : Integer.parseInt(textInputNumericalValue.getEditText().getText().toString());

                        new SetNumParamTask(getIntent().getStringExtra("id"), numberParameter, numerVal).launch();
                    }
                }));

        //проверяем корректность введенных данных, запускаем таск установки строкового параметра;
        addDisposable(ButtonClicks.clicks(setStrParButton)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) {
                        if (strPropertyPicker.getSelectedItem() == null) {
                            Toaster.show(AtolProgParamsActivity.this, "Выберите значение в списке");
                            return;
                        }

                        int number = strPropertyPicker.getSelectedItem().getNumber();
                        // Emptiness is checked before the length and format rules, so an empty
                        // value gets the generic empty-field error instead of a length or format
                        // message.
                        if (FieldValidator.showErrorIfEmpty(textInputStringValue, getString(R.string.field_empty_error))) {
                            return;
                        }

                        String stringVal = textInputStringValue.getEditText().getText().toString();
                        // Properties without a regex are checked only for minimum length, and
                        // those with one only against the pattern, which String.matches applies to
                        // the whole value. For example, with min 3 and no regex, "ab" gets the
                        // length message while "abc" passes.
                        if (strPropertyPicker.getSelectedItem().getRegex() == null
                                && stringVal.length() < strPropertyPicker.getSelectedItem().getMin()) {
                            textInputStringValue.setError("Строка должна быть длиннее "
                                    + strPropertyPicker.getSelectedItem().getMin() + " символов");
                            return;
                        } else if (strPropertyPicker.getSelectedItem().getRegex() != null
                                && !stringVal.matches(strPropertyPicker.getSelectedItem().getRegex())) {
                            textInputStringValue.setError("Неверный формат данных");
                            return;
                        }

                        String cashdeskId = getIntent().getStringExtra("id");
                        new SetStrParamTask(cashdeskId, number, stringVal).launch();
                    }
                }));
    }

    private void loadProperties() {
        // If parsing yields null, the numeric picker and its listener are not set up.
        List<AtolNumProperty> numParams = parseList(AssetReader.open("AtolNumParams.json"),
                AtolNumProperty.class);

        if (numParams != null) {
            //устанавливаем тарелку с числовыми параметрами;
            numPropertyPicker = new SelectionList<>(
                    numParams,
                    textInputNumericalParameter,
                    new LabelProvider<AtolNumProperty>() {
                        @Override
                        public String getLabel(AtolNumProperty item) {
                            return item.getDescription();
                        }
                    });

            // Each selection resets the value input for the new property and requests its current
            // value from the device, which onLoadNumParam later puts into the input.
            numPropertyPicker.setSelectionListener(new SelectionList.SelectionListener<AtolNumProperty>() {
                @Override
                public void onItemSelected(AtolNumProperty item) {
                    if (item.getMap() != null) {
                        showNumValueSpinner();

                        // Entries are labelled by their string value, while their integer key is
                        // what gets sent and what onLoadNumParam matches against.
                        numValuePicker = new SelectionList<>(
                                new ArrayList<>(item.getMap().entrySet()),
                                textInputNumericalValueSpinner, new LabelProvider<Map.Entry<Integer, String>>() {
                            @Override
                            public String getLabel(Map.Entry<Integer, String> item) {
                                return item.getValue();
                            }
                        });

                    } else {
                        showNumValueField();
                        // Free entry is limited by a DecimalRangeFilter built from the property's
                        // min and max, replacing whatever filter a previous property left.
                        textInputNumericalValue.getEditText().
                                setFilters(new InputFilter[]{new DecimalRangeFilter(new BigDecimal(item.getMin()), new BigDecimal(item.getMax()))});
                    }

                    new LoadNumParamTask(getIntent().getStringExtra("id"), item.getNumber())
                            .launch();
                }
            });
        }

        List<AtolStringProperty> strParams = parseList(AssetReader.open("AtolStringParams.json"),
                AtolStringProperty.class);

        if (strParams != null) {
            //устанавливаем тарелку со строковыми параметрами;
            strPropertyPicker = new SelectionList<>(
                    strParams,
                    textInputStringParameter,
                    new LabelProvider<AtolStringProperty>() {
                        @Override
                        public String getLabel(AtolStringProperty item) {
                            return item.getDescription();
                        }
                    });

            strPropertyPicker.setSelectionListener(new SelectionList.SelectionListener<AtolStringProperty>() {
                @Override
                public void onItemSelected(AtolStringProperty item) {
                    // setFilters does not re-check text already present, so clearing first keeps a
                    // previous property's value from outliving the new limits.
                    textInputStringValue.getEditText().setText("");
                    if (item.getRegex() == null) {
                        InputFilter[] filters = new InputFilter[1];
                        // Without a regex the value is capped at the property's max length while
                        // typing; the minimum length is enforced only on submit.
                        filters[0] = new InputFilter.LengthFilter(item.getMax());
                        textInputStringValue.getEditText().setFilters(filters);
                    } else {
                        // An empty array drops the length cap left by a previous property, since
                        // values with a regex are checked only against the pattern on submit.
                        textInputStringValue.getEditText().setFilters(new InputFilter[0]);
                    }

                    new LoadStrParamTask(getIntent().getStringExtra("id"), item.getNumber())
                            .launch();
                }
            });
        }
    }

    /**
     * Reads the whole stream as text and maps it to a list of clazz; a null result is passed
     * through so callers can skip setup, otherwise a new ArrayList copy is returned.
     */
    private <T> List<T> parseList(InputStream in, Class<T> clazz) {
        String json = AssetReader.readText(in);
        List<T> list = JsonMapper.fromJsonList(json, clazz);

        return list == null ? null : new ArrayList<>(list);
    }

    private void showNumValueSpinner() {
        textInputNumericalValue.setVisibility(View.GONE);
        textInputNumericalValueSpinner.setVisibility(View.VISIBLE);
        // Clearing the text drops any value picked for the previous property.
        textInputNumericalValueSpinner.getEditText().setText("");
    }

    private void showNumValueField() {
        textInputNumericalValueSpinner.setVisibility(View.GONE);
        textInputNumericalValue.setVisibility(View.VISIBLE);
        textInputNumericalValue.getEditText().setText("");
        // Dropping the picker marks free entry as the active input for onLoadNumParam.
        numValuePicker = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadNumParam(TaskEvent<LoadNumParamTask.LoadNumParamResult> property) {
        // Because generics are erased, EventBus matches on the raw TaskEvent class, so this
        // subscriber can also receive other task results; any result that is not a
        // LoadNumParamResult, null included, is ignored.
        if (!((Object) property.getResult() instanceof LoadNumParamTask.LoadNumParamResult)) {
            return;
        }
        // Removing it as a sticky event keeps it from being delivered again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(property);
        if (numValuePicker != null) {
            // The entry whose key equals the loaded value is selected, so a loaded 3.0 selects the
            // entry with key 3; with no match the selection stays unchanged.
            for (Map.Entry<Integer, String> map : numValuePicker.getItems()) {
                if (Double.compare(map.getKey(), property.getResult().getValue()) == 0) {
                    numValuePicker.setSelectedItem(map);
                }
            }
        } else {
            // Without a value map, the loaded value is shown truncated toward zero, so 12.7
            // appears as "12" and -1.5 as "-1".
            textInputNumericalValue.getEditText().setText(String.valueOf(Double.valueOf(property.getResult().getValue()).intValue()));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadStrParam(TaskEvent<LoadStrParamTask.LoadStrParamResult> property) {
        // Same type filter as onLoadNumParam, here for string parameter results.
        if (!((Object) property.getResult() instanceof LoadStrParamTask.LoadStrParamResult)) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(property);
        textInputStringValue.getEditText().setText(property.getResult().getValue());
    }

}
