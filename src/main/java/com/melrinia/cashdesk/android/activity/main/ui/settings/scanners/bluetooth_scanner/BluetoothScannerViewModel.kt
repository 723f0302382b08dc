/*
 * Loads scanners for a vendor picker and maps the chosen name back to a scanner. On creation it
 * raises loading, syncs through the repository when a network is available, and then reads all
 * stored scanners. It then publishes their vendor names to viewData. vendorNames keeps the same
 * order as scanners, one entry per scanner.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner

import android.content.Context
import com.melrinia.cashdesk.android.models.Event

import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.db.entity.ScannerEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.repository.ScannersRepository
import com.melrinia.cashdesk.android.utils.PlainUtils

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class BluetoothScannerViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val scannersRepository: ScannersRepository,
) : BaseViewModel() {

    val viewData = BluetoothScannerViewData()

    var scanners = listOf<ScannerEntity>()
    var selectedScanner: ScannerEntity? = null

    init {
        viewModelScope.launch {
            loading.set(true)

            // When offline, sync is skipped but the stored list below is still read; sync errors
            // are posted to errorMessage.
            if (PlainUtils.isNetworkAvailable(context)) {
                scannersRepository.syncScanners(
                    loaderCallback = { errorMessage.postValue(Event(it)) }
                )
            }

            scanners = scannersRepository.findAllScanners()

            // A scanner without a vendor shows as an empty name, and picking it leaves
            // selectedScanner null because a null name never equals "".
            viewData.vendorNames = scanners.map { it.vendor?.name ?: "" }
            viewData.notifyPropertyChanged(BR.vendorNames)

            loading.set(false)
        }
    }

    fun onSelectVendor(vendor: Any?) {
        viewModelScope.launch {
            // With duplicate vendor names the first scanner in the list wins; an unmatched name
            // sets null.
            selectedScanner = scanners.firstOrNull { it.vendor?.name == vendor as String }
        }
    }

}
