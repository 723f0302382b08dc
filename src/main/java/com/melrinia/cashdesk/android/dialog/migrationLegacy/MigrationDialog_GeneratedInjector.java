/*
 * Hilt entry point in FragmentComponent. Hilt_MigrationDialog casts its component to this type and
 * calls injectMigrationDialog once, on attach.
 */
package com.melrinia.cashdesk.android.dialog.migrationLegacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MigrationDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MigrationDialog_GeneratedInjector {
  void injectMigrationDialog(MigrationDialog migrationDialog);
}
