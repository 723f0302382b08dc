/*
 * Loads the UPDs from getUnrelatedUpdList on the IO dispatcher and wraps each in a
 * NewUpdItemModel. It publishes the result through LiveData, and the first load starts as soon as
 * the view model is created. Messages passed to the repository's error callback and thrown
 * exceptions both end up in errorMessage. The loading flag is set for the whole of each load.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class NewUpdsViewModel @Inject constructor(
    private val accountingDocumentsRepository: AccountingDocumentsRepository
) : BaseViewModel() {

    /**
     * Starts as an empty list, so observers get a non-null value before the first load finishes.
     */
    private val upds = MutableLiveData(listOf<NewUpdItemModel>())
    val updsLiveData: MutableLiveData<List<NewUpdItemModel>> = upds

    init {
        loadData()
    }

    /**
     * Can be called again to refresh; each call launches its own coroutine.
     */
    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            try {
                val data = accountingDocumentsRepository.getUnrelatedUpdList { errorMessage.postValue(Event(it)) }

                // A null result (the request failed) leaves the current list as it is; an empty
                // one clears it, as after the last UPD was sent.
                data?.let {
                    // postValue is needed because this runs off the main thread.
                    upds.postValue(
                        it.map { upd ->
                            NewUpdItemModel(upd)
                        }
                    )
                }
            } catch (e: java.lang.Exception) {
                errorMessage.postValue(Event(e.message ?: e.toString()))
            }
            // Reset after the try block, so the flag clears whether the load succeeded, returned
            // null or threw.
            this@NewUpdsViewModel.loading.set(false)
        }
    }
}
