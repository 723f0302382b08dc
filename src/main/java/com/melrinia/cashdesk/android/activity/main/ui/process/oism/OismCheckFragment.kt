/*
 * Shows the marking-code check for one order and reports the view model's messages as snackbars.
 * When the view model signals that marks are validated, it resumes the give-order, return or
 * online-payment flow on the activity-scoped view model. A check request from the view model runs
 * check(), which passes each answer back to OismCheckViewModel and then opens this destination
 * again. Delete requests come back from other screens as fragment results, and both the back
 * button and the up button go through backPressed() before popping.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.navigation.fragment.navArgs
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentOismCheckBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeCzInfo
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.repository.CrptRepository
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class OismCheckFragment : Hilt_OismCheckFragment() {
    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentOismCheckBinding

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var userContext: UserContext

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var crptRepository: CrptRepository

    /**
     * Scoped to this back stack entry, so the self-navigation in check() pops it and the reopened
     * screen gets a fresh instance.
     */
    private val oismViewModel: OismCheckViewModel by viewModels()
    private val orderViewModel: MainViewModel by activityViewModels()
    /**
     * activityViewModels() with the same class returns the activity's shared MainViewModel, so the
     * resumed payment flow outlives this fragment.
     */
    private val receiptViewModel: MainViewModel by activityViewModels()

    /**
     * orderId must be present and numeric when validation completes, because every branch below
     * converts it with !!.toLong().
     */
    private val navArgs: OismCheckFragmentArgs by navArgs()
    private var refreshed = AtomicBoolean(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentOismCheckBinding.inflate(inflater, container, false)
            .also {
                it.setViewModel(oismViewModel)
                // Binding to the view lifecycle lets LiveData expressions in the layout stop
                // updating once the view is destroyed.
                it.lifecycleOwner = viewLifecycleOwner
            }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        refreshed.set(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Going through the activity sends the up button to the dispatcher callback
                // registered in onViewCreated, so it behaves like the back button.
                requireActivity().onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshed = AtomicBoolean(false)

        // Observers tied to viewLifecycleOwner are removed with the view, so a recreated view does
        // not stack duplicates.
        oismViewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showErrorSnackbar(message)
        })

        oismViewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showLongSnackbar(message)
        })

        // "RefreshResult" is sent only when a refresh is required. The flow still resumes either
        // way.
        oismViewModel.validatedEvent.observe(viewLifecycleOwner, EventObserver { isRefreshRequired ->
            if (isRefreshRequired) setFragmentResult(
                "RefreshResult",
                bundleOf("refresh" to isRefreshRequired)
            )
            refreshed.set(true)
            // Compared by enum name because the argument is a string. For example, "GIVE_ORDER"
            // refreshes the orders list and resumes handing over the order. A null action with a
            // non-RETURN delivery falls through to the online payment branch.
            if (navArgs.orderAction == OrderAction.GIVE_ORDER.name) {
                setFragmentResult("OrdersListRefreshResult", bundleOf())
                receiptViewModel.resumeGiveOrderProcess(
                    navArgs.orderId!!.toLong(),
                    findNavController(),
                    (activity as MainActivity).requireKkmService()
                )
            } else if (oismViewModel.orderContainer.onlineOrder.deliveryType == DeliveryType.RETURN) {
                receiptViewModel.resumeReturnPaymentProcess(
                    navArgs.orderId!!.toLong(),
                    findNavController(),
                    (activity as MainActivity).requireKkmService(),
                    null,
                    OrderAction.RETURN
                )
            } else {
                receiptViewModel.resumeOnlineOrderPaymentProcess(
                    navArgs.orderId!!.toLong(),
                    findNavController(),
                    (activity as MainActivity).requireKkmService(),
                    oismViewModel.orderContainer.hasPayment,
                    navArgs.orderAction?.let { OrderAction.valueOf(it) },
                )
            }
        })

        // Each receipt event from the view model starts a check run for that receipt.
        oismViewModel.receiptEventView.observe(viewLifecycleOwner, EventObserver { check(it) })

        // The sender must put the wrapper under the same "DeleteResult" key, since the cast fails
        // on a missing value.
        setFragmentResultListener("DeleteResult") { key, bundle ->
            val deleteResult: MarkInfoDataWrapper = bundle.get(key) as MarkInfoDataWrapper
            oismViewModel.onDeleteClick(deleteResult, view)
        }

        setFragmentResultListener("REASON_DELETE_ITEM") { _, bundle ->
            val reason = bundle.getInt("REASON_DELETE_ITEM_KEY")
            val action = bundle.getString("REASON_ACTION_KEY")
            val deleteResult: MarkInfoDataWrapper = bundle.get("DeleteResult") as MarkInfoDataWrapper

            // Marks are deleted only for the "delete" action. Any other action, or none, leaves
            // them untouched.
            if ((action.isNullOrEmpty()).not() && action == "delete") {
                oismViewModel.deleteMarks(
                    deleteResult.orderItemsInvalidMarks,
                    OnlineOrderItemReason.fromCode(reason)
                )
            }
        }

        // Enabled from the start, and registered with viewLifecycleOwner so it is removed together
        // with the view.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                oismViewModel.backPressed()
                // Handle the back button event

                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Checks the receipt's marks that were not validated yet (online in the marking system, on
     * the KKM), keeps each answer on its item and, once all are in, opens the screen again to
     * show the results and their choices.
     */
    private fun check(container: ReceiptContainerEntity) {
        // The service and controller are captured before launch, so the coroutine uses the ones
        // current when the check began.
        val kkmService = (requireActivity() as MainActivity).requireKkmService()
        val navController = findNavController()
        // This is a snapshot of the item models. Callbacks find their model by reference (===)
        // among these, so each item passed to run already has exactly one match.
        val models = oismViewModel.checkItemsView.value.orEmpty()
        viewLifecycleOwner.lifecycleScope.launch {
            // A CZ answer is stored on its model. A faulty one is also offered to addMarkIfValid.
            // If a local module result is present, it is recorded as offline with its first code.
            // Otherwise the answer is recorded as an online response.
            MarkCodesCheck(crptRepository, kkmService).run(
                models.map { it.item }, container.receipt.type, userContext.requiredOrgId(),
                checkCz = !oismViewModel.czDisabled, checkOism = !oismViewModel.oismDisabled,
                onCz = { item, response ->
                    val model = models.first { it.item === item }
                    model.responseData.value = response
                    val local = response.localModuleResult
                    if (MarkCodesCheck.isFaulty(response)) oismViewModel.addMarkIfValid(model, MarkCodeCzInfo(response))
                    if (local != null) oismViewModel.markCzOfflineResponse(local.codes?.firstOrNull(), model)
                    else oismViewModel.markCzResponse(model)
                },
                onOism = { item, result -> oismViewModel.markResponse(result, item.uid!!) },
                onError = { oismViewModel.errorMessage.postValue(Event(it)) },
                online = navArgs.checkInOnlineMode
            )
            // Waits for the view model's validation job, so the reopened screen sees the final
            // marks. If the view is destroyed first, lifecycleScope cancels this and nothing
            // navigates.
            oismViewModel.marksValidated().join()
            // popUpTo with inclusive removes the current entry, so the back stack keeps a single
            // copy of this screen with the same arguments.
            navController.navigate(R.id.oismCheckFragment, requireArguments(),
                navOptions { popUpTo(R.id.oismCheckFragment) { inclusive = true } })
        }
    }
}
