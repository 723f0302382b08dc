package com.wellelia.paymentlibrary;

import androidx.room.RoomDatabase;

final class TransactionDaoImpl implements TransactionDao {
  private final RoomDatabase __db;

  public TransactionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }
}
