/*
 * Answers goods and recipe queries by delegating to two DAOs; both composite lookups add
 * userContext.requiredToId(), read fresh on each call, while findGood uses only its two strings.
 */
package com.melrinia.cashdesk.android.repository

import android.content.Context
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.dao.CompositeGoodsDao
import com.melrinia.cashdesk.android.db.dao.GoodsDao
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import dagger.hilt.android.qualifiers.ApplicationContext

class GoodsRepository(
    @ApplicationContext context: Context,
    val userContext: UserContext,
    val compositeGoodsDao: CompositeGoodsDao,
    val goodsDao: GoodsDao
) {
  /**
   * A null result means the DAO matched nothing, so false is returned.
   */
  suspend fun isUnableToComposeRecipe(id: Long, tradeObject: String): Boolean {
    // true, если DAO вернул запись
    return this.goodsDao.findZeroQuantityComposites(
      id,
      userContext.requiredToId(),
      tradeObject
    ) != null
  }

  suspend fun getCompositeGoods(
    id: Long,
    tradeObject: String
  ): List<CompositeGoodEntity>? {
    // The DAO's result is returned as is, so callers must handle null as well as an empty list.
    return this.compositeGoodsDao.findCompositeGoodsByTradeObjectRaw(
      id,
      userContext.requiredToId(),
      tradeObject
    )
  }

  suspend fun findGood(nomenclature: String, tradeObject: String): GoodEntity? {
    return this.goodsDao.findByNomenclatureAndTradeObject(
      nomenclature,
      tradeObject
    )
  }
}
