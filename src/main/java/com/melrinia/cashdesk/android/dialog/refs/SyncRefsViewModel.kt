/*
 * Starts syncing reference data as soon as the view model is created. If the user context is not
 * synced, it authenticates first and syncs the organization when that leaves the context synced.
 * It then syncs references for the current organization, feeding messages and progress into data.
 * result emits false when authentication fails and true once reference sync returns.
 */
package com.melrinia.cashdesk.android.dialog.refs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.repository.DevicesRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.ProfileRepository
import com.melrinia.cashdesk.android.repository.ReferencesRepository
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SyncRefsViewModel @Inject constructor(
    val userContext: UserContext,
    val profileRepository: ProfileRepository,
    val organizationRepository: OrganizationRepository,
    val referencesRepository: ReferencesRepository,
    val devicesRepository: DevicesRepository,
    prefs: Prefs,
    state: SavedStateHandle
) :
    ViewModel() {

    /**
     * Defaults to false and is passed straight to syncReferences.
     */
    val clear = state.get<Boolean>("clear") ?: false

    val receiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    val data = SyncRefsData()

    private val mutableResult = MutableLiveData<Event<Boolean>>()
    val result: LiveData<Event<Boolean>> get() = mutableResult

    init {
        val utils = PlainUtils

        // Tied to viewModelScope, so the sync is cancelled when the view model is cleared.
        viewModelScope.launch {
            if (!userContext.synced()) {
                val authenticate = profileRepository.auth(userContext)
                // If auth succeeds but the context is still not synced, organization sync is
                // skipped and the flow goes on to references.
                if (authenticate && userContext.synced())
                    organizationRepository.syncOrganization(LoginUtils.organizationIdOf(userContext))
                else if (!authenticate) {
                    // A failed auth ends the coroutine here, so references are never synced.
                    mutableResult.postValue(Event(false))
                    return@launch
                }
            }

            // Requires a current organization; the non-null assertion throws when there is none.
            referencesRepository.syncReferences(userContext, userContext.getCurrentOrganization()!!,
                clear,
                { message ->
                    data.syncMessage = message
                }, { progress, total ->
                    data.apply {
                        this.progress = progress
                        // With a total of 0, the raw progress is shown instead, so progress 3
                        // gives "3%".
                        this.total = total
                        // Scaled against total, so progress is shown as a percentage of it:
                        // progress 40 of total 80 gives "50%".
                        this.percentText = "${if (total > 0) progress * 100 / total else progress}%"
                    }

                }
            )

            // Reached on both the already-synced and the freshly authenticated paths.
            mutableResult.postValue(Event(true))
        }
    }
}
