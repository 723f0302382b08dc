package com.melrinia.cashdesk.android.db.entity.alfa

import androidx.room.ColumnInfo

/**
 * One row of a children count grouped by parent: SELECT parent_id, COUNT(*) as count.
 */
data class ParentCount(
    @ColumnInfo(name = "parent_id")
    val parentId: Long,
    @ColumnInfo(name = "count")
    val count: Int
)
