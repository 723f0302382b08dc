package com.melrinia.cashdesk.android.server

internal class HandleGetVariantQuantitiesAction(
    private val controller: ServerController,
    private val quantities: ServerAction.GetVariantQuantities
) {
    suspend operator fun invoke(): ViewModelAction<*> {
        // This version keeps no variant codes or their quantities (no table, field or API holds
        // them), so the request is answered with an error naming that, under its uuid.
        return ViewModelAction.Error(
            "Количества вариантов не хранятся на этом устройстве (организация ${controller.userContext.requiredOrgId()})",
            quantities.uuid as String?
        )
    }
}
