/*
 * Turns a scanned barcode into a line in the document the scanner was opened from. onScan strips
 * line breaks and looks the code up through the calretec repository. It then reports "not found",
 * refuses a single match that has a parent and is of type GOODS, hands several matches to the
 * screen through selectionLiveData, or passes one match to addScannedItem. addScannedItem picks
 * the repository call from previousFragmentId, which is read from saved state, and adds the record
 * with quantity one. Results go out through addedLiveData and the info or error messages, and
 * failures inside the launched coroutines go to scanErrorHandler.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.multiscan

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.utils.gson
import com.melrinia.cashdesk.android.utils.vibrate
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Hilt injects the constructor arguments, and the navigation arguments in state arrive as strings
 * that are parsed once, while the view model is being built.
 */
@HiltViewModel
class MultiScanBarcodeViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val userContext: UserContext,
    private val calretecRepository: CalretecRepository,
    private val accountingDocumentsRepository: AccountingDocumentsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * If the key is missing, this is null and matches no branch in addScannedItem, so scans add
     * nothing and post nothing. A value that is not a number makes toInt throw during
     * construction.
     */
    private val previousFragmentId = state.get<String>("previous_fragment_id")?.toInt()
    /**
     * Gson decodes this JSON array of box names into a List<String>. Only the box-distribution
     * branch reads it, and there a null value fails on !! and is reported by scanErrorHandler.
     */
    private val selectedBoxes = state.get<String>("selected_boxes")?.let {
        gson.fromJson<List<String>>(it, TypeToken.getParameterized(List::class.java, String::class.java).type)
    }
    /**
     * Only the supply box branch reads this, where it names the single document item that receives
     * the scan.
     */
    private val documentItemId = state.get<String>("document_item_id")?.toLong()
    /**
     * Holds the boxes matched by the latest box-distribution scan, and each such scan replaces it.
     */
    var items: List<DocumentItem> = mutableListOf()
    /**
     * When this is null, the purchase invoice, inventory and displacement branches skip without
     * any feedback, while the box branches throw on !! inside the coroutine.
     */
    private val documentId = state.get<String>("document_id")?.toLong()

    /**
     * Carries true after a repository update returns, and false on a missing product, a refused
     * match or any reported error.
     */
    val addedLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * Posted when a barcode matches several calretec, so the user can choose. Nothing is
     * added in that case.
     */
    val selectionLiveData = MutableLiveData<Event<NomenclatureSelectionInfo>>()

    /**
     * Catches exceptions thrown inside the coroutines launched by addScannedItem. The try block
     * there cannot see them, because launch returns before the work runs.
     */
    private val scanErrorHandler = CoroutineExceptionHandler { _, _ ->
        context.vibrate()
        addedLiveData.postValue(Event(false))
        errorMessage.postValue(Event(context.getString(R.string.add_scanned_item_error)))
    }

    /**
     * Every branch builds a one-entry LinkedHashMap keyed by the entity id, with name, picture and
     * both prices copied, quantity BigDecimal.ONE and true as the last argument. It wraps the map
     * in CalretecDataWrapper before calling the repository.
     */
    fun addScannedItem(nomenclatureEntity: NomenclatureEntity) {
        // Covers only the synchronous part, meaning the branch choice and the launch calls, and
        // reports exactly as scanErrorHandler does.
        try {
            when (previousFragmentId) {
                // Adds the record to the purchase invoice identified by documentId.
                R.id.purchaseInvoiceFragment -> {
                    viewModelScope.launch(scanErrorHandler) {
                        documentId?.let { id ->
                            val data = LinkedHashMap<Long, NomenclatureData>().also {
                                // This inner data shadows the map being filled, which ends up with
                                // exactly one entry.
                                val data = NomenclatureData(
                                    nomenclatureId = nomenclatureEntity.id,
                                    name = nomenclatureEntity.name,
                                    picture = nomenclatureEntity.picture,
                                    price = nomenclatureEntity.sellingPrice,
                                    purchasePrice = nomenclatureEntity.purchasePrice,
                                    quantity = BigDecimal.ONE
                                )
                                it[nomenclatureEntity.id] = data
                            }
                            val wrapper = CalretecDataWrapper(data)
                            accountingDocumentsRepository.updatePurchaseInvoiceItems(id, wrapper, true
                            )
                            // Posted only after updatePurchaseInvoiceItems returns. If that call
                            // throws, scanErrorHandler posts false instead and no product message
                            // appears.
                            addedLiveData.postValue(Event(true))
                            infoMessage.postValue(
                                Event(
                                    context.getString(R.string.product_added) +
                                            " ${nomenclatureEntity.barcode}"
                                )
                            )
                        }
                    }
                }
                // Same payload as the purchase invoice branch, sent through
                // createOrUpdateInventoryItem for documentId.
                R.id.inventoryFragment -> {
                    viewModelScope.launch(scanErrorHandler) {
                        documentId?.let { id ->
                            val data = LinkedHashMap<Long, NomenclatureData>().also {
                                val data = NomenclatureData(
                                    nomenclatureId = nomenclatureEntity.id,
                                    name = nomenclatureEntity.name,
                                    picture = nomenclatureEntity.picture,
                                    price = nomenclatureEntity.sellingPrice,
                                    purchasePrice = nomenclatureEntity.purchasePrice,
                                    quantity = BigDecimal.ONE
                                )
                                it[nomenclatureEntity.id] = data
                            }
                            val wrapper = CalretecDataWrapper(data)
                            accountingDocumentsRepository.createOrUpdateInventoryItem(
                                id,
                                wrapper,
                                true
                            )
                            addedLiveData.postValue(Event(true))
                            infoMessage.postValue(
                                Event(
                                    context.getString(R.string.product_added) +
                                            " ${nomenclatureEntity.barcode}"
                                )
                            )
                        }
                    }
                }
                // Same payload again, sent through createOrUpdateDisplacementItem for documentId.
                R.id.displacementDocumentFragment -> {
                    viewModelScope.launch(scanErrorHandler) {
                        documentId?.let { id ->
                            val data = LinkedHashMap<Long, NomenclatureData>().also {
                                val data = NomenclatureData(
                                    nomenclatureId = nomenclatureEntity.id,
                                    name = nomenclatureEntity.name,
                                    picture = nomenclatureEntity.picture,
                                    price = nomenclatureEntity.sellingPrice,
                                    purchasePrice = nomenclatureEntity.purchasePrice,
                                    quantity = BigDecimal.ONE
                                )
                                it[nomenclatureEntity.id] = data
                            }
                            val wrapper = CalretecDataWrapper(data)
                            accountingDocumentsRepository.createOrUpdateDisplacementItem(
                                id,
                                wrapper,
                                true
                            )
                            addedLiveData.postValue(Event(true))
                            infoMessage.postValue(
                                Event(
                                    context.getString(R.string.product_added) +
                                            " ${nomenclatureEntity.barcode}"
                                )
                            )
                        }
                    }
                }

                // Four screens share this path. Supply box writes to one item, and the other three
                // spread the scan over the selected boxes.
                R.id.supplyBoxFragment,
                R.id.supplyDocumentFragment,
                R.id.addBoxFragment,
                R.id.addPalletFragment -> {

                    // Only the supply box screen targets a single document item
                    val id: Long? = if (previousFragmentId == R.id.supplyBoxFragment) documentItemId else null

                    viewModelScope.launch(scanErrorHandler) {
                        // If getDocument returns null, the let block is skipped, so nothing is
                        // added and no message is posted.
                        accountingDocumentsRepository.getDocument(documentId!!)?.let { document ->
                            if (id != null) {
                                val data = LinkedHashMap<Long, NomenclatureData>().also {
                                    val data = NomenclatureData(
                                        nomenclatureId = nomenclatureEntity.id,
                                        name = nomenclatureEntity.name,
                                        picture = nomenclatureEntity.picture,
                                        price = nomenclatureEntity.sellingPrice,
                                        purchasePrice = nomenclatureEntity.purchasePrice,
                                        quantity = BigDecimal.ONE
                                    )
                                    it[nomenclatureEntity.id] = data
                                }
                                val wrapper = CalretecDataWrapper(data)
                                accountingDocumentsRepository.updateDocumentItems(
                                    id,
                                    document,
                                    wrapper,
                                    true
                                )
                            } else {
                                // Otherwise the item goes into every selected box of the document
                                items = document.items!!.filter { item->
                                    item.additional?.contains("BOX") == true &&
                                            item.documentId == documentId
                                }.filter { item ->
                                    selectedBoxes!!.any { item.name == it }
                                }.toMutableList()

                                // Throws IllegalStateException when no item passes both filters,
                                // and the handler reports it as an error. For example, with
                                // selectedBoxes ["A"] and BOX items in the document named "B" and
                                // "C", the list is empty and the scan fails.
                                check(items.isNotEmpty())

                                // One update per matched box. With boxes "A" and "B" selected and
                                // both present, the record is added twice, once under each item's
                                // temporalId. If a later call throws, the updates already made for
                                // earlier boxes are not undone here.
                                items.forEach { item ->
                                    val data = LinkedHashMap<Long, NomenclatureData>().also {
                                        val data = NomenclatureData(
                                            nomenclatureId = nomenclatureEntity.id,
                                            name = nomenclatureEntity.name,
                                            picture = nomenclatureEntity.picture,
                                            price = nomenclatureEntity.sellingPrice,
                                            purchasePrice = nomenclatureEntity.purchasePrice,
                                            quantity = BigDecimal.ONE
                                        )
                                        it[nomenclatureEntity.id] = data
                                    }
                                    val wrapper = CalretecDataWrapper(data)
                                    // Box items are addressed by temporalId, which must not be
                                    // null, unlike the supply box path that uses documentItemId.
                                    accountingDocumentsRepository.updateDocumentItems(
                                        item.temporalId!!,
                                        document,
                                        wrapper,
                                        true
                                    )
                                }
                            }
                            // Posted once per scan, however many boxes were updated.
                            addedLiveData.postValue(Event(true))
                            infoMessage.postValue(
                                Event(
                                    context.getString(R.string.product_added) +
                                            " ${nomenclatureEntity.barcode}"
                                )
                            )
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Reached only if something throws before a coroutine starts, and gives the same
            // feedback as scanErrorHandler.
            context.vibrate()
            addedLiveData.postValue(Event(false))
            errorMessage.postValue(
                Event(context.getString(R.string.add_scanned_item_error))
            )
        }
    }

    /**
     * An empty barcodeString is ignored with no message and no addedLiveData value.
     */
    fun onScan(barcodeString: String) {
        viewModelScope.launch {
            if (barcodeString.isNotEmpty()) {
                // Removes every carriage return and line feed, wherever it appears. For example
                // "4600123\r\n" becomes "4600123". The not-found message still shows the raw
                // barcodeString.
                val scanData = barcodeString.replace("[\\n\\r]".toRegex(), "")

                // hideGroups = false, so the lookup can also return group records.
                val calretec =
                    calretecRepository.loadByBarcode(scanData, hideGroups = false)

                if (calretec.isEmpty()) {
                    errorMessage.postValue(
                        Event(
                            context.getString(R.string.product_not_found) + " $barcodeString"
                        )
                    )
                    context.vibrate()
                    addedLiveData.postValue(Event(false))
                } else if (calretec.size == 1) {
                    val item = calretec[0]
                    // A single match that has a parentId and is of type GOODS is refused with
                    // add_feature_error, and nothing is added.
                    if (item.parentId != null && item.type == GoodsType.GOODS) {
                        errorMessage.postValue(
                            Event(
                                context.getString(R.string.add_feature_error)
                            )
                        )
                        context.vibrate()
                        addedLiveData.postValue(Event(false))
                    } else {
                        // addScannedItem launches its own coroutine, so the update finishes after
                        // this one has moved on.
                        addScannedItem(item)
                    }
                } else {
                    // With two or more matches nothing is added here. The screen receives the
                    // candidates along with the raw, uncleaned barcode.
                    selectionLiveData.postValue(
                        Event(
                            NomenclatureSelectionInfo(
                                calretec,
                                barcodeString
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * The candidate calretec for one ambiguous barcode, along with the raw scanned code.
     */
    data class NomenclatureSelectionInfo(
        val calretec: List<NomenclatureEntity>,
        val code: String
    )

}
