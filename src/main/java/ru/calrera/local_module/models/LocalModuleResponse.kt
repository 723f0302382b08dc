/*
 * Holds either a value or a Failure; the private constructor is reachable only through the two
 * public ones, so one side is set, and success means only that no failure is held.
 */
package ru.calrera.local_module.models

/**
 * The result of a local-module call: either a value or a failure with a code and a message.
 */
class LocalModuleResponse<out T> private constructor(
    private val value: T?,
    private val failure: Failure?,
) {
    constructor(value: T) : this(value, null)

    constructor(failure: Failure) : this(null, failure)

    data class Failure(val code: Int?, val message: String?)

    /**
     * The property getter is renamed for the JVM because its signature would otherwise collide
     * with the isSuccess() function.
     */
    @get:JvmName("successFlag")
    val isSuccess: Boolean
        get() = failure == null

    fun isSuccess(): Boolean = failure == null

    fun isFailure(): Boolean = failure != null

    fun getOrNull(): T? = value

    fun failureOrNull(): Failure? = failure

    override fun toString(): String =
        if (failure == null) "LocalModuleResponse(value=$value)" else "LocalModuleResponse(failure=$failure)"

    companion object {
        /**
         * Returns Nothing as its type, which, since T is out, fits any LocalModuleResponse<T>.
         */
        fun error(code: Int?, message: String?): LocalModuleResponse<Nothing> =
            LocalModuleResponse(Failure(code, message))
    }
}
