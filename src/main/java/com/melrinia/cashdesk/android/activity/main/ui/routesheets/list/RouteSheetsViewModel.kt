/*
 * Builds the route-sheet list for the current user by combining a server download with a filtered
 * read of the local database. syncData runs the repository sync, the server download and the local
 * read in that order inside one coroutine, with loading set around them. loadData skips the
 * repository sync, and filterData only repeats the local read with a search string. Download
 * results are reported through messages, infoMessage or errorMessage, while the local read
 * publishes RouteSheetItemModel rows through items.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.route_sheets.BoxStatus
import com.melrinia.cashdesk.android.core.documents.route_sheets.FlowType
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetStatus
import com.melrinia.cashdesk.android.db.dao.RouteSheetsDao
import com.melrinia.cashdesk.android.db.entity.RouteSheetEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.RouteSheetsRepository
import com.melrinia.cashdesk.android.rest.api.RouteSheetsApi
import com.melrinia.cashdesk.android.utils.HttpUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import java.net.UnknownHostException
import javax.inject.Inject

@HiltViewModel
class RouteSheetsViewModel @Inject constructor(
    private val userContext: UserContext,
    private val routeSheetsRepository: RouteSheetsRepository,
    private val organizationRepository: OrganizationRepository,
    private val routeSheetsDao: RouteSheetsDao,
    private val routeSheetsApi: RouteSheetsApi,
    private val onlineOrdersRepository: OnlineOrdersRepository
) : BaseViewModel() {

    /**
     * Starts as an empty list, so observers get an empty list before the first local read posts.
     * Updates use postValue because they come from coroutines.
     */
    private val _items = MutableLiveData<List<RouteSheetItemModel>>(emptyList())
    val items = _items

    /**
     * The payload is a bare Any. It is posted only when the whole download finishes without an
     * exception, so it carries the success signal and no data.
     */
    val messages = MutableLiveData<Event<Any>>()

    init {
        // Construction starts the full sync at once, so the list fills without the screen calling
        // anything.
        syncData()
    }

    /**
     * Загружает маршрутные листы с сервера
     */
    private suspend fun loadRouteSheetsFromServer() {
        try {
            val courierList = ArrayList<Long>()
            // A null userId throws here, inside the try. The catch below then reports it like any
            // other failed download.
            courierList.add(userContext.userId!!)
            val statuses = ArrayList<RouteSheetStatus>()
            statuses.add(RouteSheetStatus.NEW)
            statuses.add(RouteSheetStatus.DISTRIBUTED)
            statuses.add(RouteSheetStatus.IN_WORK)
            // 1000 * 60 * 60 * 24 * 3 = 259,200,000 ms, which still fits in Int before it is
            // widened to Long. The request covers this courier's NEW, DISTRIBUTED and IN_WORK
            // sheets from three days ago up to now.
            val threeDays: Long = 1000 * 60 * 60 * 24 * 3
            val response = HttpUtils.safeApiCall {
                routeSheetsApi.getList(
                    userContext.requiredOrgId(),
                    courierList,
                    statuses.map { it.name },
                    System.currentTimeMillis() - threeDays,
                    System.currentTimeMillis()
                ).await()
            }
            val routeSheetList = response.data()
            val data: ArrayList<DocumentContainer<RouteSheetDocument, RouteSheetOrder>> = ArrayList()
            // The list response holds only summaries, so each sheet is fetched again for its full
            // document and orders, one request per sheet. Any failed fetch jumps to the catch
            // before anything below is stored.
            for (item in routeSheetList) {
                val responseRouteSheet = HttpUtils.safeApiCall {
                    routeSheetsApi.getRouteSheet(item.id).await()
                }
                data.add(responseRouteSheet.data())
            }
            val filterTradeObjectIds = ArrayList<String>()
            // If the DAO returns null, the list stays empty and is still passed to
            // insertFromRouteSheet.
            organizationRepository.tradeObjectDao.getByOrganization(
                userContext.requiredOrgId()
            )?.forEach {
                filterTradeObjectIds.add(it.id!!)
            }

            for (item in data) {
                val routeSheet = item.document
                val id = routeSheet.id
                // Only sheets that have no local row are inserted, and they are marked LOAD.
                // Existing rows are not overwritten, so locally stored fields such as checkedBoxes
                // survive a download.
                if (routeSheetsDao.getById(id) == null) {
                    routeSheet.flowType = FlowType.LOAD
                    routeSheetsDao.insertRouteSheet(
                        RouteSheetEntity(
                            id = id,
                            organizationId = routeSheet.organizationId,
                            tradeObjectId = routeSheet.tradeObjectId,
                            documentNumber = routeSheet.documentNumber,
                            document = routeSheet,
                            items = item.items
                        )
                    )
                }
                // This runs for every downloaded sheet, whether its row is new or already existed.
                onlineOrdersRepository.insertFromRouteSheet(
                    userContext.requiredOrgId(),
                    filterTradeObjectIds,
                    id
                )
            }
            messages.postValue(Event(Any()))
        } catch (e: Exception) {
            // An unresolvable host goes to infoMessage and any other exception goes to
            // errorMessage. Both use the same text.
            if (e is UnknownHostException)
                infoMessage.postValue(Event("Не удалось загрузить маршрутные листы: " + (e.message ?: e.toString())))
            else
                errorMessage.postValue(Event("Не удалось загрузить маршрутные листы: " + (e.message ?: e.toString())))
        }
    }


    /**
     * Выполняет поиск маршрутных листов локально
     */
    private suspend fun load(filterString: String?) {
        val currentUser = LoginUtils.getCurrentUserId(userContext)
        val organization = userContext.currentOrganization!!
        val tradeObjects = organizationRepository.loadTradeObjects(currentUser, organization).associateBy { it.id }

        //сначала маршрутные листы текущего кассира
        val comparator = Comparator<Long?> { first, second ->
            compareValues(first != userContext.userId, second != userContext.userId)
        }
        val userId = userContext.requiredUserId()
        val organizationId = userContext.requiredOrgId()
        // This runs before the query, so whatever it removes is already absent from the documents
        // read below.
        routeSheetsRepository.deleteOldRouteSheets(userId, organizationId)

        var documents: List<DocumentContainer<RouteSheetDocument, RouteSheetOrder>> =
            if (filterString == null) {
                // A null filter reads every sheet. Any non-null string, including an empty one,
                // goes through searchRouteSheets.
                routeSheetsRepository.findRouteSheets(userId, organizationId)
            } else {
                routeSheetsRepository.searchRouteSheets(userId, organizationId, filterString)
            }

        val threeDays: Long = 1000 * 60 * 60 * 24 * 3

        // Example: the current user's IN_WORK sheet with flowType LOAD dated two days ago is kept,
        // but dated four days ago it is dropped. The user's NEW sheets are always dropped, even
        // though the download requests them. FOUND_EXPIRED sheets are kept at any age and for any
        // courier.
        documents = documents
            .filter {
                val document = it.document
                //распределённые или взятые в работу маршрутные листы текущего кассира, срок действия которых не прошёл
                (document.courierUserId == userContext.userId &&
                    (document.status == RouteSheetStatus.DISTRIBUTED || document.status == RouteSheetStatus.IN_WORK) &&
                    document.documentDate >= System.currentTimeMillis() - threeDays &&
                    (document.flowType == null || document.flowType == FlowType.LOAD)) ||
                    //найденные на проверке остатков: просроченные или не старше трёх дней
                    document.flowType == FlowType.FOUND_EXPIRED ||
                    (document.flowType == FlowType.FOUND &&
                        document.documentDate >= System.currentTimeMillis() - threeDays)
            }
            .sortedWith(
                compareBy<DocumentContainer<RouteSheetDocument, RouteSheetOrder>, Long?>(comparator) {
                    // The comparator maps courierUserId to a boolean for "not the current user",
                    // and false sorts before true. With user 7, courier 7 sorts ahead of courier
                    // 9. Ties are then ordered by ascending status compareCode, with a null code
                    // first, and then by newest documentDate.
                    it.document.courierUserId
                }.thenBy {
                    it.document.status?.compareCode
                }.thenByDescending {
                    it.document.documentDate
                }
            )

        val items = ArrayList<RouteSheetItemModel>()

        for (document in documents) {
            val routeSheetDocument = document.document
            // Every document from the repository is expected to have a row here. A missing row
            // throws.
            val routeSheetEntity = routeSheetsRepository.dao.getById(routeSheetDocument.id)!!

            //если есть чекбоксы, то кассиру нужно их проверить
            val needCheckBoxes = document.items.any { !it.boxNumbers.isNullOrEmpty() }
            //если мешки не отмечены проверенными, статус проверки сбрасывается
            if (needCheckBoxes && document.document.status != RouteSheetStatus.NEW &&
                routeSheetEntity.checkedBoxes != BoxStatus.CHECKED &&
                routeSheetEntity.items.any { !it.boxNumbers.isNullOrEmpty() }
            ) {
                // The reset happens only for non-NEW sheets that carry box numbers both in the
                // loaded items and in the stored entity and are not already CHECKED. The reset is
                // written to the database and also to this entity, so the row built below shows
                // NOT_CHECKED in the same pass.
                routeSheetsRepository.setStatusBoxes(routeSheetDocument.id, BoxStatus.NOT_CHECKED)
                routeSheetEntity.checkedBoxes = BoxStatus.NOT_CHECKED
            }

            // The trade object name comes from the map built at the top of load and is null when
            // the id has no match.
            items.add(
                RouteSheetItemModel(
                    document,
                    tradeObjects[routeSheetDocument.tradeObjectId]?.name,
                    routeSheetEntity.checkedBoxes,
                    LoginUtils.getCurrentUserId(userContext)
                )
            )
        }

        // Each read replaces the whole list rather than merging with the previous one.
        _items.postValue(items)
    }

    /**
     * Only the local database is queried, with no network call. Each call launches its own
     * coroutine, so whichever run posts last decides the list shown.
     */
    fun filterData(filterString: String?) {
        viewModelScope.launch {
            load(filterString)
        }
    }

    /**
     * Runs the download and then the local read, without the repository sync and without touching
     * loading.
     */
    fun loadData() {
        viewModelScope.launch {
            loadRouteSheetsFromServer()
            load(null)
        }
    }

    /**
     * Синхронизация с сервером и обновление списка маршрутных листов
     */
    fun syncData() {
        viewModelScope.launch {
            loading.set(true)
            val userId = userContext.requiredUserId()
            val organizationId = userContext.requiredOrgId()
            // The repository sync runs before the download, so the getById checks there see the
            // rows this sync leaves behind.
            routeSheetsRepository.syncRouteSheets(userId, organizationId)
            loadRouteSheetsFromServer()
            load(null)
            loading.set(false)
        }
    }

}
