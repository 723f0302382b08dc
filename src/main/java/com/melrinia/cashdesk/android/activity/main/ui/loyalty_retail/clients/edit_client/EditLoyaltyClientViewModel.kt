/*
 * Backs a screen that edits a loyalty client's cards. On creation it loads the organization's
 * active and new loyalty programs and the client's card containers, copies client fields into the
 * bindable viewData, and builds one card item per container whose program is known.
 * saveCardsProceed sends every shown container plus one new card to the repository, then reloads.
 * save checks on the IO dispatcher whether the entered card number exists and posts the result,
 * and generateCardNumber fills the card number field. Repository failures arrive through callbacks
 * and are posted to errorMessage as Event values. All work runs in viewModelScope, so it is
 * cancelled when the ViewModel is cleared.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.item_model.LoyaltyCardItemModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.Client
import com.melrinia.cashdesk.android.core.loyalty.CardToLoyaltyStatus
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyCard
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyCardContainer
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Status
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.LoyaltyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class EditLoyaltyClientViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val userContext: UserContext,
    private val loyaltyRepository: LoyaltyRepository,
    state: SavedStateHandle
): BaseViewModel() {

    /**
     * Read once from the saved state; the !! makes construction throw if no Client was stored
     * under "client".
     */
    val client = state.get<Client>("client")!!

    val viewData = EditLoyaltyClientViewData()

    val cardItems: MutableLiveData<List<LoyaltyCardItemModel>> = MutableLiveData(listOf())
    /**
     * Same LiveData instance as cardItems, not a copy, so observers of either see the same posts.
     */
    val cardItemsData: MutableLiveData<List<LoyaltyCardItemModel>> = cardItems

    val saveResult = MutableLiveData<Event<Boolean>>()

    /**
     * Cached by loadData and read by saveCardsProceed to resolve the chosen program; null until
     * the first load finishes.
     */
    private var loyaltyList: List<LoyaltyV2>? = null
    private var cardContainers: List<LoyaltyCardContainer>? = null

    /**
     * Maps program id to program so cards can be joined to their programs; it is never cleared, so
     * entries from earlier loads stay until the same id is loaded again and overwritten.
     */
    private val loyaltyById = HashMap<Any?, LoyaltyV2>()

    init {
        loadData()
    }

    private fun loadData() {
        // The repository calls run one after the other inside this coroutine, so containers are
        // fetched only after the program list returns.
        viewModelScope.launch {
            loading.set(true)
            val statuses = listOf(LoyaltyV2Status.ACTIVE, LoyaltyV2Status.NEW)
            loyaltyList = loyaltyRepository.getLoyaltyList(
                userContext.currentOrganization!!,
                statuses
            ) {
                errorMessage.postValue(Event(it))
            }

            cardContainers = loyaltyRepository.getLoyaltyCardContainerList(
                client.id!!,
                userContext.currentOrganization!!
            ) {
                errorMessage.postValue(Event(it))
            }

            // isSaving is set true exactly when at least one program loaded; tags then hold one
            // name per program, with a null name becoming an empty string.
            if (!loyaltyList.isNullOrEmpty()) {
                viewData.isSaving = true
                // Each assignment is followed by notifyPropertyChanged so data-bound views re-read
                // that field.
                viewData.notifyPropertyChanged(265)
                viewData.tags = loyaltyList!!.map {
                    it.name.orEmpty()
                }.toMutableList()
                viewData.notifyPropertyChanged(264)
            } else {
                viewData.isSaving = false
                viewData.notifyPropertyChanged(265)
            }

            client.lastName?.let {
                if (it.isNotEmpty()) {
                    viewData.lastName = it
                    viewData.notifyPropertyChanged(253)
                }
            }

            client.firstName?.let {
                if (it.isNotEmpty()) {
                    viewData.firstName = it
                    viewData.notifyPropertyChanged(201)
                }
            }

            client.patronymic?.let {
                if (it.isNotEmpty()) {
                    viewData.middleName = it
                    viewData.notifyPropertyChanged(311)
                }
            }

            client.address?.let {
                if (it.isNotEmpty()) {
                    viewData.birthDate = it
                    viewData.notifyPropertyChanged(22)
                }
            }

            client.phone?.let {
                if (it.isNotEmpty()) {
                    viewData.email = it
                    viewData.notifyPropertyChanged(324)
                }
            }

            client.email?.let {
                if (it.isNotEmpty()) {
                    viewData.phone = it
                    viewData.notifyPropertyChanged(185)
                }
            }

            // When either list is null or empty, cardItems keeps its previous value. Example:
            // programs with ids 1 and 2 and containers pointing to 2, 3 and 2 yield two items,
            // both for program 2.
            if (!loyaltyList.isNullOrEmpty() && !cardContainers.isNullOrEmpty()) {
                loyaltyList!!.forEach {
                    loyaltyById[it.id] = it
                }

                // Cards whose loyalty program is not in the loaded list are skipped
                cardItems.postValue(cardContainers!!.mapNotNull { cardContainer ->
                    loyaltyById[cardContainer.loyaltyId]?.let { loyalty ->
                        LoyaltyCardItemModel(context, loyalty, cardContainer)
                    }
                }.toList())
            }

            loading.set(false)
        }
    }

    fun saveCardsProceed() {
        viewModelScope.launch {
            val containers = ArrayList<LoyaltyCardContainer>()

            // Starts from every card already shown; the !! holds because cardItems starts as an
            // empty list and only non-null lists are posted to it.
            cardItems.value!!.forEach {
                containers.add(it.loyaltyCardContainer)
            }

            // The loyalty program is picked by its displayed name
            val loyalty = if (!viewData.errorMessage.isNullOrEmpty()) {
                // If no program name equals this text, loyalty is null and the new container is
                // sent with a null loyaltyId.
                loyaltyList!!.find { it.name == viewData.errorMessage!! }
            } else
                null

            val card = LoyaltyCard(
                cardNumber = viewData.cardType,
                clientId = client.id,
                status = CardToLoyaltyStatus.ACTIVE
            )

            val container = LoyaltyCardContainer(
                loyaltyCard = card,
                loyaltyId = loyalty?.id
            )

            // The request always carries the existing containers plus exactly one new card.
            containers.add(container)

            loyaltyRepository.createOrUpdateLoyaltyCards(
                userContext.currentOrganization!!,
                containers
            ) {
                errorMessage.postValue(Event(it))
            }

            // This container list is replaced again by loadData, which fetches it a second time
            // along with the programs.
            cardContainers = loyaltyRepository.getLoyaltyCardContainerList(
                client.id!!,
                userContext.currentOrganization!!
            ) {
                errorMessage.postValue(Event(it))
            }

            loadData()
        }
    }

    fun generateCardNumber(v: View) {
        viewModelScope.launch {
            val cardNumber = loyaltyRepository.generateCardNumber(userContext.currentOrganization!!) {
                errorMessage.postValue(Event(it))
            }

            // A null or empty number from the repository leaves the current field untouched.
            if (!cardNumber.isNullOrEmpty()) {
                viewData.cardType = cardNumber
                viewData.notifyPropertyChanged(87)
            }
        }
    }

    fun save(v: View?) {
        // Runs on the IO dispatcher, so results must go through postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val result = loyaltyRepository.checkIfCardNumberExists(
                viewData.cardType,
                userContext.currentOrganization!!
            ) {
                errorMessage.postValue(Event(it))
            }
            // The !! throws inside the coroutine if the repository returns null; otherwise the
            // Boolean is wrapped in an Event for the observer.
            saveResult.postValue(Event(result!!))
        }
    }

}
