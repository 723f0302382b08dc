/*
 * A Callable whose call always throws NullPointerException and never yields an entity.
 */
package com.melrinia.cashdesk.android.db.dao

import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import java.util.concurrent.Callable

internal class CalretecDaoImpl8 : Callable<NomenclatureEntity?> {
  public override fun call(): NomenclatureEntity? {
    throw NullPointerException()
  }
}
