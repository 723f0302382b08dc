/*
 * Groups what a strong-alcohol lookup returns: the EGAIS UTM, mark, product, organization and
 * product link, plus the local nomenclature entity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening

import com.melrinia.cashdesk.client.bean.EgaisMark
import com.melrinia.cashdesk.client.bean.EgaisOrganization
import com.melrinia.cashdesk.client.bean.EgaisProduct
import com.melrinia.cashdesk.client.bean.EgaisProductLink
import com.melrinia.cashdesk.client.bean.EgaisUtm
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity

/**
 * Every part may be null; open needs all six to be set, while the lookup display copes with any of
 * them missing.
 */
data class StrongAlcoholResponse(
    val egaisUtm: EgaisUtm?,
    val egaisMark: EgaisMark?,
    val egaisProduct: EgaisProduct?,
    val egaisOrganization: EgaisOrganization?,
    val egaisProductLink: EgaisProductLink?,
    val nomenclature: NomenclatureEntity?
)
