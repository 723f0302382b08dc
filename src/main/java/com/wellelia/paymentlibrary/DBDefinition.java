/*
 * Room database type exposing one abstract accessor for the transaction DAO.
 */
package com.wellelia.paymentlibrary;

import androidx.room.RoomDatabase;

abstract class DBDefinition extends RoomDatabase {
    abstract TransactionDao transactionDao();
}
