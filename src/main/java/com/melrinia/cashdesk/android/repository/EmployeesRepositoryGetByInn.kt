/*
 * Looks up one employee by INN in the local table, returning null when the query throws.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.db.entity.EmployeeEntity

suspend fun EmployeesRepository.getByInn(inn: String): EmployeeEntity? {
    return try {
        employeesDao.getEmployeeByInn(inn)
    } catch (e: Exception) {
        null
    }
}
