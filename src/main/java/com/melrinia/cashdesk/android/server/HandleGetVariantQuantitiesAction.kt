package com.melrinia.cashdesk.android.server

internal class HandleGetVariantQuantitiesAction(
    private val controller: ServerController,
    private val quantities: ServerAction.GetVariantQuantities
) {
    suspend operator fun invoke(): ViewModelAction.Success<Any?> {
        val orgId = controller.userContext.requiredOrgId()
        // Duplicate variant codes are collapsed by toSet, so each code is looked up once.
        return ViewModelAction.Success(controller.nomenclatureRepository
            .getVariantsQuantityMap(orgId, quantities.variantCodes.toSet()))
    }
}
