/*
 * Handles an agent-type choice. An unrecognized description loads contractors by organization id.
 * A recognized one puts its description in fullName, clears the article number and comment, and
 * loads contractors with that activity type. Their short names then become viewData.marks.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create

import com.melrinia.cashdesk.android.core.enums.ContractorActivityType

/**
 * Обработчик выбора ГВВ в номенклатуре
 *
 */
suspend fun NomenclatureCreateViewModel.onSelectAgentType(agentDescription: String) {
    val agentType = ContractorActivityType.fromDescription(agentDescription)

    if (agentType == null) {
        contractors = contractorsDao.findByOrganizationId(userContext.requiredOrgId())
    } else {
        viewData.articleNumber = ""

        viewData.fullName = agentType.description
        // data binding field ids
        viewData.notifyPropertyChanged(30)

        val activityType = ContractorActivityType.fromDescription(viewData.fullName)!!
        contractors = contractorRepository.findAllByWitchActivityType(activityType, userContext.requiredOrgId())

        viewData.articleNumber = ""
        viewData.comment = ""

        viewData.notifyPropertyChanged(121)
    }

    // A null contractors list yields empty marks.
    val descriptions = contractors?.map { it.info.shortName } ?: listOf()

    viewData.marks = descriptions.toMutableList()
    viewData.notifyPropertyChanged(123)
}
