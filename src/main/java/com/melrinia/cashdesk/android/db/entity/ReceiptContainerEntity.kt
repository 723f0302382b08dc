/*
 * Maps a receipt row through a constructor that accepts nullable values and body properties that
 * refuse them. Parameters without val or var are not fields; each one is checked with
 * requireNotNull or normalised in the class body, where the column annotations sit, so a null for
 * a required column throws IllegalArgumentException with its message, whether code builds the
 * entity or Room loads it from a row. Results from fiscalization, the card terminal, loyalty and
 * UTM sit in nullable var columns that start null. As a plain class, two instances are equal only
 * when they are the same object.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.documents.receipt.MarkCheck
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalizationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.utm.Utm
import com.melrinia.cashdesk.android.core.utm.UtmInfo
import java.util.UUID

/**
 * One receipt as kept on the device (`receipts`): the receipt itself with its history, the cashier
 * and places it belongs to, what fiscalization, the card terminal, loyalty and UTM gave back, and
 * its synchronisation state. The constructor takes the columns in the order the DAO reads them;
 * the columns the schema declares NOT NULL must be given (a row always has them).
 */
@Entity(
    tableName = "receipts",
    foreignKeys = [
        ForeignKey(entity = TradeObjectEntity::class, parentColumns = ["id"], childColumns = ["trade_object_id"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = OrganizationEntity::class, parentColumns = ["id"], childColumns = ["organization_id"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["organization_id"])]
)
/**
 * New receipts get a random UUID uid, status OPEN, sync status NOT_SYNC, an empty history and id
 * 0, which Room replaces on insert. created reads the clock once and changed defaults to that same
 * value, so a receipt built at 1700 ms has created = changed = 1700 until code moves changed.
 */
class ReceiptContainerEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    var id: Long = 0,
    uid: String? = UUID.randomUUID().toString(),
    cashierToken: String?,
    cashierFio: String?,
    status: ReceiptStatus? = ReceiptStatus.OPEN,
    @ColumnInfo(name = "original_id")
    val originalId: Long? = null,
    organizationId: String?,
    tradeObjectId: String?,
    @ColumnInfo(name = "online_order_id")
    val onlineOrderId: Long? = null,
    receipt: Receipt?,
    receiptHistory: List<ReceiptHistory>? = emptyList(),
    @ColumnInfo(name = "fiscalization_info")
    var fiscalizationInfo: FiscalizationInfo? = null,
    @ColumnInfo(name = "transaction_info")
    var transactionInfo: TransactionInfo? = null,
    @ColumnInfo(name = "loyalty_info")
    var loyaltyInfo: AppliedLoyalty? = null,
    @ColumnInfo(name = "loyalty_for_print")
    var loyaltyForPrint: AppliedLoyalty? = null,
    @ColumnInfo(name = "internal_session")
    var internalSession: Long? = null,
    @ColumnInfo(name = "utm_info")
    var utmInfo: UtmInfo? = null,
    @ColumnInfo(name = "utm")
    var utm: Utm? = null,
    @ColumnInfo(name = "order_action")
    var orderAction: OrderAction? = null,
    @ColumnInfo(name = "sync_id")
    var syncId: Long? = null,
    syncStatus: SyncStatus? = SyncStatus.NOT_SYNC,
    @ColumnInfo(name = "external_id")
    var externalId: Long? = null,
    @ColumnInfo(name = "main_payment_id")
    val mainPaymentId: Long? = null,
    @ColumnInfo(name = "main_receipt_id")
    val mainReceiptId: String? = null,
    @ColumnInfo(name = "comment")
    var comment: String? = null,
    @ColumnInfo(name = "created")
    val created: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "changed")
    var changed: Long = created,
    @ColumnInfo(name = "printReceipt", defaultValue = "0")
    var printReceipt: Boolean = false,
    failedMarks: List<MarkCheck?>? = null,
    @ColumnInfo(name = "valvotra_order_id")
    var valvotraOrderId: String? = null
) {
    // Loading a row passes the stored uid, so the random default only applies to receipts created
    // in code; key returns this same value.
    @ColumnInfo(name = "uid")
    val uid: String = requireNotNull(uid) { "receipt without uid" }

    /** The key other receipts (refunds) use to name this one: its uid. Not a column. */
    val key: String?
        get() = uid

    // cashierToken stays var and non-null, so it can be replaced but never cleared.
    @ColumnInfo(name = "cashier_token")
    var cashierToken: String = requireNotNull(cashierToken) { "receipt without cashier token" }

    @ColumnInfo(name = "cashier_fio")
    val cashierFio: String = requireNotNull(cashierFio) { "receipt without cashier name" }

    // status is var and non-null; a null from code or from a row throws before the object exists.
    @ColumnInfo(name = "status")
    var status: ReceiptStatus = requireNotNull(status) { "receipt without status" }

    @ColumnInfo(name = "organization_id")
    val organizationId: String = requireNotNull(organizationId) { "receipt without organization" }

    @ColumnInfo(name = "trade_object_id")
    val tradeObjectId: String = requireNotNull(tradeObjectId) { "receipt without trade object" }

    // receipt is non-null after construction, so readers need no null check, and a row whose
    // receipt column is null cannot be loaded.
    @ColumnInfo(name = "receipt")
    var receipt: Receipt = requireNotNull(receipt) { "receipt row without receipt" }

    // A null history turns into an empty list instead of failing, so the property is never null:
    // null gives [] and [h1] stays [h1].
    @ColumnInfo(name = "receipt_history")
    var receiptHistory: List<ReceiptHistory> = receiptHistory ?: emptyList()

    // Like status, sync status must be present; new receipts get NOT_SYNC.
    @ColumnInfo(name = "sync_status")
    var syncStatus: SyncStatus = requireNotNull(syncStatus) { "receipt without sync status" }

    // Null stays null, but null entries are dropped into a new mutable list: [m1, null, m2]
    // becomes [m1, m2], and later additions change this list, not the caller's.
    @ColumnInfo(name = "failed_marks")
    var failedMarks: MutableList<MarkCheck>? = failedMarks?.filterNotNull()?.toMutableList()
}
