/*
 * Drives the progress screen for a card transaction. onCreate shows the amount from
 * transactionParams and a label for the operation type, then waits for a card with the stop button
 * visible. The PaymentActivity callbacks then update the screen: onStateChanged switches between a
 * busy spinner and the card prompt by state code, and onResult shows an approved or declined icon
 * and text. saveRecords and setRecords settle selection prompts by taking the first terminal or
 * currency offered, and the stop button calls release.
 */
package com.elnodex.smartskyposlib.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.drawable.DrawableCompat;

import com.elnodex.smartskyposlib.Currency;
import com.elnodex.smartskyposlib.R;
import com.elnodex.smartskyposlib.State;
import com.elnodex.smartskyposlib.Terminal;
import com.elnodex.smartskyposlib.TransactionResult;

import java.math.BigDecimal;
import java.util.ArrayList;

public class SkyPaymentActivity extends PaymentActivity {
    public ImageView resultIcon;
    public ImageView waitCardIcon;
    public ProgressBar progressBar;
    public TextView statusText;
    public TextView amountText;
    public TextView typeText;
    public ImageButton stopButton;
    public ViewGroup rootLayout;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        setContentView(R.layout.elnodex_activity_pos_dialogs);

        rootLayout = findViewById(R.id.elnodexClPos);
        progressBar = findViewById(R.id.elnodexProgressBar);
        Drawable progressDrawable = progressBar.getIndeterminateDrawable();
        // Tints the indeterminate spinner blue. It stays invisible until a connecting,
        // data-exchange or PIN state arrives.
        DrawableCompat.setTint(progressDrawable, Color.BLUE);
        resultIcon = findViewById(R.id.elnodexIvResult);
        waitCardIcon = findViewById(R.id.elnodexIvWaitCard);
        statusText = findViewById(R.id.elnodexTvStatus);
        amountText = findViewById(R.id.elnodexTvAmount);
        typeText = findViewById(R.id.elnodexTvType);
        stopButton = findViewById(R.id.elnodexIbStop);

        // The amount must be stored in the bundle as a BigDecimal under the key "amount"; the cast
        // fails for any other serializable type.
        amountText.setText(getString(R.string.elnodex_amount,
                (BigDecimal)transactionParams.bundle.getSerializable("amount")));
        progressBar.setVisibility(View.INVISIBLE);
        waitCardIcon.setVisibility(View.VISIBLE);
        stopButton.setVisibility(View.VISIBLE);
        // Types with no case here, such as preAuth or preAuthConfirm, leave typeText with whatever
        // the layout defines.
        switch (type){
            case "cancel":
                typeText.setText(R.string.elnodex_type_cancel);
                break;
            case "refund":
                typeText.setText(R.string.elnodex_type_refund);
                break;
            case "payment":
                typeText.setText(R.string.elnodex_type_payment);
                break;
            case "qrPayment":
                typeText.setText(R.string.elnodex_type_fps_payment);
                break;
        }

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                release();
            }
        });
    }

    @Override
    public final void saveRecords(ArrayList records) {
        // Always picks the first terminal offered, so records must not be empty and must hold a
        // Terminal at index 0.
        selectTerminal((Terminal) records.get(0));
    }

    @Override
    public final void setRecords(ArrayList records) {
        // Currencies work the same way: the first entry is selected without asking the user.
        selectCurrency((Currency) records.get(0));
    }

    @Override
    public final void process() {

    }

    @Override
    public final void showMessage(String message) {

    }

    @Override
    public final void onStateChanged(int stateCode, String message) {
        // Views are changed directly here, so this callback must arrive on the main thread. Codes
        // outside both groups change only the status text.
        if(stateCode == State.CONNECTING.getCode() ||
                stateCode == State.DATA_EXCHANGE.getCode() ||
                stateCode == State.PIN_CODE_ENTERING.getCode()){
            progressBar.setVisibility(View.VISIBLE);
            resultIcon.setVisibility(View.INVISIBLE);
            waitCardIcon.setVisibility(View.INVISIBLE);
            stopButton.setVisibility(View.GONE);
        }
        else if(stateCode == State.CARD_READING.getCode() ||
                stateCode == State.USE_CHIP_READER.getCode() ||
                stateCode == State.PRESENT_CARD_AGAIN.getCode() ||
                stateCode == State.USE_OTHER_INTERFACE.getCode() ||
                stateCode == State.USE_MAG_READER.getCode()){
            progressBar.setVisibility(View.INVISIBLE);
            waitCardIcon.setVisibility(View.VISIBLE);
            resultIcon.setVisibility(View.INVISIBLE);
            stopButton.setVisibility(View.VISIBLE);
        }
        statusText.setText(message);
    }

    @Override
    public final void onResult(TransactionResult transactionResult) {
        // View changes are posted with runOnUiThread, so onResult may be called from a background
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TransitionManager.beginDelayedTransition(rootLayout);

                progressBar.setVisibility(View.INVISIBLE);

                // A response code of "00" or "001" counts as approved. Any other value, including
                // null, shows the declined icon and text.
                if ("00".equals(transactionResult.getRc()) ||
                        "001".equals(transactionResult.getRc())) {
                    resultIcon.setImageResource(R.drawable.elnodex_baseline_check_circle_outline_24);
                    statusText.setText(R.string.elnodex_status_approved);
                } else {
                    resultIcon.setImageResource(R.drawable.elnodex_baseline_cancel_24);
                    statusText.setText(R.string.elnodex_status_declined);
                }

                waitCardIcon.setVisibility(View.INVISIBLE);
                resultIcon.setVisibility(View.VISIBLE);
            }
        });

        // Keep the result on screen for a while when the operation succeeded
        if(transactionResult.getCode() == 0){
            // Blocks the calling thread for 3000 ms only when getCode() is 0, so a successful
            // result stays visible before control returns; any other code returns at once.
            SystemClock.sleep(3000);
        }
    }
}
