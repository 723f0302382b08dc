/*
 * Holds a set of symbols, each stored once because the symbol is itself the primary key.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "replace_symbols"
)
data class ReplaceSymbolsEntity(
    @PrimaryKey @ColumnInfo(name = "symbol")
    val symbol: String?
)
