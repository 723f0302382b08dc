/*
 * Builds one BluetoothScannerStepFragment per ScannerSettingStepEntity for a ViewPager2; each
 * fragment gets only the step id and the page count, not the entity itself.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.BluetoothScannerStepFragment
import com.melrinia.cashdesk.android.db.entity.ScannerSettingStepEntity

class BluetoothScannerViewPagerAdapter(
    fragment: BluetoothScannerViewPagerFragment,
    private val scannerSteps: List<ScannerSettingStepEntity>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return scannerSteps.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = BluetoothScannerStepFragment()
        val bundle = Bundle()
        bundle.putInt("size", itemCount)

        // Step order is 1-based, so page 2 maps to the step with order 3; a missing order makes !!
        // throw, so orders must run from 1 to size without gaps.
        val orderPosition = position.inc()
        val scannerStep = scannerSteps.firstOrNull { it.order == orderPosition }!!
        bundle.putLong("stepId", scannerStep.id)

        fragment.arguments = bundle
        return fragment
    }
}
