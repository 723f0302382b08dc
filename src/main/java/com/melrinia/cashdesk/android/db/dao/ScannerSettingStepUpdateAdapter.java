/*
 * Writes a ScannerSettingStepEntity into an update that rewrites every column of the
 * scanners_settings_steps row matching the entity's id. A constraint conflict aborts the
 * statement.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.ExtensionsKt;
import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerSettingImage;
import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.ScannerSettingStepEntity;

import java.util.List;

class ScannerSettingStepUpdateAdapter extends EntityDeletionOrUpdateAdapter<ScannerSettingStepEntity> {
   public final ScannersSettingsStepsDao_Impl dao;

   @Override
   public String createQuery() {
      return "UPDATE OR ABORT `scanners_settings_steps` SET `id` = ?,`order` = ?,`scanner_id` = ?,`title` = ?,`description` = ?,`image_list` = ? WHERE `id` = ?";
   }

   @Override
   public void bind(SupportSQLiteStatement stmt, ScannerSettingStepEntity value) {
      // Positions 1 to 6 set the new column values in the order given in createQuery, and position
      // 7 fills the WHERE slot.
      stmt.bindLong(1, value.getId());
      stmt.bindLong(2, value.getOrder());
      stmt.bindLong(3, value.getScannerId());
      if (value.getTitle() == null) {
         stmt.bindNull(4);
      } else {
         stmt.bindString(4, value.getTitle());
      }

      if (value.getDescription() == null) {
         stmt.bindNull(5);
      } else {
         stmt.bindString(5, value.getDescription());
      }

      List<ScannerSettingImage> imageList = value.getImageList();
      // This uses the same JSON encoding as the insert adapter, so rows written by either adapter
      // read back through one converter.
      String imageListJson = ExtensionsKt.toJson(imageList);
      if (imageListJson == null) {
         stmt.bindNull(6);
      } else {
         stmt.bindString(6, imageListJson);
      }

      // The same id is bound to both SET and WHERE, so the id never changes. An entity with id 5
      // binds 5 at positions 1 and 7 and updates only row 5, or nothing if no such row exists.
      stmt.bindLong(7, value.getId());
   }

   public ScannerSettingStepUpdateAdapter(ScannersSettingsStepsDao_Impl dao, AppDatabase database) {
      super(database);
      this.dao = dao;
   }
}
