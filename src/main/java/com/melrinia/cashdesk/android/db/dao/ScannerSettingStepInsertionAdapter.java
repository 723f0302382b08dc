/*
 * Writes a ScannerSettingStepEntity into an insert-or-replace statement for
 * scanners_settings_steps. Null title and description become SQL NULL, and the image list is
 * stored as a JSON string.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.ExtensionsKt;
import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerSettingImage;
import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.ScannerSettingStepEntity;

import java.util.List;

class ScannerSettingStepInsertionAdapter extends EntityInsertionAdapter<ScannerSettingStepEntity> {
   public final ScannersSettingsStepsDao_Impl dao;

   @Override
   public String createQuery() {
      // With OR REPLACE, a row that would break a uniqueness constraint, such as one with the same
      // id, is removed and the new row is written instead of the insert failing.
      return "INSERT OR REPLACE INTO `scanners_settings_steps` (`id`,`order`,`scanner_id`,`title`,`description`,`image_list`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public void bind(SupportSQLiteStatement stmt, ScannerSettingStepEntity value) {
      // Parameter indexes are 1-based and follow the column order in createQuery, so reordering
      // either side silently puts values in the wrong columns.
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
      // A null from toJson is stored as NULL, which the DAO's readers pass to the list converter.
      String imageListJson = ExtensionsKt.toJson(imageList);
      if (imageListJson == null) {
         stmt.bindNull(6);
      } else {
         stmt.bindString(6, imageListJson);
      }

   }

   public ScannerSettingStepInsertionAdapter(ScannersSettingsStepsDao_Impl dao, AppDatabase database) {
      super(database);
      this.dao = dao;
   }
}
