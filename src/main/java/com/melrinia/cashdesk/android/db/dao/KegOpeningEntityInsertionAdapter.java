package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity;

/**
 * Insert adapter for keg_opening; binds one entity to the sixteen placeholders of its statement.
 */
class KegOpeningEntityInsertionAdapter extends EntityInsertionAdapter<KegOpeningEntity> {
  public final KegOpeningDao_Impl dao;

  public KegOpeningEntityInsertionAdapter(KegOpeningDao_Impl dao, AppDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // With INSERT OR REPLACE, a row conflicting on a unique or primary key is deleted and the new
    // one written. The column order here fixes bind indexes 1 to 16 below.
    return "INSERT OR REPLACE INTO `keg_opening` (`id`,`organization_id`,`trade_object_id`,`workplace_id`,`nomenclature_id`,`user_id`,`tap_name`,`volume`,`expiration_date`,`mark`,`opened`,`status`,`cz_connect_tap_id`,`localId`,`opened_on_server`,`closed_on_server`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, KegOpeningEntity value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    if (value.getOrganizationId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getOrganizationId());
    }
    if (value.getTradeObjectId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getTradeObjectId());
    }
    stmt.bindLong(4, value.getWorkplaceId());
    stmt.bindLong(5, value.getNomenclatureId());
    stmt.bindLong(6, value.getUserId());
    if (value.getTapName() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getTapName());
    }
    // Volume goes through the converter, and a null result is bound as NULL.
    final String _tmp = dao.converter.fromBigDecimal(value.getVolume());
    if (_tmp == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, _tmp);
    }
    if (value.getExpirationDate() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getExpirationDate());
    }
    if (value.getMark() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getMark());
    }
    stmt.bindLong(11, value.getOpened());
    // A null status is bound as NULL and never reaches the enum conversion.
    if (value.getStatus() == null) {
      stmt.bindNull(12);
    } else {
      final String _tmp_1 = KegOpeningDao_Impl.__KegOpeningStatus_enumToString(dao, value.getStatus());
      stmt.bindString(12, _tmp_1);
    }
    if (value.getCzConnectTapId() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getCzConnectTapId());
    }
    if (value.getLocalId() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getLocalId());
    }
    // Booleans are stored as 1 or 0, the exact values the server-flag queries compare against.
    final int _tmp_2 = value.getOpenedOnServer() ? 1 : 0;
    stmt.bindLong(15, _tmp_2);
    final int _tmp_3 = value.getClosedOnServer() ? 1 : 0;
    stmt.bindLong(16, _tmp_3);
  }
}
