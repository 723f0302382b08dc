/*
 * Runs a prepared Room query against the database held by RouteSheetDaoImpl and builds each
 * RouteSheetEntity by hand from the cursor. Nullable text columns become null when SQL NULL. The
 * document column is parsed from JSON with gson, items goes through RouteSheetItemsConverter, and
 * checked_boxes goes through the DAO's stringToBoxStatus. Cursor and query are released in
 * finally, whether mapping succeeds or throws.
 */
package app.db.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.db.converters.RouteSheetItemsConverter
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.db.entity.RouteSheetEntity
import java.util.ArrayList
import java.util.concurrent.Callable

internal class RouteSheetQuery(
    private val database: RouteSheetDaoImpl,
    private val query: RoomSQLiteQuery,
): Callable<List<RouteSheetEntity>> {
    override fun call(): List<RouteSheetEntity> {
        // false means the cursor is read directly rather than copied into memory. null means no
        // cancellation signal.
        val cursor = androidx.room.util.query(database.__db, query, false, null)

        return try {
            // Column indexes are looked up once by name before any row is read. A missing column
            // throws IllegalArgumentException at once.
            val columnId = getColumnIndexOrThrow(cursor, "id")
            val columnOrganizationId = getColumnIndexOrThrow(cursor, "organization_id")
            val columnTradeObjectId = getColumnIndexOrThrow(cursor, "trade_object_id")
            val columnDocNumber = getColumnIndexOrThrow(cursor, "document_number")
            val columnDocument = getColumnIndexOrThrow(cursor, "document")
            val columnBoxes = getColumnIndexOrThrow(cursor, "items")
            val columnCheckedInBoxes = getColumnIndexOrThrow(cursor, "checked_boxes")

            // Presized to the row count so the list does not grow while filling.
            val list = ArrayList<RouteSheetEntity>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(
                    RouteSheetEntity(
                        id = cursor.getLong(columnId),
                        organizationId = if (cursor.isNull(columnOrganizationId)) null else cursor.getString(columnOrganizationId),
                        tradeObjectId = if (cursor.isNull(columnTradeObjectId)) null else cursor.getString(columnTradeObjectId),
                        documentNumber = if (cursor.isNull(columnDocNumber)) null else cursor.getString(columnDocNumber),
                        document = gson.fromJson(
                            cursor.getString(columnDocument),
                            RouteSheetDocument::class.java,
                        ),
                        items = RouteSheetItemsConverter.toItems(
                            if (cursor.isNull(columnBoxes)) null else cursor.getString(columnBoxes),
                        ),
                        checkedBoxes = database.stringToBoxStatus(cursor.getString(columnCheckedInBoxes)),
                    )
                )
            }
            list
        } finally {
            cursor.close()
            // Returns the RoomSQLiteQuery to Room's shared pool, so this instance must not run its
            // query again after call.
            query.release()
        }
    }
}
