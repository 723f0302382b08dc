/*
 * Passes BaseFragment a lambda that inflates fragment_scanner_connection with data binding, and
 * supplies the fragment-scoped ScannerConnectionViewModel. The choices and their navigation live
 * in the layout and the view model.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentScannerConnectionBinding
import com.melrinia.cashdesk.android.models.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The ways to connect a barcode scanner; the binding opens the chosen way's setup screen.
 */
@AndroidEntryPoint(BaseFragment::class)
class ScannerConnectionFragment : Hilt_ScannerConnectionFragment<FragmentScannerConnectionBinding>(
    { inflater, container, attach ->
        DataBindingUtil.inflate(inflater, R.layout.fragment_scanner_connection, container, attach)
    },
    false
) {

    // Scoped to this fragment, so each ScannerConnectionFragment gets its own instance.
    override val viewModel: ScannerConnectionViewModel by viewModels()
}
