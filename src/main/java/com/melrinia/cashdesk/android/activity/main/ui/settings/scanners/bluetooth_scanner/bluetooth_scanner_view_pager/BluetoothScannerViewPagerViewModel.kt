/*
 * Loads the setting steps of one scanner for the Bluetooth pager screen and exposes them, along
 * with one-shot events, as LiveData for the fragment to observe. The scanner id comes from the
 * saved-state arguments under the key "scannerId".
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.db.entity.ScannerSettingStepEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.ScannersRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BluetoothScannerViewPagerViewModel @Inject constructor(
    private val scannersRepository: ScannersRepository,
    state: SavedStateHandle
): BaseViewModel() {

    /**
     * Null when the arguments lack "scannerId"; in that case no steps are loaded and steps never
     * gets a value.
     */
    val scannerId = state.get<Long>("scannerId")

    val steps = MutableLiveData<List<ScannerSettingStepEntity>>()
    val resultEvent = MutableLiveData<Event<Any>>()
    val navigationEvent = MutableLiveData<Event<Any>>()

    /**
     * The pager's "first" and "last" buttons: the screen turns to the first or the last step.
     */
    val firstPageEvent = MutableLiveData<Event<Any>>()
    val lastPageEvent = MutableLiveData<Event<Any>>()

    init {
        val resultLiveData = MutableLiveData<Any>()
        viewModelScope.launch {
            scannerId?.let {
                // postValue delivers the list to observers on the main thread once the DAO query
                // returns.
                steps.postValue(scannersRepository.scannersSettingsStepsDao.getByScannerId(it))
            }
        }
    }

}
