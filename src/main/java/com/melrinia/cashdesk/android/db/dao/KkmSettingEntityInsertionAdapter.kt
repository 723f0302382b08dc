/*
 * Writes a KkmSettingEntity into the kkm_settings table, replacing any row it conflicts with.
 * Room's insert path asks createQuery for the SQL, then calls bind to fill the eleven placeholders
 * from the entity's fields in column order. The map and device-info fields go through the
 * converters held by the owning KkmSettingsDao_Impl. The adapter therefore needs that DAO
 * instance, and it reads the converters only at bind time.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity

internal class KkmSettingEntityInsertionAdapter(
  private val daoImpl: KkmSettingsDao_Impl,
  database: AppDatabase,
) : EntityInsertionAdapter<KkmSettingEntity>(database) {
  /**
   * With OR REPLACE, a row that breaks a uniqueness constraint is deleted and this one is stored,
   * so the insert does not fail.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `kkm_settings` (`id`,`artifact_id`,`is_default`,`organization_id`,`settings`,`info`,`last_check`,`config`,`restricted_config`,`description`,`is_webserver_main_kkm`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Each bind index must match the position of its column in the list above. Nullable fields bind
   * SQL NULL, and booleans are stored as 1 or 0.
   */
  protected override fun bind(statement: SupportSQLiteStatement, `value`: KkmSettingEntity) {
    statement.bindLong(1, value.id)
    if (value.artifactId == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, value.artifactId)
    }
    val _tmp: Int = if (value.isDefault) 1 else 0
    statement.bindLong(3, _tmp.toLong())
    if (value.organizationId == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, value.organizationId)
    }
    val _tmp_1: String? = daoImpl.__mapTypesConverter.mapToJsonString(value.settings)
    if (_tmp_1 == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmp_1)
    }
    val _tmp_2: String? = value.info?.let { daoImpl.__deviceVendorInfoConverter.fromDeviceVendorInfo(it) }
    if (_tmp_2 == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, _tmp_2)
    }
    if (value.lastCheck == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, value.lastCheck!!)
    }
    val _tmp_3: String? = daoImpl.__mapTypesConverter.mapToJson(value.config)
    if (_tmp_3 == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmp_3)
    }
    val _tmp_4: String? = daoImpl.__mapTypesConverter.mapToJson(value.restrictedConfig)
    if (_tmp_4 == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmp_4)
    }
    if (value.description == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, value.description!!)
    }
    val _tmp_5: Int = if (value.isWebServerMainKkm) 1 else 0
    statement.bindLong(11, _tmp_5.toLong())
  }
}
