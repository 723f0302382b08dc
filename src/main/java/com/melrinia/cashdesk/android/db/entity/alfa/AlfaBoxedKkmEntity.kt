package com.melrinia.cashdesk.android.db.entity.alfa

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.webserver.AppConnectionType

/**
 * A boxed KKM of the bank's own service (`alfa_boxed_kkm`): the organization and trade object it
 * serves, its access token and login, how the app reaches it, and the Wi-Fi it joins.
 */
@Entity(tableName = "alfa_boxed_kkm")
data class AlfaBoxedKkmEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "organization_id")
    val organizationId: String? = null,
    @ColumnInfo(name = "trade_object_id")
    val tradeObjectId: String? = null,
    @ColumnInfo(name = "token")
    val token: String? = null,
    @ColumnInfo(name = "login")
    val login: String? = null,
    @ColumnInfo(name = "app_\u0441onnection_type")
    val appConnectionType: AppConnectionType? = null,
    @ColumnInfo(name = "wifi_ssid")
    val wifiSsid: String? = null,
    @ColumnInfo(name = "wifi_password")
    val wifiPassword: String? = null
)
