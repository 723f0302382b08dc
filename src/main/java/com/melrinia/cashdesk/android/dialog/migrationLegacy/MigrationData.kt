/*
 * Supplies a fixed migration wait message for layouts bound to this object.
 */
package com.melrinia.cashdesk.android.dialog.migrationLegacy

import androidx.databinding.BaseObservable

class MigrationData : BaseObservable() {

    val message = "Подождите, идет миграция данных ..."

}
