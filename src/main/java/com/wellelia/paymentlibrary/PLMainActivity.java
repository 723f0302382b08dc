/*
 * Serves as an intent-driven front end to PaymentTerminal. onCreate builds a terminal over a
 * Bluetooth pinpad connection, registers the activity as its status listener and runs handleIntent
 * on a new thread, leaving the UI thread free to show status text. handleIntent maps the intent
 * action to one terminal operation and copies fields of the returned TransactionResult into a
 * reply intent, turning nulls into empty strings. It then adds a normalized response code,
 * unregisters the listener, shuts the terminal down and finishes with RESULT_OK. Status messages
 * can arrive on any thread and are posted to the UI thread before views are touched.
 */
package com.wellelia.paymentlibrary;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

public final class PLMainActivity extends Activity implements StatusListener {

    /**
     * Created in onCreate, used only from the handleIntent thread, and shut down at the end of
     * handleIntent.
     */
    PaymentTerminal terminal;

    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
    }

    /**
     * The back key is ignored, so the user cannot leave mid-operation; handleIntent's finish is
     * this class's own way out.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.mainLayout);

        this.terminal = new PaymentTerminal(this.getApplicationContext(), PLPinpadConnectionType.Bluetooth);
        this.terminal.setStatusListener(this);

        new Thread(new Runnable() {
            public void run() {
                PLMainActivity.this.handleIntent(PLMainActivity.this.getIntent());
            }
        }).start();
    }

    /**
     * Every branch assigns result, and the shared tail reads it and finishes the activity, so even
     * a bad intent gets a reply.
     */
    void handleIntent(Intent intent) {
        Intent returnIntent = new Intent();
        TransactionResult result = null;

        String action = intent.getAction();
        // A missing action still passes through the common tail and replies with code -1.
        if (action == null) {
            result = new TransactionResult();
            result.responseCode = -1;
            result.errorDescription = "Intent has no action";
        } else if (action.equals("com.sccp.gpb.emv.UPDATE_TERMINAL_SETTINGS")) {
            String merchantId = intent.getStringExtra("MID");
            result = this.terminal.updateTerminalSettings(merchantId);
        } else if (action.equals("com.sccp.gpb.emv.UPDATE_FIRMWARE")) {
            String command = intent.getStringExtra("command");
            // "get" in any letter case only reads firmware info; any other command, or none,
            // starts a firmware update.
            if (command != null && command.toUpperCase().equals("GET")) {
                result = this.terminal.getFirmwareInfo();
            } else {
                result = this.terminal.updateFirmware();
            }

            // These fields are read from result directly, so the terminal call must return a
            // non-null result.
            returnIntent.putExtra("app_version", result.appVersion == null ? "" : result.appVersion);
            returnIntent.putExtra("fw_version",  result.firmwareVersion == null ? "" : result.firmwareVersion);
            returnIntent.putExtra("serial_number",  result.serialNumber == null ? "" : result.serialNumber);
        } else if (action.equals("com.sccp.gpb.emv.CUTOVER")) {
            result = this.terminal.cutover();
        } else if (action.equals("com.sccp.gpb.emv.RECONCILIATION")) {
            String amount = intent.getStringExtra("amount");
            // Without an amount extra, a plain reconciliation runs.
            if (amount != null) {
                // Double.parseDouble expects a dot decimal separator, e.g. "150.25"; a malformed
                // string is reported as an error result.
                try {
                    double amountValue = Double.parseDouble(amount);
                    result = this.terminal.reconciliationWithAmount(amountValue);
                } catch (NumberFormatException e) {
                    result = invalidAmountResult();
                }
            } else {
                result = this.terminal.reconciliation();
            }

            // English symbols fix the dot separator and the pattern has no grouping, e.g. 1234.5
            // becomes "1234.50".
            returnIntent.putExtra("reconciliation_summary_local", new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH)).format(result.reconciliationLocal));
            returnIntent.putExtra("reconciliation_summary_bank", new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH)).format(result.reconciliationBank));
            returnIntent.putExtra("reconciliation_summary_difference", new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH)).format(result.reconciliationDifference));
            returnIntent.putExtra("slip", result.slip == null ? "" : result.slip);
        } else if (action.equals("com.sccp.gpb.emv.SIGN_ON")) {
            result = this.terminal.signOn();
        } else if (action.equals("com.sccp.gpb.emv.MAKE_PAYMENT")) {
            double amountValue;
            String source;
            String ref2;
            String ref3;
            String effectiveRef1;
            String effectiveRef2;
            String effectiveRef3;
            String effectiveRef4;
            String customerEmail;
            String ref1;
            String ref4;
            String amount;

            // This first read is overwritten by the check below.
            amount = intent.getStringExtra("amount");

            // The "amount_ne" extra wins whenever it is present, even if it holds null.
            if (intent.hasExtra("amount_ne")) {
                amount = intent.getStringExtra("amount_ne");
            } else {
                amount = intent.getStringExtra("amount");
            }

            ref1 = intent.getStringExtra("ref_1");
            ref2 = intent.getStringExtra("ref_2");
            ref3 = intent.getStringExtra("ref_3");
            ref4 = intent.getStringExtra("ref_4");
            // Each "_ne" ref has the same precedence; the plain refs are only fallbacks.
            effectiveRef1 = intent.hasExtra("ref_1_ne") ? intent.getStringExtra("ref_1_ne") : ref1;
            effectiveRef2 = intent.hasExtra("ref_2_ne") ? intent.getStringExtra("ref_2_ne") : ref2;
            effectiveRef3 = intent.hasExtra("ref_3_ne") ? intent.getStringExtra("ref_3_ne") : ref3;
            effectiveRef4 = intent.hasExtra("ref_4_ne") ? intent.getStringExtra("ref_4_ne") : ref4;

            customerEmail = intent.getStringExtra("customer_email");
            String mobile = intent.getStringExtra("mobile");
            source = intent.getStringExtra("source");
            String extra = intent.getStringExtra("extra");
            String recalculationUrl = intent.getStringExtra("url_for_amount_recalculation");
            String command = intent.getStringExtra("command");
            String originalNumber = intent.getStringExtra("original_transaction_number");
            String originalRef = intent.getStringExtra("original_transaction_ref");
            // Precedence: when both original number and ref are present, the payment by original
            // runs and amount and command are ignored; otherwise "refund" in any case refunds;
            // anything else makes a normal payment.
            if (originalNumber != null && originalRef != null) {
                result = this.terminal.makePaymentByOriginal(originalRef, originalNumber);
            } else if (command != null && command.toLowerCase().equals("refund")) {
                if (amount != null) {
                    try {
                        double refundAmount = Double.parseDouble(amount);
                        result = this.terminal.refund(refundAmount);
                    } catch (NumberFormatException e) {
                        result = invalidAmountResult();
                    }
                } else {
                    // A refund with no amount is requested for 0.0.
                    amountValue = 0.0D;
                    result = this.terminal.refund(amountValue);
                }
            } else {
                try {
                    if (amount != null) {
                        amountValue = Double.parseDouble(amount);
                    } else {
                        // A payment with no amount also passes 0.0 to makePayment.
                        amountValue = 0.0D;
                    }
                    result = this.terminal.makePayment(amountValue, recalculationUrl, effectiveRef1, effectiveRef2, effectiveRef3, effectiveRef4, customerEmail, mobile, source, extra, null);
                } catch (NumberFormatException e) {
                    result = invalidAmountResult();
                }
            }

            {
                returnIntent.putExtra("command", command == null ? "" : command);
                returnIntent.putExtra("amount", result.amount == null ? "" : result.amount);
                returnIntent.putExtra("order_info", "");
                returnIntent.putExtra("AID", result.aid == null ? "" : result.aid);
                returnIntent.putExtra("slip",  result.slip == null ? "" : result.slip);
                returnIntent.putExtra("TID", result.terminalId == null ? "" : result.terminalId);
                returnIntent.putExtra("MID", result.merchantId == null ? "" : result.merchantId);
                returnIntent.putExtra("auth_code", result.authCode == null ? "" : result.authCode);
                // When the terminal gives no card type, CardTypes.cardTypeOf derives one from
                // result.aid.
                returnIntent.putExtra("card_type", result.cardType == null ? CardTypes.cardTypeOf(result.aid) : result.cardType);
                returnIntent.putExtra("cc_name", result.cardholderName == null ? "" : result.cardholderName);
                returnIntent.putExtra("cc_number", result.cardNumber == null ? "" : result.cardNumber);
                // The currency extra is filled only when an auth code came back.
                returnIntent.putExtra("currency",  result.authCode != null ? "643" : "");
                returnIntent.putExtra("mobile", result.mobile == null ? "" : result.mobile);
                returnIntent.putExtra("customer_email", result.customerEmail == null ? "" : result.customerEmail);
                // This value is overwritten by the normalized code in the shared tail.
                returnIntent.putExtra("transaction_response_code", result.responseCode == null ? "" : result.responseCode);
                returnIntent.putExtra("transaction_number", result.transactionNumber == null ? "" : result.transactionNumber);
                returnIntent.putExtra("transaction_ref", result.transactionRef == null ? "" : result.transactionRef);
                returnIntent.putExtra("ref_1", result.ref1 == null ? "" : result.ref1);
                returnIntent.putExtra("ref_2", result.ref2 == null ? "" : result.ref2);
                returnIntent.putExtra("ref_3", result.ref3 == null ? "" : result.ref3);
                returnIntent.putExtra("ref_4", result.ref4 == null ? "" : result.ref4);
                returnIntent.putExtra("TSI", result.tsi == null ? "" : result.tsi);
                returnIntent.putExtra("TVR", result.tvr == null ? "" : result.tvr);
                returnIntent.putExtra("CVMResult", result.cvmResult == null ? "" : result.cvmResult);
                returnIntent.putExtra("extra", result.extra == null ? "" : result.extra);
            }

        } else if (!action.equals("com.sccp.gpb.emv.REQUEST_REMOTE_OPERATIONS") && !action.equals("com.sccp.gpb.emv.REQUEST_LAST_REMOTE_OPERATION")) {
            if (action.equals("com.sccp.gpb.emv.REQUEST_AVAILABLE_MERCHANT_IDS")) {
                result = this.terminal.getAvailableMerchantIds();
                ArrayList<String> merchantIds = result.availableMerchantIds;
                // An empty list replaces a null one, so the caller always gets an array extra.
                returnIntent.putStringArrayListExtra("available_merchant_ids", merchantIds == null ? new ArrayList<String>() : merchantIds);
            } else {
                result = new TransactionResult();
                result.responseCode = -1;
                result.errorDescription = "Intent has unknown action";
            }
        } else {
            ArrayList<String> operationLines = null;

            if (action.equals("com.sccp.gpb.emv.REQUEST_LAST_REMOTE_OPERATION")) {
                result = this.terminal.getLastRemoteOperation();
            } else {
                result = this.terminal.getRemoteOperations();
            }

            // "Z" with the GMT zone prints a numeric offset, e.g. "HH:mm:ss+0000".
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

            // A null operation list gives zero lines, but an empty remote_operations extra is
            // still added.
            int i = 0;
            if (result.remoteOperations != null) {
                i = result.remoteOperations.size();
            }

            operationLines = new ArrayList<String>();
            for (int j = 0; j < i; j++) {
                RemoteOperation operation = result.remoteOperations.get(j);
                // One semicolon-separated line per operation; missing values become empty
                String line = "" + (operation.id == null ? "" : operation.id) + ";" + (operation.type == null ? "" : operation.type) + ";" + (operation.status == null ? "" : operation.status) + ";" + (operation.amount == null ? "" : operation.amount) + ";" + (operation.currency == null ? "" : operation.currency) + ";" + (operation.reference == null ? "" : operation.reference) + ";" + (operation.description == null ? "" : operation.description) + ";" + (operation.date != null ? dateFormat.format(operation.date) : "");
                operationLines.add(line);
            }
            returnIntent.putStringArrayListExtra("remote_operations", operationLines);
            returnIntent.putExtra("slip", result.slip == null ? "" : result.slip);
        }

        // Normalization: null gives "-1", 0 gives "000", any other code is printed as is, e.g. 5
        // gives "5".
        if (result.responseCode == null)
            returnIntent.putExtra("transaction_response_code", "-1");
        else {
            returnIntent.putExtra("transaction_response_code", result.responseCode
                    .intValue() == 0 ? "000" : String.valueOf(result.responseCode));
        }
        // error_description is added only when the result has one.
        if (result.errorDescription != null) {
            returnIntent.putExtra("error_description", result.errorDescription);
        }

        // Runs on the background thread after all reply fields are built.
        this.terminal.removeStatusListener(this);
        this.terminal.shutdown();

        // Success or failure travels in transaction_response_code, not in the result code.
        setResult(RESULT_OK, returnIntent);
        // setResult comes before finish so the caller receives the reply intent.
        super.finish();
    }

    /**
     * Views are touched only inside runOnUiThread, because callers such as showStatus may run off
     * the UI thread.
     */
    private void setProgressMessage(final String message, final boolean showProgress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity activity = PLMainActivity.this;
                ((ProgressBar) activity.findViewById(ViewIds.progressBar)).setVisibility(showProgress ? View.VISIBLE : View.INVISIBLE);
                ((TextView) activity.findViewById(ViewIds.statusText)).setText(message);
            }
        });
    }

    /**
     * Shared reply for amounts that Double.parseDouble rejects.
     */
    private TransactionResult invalidAmountResult() {
        TransactionResult result = new TransactionResult();
        result.responseCode = -1;
        result.errorDescription = "Invalid amount";
        return result;
    }

    @Override
    public void showStatus(String message) {
        // Every status turns the progress bar visible; this class never hides it again.
        setProgressMessage(message, true);
    }
}
