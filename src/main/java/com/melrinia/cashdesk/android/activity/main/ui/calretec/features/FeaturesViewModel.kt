/*
 * Builds the list of variant choices for one parent nomenclature and confirms the chosen one only
 * if it has not expired. When the view model is constructed, the "data" JSON in the saved state is
 * parsed. The init block then loads the parent, relabelled as the no-features option, and its
 * children on Dispatchers.Default. It resolves each item's features, matching good and
 * description, and posts FeatureItemModel rows to features. onDoneClick reads the public
 * selectedNomenclature and posts to events only when the expiration check passes; an overdue item
 * sends a message to errorMessage instead.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.features

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.entity.FeatureEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.GoodsRepository
import com.melrinia.cashdesk.android.repository.CalretecRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class FeaturesViewModel @Inject constructor(
    @ApplicationContext
    val context: Context,
    private val userContext: UserContext,
    private val calretecRepository: CalretecRepository,
    private val goodsRepository: GoodsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Carries the screen arguments; of its fields, only parentNomenclatureId and receiptType are
     * read in this class.
     */
    data class FeaturesDataWrapper(
        val parentNomenclatureId: Long,
        val nomenclatureName: String?,
        val receiptType: ReceiptType?
    )

    private var defaultNomenclature: NomenclatureEntity? = null
    /**
     * Parsed once, at construction, from the JSON string stored under the "data" key of the saved
     * state.
     */
    val dataWrapper: FeaturesViewModel.FeaturesDataWrapper =
        gson.fromJson(state.get<String>("data"),
            FeaturesDataWrapper::class.java)
    /**
     * Holds the relabelled parent first, then the children in the order the repository returns
     * them; the posted feature rows keep this same order.
     */
    val childCalretec: ArrayList<NomenclatureEntity> = arrayListOf()
    var selectedNomenclature: NomenclatureEntity? = null

    val mutableFeatures = MutableLiveData<List<FeatureItemModel>>(listOf())
    val features: MutableLiveData<List<FeatureItemModel>> =
        mutableFeatures

    private val mutableEvents = MutableLiveData<Event<Any>>()
    val events: MutableLiveData<Event<Any>> =
        mutableEvents

    /**
     * Runs on Dispatchers.Default, so results go out through postValue. If the permission is
     * missing, or expiration is null or empty, no check is made and the event is posted at once.
     */
    fun onDoneClick(info: View) {
        viewModelScope.launch(Dispatchers.Default) {
            val expiration = selectedNomenclature?.expiration

            val needsToCheck =
                userContext.hasPermission(Permission.EXPIRED_GOODS_OPERATIONS)
                    && !expiration.isNullOrEmpty()

            // Because && short-circuits, checkExpiration and its non-null assertion run only when
            // needsToCheck is true, and that already requires a selected item with a non-empty
            // expiration.
            val invalid = needsToCheck && checkExpiration()

            if (!invalid) {
                mutableEvents.postValue(Event(Any()))
            }
        }
    }

    /**
     * Reloads the selected item by id and compares expirationDate with the current epoch
     * milliseconds. For example, a date one millisecond in the past returns true and posts the
     * overdue message. A missing record or a null date counts as not expired.
     */
    private suspend fun checkExpiration(): Boolean {
        val selected = selectedNomenclature!!
        val nomenclature =
            calretecRepository.loadById(
                selected.id,
                true
            )
        val expirationDate = nomenclature?.expirationDate
        if (expirationDate != null
            && expirationDate < System.currentTimeMillis()
        ) {
            errorMessage.postValue(Event(context.getString(R.string.overdue_good)))
            return true
        }
        return false
    }

    init {
        viewModelScope.launch(Dispatchers.Default) {
            val parentNomenclatureId = dataWrapper.parentNomenclatureId
            // The parent itself is offered as the variant without features
            defaultNomenclature = calretecRepository
                .loadById(parentNomenclatureId, false)
                ?.copy(description = context.getString(R.string.without_features))
            // Added before the children so that the no-features option is always the first row; it
            // is skipped if the parent cannot be loaded.
            defaultNomenclature?.let { childCalretec.add(it) }
            val toId = userContext.requiredToId()
            val children = calretecRepository.loadByParentId(
                toId,
                parentNomenclatureId,
                userContext.requiredOrgId()
            )
            // Each child passes through prepareNomenclature, and its result is asserted non-null.
            childCalretec.addAll(
                children.map { calretecRepository.prepareNomenclature(it)!! }
            )
            mutableFeatures.postValue(
                childCalretec.map {
                    val features = calretecRepository.getFeatures(it.id)
                    // The LinkedHashSet keeps the order of the feature links while dropping
                    // duplicate entities and any link for which getFeature returns null.
                    val featureEntities = features.mapNotNullTo(LinkedHashSet<FeatureEntity>()) { feature ->
                        calretecRepository.getFeature(feature.featureId)
                    }
                    val good = goodsRepository.findGood(
                        it.id.toString(),
                        userContext.requiredToId()
                    )
                    FeatureItemModel(
                        context,
                        userContext,
                        it,
                        features,
                        featureEntities,
                        good,
                        calretecRepository.describeNomenclature(it, good),
                        dataWrapper.receiptType,
                        false
                    )
                }
            )
        }
    }
}
