/*
 * Declares Room queries over the receipts table, each written as a suspending call. The last
 * parameter is a Kotlin continuation, and the Object return carries either the result or a
 * suspension marker. Lookups filter by id, online order, organization or trade object, combined
 * with receipt status and sync status, and deletes and updates narrow the same way. Two session
 * queries join receipt_sessions so that they keep only receipts from the latest opening of an
 * internal session.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus;
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus;
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import repository.FindByOrgSyncAndStatusesContinuation;
import repository.FindByTradeObjectSyncAndStatusContinuation;
import repository.FindUnpaidHoReCaReceiptsContinuation;

@Dao
public interface ReceiptDao {

    @Insert
    Object insertReceipt(ReceiptContainerEntity receipt, ContinuationImpl continuation);

    @Update
    Object updateReceipt(ReceiptContainerEntity receipt, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM receipts WHERE id = :id")
    Object getReceiptById(long id, Continuation<? super ReceiptContainerEntity> continuation);

    @Query("SELECT * FROM receipts WHERE id = :id")
    Object getReceiptByIdNow(long id, ContinuationImpl continuation);

    @Query("DELETE FROM receipts WHERE id = :receiptId")
    Object deleteById(long receiptId, Continuation<? super Unit> continuation);

    /**
     * Only OPEN receipts of the trade object are removed; receipts in any other status stay.
     */
    @Query("DELETE FROM receipts WHERE trade_object_id = :toId AND status = 'OPEN'")
    Object deleteOpenByTradeObject(String toId, Continuation<? super Unit> continuation);

    @Query("DELETE FROM receipts WHERE online_order_id = :orderId AND status = 'OPEN'")
    Object deleteOpenByOnlineOrder(long orderId, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM receipts WHERE online_order_id = :orderId AND status = :status ORDER BY created DESC")
    Object getByOnlineOrderIdAndStatus(long orderId, ReceiptStatus status, ContinuationImpl continuation);

    /**
     * Room expands the status list into one bound parameter per element, so the count covers every
     * listed status. The result is the number of matching rows.
     */
    @Query("SELECT COUNT(*) FROM receipts WHERE online_order_id = :orderId AND status IN (:status)")
    Object countByOnlineOrderIdAndStatuses(long orderId, List status, CountReceiptsContinuation continuation);

    @Query("SELECT COUNT(*) FROM receipts WHERE online_order_id = :orderId AND sync_status = :status")
    Object countByOnlineOrderIdAndSyncStatus(long orderId, SyncStatus status, CountReceiptsContinuation continuation);

    /**
     * Rows that already have transaction_info are kept even when order and status match, so only
     * receipts without it are removed.
     */
    @Query("DELETE FROM receipts WHERE online_order_id = :orderId AND status = :status AND transaction_info IS NULL")
    Object deleteByOnlineOrderIdAndStatus(long orderId, ReceiptStatus status,
            DeleteByOnlineOrderIdAndStatusContinuation continuation);

    @Query("SELECT * FROM receipts WHERE online_order_id = :orderId")
    Object getByOnlineOrderId(long orderId, Continuation<? super ReceiptContainerEntity> continuation);

    @Query("UPDATE receipts SET sync_status = :status WHERE id = :id")
    Object updateSyncStatus(long id, SyncStatus status, UpdateSyncStatusContinuation continuation);

    /**
     * Writes the server-side id into sync_id together with the new sync status in one statement.
     */
    @Query("UPDATE receipts SET sync_status = :status, sync_id = :serverId WHERE id = :id")
    Object updateSyncStatusAndServerId(long id, long serverId, SyncStatus status, UpdateSyncStatusContinuation continuation);

    @Query("SELECT * FROM receipts WHERE organization_id = :orgId AND sync_status in (:syncStatuses) AND status in (:receiptStatuses) "
            + "ORDER BY changed DESC")
    Object findByOrgSyncAndStatuses(String orgId, ArrayList syncStatuses,
            ArrayList receiptStatuses, FindByOrgSyncAndStatusesContinuation continuation);

    /**
     * The changed window is half-open: with beginDate 1000 and endDate 2000, a receipt changed at
     * 1000 is returned and one changed at 2000 is not. Parameters bind by name, so their Java
     * order need not match the SQL.
     */
    @Query("SELECT * FROM receipts WHERE organization_id = :orgId AND changed >= :beginDate AND changed < :endDate AND "
            + "status = :receiptStatus ORDER BY changed DESC")
    Object findByOrgAndChangedRange(long beginDate, long endDate, ReceiptStatus receiptStatus, String orgId,
            FindByOrgAndChangedRangeContinuation continuation);

    /**
     * Uses the same half-open changed window as the organization variant, filtered by trade object
     * instead.
     */
    @Query("SELECT * FROM receipts WHERE trade_object_id = :toId AND changed >= :beginDate AND changed < :endDate AND "
            + "status = :receiptStatus ORDER BY changed DESC")
    Object findByTradeObjectAndChangedRange(long beginDate, long endDate, ReceiptStatus receiptStatus, String toId,
            Continuation continuation);

    /**
     * In SQLite, max_session picks the receipt_sessions row with the latest open time for the
     * internal session, and the join keeps rs on that row only. Receipts count when they are
     * CLOSED, ON_REGISTRATION or QUEUE and were changed strictly after that open time. For
     * example, with openings at 100 and 500, a receipt changed at 300 is left out and one changed
     * at 600 is returned.
     */
    @Query("WITH max_session as (SELECT rst.id, max(open) max_open FROM receipt_sessions rst WHERE rst.internal_session = :internalSession)"
            + "SELECT r.* FROM receipts r "
            + "JOIN receipt_sessions rs on r.internal_session = rs.internal_session "
            + "JOIN max_session ON rs.id = max_session.id "
            + "  WHERE r.trade_object_id = :tradeObjectId "
            + "  AND (r.status = 'CLOSED' OR r.status = 'ON_REGISTRATION' OR r.status = 'QUEUE') "
            + "  AND r.internal_session = :internalSession "
            + "  AND rs.open = max_session.max_open "
            + "  AND r.changed > rs.open")
    Object findSessionReceiptsByTradeObject(String tradeObjectId, String internalSession,
            Continuation<? super List<ReceiptContainerEntity>> continuation);

    /**
     * Uses the same latest-opening filter as the trade object query, but matches receipts by
     * organization.
     */
    @Query("WITH max_session as (SELECT rst.id, max(open) max_open FROM receipt_sessions rst WHERE rst.internal_session = :internalSession)"
            + "SELECT r.* FROM receipts r "
            + "JOIN receipt_sessions rs on r.internal_session = rs.internal_session "
            + "JOIN max_session ON rs.id = max_session.id "
            + "  WHERE r.organization_id = :orgId "
            + "  AND (r.status = 'CLOSED' OR r.status = 'ON_REGISTRATION' OR r.status = 'QUEUE') "
            + "  AND r.internal_session = :internalSession "
            + "  AND rs.open = max_session.max_open "
            + "  AND r.changed > rs.open")
    Object findSessionReceiptsByOrg(String orgId, String internalSession,
            Continuation<? super List<ReceiptContainerEntity>> continuation);

    /**
     * Only receipts already marked SYNCED are removed, so receipts in any other sync status
     * remain.
     */
    @Query("DELETE FROM receipts WHERE organization_id = :orgId AND sync_status = 'SYNCED'")
    Object deleteSyncedByOrg(String orgId, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM receipts WHERE organization_id = :orgId AND sync_status = :status")
    Object findByOrgAndSyncStatus(String orgId, SyncStatus status, FindByOrgAndSyncStatusContinuation continuation);

    /**
     * Each string in receiptStatuses becomes its own bound parameter in the IN list.
     */
    @Query("SELECT * FROM receipts WHERE organization_id = :orgId AND status in (:receiptStatuses)")
    Object findByOrgAndStatuses(String orgId, List<String> receiptStatuses,
            Continuation<? super List<ReceiptContainerEntity>> continuation);

    @Query("SELECT * FROM receipts WHERE organization_id = :orgId AND trade_object_id = :tradeObjectId AND "
            + "sync_status = :syncStatus AND status = :receiptStatus")
    Object findByTradeObjectSyncAndStatus(String orgId, String tradeObjectId, SyncStatus syncStatus, ReceiptStatus receiptStatus,
            FindByTradeObjectSyncAndStatusContinuation continuation);

    /**
     * A row qualifies when it was created for HoReCa, is unpaid, has the given sync status, is
     * either OPEN or CLOSED and fiscalized for HoReCa, and no CLOSED receipt names it in
     * original_id. For example, a closed fiscalized receipt with id 7 drops out once any closed
     * receipt has original_id 7.
     */
    @Query("SELECT * FROM receipts WHERE organization_id = :orgId AND trade_object_id = :tradeObjectId AND "
            + "sync_status = :syncStatus AND "
            + "(status = 'OPEN' OR (status = 'CLOSED' AND is_fiscalized_for_HoReCa = 1)) AND "
            + "is_paid_for_HoReCa = 0 AND "
            + "NOT EXISTS (SELECT 1 FROM receipts r2 WHERE r2.original_id = receipts.id AND r2.status = 'CLOSED') AND "
            + "created_for_HoReCa = 1")
    Object findUnpaidHoReCaReceipts(String orgId, String tradeObjectId, SyncStatus syncStatus,
            FindUnpaidHoReCaReceiptsContinuation continuation);
}
