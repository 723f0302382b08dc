/*
 * Deletes one calretec row per entity by matching its id.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity

class CalretecDao_Impl2(__db: AppDatabase) : EntityDeletionOrUpdateAdapter<NomenclatureEntity>(__db) {
  public override fun createQuery(): String = "DELETE FROM `calretec` WHERE `id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: NomenclatureEntity) {
    // The statement's single placeholder is index 1, since SQLite binding is one-based.
    statement.bindLong(1, entity.id)
  }
}
