/*
 * Wraps the bank's SBP device endpoints in blocking calls: register a dynamic QR payment, poll its
 * status, and check, commit and track refunds. The constructor builds an HttpSource from the base
 * URL, API key and logger. Each public method then fills a request bean through chained setters
 * and sends it through the Retrofit interface that source supplies, running it synchronously with
 * execute(). A 2xx reply returns the parsed body. Any other status throws an IOException carrying
 * the raw error body text, and network or parse failures also surface from execute() as
 * IOException.
 */
package com.melrinia.cashdesk.ibank_sbp;

import com.melrinia.cashdesk.ibank_sbp.bean.PaymentRefundPrepareRequestBody;
import com.melrinia.cashdesk.ibank_sbp.bean.PaymentRefundPrepareResponse;
import com.melrinia.cashdesk.ibank_sbp.bean.PaymentRefundRequestBody;
import com.melrinia.cashdesk.ibank_sbp.bean.PaymentRefundResponse;
import com.melrinia.cashdesk.ibank_sbp.bean.PaymentRefundStatusRequestBody;
import com.melrinia.cashdesk.ibank_sbp.bean.PaymentRefundStatusResponse;
import com.melrinia.cashdesk.ibank_sbp.bean.QrPaymentOperationStatusRequestBody;
import com.melrinia.cashdesk.ibank_sbp.bean.QrPaymentOperationStatusResponse;
import com.melrinia.cashdesk.ibank_sbp.bean.QrPaymentRegistrationRequestBody;
import com.melrinia.cashdesk.ibank_sbp.bean.QrPaymentRegistrationResponse;
import com.melrinia.cashdesk.ibank_sbp.bean.QrType;

import retrofit2.Response;

import java.io.IOException;
import java.math.BigDecimal;

import okhttp3.logging.HttpLoggingInterceptor;

public class IbankSbpProtocol {

    private final IbankSpbApi api;
    private HttpSource source;

    /**
     * Both fields come from the same HttpSource, so the URL, key and logger stay fixed for the
     * life of this object.
     */
    public IbankSbpProtocol(String apiKey, String url, HttpLoggingInterceptor.Logger logger) {
        source = new HttpSource(url, logger, apiKey);
        api = source.httpServiceApi();
    }

    public PaymentRefundPrepareResponse checkRefundPossibility(String deviceId, String messageId, String paymentMasterUuid,
                                                               BigDecimal amount) throws IOException {
        // execute() blocks the calling thread until the reply arrives, so on Android these methods
        // must be called off the main thread.
        Response<PaymentRefundPrepareResponse> response = source.httpServiceApi().checkRefundPossibility(
                new PaymentRefundPrepareRequestBody()
                        .setDeviceId(deviceId)
                        .setMessageId(messageId)
                        .setRefId(paymentMasterUuid)
                        .setAmount(amount)
        ).execute();
        if (response.isSuccessful()) {
            // A successful reply can still give a null body here, since Retrofit returns null for
            // a 204 or 205 status, so callers should check before using it.
            return response.body();
        } else {
            // The exception message is the whole error body read as text, and reading it with
            // string() consumes and closes that body.
            throw new IOException(response.errorBody().string());
        }
    }

    public QrPaymentOperationStatusResponse getPaymentOperationStatus(String deviceId, String messageId, String qrcId)
            throws IOException {
        // Each lookup differs only in its request bean and endpoint: this one is keyed by qrcId,
        // while the refund status call below takes an operId.
        Response<QrPaymentOperationStatusResponse> response = source.httpServiceApi().getPaymentOperationStatus(
                new QrPaymentOperationStatusRequestBody()
                        .setDeviceId(deviceId)
                        .setMessageId(messageId)
                        .setQrcId(qrcId)
        ).execute();
        if (response.isSuccessful()) {
            return response.body();
        } else {
            throw new IOException(response.errorBody().string());
        }
    }

    public PaymentRefundStatusResponse getRefundPaymentStatus(String deviceId, String messageId, String operId)
            throws IOException {
        Response<PaymentRefundStatusResponse> response = source.httpServiceApi().getRefundPaymentStatus(
                new PaymentRefundStatusRequestBody()
                        .setDeviceId(deviceId)
                        .setMessageId(messageId)
                        .setOperId(operId)
        ).execute();
        if (response.isSuccessful()) {
            return response.body();
        } else {
            throw new IOException(response.errorBody().string());
        }
    }

    public QrPaymentRegistrationResponse paymentRegistration(String deviceId, String account,
                                                             String messageId, BigDecimal amount) throws IOException {
        // The QR type is always DYNAMIC, so this method cannot register any other kind of code.
        Response<QrPaymentRegistrationResponse> response = source.httpServiceApi().registerQrPayment(
                new QrPaymentRegistrationRequestBody()
                        .setDeviceId(deviceId)
                        .setAccount(account)
                        .setAmount(amount)
                        .setMessageId(messageId)
                        .setQrcType(QrType.DYNAMIC)
        ).execute();
        if (response.isSuccessful()) {
            return response.body();
        } else {
            throw new IOException(response.errorBody().string());
        }
    }

    public PaymentRefundResponse refundPayment(String deviceId, String messageId, String operId)
            throws IOException {
        // Commits a refund by operId, whereas checkRefundPossibility is keyed by the payment
        // reference and an amount, so the two refund steps take different identifiers.
        Response<PaymentRefundResponse> response = source.httpServiceApi().refundPayment(
                new PaymentRefundRequestBody()
                        .setDeviceId(deviceId)
                        .setMessageId(messageId)
                        .setOperId(operId)
        ).execute();
        if (response.isSuccessful()) {
            return response.body();
        } else {
            throw new IOException(response.errorBody().string());
        }
    }

}
