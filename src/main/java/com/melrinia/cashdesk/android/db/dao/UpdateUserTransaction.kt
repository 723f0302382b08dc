/*
 * Writes every column of one UserEntity over the row with the same id through the owner's update
 * adapter, inside a transaction that rolls back if the update throws.
 */
package com.melrinia.cashdesk.android.db.dao

import com.melrinia.cashdesk.android.db.entity.UserEntity
import java.util.concurrent.Callable

class UpdateUserTransaction constructor(
  val owner: UsersDao_Impl,
  val entity: UserEntity,
) : Callable<Unit> {
  public override fun call() {
    owner.db.beginTransaction()
    try {
      owner.updateAdapter.handle(entity)
      owner.db.setTransactionSuccessful()
    } finally {
      owner.db.endTransaction()
    }
  }
}
