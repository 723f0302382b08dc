package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document

/**
 * What the supply document screen shows in place of its list when a search finds nothing
 * ([SupplyDocumentViewModel.placeholderLiveData]; null hides it).
 */
class SearchPlaceholderViewData
