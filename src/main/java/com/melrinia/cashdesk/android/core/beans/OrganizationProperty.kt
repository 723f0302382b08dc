package com.melrinia.cashdesk.android.core.beans

/**
 * A key/value setting of an organization kept on the server and in the local database; the keys
 * are the names of [PropertyName].
 */
class OrganizationProperty {

    enum class PropertyName {
        /** The organization's own payment types (JSON of [OrganizationPaymentTypes]). */
        CUSTOM_PAYMENT_TYPE,
        /** The tax systems the organization works under. */
        GUIDELINE_TAX_SYSTEM,
        /** Whether the new accounting documents are used. */
        NEW_DOCUMENTS,
        /** Whether goods that are not active are shown in the catalogue. */
        SHOW_NOT_ACTIVE_CALRETEC,
        /** Whether withdrawn goods are shown in the catalogue. */
        SHOW_WITHDRAWN_CALRETEC,
        /** Settings of the payment-link plugin. */
        VALVOTRA_PLUGIN
    }
}
