/*
 * Loads, shows and saves the UTM settings of the current trade object. On creation a coroutine
 * resolves the current organization and the trade object's UTM row, inserting a default row when
 * none exists, and fills the view data when the stored usage is FULLY. The screen edits viewData
 * through binding. save then either stores only the usage, or validates the full form on the IO
 * dispatcher and writes every field back. Success is announced through savedUtm, which saveEvent
 * shares.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.utm

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.utm.UtmUsage
import com.melrinia.cashdesk.android.db.dao.UtmDao
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.UtmEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.UtmRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class UtmViewModel @Inject constructor(
        @ApplicationContext val context: Context,
        private val userContext: UserContext,
        private val organizationRepository: OrganizationRepository,
        private val utmRepository: UtmRepository,
        private val utmDao: UtmDao) : ViewModel() {

    /**
     * Null until the init coroutine has loaded or created the row; populateViewData and save
     * dereference it with !! and so must run after that.
     */
    private var utm: UtmEntity? = null
    /**
     * Set only inside the init coroutine, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var organization: OrganizationEntity

    val viewData = UtmViewData()
    val savedUtm = MutableLiveData<Event<UtmEntity>>()
    /**
     * The same LiveData object as savedUtm, so observers of either name receive the same events.
     */
    val saveEvent: MutableLiveData<Event<UtmEntity>> = savedUtm
    val messageEvent = MutableLiveData<Event<Any>>()
    val errorMessages = MutableLiveData<Any>()

    init {
        viewModelScope.launch {
            val tradeObject = userContext.getCurrentTradeOject()
            // Both the organization id and the trade object are asserted non-null, so the
            // coroutine throws if either is missing.
            val organizationId = userContext.getCurrentOrganization()!!
            organization = organizationRepository.loadOrganization(organizationId)
            utm = utmRepository.loadUtm(tradeObject!!)
            if (utm == null) {
                utm = UtmEntity(0, "http://", null, null, null, null, null, tradeObject,  UtmUsage.NONE)
                utmDao.insert(utm!!)
                // The stored row carries the id Room gave it, which later updates need.
                utm = utmRepository.loadUtm(tradeObject) ?: utm
            } else {
                // A stored null usage is shown as NONE. For a new row viewData.usage keeps its
                // default, which is also NONE.
                viewData.usage = utm!!.usage?.description ?: UtmUsage.NONE.description
            }
            // fullyUsed becomes true only when the usage is FULLY, and only then are the stored
            // values copied into the form.
            if (UtmUsage.fromDescription(viewData.usage) == UtmUsage.FULLY) {
                viewData.fullyUsed = true
                viewData.notifyPropertyChanged(210)
            }
            if (viewData.fullyUsed) {
                populateViewData()
            }
        }
    }

    /**
     * Copies the stored host and fsrar id and the organization's inn, address and name into
     * viewData, notifying bindings after each change. The fsrar id and the address are written
     * only when a stored value exists, so any earlier text stays otherwise.
     */
    fun populateViewData() {
        with (viewData) {
            url = utm!!.hostAddress ?: ""
            notifyPropertyChanged(229)
            // Goes through the usage setter, which notifies bindings itself.
            usage = UtmUsage.FULLY.description
            if (!utm!!.fsrarId.isNullOrEmpty()) {
                fsrarIdError = ""
                notifyPropertyChanged(208)
                fsrarId = utm!!.fsrarId.toString()
                notifyPropertyChanged(209)
            }
            inn = organization.inn ?: ""
            notifyPropertyChanged(BR.inn)
            if (organization.address != null) {
                address = organization.address!!
                notifyPropertyChanged(BR.address)
            }
            name = organization.name ?: ""
            notifyPropertyChanged(BR.name)
        }
    }

    /**
     * Any usage other than FULLY saves only the usage. FULLY validates the form first.
     */
    fun save(view: View?) {
        viewModelScope.launch(Dispatchers.IO) {
            viewData.saving = true
            viewData.notifyPropertyChanged(365)

            with(viewData) {
                // Changing to NONE, for example, updates only the usage column; the other stored
                // fields are left as they are.
                if (UtmUsage.fromDescription(usage) != UtmUsage.FULLY) {
                    utm!!.usage = UtmUsage.fromDescription(usage)
                    utmDao.update(utm!!)
                } else {
                    val minInnLength = context.resources.getInteger(R.integer.min_inn_length)
                    val maxInnLength = context.resources.getInteger(R.integer.max_inn_length)
                    var incorrect = false
                    // Every error is cleared before the checks run, so messages from an earlier
                    // attempt disappear.
                    innError = ""
                    notifyPropertyChanged(BR.innError)
                    urlError = ""
                    notifyPropertyChanged(230)
                    fsrarIdError = ""
                    notifyPropertyChanged(208)
                    if (LoginUtils.textLength(inn) == 0) {
                        innError = context.getString(R.string.field_empty_error)
                        notifyPropertyChanged(BR.innError)
                        incorrect = true
                    }
                    // This check runs after the empty check, so when the minimum is above zero an
                    // empty inn ends up with the too-short message.
                    if (LoginUtils.textLength(inn) < minInnLength) {
                        innError = context.getString(R.string.field_short_error, minInnLength)
                        notifyPropertyChanged(BR.innError)
                        incorrect = true
                    }
                    if (LoginUtils.textLength(inn) > maxInnLength) {
                        innError = context.getString(R.string.error_incorrect_length_strictly_range, minInnLength, maxInnLength)
                        notifyPropertyChanged(BR.innError)
                        incorrect = true
                    }
                    if (LoginUtils.textLength(url) == 0 || "http://" == url) {
                        urlError = context.getString(R.string.field_empty_error)
                        notifyPropertyChanged(230)
                        incorrect = true
                    }
                    if (LoginUtils.textLength(fsrarId) == 0) {
                        fsrarIdError = context.getString(R.string.field_empty_error)
                        notifyPropertyChanged(208)
                        incorrect = true
                    }
                    // Only an inn whose length is not 12 gets the kpp check. The check does not
                    // set incorrect, so an inn of 10 characters with kpp "ABC" still reaches the
                    // update.
                    if (inn.length != 12) {
                        val pattern = Regex("([0-9]{4}[A-Z0-9]{2}[0-9]{3})")
                        if (!(pattern matches kpp.trim())) {
                            // the message is not kept; only a property change is signalled
                            context.getString(R.string.kpp_incorrect)
                            notifyPropertyChanged(252)
                        }
                    }
                    // Clears the saving flag before returning, so the progress state ends, and
                    // nothing is posted to savedUtm.
                    if (incorrect) {
                        viewData.saving = false
                        viewData.notifyPropertyChanged(365)
                        return@launch
                    }
                    // The entity takes the form's values. name and address usually come from the
                    // organization through populateViewData.
                    utm!!.usage = UtmUsage.fromDescription(usage)
                    utm!!.hostAddress = url
                    utm!!.kpp = kpp
                    utm!!.inn = inn
                    utm!!.address = address
                    utm!!.name = name
                    utm!!.fsrarId = fsrarId
                    utmDao.update(utm!!)
                }
            }
            // Reached by both branches once the update is done. postValue is used because this
            // coroutine runs on the IO dispatcher.
            savedUtm.postValue(Event(utm!!))
            viewData.saving = false
            viewData.notifyPropertyChanged(365)
        }
    }
}
