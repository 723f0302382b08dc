/*
 * Supplies one BluetoothScannerImageStepFragment per ScannerSettingImage to a ViewPager2, passing
 * the matching image and the total page count through the fragment's arguments.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.scanner_image_step

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.BluetoothScannerStepFragment
import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerSettingImage

class BluetoothScannerImageStepViewPager(
    fragment: BluetoothScannerStepFragment,
    private val images: List<ScannerSettingImage>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return images.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = BluetoothScannerImageStepFragment()
        val bundle = Bundle()
        // Pages are 0-based but image order is 1-based, so position 0 takes the image with order
        // 1; if no image has that order, !! throws.
        val image = images.firstOrNull { it.order == position.inc() }!!
        bundle.putParcelable("stepImage", image)
        bundle.putInt("size", itemCount)
        fragment.arguments = bundle
        return fragment
    }
}
