package com.wellelia.paymentlibrary;

import androidx.room.Dao;

/**
 * DAO over the delayed-transaction and operation-result tables. Nothing in the tree queries it yet.
 */
@Dao
interface TransactionDao {
}
