/*
 * Shows the waiting-for-card screen of a payment and, once the payment reports completion, lets
 * the user switch to manual card entry. onCreateView binds the view fields, and onViewCreated
 * fills in the amount and operation type and starts the icon animations. A click on the card icon
 * then attaches four text watchers. Each watcher calls back into validateMotoInput, which picks a
 * payment system logo from the number's leading digits and checks the number, CVV and expiry. On
 * success it offers a dialog whose confirmation stores the card data in the transaction bundle and
 * calls payment.begin().
 */
package com.elnodex.smartskyposlib.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.elnodex.smartskyposlib.Currency;
import com.elnodex.smartskyposlib.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class SkyCardWaitFragment extends Fragment {
    
    /**
     * Supplies transaction parameters, currency records, type and completion state;
     * validateMotoInput also writes the entered card data into its bundle before calling begin().
     */
    public final IPayment payment;
    public ViewGroup posContainer;
    
    public ProgressBar progressBar;
    public ImageView resultIcon;

    public ImageView terminalIcon;
    public ImageView cardIcon;
    public ImageView arrowTopIcon;

    public TextView statusText;
    public TextView amountText;
    public TextView typeText;
    
    public Button stopButton;

    public MaterialCardView qrRightCard;
    public ImageView qrRightImage;
    public MaterialCardView qrCenterCard;
    public ImageView qrCenterImage;

    public CardView motoCard;
    public EditText panInput;
    public EditText panExtraInput;
    public EditText expiryMonthInput;
    public EditText expiryYearInput;

    public ImageView paySystemLogo;

    /**
     * Set in onViewCreated to the record whose code matches the bundle's currencyCode; it stays
     * null when none matches, which selects the NumberFormat path for the amount.
     */
    @Nullable
    public Currency currency;
    @Nullable
    public AlertDialog dialog = null;
    public volatile boolean cancelRequested = false;

    public boolean motoMode = false;
    
    /**
     * Views remain null until onCreateView runs, so validateMotoInput and the watchers only work
     * after that.
     */
    public SkyCardWaitFragment(IPayment payment) {
        this.payment = payment;
    }

    /*
     * Валидация параметров Moto перехода и определение платежной системы
     */
    public final void validateMotoInput() {

    	// Получение данных из полей ввода
        String rawCardNumber     = panInput.getText().toString().replace(" ", "");
        // The CVV is kept untrimmed because a single space, written by PanTextWatcher once the
        // number is complete, is accepted as a value below.
        String rawSecretCode     = panExtraInput.getText().toString(); // CVV/CVC
        String rawExpiryMonth    = expiryMonthInput.getText().toString(); // месяц срока действия
        String rawExpiryYear     = expiryYearInput.getText().toString();  // год срока действия

        /*
         * Логика определения платежной системы по BIN
         */
        int paySystemResId = 0;
        // Prefix checks run in a fixed order: Maestro, then Mastercard, then Visa, then MIR, and
        // the first match wins; an empty number skips them all and hides the logo.
        if(!rawCardNumber.isEmpty()) {

        	// Маэстро
        	String bin4 = rawCardNumber.length() >= 4 ? rawCardNumber.substring(0,4) : "0";
        	// With fewer than four digits bin4 is "0", which matches no entry, so four-digit
        	// prefixes are only tested once four digits are typed.
        	List<String> MAESTRO_BIN = new ArrayList<String>(9){{add("5018");add("5020");add("5038");add("5893");add("6304");add("6759");add("6761");add("6762");add("6763");}};
        	boolean maestroCardCheck = false;
        	for (int i = 0; i < MAESTRO_BIN.size(); i++) {
        		if(MAESTRO_BIN.get(i).equals(bin4)){
        			maestroCardCheck = true;
        			break;
        		}
        	}
            if(maestroCardCheck) { // Maestro
            	paySystemResId = R.drawable.elnodex_logo_maestro;
            } else {
            	// MasterCard
            	String bin2 = rawCardNumber.length() >= 2 ? rawCardNumber.substring(0,2) : "0";
            	String bin4r = rawCardNumber.length() >= 4 ? rawCardNumber.substring(0,4) : "0";
            	// Filled with the strings "2221" through "2720"; the loop stops before 2721,
            	// giving 500 four-digit entries.
            	List<String> MSTRCRD_BIN_CHECK = new ArrayList<String>(500);
            	{
	            	for(int j = 2221; j < 2721; j++) {
	            		MSTRCRD_BIN_CHECK.add(String.valueOf(j));
	            	}
            	}
            	// The two-digit prefixes are tried only if the four-digit range failed; "55"
            	// already matches here after two digits, while "2100" matches neither list.
            	List<String> MSTRCRD_BIN = new ArrayList<String>(5){{add("51");add("52");add("53");add("54");add("55");}};
            	boolean masterCardDetected = false;
            	for(int i = 0; i < MSTRCRD_BIN_CHECK.size(); i++) {
            		if(MSTRCRD_BIN_CHECK.get(i).equals(bin4r)) {
            			masterCardDetected = true;
            			break;
            		}
            	}
            	if(!masterCardDetected) {
            		for(int k = 0; k < MSTRCRD_BIN.size(); k++) {
            			if(MSTRCRD_BIN.get(k).equals(bin2)) {
            				masterCardDetected = true;
            				break;
            			}
            		}
                }
            	if(masterCardDetected) { // MasterCard
                	paySystemResId = R.drawable.elnodex_logo_master;
                } else {
                	String firstFourDigits = "0";
                	// Visa needs only the first digit, so a lone "4" already shows its logo.
                	if(rawCardNumber.startsWith("4")) { // Visa
                		paySystemResId = R.drawable.elnodex_logo_visa;
                	} else {
                		if(rawCardNumber.length() >= 4) {
                			firstFourDigits = rawCardNumber.substring(0,4);
                		}
                		// МИР
                		List<String> MIR_BIN = new ArrayList<String>(5){{add("2200");add("2201");add("2202");add("2203");add("2204");}};
                		// These prefixes lie below the 2221 start of the Mastercard range, so the
                		// earlier test never claims them.
                		boolean mirCardCheck = false;
                		for (int i = 0; i < MIR_BIN.size(); i++) {
                			if(MIR_BIN.get(i).equals(firstFourDigits)){
                				mirCardCheck = true;
                				break;
                			}
                		}
                		if(mirCardCheck) { // МИР
                			paySystemResId = R.drawable.elnodex_logo_mir;
                		}
                	}
                }
            }
        	// Отображение логотипа платежной системы в полях ввода
        	if (paySystemResId != 0) {
        		paySystemLogo.setVisibility(View.VISIBLE);
        		paySystemLogo.setImageResource(paySystemResId);
        	} else {
        		// No list matched, for example for a number starting with 3, so a logo left from
        		// an earlier keystroke is hidden.
        		paySystemLogo.setVisibility(View.GONE);
			}
        } else {
        	paySystemLogo.setVisibility(View.GONE);
        }

        // Requires exactly 16 digits once spaces are removed, plus either the single-space
        // placeholder or exactly three characters after trimming; an empty CVV fails both.
        boolean panInputValid = (rawCardNumber.length() == 16 && rawSecretCode.equals(" ")) || (rawCardNumber.length() == 16 && rawSecretCode.trim().length() == 3);
        boolean expiryDateValid = false;
        try{
        	// Проверка срока действия карты
        	Calendar calendar = Calendar.getInstance();
        	// Keeps the last two digits of the four-digit calendar year to compare with the
        	// two-digit year field; Calendar.MONTH is zero-based, hence the +1.
        	int currentYear = Integer.parseInt(String.valueOf(calendar.get(Calendar.YEAR)).substring(2,4));
        	int currentMonth = calendar.get(Calendar.MONTH) + 1;
            boolean expYCheck = false; // срок истекает в текущем году
            boolean expiryYearValid = false;
            // Валидация года
            if(!rawExpiryYear.isEmpty()) {
                // A non-numeric year or month makes parseInt throw, and the catch turns that into
                // an invalid date; an empty field keeps its colour and leaves its valid flag
                // false.
                if (Integer.parseInt(rawExpiryYear) >= currentYear) {
                	expYCheck = Integer.parseInt(rawExpiryYear) == currentYear;
                	expiryYearInput.setTextColor(Color.rgb(62, 65, 77));
                	expiryYearValid = true;
                } else {
                	expiryYearInput.setTextColor(Color.RED);
                }
            }
            boolean expiryMonthValid = false;
            // Валидация месяца
            if (!rawExpiryMonth.isEmpty()) {
                // Accepts 01 to 12 typed as two characters: "1" fails the length test and turns
                // red until a second digit is entered.
                if (Integer.parseInt(rawExpiryMonth) <= 12 && Integer.parseInt(rawExpiryMonth) != 0 && rawExpiryMonth.length() >= 2) {
                    expiryMonthValid = true;
                    // Within the current year an earlier month fails, while the current month
                    // itself still passes.
                    if (expYCheck) {
                    	if(Integer.parseInt(rawExpiryMonth) < currentMonth) {
                        	expiryMonthValid = false;
                        	expiryMonthInput.setTextColor(Color.RED);
                        } else {
                        	expiryMonthInput.setTextColor(Color.rgb(62, 65, 77));
                        }
                    } else {
                    	expiryMonthInput.setTextColor(Color.rgb(62, 65, 77));
                    }
                } else {
                	expiryMonthInput.setTextColor(Color.RED);
                }
            }
            expiryDateValid = expiryYearValid && expiryMonthValid;
        } catch(Throwable ignored) {
            // Parse failures from either field end here, so the date is invalid and any colours
            // already set stay as they were.
            expiryDateValid = false;
        }
        final String panValue;
        final String expiryDateValue;
        // A new confirmation dialog is built and shown on each call that finds both checks
        // passing.
        if(panInputValid && expiryDateValid) {
            // The placeholder space trims to nothing, so panValue has 16 characters, or 19 when a
            // three-character CVV was entered.
            panValue = new StringBuilder(rawCardNumber).append(rawSecretCode.trim()).toString();
            // Year text comes before month text, giving a YYMM string.
            expiryDateValue = rawExpiryYear + rawExpiryMonth;
            // Показать диалог перехода на ручной ввод данных карты
            new MaterialAlertDialogBuilder(requireContext())
	                .setTitle(R.string.elnodex_dialog_moto_title)
	                .setMessage(R.string.elnodex_dialog_moto_message)
	                .setPositiveButton(R.string.elnodex_dialog_moto_positive, new DialogInterface.OnClickListener() {
	                    @Override
	                    public void onClick(DialogInterface dialogc, int which) {
		                    // Both values are in the bundle and the keyboard is hidden before
		                    // begin() is called.
		                    payment.getTransactionParams().bundle.putString("pan", panValue);
		                    payment.getTransactionParams().bundle.putString("expiryDate", expiryDateValue);
	                        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	                        imm.hideSoftInputFromWindow(panInput.getWindowToken(), 0);

	                        payment.begin(); // moto mode transmission
	                        dialogc.cancel();
	                    }})
	                .setNegativeButton(R.string.elnodex_dialog_moto_negative, new MotoDialogCancelClickListener()).create().show();
        }
    }
    
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Binds the view fields from the inflated layout; onViewCreated, validateMotoInput and the
        // watchers read them, and the fragment lifecycle runs this first.
        View view = inflater.inflate(R.layout.elnodex_fragment_card_wait, container, false);
        posContainer = view.findViewById(R.id.elnodexClPos2);
        progressBar = view.findViewById(R.id.elnodexProgressBar2);
        resultIcon = view.findViewById(R.id.elnodexIvResult2);
        terminalIcon = view.findViewById(R.id.elnodexIvTerminal);
        cardIcon = view.findViewById(R.id.elnodexIvCard);
        arrowTopIcon = view.findViewById(R.id.elnodexIvArrowTop);
        statusText = view.findViewById(R.id.elnodexTvStatus2);
        amountText = view.findViewById(R.id.elnodexTvAmount2);
        typeText = view.findViewById(R.id.elnodexTvType2);
        stopButton = view.findViewById(R.id.elnodexIbStop2);

        qrRightImage = view.findViewById(R.id.ivQrFPSRight);
        qrRightCard = view.findViewById(R.id.ivQrFPSCardRight);
        qrCenterImage = view.findViewById(R.id.ivQrFPSCenter);
        qrCenterCard = view.findViewById(R.id.ivQrFPSCardCenter);

        paySystemLogo = view.findViewById(R.id.ic_pay_sys_logo);
        motoCard = view.findViewById(R.id.cvMoto);
        panInput = view.findViewById(R.id.etPan);
        panExtraInput = view.findViewById(R.id.etPanExtra);
        expiryMonthInput = view.findViewById(R.id.etExpDate1);
        expiryYearInput = view.findViewById(R.id.etExpDate2);
        
        return view;
    }
    
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the container the transition name "clPos" for a shared-element transition.
        ViewCompat.setTransitionName(posContainer, "clPos");
        
        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
        String currencyCode = payment.getTransactionParams().bundle.getString("currencyCode");
        // The first record whose code equals the bundle's currencyCode becomes currency;
        // Objects.equals lets a null code match only a null record code.
        ArrayList<Currency> records = payment.getRecords();
        for(Currency record : records) {
            if(Objects.equals(record.getCurrencyCode(), currencyCode)) {
                currency = record;
                // A match always leaves currency non-null, so this text is replaced immediately by
                // the caption form below.
                amountText.setText(currencyFormat.format((BigDecimal) payment.getTransactionParams().bundle.getSerializable("amount")));
                break;
            }
        }
        if(currency != null) {
            amountText.setText(String.format("%s %s", (BigDecimal) payment.getTransactionParams().bundle.getSerializable("amount"), currency.getCurrencyCaption()));
        } else {
            // Without a matching record the symbol comes from the bundle's numeric code, which
            // must parse as an integer or this method throws. With no code the fixed numeric 643
            // is used instead. Below API level N neither lookup runs, and the currency code RUB
            // applies.
            if(currencyCode != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                currencyFormat.setCurrency(Utils.getCurrencyByNumericCode(Integer.parseInt(currencyCode)));
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                currencyFormat.setCurrency(Utils.getCurrencyByNumericCode(643));
            } else {
                currencyFormat.setCurrency(java.util.Currency.getInstance("RUB"));
            }
            amountText.setText(currencyFormat.format((BigDecimal) payment.getTransactionParams().bundle.getSerializable("amount")));
        }
        
        progressBar.setVisibility(View.GONE);

        terminalIcon.setVisibility(View.GONE);
        cardIcon.setVisibility(View.GONE);
        arrowTopIcon.setVisibility(View.GONE);

        Drawable icArrowTopDrawable = arrowTopIcon.getDrawable();
        if(icArrowTopDrawable instanceof Animatable) {
            ((Animatable) icArrowTopDrawable).start();
        }
        // A completed payment gets the pulsing card drawable, matching the click handler below
        // that is attached only in that state.
        if(payment.isCompleted()) {
            cardIcon.setImageResource(R.drawable.elnodex_anim_card_pulse);
        } else {
            cardIcon.setImageResource(R.drawable.elnodex_anim_card);
        }
        Drawable icCardDrawable = cardIcon.getDrawable();
        if(icCardDrawable instanceof Animatable) {
            ((Animatable) icCardDrawable).start();
        }
        Drawable icTerminalDrawable = terminalIcon.getDrawable();
        if(icTerminalDrawable instanceof Animatable) {
            ((Animatable) icTerminalDrawable).start();
        }

        stopButton.setVisibility(View.VISIBLE);
        
        // A type name from the payment takes priority; otherwise the type string maps to a label,
        // and an unlisted type leaves the label as the layout set it.
        if(payment.getTypeName() != null) {
        	typeText.setText(payment.getTypeName());
        } else {
	        switch(payment.getType()) {
	            case "payment":
	                typeText.setText(R.string.elnodex_type_payment);
	                break;
	            case "cancel":
	                typeText.setText(R.string.elnodex_type_cancel);
	                break;
	            case "refund":
	                typeText.setText(R.string.elnodex_type_refund);
	                break;
	            case "preAuth":
	                typeText.setText(R.string.elnodex_type_pre_auth);
	                break;
	            case "preAuthConfirm":
	                typeText.setText(R.string.elnodex_type_pre_auth_confirm);
	                break;
	            case "qrPayment":
	                typeText.setText(R.string.elnodex_type_fps_payment);
	                break;
	        }
        }

        // Tapping the card icon of a completed payment cancels it and turns the screen into the
        // manual card entry form.
        if(payment.isCompleted()) {
	        cardIcon.setOnClickListener(v -> {
                if(payment.getType().equals("cancel")) {
                    typeText.setText(R.string.elnodex_type_refund);
                }
                payment.cancel();

                Log.e("SkyCardWaitFragment", "Wait MOTO params");

                // A one-element array lets the lambda and all watchers share one mutable focus
                // position.
                int[] focusIndex = {0};
                ArrayList<EditText> edtList = new ArrayList<EditText>(6);
                // Insertion order fixes the indices the watchers use: 0 number, 1 CVV, 2 expiry
                // month, 3 expiry year.
                edtList.add(0,panInput);
                edtList.add(1,panExtraInput);
                edtList.add(2,expiryMonthInput);
                edtList.add(3,expiryYearInput);
                InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                // перемещение focus
                panInput.requestFocus();
                imm.showSoftInput(panInput, InputMethodManager.SHOW_IMPLICIT);

                // логика ввода на поле ввода номера карты
                panInput.addTextChangedListener(new PanTextWatcher(this, focusIndex, edtList));

                // Проверка ввода CVV/CVC
                panExtraInput.addTextChangedListener(new PanExtraTextWatcher(this, focusIndex, edtList));

                // Проверка на ввод срока действия карты - месяц
                expiryMonthInput.addTextChangedListener(new ExpiryMonthTextWatcher(this, focusIndex, edtList));

                // Проверка на ввод срока действия карты - год
                expiryYearInput.addTextChangedListener(new ExpiryYearTextWatcher(this));

                // The entry card is shown and the status names manual-entry mode, while the arrow,
                // card, terminal and right-hand QR views are hidden.
                motoCard.setVisibility(View.VISIBLE);
                statusText.setText(R.string.elnodex_title_moto);
                arrowTopIcon.setVisibility(View.GONE);
                cardIcon.setVisibility(View.GONE);
                qrRightCard.setVisibility(View.GONE);
                terminalIcon.setVisibility(View.GONE);
                motoMode = true;

                stopButton.setText(R.string.elnodex_title_back_to_wait_card);
                stopButton.setTextSize(20);
            });
        }
	    // This button either leaves manual entry or asks to confirm cancellation; see
	    // StopButtonClickListener.
	    stopButton.setOnClickListener(new StopButtonClickListener(this));
    }
}
