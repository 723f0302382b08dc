/*
 * Inserts one UserEntity through the owner's insertion adapter, inside a transaction on the
 * owner's db that rolls back if the insert throws.
 */
package com.melrinia.cashdesk.android.db.dao

import com.melrinia.cashdesk.android.db.entity.UserEntity
import java.util.concurrent.Callable

class InsertUserTransaction constructor(
  val owner: UsersDao_Impl,
  val entity: UserEntity,
) : Callable<Unit> {
  public override fun call() {
    owner.db.beginTransaction()
    try {
      owner.insertAdapter.insert(entity)
      owner.db.setTransactionSuccessful()
    } finally {
      owner.db.endTransaction()
    }
  }
}
