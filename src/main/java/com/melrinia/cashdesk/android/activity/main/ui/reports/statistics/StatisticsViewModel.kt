/*
 * Loads a tree of nomenclature groups when the view model is created, exposes it through both
 * groupsLiveData and the groups field, and supplies the shared reportText builder and the
 * recursive appendGroupsReport used by the email report. In init, createGroups builds a fixed
 * receipts entry and an "Все" root, then fills that root through createLevels, which queries the
 * DAO folder by folder. Writing a report walks this tree depth-first and adds a block for each
 * checked group other than the receipts entry.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt supplies userContext and calretecRepository through the injected constructor.
 */
@HiltViewModel
class StatisticsViewModel @Inject constructor(val userContext: UserContext, val calretecRepository: CalretecRepository): BaseViewModel() {
    val groupsLiveData = MutableLiveData<List<Group>>()
    val eventLiveData = MutableLiveData<Event<String>>()
    /**
     * Starts empty and is replaced once by the init load; the email report does nothing while it
     * is empty.
     */
    var groups: List<Group> = listOf()

    /**
     * Shared by generateStatisticsForEmail and appendGroupsReport; only the former clears it.
     */
    val reportText = StringBuilder()

    init {
        viewModelScope.launch(Dispatchers.IO){
            try {
                // loading is reset in finally, so it is cleared on failure too; a failure leaves
                // groups empty and groupsLiveData never posted.
                loading.set(true)
                groups = createGroups()
                groupsLiveData.postValue(groups)
            }catch (e: Exception){
                errorMessage.postValue(Event("Ошибка загрузки: ${e.message}"))
            }finally {
                loading.set(false)
            }
        }
    }

    private suspend fun createGroups(): List<Group>{
        val result = mutableListOf<Group>()
        val orgId = userContext.requiredOrgId()
        val toId = userContext.requiredToId()
        // The GTIN permission only affects the root listing; nested folders in createLevels are
        // always requested with excludeFeatures = false.
        val pharmacyMode = userContext.hasPermission(Permission.GTIN)
        val items = calretecRepository.calretecDao.listRootGroups(toId, orgId, excludeFeatures = pharmacyMode, needSort = false)
        result.add(Group(-1, "Чеки", 0, true))
        val allGroups = Group(0, "Все", 0, false)
        result.add(allGroups)
        // This entry and the root folders both sit at level 1, so they are siblings under "Все".
        allGroups.subItems.add(Group(1, "Корневая группа", 1, false))
        items.forEach { allGroups.subItems.addAll(createLevels(it, 1)) }
        return result
    }

    // A folder becomes one group holding its nested folders; a plain item yields an empty list.
    private suspend fun createLevels(group: NomenclatureEntity, level: Int): List<Group>{
        return mutableListOf<Group>().apply {
            // Folder A holding folder B and a plain item yields [A(level 1, subItems=[B(level
            // 2)])]; the item is dropped.
            if (group.grouped){
                val subItems = mutableListOf<Group>()
                val orgId = userContext.requiredOrgId()
                val toId = userContext.requiredToId()
                // Each folder costs one DAO query, so load time grows with the number of folders.
                val items = calretecRepository.calretecDao.listGroupsByParent(toId, orgId, group.id, excludeFeatures = false)
                items.forEach { subItems.addAll(createLevels(it, level + 1)) }
                add(Group(group.id, group.name ?: "", level, false, subItems))
            }
        }

    }

     fun appendGroupsReport(groups: List<Group>) {
        // An empty list ends the recursion.
        if (groups.isNotEmpty()) {
            groups.forEach { group ->
                if (group.id != -1L && group.isChecked) {
                    reportText
                            .append("\n")
                            .append(group.name).append("\n").append("\n")
                            .append("ПРИХОД")
                            .append(" = ")
                            .append(PriceFormat.format(group.sellSum))
                            .append(" Кол-во товара = ")
                            .append(group.sellQuantity)
                            .append("\n")
                            .append("ВОЗВРАТ ПРИХОДА")
                            .append(" = ")
                            .append(PriceFormat.format(group.sellRefundSum))
                            .append(" Кол-во товара = ")
                            .append(group.sellRefundQuantity)
                            .append("\n")
                            .append("РАСХОД")
                            .append(" = ")
                            .append(PriceFormat.format(group.purchaseSum))
                            .append(" Кол-во товара = ")
                            .append(group.purchaseQuantity)
                            .append("\n")
                            .append("ВОЗВРАТ РАСХОДА")
                            .append(" = ")
                            .append(PriceFormat.format(group.purchaseRefundSum))
                            .append(" Кол-во товара = ")
                            .append(group.purchaseRefundQuantity)
                            .append("\n")
                }
                // Recursion happens for every group, including id -1 and unchecked ones, so each
                // block is followed by its descendants' blocks.
                appendGroupsReport(group.subItems)
            }
        }
    }
}
