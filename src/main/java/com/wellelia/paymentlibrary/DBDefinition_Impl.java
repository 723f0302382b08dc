/*
 * Concrete Room database over two tables, DBEntityDelayedTransaction and DBEntityOperationResult,
 * that hands out one lazily built TransactionDao. Room calls createOpenHelper to wrap a
 * RoomOpenHelper delegate that creates, drops, opens and validates the schema at version 1. It
 * calls createInvalidationTracker so observers learn when either table changes. clearAllTables
 * empties both tables in one transaction, then checkpoints and vacuums the file. The
 * transactionDao field is shared across threads and filled once under the instance lock.
 */
package com.wellelia.paymentlibrary;

import androidx.room.RoomDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DBDefinition_Impl extends DBDefinition {
  /**
   * volatile so that a DAO published by one thread inside the synchronized block is seen fully
   * built by other threads reading it on the unlocked fast path in transactionDao.
   */
  private volatile TransactionDao transactionDao;

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and the tracker watches
    // only the two table names passed after them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These table names must match the CREATE statements below so that observers of either table
    // are notified when it changes.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "DBEntityDelayedTransaction","DBEntityOperationResult");
  }

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1, which RoomOpenHelper compares with the version stored
    // in the file to choose between creating, migrating or simply opening it.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes the statement harmless when the table is already there. amount is
        // the only NOT NULL column, which must agree with its notNull flag in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DBEntityDelayedTransaction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `creationDate` INTEGER, `responseDate` INTEGER, `body` BLOB, `hash` TEXT, `amount` REAL NOT NULL, `responseCode` INTEGER, `referenceNumber` TEXT, `transactionNumber` INTEGER)");
        // amount and transactionNumber are TEXT here, although the other table stores them as REAL
        // and INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DBEntityOperationResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `resultCode` INTEGER, `errorDescription` TEXT, `authCode` TEXT, `maskedNumber` TEXT, `referenceNumber` TEXT, `cardholderName` TEXT, `appLabel` TEXT, `aid` TEXT, `tsi` TEXT, `tvr` TEXT, `cvm` TEXT, `cvmresult` TEXT, `amount` TEXT, `transactionNumber` TEXT, `tid` TEXT, `mid` TEXT, `slip` TEXT, `ref_1` TEXT, `ref_2` TEXT, `ref_3` TEXT, `ref_4` TEXT, `customer_email` TEXT, `mobile` TEXT, `source` TEXT, `extra` TEXT, `command` TEXT, `externalID` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at id 42, so re-creating the tables overwrites the
        // stored identity hash instead of failing. RoomOpenHelper later compares that stored value
        // with the hashes passed to its constructor below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1d84db6f970383e6beee1e9635211605')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays in place, and the next
        // createAllTables call replaces its row.
        _db.execSQL("DROP TABLE IF EXISTS `DBEntityDelayedTransaction`");
        _db.execSQL("DROP TABLE IF EXISTS `DBEntityOperationResult`");
        // mCallbacks holds the callbacks registered on the database builder and is null when none
        // were added, hence the guard. Each callback is told, in registration order, that its data
        // was wiped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, after createAllTables, so builder callbacks
        // can act on a fresh, empty schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker is initialised and before user
        // onOpen callbacks run, so both the tracker and those callbacks work against the open
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Any FTS sync triggers are dropped before migration steps run. With no FTS tables in this
        // schema, none are expected to be found.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what the file actually
        // holds. The first mismatch returns a failed result naming both shapes, and Room then
        // refuses to open the database. The Column arguments are name, type, notNull, primary key
        // position, default value and created-from source.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDBEntityDelayedTransaction = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
        // id is the only primary key column, at position 1. It is not marked notNull because the
        // DDL gives it no NOT NULL clause.
        _columnsDBEntityDelayedTransaction.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDBEntityDelayedTransaction.put("creationDate", new androidx.room.util.TableInfo.Column("creationDate", "INTEGER", false, 0, null, 1));
        _columnsDBEntityDelayedTransaction.put("responseDate", new androidx.room.util.TableInfo.Column("responseDate", "INTEGER", false, 0, null, 1));
        _columnsDBEntityDelayedTransaction.put("body", new androidx.room.util.TableInfo.Column("body", "BLOB", false, 0, null, 1));
        _columnsDBEntityDelayedTransaction.put("hash", new androidx.room.util.TableInfo.Column("hash", "TEXT", false, 0, null, 1));
        // amount is the single notNull column, matching REAL NOT NULL in the DDL; changing only
        // one of the two makes validation fail.
        _columnsDBEntityDelayedTransaction.put("amount", new androidx.room.util.TableInfo.Column("amount", "REAL", true, 0, null, 1));
        _columnsDBEntityDelayedTransaction.put("responseCode", new androidx.room.util.TableInfo.Column("responseCode", "INTEGER", false, 0, null, 1));
        _columnsDBEntityDelayedTransaction.put("referenceNumber", new androidx.room.util.TableInfo.Column("referenceNumber", "TEXT", false, 0, null, 1));
        _columnsDBEntityDelayedTransaction.put("transactionNumber", new androidx.room.util.TableInfo.Column("transactionNumber", "INTEGER", false, 0, null, 1));
        // Empty sets declare that the table is expected to carry no foreign keys and no indices.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysDBEntityDelayedTransaction = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesDBEntityDelayedTransaction = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoDBEntityDelayedTransaction = new androidx.room.util.TableInfo("DBEntityDelayedTransaction", _columnsDBEntityDelayedTransaction, _foreignKeysDBEntityDelayedTransaction, _indicesDBEntityDelayedTransaction);
        // Reads the table as it currently exists in the file so it can be compared with the
        // expected shape above.
        final androidx.room.util.TableInfo _existingDBEntityDelayedTransaction = androidx.room.util.TableInfo.read(_db, "DBEntityDelayedTransaction");
        if (! _infoDBEntityDelayedTransaction.equals(_existingDBEntityDelayedTransaction)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "DBEntityDelayedTransaction(com.wellelia.paymentlibrary.DBEntityDelayedTransaction).\n"
                  + " Expected:\n" + _infoDBEntityDelayedTransaction + "\n"
                  + " Found:\n" + _existingDBEntityDelayedTransaction);
        }
        // Same check for the second table; the initial capacity of 28 equals its column count.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDBEntityOperationResult = new HashMap<String, androidx.room.util.TableInfo.Column>(28);
        _columnsDBEntityOperationResult.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDBEntityOperationResult.put("resultCode", new androidx.room.util.TableInfo.Column("resultCode", "INTEGER", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("errorDescription", new androidx.room.util.TableInfo.Column("errorDescription", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("authCode", new androidx.room.util.TableInfo.Column("authCode", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("maskedNumber", new androidx.room.util.TableInfo.Column("maskedNumber", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("referenceNumber", new androidx.room.util.TableInfo.Column("referenceNumber", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("cardholderName", new androidx.room.util.TableInfo.Column("cardholderName", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("appLabel", new androidx.room.util.TableInfo.Column("appLabel", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("aid", new androidx.room.util.TableInfo.Column("aid", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("tsi", new androidx.room.util.TableInfo.Column("tsi", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("tvr", new androidx.room.util.TableInfo.Column("tvr", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("cvm", new androidx.room.util.TableInfo.Column("cvm", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("cvmresult", new androidx.room.util.TableInfo.Column("cvmresult", "TEXT", false, 0, null, 1));
        // The type given here is TEXT, matching this table's CREATE statement rather than the REAL
        // amount column of DBEntityDelayedTransaction.
        _columnsDBEntityOperationResult.put("amount", new androidx.room.util.TableInfo.Column("amount", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("transactionNumber", new androidx.room.util.TableInfo.Column("transactionNumber", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("tid", new androidx.room.util.TableInfo.Column("tid", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("mid", new androidx.room.util.TableInfo.Column("mid", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("slip", new androidx.room.util.TableInfo.Column("slip", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("ref_1", new androidx.room.util.TableInfo.Column("ref_1", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("ref_2", new androidx.room.util.TableInfo.Column("ref_2", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("ref_3", new androidx.room.util.TableInfo.Column("ref_3", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("ref_4", new androidx.room.util.TableInfo.Column("ref_4", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("customer_email", new androidx.room.util.TableInfo.Column("customer_email", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("mobile", new androidx.room.util.TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("source", new androidx.room.util.TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("extra", new androidx.room.util.TableInfo.Column("extra", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("command", new androidx.room.util.TableInfo.Column("command", "TEXT", false, 0, null, 1));
        _columnsDBEntityOperationResult.put("externalID", new androidx.room.util.TableInfo.Column("externalID", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysDBEntityOperationResult = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesDBEntityOperationResult = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoDBEntityOperationResult = new androidx.room.util.TableInfo("DBEntityOperationResult", _columnsDBEntityOperationResult, _foreignKeysDBEntityOperationResult, _indicesDBEntityOperationResult);
        final androidx.room.util.TableInfo _existingDBEntityOperationResult = androidx.room.util.TableInfo.read(_db, "DBEntityOperationResult");
        if (! _infoDBEntityOperationResult.equals(_existingDBEntityOperationResult)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "DBEntityOperationResult(com.wellelia.paymentlibrary.DBEntityOperationResult).\n"
                  + " Expected:\n" + _infoDBEntityOperationResult + "\n"
                  + " Found:\n" + _existingDBEntityOperationResult);
        }
        // Reached only when both tables match, so there is no message to report.
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1d84db6f970383e6beee1e9635211605", "dfcd987ee429b6f2c846f37a05ddee34");
    // The file name and context come from the builder configuration. _openCallback is the only
    // callback installed, so create, upgrade and open events all pass through the delegate above.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory from the configuration chooses the concrete SQLite helper. This method only
    // returns that helper and does not open the database itself.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Deleting rows blocks on disk I/O, so a call from the main thread throws unless main-thread
    // queries were allowed on the builder.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so if either fails, endTransaction rolls back and both
      // tables stay unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DBEntityDelayedTransaction`");
      _db.execSQL("DELETE FROM `DBEntityOperationResult`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction closes even if a delete throws. The
      // checkpoint and VACUUM after it then run in either case.
      super.endTransaction();
      // A full WAL checkpoint moves logged pages back into the main file before VACUUM. The cursor
      // is closed at once because its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already had an
      // outer transaction open and this one was nested in it.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  TransactionDao transactionDao() {
    // Fast path without locking once the DAO exists. Otherwise the check is repeated under the
    // lock, so two racing threads still create only one TransactionDaoImpl.
    if (transactionDao != null) {
      return transactionDao;
    } else {
      synchronized(this) {
        if(transactionDao == null) {
          transactionDao = new TransactionDaoImpl(this);
        }
        return transactionDao;
      }
    }
  }
}
