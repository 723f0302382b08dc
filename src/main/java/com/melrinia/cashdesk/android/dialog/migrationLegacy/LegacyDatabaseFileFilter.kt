package com.melrinia.cashdesk.android.dialog.migrationLegacy

import java.io.File
import java.io.FileFilter

/**
 * Picks the old app's database files out of the app's database directory: every plain file except
 * this app's own Room database ("local-db") and the SQLite side files (-journal, -wal, -shm) that
 * sit beside any database.
 */
class LegacyDatabaseFileFilter : FileFilter {
    override fun accept(file: File): Boolean =
        file.isFile &&
            !file.name.startsWith(CURRENT_DATABASE) &&
            SIDE_FILE_SUFFIXES.none { file.name.endsWith(it) }

    private companion object {
        const val CURRENT_DATABASE = "local-db"
        val SIDE_FILE_SUFFIXES = listOf("-journal", "-wal", "-shm")
    }
}
