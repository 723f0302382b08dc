package com.melrinia.cashdesk.android.db.dao

import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity

/**
 * The body of GoodsDao.insertAll that GoodsDao_Impl runs inside withTransaction: every good goes
 * through the DAO's own insert, so one failing row rolls the whole batch back. arity is the
 * number of parameters of the wrapped DAO method (insertAll takes one).
 */
internal class CompositeGoodsInsertTransaction(
    private val dao: GoodsDao_Impl,
    private val goods: ArrayList<GoodEntity>,
    @Suppress("unused") private val arity: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        goods.forEach { dao.insert(it) }
    }
}
