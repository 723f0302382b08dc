package com.melrinia.cashdesk.android.server

private suspend fun ServerController.handleReadContractors(
    r: ServerAction.ReadContractors,
) {
    // findAll loads every contractor, and only each entry's info is returned.
    val contractors = contractorRepository.contractorsDao.findAll().map { it.info }
    r.response(ViewModelAction.Success(contractors))
}
