/*
 * Loads the current organization's trade objects into two live lists and drives the entry flow
 * once one is chosen. Choosing an item, or having exactly one, stores the trade object in
 * userContext and calls handleOrganization, which posts either a navigation event or the
 * organization id on messages. After the screen reports that references are synced, onRefsSynced
 * fetches promotions and either posts them or refreshes screen content and navigates. Repository
 * failures are reported through errorMessage, inherited from BaseViewModel.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.activity.webserver.repository.ScreenContentRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.repository.AppModeRepository
import com.melrinia.cashdesk.android.repository.OrganizationPromotionsRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.SessionRepository
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.OrganizationPromotion
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.Promotion
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SelectTradeObjectViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val userContext: UserContext,
    private val organizationRepository: OrganizationRepository,
    private val organizationPromotionsRepository: OrganizationPromotionsRepository,
    private val sessionRepository: SessionRepository,
    private val screenContentRepository: ScreenContentRepository,
    private val appModeRepository: AppModeRepository,
    prefs: Prefs
) : BaseViewModel() {

    /**
     * loadData posts the same list instance to both this field and tradeObjectList.
     */
    private val tradeObjectItems = MutableLiveData<List<ItemViewModel>>(listOf())
    val tradeObjectItemsLive = tradeObjectItems

    private val tradeObjectList = MutableLiveData<List<ItemViewModel>>(listOf())
    val tradeObjectListLive = tradeObjectList

    /**
     * Carries an organization id, wrapped in Event, that the screen reacts to.
     */
    private val messages = MutableLiveData<Event<String>>()
    val messagesLive = messages

    private val navigateEvent = MutableLiveData<Event<Any>>()
    val navigateEventLive = navigateEvent

    /**
     * Posted only when the organization has at least one organization promotion.
     */
    private val promotionsEvent = MutableLiveData<Event<PromotionsData>>()
    val promotionsEventLive = promotionsEvent

    private val pendingLoad = MutableLiveData<Any>()
    private var isBlocked = false

    init {
        SelectTradeObjectViewData(prefs)
        // Loading starts as soon as the view model is created and runs in viewModelScope, so it
        // stops when the view model is cleared.
        viewModelScope.launch {
            loadData()
        }
    }

    /** Loads the trade objects again (a new one was created). */
    fun reload() {
        viewModelScope.launch { loadData() }
    }

    fun onItemClick(view: View, item: ItemViewModel) {
        // A click is ignored only when isBlocked is set and webserver orders mode is on; either
        // condition alone lets the click through.
        if(isBlocked && PlainUtils.isWebserverOrders()) {
            return
        }
        // Any item that is not a TradeObjectItemModel throws ClassCastException here; after the
        // cast, item.entity can be read directly.
        item as TradeObjectItemModel
        userContext.setCurrentTradeOject(item.entity.id)
        handleOrganization(userContext.currentOrganization!!)
    }

    private suspend fun loadData() {
        // Requires an organization to be set already; a null value throws NullPointerException.
        val organizationId = userContext.currentOrganization!!
        val organizations: MutableList<ItemViewModel> = mutableListOf()

        // загрузить объекты торговли
        organizationRepository.getTradeObjects(LoginUtils.getToon(userContext), organizationId).apply {
            organizations.addAll(this
                .map { TradeObjectItemModel(it) }
                .asIterable())

            // postValue delivers the list to observers later on the main thread, so observers may
            // not see it yet when this method returns.
            tradeObjectItems.postValue(organizations)
            tradeObjectList.postValue(organizations)

            //если один объект торговли - сразу перейти в режим
            if (this.size == 1) {
                userContext.setCurrentTradeOject(this[0].id)
                handleOrganization(organizationId)
            }
        }
    }

    //Проверка акций организации
    private suspend fun checkOrganizationPromotions() {
        // On failure the message is posted and the code carries on with whatever list the
        // repository returns.
        var organizationPromotions = organizationPromotionsRepository.getOrganizationPromotions(
            userContext.currentOrganization!!) { message ->
                errorMessage.postValue(Event(message))
        }
        // Null promotion ids are dropped before the lookup.
        val promotions = organizationPromotionsRepository.getPromotions(
            ids = ArrayList(organizationPromotions.mapNotNull { it.promotionId }),
        ) { message ->
            errorMessage.postValue(Event(message))
        }

        // The branch depends only on the organization promotions; if the lookup finds no
        // promotions for two linked ids, the promotions event is still posted with an empty
        // promotions list.
        if (organizationPromotions.isNotEmpty()) {
            promotionsEvent.postValue(Event(PromotionsData(organizationPromotions, promotions)))
        } else {
            screenContentRepository.processNeedUpdate(userContext.requiredOrgId(), context)
            navigateEvent.postValue(Event(Any()))
        }
    }

    private suspend fun enter(organizationId: String) {
        appModeRepository.upsertOrganizationInfo(organizationId, userContext.requiredOrgId())
    }

    private suspend fun handleTsd(organizationId: String) {
        val isSessionCrated = sessionRepository.createTsdSession(
            userContext.deviceToken!!,
            userContext.requiredOrgId(),
            userContext.requiredToId()
        ) { message ->
            errorMessage.postValue(Event(message))
        }
        // The id goes on messages only when the session was created; otherwise only the error
        // message has been posted.
        if (isSessionCrated) {
            messages.postValue(Event(organizationId))
        }
    }

    fun handleOrganization(organizationId: String) {
        if("com.melrinia.cashdesk.mobile.orders".equals("mera")) {
            navigateEvent.postValue(Event(Any()))
        } else {
            // the screen loads the organization's references first, then calls onRefsSynced
            messages.postValue(Event(organizationId))
        }
    }

    /** The references are loaded: the organization's promotions come first; with none the main screen opens. */
    fun onRefsSynced() {
        // Returns at once, and the promotions check finishes later in viewModelScope.
        viewModelScope.launch { checkOrganizationPromotions() }
    }

    /**
     * Bundles both lists so the observer of promotionsEventLive receives them in one event.
     */
    data class PromotionsData(
        val organizationPromotions: List<OrganizationPromotion>,
        val promotions: List<Promotion>
    )
}
