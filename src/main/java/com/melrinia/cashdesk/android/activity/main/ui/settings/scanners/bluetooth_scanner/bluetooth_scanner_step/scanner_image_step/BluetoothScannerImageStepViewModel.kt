package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.scanner_image_step

import android.graphics.BitmapFactory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerSettingImage
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.repository.ScannersRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class BluetoothScannerImageStepViewModel @Inject constructor(
    private val repository: ScannersRepository,
    state: SavedStateHandle
) : BaseViewModel(){
    private val stepImage: ScannerSettingImage? = state["stepImage"]
    private val stepCount: Int? = state["size"]

    val viewData = BluetoothScannerImageStepViewData()

    init {
        viewModelScope.launch {
            val image = stepImage
            // Without a stepImage argument nothing loads.
            image?: return@launch

            val step = repository.scannersSettingsStepsDao.getById(image.settingStepId ?: return@launch) ?: return@launch

            viewData.title = image.title
            // Uses the image's own order, e.g. order 3 with size 4 gives "3 из 4".
            viewData.progress = "${image.order} из $stepCount"

            // The image row is keyed by the image's order plus the step's id, so the step is read
            // first.
            val imageEntity = repository.scannerImagesDao.getByStepAndOrder(step.id.toInt(), image.order.toLong())
                .firstOrNull() ?: return@launch

            // decodeByteArray returns null for unreadable bytes, which leaves bitmap null.
            val bitmap = BitmapFactory.decodeByteArray(imageEntity.image, 0, imageEntity.image.size)
            viewData.bitmap = bitmap

        }

    }

}
