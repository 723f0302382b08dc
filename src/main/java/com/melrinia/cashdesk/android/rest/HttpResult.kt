package com.melrinia.cashdesk.android.rest

import com.melrinia.cashdesk.android.rest.bean.ErrorInfo

/**
 * Outcome of one backend call made through HttpUtils: the body on success (code 200), otherwise the
 * HTTP code with the parsed ErrorInfo, or the Throwable that stopped the call.
 * Reading the body of a failed call throws: ServerException when the server answered, the original
 * error when it was never reached.
 */
class HttpResult<out T>(
    data: T? = null,
    val code: Int? = null,
    val errorInfo: ErrorInfo? = null,
    val error: Throwable? = null
) {
    private val value: T? = data

    val isSuccessful: Boolean
        get() = error == null && errorInfo == null && code == java.net.HttpURLConnection.HTTP_OK

    /** The body; throws when the call failed or the server sent no body. */
    val data: T & Any
        get() = body()

    fun data(): T & Any = body()

    /** The names other callers read the body by; each is body(). */
    fun requireBody(): T & Any = body()

    fun right(): T & Any = body()

    fun value(): T & Any = body()

    fun body(): T & Any {
        failure()?.let { throw it }
        return value ?: throw ServerException(code ?: 0, "Empty response")
    }

    /**
     * Same as body(): a call that succeeded without a body throws ServerException with code 200,
     * which callers of body-less endpoints treat as success.
     */
    fun getOrThrow(): T & Any = body()

    /** Throws like body() when the call failed; an empty body counts as success. */
    fun checkSuccess() {
        failure()?.let { throw it }
    }

    /** Same as checkSuccess(). */
    fun validate() = checkSuccess()

    /** The HTTP code of a call that succeeded; throws like body() when it failed. */
    val status: Int
        get() {
            failure()?.let { throw it }
            return code ?: 0
        }

    private fun failure(): Throwable? = when {
        error != null -> error
        code != null && code != java.net.HttpURLConnection.HTTP_OK ->
            ServerException(code, errorInfo?.message)
        else -> null
    }
}
