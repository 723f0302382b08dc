package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.databinding.FragmentFiscalizationBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.models.BaseFragment
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.log.Logger
import javax.inject.Inject

/**
 * Fiscalizes a receipt on the connected KKM: the loaded receipt is sent to the device at once; after a
 * failure the cashier retries or closes it without fiscal data ("fiscalize later"); once done the screen
 * goes back (completeEvents, posted with the finished state, so its confirm button has nothing left to do).
 */
@AndroidEntryPoint(BaseFragment::class)
class FiscalizationFragment : Hilt_FiscalizationFragment<FragmentFiscalizationBinding>(
    FragmentFiscalizationBinding::inflate, false
) {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var userContext: UserContext

    override val viewModel: FiscalizationViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    override fun observeViewModel() {
        super.observeViewModel()
        val kkmService = (requireActivity() as MainActivity).requireKkmService()
        // loadData posts receiptEvents once the receipt is set up (on opening, and again on "Повторить"):
        // the screen shows that state and sends the receipt to the KKM, once per loadData.
        viewModel.receiptEvents.observe(viewLifecycleOwner, EventObserver {
            binding?.invalidateAll()
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.sendReceipt(viewModel.receiptContainer, kkmService, mainViewModel)
            }
        })
        viewModel.refreshEvents.observe(viewLifecycleOwner, EventObserver {
            // fiscalLater ends in completeEvents, which goes back: a second popBackStack here left
            // the receipts screen too.
            viewLifecycleOwner.lifecycleScope.launch { fiscalLater(viewModel, kkmService) }
        })
        // A KKM that fails offers "Повторить" and "Позже": showError (the KKM not reached) and proceed (a FAIL
        // result, which posts errorMessage) write the view data's fields, which don't notify the binding.
        viewModel.errorEvents.observe(viewLifecycleOwner, EventObserver { error ->
            viewModel.showError(error.error.message ?: error.dump)
            binding?.invalidateAll()
        })
        viewModel.errorMessage.observe(viewLifecycleOwner) { binding?.invalidateAll() }
        viewModel.completeEvents.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }
}
