/*
 * Turns stored receipts into one bulk request, posts it synchronously to the remote receipt
 * database and maps the HTTP outcome onto a LocalModuleResponse. A success with a body returns the
 * receipt statuses. A non-empty error body that Moshi parses becomes an API_ERROR response
 * carrying the status code and raw body. Every other outcome returns the HTTP code and status
 * message, and each outcome is logged through SaveLogInteractor.
 */
package ru.calrera.local_module.interactor

import com.squareup.moshi.Moshi
import ru.calrera.local_module.exceptions.ErrorCodes
import ru.calrera.local_module.models.LocalModuleResponse
import ru.calrera.local_module.models.ReceiptEntity
import ru.calrera.local_module.network.NetworkService
import ru.calrera.local_module.network.entity.ApiErrorResponse
import ru.calrera.local_module.network.entity.ReceiptBody
import ru.calrera.local_module.network.entity.ReceiptNetwork

class SendDataToRemoteDbInteractor(
    private val moshi: Moshi,
    private val networkService: NetworkService,
    private val saveLogInteractor: SaveLogInteractor
) {

    /**
     * Отправка данных о чеках
     */
    fun uploadReceipts(token: String, url: String, receipts: List<ReceiptEntity>, authorization: String) : LocalModuleResponse<*> {
        // Each ReceiptEntity maps to exactly one ReceiptBody, so an empty list still sends a
        // request that contains no documents.
        val receiptsMapped = mutableListOf<ReceiptBody>()
        receipts.forEach { receipt ->
            // the receipt id is sent both as the document id and as the receipt id
            receiptsMapped.add(
                ReceiptBody(receipt.id, receipt.id, receipt.type, receipt.kktNumber, receipt.date,
                    receipt.codes, receipt.fiscalDriveNumber, receipt.documentNumber, receipt.inn, receipt.status)
            )
        }

        // The endpoint is url plus "/receipt_db/_bulk_docs", so "srv" gives
        // "srv/receipt_db/_bulk_docs"; execute() blocks the calling thread until the reply
        // arrives.
        val response = networkService.sendReceipt(
            token,
            "$url/receipt_db/_bulk_docs",
            ReceiptNetwork(true, receiptsMapped),
            "Basic $authorization"
        ).execute()
        if (response.isSuccessful) {
            saveLogInteractor.saveLog("Ответ на отправку квитанций: ${response.body()}")
            // The return inside the inline let exits uploadReceipts, so a successful reply with a
            // null body skips it and falls through to the final error return.
            response.body()?.let { receiptStatuses ->
                saveLogInteractor.saveLog("Отправили квитанции ${receiptStatuses.joinToString(separator = "\n")}")

                return LocalModuleResponse(receiptStatuses)
            }
        } else {
            // The error body is read into a string once, and that string serves both the parsing
            // and the returned message.
            val errorBodyString = response.errorBody()?.string()
            if (!errorBodyString.isNullOrEmpty()) {

                    try {
                        // The parsed error is used only for logging; if parsing throws, the catch
                        // logs the stack trace and control reaches the final return.
                        val error = moshi.adapter(ApiErrorResponse::class.java)
                            .fromJson(errorBodyString)

                        saveLogInteractor.saveLog("Получили ошибку при отправке квитанций $error")

                        val errorBody = errorBodyString

                        // For code 409 the message reads as API_ERROR's message, then ": code
                        // =409, message = " and the raw body.
                        val sb = StringBuilder(ErrorCodes.API_ERROR.message)
                        sb.append(": code =")
                        sb.append(response.code())
                        errorBody?.let { sb.append(", message = ").append(it)}

                        return LocalModuleResponse.error(ErrorCodes.API_ERROR.code, sb.toString())

                    } catch (e: Exception) {
                        saveLogInteractor.saveLog("Получили ошибку при отправке квитанций ${e.stackTrace.joinToString(separator = "\n")}")
                    }
            }
        }

        return LocalModuleResponse.error(response.code(), response.message())
    }
}
