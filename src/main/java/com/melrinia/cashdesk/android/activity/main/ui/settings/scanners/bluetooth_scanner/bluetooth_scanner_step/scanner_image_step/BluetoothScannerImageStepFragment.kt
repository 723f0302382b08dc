/*
 * Fragment screen for one scanner setup image step: it inflates FragmentScannerImageStepBinding
 * through its base class and gets its fragment-scoped BluetoothScannerImageStepViewModel, which
 * does all loading.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.scanner_image_step

import androidx.fragment.app.viewModels

import com.melrinia.cashdesk.android.activity.databinding.FragmentScannerImageStepBinding
import com.melrinia.cashdesk.android.models.BaseFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class BluetoothScannerImageStepFragment: Hilt_BluetoothScannerImageStepFragment<FragmentScannerImageStepBinding>(FragmentScannerImageStepBinding::inflate) {

    override val viewModel by viewModels<BluetoothScannerImageStepViewModel>()
}
