package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentBluetoothScannerBinding
import com.melrinia.cashdesk.android.models.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Choose the vendor of a Bluetooth scanner; the binding then opens the pairing steps of the chosen
 * scanner.
 */
@AndroidEntryPoint(BaseFragment::class)
class BluetoothScannerFragment : Hilt_BluetoothScannerFragment<FragmentBluetoothScannerBinding>(
    { inflater, container, attach ->
        DataBindingUtil.inflate(inflater, R.layout.fragment_bluetooth_scanner, container, attach)
    },
    false
) {

    override val viewModel: BluetoothScannerViewModel by viewModels()
}
