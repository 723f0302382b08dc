package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening

import com.melrinia.cashdesk.android.core.documents.egais.EgaisMark
import com.melrinia.cashdesk.android.core.documents.egais.EgaisOrganization
import com.melrinia.cashdesk.android.core.documents.egais.EgaisProduct
import com.melrinia.cashdesk.android.core.documents.egais.EgaisProductLink
import com.melrinia.cashdesk.android.core.documents.egais.EgaisUtm
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity

/**
 * Result of a barcode lookup. Every part may be null; opening a bottle needs all six, while the
 * nomenclature's price is optional.
 */
data class StrongAlcoholResponse(
    val egaisUtm: EgaisUtm?,
    val egaisMark: EgaisMark?,
    val egaisProduct: EgaisProduct?,
    val egaisOrganization: EgaisOrganization?,
    val egaisProductLink: EgaisProductLink?,
    val nomenclature: NomenclatureEntity?
)
