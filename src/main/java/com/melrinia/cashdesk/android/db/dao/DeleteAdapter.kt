/*
 * Deletes one employees row matched by primary key: the query has a single placeholder, and bind
 * fills it from the entity's id.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.EmployeeEntity

internal class DeleteAdapter(
  database: AppDatabase,
) : EntityDeletionOrUpdateAdapter<EmployeeEntity>(database) {
  protected override fun createQuery(): String = "DELETE FROM `employees` WHERE `id` = ?"

  protected override fun bind(statement: SupportSQLiteStatement, entity: EmployeeEntity) {
    // Index 1 is the only parameter, so no other entity field affects which row is removed.
    statement.bindLong(1, entity.id)
  }
}
