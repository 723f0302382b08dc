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
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.log.Logger
import javax.inject.Inject

/**
 * Fiscalizes a receipt on the connected KKM. Confirm sends the loaded receipt to the device,
 * cancel closes it without fiscal data ("fiscalize later"); once done the screen goes back.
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
        viewModel.loadingEvents.observe(viewLifecycleOwner, EventObserver {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.sendReceipt(viewModel.receiptContainer, kkmService, mainViewModel)
            }
        })
        viewModel.refreshEvents.observe(viewLifecycleOwner, EventObserver {
            // fiscalLater ends in completeEvents, which goes back: a second popBackStack here left
            // the receipts screen too.
            viewLifecycleOwner.lifecycleScope.launch { fiscalLater(viewModel, kkmService) }
        })
        viewModel.errorEvents.observe(viewLifecycleOwner, EventObserver { error ->
            requireActivity().showErrorSnackbar(error.error.message ?: error.dump)
        })
        viewModel.completeEvents.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }
}
