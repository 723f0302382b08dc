/*
 * Walks the user through Bluetooth scanner setup pages in a ViewPager2 whose adapter is rebuilt
 * from the image list in the fragment's step view model. That model's close and error events move
 * the pager one page back or forward. A toast event from the activity-wide main view model,
 * received while the last page is shown, opens the confirm dialog. The dialog gets true when the
 * toast text contains the scanner's replaceValue, otherwise false. A page-change callback
 * recolours the prev and next arrows for the selected page.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentBluetoothScannerStepBinding
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.scanner_image_step.BluetoothScannerImageStepViewPager
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager.BluetoothScannerViewPagerFragmentDirections
import com.melrinia.cashdesk.android.models.BaseFragment
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class BluetoothScannerStepFragment: Hilt_BluetoothScannerStepFragment<FragmentBluetoothScannerStepBinding>(FragmentBluetoothScannerStepBinding::inflate) {
    companion object {
        /**
         * Lowest page index: the floor when stepping back, the fallback when no adapter is set,
         * and the value passed to the touch listener.
         */
        const val START_INDEX = 0
    }
    /**
     * Scoped to this fragment; the override below hands this same instance to BaseFragment as its
     * viewModel, so base and fragment observers share one model.
     */
    val stepViewModel: BluetoothScannerStepViewModel by viewModels()
    override val viewModel: BaseViewModel
        get() = stepViewModel
    /**
     * Scoped to the activity, so toast events posted anywhere in the activity reach this fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun observeViewModel() {
        super.observeViewModel()

        stepViewModel.images.observe(viewLifecycleOwner) {
                 // Each new image list replaces the whole adapter, so the pages are rebuilt from
                 // that list.
                 binding!!.vpScannerSteps.adapter = BluetoothScannerImageStepViewPager(this, it)
        }
        // ViewPager2's first child is its internal RecyclerView; the listener is set there once,
        // right after the image observer is registered.
        binding!!.vpScannerSteps.getChildAt(0).setOnTouchListener(PageTouchBlocker(START_INDEX))

        stepViewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {
            // Steps back one page, floored at START_INDEX, so on page 0 it stays at 0.
            binding!!.vpScannerSteps.currentItem = (binding!!.vpScannerSteps.currentItem -1).coerceAtLeast(START_INDEX)
        })

        stepViewModel.errorEvent.observe(viewLifecycleOwner, EventObserver{
            // Steps forward one page, capped at the adapter's item count, or at START_INDEX if no
            // adapter is set yet.
            binding!!.vpScannerSteps.currentItem = (binding!!.vpScannerSteps.currentItem +1).coerceAtMost(binding!!.vpScannerSteps.adapter?.itemCount ?: START_INDEX)
        })

        mainViewModel.toastEvent.observe(viewLifecycleOwner) {
            // Acts only on the last page: with 4 items, currentItem must be 3; with no adapter the
            // right side is -1, which no page index equals.
            if (binding!!.vpScannerSteps.currentItem == (binding!!.vpScannerSteps.adapter?.itemCount ?: START_INDEX) - 1) {
                val codeScanner = it
                val replaceValue = stepViewModel.scanner?.replaceValue
                // A missing scanner or null replaceValue always takes the false branch.
                if (replaceValue != null && codeScanner.contains(replaceValue)) {
                    findNavController().navigate(
                        BluetoothScannerViewPagerFragmentDirections.actionBluetoothScannerViewPagerFragmenttToBluetoothScannerConfirmDialog(
                            true
                        )
                    )
                } else {
                    findNavController().navigate(
                        BluetoothScannerViewPagerFragmentDirections.actionBluetoothScannerViewPagerFragmenttToBluetoothScannerConfirmDialog(
                            false
                        )
                    )
                }
            }
        }

        binding!!.vpScannerSteps.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val size = binding!!.vpScannerSteps.adapter?.itemCount ?: 0
                // Branch order matters: a single page is tested first, so both arrows get Cool
                // Grey even though that page is first and last; e.g. size 3, position 2 gives prev
                // Gray_Light and next Cool Grey.
                when {
                    size == 1 -> {
                        binding!!.ivPrev.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.Pantone_Cool_Grey_1_CU))
                        binding!!.ivNext.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.Pantone_Cool_Grey_1_CU))
                    }
                    position == 0 -> {
                        binding!!.ivPrev.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.Pantone_Cool_Grey_1_CU))
                        binding!!.ivNext.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.Gray_Light))
                    }
                    position == size - 1 -> {
                        binding!!.ivPrev.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.Gray_Light))
                        binding!!.ivNext.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.Pantone_Cool_Grey_1_CU))
                    }
                    else -> {
                        binding!!.ivPrev.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.Gray_Light))
                        binding!!.ivNext.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.Gray_Light))
                    }
                }
            }
        })
    }
}
