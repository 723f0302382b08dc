/*
 * Inserts one NomenclatureEntity through the DAO's insertion adapter inside a single database
 * transaction.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.RoomDatabase
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import java.util.concurrent.Callable

internal class CalretecDaoImpl7(
  private val dao: CalretecDao_Impl,
  private val entity: NomenclatureEntity,
) : Callable<Unit> {
  public override fun call() {
    val _db: RoomDatabase = dao.__db
    _db.beginTransaction()
    try {
      dao.__insertionAdapterOfNomenclatureEntity.insert(entity)
      // Success is marked only after insert returns; if insert throws, endTransaction rolls it
      // back.
      _db.setTransactionSuccessful()
    } finally {
      _db.endTransaction()
    }
  }
}
