/*
 * Room data-access interface that saves an employee by inserting or updating by primary key, and
 * finds one by inn, returning null when none matches.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.melrinia.cashdesk.android.db.entity.EmployeeEntity

@Dao
interface EmployeesDao {

    @Upsert
    suspend fun upsertEmployee(employees: EmployeeEntity)

    @Query("SELECT * FROM employees WHERE inn = :inn")
    suspend fun getEmployeeByInn(inn: String): EmployeeEntity?
}
