package com.melrinia.cashdesk.android.activity.main.sharedKkm

import com.melrinia.cashdesk.android.rest.ServerException
import com.melrinia.cashdesk.android.rest.bean.fiscal_processing.ErrorEntity
import com.melrinia.cashdesk.android.rest.bean.fiscal_processing.ErrorType
import com.melrinia.cashdesk.android.utils.gson

import retrofit2.Call

/**
 * Выполняет Retrofit-вызов синхронно и возвращает тело ответа.
 * Бросает ServerException при отказе в доступе или отсутствии ресурса,
 * иначе Exception с сообщением об ошибке.
 */
internal fun <T : Any> Call<T>.executeCall(): T {
    // execute() blocks the calling thread, so call this only off the main thread.
    val response = execute()
    if (response.isSuccessful) return response.body() ?: throw Exception("Пустое тело ответа")
    // Codes 403 and 404 become ServerException before the error body is read, so a body message
    // for them is never used.
    if (response.code() == 403) throw ServerException(response.code())
    if (response.code() == 404) throw ServerException(404)

    val errBody = response.errorBody()?.string()
    if (!errBody.isNullOrEmpty()) {
        val errorEntity = gson.fromJson(errBody, ErrorEntity::class.java)
        // A body typed ACCESS_ERROR gives ServerException whatever the status code.
        if (errorEntity.type == ErrorType.ACCESS_ERROR) throw ServerException(response.code())
        if (!errorEntity.message.isNullOrBlank()) throw Exception(errorEntity.message)
    }
    throw Exception(response.message())
}
