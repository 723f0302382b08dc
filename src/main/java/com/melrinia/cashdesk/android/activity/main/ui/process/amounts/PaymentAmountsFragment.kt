/*
 * Fragment that drives the amounts step of an online order's payment: it shows the view model's
 * error and info messages as snackbars and chains the rest. When the view model reports the
 * amounts valid, the fragment calls continuePay. When continuing succeeds, it hands the order id
 * from its navigation arguments, its NavController and the activity's KKM service to the
 * activity-scoped MainViewModel to resume the payment process.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.databinding.FragmentPaymentAmountsBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint
import com.melrinia.cashdesk.android.log.Logger
import javax.inject.Inject

/**
 * Cash and card amounts of an online order's receipt. Once the amounts are valid they are saved on
 * the receipt and the order's payment process goes on.
 */
@AndroidEntryPoint(Fragment::class)
class PaymentAmountsFragment : Hilt_PaymentAmountsFragment() {

    @Inject
    lateinit var logger: Logger

    private val viewModel: PaymentAmountsViewModel by viewModels()

    /**
     * Shared with the activity, unlike viewModel, which belongs to this fragment; the payment
     * process is resumed on this shared instance.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPaymentAmountsBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once here; requireArguments throws if the fragment was started without arguments.
        val args = PaymentAmountsFragmentArgs.fromBundle(requireArguments())
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
        viewModel.paymentValidLiveData.observe(viewLifecycleOwner, EventObserver {
            viewModel.continuePay()
        })
        viewModel.continueSuccessLiveData.observe(viewLifecycleOwner, EventObserver {
            // The cast assumes the host is MainActivity and throws ClassCastException otherwise.
            mainViewModel.resumeRetailPaymentProcess(
                orderId = args.orderId,
                navigationController = findNavController(),
                kkmService = (requireActivity() as MainActivity).requireKkmService()
            )
        })
    }
}
