/*
 * Collects a four-digit PIN from an on-screen numpad, either once (INPUT_CODE) or twice with a
 * confirmation row (CREATE_CODE). Digits build up in pinInput, which has one slot for the first
 * entry and one for the confirmation. A 2×4 grid of dot views mirrors it, each selected dot
 * standing for one entered digit. A complete PIN, or a matching pair, goes to the host's
 * PinListener, and a mismatch calls showError, which clears both entries. onCreate reads the
 * newInstance arguments, or the saved state after recreation, and onViewCreated rebuilds the dots
 * from pinInput.
 */
package com.melrinia.cashdesk.mobile.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.KeyboardUtils;
import com.melrinia.cashdesk.mobile.views.layout.NumpadView;

public class PinFragment extends BaseFragment<PinFragment.PinListener> {

    /**
     * Bundles carry a mode as its int code; fromCode returns null for any other number, such as
     * the 0 getInt yields when the key is absent.
     */
    public enum Mode {
        CREATE_CODE(1),
        INPUT_CODE(2)
        ;

        int code;

        Mode(int code)
        {
            this.code = code;
        }

        static Mode fromCode(int code)
        {
            for (Mode mode : Mode.values()) {
                if (mode.code == code)
                    return mode;
            }
            return null;
        }
    }

    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_MODE = "KEY_MODE";
    private static final String KEY_PIN_INPUT = "KEY_PIN_INPUT";
    private static final String KEY_CUSTOM_ACTION_TITLE = "KEY_CUSTOM_ACTION_TITLE";
    private static final String KEY_BACK_ENABLED = "KEY_BACK_ENABLED";

    private String title;
    private String customActionTitle;
    private Mode mode;
    private boolean backEnabled;

    /**
     * Holds the first entry and the confirmation entry, up to four digits each; onCreate sets it
     * to null on first creation, when the key is absent, and resetPin then fills it with two empty
     * strings.
     */
    private String[] pinInput = new String[2];
    private TextView titleView;
    private TextView errorView;
    private View secondPinInput;
    /**
     * Row 0 mirrors the first entry and row 1 the confirmation; dot k is selected while that entry
     * has more than k digits.
     */
    private ImageView[][] pinDots = new ImageView[2][4];

    /**
     * Returns from the error display to the normal prompt, with the mode's title.
     */
    private void showPinPrompt() {
        titleView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        updatePinTitle();
    }

    /**
     * Фабричный метод получения инстанса фрагмента.
     *
     * @param mode Режим ввода. См. {@link Mode}
     * @param title Заголовок экрана
     * @param customActionTitle Текст кнопки отмены. Если передается null, кнопка сбрасывает ввод.
     * @param backEnabled Признак отображения кнопки назад в шапке экрана.
     * @return инстанс
     */
    public static PinFragment newInstance(Mode mode, String title, String customActionTitle, boolean backEnabled) {
        final PinFragment fragment = new PinFragment();
        final Bundle arguments = new Bundle();
        arguments.putString(KEY_TITLE, title);
        arguments.putString(KEY_CUSTOM_ACTION_TITLE, customActionTitle);
        arguments.putInt(KEY_MODE, mode.code);
        arguments.putBoolean(KEY_BACK_ENABLED, backEnabled);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Clears both entries and all dots; the confirmation row is made INVISIBLE rather than GONE,
     * so it keeps its space in the layout.
     */
    private void resetPin() {
        showPinPrompt();
        pinInput = new String[] {
                "", ""
        };
        secondPinInput.setVisibility(View.INVISIBLE);
        for (int i = 0; i < pinDots.length; i++) {
            for (int k = 0; k < pinDots[i].length; k++) {
                pinDots[i][k].setSelected(false);
            }
        }
    }

    /**
     * CREATE_CODE shows the setup prompt; every other mode, including a null one, shows the enter
     * prompt.
     */
    private void updatePinTitle() {
        titleView.setText(
                getString(mode == Mode.CREATE_CODE ? R.string.pin_setup : R.string.pin_enter));
    }

    /**
     * resetPin runs first because its showPinPrompt makes the title visible, and the next lines
     * must then hide it; the error stays until the first digit of a new entry.
     */
    public void showError(String message) {
        resetPin();
        titleView.setVisibility(View.GONE);
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
        KeyboardUtils.hideActivityKeyboard(getActivity());
    }

    @Override
    protected String getTitle() {
        return title;
    }

    @Override protected boolean isBackEnabled() {
        return backEnabled;
    }

    @Override public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state uses the same keys as the arguments plus the typed digits, so one bundle
        // can feed every field.
        final Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        title = args.getString(KEY_TITLE);
        mode = Mode.fromCode(args.getInt(KEY_MODE));
        pinInput = args.getStringArray(KEY_PIN_INPUT);
        customActionTitle = args.getString(KEY_CUSTOM_ACTION_TITLE);
        backEnabled = args.getBoolean(KEY_BACK_ENABLED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pin, parent, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TITLE, title);
        outState.putInt(KEY_MODE, mode.code);
        outState.putStringArray(KEY_PIN_INPUT, pinInput);
        outState.putString(KEY_CUSTOM_ACTION_TITLE, customActionTitle);
        outState.putBoolean(KEY_BACK_ENABLED, backEnabled);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(ru.galtatra.opensdk.R.id.title);
        errorView = view.findViewById(R.id.error_title);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // The toolbar is hidden only when there is neither a back button nor a title to show.
        if (!backEnabled && title == null)
        {
            toolbar.setVisibility(View.GONE);
        }
        // Both PIN rows use the same dot ids, so each lookup is first narrowed to its row
        // container.
        pinDots[0][0] = (ImageView) view.findViewById(R.id.first_pin_input).findViewById(R.id.pin_1);
        pinDots[0][1] = (ImageView) view.findViewById(R.id.first_pin_input).findViewById(R.id.pin_2);
        pinDots[0][2] = (ImageView) view.findViewById(R.id.first_pin_input).findViewById(R.id.pin_3);
        pinDots[0][3] = (ImageView) view.findViewById(R.id.first_pin_input).findViewById(R.id.pin_4);
        pinDots[1][0] = (ImageView) view.findViewById(R.id.second_pin_input).findViewById(R.id.pin_1);
        pinDots[1][1] = (ImageView) view.findViewById(R.id.second_pin_input).findViewById(R.id.pin_2);
        pinDots[1][2] = (ImageView) view.findViewById(R.id.second_pin_input).findViewById(R.id.pin_3);
        pinDots[1][3] = (ImageView) view.findViewById(R.id.second_pin_input).findViewById(R.id.pin_4);
        secondPinInput = view.findViewById(R.id.second_pin_input);
        // A fresh view starts empty; after recreation the confirmation row comes back if a full
        // first entry was typed in CREATE_CODE, and one dot is selected per stored digit.
        if (savedInstanceState == null)
            resetPin();
        else if (pinInput != null) {
            if (mode == Mode.CREATE_CODE && pinInput[0].length() == 4) {
                secondPinInput.setVisibility(View.VISIBLE);
                titleView.setText(getString(R.string.pin_confirmation));
            } else
                updatePinTitle();
            for (int i = 0; i < pinInput.length; i++)
                for (int k = 0; k < pinInput[i].length(); k++)
                    pinDots[i][k].setSelected(true);
        }

        NumpadView numpad = view.findViewById(R.id.numpad);
        // With no custom title the numpad keeps its own cancel text, and cancel resets the input
        // instead of leaving.
        if (customActionTitle != null)
            numpad.setCancelText(customActionTitle);
        numpad.setKeyListener(new NumpadView.NumpadListener() {
            @Override
            public void onDigit(char digit) {
                // Non-null only when this press went into the first entry, which tells apart
                // completing that entry from starting the confirmation.
                String newDigit = null;
                String digitStr = String.valueOf(digit);

                // The first digit of a new entry hides any error shown after a mismatch.
                if (pinInput[0].isEmpty())
                    showPinPrompt();

                if (pinInput[0].length() < 4) {
                    pinInput[0] += digitStr;
                    pinDots[0][pinInput[0].length() - 1].setSelected(true);

                    newDigit = digitStr;
                }

                // Example in CREATE_CODE: 1,2,3,4 fill entry 0, and the fourth press shows the
                // confirmation row and returns; presses five to eight fill entry 1, and the eighth
                // compares the two entries.
                if (pinInput[0].length() < 4)
                    return;
                // In INPUT_CODE the listener gets the first entry as soon as it has four digits;
                // later presses leave it full and report it again.
                if (mode == Mode.INPUT_CODE) {
                    listener.onPinEntered(pinInput[0]);
                    return;
                }
                // The digit completed the first pin: ask for confirmation
                if (newDigit != null) {
                    secondPinInput.setVisibility(View.VISIBLE);
                    titleView.setText(getString(R.string.pin_confirmation));
                    return;
                }

                if (pinInput[1].length() < 4) {
                    pinInput[1] += digitStr;
                    pinDots[1][pinInput[1].length() - 1].setSelected(true);
                }

                if (pinInput[1].length() < 4)
                    return;
                if (pinInput[0].equals(pinInput[1])) {
                    listener.onPinEntered(pinInput[0]);
                } else {
                    showError(getString(R.string.pin_mismatch));
                }
            }

            @Override
            public void onBackspace() {
                if (pinInput[0].isEmpty())
                    return;
                // The confirmation entry loses its last digit while it has any, otherwise the
                // first entry does; the dot at the shortened length is the one cleared, so "12"
                // becomes "1" and dot 1 is unselected.
                int index = !pinInput[1].isEmpty() ? 1 : 0;
                pinInput[index] = pinInput[index].substring(0, pinInput[index].length() - 1);
                pinDots[index][pinInput[index].length()].setSelected(false);

                // Shortening the first entry restores the setup or enter title in place of the
                // confirmation prompt.
                if (index == 0)
                    updatePinTitle();
            }

            @Override
            public void onCancel() {
                // With a custom title, cancel is handed to the host; without one it only clears
                // the typed digits.
                if (customActionTitle != null)
                    listener.onCancelRequested();
                else
                    resetPin();
            }
        });
    }

    /**
     * Интерфейс листенера ввода пина.
     */
    public interface PinListener {
        /**
         * Receives the four-digit PIN, which in CREATE_CODE has been typed twice the same way.
         */
        void onPinEntered(String pinCode);

        /**
         * Called only when cancel is pressed and a custom action title was given.
         */
        void onCancelRequested();
    }
}
