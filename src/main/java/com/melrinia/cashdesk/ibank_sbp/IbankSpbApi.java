/*
 * Retrofit service interface for the five SBP device endpoints. Every method is a POST whose body
 * is the given request bean, encoded by the converter of the Retrofit instance HttpSource builds.
 * Each returns a Call that does nothing until it is executed or enqueued.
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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IbankSpbApi {

    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL that HttpSource was
     * given instead of replacing that URL's own path.
     */
    @POST("rest/uws/dbo/corporate-client/sbp-c2b-devices/v1/refund-prepare")
    Call<PaymentRefundPrepareResponse> checkRefundPossibility(@Body PaymentRefundPrepareRequestBody body);

    @POST("rest/uws/dbo/corporate-client/sbp-c2b-devices/v1/qr-operation-status")
    Call<QrPaymentOperationStatusResponse> getPaymentOperationStatus(@Body QrPaymentOperationStatusRequestBody body);

    @POST("rest/uws/dbo/corporate-client/sbp-c2b-devices/v1/refund-status")
    Call<PaymentRefundStatusResponse> getRefundPaymentStatus(@Body PaymentRefundStatusRequestBody body);


    /**
     * Used by paymentRegistration, while the refund flow goes through refund-prepare,
     * refund-commit and refund-status.
     */
    @POST("rest/uws/dbo/corporate-client/sbp-c2b-devices/v1/qr-code-register")
    Call<QrPaymentRegistrationResponse> registerQrPayment(@Body QrPaymentRegistrationRequestBody body);

    @POST("rest/uws/dbo/corporate-client/sbp-c2b-devices/v1/refund-commit")
    Call<PaymentRefundResponse> refundPayment(@Body PaymentRefundRequestBody body);

}
