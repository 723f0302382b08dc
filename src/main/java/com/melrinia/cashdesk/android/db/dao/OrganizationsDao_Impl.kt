/*
 * Stores and loads OrganizationEntity rows in the SQLite table `organizations` through Room.
 * Entities become bound statement parameters on the way in, and cursor rows become entities on the
 * way out. The constructor builds one statement adapter per write operation, each pairing a SQL
 * text with a bind function whose placeholder order must match that text. The suspend insert and
 * update methods run their adapter inside an explicit transaction, while getById and getForUser
 * acquire a pooled query, bind its argument, read the cursor column by column and release both in
 * a finally block. The permissions and tariffTypes sets are written as JSON text with toJson and
 * read back through PermissionConverter and TariffTypeConverter, so both sides must agree on that
 * text format.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.tariff.TariffType
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.PermissionConverter
import com.melrinia.cashdesk.android.db.converters.TariffTypeConverter
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import java.util.concurrent.Callable

/**
 * Implements OrganizationsDao against the given AppDatabase; every adapter built in init is
 * created from that same database instance.
 */
class OrganizationsDao_Impl(database: AppDatabase) : OrganizationsDao {
    /**
     * The database handle that both write methods use for their transactions and that both queries
     * run against; it is the constructor's AppDatabase, kept under the RoomDatabase type.
     */
    private val db: RoomDatabase

    /**
     * Adapter used by insert; its bind writes all eleven columns in the order of the INSERT column
     * list.
     */
    private val insertAdapterOrganizationEntity: EntityInsertionAdapter<OrganizationEntity>

    private val deleteAdapterOrganizationEntity: EntityDeletionOrUpdateAdapter<OrganizationEntity>

    /**
     * Adapter used by update; its statement takes twelve parameters: the eleven column values,
     * then the id again for the WHERE clause.
     */
    private val updateAdapterOrganizationEntity: EntityDeletionOrUpdateAdapter<OrganizationEntity>

    /**
     * Used only on the read path to turn the stored permissions text back into a set; writes go
     * through toJson instead.
     */
    private val __permissionConverter: PermissionConverter = PermissionConverter

    /**
     * Read-path counterpart for the tariffTypes column, paired with toJson on the write path in
     * the same way.
     */
    private val __tariffTypeConverter: TariffTypeConverter = TariffTypeConverter
    /**
     * The adapters are anonymous subclasses that capture the database passed in: createQuery
     * supplies the SQL and bind fills that statement for one entity.
     */
    init {
        this.db = database
        this.insertAdapterOrganizationEntity = object : EntityInsertionAdapter<OrganizationEntity>(database) {
            // OR REPLACE means that when the new row violates a uniqueness constraint, SQLite
            // deletes the conflicting row and inserts this one instead of failing. Insert
            // therefore also acts as an overwrite.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `organizations` (`id`,`name`,`kpp`,`address`,`inn`,`blocked`,`blockedCause`,`email`,`partnerKey`,`permissions`,`tariffTypes`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            // Placeholder indices are 1-based and follow the column list above, from id at 1 and
            // name at 2 through tariffTypes at 11. Adding or reordering a column means changing
            // both the SQL and every index here. Null strings are bound as SQL NULL, not as empty
            // text.
            protected override fun bind(statement: SupportSQLiteStatement, entity: OrganizationEntity) {
                val _tmpId: String? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, _tmpId)
                }
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpName)
                }
                val _tmpKpp: String? = entity.kpp
                if (_tmpKpp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpKpp)
                }
                val _tmpAddress: String? = entity.address
                if (_tmpAddress == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpAddress)
                }
                val _tmpInn: String? = entity.inn
                if (_tmpInn == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpInn)
                }
                // SQLite has no boolean type, so blocked is stored as an integer: true becomes 1
                // and false becomes 0.
                val _tmp: Int = if (entity.blocked) 1 else 0
                statement.bindLong(6, _tmp.toLong())
                val _tmpBlockedCause: String? = entity.blockedCause
                if (_tmpBlockedCause == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmpBlockedCause)
                }
                val _tmpEmail: String? = entity.email
                if (_tmpEmail == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmpEmail)
                }
                val _tmpPartnerKey: String? = entity.partnerKey
                if (_tmpPartnerKey == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmpPartnerKey)
                }
                // The permission set is stored as the JSON text from toJson, and a null result
                // sets the column to NULL. PermissionConverter.toPermissionSet must be able to
                // parse whatever text this produces.
                val _tmp_1: String? = toJson(entity.permissions)
                if (_tmp_1 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, _tmp_1)
                }
                // Tariff types follow the same rule; TariffTypeConverter.toTariffTypeSet reads
                // this text back.
                val _tmp_2: String? = toJson(entity.tariffTypes)
                if (_tmp_2 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, _tmp_2)
                }
            }
        }
        this.deleteAdapterOrganizationEntity = object : EntityDeletionOrUpdateAdapter<OrganizationEntity>(database) {
            protected override fun createQuery(): String = "DELETE FROM `organizations` WHERE `id` = ?"

            protected override fun bind(statement: SupportSQLiteStatement, entity: OrganizationEntity) {
                val _tmpId: String? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, _tmpId)
                }
            }
        }
        this.updateAdapterOrganizationEntity = object : EntityDeletionOrUpdateAdapter<OrganizationEntity>(database) {
            // Only rows whose id equals the entity's id are touched; if none matches, nothing
            // changes and no error is raised. OR REPLACE applies when the new values collide with
            // another row on a uniqueness constraint: that other row is deleted so the update can
            // go ahead.
            protected override fun createQuery(): String = "UPDATE OR REPLACE `organizations` SET `id` = ?,`name` = ?,`kpp` = ?,`address` = ?,`inn` = ?,`blocked` = ?,`blockedCause` = ?,`email` = ?,`partnerKey` = ?,`permissions` = ?,`tariffTypes` = ? WHERE `id` = ?"

            // Parameters 1 to 11 mirror the insert binding. Because SET id and WHERE id both
            // receive the entity's own id, this statement cannot move an existing row to a
            // different id.
            protected override fun bind(statement: SupportSQLiteStatement, entity: OrganizationEntity) {
                val _tmpId: String? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, _tmpId)
                }
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpName)
                }
                val _tmpKpp: String? = entity.kpp
                if (_tmpKpp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpKpp)
                }
                val _tmpAddress: String? = entity.address
                if (_tmpAddress == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpAddress)
                }
                val _tmpInn: String? = entity.inn
                if (_tmpInn == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpInn)
                }
                val _tmp: Int = if (entity.blocked) 1 else 0
                statement.bindLong(6, _tmp.toLong())
                val _tmpBlockedCause: String? = entity.blockedCause
                if (_tmpBlockedCause == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmpBlockedCause)
                }
                val _tmpEmail: String? = entity.email
                if (_tmpEmail == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmpEmail)
                }
                val _tmpPartnerKey: String? = entity.partnerKey
                if (_tmpPartnerKey == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmpPartnerKey)
                }
                val _tmp_1: String? = toJson(entity.permissions)
                if (_tmp_1 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, _tmp_1)
                }
                val _tmp_2: String? = toJson(entity.tariffTypes)
                if (_tmp_2 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, _tmp_2)
                }
                // Parameter 12 feeds the WHERE clause; an entity with id "a1" yields SET `id` =
                // 'a1', … WHERE `id` = 'a1'.
                val _tmpId_1: String? = entity.id
                if (_tmpId_1 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, _tmpId_1)
                }
            }
        }
    }

    /**
     * The true argument marks the callable as transactional work for CoroutinesRoom. If the insert
     * throws, setTransactionSuccessful is skipped and endTransaction in finally rolls back; the
     * exception then reaches the suspended caller.
     */
    public override suspend fun insert(entity: OrganizationEntity): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
        public override fun call() {
            // Order matters: begin first, mark success only after the write, and always end.
            // Without endTransaction the transaction would stay open on this connection.
            db.beginTransaction()
            try {
                insertAdapterOrganizationEntity.insert(entity)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    })

    /**
     * handle runs the UPDATE for this entity and returns the number of affected rows. That count
     * is discarded here, so a caller cannot tell whether a row with that id existed.
     */
    public override suspend fun update(entity: OrganizationEntity): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
        public override fun call() {
            // Same begin, mark-success and end sequence as insert; a failed update is rolled back
            // by endTransaction.
            db.beginTransaction()
            try {
                updateAdapterOrganizationEntity.handle(entity)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    })

    /**
     * Returns the organization with the given id, or null when no row matches. If several rows
     * matched, only the first row the cursor yields is used.
     */
    public override suspend fun getById(id: String): OrganizationEntity? {
        val _sql: String = "SELECT * FROM organizations WHERE id = ?"
        // acquire hands out a pooled query object sized for one argument. The release call in
        // finally returns it to the pool, after which it must not be touched.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        if (id == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, id)
        }
        // The signal lets cancelling the calling coroutine cancel the running SQLite query. The
        // false argument runs the read without opening a transaction.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<OrganizationEntity?> {
            public override fun call(): OrganizationEntity? {
                val _cursor: Cursor = query(db, _statement, false, null)
                try {
                    // Column positions are looked up by name once, before any row is read.
                    // getColumnIndexOrThrow throws when a name is absent from the result, so
                    // renaming a table column without updating these strings fails at query time
                    // instead of reading the wrong column.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _columnIndexOfKpp: Int = getColumnIndexOrThrow(_cursor, "kpp")
                    val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
                    val _columnIndexOfInn: Int = getColumnIndexOrThrow(_cursor, "inn")
                    val _columnIndexOfBlocked: Int = getColumnIndexOrThrow(_cursor, "blocked")
                    val _columnIndexOfBlockedCause: Int = getColumnIndexOrThrow(_cursor, "blockedCause")
                    val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
                    val _columnIndexOfPartnerKey: Int = getColumnIndexOrThrow(_cursor, "partnerKey")
                    val _columnIndexOfPermissions: Int = getColumnIndexOrThrow(_cursor, "permissions")
                    val _columnIndexOfTariffTypes: Int = getColumnIndexOrThrow(_cursor, "tariffTypes")
                    val _result: OrganizationEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: String?
                        if (_cursor.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_columnIndexOfId)
                        }
                        val _tmpName: String?
                        if (_cursor.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_columnIndexOfName)
                        }
                        val _tmpKpp: String?
                        if (_cursor.isNull(_columnIndexOfKpp)) {
                            _tmpKpp = null
                        } else {
                            _tmpKpp = _cursor.getString(_columnIndexOfKpp)
                        }
                        val _tmpAddress: String?
                        if (_cursor.isNull(_columnIndexOfAddress)) {
                            _tmpAddress = null
                        } else {
                            _tmpAddress = _cursor.getString(_columnIndexOfAddress)
                        }
                        val _tmpInn: String?
                        if (_cursor.isNull(_columnIndexOfInn)) {
                            _tmpInn = null
                        } else {
                            _tmpInn = _cursor.getString(_columnIndexOfInn)
                        }
                        val _tmpBlocked: Boolean
                        // Any nonzero stored value reads as true, not only 1; 0 reads as false.
                        val _tmp: Int = _cursor.getInt(_columnIndexOfBlocked)
                        _tmpBlocked = _tmp != 0
                        val _tmpBlockedCause: String?
                        if (_cursor.isNull(_columnIndexOfBlockedCause)) {
                            _tmpBlockedCause = null
                        } else {
                            _tmpBlockedCause = _cursor.getString(_columnIndexOfBlockedCause)
                        }
                        val _tmpEmail: String?
                        if (_cursor.isNull(_columnIndexOfEmail)) {
                            _tmpEmail = null
                        } else {
                            _tmpEmail = _cursor.getString(_columnIndexOfEmail)
                        }
                        val _tmpPartnerKey: String?
                        if (_cursor.isNull(_columnIndexOfPartnerKey)) {
                            _tmpPartnerKey = null
                        } else {
                            _tmpPartnerKey = _cursor.getString(_columnIndexOfPartnerKey)
                        }
                        val _tmpPermissions: Set<Permission?>?
                        val _tmp_1: String?
                        if (_cursor.isNull(_columnIndexOfPermissions)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_columnIndexOfPermissions)
                        }
                        // The raw text is handed to the converter even when the column is NULL, so
                        // the converter decides what an absent permission list becomes.
                        _tmpPermissions = __permissionConverter.toPermissionSet(_tmp_1)
                        val _tmpTariffTypes: Set<TariffType?>?
                        val _tmp_2: String?
                        if (_cursor.isNull(_columnIndexOfTariffTypes)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_columnIndexOfTariffTypes)
                        }
                        // Same NULL handling as permissions; TariffTypeConverter decides the
                        // result for a missing value.
                        _tmpTariffTypes = __tariffTypeConverter.toTariffTypeSet(_tmp_2)
                        // Arguments are positional and passed in the order the columns were read:
                        // id, name, kpp, address, inn, blocked, blockedCause, email, partnerKey,
                        // permissions, tariffTypes.
                        _result = OrganizationEntity(_tmpId, _tmpName, _tmpKpp, _tmpAddress, _tmpInn, _tmpBlocked, _tmpBlockedCause, _tmpEmail, _tmpPartnerKey, _tmpPermissions, _tmpTariffTypes)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // Both cleanups sit in finally, so the cursor is closed and the query returned
                    // to the pool even when a column lookup or a converter throws.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Returns every organization linked to the user through organizations_members, sorted by name
     * ascending; SQLite places NULL names first. A user with no membership rows yields an empty
     * list. The join has no DISTINCT, so an organization linked to the same user by two member
     * rows appears twice.
     */
    public override suspend fun getForUser(userId: Long): List<OrganizationEntity> {
        // Selecting o.* keeps only the organization columns, so the cursor exposes the plain names
        // id, name and so on that are looked up below. The embedded newlines and spaces do not
        // affect parsing.
        val _sql: String =
                "SELECT o.* FROM organizations o \n         JOIN organizations_members om ON om.organization_id = o.id \n         WHERE om.user_id = ? ORDER BY o.name"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // The only placeholder, om.user_id, receives the Long directly; unlike getById there is no
        // null branch, because the parameter type is a primitive.
        _statement.bindLong(_argIndex, userId)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<List<OrganizationEntity>> {
            public override fun call(): List<OrganizationEntity> {
                val _cursor: Cursor = query(db, _statement, false, null)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _columnIndexOfKpp: Int = getColumnIndexOrThrow(_cursor, "kpp")
                    val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
                    val _columnIndexOfInn: Int = getColumnIndexOrThrow(_cursor, "inn")
                    val _columnIndexOfBlocked: Int = getColumnIndexOrThrow(_cursor, "blocked")
                    val _columnIndexOfBlockedCause: Int = getColumnIndexOrThrow(_cursor, "blockedCause")
                    val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
                    val _columnIndexOfPartnerKey: Int = getColumnIndexOrThrow(_cursor, "partnerKey")
                    val _columnIndexOfPermissions: Int = getColumnIndexOrThrow(_cursor, "permissions")
                    val _columnIndexOfTariffTypes: Int = getColumnIndexOrThrow(_cursor, "tariffTypes")
                    // The list is pre-sized to the row count. moveToNext starts before the first
                    // row, so the loop visits each row once and never runs for an empty result.
                    val _result: MutableList<OrganizationEntity> = ArrayList<OrganizationEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: OrganizationEntity
                        val _tmpId: String?
                        if (_cursor.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_columnIndexOfId)
                        }
                        val _tmpName: String?
                        if (_cursor.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_columnIndexOfName)
                        }
                        val _tmpKpp: String?
                        if (_cursor.isNull(_columnIndexOfKpp)) {
                            _tmpKpp = null
                        } else {
                            _tmpKpp = _cursor.getString(_columnIndexOfKpp)
                        }
                        val _tmpAddress: String?
                        if (_cursor.isNull(_columnIndexOfAddress)) {
                            _tmpAddress = null
                        } else {
                            _tmpAddress = _cursor.getString(_columnIndexOfAddress)
                        }
                        val _tmpInn: String?
                        if (_cursor.isNull(_columnIndexOfInn)) {
                            _tmpInn = null
                        } else {
                            _tmpInn = _cursor.getString(_columnIndexOfInn)
                        }
                        val _tmpBlocked: Boolean
                        val _tmp: Int = _cursor.getInt(_columnIndexOfBlocked)
                        // As in getById, 0 maps to false and any other stored integer to true.
                        _tmpBlocked = _tmp != 0
                        val _tmpBlockedCause: String?
                        if (_cursor.isNull(_columnIndexOfBlockedCause)) {
                            _tmpBlockedCause = null
                        } else {
                            _tmpBlockedCause = _cursor.getString(_columnIndexOfBlockedCause)
                        }
                        val _tmpEmail: String?
                        if (_cursor.isNull(_columnIndexOfEmail)) {
                            _tmpEmail = null
                        } else {
                            _tmpEmail = _cursor.getString(_columnIndexOfEmail)
                        }
                        val _tmpPartnerKey: String?
                        if (_cursor.isNull(_columnIndexOfPartnerKey)) {
                            _tmpPartnerKey = null
                        } else {
                            _tmpPartnerKey = _cursor.getString(_columnIndexOfPartnerKey)
                        }
                        val _tmpPermissions: Set<Permission?>?
                        val _tmp_1: String?
                        if (_cursor.isNull(_columnIndexOfPermissions)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_columnIndexOfPermissions)
                        }
                        // The converter receives the text even when it is NULL, exactly as in
                        // getById.
                        _tmpPermissions = __permissionConverter.toPermissionSet(_tmp_1)
                        val _tmpTariffTypes: Set<TariffType?>?
                        val _tmp_2: String?
                        if (_cursor.isNull(_columnIndexOfTariffTypes)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_columnIndexOfTariffTypes)
                        }
                        _tmpTariffTypes = __tariffTypeConverter.toTariffTypeSet(_tmp_2)
                        // Each row becomes one entity, built in the same positional order as in
                        // getById and appended so the ORDER BY o.name sequence is kept.
                        _item = OrganizationEntity(_tmpId, _tmpName, _tmpKpp, _tmpAddress, _tmpInn, _tmpBlocked, _tmpBlockedCause, _tmpEmail, _tmpPartnerKey, _tmpPermissions, _tmpTariffTypes)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closing the cursor and releasing the pooled query happen in finally, so both
                    // are freed when reading a row throws partway through the list.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }
}
