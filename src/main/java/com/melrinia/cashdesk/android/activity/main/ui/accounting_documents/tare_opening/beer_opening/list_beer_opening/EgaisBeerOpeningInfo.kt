/*
 * Groups the product, organization and UTM records for one beer container with its optional local
 * nomenclature entry.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening

import com.melrinia.cashdesk.client.bean.EgaisOrganization
import com.melrinia.cashdesk.client.bean.EgaisProduct
import com.melrinia.cashdesk.client.bean.EgaisUtm
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity

data class EgaisBeerOpeningInfo (
    val nomenclature: NomenclatureEntity?,
    val organization: EgaisOrganization,
    val egaisProduct: EgaisProduct,
    val utm: EgaisUtm
)
