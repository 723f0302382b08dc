package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.DocumentRegistrationResultEntity;

/**
 * Binds one entity to the INSERT OR REPLACE statement; parameter positions 1 to 11 follow the
 * column order in createQuery.
 */
class DocumentRegistrationResultEntityInsertionAdapter extends EntityInsertionAdapter {
    public final DocumentRegistrationResultsDao_Impl daoImpl;

    @Override
    public final String createQuery() {
        // OR REPLACE: a row that clashes on a unique key with an existing row replaces it instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `document_registration_result` (`document_id`,`response`,`kkm_id`,`fiscal_document`,`fiscal_amount`,`fiscal_time`,`fiscal_sign`,`fiscal_drive`,`shift_number`,`receipt_number`,`is_success`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        DocumentRegistrationResultEntity documentRegistrationResultEntity = (DocumentRegistrationResultEntity) obj;
        // Each nullable field binds SQL NULL when absent, so the matching column reads back as
        // null in getAll.
        if (documentRegistrationResultEntity.getDocumentId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, documentRegistrationResultEntity.getDocumentId().longValue());
        }
        if (documentRegistrationResultEntity.getResponse() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, documentRegistrationResultEntity.getResponse());
        }
        if (documentRegistrationResultEntity.getKkmId() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindLong(3, documentRegistrationResultEntity.getKkmId().longValue());
        }
        if (documentRegistrationResultEntity.getFiscalDocument() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindLong(4, documentRegistrationResultEntity.getFiscalDocument().longValue());
        }
        // The amount passes through the shared converter first; a null from the converter, not
        // only a null field, binds NULL.
        String fiscalAmountText = this.daoImpl.__bigDecimalConverter.fromBigDecimal(documentRegistrationResultEntity.getFiscalAmount());
        if (fiscalAmountText == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, fiscalAmountText);
        }
        if (documentRegistrationResultEntity.getFiscalTime() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindLong(6, documentRegistrationResultEntity.getFiscalTime().longValue());
        }
        if (documentRegistrationResultEntity.getFiscalSign() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindLong(7, documentRegistrationResultEntity.getFiscalSign().longValue());
        }
        if (documentRegistrationResultEntity.getFiscalDrive() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindLong(8, documentRegistrationResultEntity.getFiscalDrive().longValue());
        }
        if (documentRegistrationResultEntity.getShiftNumber() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindLong(9, documentRegistrationResultEntity.getShiftNumber().longValue());
        }
        if (documentRegistrationResultEntity.getReceiptNumber() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindLong(10, documentRegistrationResultEntity.getReceiptNumber().longValue());
        }
        // Stored as 1 or 0; getAll reads any non-zero value back as true.
        supportSQLiteStatement.bindLong(11, (long) (documentRegistrationResultEntity.isSuccess() ? 1 : 0));
    }

    /**
     * The DAO reference is kept only so bind can reach its BigDecimal converter.
     */
    public DocumentRegistrationResultEntityInsertionAdapter(DocumentRegistrationResultsDao_Impl documentRegistrationResultsDao_Impl, AppDatabase appDatabase) {
        super(appDatabase);
        this.daoImpl = documentRegistrationResultsDao_Impl;
    }
}
