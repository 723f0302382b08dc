/*
 * Shows one online order and drives its payment, issue, return, refund, cancellation and
 * sub-status changes from the options menu, the screen's buttons and the results of child dialogs.
 * OnlineOrderViewModel loads the order into container and exposes LiveData. The observers set up
 * here restyle the buttons, rebuild the menu, open edit dialogs and turn return events into
 * actions. Fragment-result listeners receive the answers of dialogs opened through navigation.
 * They pass those answers to the activity-scoped MainViewModel's resume and revert methods,
 * together with navArgs.id, the NavController and MainActivity's KKM service. Several callbacks
 * share the view model's resumed flag, restoreFlag and print flag, so the order of resume, dialog
 * results and back presses matters.
 */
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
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
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.dialog.checkPassportDialog.CheckPassportDialog
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import com.melrinia.cashdesk.android.utils.showMessage
import com.google.gson.Gson
import com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrderBinding
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.EventObserver as LiveDataObserver
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Hilt injects userContext when the fragment attaches, so it can be read from onCreate onwards.
 */
@AndroidEntryPoint(Fragment::class)
class OnlineOrderFragment : Hilt_OnlineOrderFragment() {

    /**
     * Scoped to the activity, so it is the same MainViewModel instance MainActivity holds; every
     * payment, give, return and revert process is started through it.
     */
    val actionViewModel by activityViewModels<MainViewModel>()

    /**
     * Scoped to this fragment and kept across configuration changes, so resumed, restoreFlag and
     * the loaded container survive recreation of the view.
     */
    private val orderViewModel by viewModels<OnlineOrderViewModel>()

    @Inject
    lateinit var userContext: UserContext

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentOnlineOrderBinding

    /**
     * id is the order every action process works on; externalId and status only feed the action
     * bar title and subtitle.
     */
    val navArgs by navArgs<OnlineOrderFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onPrepareOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        binding = FragmentOnlineOrderBinding.inflate(inflater, container, false).apply {

            setViewModel(orderViewModel)

            // Lets binding expressions observe the view model's LiveData only while the view
            // exists.
            lifecycleOwner = viewLifecycleOwner
        }

        // Pull-to-refresh reloads the whole order through the view model.
        binding.swipeRefresh.setOnRefreshListener { orderViewModel.loadData() }

        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))

        return binding.root
    }

    /**
     * Maps a tapped menu item back to its subItems entry through item.position, which
     * onPrepareOptionsMenu used as the menu id. Non-sub-status entries are told apart by comparing
     * their name with string resources, so changing one of those strings changes which branch
     * runs. Most branches choose between an online dialog and an offline one, depending on the
     * network check.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Goes through the activity's back dispatch, so the back callback registered in
            // onViewCreated decides whether to leave or offer a restore.
            requireActivity().onBackPressed()
            return true
        }
        // Ids with no matching entry fall straight through to the superclass.
        val menuItem = orderViewModel.subItems.value?.content?.firstOrNull { it.position == item.itemId }
        if (menuItem != null) {
            // Read once here; the cancel, cancel-delivery and restore branches use it to pick the
            // online dialog or the offline fallback.
            val flag = runBlocking { PlainUtils.isNetworkAvailable(requireContext()) }
            // Sub-status items (with a parent status id) always change the sub-status, whatever
            // their title.
            if (menuItem.parentId != null) {
                orderViewModel.changeSubStatus(menuItem.parentId)
            } else if (menuItem.name == context?.getString(R.string.menu_order_cancel)) {
                if (flag)
                    showCancelDialog()
                else
                    findNavController().navigate(R.id.action_onlineOrderFragment_to_offlineCancellationDialog)
            } else if (menuItem.name == context?.getString(R.string.menu_order_cancel_delivery)) {
                if (flag)
                    // orderId comes from the loaded container and is null while no order has been
                    // loaded.
                    findNavController().navigate(R.id.action_onlineOrderFragment_to_cancelDeliveryOnlineOrderDialog, bundleOf("orderId" to orderViewModel.container.value?.onlineOrder?.id))
                else
                    findNavController().navigate(R.id.action_onlineOrderFragment_to_offlineRefuseDialog, bundleOf("orderId" to orderViewModel.container.value?.onlineOrder?.id))
            } else if (menuItem.name == context?.getString(R.string.map)) {
                // The address goes into the query part of a geo URI with 0,0 coordinates, so the
                // map app searches for it.
                val gmmIntentUri = Uri.parse(
                        "geo:0,0?q=" + orderViewModel.container.value?.onlineOrder?.address
                )
                val mapIntent = Intent(
                        Intent.ACTION_VIEW,
                        gmmIntentUri
                )

// Attempt to start an activity that can handle the Intent
                if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(mapIntent)
                }
            } else if (menuItem.name == context?.getString(R.string.menu_order_restore_refused_order)) {
                if (flag)
                    findNavController().navigate(R.id.action_onlineOrderFragment_to_restoreRefusedOrderDialog, bundleOf("orderId" to orderViewModel.container.value?.onlineOrder?.id))
                else
                    activity?.let { showMessage(it, getString(R.string.error_changing_order_status_offline)) }
            } else {
                activity?.let { showMessage(it, "Не реализовано") }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Orders with refused sub-statuses get the dialog that lets one be chosen; those statuses are
     * passed as JSON. Other orders get the plain cancel dialog. The OFFLINE_CANCELLATION result
     * also comes here.
     */
    private fun showCancelDialog() {
        if (orderViewModel.refusedSubStatuses.isNotEmpty())
            findNavController().navigate(R.id.action_onlineOrderFragment_to_cancelOnlineOrderSubStatusDialog, bundleOf("orderId" to orderViewModel.container.value?.onlineOrder?.id, "statuses" to orderViewModel.refusedSubStatuses.toJson()))
        else
            findNavController().navigate(R.id.action_onlineOrderFragment_to_cancelOnlineOrderDialog, bundleOf("orderId" to orderViewModel.container.value?.onlineOrder?.id))
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The menu is rebuilt from the view model's list on every prepare; the subItems observer
        // calls invalidateOptionsMenu to trigger this.
        menu.clear()
        MenuCompat.setGroupDividerEnabled(menu, true)
        orderViewModel.subItems.value?.content?.forEach { item ->
            // The order's current sub-status is the unchecked row: bold, checked and disabled.
            val title = if (!item.checked) {
                SpannableStringBuilder(item.name).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                item.name
            }
            // Sub-status items go in group 0 and all others in group 1, so the divider enabled
            // above separates the two.
            val groupId = if (item.parentId != null) 0 else 1
            // item.position becomes the menu item id that onOptionsItemSelected matches on. A row
            // is enabled only if item.enabled and item.checked are both true. For example,
            // {checked=false, enabled=true} is bold, shows a check mark and cannot be tapped.
            menu.add(groupId, item.position, 0, title)
                    .setEnabled(item.enabled && item.checked)
                    .setChecked(!item.checked)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }
    }

    /**
     * The first resume after the view model was created only sets resumed; every later resume, for
     * example returning from a dialog or another screen, reloads the order.
     */
    override fun onResume() {
        super.onResume()
        if (!orderViewModel.resumed) {
            orderViewModel.resumed = true
        } else {
            orderViewModel.loadData()
        }
    }

    /**
     * The subtitle is set on start and cleared on stop, so the order status does not stay in the
     * action bar of the next screen.
     */
    override fun onStart() {
        super.onStart()
        (activity as AppCompatActivity).supportActionBar?.subtitle = navArgs.status
    }

    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).supportActionBar?.subtitle = null
    }

    /**
     * Sets the title and subtitle, wires all observers, fragment-result listeners and button
     * handlers, and installs the back handler. Observers and the back callback are bound to
     * viewLifecycleOwner and stop with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = navArgs.externalId
        (activity as AppCompatActivity).supportActionBar?.subtitle = navArgs.status

        orderViewModel.apply {
            messages.observe(viewLifecycleOwner, LiveDataObserver {
                activity?.let { activity -> showMessage(activity, it) }
            })

            errorMessage.observe(viewLifecycleOwner, LiveDataObserver {
                activity?.showLongSnackbar(it)
            })
            orderEvent.observe(viewLifecycleOwner, LiveDataObserver {

                // Return deliveries get the orange frame and text selector and all others the
                // accent pair; first is the background drawable and second the text color list.
                val style = if (it.deliveryType == DeliveryType.RETURN) {
                    Pair(R.drawable.button_orange_frame_bg, R.color.selector_button_text_orange)
                } else {
                    Pair(R.drawable.button_accent_frame_bg, R.color.selector_button_text)
                }

                // A color state list lets the text color follow the buttons' pressed and enabled
                // states.
                val stateList = ContextCompat.getColorStateList(requireContext(), style.second)

                binding.apply {
                    actionButton.setBackgroundResource(style.first)
                    actionButton.setTextColor(stateList)
                    actionButton2.setBackgroundResource(style.first)
                    actionButton2.setTextColor(stateList)
                    rejectButton.setBackgroundResource(style.first)
                    rejectButton.setTextColor(stateList)
                }
            })

            // The menu is read again on prepare, so the delivered content is not used here.
            subItems.observe(viewLifecycleOwner) {
                requireActivity().invalidateOptionsMenu()
            }
            clientRequisitesInfo.observe(viewLifecycleOwner, LiveDataObserver {
                findNavController().navigate(OnlineOrderFragmentDirections.actionOnlineOrderFragmentToEmailEditDialog(it.toJson()))
            })
            clientRequisitesDetails.observe(viewLifecycleOwner, LiveDataObserver {
                findNavController().navigate(OnlineOrderFragmentDirections.actionOnlineOrderFragmentToPhoneEditDialog(it.toJson()))
            })
            // DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO decides printing. "3" opens the print-receipt
            // dialog, typed by the loaded receipt or SALE_RETURN when none is loaded, and that
            // dialog answers through YES_PRINT or NO_PRINT. "2" continues without printing, and
            // any other value continues with printing.
            flagEvent.observe(viewLifecycleOwner, LiveDataObserver {
                when {
                    orderViewModel.prefs.getString(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO) == "3" -> {
                        findNavController().navigate(OnlineOrderFragmentDirections.actionOnlineOrderFragmentToPrintReceiptDialog(receiptContainerData.value?.receipt?.type
                                ?: ReceiptType.SALE_RETURN))
                    }
                    orderViewModel.prefs.getString(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO) == "2" -> {
                        orderViewModel.setPrintFlag(false)
                        startOrderAction(false)
                    }
                    else -> {
                        orderViewModel.setPrintFlag(true)
                        startOrderAction(false)
                    }
                }
            })

            // The SELECT_PAYMENT listener posts this event with the chosen payment's id as its
            // only argument, so on that path the value read as orderId is a payment id.
            returnEvent.observe(viewLifecycleOwner, LiveDataObserver {
                executeOrderAction(OrderAction.RETURN, it.orderId)
            })

            // A payment other than cash is returned through the return action with its id.
            paymentInfo.observe(viewLifecycleOwner, LiveDataObserver {
                executeOrderAction(OrderAction.RETURN, it.orderPaymentId)
            })

            // Actions posted by the view model always start the payment process with payment
            // (withoutPayment=false).
            orderActions.observe(viewLifecycleOwner, LiveDataObserver {
                startOrderAction(false, action = it)
            })
        }

        // Non-return orders store the answer as the print flag and start the payment process.
        // Return deliveries hand the answer and the view to setPrintFlagOnlineOrderAndProceed
        // instead.
        setFragmentResultListener("YES_PRINT") { _, _ ->
            if (orderViewModel.container.value?.onlineOrder?.deliveryType != DeliveryType.RETURN) {
                orderViewModel.setPrintFlag(true)
                startOrderAction(false)
            } else {
                orderViewModel.setPrintFlagOnlineOrderAndProceed(view, true)
            }
        }
        setFragmentResultListener("NO_PRINT") { _, _ ->
            if (orderViewModel.container.value?.onlineOrder?.deliveryType != DeliveryType.RETURN) {
                orderViewModel.setPrintFlag(false)
                startOrderAction(false)
            } else {
                orderViewModel.setPrintFlagOnlineOrderAndProceed(view, false)
            }
        }
        // The title is set again on every result. Only a bundle holding the "refresh" key also
        // tells the orders list to refresh and reloads this order.
        setFragmentResultListener("RefreshResult") { _, bundle ->
            (activity as AppCompatActivity).supportActionBar?.title = navArgs.externalId
            if (bundle.containsKey("refresh")) {
                setFragmentResult("OrdersListRefreshResult", bundleOf())
                orderViewModel.loadData()
            }
        }
        // The payment JSON is passed on unchanged; a missing RECEIPT_PAYMENT makes the !! throw a
        // NullPointerException.
        setFragmentResultListener("REFUND_KEY") { _, bundle ->
            findNavController().navigate(OnlineOrderFragmentDirections.actionOnlineOrderFragmentToRefundDialog(bundle.getString("RECEIPT_PAYMENT")!!))
        }
        // The dialog sends the payment back as JSON, which Gson turns into an OnlineOrderPayment
        // before the refund; a missing key throws at the !!.
        setFragmentResultListener("CONFIRM_REFUND_KEY") { _, bundle ->
            val payment: OnlineOrderPayment = Gson().fromJson(
                    bundle.getString("RECEIPT_PAYMENT")!!,
                    OnlineOrderPayment::class.java
            )
            orderViewModel.refundPayment(payment)
        }
        // Second step of the alcohol path in handleOrderAction: once the passport is checked, the
        // give dialog opens for the loaded order.
        setFragmentResultListener(CheckPassportDialog.PASSPORT_CHECKED) { _, _ ->
            findNavController().navigate(R.id.action_global_to_giveDialog, bundleOf("orderId" to orderViewModel.container.value?.onlineOrder?.id))
        }
        // Routes on the OrderAction stored under OrderActionBundle. GIVE_ORDER resumes the give
        // process. RETURN resumes the return process. Any other value, null included, resumes the
        // payment process with the container's hasPayment and a final false argument.
        setFragmentResultListener("ProceedResult") { _, bundle ->
            val action = bundle.get("OrderActionBundle")
            if (action == OrderAction.GIVE_ORDER) {
                actionViewModel.resumeGiveOrderProcess(navArgs.id, findNavController(), (activity as MainActivity).requireKkmService())
            } else if (action != OrderAction.RETURN) {
                actionViewModel.resumeOnlineOrderPaymentProcess(navArgs.id, findNavController(), (activity as MainActivity).requireKkmService(), orderViewModel.container.value?.hasPayment == true, action as OrderAction?, false)
            } else {
                val navController = findNavController()
                val kkmService = (activity as MainActivity).requireKkmService()
                val orderAction = action as OrderAction?
                val paymentId = if (!bundle.getString("OrderPaymentId").isNullOrEmpty())
                    bundle.getString("OrderPaymentId")!!.toLong()
                else
                    null
                actionViewModel.resumeReturnPaymentProcess(
                        navArgs.id,
                        navController,
                        kkmService,
                        paymentId = paymentId,
                        action = orderAction
                )
            }
        }
        setFragmentResultListener("ProceedRevertResult") { _, bundle ->
            // The return goes on from here: the resume that follows skips the reload, which deletes
            // the open receipt (one without a card transaction) this builds.
            orderViewModel.resumed = false
            // With a ReceiptId the revert process runs with true; without one, a return without a
            // payment id starts.
            if (bundle.getString("ReceiptId") != null) {
                actionViewModel.revertOrCancelPaymentProcess(navArgs.id, findNavController(), true, (activity as MainActivity).requireKkmService())
            } else {
                executeOrderAction(OrderAction.RETURN, null)
            }
        }
        // Same process as the revert above, but with false.
        setFragmentResultListener("ProceedCancelResult") { _, _ ->
            actionViewModel.revertOrCancelPaymentProcess(navArgs.id, findNavController(), false, (activity as MainActivity).requireKkmService())
        }
        // A finished cancellation tells the orders list to refresh and pops back to it;
        // inclusive=false keeps the list screen on the stack.
        setFragmentResultListener("CanceledKey") { _, _ ->
            setFragmentResult("OrdersListRefreshResult", bundleOf())
            findNavController().popBackStack(R.id.onlineOrdersFragment, false)
        }
        setFragmentResultListener("CanceledKey") { _, _ ->
            setFragmentResult("OrdersListRefreshResult", bundleOf())
            findNavController().popBackStack(R.id.onlineOrdersFragment, false)
        }
        // externalId tolerates an unloaded container, but status and id read it through !!, so
        // this throws a NullPointerException when no order is loaded.
        setFragmentResultListener("GoToEditResult") { _, _ ->
            findNavController().navigate(R.id.action_onlineOrderFragment_to_editOnlineOrderFragment, bundleOf(
                    "externalId" to orderViewModel.container.value?.onlineOrder?.externalId,
                    "status" to orderViewModel.container.value!!.onlineOrder.currentStatusType?.description,
                    "id" to orderViewModel.container.value!!.onlineOrder.id
            ))
        }
        setFragmentResultListener("CanceledKey") { _, _ ->
            setFragmentResult("OrdersListRefreshResult", bundleOf())
            findNavController().popBackStack(R.id.onlineOrdersFragment, false)
        }
        // A missing EMAIL_BUNDLE or PHONE_BUNDLE value is passed on as an empty string, not null.
        setFragmentResultListener("EMAIL") { _, bundle ->
            orderViewModel.sendToEmail(bundle.getString("EMAIL_BUNDLE") ?: "")
        }
        setFragmentResultListener("PHONE") { _, bundle ->
            orderViewModel.sendToPhone(bundle.getString("PHONE_BUNDLE") ?: "")
        }

        // Every action button goes through handleOrderAction, so permission, empty-order and
        // payment checks apply to all four actions.
        binding.apply {
            actionButton2.setOnClickListener {
                onActionRequested(OrderAction.PREPAYMENT)
            }
            confirmButton.setOnClickListener {
                onActionRequested(OrderAction.CREDIT)
            }
            acceptButton.setOnClickListener {
                onActionRequested(OrderAction.ISSUE)
            }
            actionButton.setOnClickListener {
                onActionRequested(OrderAction.FULL_PAYMENT)
            }
            closeButton.setOnClickListener {
                findNavController().popBackStack()
            }

            // An order with payments asks about printing by the same preference values as
            // flagEvent. For "2" and other values it calls setPrintFlagOnlineOrderAndProceed
            // directly instead of starting the payment process. An order without payments runs
            // DeliveryReturnProcessCoroutine on the view model and view.
            rejectButton.setOnClickListener {
                val osp = orderViewModel.container.value?.onlineOrderPayments
                if (osp?.isNotEmpty() == true) {
                    if (orderViewModel.prefs.getString(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO) == "3") {
                        findNavController().navigate(OnlineOrderFragmentDirections.actionOnlineOrderFragmentToPrintReceiptDialog(orderViewModel.receiptContainerData.value?.receipt?.type
                                ?: ReceiptType.SALE_RETURN))
                    } else if (orderViewModel.prefs.getString(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO) == "2") {
                        orderViewModel.setPrintFlagOnlineOrderAndProceed(view, false)
                    } else {
                        orderViewModel.setPrintFlagOnlineOrderAndProceed(view, true)
                    }
                } else {
                    DeliveryReturnProcessCoroutine(orderViewModel, view).execute()
                }
            }
        }

        // The payment id arrives as a string; when it is absent the return starts with null.
        setFragmentResultListener("ACCEPT") { _, bundle ->
            executeOrderAction(OrderAction.RETURN, bundle.getString("OrderPaymentId")?.toLong())
        }

        // The filter matches a payment whose id is not null and equals the bundle's id. For
        // example, a payment with id 7 matches a bundle holding 7. getLong yields 0 when the key
        // is missing. With no match nothing happens. Cash payments open the return-delivery dialog
        // with the payment id as a string; other methods go through returnEvent.
        setFragmentResultListener("SELECT_PAYMENT") { _, bundle ->
            val selectedPayment = orderViewModel.container.value?.onlineOrderPayments?.firstOrNull { !(it.id == null || it.id != bundle.getLong("OrderPaymentId")) }
            if (selectedPayment != null) {
                if (selectedPayment.paymentMethod == OnlineOrderPaymentMethod.CASH) {
                    view.findNavController().navigate(OnlineOrderFragmentDirections.actionOnlineOrderFragmentToReturnDeliveryOnlineOrderDialog(orderViewModel.container.value?.onlineOrder!!.id).setOrderPaymentId(selectedPayment.id.toString()))
                } else {
                    orderViewModel.returnEvent.postValue(Event(OnlineOrderViewModel.ReturnData(bundle.getLong("OrderPaymentId"))))
                }
            }
        }
        // Continues an offline refusal in the online cancel-delivery dialog that the menu opens
        // when the network is available.
        setFragmentResultListener("OFFLINE_REFUSE") { _, bundle ->
            findNavController().navigate(R.id.action_onlineOrderFragment_to_cancelDeliveryOnlineOrderDialog, bundleOf("orderId" to orderViewModel.container.value?.onlineOrder?.id))
        }
        setFragmentResultListener("OFFLINE_CANCELLATION") { _, bundle ->
            showCancelDialog()
        }
        // Enabled from the start and tied to the view lifecycle, it replaces the default back
        // behavior on this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                if (orderViewModel.container.value != null) {
                    // Nothing changed in the order: just leave
                    if (orderViewModel.container.value?.edited() != true &&
                            orderViewModel.container.value?.onlineOrderItems?.size == orderViewModel.originalContainer?.onlineOrderItems?.size) {
                        // The order counts as unchanged by edited() and item count:
                        // edited()==false with 3 items against 4 in originalContainer still goes
                        // on to the restore check.
                        findNavController().popBackStack()
                        return
                    }
                    // Offer to restore the original order before leaving
                    if (orderViewModel.container.value?.hasPayment?.not() == true &&
                            orderViewModel.container.value?.blocked?.not() == true &&
                            orderViewModel.container.value?.onlineOrder?.deliveryType != DeliveryType.RETURN &&
                            orderViewModel.container.value?.onlineOrder?.currentStatusType != OnlineOrderStatusType.FINISHED &&
                            orderViewModel.restoreFlag.not()) {
                        // The restore dialog is offered once, only for an unpaid, unblocked,
                        // non-return, unfinished order. The original container is passed as JSON.
                        orderViewModel.restoreFlag = true
                        findNavController().navigate(R.id.action_global_to_restoreDialog,
                                bundleOf("onlineOrderContainer" to orderViewModel.originalContainer?.toJson())
                        )
                        return
                    }
                }
                // Reached when no order is loaded, when the restore conditions fail, or once
                // restoreFlag is already set, so a second back press leaves without asking again.
                findNavController().popBackStack()
            }
        })
    }

    private fun onActionRequested(action: OrderAction) {
        handleOrderAction(action)
    }

    /**
     * Always acts on navArgs.id, not on the id of the loaded order.
     */
    private fun startOrderAction(withoutPayment: Boolean, action: OrderAction? = null) {
        val mainActivity = activity as MainActivity
        // withoutPayment is inverted into the has-payment argument: startOrderAction(false) starts
        // the process with payment, and startOrderAction(true) without it.
        actionViewModel.resumeOnlineOrderPaymentProcess(
                navArgs.id,
                findNavController(),
                mainActivity.requireKkmService(),
                !withoutPayment,
                action
        )
    }

    /**
     * Checks run in this order and the first failure posts a message and stops: rights, then
     * non-empty quantities. Next comes the branch for orders that have payments and are not marked
     * unpaid, then the full-prepayment total check. Only an order passing all of them starts the
     * requested action, with or without payment according to hasPayment.
     */
    fun handleOrderAction(orderAction: OrderAction) {
        if (!userContext.paymentPermitted()) {
            orderViewModel.messages.postValue(Event(requireContext().resources.getString(R.string.error_no_rights)))
            return
        }
        // compareTo ignores scale, so quantities 0 and 0.000 both count as zero. A null quantity
        // does not count as zero. An empty item list passes all() and is rejected.
        // onlineOrderItems!! throws a NullPointerException when no order is loaded.
        if (orderViewModel.container.value?.onlineOrderItems!!.all { it.quantity?.compareTo(BigDecimal.ZERO) == 0 }) {
            orderViewModel.messages.postValue(Event(requireContext().resources.getString(R.string.error_empty_order)))
            return
        }

        // Entered when payments exist and paid is true or null.
        if (!orderViewModel.container.value?.onlineOrderPayments.isNullOrEmpty() &&
                orderViewModel.container.value?.onlineOrder?.paid != false) {
            if (orderViewModel.container.value?.onlineOrder?.paid == true) {
                // Fewer receipts than payments, for example 2 payments and 1 receipt, sends the
                // order through PREPAID_ONLINE_ORDER_ACTION. "0" issues directly and "1" opens the
                // give dialog. Any other value does nothing but still returns.
                if (orderViewModel.container.value?.onlineOrderReceipts?.size != orderViewModel.container.value?.onlineOrderPayments?.size) {
                    when (userContext.getStringProperty(StringPref.PREPAID_ONLINE_ORDER_ACTION)) {
                        "0" -> {
                            startOrderAction(false, OrderAction.ISSUE)
                        }
                        "1" -> {
                            // alcohol is handed over once the buyer's passport is checked
                            if (orderViewModel.container.value?.onlineOrderItems?.any { it.markType == MarkType.ALCOHOL } == true) {
                                findNavController().navigate(R.id.checkPassportDialog)
                            } else {
                                findNavController().navigate(R.id.action_global_to_giveDialog, bundleOf("orderId" to orderViewModel.container.value?.onlineOrder?.id))
                            }
                        }
                    }
                    return
                }
                startOrderAction(false, OrderAction.ISSUE)
                return
            }
            orderViewModel.messages.postValue(Event("Не реализовано"))
            return
        }

        if (!orderViewModel.container.value?.onlineOrderPayments.isNullOrEmpty() &&
                orderViewModel.container.value?.onlineOrderPayments?.size == 1) {
            val payment = orderViewModel.container.value?.onlineOrderPayments?.first()
            // Only a single PREPAY_FULL payment is checked; compareTo ignores scale, so 100.00
            // against 100 passes and 90 against 100 is rejected.
            if (payment?.total != null &&
                    payment.calculationMethod == CalculationMethod.PREPAY_FULL &&
                    payment.total!!.compareTo(orderViewModel.container.value?.onlineOrder?.totalAmount) != 0) {
                orderViewModel.messages.postValue(Event(requireContext().resources.getString(R.string.error_incorrect_order_payment)))
                return
            }
        }
        // An order with no payment yields withoutPayment=true, so the process starts without
        // payment and with the button's action.
        startOrderAction(!orderViewModel.container.value!!.hasPayment, orderAction)
    }

    /**
     * Every return path ends here and resumes the return process for navArgs.id. The paymentId
     * comes from returnEvent, paymentInfo, ACCEPT, or is null after ProceedRevertResult.
     */
    private fun executeOrderAction(action: OrderAction, paymentId: Long?) {
        val mainActivity = activity as MainActivity
        with(actionViewModel) {
            val navController = findNavController()
            resumeReturnPaymentProcess(
                    navArgs.id,
                    navController,
                    mainActivity.requireKkmService(),
                    action = action,
                    paymentId = paymentId
            )
        }
    }
}
