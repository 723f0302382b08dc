/*
 * Carries what is needed to open a displacement document as a Parcelable. Number and date may be
 * null, but both trade object ids are required; create marks a new document.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisplacementDocumentWrapper(val documentNumber: String?,
                                       val documentDate: Long?,
                                       val tradeObjectIdFrom: String,
                                       val tradeObjectIdTo: String,
                                       val create: Boolean) : Parcelable
