/*
 * Pages through the pairing steps that the view model supplies, one page per step. BaseFragment
 * inflates the binding through the lambda passed to it. observeViewModel connects the pager to the
 * steps list and to two jump events, which move it to the first or the last page.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentBluetoothScannerViewPagerBinding
import com.melrinia.cashdesk.android.models.BaseFragment
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * The pairing steps of one Bluetooth scanner, a page a step, in the steps' order.
 */
@AndroidEntryPoint(BaseFragment::class)
class BluetoothScannerViewPagerFragment : Hilt_BluetoothScannerViewPagerFragment<FragmentBluetoothScannerViewPagerBinding>(
    { inflater, container, attach ->
        DataBindingUtil.inflate(inflater, R.layout.fragment_bluetooth_scanner_view_pager, container, attach)
    },
    false
) {

    override val viewModel: BluetoothScannerViewPagerViewModel by viewModels()

    override fun observeViewModel() {
        super.observeViewModel()
        // Each new steps list builds a new adapter rather than updating the old one.
        viewModel.steps.observe(viewLifecycleOwner) { steps ->
            binding!!.pager.adapter = BluetoothScannerViewPagerAdapter(this, steps)
        }
        viewModel.firstPageEvent.observe(viewLifecycleOwner, EventObserver {
            // Jumps to the first step, whatever page is showing.
            binding!!.pager.currentItem = 0
        })
        viewModel.lastPageEvent.observe(viewLifecycleOwner, EventObserver {
            // With 5 steps the target is page 4. With no adapter yet, the count is taken as 1, so
            // the target is page 0.
            binding!!.pager.currentItem = (binding!!.pager.adapter?.itemCount ?: 1) - 1
        })
    }
}
