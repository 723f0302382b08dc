package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.databinding.FragmentPaymentRetailBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.activity.main.resumeRetailPaymentProcess
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.cash_input.CashInputView
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.utils.UiUtils
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Payment screen for a retail receipt: the amounts by payment type, checked by the confirm button
 * of the layout; the confirmed payments are stored on the receipt and the retail payment process
 * goes on (card terminal or fiscalization).
 */
@AndroidEntryPoint(Fragment::class)
class RetailPaymentFragment : Hilt_RetailPaymentFragment() {

    lateinit var binding: FragmentPaymentRetailBinding

    val viewModel: RetailPaymentViewModel by viewModels()

    val processViewModel: MainViewModel by activityViewModels()

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var userContext: UserContext

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // inflate the layout with the theme of the receipt type
        val themedInflater = inflater.cloneInContext(
            ContextThemeWrapper(
                requireContext(), UiUtils.getThemeResId(viewModel.receiptType)
            )
        )

        binding = FragmentPaymentRetailBinding.inflate(themedInflater, container, false)

        binding.setViewModel(viewModel)

        // Bindings follow the view lifecycle, so LiveData updates stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // Any change in the cash input recalculates the change.
        binding.cashInputView.setEditText(binding.amountEditText)
        binding.cashInputView.setOnTextChangeListener(object : CashInputView.OnTextChangeListener {
            override fun onTextChanged() {
                viewModel.viewData.updateChange()
            }
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showErrorSnackbar(message)
        })

        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showLongSnackbar(message)
        })

        // The confirm button has checked the amounts: they go on the receipt, and the process goes
        // on past the payment screen (the marks were checked on the way in).
        viewModel.confirmData.observe(viewLifecycleOwner, EventObserver {
            val navController = findNavController()
            val kkmService = (requireActivity() as MainActivity).requireKkmService()
            processViewModel.viewModelScope.launch {
                val container = viewModel.savePayments()
                processViewModel.resumeRetailPaymentProcess(
                    receiptId = null,
                    orderAction = OrderAction.FULL_PAYMENT,
                    containerId = container.id,
                    revert = false,
                    navController = navController,
                    kkmService = kkmService,
                    skipOism = true,
                    toPaymentScreen = false,
                    terminalId = -1L
                )
            }
        })

        viewModel.cancelData.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }
}
