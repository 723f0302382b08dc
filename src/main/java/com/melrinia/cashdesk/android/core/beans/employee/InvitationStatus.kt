package com.melrinia.cashdesk.android.core.beans.employee

/**
 * State of an employee's invitation into an organization. The names are the server's values and
 * the text kept in the employees table.
 */
enum class InvitationStatus {
    CREATED,
    ACCEPTED,
    DELETED
}
