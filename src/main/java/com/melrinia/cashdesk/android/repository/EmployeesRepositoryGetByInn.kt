package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.db.entity.EmployeeEntity

/**
 * Any DAO exception returns null, which looks the same as finding no matching employee.
 */
suspend fun EmployeesRepository.getByInn(): EmployeeEntity? {
    return try {
        employeesDao.getEmployeeByInn()
    } catch (e: Exception) {
        null
    }
}
