/*
 * Pairs each mode with its string value; fromValue needs an exact, case-sensitive match, so
 * "Active" throws IllegalArgumentException.
 */
package ru.calrera.local_module.models

enum class OperationMode(val value: String) {
    ACTIVE("active"),
    SERVICE("service");

    companion object {
        fun fromValue(value: String): OperationMode {
            return entries.find { it.value == value }
                ?: throw IllegalArgumentException("Unknown OperationMode with value $value")
        }
    }
}
