/*
 * Drives a scan-to-delete flow for marking codes of one online order. The init coroutine loads the
 * order through the repository. It keeps the items whose uuid, or failing that one of whose weight
 * mark uuids, is a key of the invalid-marks map from saved state, and publishes the first of them.
 * The screen then calls processCode for each scanned mark, which flags the mark, advances scanStep
 * or moves to the next item, and posts a reset. weightMarkUuid is shared by findMarks and
 * weightMarkUuidOf and must be set for the current item before any lookup.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.MarkInfo
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.MarkInfoDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class MarkCodesScanDeleteViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    state: SavedStateHandle,
    userContext: UserContext,
    private val onlineOrdersRepository: OnlineOrdersRepository,
): BaseViewModel() {

    /**
     * Assigned only inside the init coroutine; reading it before the load finishes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var container: OnlineOrderContainer
    /**
     * Position in itemsForScan of the item currently shown; only processCode advances it.
     */
    private var itemIndex = 0
    /**
     * Key into invalidMarks for the current item when it is weight-marked, null otherwise;
     * findMarks prefers it over the item uuid.
     */
    private var weightMarkUuid: String? = null
    private val orderIdCheck = state.get<Number>("orderId")!!.toLong()
    /**
     * Keyed by order item uuid or by weight mark uuid; this same map is what the final event
     * carries back.
     */
    private val invalidMarks: Map<String, List<MarkInfo>> =
        state.get<MarkInfoDataWrapper>("marksInfo")!!.orderItemsInvalidMarks
    private lateinit var itemsForScan: List<OnlineOrderItem> //позиции товаров для сканирования
    /**
     * Counts scans within the current item starting at 1 and is reset to 1 for each new item.
     */
    var scanStep = 1

    private val itemInfoLive = MutableLiveData<ItemInfo>()
    val itemInfoData = itemInfoLive as LiveData<ItemInfo>

    private val resetLive = MutableLiveData<String?>()
    val resetData = resetLive as LiveData<String?>

    private val invalidMarksEvent = MutableLiveData<Event<Map<String, List<MarkInfo>>>>()
    val invalidMarksData = invalidMarksEvent as LiveData<Event<Map<String, List<MarkInfo>>>>

    init {
        viewModelScope.launch {
            val orderId = state.get<Number>("orderId")!!.toLong()
            container = onlineOrdersRepository.load(orderId)

            // filterTo into a new list keeps the order of onlineOrderItems, so items are scanned
            // in the order's own sequence.
            itemsForScan = container.onlineOrderItems.filterTo(mutableListOf()) { item ->
                invalidMarks.containsKey(item.uuid)
            }

            //если позиций не найдено, ищем их по кодам весовых марок
            if (itemsForScan.isEmpty()) {
                itemsForScan = container.onlineOrderItems.filterTo(mutableListOf()) { item ->
                    item.weightMarks?.values?.any {
                        invalidMarks.containsKey(it.uuid)
                    } ?: false
                }
            }

            // itemIndex is still 0 here, so the first matching item is shown.
            val item = itemsForScan[itemIndex]

            // Weight-marked items are looked up by a weight mark uuid, since their invalid marks
            // can be filed under that key instead of the item uuid.
            if (item.isWeightMark() && !item.weightMarks.isNullOrEmpty()) {
                // The next line throws if the lookup key has no entry.
                weightMarkUuid = weightMarkUuidOf(item)
                val markInfos = invalidMarks[weightMarkUuid]!!

                itemInfoLive.postValue(
                    ItemInfo(item = item, quantity = markInfos.size))
            }
            else {
                weightMarkUuid = null
                val markInfos = invalidMarks[item.uuid]!!

                itemInfoLive.postValue(
                    ItemInfo(item = item, quantity = markInfos.size))
            }
        }
    }

    //условие weightMarkUuid != null для определения является ли позиция объектом весового товара
    fun findMarks(itemUuid: String?): List<MarkInfo>? {
        // Copied to a local so the null check smart-casts; when it is set, itemUuid is ignored.
        val uuid = weightMarkUuid
        return if (uuid != null) invalidMarks[uuid] else invalidMarks[itemUuid]
    }

    /**
     * The first weight mark whose uuid has an entry is the lookup key, or the first weight mark if
     * none has; null for an item that is not weight-marked.
     */
    private fun weightMarkUuidOf(item: OnlineOrderItem): String? {
        if (!item.isWeightMark() || item.weightMarks.isNullOrEmpty()) return null
        val marks = item.weightMarks!!.values
        return (marks.firstOrNull { invalidMarks.containsKey(it.uuid) } ?: marks.firstOrNull())?.uuid
    }

    //отмечаем код обработанным и переходим к следующему шагу или к следующей позиции
    fun processCode(scannedMark: MarkInfo, step: Int) {

        // Only a mark whose processed is still null counts; one already true or false gets the
        // already-processed error instead.
        if (scannedMark.processed == null) {
            scannedMark.processed = true
            when (step) {
                // A step equal to the current scanStep finishes the item, any other value only
                // advances scanStep. With step 3 passed each time, scanStep goes 1 to 2, then 2 to
                // 3, and the third call finishes the item.
                scanStep -> {
                    when (itemIndex) {
                        // After the last item the whole invalid-marks map goes back as one event,
                        // and no reset is posted.
                        itemsForScan.size - 1 -> { //закончили по итогу последней позиции - вернуть результат на форму
                            viewModelScope.launch {
                                invalidMarksEvent.postValue(Event(invalidMarks))
                            }
                        }
                        else -> { //переходим на след позицию
                            itemIndex++
                            val item = itemsForScan[itemIndex]
                            // Recomputed before findMarks, otherwise the previous item's weight
                            // key would be used for this item.
                            weightMarkUuid = weightMarkUuidOf(item)
                            val markInfos = findMarks(item.uuid)!!

                            itemInfoLive.postValue(
                                ItemInfo(item = item, quantity = markInfos.size))
                            scanStep = 1
                            // Posted after either kind of advance so the observer learns that a
                            // new step began.
                            resetLive.postValue(null)
                        }
                    }
                }

                else -> {
                    scanStep++
                    resetLive.postValue(null)
                }
            }
        }
        else { errorMessage.postValue(Event(context.getString(R.string.code_already_processed_error))) }
    }

    /**
     * quantity is the number of invalid marks found under the item's lookup key.
     */
    data class ItemInfo(val item: OnlineOrderItem,
                        val quantity: Int)
}
