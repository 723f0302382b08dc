/*
 * Wraps RaiffeisenApi in blocking calls that build the request, prefix the secret key with "Bearer
 * ", run the call on the current thread and return the parsed body. A non-2xx status becomes an
 * IOException carrying the error body text. register and refund also build free-text detail
 * strings from a set of on/off flags. Every method fetches the service again from HttpSource, so
 * each call needs a thread where blocking network I/O is allowed.
 */
package com.melrinia.cashdesk.android.raiffeisen_sbp.protocol

import com.melrinia.cashdesk.android.raiffeisen_sbp.bean.QrPayment
import com.melrinia.cashdesk.android.raiffeisen_sbp.bean.QrRefundRequest
import com.melrinia.cashdesk.android.raiffeisen_sbp.bean.QrRefundResponse
import com.melrinia.cashdesk.android.raiffeisen_sbp.bean.QrRegistrationResponse
import com.melrinia.cashdesk.android.raiffeisen_sbp.bean.QrType
import java.io.IOException
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.logging.HttpLoggingInterceptor

class RaiffeisenProtocol(url: String?, logger: HttpLoggingInterceptor.Logger?) {

    /**
     * A null url fails here with a NullPointerException, when the protocol object is created.
     */
    private val source = HttpSource(url!!, logger)
    private val api: RaiffeisenApi? = source.httpServiceApi()

    /**
     * The currency is always sent as "RUB". The add* flags decide which parts go into the two text
     * fields, and always in the same fixed order.
     */
    fun register(order: String, createDate: Date, qrType: QrType, merchantId: String, amount: BigDecimal,
                 tradeObjectName: String?, onlineOrderNumber: String?, addTradeObjectName: Boolean,
                 addPaymentMethod: Boolean, addVendor: Boolean, addPaymentDate: Boolean, addOrderName: Boolean,
                 addKkmNumber: Boolean, kkmNumber: String): QrRegistrationResponse? {

        val payment = QrPayment()
        payment.createDate = createDate
        payment.order = order
        payment.amount = amount
        payment.qrType = qrType
        payment.currency = "RUB"
        payment.sbpMerchantId = merchantId

        // Each enabled part ends with ";" except the KKM number, which has no separator. For
        // example, tradeObjectName "Shop" with the trade-object, payment-method and KKM flags on
        // and kkmNumber "7" gives "Shop;СБП;7". A null name with its flag on still adds an empty
        // ";" segment.
        val paymentDetails = buildString {
            if (addTradeObjectName) append((if (tradeObjectName != null) tradeObjectName.take(30) else "") + ";")
            if (addPaymentMethod) append("СБП;")
            if (addVendor) append("RAIF;")
            // The timestamp uses the device's default locale and time zone, with no zone offset in
            // the text.
            if (addPaymentDate) append(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault()).format(createDate) + ";")
            if (addOrderName) append((if (onlineOrderNumber != null) onlineOrderNumber.take(30) else "") + ";")
            if (addKkmNumber) append(kkmNumber)

        }
        payment.paymentDetails = paymentDetails

        // Uses the same parts as paymentDetails, separated by spaces instead, so the example above
        // gives "Shop СБП 7". With the KKM flag off, the string ends in a trailing space.
        val additionalInfo = buildString {
            if (addTradeObjectName) append((if (tradeObjectName != null) tradeObjectName.take(30) else "") + " ")
            if (addPaymentMethod) append("СБП ")
            if (addVendor) append("RAIF ")
            if (addPaymentDate) append(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault()).format(createDate) + " ")
            if (addOrderName) append((if (onlineOrderNumber != null) onlineOrderNumber.take(30) else "") + " ")
            if (addKkmNumber) append(kkmNumber)
        }

        payment.additionalInfo = additionalInfo

        // execute() blocks until the response arrives. A successful response can still return a
        // null body, which is why the return type is nullable.
        val response = source.httpServiceApi()!!.registerQr(payment).execute()
        if (response.isSuccessful) {
            return response.body()
        } else {
            // If there is no error body, the exception's message is null.
            throw IOException(response.errorBody()?.string())
        }
    }

    fun getQrInfo(secretKey: String, qrId: String?): QrRegistrationResponse? {
        val response = source.httpServiceApi()!!.getQrInfo("Bearer ${secretKey}", qrId).execute()
        if (response.isSuccessful) {
            return response.body()
        } else {
            throw IOException(response.errorBody()?.string())
        }
    }

    fun getQrPayment(secretKey: String, qrId: String?): QrPayment? {
        val response = source.httpServiceApi()!!.getQrPayment("Bearer ${secretKey}", qrId).execute()
        if (response.isSuccessful) {
            return response.body()
        } else {
            throw IOException(response.errorBody()?.string())
        }
    }

    fun getRefund(secretKey: String, orderId: String?, refundId: String?): QrRefundResponse? {
        // This local variable shadows the parameter, so the value sent is "Bearer " followed by
        // the raw key.
        val secretKey = "Bearer ${secretKey}"
        // The arguments follow the interface's declared order, refundId before orderId.
        val response = source.httpServiceApi()!!.getRefundQrPayment(secretKey, refundId, orderId).execute()
        if (response.isSuccessful) {
            return response.body()
        } else {
            throw IOException(response.errorBody()?.string())
        }
    }

    fun refund(amount: BigDecimal?, order: String?, refundId: String?, transactionId: Long?, secretKey: String, tradeObjectName: String?,
               onlineOrderNumber: String?, addTradeObjectName: Boolean, addPaymentMethod: Boolean, addVendor: Boolean, addPaymentDate: Boolean, addOrderName: Boolean, addKkmNumber: Boolean,
               kkmNumber: String): QrRefundResponse? {

        val qrRefundRequest = QrRefundRequest()
        qrRefundRequest.amount = amount

        // Built the same way as in register, except the date is the moment of the refund call and
        // no additionalInfo is sent.
        val paymentDetails = buildString {
            if (addTradeObjectName) append(kotlin.text.buildString {
                if (tradeObjectName != null) {
                    append(tradeObjectName.take(30))
                }
            } + ";")

            if (addPaymentMethod) append("СБП;")
            if (addVendor) append("RAIF;")
            if (addPaymentDate) append(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault()).format(Date()) + ";")
            if (addOrderName) append(kotlin.text.buildString {
                if (onlineOrderNumber != null) {
                    append(onlineOrderNumber.take(30))
                }

            } + ";")
            if (addKkmNumber) append(kkmNumber)
        }

        qrRefundRequest.paymentDetails = paymentDetails

        // order becomes the orderId path segment of the refund URL.
        val response = source.httpServiceApi()!!.refundQrPayment("Bearer ${secretKey}", order, refundId, qrRefundRequest).execute()
        if (response.isSuccessful) {
            return response.body()
        } else {
            throw IOException(response.errorBody()?.string())
        }
    }

    /**
     * Returns nothing, so a normal return means the server accepted the cancellation.
     */
    fun cancelQr(secretKey: String, qrId: String?) {
        val response = source.httpServiceApi()!!.cancelQr("Bearer ${secretKey}", qrId).execute()
        if (response.isSuccessful) {
        } else {
            throw IOException(response.errorBody()?.string())
        }
    }

}
