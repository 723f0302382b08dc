package com.melrinia.cashdesk.android.activity.main.ui.orders.order

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPaymentMethod
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.utils.showToast
import com.google.gson.Gson
import databinding.OnlineOrderBinding
import events.Event
import com.melrinia.cashdesk.android.models.EventObserver as LiveDataObserver
import java.math.BigDecimal
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import orders.BaseOrderFragment
import orders.OnlineOrderFragmentArgs
import orders.OnlineOrderFragmentDirections
import utils.NetworkUtils
import utils.setOnSafeClickListener
import utils.showLong
import utils.showMessage
import app.main.MainViewModel

class OnlineOrderFragment : BaseOrderFragment() {

    val actionViewModel by activityViewModels<MainViewModel>()

    private val orderViewModel by viewModels<OnlineOrderViewModel>()

    lateinit var userContext: UserContext

    lateinit var binding: OnlineOrderBinding

    val navArgs by navArgs<OnlineOrderFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        binding = OnlineOrderBinding.inflate(inflater, container, false).apply {

            viewModel = orderViewModel

            lifecycleOwner = viewLifecycleOwner
        }

        binding.swipeRefresh.setOnRefreshListener { orderViewModel.refresh() }

        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            return true
        }
        // Menu items are looked up by id in the view model's current list; an id not in that list
        // skips all handling below and goes straight to super.
        val menuItem = orderViewModel.menuItemsLiveData.value?.value?.firstOrNull { it.id == item.itemId }
        if (menuItem != null) {
            // Checked once, before branching; the cancel, cancel-delivery and restore branches all
            // use this result. runBlocking holds the calling thread until the check returns.
            val flag = runBlocking { NetworkUtils.isNetworkAvailable(requireContext()) }
            // Items with a taskId always sync, whatever their title.
            if (menuItem.taskId != null) {
                orderViewModel.syncTask(menuItem.taskId)
            } else if (menuItem.title == context?.getString(R.string.menu_order_cancel)) {
                if (flag)
                    showCancelDialog()
                else
                    findNavController().navigate(R.id.action_onlineOrderFragment_to_offlineCancellationDialog)
            } else if (menuItem.title == context?.getString(R.string.menu_order_cancel_delivery)) {
                if (flag)
                    findNavController().navigate(R.id.action_onlineOrderFragment_to_cancelDeliveryOnlineOrderDialog, bundleOf("orderId" to orderViewModel.orderLiveData.value?.onlineOrder?.id))
                else
                    findNavController().navigate(R.id.action_onlineOrderFragment_to_offlineRefuseDialog, bundleOf("orderId" to orderViewModel.orderLiveData.value?.onlineOrder?.id))
            } else if (menuItem.title == context?.getString(R.string.map)) {
                val gmmIntentUri = Uri.parse(
                        "geo:0,0?q=" + orderViewModel.orderLiveData.value?.onlineOrder?.address
                )
                val mapIntent = Intent(
                        Intent.ACTION_VIEW,
                        gmmIntentUri
                )

// Attempt to start an activity that can handle the Intent
                if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(mapIntent)
                }
            } else if (menuItem.title == context?.getString(R.string.menu_order_restore_refused_order)) {
                if (flag)
                    findNavController().navigate(R.id.action_onlineOrderFragment_to_restoreRefusedOrderDialog, bundleOf("orderId" to orderViewModel.orderLiveData.value?.onlineOrder?.id))
                else
                    activity?.showMessage(getString(R.string.error_changing_order_status_offline))
            } else {
                activity?.showMessage("Не реализовано")
            }
        }
        // Returns super's result even when the item was handled above.
        return super.onOptionsItemSelected(item)
    }

    private fun showCancelDialog() {
        // A non-empty status list goes to the sub-status dialog as JSON; an empty list opens the
        // plain cancel dialog.
        if (orderViewModel.statuses.isNotEmpty())
            findNavController().navigate(R.id.action_onlineOrderFragment_to_cancelOnlineOrderSubStatusDialog, bundleOf("orderId" to orderViewModel.orderLiveData.value?.onlineOrder?.id, "statuses" to orderViewModel.statuses.toJson()))
        else
            findNavController().navigate(R.id.action_onlineOrderFragment_to_cancelOnlineOrderDialog, bundleOf("orderId" to orderViewModel.orderLiveData.value?.onlineOrder?.id))
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The menu is rebuilt from the view model's list on every prepare; the menuItemsLiveData
        // observer calls invalidateOptionsMenu to trigger this.
        menu.clear()
        MenuCompat.setGroupDividerEnabled(menu, true)
        orderViewModel.menuItemsLiveData.value?.value?.forEach { item ->
            val title = if (!item.enabled) {
                SpannableStringBuilder(item.title).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                item.title
            }
            // Task items go in group 0 and all others in group 1, so the divider enabled above
            // separates the two.
            val groupId = if (item.taskId != null) 0 else 1
            menu.add(groupId, item.id, 0, title)
                    .setEnabled(item.enabled)
                    .setChecked(!item.enabled)
                    .setIcon(item.iconRes ?: 0)
                    .setShowAsAction(if (item.showAsAction) MenuItem.SHOW_AS_ACTION_ALWAYS else MenuItem.SHOW_AS_ACTION_NEVER)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag lives in the view model, so only the very first resume skips the reload. Later
        // resumes, including those after the fragment is recreated, reload the order.
        if (!orderViewModel.resumed) {
            orderViewModel.resumed = true
        } else {
            orderViewModel.viewModelScope.launch {
                orderViewModel.reload()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        (activity as AppCompatActivity).supportActionBar?.subtitle = navArgs.subtitle
    }

    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).supportActionBar?.subtitle = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = navArgs.title
        (activity as AppCompatActivity).supportActionBar?.subtitle = navArgs.subtitle

        orderViewModel.apply {
            messageEvent.observe(viewLifecycleOwner, LiveDataObserver {
                activity?.showMessage(it)
            })

            errorEvent.observe(viewLifecycleOwner, LiveDataObserver {
                activity?.showLong(it)
            })
            toastEvent.observe(viewLifecycleOwner, LiveDataObserver {
                requireActivity().showToast(it)
            })
            onlineOrderEvent.observe(viewLifecycleOwner, LiveDataObserver {

                // Return deliveries give all three action buttons the orange frame and text
                // colours; other orders use the default pair.
                val style = if (it.deliveryType == DeliveryType.RETURN) {
                    Pair(R.drawable.selector_button_frame_orange, R.color.selector_button_frame_text_orange)
                } else {
                    Pair(R.drawable.selector_button_frame, R.color.selector_button_frame_text)
                }

                val stateList = ContextCompat.getColorStateList(requireContext(), style.second)

                binding.apply {
                    actionButton.setBackgroundResource(style.first)
                    actionButton.setTextColor(stateList)
                    secondActionButton.setBackgroundResource(style.first)
                    secondActionButton.setTextColor(stateList)
                    thirdActionButton.setBackgroundResource(style.first)
                    thirdActionButton.setTextColor(stateList)
                }
            })

            menuItemsLiveData.observe(viewLifecycleOwner, LiveDataObserver {
                requireActivity().invalidateOptionsMenu()
            })
            navigateToDialogEvent.observe(viewLifecycleOwner, LiveDataObserver {
                findNavController().navigate(OnlineOrderFragmentDirections.toDialogA(it.toJson()!!))
            })
            navigateToDialogBEvent.observe(viewLifecycleOwner, LiveDataObserver {
                findNavController().navigate(OnlineOrderFragmentDirections.toDialogB(it.toJson()!!))
            })
            navigateToPrintEvent.observe(viewLifecycleOwner, LiveDataObserver {
                when {
                    // Preference "3" opens receipt type selection, falling back to SALE_RETURN
                    // when there is no receipt. "2" runs the action without printing. Any other
                    // value, including null, runs it with printing.
                    orderViewModel.preferences.getString(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO) == "3" -> {
                        findNavController().navigate(OnlineOrderFragmentDirections.toReceiptType(receiptContainer?.receipt?.type
                                ?: ReceiptType.SALE_RETURN))
                    }
                    orderViewModel.preferences.getString(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO) == "2" -> {
                        orderViewModel.setPrintRequired(false)
                        startOrderAction(false, force = true)
                    }
                    else -> {
                        orderViewModel.setPrintRequired(true)
                        startOrderAction(false, force = true)
                    }
                }
            })

            returnEvent.observe(viewLifecycleOwner, LiveDataObserver {
                executeOrderAction(OrderAction.RETURN, it.orderId)
            })

            orderActionEvent.observe(viewLifecycleOwner, LiveDataObserver {
                startOrderAction(false, action = it)
            })
            closeEvent.observe(viewLifecycleOwner, LiveDataObserver {
                // Navigates up first; the list refresh result is sent only when the event carries
                // true.
                findNavController().navigateUp()
                if (it) {
                    setFragmentResult("OrdersListRefreshResult", bundleOf())
                }
            })
        }

        setFragmentResultListener("YES_PRINT") { _, _ ->
            if (orderViewModel.orderLiveData.value?.onlineOrder?.deliveryType != DeliveryType.RETURN) {
                orderViewModel.setPrintRequired(true)
                startOrderAction(false, force = true)
            } else {
                orderViewModel.returnOrder(view, true)
            }
        }
        setFragmentResultListener("NO_PRINT") { _, _ ->
            if (orderViewModel.orderLiveData.value?.onlineOrder?.deliveryType != DeliveryType.RETURN) {
                orderViewModel.setPrintRequired(false)
                startOrderAction(false, force = true)
            } else {
                orderViewModel.returnOrder(view, false)
            }
        }
        setFragmentResultListener("RefreshResult") { _, bundle ->
            (activity as AppCompatActivity).supportActionBar?.title = navArgs.title
            // The title is always restored, but the list refresh and reload happen only when the
            // bundle has a "refresh" key.
            if (bundle.containsKey("refresh")) {
                setFragmentResult("OrdersListRefreshResult", bundleOf())
                lifecycleScope.launch {
                    orderViewModel.reload()
                }
            }
        }
        setFragmentResultListener("REFUND_KEY") { _, bundle ->
            findNavController().navigate(OnlineOrderFragmentDirections.toRefundDialog(bundle.getString("RECEIPT_PAYMENT")!!))
        }
        setFragmentResultListener("CONFIRM_REFUND_KEY") { _, bundle ->
            val payment: OnlineOrderPayment = Gson().fromJson(
                    bundle.getString("RECEIPT_PAYMENT")!!,
                    OnlineOrderPayment::class.java
            )
            orderViewModel.refundPayment(payment)
        }
        setFragmentResultListener("ProceedResult") { _, bundle ->
            val action = bundle.get("OrderActionBundle")
            // GIVE_ORDER gives the order and RETURN is processed with an optional payment id. Any
            // other action, including a missing one, is proceeded.
            if (action == OrderAction.GIVE_ORDER) {
                actionViewModel.giveOrder(navArgs.orderId, findNavController(), (activity as MainActivity).kkmService)
            } else if (action != OrderAction.RETURN) {
                actionViewModel.proceedOrder(navArgs.orderId, findNavController(), (activity as MainActivity).kkmService, action as OrderAction?, false)
            } else {
                val navController = findNavController()
                val kkmService = (activity as MainActivity).kkmService
                val orderAction = action as OrderAction?
                val paymentId = if (!bundle.getString("OrderPaymentId").isNullOrEmpty())
                    bundle.getString("OrderPaymentId")!!.toLong()
                else
                    null
                actionViewModel.processOrder(
                        navArgs.orderId,
                        navController,
                        kkmService,
                        paymentId = paymentId,
                        action = orderAction
                )
            }
        }
        setFragmentResultListener("ProceedRevertResult") { _, bundle ->
            if (bundle.getString("ReceiptId") != null) {
                actionViewModel.cancelOrderReceipt(navArgs.orderId, findNavController(), orderViewModel.receiptLiveData.value, (activity as MainActivity).kkmService, true)
            } else {
                executeOrderAction(OrderAction.RETURN, null)
            }
        }
        setFragmentResultListener("ProceedCancelResult") { _, _ ->
            actionViewModel.cancelOrderReceipt(navArgs.orderId, findNavController(), orderViewModel.receiptLiveData.value, (activity as MainActivity).kkmService, false)
        }
        // Refreshes the list and then pops back to the orders list, which stays on the stack.
        setFragmentResultListener("CanceledKey") { _, _ ->
            setFragmentResult("OrdersListRefreshResult", bundleOf())
            findNavController().popBackStack(R.id.onlineOrdersFragment, false)
        }
        setFragmentResultListener("CanceledKey") { _, _ ->
            setFragmentResult("OrdersListRefreshResult", bundleOf())
            findNavController().popBackStack(R.id.onlineOrdersFragment, false)
        }
        // This requires a loaded order, because the value is dereferenced with !!.
        setFragmentResultListener("GoToEditResult") { _, _ ->
            findNavController().navigate(R.id.action_onlineOrderFragment_to_editOnlineOrderFragment, bundleOf(
                    "externalId" to orderViewModel.orderLiveData.value?.onlineOrder?.externalId,
                    "status" to orderViewModel.orderLiveData.value!!.onlineOrder.currentStatusType.description,
                    "id" to orderViewModel.orderLiveData.value!!.onlineOrder.id
            ))
        }
        setFragmentResultListener("CanceledKey") { _, _ ->
            setFragmentResult("OrdersListRefreshResult", bundleOf())
            findNavController().popBackStack(R.id.onlineOrdersFragment, false)
        }
        setFragmentResultListener("EMAIL") { _, bundle ->
            orderViewModel.sendToEmail(bundle.getString("EMAIL_BUNDLE") ?: "")
        }
        setFragmentResultListener("PHONE") { _, bundle ->
            orderViewModel.sendToPhone(bundle.getString("PHONE_BUNDLE") ?: "")
        }

        binding.apply {
            prepaymentButton.setOnSafeClickListener {
                onActionRequested(OrderAction.PREPAYMENT)
            }
            creditButton.setOnSafeClickListener {
                onActionRequested(OrderAction.CREDIT)
            }
            issueButton.setOnSafeClickListener {
                onActionRequested(OrderAction.ISSUE)
            }
            fullPaymentButton.setOnSafeClickListener {
                onActionRequested(OrderAction.FULL_PAYMENT)
            }
            backButton.setOnClickListener {
                findNavController().popBackStack()
            }

            returnOrderButton.setOnSafeClickListener {
                // An order with payments is returned, following the same preference values as
                // navigateToPrintEvent. An order without payments is cancelled.
                val osp = orderViewModel.orderLiveData.value?.onlineOrderPayments
                if (osp?.isNotEmpty() == true) {
                    if (orderViewModel.preferences.getString(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO) == "3") {
                        findNavController().navigate(OnlineOrderFragmentDirections.toReceiptTypeWithOrder(orderViewModel.receiptContainer?.receipt?.type
                                ?: ReceiptType.SALE_RETURN, orderViewModel.orderLiveData.value?.onlineOrder?.id.toString()))
                    } else if (orderViewModel.preferences.getString(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO) == "2") {
                        orderViewModel.returnOrder(view, false)
                    } else {
                        orderViewModel.returnOrder(view, true)
                    }
                } else {
                    orderViewModel.cancelOrder(view)
                }
            }
        }

        setFragmentResultListener("ACCEPT") { _, bundle ->
            executeOrderAction(OrderAction.RETURN, bundle.getString("OrderPaymentId")?.toLong())
        }

        setFragmentResultListener("SELECT_PAYMENT") { _, bundle ->
            val selectedPayment = orderViewModel.orderLiveData.value?.onlineOrderPayments?.firstOrNull { !(it.id == null || it.id != bundle.getLong("OrderPaymentId")) }
            if (selectedPayment != null) {
                if (selectedPayment.paymentMethod == OnlineOrderPaymentMethod.CASH) {
                    view.findNavController().navigate(OnlineOrderFragmentDirections.toCashPayment(orderViewModel.orderLiveData.value?.onlineOrder!!.id, selectedPayment.id.toString()))
                } else {
                    orderViewModel.returnEvent.postValue(Event(OnlineOrderViewModel.ReturnData(bundle.getLong("OrderPaymentId"))))
                }
            }
        }
        // Offline refuse opens the same cancel-delivery dialog used when online.
        setFragmentResultListener("OFFLINE_REFUSE") { _, bundle ->
            findNavController().navigate(R.id.action_onlineOrderFragment_to_cancelDeliveryOnlineOrderDialog, bundleOf("orderId" to orderViewModel.orderLiveData.value?.onlineOrder?.id))
        }
        setFragmentResultListener("OFFLINE_CANCELLATION") { _, bundle ->
            showCancelDialog()
        }
        setFragmentResultListener("DELETE_KEY") { _, bundle ->
            val action = bundle.get("orderAction") as OrderAction
            orderViewModel.viewModelScope.launch {
                orderViewModel.deleteAction(action)
            }
        }
        setFragmentResultListener("CONFIRM_AGE") { _, bundle ->
            val action = bundle.get("orderAction") as OrderAction
            handleOrderAction(action)
        }
        // Pending actions pass through the same age check as the buttons.
        orderViewModel.pendingAction.observe(viewLifecycleOwner, LiveDataObserver {
            lifecycleScope.launch {
                onActionRequested(it)
            }
        })
        // The callback is bound to the view lifecycle, so it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                if (orderViewModel.orderLiveData.value != null) {
                    // Nothing changed in the order: just leave
                    if (orderViewModel.orderLiveData.value?.edited() != true &&
                            orderViewModel.orderLiveData.value?.onlineOrderItems?.size == orderViewModel.originalContainer?.onlineOrderItems?.size) {
                        findNavController().popBackStack()
                        return
                    }
                    // Offer to restore the original order before leaving
                    if (orderViewModel.orderLiveData.value?.hasPayment?.not() == true &&
                            orderViewModel.orderLiveData.value?.blocked?.not() == true &&
                            orderViewModel.orderLiveData.value?.onlineOrder?.deliveryType != DeliveryType.RETURN &&
                            orderViewModel.orderLiveData.value?.onlineOrder?.currentStatusType != OnlineOrderStatusType.FINISHED &&
                            orderViewModel.restoreState.restoreFlag.not()) {
                        // The restore dialog is offered only for an unpaid, unblocked, non-return,
                        // unfinished order whose restore flag is not set. The original container
                        // is passed as JSON.
                        findNavController().navigate(R.id.action_global_to_restoreDialog,
                                bundleOf("onlineOrderContainer" to orderViewModel.originalContainer?.toJson())
                        )
                        return
                    }
                }
                findNavController().popBackStack()
            }
        })
    }

    private fun onActionRequested(action: OrderAction) {
        val items = orderViewModel.orderLiveData.value?.onlineOrderItems
        // ageConfirmed is reset before the dialog opens, so an earlier confirmation does not carry
        // over to a new action.
        if (items != null && orderViewModel.requiresAgeConfirmation(items)) {
            orderViewModel.ageConfirmed = false
            findNavController().navigate(OnlineOrderFragmentDirections.toConfirmAgeDialog(action))
            return
        }
        handleOrderAction(action)
    }

    /**
     * Always acts on navArgs.orderId, not on the id of the loaded order.
     */
    private fun startOrderAction(withoutPayment: Boolean, action: OrderAction? = null, force: Boolean = false) {
        val mainActivity = activity as MainActivity
        actionViewModel.launchOrderAction(
                navArgs.orderId,
                action,
                force,
                findNavController(),
                mainActivity.kkmService,
                withoutPayment
        )
    }

    fun handleOrderAction(orderAction: OrderAction) {
        // Checks run in this order: permission, non-empty quantities, paid-order handling, prepay
        // total.
        if (!userContext.paymentPermitted()) {
            orderViewModel.messageEvent.postValue(Event(requireContext().resources.getString(R.string.error_no_rights)))
            return
        }
        // This requires a loaded order. An empty item list also counts as all-zero and is refused.
        if (orderViewModel.orderLiveData.value?.onlineOrderItems!!.all { it.quantity == BigDecimal.ZERO }) {
            orderViewModel.messageEvent.postValue(Event(requireContext().resources.getString(R.string.error_empty_order)))
            return
        }

        // Entered when payments exist and paid is true or null. A null paid falls through to the
        // message below.
        if (!orderViewModel.orderLiveData.value?.onlineOrderPayments.isNullOrEmpty() &&
                orderViewModel.orderLiveData.value?.onlineOrder?.paid != false) {
            if (orderViewModel.orderLiveData.value?.onlineOrder?.paid == true) {
                // When receipts do not cover every payment, preference "0" issues the order and
                // "1" opens the give dialog. Any other value returns without acting.
                if (orderViewModel.orderLiveData.value?.onlineOrderReceipts?.size != orderViewModel.orderLiveData.value?.onlineOrderPayments?.size) {
                    when (userContext.getStringProperty(StringPref.PREPAID_ONLINE_ORDER_ACTION)) {
                        "0" -> {
                            startOrderAction(false, OrderAction.ISSUE)
                        }
                        "1" -> {
                            findNavController().navigate(R.id.action_global_to_giveDialog, bundleOf("orderId" to orderViewModel.orderLiveData.value?.onlineOrder?.id))
                        }
                    }
                    return
                }
                startOrderAction(false, OrderAction.ISSUE)
                return
            }
            orderViewModel.messageEvent.postValue(Event("Не реализовано"))
            return
        }

        if (!orderViewModel.orderLiveData.value?.onlineOrderPayments.isNullOrEmpty() &&
                orderViewModel.orderLiveData.value?.onlineOrderPayments?.size == 1) {
            val payment = orderViewModel.orderLiveData.value?.onlineOrderPayments?.first()
            // Only one full prepayment is checked. compareTo ignores scale, so 100.0 and 100.00
            // match, while 90 against 100 is refused. A null totalAmount makes compareTo throw.
            if (payment?.total != null &&
                    payment.calculationMethod == CalculationMethod.PREPAY_FULL &&
                    payment.total!!.compareTo(orderViewModel.orderLiveData.value?.onlineOrder?.totalAmount) != 0) {
                orderViewModel.messageEvent.postValue(Event(requireContext().resources.getString(R.string.error_incorrect_order_payment)))
                return
            }
        }
        // withoutPayment is true when the order has no payment. The order must be loaded here too.
        startOrderAction(!orderViewModel.orderLiveData.value!!.hasPayment, orderAction)
    }

    private fun executeOrderAction(action: OrderAction, paymentId: Long?) {
        val mainActivity = activity as MainActivity
        with(actionViewModel) {
            val navController = findNavController()
            processOrder(
                    navArgs.orderId,
                    navController,
                    mainActivity.kkmService,
                    action = action,
                    paymentId = paymentId
            )
        }
    }
}
