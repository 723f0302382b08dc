/*
 * Lists the module's failure codes with their user-facing messages; asResponse turns any of them
 * into an error response.
 */
package ru.calrera.local_module.exceptions

import ru.calrera.local_module.models.LocalModuleResponse

/**
 * The failures the local module reports, each with its code and message.
 */
enum class ErrorCodes(val code: Int, val message: String) {
    NO_INITIALIZATION(5001, "Локальный модуль не инициализирован"),
    NO_TOKEN(5002, "Не задан токен"),
    NO_INST(5003, "Не задан идентификатор экземпляра"),
    DATABASE_IS_LOADING(5004, "База данных уже загружается"),
    EMPTY_TOKEN(5005, "Пустой токен"),
    API_ERROR(5010, "Ошибка API"),
    INTERNAL_ERROR(5040, "Внутренняя ошибка локального модуля");

    /**
     * The Nothing payload lets one value be returned where responses of other payload types are
     * expected, as CheckInitStateInteractor and GetConfigInteractor do.
     */
    fun asResponse(): LocalModuleResponse<Nothing> = LocalModuleResponse.error(code, message)
}
