package com.ru.ingenico.android.arcus2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.ru.ingenico.android.arcus2.internal.util.CurrencyUtil;
import com.ru.ingenico.android.arcus2.internal.util.TextUtils;
import com.ru.ingenico.android.arcus2.log.Log;

import java.util.Currency;

/**
 * Describes the transaction data.<br/>
 *
 * {@link Transaction} class is used to get the response data after the transaction and also is used as holder of the request data for the transaction.<br/>
 */
public final class Transaction implements Parcelable {

    private final static String TAG = Transaction.class.getSimpleName();

    /**
     * The constants below are the operation's ordinal numbers, so the order of these lines has no
     * effect on their values. The field default 0 is UNKNOWN, so a transaction whose entry mode
     * was never set reports UNKNOWN.
     */
    public final static String EXTRA_TRANSACTION_PROTOCOL = "trans_protocol";
    public final static String EXTRA_PROTOCOL_RESPONSE_CODE = "protocol_response_code";
    public final static String EXTRA_HOST_PROTOCOL = "host_protocol";
    public final static String EXTRA_HOST_RESPONSE_CODE = "host_response_code";
    public final static String EXTRA_SERIAL_NUMBER = "serial_number";
    public final static String EXTRA_SOFTWARE_FAMILY = "sw_family";
    public final static String EXTRA_DIALOGS_CONFIGURATION = "dialogs_config";

    public final static String EXTRA_PAYMENT_ID = "payment_id";
    public final static String EXTRA_PAYMENT_TAG_29 = "payment_tag_29";
    public final static String EXTRA_PAYMENT_FIELD_1 = "payment_field_1";
    public final static String EXTRA_PAYMENT_FIELD_2 = "payment_field_2";
    public final static String EXTRA_PAYMENT_FIELD_3 = "payment_field_3";

    public final static String EXTRA_BARCODE = "barcode";

    public final static String EXTRA_PAN_SHA1 = "pan_sha1";
    public final static String EXTRA_PAN_LAST_DIGITS = "pan_last_digits";
    public final static String EXTRA_PIN_BLOCK = "pin_block";

    /**
     * This class specifies the 'entry mode' than a card was swiped.
     */
    public static class EntryMode {

        public static final int UNKNOWN = 0;
        public static final int NONE = 1;
        public static final int MANUAL = 2;
        public static final int CASH = 3;
        public static final int MAGNETIC_STRIPE = 4;
        public static final int EMV_CHIP = 5;
        public static final int EMV_FALLBACK = 6;
        public static final int CONTACTLESS = 7;
        public static final int CONTACTLESS_MIFARE = 8;

        /**
         * Holder of int constants only, so it cannot be instantiated.
         */
        private EntryMode() {}
    }

    // Payment transaction data
    private Operation operation = Operation.NONE;
    /**
     * Amounts are null until set and go through the parcel as nullable strings. commissionAmount
     * and discountAmount have no setters in this class, so they only carry a value read from a
     * parcel.
     */
    private String amount = null;
    private String originalAmount = null;
    private String commissionAmount = null;
    private String discountAmount = null;
    /**
     * Never null: it starts as UNKNOWN and setResponseCode maps null to UNKNOWN. writeToParcel
     * depends on this because it calls ordinal().
     */
    private ResponseCode responseCode = ResponseCode.UNKNOWN;

    private String requestReference;
    private String transactionReference;
    private String authorizationCode;
    private int receiptNumber;
    private String terminalId;
    private String transactionTime;
    private String transactionDate;

    private Currency currency;
    /**
     * setCurrency and setCurrencyCode keep this in step with currency. It holds the ISO 4217
     * numeric code as text.
     */
    @Deprecated
    private String currencyCode;

    // Extended (EMV) data
    private String tvr;
    private int entryMode = 0;

    // Card data
    private String maskedPan;
    private String cardBrandId;
    private String cardBrandName;
    private String cardExpirationDate;
    private String cardholderName;
    private String aid;
    private String applicationLabel;

    private boolean isOnline;
    private boolean signatureRequired;

    // Internal usage data storage
    private Bundle extraData;

    /**
     * Creates an instance of the transaction.
     */
    public Transaction() {
    }

    /**
     * Creates an instance of the transaction.
     *
     * @param operation Transaction operation.
     */
    public Transaction(Operation operation) {
        this.operation = operation;
    }

    /**
     * Returns the application identifier (AID) of the card.
     *
     * @return The AID as an uppercase hexadecimal {@link String}.
     */
    public String getAID() {
        return aid;
    }

    /**
     * Returns the string representation of the amount parameter.<br/>
     * If the {@link Currency} isn't specified, it returns the amount as the {@link String}, else returns formatted according to {@link Currency} decimal format.
     *
     * @return String representation of the amount parameter.
     */
    public String getAmount() {
        return amount;
    }

    /**
     * Returns the application label displayed on the card.
     *
     * @return A possibly empty {@link String}.
     */
    public String getApplicationLabel() {
        return applicationLabel;
    }

    /**
     * Returns the authorization code generated for the processed transaction.
     *
     * @return Authorization code generated for the processed transaction.
     */
    public String getAuthorizationCode() {
        return authorizationCode;
    }

    /**
     * Returns the card brand ID supplied from the server (if any).
     *
     * @return Card brand ID supplied from the server (if any).
     */
    public String getCardBrandId() {
        return cardBrandId;
    }

    /**
     * Returns the card brand name supplied from the server (if any).
     *
     * @return Card brand name supplied from the server (if any).
     */
    public String getCardBrandName() {
        return cardBrandName;
    }

    /**
     * Returns the card expiration date.
     *
     * @return Card expiration date.
     */
    public String getCardExpirationDate() {
        return cardExpirationDate;
    }

    /**
     * Returns the cardholder name read from the card's Track 1 (<i>only if track 1 is present and valid</i>).
     *
     * @return A possibly empty {@link String}.
     */
    public String getCardholderName() {
        return cardholderName;
    }

    /**
     * Returns the currency of this {@link Transaction}.
     *
     * @return Currency in which the amounts of this {@link Transaction} are measured, or <tt>null</tt> if currency is not known.
     */
    public Currency getCurrency() {
        return currency;
    }

    /**
     * Returns the currency code according to <em>ISO 4217/N</em> ({@link #getCurrency()} returns the {@link Currency} extracted from this value).
     *
     * @return Currency code according to <em>ISO 4217</em> (numeric code).
     * @deprecated Use {@link #getCurrency()} instead.
     */
    @Deprecated
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Returns the entry mode supplied from the server (if any).
     *
     * @return Entry mode supplied from the server (if any).
     * @see EntryMode
     */
    public int getEntryMode() {
        return entryMode;
    }

    /**
     * Returns the {@link Bundle} containing kernel/driver specific data.<br/>
     * This method never returns <tt>null</tt>: if internal kernel/driver <i>extra data</i> don't exist,
     * an empty {@link Bundle} instance is returned (see {@link #peekExtraData()} for at-will check).<br/>
     * {@link Transaction#hasExtraData()} should be used to check whether the kernel/drivers provided <i>any extra data</i>.
     *
     * @return The {@link Bundle} instance which could either, contain useful data or be empty, but never <tt>null</tt>.
     * @see #peekExtraData()
     * @see #hasExtraData()
     */
    public Bundle getExtraData() {
        // Created lazily. Once this runs, hasExtraData() returns true even though the Bundle is
        // empty, and the empty Bundle is parcelled instead of null.
        if (extraData == null) {
            extraData = new Bundle();
        }

        return extraData;
    }

    /**
     * Returns the card masked PAN.<br/>
     * The PAN is masked according to <em>EMV</em> standard: with the <tt>*</tt> (asterisk) symbol.
     *
     * @return The card masked PAN.
     */
    public String getMaskedPan() {
        return maskedPan;
    }

    /**
     * Returns the transaction operation.
     *
     * @return Transaction {@link Operation}.
     */
    public Operation getOperation() {
        return operation;
    }

    /**
     * Returns the string representation of the original amount parameter.
     *
     * @return String representation of the original amount parameter.
     */
    public String getOriginalAmount() {
        return originalAmount;
    }

    /**
     * Returns the receipt number (sequential number of the transaction on the terminal).
     *
     * @return Receipt number on the terminal.
     */
    public int getReceiptNumber() {
        return receiptNumber;
    }

    /**
     * Returns the request reference supplied from the server (if any).
     *
     * @return Request reference supplied from the server (if any).
     */
    public String getRequestReference() {
        return requestReference;
    }

    /**
     * Returns a {@link ResponseCode} representing the transaction result.
     *
     * @return Transaction {@link ResponseCode}.
     */
    public ResponseCode getResponseCode() {
        return responseCode;
    }

    /**
     * Returns the TVR (Terminal Verification Results) defined in <em>EMV</em> standard.
     *
     * @return TVR (Terminal Verification Results).
     */
    public String getTVR() {
        return tvr;
    }

    /**
     * Returns the terminal ID assigned to the terminal by the bank and registered in the bank system.
     *
     * @return Terminal ID assigned to the terminal by the bank and registered in the bank system.
     */
    public String getTerminalId() {
        return terminalId;
    }

    /**
     * Returns the transaction date, if available.
     *
     * @return The transaction date, or <tt>null</tt> if not available.
     */
    public String getTransactionDate() {
        return transactionDate;
    }

    /**
     * Returns the transaction reference supplied from the server (if any).
     *
     * @return Transaction reference supplied from the server (if any).
     */
    public String getTransactionReference() {
        return transactionReference;
    }

    /**
     * Returns the transaction time, if available.
     *
     * @return The transaction time, or <tt>null</tt> if not available.
     */
    public String getTransactionTime() {
        return transactionTime;
    }

    /**
     * Checks whether the kernel/driver provided <i>extra data</i> or not.
     *
     * @return <tt>true</tt> if the kernel/driver provided <i>extra data</i>; <tt>false</tt> otherwise.
     */
    public boolean hasExtraData() {
        // True means that additional data from driver has been added and can be deserialized
        return extraData != null;
    }

    /**
     * Determines whether the transaction was performed online.
     *
     * @return <tt>true</tt> if the transaction was performed online; <tt>false</tt> otherwise.
     */
    public boolean isOnline() {
        return isOnline;
    }

    /**
     * Determines whether the user signature is required or not during the transaction process.
     *
     * @return <tt>true</tt> if the signature is required; <tt>false</tt> otherwise.
     */
    public boolean isSignatureRequired() {
        return signatureRequired;
    }

    /**
     * Retrieves the {@link Bundle} containing kernel/driver specific data ({@link #getExtraData()} never returns <tt>null</tt>).
     *
     * @return The {@link Bundle} instance or <tt>null</tt>.
     * @see #getExtraData()
     */
    public Bundle peekExtraData() {
        return extraData;
    }

    /**
     * Set the application identifier (AID) of the card in uppercase hexadecimal {@link String}.
     *
     * @param aid The AID in uppercase hexadecimal {@link String} or <tt>null</tt>.
     */
    public void setAID(String aid) {
        this.aid = aid;
    }

    /**
     * Sets the amount intended to transact.<br/>
     * If the {@link Currency} is specified, it formats the value according to {@link Currency} decimal format;
     * otherwise it keeps only the digits and dots of the value.
     *
     * @param amount String representation of the amount.
     * @see #setCurrency(Currency)
     */
    public void setAmount(String amount) {
        // The result depends on call order. If a currency is already set, the value is formatted
        // now. Otherwise only digits and dots are kept, e.g. "$12.50" becomes "12.50" and "1
        // 234,50" becomes "123450", and a later setCurrency formats it. Null or "" is stored as
        // null.
        if (currency != null)
            this.amount = TextUtils.formatAmount(amount, currency);
        else
            this.amount = android.text.TextUtils.isEmpty(amount) ? null : amount.replaceAll("[^\\d\\.]", "");
    }

    /**
     * Sets the application label displayed on the card.
     *
     * @param applicationLabel Application label displayed on the card.
     */
    public void setApplicationLabel(String applicationLabel) {
        this.applicationLabel = applicationLabel;
    }

    /**
     * Sets the authorization code generated for the processed transaction.
     *
     * @param authorizationCode Authorization code generated for the processed transaction.
     */
    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    /**
     * Sets the card brand ID supplied from the server (if any).
     *
     * @param cardBrandId Card brand ID supplied from the server (if any).
     */
    public void setCardBrandId(String cardBrandId) {
        this.cardBrandId = cardBrandId;
    }

    /**
     * Sets the card brand name supplied from the server (if any).
     *
     * @param cardBrandName Card brand name supplied from the server (if any).
     */
    public void setCardBrandName(String cardBrandName) {
        this.cardBrandName = cardBrandName;
    }

    /**
     * Sets the card expiration date.
     *
     * @param cardExpirationDate Card expiration date.
     */
    public void setCardExpirationDate(String cardExpirationDate) {
        this.cardExpirationDate = cardExpirationDate;
    }

    /**
     * Sets the cardholder name read from the card's Track 1.
     *
     * @param cardholderName A possibly empty {@link String}.
     */
    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    /**
     * Sets the {@link Currency} in which the amounts of this {@link Transaction} are measured.
     *
     * @param currency Currency in which the amounts of this {@link Transaction} are measured, or <tt>null</tt> if currency is not known.
     */
    public void setCurrency(Currency currency) {
        // The field is assigned first so that the reformat below uses the new currency. Setting
        // the currency to null leaves the stored amount as it is, and originalAmount is never
        // reformatted here.
        this.currency = currency;
        if (amount != null && currency != null)
            this.amount = TextUtils.formatAmount(amount, currency);

        // The numeric code is stored as text so that getCurrencyCode agrees with getCurrency.
        if (currency != null)
            currencyCode = String.valueOf(CurrencyUtil.getNumericCode(currency));
        else currencyCode = null;
    }

    /**
     * Sets the currency code according to <em>ISO 4217/A</em> -or <em>ISO 4217/N</em> ({@link #setCurrency(Currency)} extracts the {@link Currency} from this value).
     *
     * @param currencyCode Three-digit currency code according to <em>ISO 4217/A</em> standard ("EUR", "USD", "RUR", etc), or three-digit currency code according to <em>ISO 4217/N</em> ("978", "840", "810", etc).
     * @throws IllegalArgumentException If <tt>currencyCode</tt> does not match any known currency numeric code or currency name accordingly.
     */
    @Deprecated
    public void setCurrencyCode(String currencyCode) {
        // Try to set the correct currency data if possible
        if (currencyCode != null) {
            // Matches exactly three digits. Integer.valueOf drops leading zeros, so "036" is
            // looked up as 36 while the field keeps "036". Unlike setCurrency, neither branch here
            // reformats the amount.
            if (currencyCode.matches("\\d{3}")) { // currency code is the numeric code
                this.currencyCode = currencyCode;
                this.currency = CurrencyUtil.getCurrency(Integer.valueOf(currencyCode));
            } else
                if (currencyCode.matches("[A-Z]{3}")) { // currency code is the name
                    this.currency = Currency.getInstance(currencyCode);
                    if (this.currency != null)
                        this.currencyCode = String.valueOf(CurrencyUtil.getNumericCode(currencyCode));
                    else Log.w(TAG, String.format("Currency for currency code [%s] not found", currencyCode));
                } else throw new IllegalArgumentException("Currency code must either be a currency numeric code either currency name according to ISO 4217");
        } else {
            // Null clears both forms together, so they never disagree.
            this.currencyCode = null;
            this.currency = null;
        }
    }

    /**
     * Sets the entry mode retrieved from the server (if any).
     *
     * @param entryMode Entry mode retrieved from the server.
     * @see EntryMode
     */
    public void setEntryMode(int entryMode) {
        this.entryMode = entryMode;
    }

    /**
     * Sets the {@link Bundle} containing kernel/driver specific data.
     *
     * @param extraData The {@link Bundle} to be added.
     */
    public void setExtraData(Bundle extraData) {
        this.extraData = extraData;
    }

    /**
     * Sets the card masked PAN.<br/>
     * The PAN has to be masked according to <em>EMV</em> standard: with the <tt>*</tt> (asterisk) symbol.
     *
     * @param maskedPan The card masked PAN (must be masked according to <em>EMV</em> standard).
     */
    public void setMaskedPan(String maskedPan) {
        this.maskedPan = maskedPan;
    }

    /**
     * Sets a value that indicates whether the transaction was performed online (using server) or not.
     *
     * @param online Whether the transaction was performed online (using server) or not.
     */
    public void setOnline(boolean online) {
        isOnline = online;
    }

    /**
     * Sets the transaction operation.
     *
     * @param operation Transaction {@link Operation}.
     */
    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    /**
     * Sets the string representation of the original amount.
     *
     * @param originalAmount String representation of the original amount.
     */
    public void setOriginalAmount(String originalAmount) {
        this.originalAmount = originalAmount;
    }

    /**
     * Sets the receipt number.
     *
     * @param receiptNumber Receipt number.
     */
    public void setReceiptNumber(int receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    /**
     * Sets the request reference supplied from the server (if any).
     *
     * @param requestReference Request reference supplied from the server (if any).
     */
    public void setRequestReference(String requestReference) {
        this.requestReference = requestReference;
    }

    /**
     * Sets a {@link ResponseCode} representing the transaction result.
     *
     * @param responseCode Transaction {@link ResponseCode} or <tt>null</tt>.
     */
    public void setResponseCode(ResponseCode responseCode) {
        // Mapping null to UNKNOWN keeps the responseCode field non-null.
        this.responseCode = responseCode == null ? ResponseCode.UNKNOWN : responseCode;
    }

    /**
     * Sets the flag which indicates whether the user signature is required or not during the transaction process.
     *
     * @param required <tt>true</tt> to state that the signature of the user is required during the transaction process; <tt>false</tt> otherwise.
     */
    public void setSignatureRequired(boolean required) {
        signatureRequired = required;
    }

    /**
     * Sets the TVR (Terminal Verification Results) defined in <em>EMV</em> standard.
     *
     * @param tvr TVR (Terminal Verification Results).
     */
    public void setTVR(String tvr) {
        this.tvr = tvr;
    }

    /**
     * Sets the terminal ID (logical merchant number) assigned to the terminal by the bank and registered in the bank system.
     *
     * @param terminalId Terminal ID (logical merchant number) assigned to the terminal by the bank and registered in the bank system.
     */
    public void setTerminalId(String terminalId) {
        // The terminal id could be empty or null, so we must check it
        if (android.text.TextUtils.isEmpty(terminalId))
            this.terminalId = null;
        else
            // Didn't get a null terminal id, so validate it
            if (!TextUtils.isValidTerminalId(terminalId))
                throw new IllegalArgumentException(String.format("The Terminal ID must be between 1 up to 8 ASCII symbols. Got [%s]", terminalId));
            else
                // Otherwise, store it
                this.terminalId = terminalId;
    }

    /**
     * Sets the transaction date.
     *
     * @param transactionDate The date of the transaction.
     */
    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    /**
     * Sets the transaction reference supplied from the server (if any).
     *
     * @param transactionReference Transaction reference supplied from the server (if any).
     */
    public void setTransactionReference(String transactionReference) {
        this.transactionReference = transactionReference;
    }

    /**
     * Sets the transaction time.
     *
     * @param transactionTime The time of the transaction.
     */
    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    // region Parcelable
    public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads fields in the order writeToParcel
            // wrote them.
            return new Transaction(source);
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of fields here is the parcel format. The Parcel constructor must read the same
     * types in the same order, so a new field has to go into both at the matching position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Operation is stored by ordinal, so reordering its constants changes what a parcelled
        // value means. operation must not be null here because ordinal() is called on it.
        dest.writeInt(operation.ordinal());

        dest.writeString(amount);
        dest.writeString(originalAmount);
        dest.writeString(commissionAmount);
        dest.writeString(discountAmount);

        // Both currency forms are written as they stand, so the pair read back matches the sender
        // even if they were set separately.
        dest.writeString(currencyCode);
        // java.util.Currency is Serializable. A null currency is written and read back as null.
        dest.writeSerializable(currency);

        dest.writeString(terminalId);
        dest.writeString(requestReference);
        dest.writeString(transactionReference);
        dest.writeString(authorizationCode);
        dest.writeInt(receiptNumber);
        dest.writeString(transactionTime);
        dest.writeString(transactionDate);
        dest.writeString(tvr);
        // Stored by ordinal like operation, so the order of the ResponseCode constants is part of
        // the format.
        dest.writeInt(responseCode.ordinal());

        dest.writeInt(entryMode);

        dest.writeString(maskedPan);
        dest.writeString(cardBrandId);
        dest.writeString(cardBrandName);

        dest.writeString(cardExpirationDate);
        dest.writeString(cardholderName);

        dest.writeString(aid);
        dest.writeString(applicationLabel);

        // Each flag takes one byte. Reading treats any non-zero byte as true.
        dest.writeByte((byte) (isOnline ? 1 : 0));
        dest.writeByte((byte) (signatureRequired ? 1 : 0));

        // Kernel/driver specific data
        dest.writeBundle(extraData);
    }

    /**
     * Must mirror writeToParcel field by field. A null extraData is written as null and read back
     * as null, so hasExtraData() survives the round trip. readBundle gets this class's loader so
     * that Parcelable values inside the Bundle can be unmarshalled.
     */
    protected Transaction(Parcel in) {
        // Turns the ordinal written by writeToParcel back into a constant.
        operation = Operation.getOperation(in.readInt());

        amount = in.readString();
        originalAmount = in.readString();
        commissionAmount = in.readString();
        discountAmount = in.readString();

        currencyCode = in.readString();
        currency = (Currency) in.readSerializable();

        terminalId = in.readString();
        requestReference = in.readString();
        transactionReference = in.readString();
        authorizationCode = in.readString();
        receiptNumber = in.readInt();
        transactionTime = in.readString();
        transactionDate = in.readString();
        tvr = in.readString();
        responseCode = ResponseCode.getResponseCode(in.readInt());

        entryMode = in.readInt();

        maskedPan = in.readString();
        cardBrandId = in.readString();
        cardBrandName = in.readString();

        cardExpirationDate = in.readString();
        cardholderName = in.readString();

        aid = in.readString();
        applicationLabel = in.readString();

        isOnline = in.readByte() != 0;
        signatureRequired = in.readByte() != 0;

        // Kernel/driver specific data
        extraData = in.readBundle(Transaction.class.getClassLoader());
    }
    // endregion Parcelable
}
