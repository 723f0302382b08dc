package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.databinding.FragmentRetailOismCheckBinding
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.repository.CrptRepository
import javax.inject.Inject

/**
 * Results of the marked goods check of a retail receipt. Continuing, dropping the failed items or
 * ignoring the errors saves the receipt and goes back to it.
 */
@AndroidEntryPoint(Fragment::class)
class RetailOismCheckFragment : Hilt_RetailOismCheckFragment() {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var userContext: UserContext

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var crptRepository: CrptRepository

    private val viewModel: RetailOismCheckViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentRetailOismCheckBinding.inflate(inflater, container, false)
        binding.setRetailOismCheckViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
        viewModel.receiptEvent.observe(viewLifecycleOwner) { event ->
            mainViewModel.eventReceiptLive.postValue(event)
        }
        viewModel.resultEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }
}
