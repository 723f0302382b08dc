/*
 * Loads the current organization's workplace when the view model is created and fills the bound
 * view data: the title, a subtitle with the sequence id, and a hint naming the template. The user
 * can then rename the workplace or unlink it. Both actions run on the IO dispatcher, set a
 * view-data flag around the work and report back through LiveData that carries one-shot Event
 * values. Both actions assume loading has finished, because they dereference the workplace with
 * !!. The name captured at load lets save skip the repository when nothing changed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.workplace

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.dao.WorkplacesDao
import com.melrinia.cashdesk.android.db.entity.WorkplaceEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.TradeObjectRepository
import com.melrinia.cashdesk.android.repository.WorkplaceRepository
import com.melrinia.cashdesk.android.repository.WorkplaceTemplatesRepository
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class WorkplaceViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userContext: UserContext,
    private val workplacesDao: WorkplacesDao,
    private val workplaceRepository: WorkplaceRepository,
    organizationRepository: OrganizationRepository,
    private val tradeObjectsRepository: TradeObjectRepository,
    private val workplaceTemplatesRepository: WorkplaceTemplatesRepository,
) : ViewModel() {

    /**
     * Holds error text from validation and from repository callbacks. Each message is wrapped in
     * an Event so an observer handles it once, and postValue is used because the writers run on
     * the IO dispatcher.
     */
    private val errorMessage = MutableLiveData<Event<String>>()
    val errorMessages: LiveData<Event<String>> = errorMessage

    private val saveResult = MutableLiveData<Event<Boolean>>()
    val saveResults: LiveData<Event<Boolean>> = saveResult

    /**
     * Emits a bare Event only after the workplace has been unlinked remotely and its local row
     * deleted.
     */
    val unlinkResult = MutableLiveData<Event<Any>>()

    private val tradeObjectItems = MutableLiveData<List<ItemViewModel>>(emptyList())
    val tradeObjectItemsLive: LiveData<List<ItemViewModel>> = tradeObjectItems
    private val tradeObjectSelection: LinkedHashMap<Long, Boolean> = LinkedHashMap()

    /**
     * Set once by init. save and unlinkWorkplace dereference it with !!, so calling them before
     * loading finishes, or after the repository returned null, throws.
     */
    private var workplace: WorkplaceEntity? = null

    /**
     * Holds the name as loaded; save compares the edited title against it to decide whether a
     * rename is needed.
     */
    private var originalName: String? = null

    val viewData = WorkplaceViewData()

    init {
        viewModelScope.launch {
            // Throws if there is no current organization.
            val org = userContext.getCurrentOrganization()!!

            workplace = workplaceRepository.getWorkplace(org)
            workplace?.let { mWorkplace ->
                if (mWorkplace.templateId != null) {
                    val type = workplaceTemplatesRepository.getTemplate(mWorkplace.templateId!!)
                    // A template that is not found, or whose name is null or empty, gets the
                    // custom-settings label; otherwise the name is used, so a template named "Bar"
                    // yields "<template label>: Bar".
                    if (type?.name.isNullOrEmpty()) {
                        viewData.hint = context.getString(R.string.workplace_template_name) + ": " + context.getString(
                            R.string.workplace_custom_settings)
                        viewData.notifyPropertyChanged(574)
                    } else {
                        viewData.hint = context.getString(R.string.workplace_template_name) + ": " + type?.name
                        viewData.notifyPropertyChanged(574)
                    }
                }
                if (mWorkplace != null) {
                    // Only the PlainUtils object is referenced here
                    PlainUtils
                }
            }

            // From here on the code assumes the workplace was found.
            originalName = workplace!!.name

            viewData.title = workplace!!.name
            viewData.notifyPropertyChanged(573)

            // For example, sequenceId 12 gives "<workplace id label> 12".
            viewData.subtitle = context.getString(R.string.workplace_id) + " ${workplace!!.sequenceId}"
            viewData.notifyPropertyChanged(572)
        }
    }

    /**
     * Validates the title, treats an unchanged name as success, and otherwise renames the
     * workplace remotely and then persists it locally. Every exit path sets enabled back to false.
     */
    fun save(view: View?) {
        viewModelScope.launch(Dispatchers.IO) {
            viewData.enabled = true
            viewData.notifyPropertyChanged(365)

            if (viewData.title.isNullOrEmpty()) {
                errorMessage.postValue(Event(context.getString(R.string.workplace_name_error)))

                viewData.enabled = false
                viewData.notifyPropertyChanged(365)
                return@launch
            }

            if (tradeObjectSelection.isNotEmpty()) {
                // Only the PlainUtils object is referenced here
                PlainUtils
            }

            // An unchanged name counts as success without calling the repository.
            if ((originalName == viewData.title)) {
                saveResult.postValue(Event(true))

                viewData.enabled = false
                viewData.notifyPropertyChanged(365)
                return@launch
            }

            // The entity is renamed before the remote call. If updateName fails, the in-memory
            // entity keeps the new name, but saveWorkplace is not called.
            workplace!!.name = viewData.title!!

            // Returns false on failure and passes the error text to the lambda, which posts it to
            // errorMessages.
            val success = workplaceRepository.updateName(
                workplace!!.id,
                viewData.title!!
            ) { errorMessage.postValue(Event(it)) }

            if (!success) {
                viewData.enabled = false
                viewData.notifyPropertyChanged(365)
                return@launch
            }

            workplaceRepository.saveWorkplace(workplace!!)

            saveResult.postValue(Event(true))

            viewData.enabled = false
            viewData.notifyPropertyChanged(365)
        }
    }

    /**
     * Asks the repository to unlink this workplace's id for the current organization. Only when
     * that succeeds are the local row deleted and unlinkResult posted. Either way, checked ends as
     * false.
     */
    fun unlinkWorkplace() {
        viewModelScope.launch(Dispatchers.IO) {
            viewData.checked = true
            viewData.notifyPropertyChanged(365)
            val org = userContext.getCurrentOrganization()!!

            val successUnlink = workplaceRepository.unlinkWorkplaces(
                org,
                listOf(workplace!!.id)
            ) { errorMessage.postValue(Event(it)) }

            if (!successUnlink) {
                viewData.checked = false
                viewData.notifyPropertyChanged(365)
                return@launch
            } else {
                workplaceRepository.deleteWorkplace(workplace!!.id)
                unlinkResult.postValue(Event(Any()))
                viewData.checked = false
                viewData.notifyPropertyChanged(365)
            }
        }
    }

}
