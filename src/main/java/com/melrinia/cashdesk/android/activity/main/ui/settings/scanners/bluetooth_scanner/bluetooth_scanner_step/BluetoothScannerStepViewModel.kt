/*
 * Loads one scanner setup step, chosen by the saved-state keys stepId and size, and exposes it to
 * the view. On creation, a coroutine reads the step and its scanner from the repository DAOs,
 * copies the text into viewData and posts the step's non-null images. If stepId is absent or the
 * step is not found, nothing is set.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerSettingImage
import com.melrinia.cashdesk.android.db.entity.ScannerEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.ScannersRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class BluetoothScannerStepViewModel @Inject constructor(
    private val repository: ScannersRepository,
    state: SavedStateHandle
): BaseViewModel(){

    var scanner: ScannerEntity? = null
    val stepId: Long? = state["stepId"]
    val stepCount: Int? = state["size"]

    val viewData = BluetoothScannerStepViewData()
    val images = MutableLiveData<List<ScannerSettingImage>>()
    val closeEvent = MutableLiveData<Event<Any>>()
    val errorEvent = MutableLiveData<Event<Any>>()

    init {
       viewModelScope.launch {
           val id = stepId
           id?:return@launch

            val stepEntity = repository.scannersSettingsStepsDao.getById(id) ?: return@launch
            scanner = repository.scannersDao.getById(stepEntity.scannerId)

           viewData.title = stepEntity.title
           viewData.description = stepEntity.description
           // With order 2 and size 4 this reads "2 из 4"; a missing size gives "2 из null".
           viewData.progress = "${stepEntity.order} из $stepCount"
           // A null image list becomes an empty list, and postValue works from any thread the
           // coroutine runs on.
           images.postValue(stepEntity.imageList?.filterNotNull().orEmpty())
        }

    }
}
