/*
 * Marked goods check screen of a retail receipt. When the view model posts the receipt container,
 * check runs MarkCodesCheck over the items: CZ online or offline by the isCheckInOnlineMode
 * argument, then OISM on the KKM. It waits for marksValidated, then opens this destination again
 * in place of itself, handing the queued deletions over as "marksInfo". onViewCreated copies these
 * back into markInfoByUid. A result event resumes the retail payment process with skipOism and
 * toPaymentScreen set.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentRetailOismCheckBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.activity.main.resumeRetailPaymentProcess
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.MarkCodesCheck
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeCzInfo
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.repository.CrptRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The marked goods check of a retail receipt: marks not validated yet are checked (online in the
 * marking system, on the KKM) and the screen shows the results. Continuing, dropping the failed
 * items or ignoring the errors saves the receipt and goes on to its payment.
 */
@AndroidEntryPoint(Fragment::class)
class RetailOismCheckFragment : Hilt_RetailOismCheckFragment() {

    @Inject
    lateinit var logger: Logger

    /**
     * Supplies the organization id the marks are checked for, through requiredOrgId.
     */
    @Inject
    lateinit var userContext: UserContext

    @Inject
    lateinit var prefs: Prefs

    /**
     * Handed to each MarkCodesCheck that check creates.
     */
    @Inject
    lateinit var crptRepository: CrptRepository

    private val viewModel: RetailOismCheckViewModel by viewModels()

    /**
     * Activity-scoped, so receipt events and the resumed payment process go to the view model the
     * activity shares.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentRetailOismCheckBinding.inflate(inflater, container, false)
        binding.setRetailOismCheckViewModel(viewModel)
        // Lets the layout's LiveData bindings follow the view's lifecycle; the binding itself is
        // not kept in a field.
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
        // A plain observer: every value the view model holds, including the current one given on
        // each new observe, is posted on to the activity's eventReceiptLive.
        viewModel.receiptEvent.observe(viewLifecycleOwner) { event ->
            mainViewModel.eventReceiptLive.postValue(event)
        }
        // Each receipt container the view model posts starts one check.
        viewModel.receiptContainerLiveData.observe(viewLifecycleOwner, EventObserver { check(it) })
        // The marks the check queued for deletion, handed on by the screen before it (see check).
        requireArguments().getParcelable<MarkInfoDataWrapper>("marksInfo")?.orderItemsInvalidMarks?.forEach { (uid, marks) -> viewModel.markInfoByUid[uid] = marks.toMutableList() }
        viewModel.resultEvent.observe(viewLifecycleOwner, EventObserver {
            val navController = findNavController()
            val kkmService = (requireActivity() as MainActivity).requireKkmService()
            // The fragment's lifecycleScope, not the view's: the coroutine is tied to the
            // fragment, while the navigation it triggers can tear the view down.
            lifecycleScope.launch {
                mainViewModel.resumeRetailPaymentProcess(
                    null, OrderAction.FULL_PAYMENT, viewModel.receiptId, false, navController,
                    kkmService, skipOism = true, toPaymentScreen = true, terminalId = -1L
                )
            }
        })
    }

    /**
     * Checks the marks of the receipt, keeps each answer on its item and, once all are in and the
     * marks count as validated, opens the screen again to show the results and their choices,
     * handing it the marks queued for deletion.
     */
    private fun check(container: ReceiptContainerEntity) {
        // The KKM service and NavController are taken before launching, while the fragment is
        // attached; requireActivity would throw once it is not.
        val kkmService = (requireActivity() as MainActivity).requireKkmService()
        val navController = findNavController()
        // A snapshot of the item models: onCz finds each model by reference identity of its item,
        // so the items passed to run must be exactly the ones taken from this list.
        val models = viewModel.items.value.orEmpty()
        viewLifecycleOwner.lifecycleScope.launch {
            // checkCz and checkOism follow the view model's disabled flags. Faulty CZ answers are
            // queued through handleMarkCzInfo. Offline and online answers are counted separately
            // by whether a local module result is present. OISM results are keyed by the item's
            // uid.
            MarkCodesCheck(crptRepository, kkmService).run(
                models.map { it.item }, container.receipt.type, userContext.requiredOrgId(),
                checkCz = !viewModel.czDisabled, checkOism = !viewModel.oismDisabled,
                onCz = { item, response ->
                    val model = models.first { it.item === item }
                    model.markProductResponse.value = response
                    val local = response.localModuleResult
                    if (MarkCodesCheck.isFaulty(response)) viewModel.handleMarkCzInfo(model, MarkCodeCzInfo(response))
                    if (local != null) viewModel.markCzOfflineResponse() else viewModel.markCzResponse()
                },
                onOism = { item, result -> viewModel.markResponse(result, item.uid!!) },
                onError = { viewModel.errorMessage.postValue(Event(it)) },
                online = RetailOismCheckFragmentArgs.fromBundle(requireArguments()).isCheckInOnlineMode
            )
            // Suspends until the view model's validation job ends, so the reopened screen is
            // handed the final markInfoByUid.
            viewModel.marksValidated().join()
            // Opens this same destination with a copy of its arguments plus marksInfo, popping the
            // current entry inclusively so only one check screen stays on the back stack.
            navController.navigate(R.id.retailOismCheckFragment, Bundle(requireArguments()).apply { putParcelable("marksInfo", MarkInfoDataWrapper(viewModel.markInfoByUid)) },
                navOptions { popUpTo(R.id.retailOismCheckFragment) { inclusive = true } })
        }
    }
}
