/*
 * Keeps all of the local module's persistent data in one SQLite file under the given directory,
 * which the constructor creates before the helper opens it. Settings are string pairs in kv, read
 * and written through get, put and remove. The three blocked lists are single-column sets:
 * applyBlocked changes them in batches and clearTable empties them. Receipts are stored with their
 * codes joined by newlines and read back oldest first. Logs are appended and trimmed by time, and
 * replication keeps one row per list name. Tables are made in onCreate on first open, and each
 * method opens the database itself.
 */
package ru.calrera.local_module.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File
import ru.calrera.local_module.models.ReceiptEntity

/**
 * The local module's SQLite database in its own directory: settings (key/value), the replicated
 * lists of blocked codes, GTINs and series, the sold receipts waiting to be sent, the log and the
 * replication state of each list.
 */
class LocalModuleDatabase(context: Context, directory: File) :
    SQLiteOpenHelper(context, File(directory.apply { mkdirs() }, NAME).absolutePath, null, VERSION) {

    // Points at the same path the helper opens, since both join directory and NAME.
    val file: File = File(directory, NAME)

    override fun onCreate(db: SQLiteDatabase) {
        // One value per key; the primary key lets put replace a row in place.
        db.execSQL("CREATE TABLE kv (key TEXT PRIMARY KEY NOT NULL, value TEXT)")
        // Each blocked list holds bare values, and the primary key keeps every value unique.
        // applyBlocked's CONFLICT_IGNORE relies on this.
        db.execSQL("CREATE TABLE blocked_cis (value TEXT PRIMARY KEY NOT NULL)")
        db.execSQL("CREATE TABLE blocked_gtin (value TEXT PRIMARY KEY NOT NULL)")
        db.execSQL("CREATE TABLE blocked_series (value TEXT PRIMARY KEY NOT NULL)")
        // codes holds the code list joined by newlines; date is the epoch milliseconds the callers
        // pass, and getReceipts sorts by it.
        db.execSQL(
            "CREATE TABLE receipts (id TEXT PRIMARY KEY NOT NULL, type TEXT NOT NULL, kkt_number TEXT, " +
                "date INTEGER NOT NULL, codes TEXT NOT NULL, fiscal_drive_number TEXT, document_number TEXT, " +
                "inn TEXT, status TEXT NOT NULL)"
        )
        // logs has no key, so identical rows may repeat; rows leave only through deleteLogsBefore.
        db.execSQL("CREATE TABLE logs (ts INTEGER NOT NULL, message TEXT NOT NULL)")
        // One row per list name, which saveReplication replaces whole.
        db.execSQL(
            "CREATE TABLE replication (database TEXT PRIMARY KEY NOT NULL, size INTEGER NOT NULL, " +
                "state TEXT NOT NULL, difference INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    // Returns null both for a missing key and for a key stored with a null value, since put
    // accepts null.
    fun get(key: String): String? =
        readableDatabase.rawQuery("SELECT value FROM kv WHERE key = ?", arrayOf(key)).use {
            if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null
        }

    // getValue and getString are plain aliases of get.
    fun getValue(key: String): String? = get(key)

    fun getString(key: String): String? = get(key)

    // CONFLICT_REPLACE swaps out any old row for the key, so two calls with the same key keep only
    // the second value.
    fun put(key: String, value: String?) {
        val values = ContentValues().apply {
            put("key", key)
            put("value", value)
        }
        writableDatabase.insertWithOnConflict("kv", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun remove(key: String) {
        writableDatabase.delete("kv", "key = ?", arrayOf(key))
    }

    // table is pasted into the SQL text, so it has to be one of the companion's table names; the 0
    // fallback applies only if no row comes back.
    fun count(table: String): Long =
        readableDatabase.rawQuery("SELECT COUNT(*) FROM $table", null).use {
            if (it.moveToFirst()) it.getLong(0) else 0L
        }

    // True when at least one row matches; LIMIT 1 stops at the first hit. The table needs a column
    // named value, as kv and the blocked tables have.
    fun contains(table: String, value: String): Boolean =
        readableDatabase.rawQuery("SELECT 1 FROM $table WHERE value = ? LIMIT 1", arrayOf(value)).use {
            it.moveToFirst()
        }

    /** Adds or removes the values of one blocked list in one transaction. */
    fun applyBlocked(table: String, added: List<String>, removed: List<String>) {
        val db = writableDatabase
        // Everything below commits together or not at all: endTransaction rolls back unless
        // setTransactionSuccessful was reached.
        db.beginTransaction()
        try {
            added.forEach {
                // CONFLICT_IGNORE skips values already present, so applying the same page twice
                // adds nothing new.
                db.insertWithOnConflict(table, null, ContentValues().apply { put("value", it) }, SQLiteDatabase.CONFLICT_IGNORE)
            }
            // Removals run after additions, so a value listed in both ends up absent. Removing a
            // value that is not present deletes nothing.
            removed.forEach { db.delete(table, "value = ?", arrayOf(it)) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    // Deletes every row but keeps the table itself.
    fun clearTable(table: String) {
        writableDatabase.delete(table, null, null)
    }

    fun insertReceipt(receipt: ReceiptEntity) {
        val values = ContentValues().apply {
            put("id", receipt.id)
            put("type", receipt.type)
            put("kkt_number", receipt.kktNumber)
            put("date", receipt.date)
            // Codes are stored one per line: a list of A and B is saved as A, newline, B, and
            // getReceipts splits it back.
            put("codes", receipt.codes.joinToString("\n"))
            put("fiscal_drive_number", receipt.fiscalDriveNumber)
            put("document_number", receipt.documentNumber)
            put("inn", receipt.inn)
            put("status", receipt.status)
        }
        // A receipt whose id is already stored replaces the old row.
        writableDatabase.insertWithOnConflict("receipts", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** The receipts not sent yet, oldest first; null when there are none. */
    fun getReceipts(): List<ReceiptEntity>? =
        readableDatabase.rawQuery(
            "SELECT id, type, kkt_number, date, codes, fiscal_drive_number, document_number, inn, status " +
                "FROM receipts ORDER BY date",
            null
        ).use { c ->
            val list = ArrayList<ReceiptEntity>(c.count)
            // Rows arrive in ascending date order, so the list is oldest first.
            while (c.moveToNext()) {
                // Nullable columns go through isNull, so a stored NULL stays null. codes is split
                // on newlines with empty pieces dropped, so a receipt saved with no codes comes
                // back with an empty list.
                list += ReceiptEntity(
                    id = c.getString(0),
                    type = c.getString(1),
                    kktNumber = if (c.isNull(2)) null else c.getString(2),
                    date = c.getLong(3),
                    codes = c.getString(4).split("\n").filter { it.isNotEmpty() },
                    fiscalDriveNumber = if (c.isNull(5)) null else c.getString(5),
                    documentNumber = if (c.isNull(6)) null else c.getString(6),
                    inn = if (c.isNull(7)) null else c.getString(7),
                    status = c.getString(8),
                )
            }
            // An empty table gives null rather than an empty list.
            list.ifEmpty { null }
        }

    fun removeReceipts(ids: List<String>) {
        val db = writableDatabase
        // All ids are deleted in one transaction; ids that are not stored are skipped.
        db.beginTransaction()
        try {
            ids.forEach { db.delete("receipts", "id = ?", arrayOf(it)) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    // Appends one row; nothing here limits the table's size.
    fun insertLog(ts: Long, message: String) {
        writableDatabase.insert("logs", null, ContentValues().apply {
            put("ts", ts)
            put("message", message)
        })
    }

    fun deleteLogsBefore(ts: Long) {
        // Strictly less than, so rows exactly at the cutoff remain. The bound string is compared
        // as a number because ts has INTEGER affinity.
        writableDatabase.delete("logs", "ts < ?", arrayOf(ts.toString()))
    }

    // Replaces the row with the same database name, so only the latest size, state and difference
    // remain.
    fun saveReplication(database: String, size: Long, state: String, difference: Long) {
        writableDatabase.insertWithOnConflict("replication", null, ContentValues().apply {
            put("database", database)
            put("size", size)
            put("state", state)
            put("difference", difference)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** size, state and difference of one replicated list, or null when it was never replicated. */
    fun getReplication(database: String): Triple<Long, String, Long>? =
        readableDatabase.rawQuery(
            "SELECT size, state, difference FROM replication WHERE database = ?", arrayOf(database)
        ).use { if (it.moveToFirst()) Triple(it.getLong(0), it.getString(1), it.getLong(2)) else null }

    // Returns names in no set order, since the query has no ORDER BY.
    fun replicatedDatabases(): List<String> =
        readableDatabase.rawQuery("SELECT database FROM replication", null).use { c ->
            val list = ArrayList<String>()
            while (c.moveToNext()) list += c.getString(0)
            list
        }

    companion object {
        const val NAME = "local_module.db"
        /**
         * Passed to SQLiteOpenHelper; opening a file with a lower version makes it call onUpgrade.
         */
        const val VERSION = 1
        /**
         * These names are passed as the table argument of count, contains, applyBlocked and
         * clearTable, and they match the CREATE TABLE statements in onCreate.
         */
        const val BLOCKED_CIS = "blocked_cis"
        const val BLOCKED_GTIN = "blocked_gtin"
        const val BLOCKED_SERIES = "blocked_series"
        const val RECEIPTS = "receipts"
    }
}
