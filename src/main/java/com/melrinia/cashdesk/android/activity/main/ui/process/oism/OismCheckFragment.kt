package com.melrinia.cashdesk.android.activity.main.ui.process.oism

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.sdk.PrinterService
import dagger.hilt.android.AndroidEntryPoint
import databinding.UnitDaoImpl
import events.LiveDataObserver
import kotlinx.coroutines.launch
import logging.Logger
import app.main.MainViewModel
import oism.BaseFragment
import oism.OismCheckArgs
import oism.OismViewModel
import preferences.AppPreferences
import repository.CrptRepository
import app.receipt.util.KeyboardUtils
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

@AndroidEntryPoint
class OismCheckFragment : BaseFragment() {
    private lateinit var binding: UnitDaoImpl

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var userContext: UserContext

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var crptRepository: CrptRepository

    private lateinit var checkMarksLatch: CountDownLatch

    private val oismViewModel: OismViewModel by viewModels()
    /**
     * Both properties resolve to the same activity-scoped MainViewModel instance, because they
     * share the type and owner.
     */
    private val orderViewModel: MainViewModel by activityViewModels()
    private val receiptViewModel: MainViewModel by activityViewModels()

    private val navArgs: OismCheckArgs by navArgs()
    private var refreshed = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One count per result group that is shown. With either group hidden, only one result is
        // awaited.
        checkMarksLatch =
            if (navArgs.hideValidMarks || navArgs.hideInvalidMarks) {
                CountDownLatch(1)
            } else CountDownLatch(2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UnitDaoImpl.inflate(inflater, container, false)
            .also {
                it.setViewModel(oismViewModel)
                it.lifecycleOwner = viewLifecycleOwner
            }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        refreshed.set(true)
        // Прервать ожидание результатов проверки ЕМ
        while (checkMarksLatch.count > 0) {
            checkMarksLatch.countDown()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar Up button goes through the back-press dispatcher, so the callback below
            // also runs for Up.
            android.R.id.home -> {
                requireActivity().onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /*При включенном режиме "Упрощенное отображение результатов проверки ввода" все результаты сканирования выводятся
         в одном общем поле binding.llSimplifiedDetailsOfCheckResult, поле binding.llDetailsOfCheckResult не показывается.
         При отключенном режиме результаты выводятся в поле binding.llDetailsOfCheckResult.
        */
        if (userContext.getBooleanProperty(BoolPref.SIMPLIFIED_DISPLAY_OF_TEST_RESULTS)) {
            binding.llSimplifiedDetailsOfCheckResult.visibility = View.VISIBLE
            binding.llDetailsOfCheckResult.visibility = View.GONE
        } else {
            binding.llSimplifiedDetailsOfCheckResult.visibility = View.GONE
            binding.llDetailsOfCheckResult.visibility = View.VISIBLE
            // If both flags are set, only the valid-marks group is hidden, because this is an
            // else-if.
            if (navArgs.hideValidMarks) {
                binding.llDetailsOfCheckResultValidMarks.visibility = View.GONE
            } else if (navArgs.hideInvalidMarks) {
                binding.llDetailsOfCheckResultInvalidMarks.visibility = View.GONE
                binding.llDetailsOfCheckResultInvalidMarksSurgut.visibility = View.GONE
            }
        }
        // The view can be recreated while this fragment instance survives, so the flag is replaced
        // with a fresh false one for the new view.
        refreshed = AtomicBoolean(false)

        oismViewModel.messageEvent.observe(viewLifecycleOwner, LiveDataObserver { message ->
            activity?.let {
                KeyboardUtils.showMessage(it, message)
            }
        })

        oismViewModel.noticeEvent.observe(viewLifecycleOwner, LiveDataObserver { message ->
            activity?.let {
                KeyboardUtils.showNotice(it, message)
            }
        })

        // The refresh result is posted only when the check asks for it. The order is then finished
        // in priority order: a give-order action first, then a return delivery, otherwise the
        // action from the arguments. A null orderId throws here.
        oismViewModel.checkCompletedEvent.observe(viewLifecycleOwner, LiveDataObserver { isRefreshRequired ->
            if (isRefreshRequired) setFragmentResult(
                "RefreshResult",
                bundleOf("refresh" to isRefreshRequired)
            )
            refreshed.set(true)
            if (navArgs.orderActionName == OrderAction.GIVE_ORDER.name) {
                setFragmentResult("OrdersListRefreshResult", bundleOf())
                receiptViewModel.giveOrder(
                    navArgs.orderId!!.toLong(),
                    findNavController(),
                    (activity as MainActivity).requireKkmService()
                )
            } else if (oismViewModel.getOrderInfo().onlineOrder.deliveryType == DeliveryType.RETURN) {
                receiptViewModel.processReturn(
                    navArgs.orderId!!.toLong(),
                    findNavController(),
                    (activity as MainActivity).requireKkmService(),
                    null,
                    OrderAction.RETURN
                )
            } else {
                receiptViewModel.processOrder(
                    navArgs.orderId!!.toLong(),
                    findNavController(),
                    (activity as MainActivity).requireKkmService(),
                    null,
                    navArgs.orderAction,
                )
            }
        })

        oismViewModel.printReceiptEvent.observe(viewLifecycleOwner, LiveDataObserver { receiptContainerEntity ->
            val mainActivity = activity as MainActivity
            // Launched in the view model's scope rather than the view's, so printing is not
            // cancelled when the view is destroyed. The activity is captured before the launch.
            oismViewModel.viewModelScope.launch {
                printReceipt(mainActivity, receiptContainerEntity)
            }
        })

        oismViewModel.printEvent.observe(viewLifecycleOwner, LiveDataObserver { receiptData ->
            if (orderViewModel.getPrinters().isNotEmpty()) {
                val device: PrinterSettingEntity = orderViewModel.getPrinters()[0]
                val printerSettings = DeviceSetting(
                    device.id,
                    device.info,
                    device.artifactId,
                    device.settings ?: emptyMap()
                )
                PrinterService.execute(
                    printerSettings, requireActivity(),
                    onPrinterResult(receiptData), onPrinterError(this)
                )
            }
        })

        setFragmentResultListener("DeleteResult") { key, bundle ->
            val deleteResult: MarkInfoDataWrapper = bundle.get(key) as MarkInfoDataWrapper
            oismViewModel.onMarksDeleted(deleteResult, view)
        }

        setFragmentResultListener("REASON_DELETE_ITEM") { _, bundle ->
            val reason = bundle.getInt("REASON_DELETE_ITEM_KEY")
            val action = bundle.getString("REASON_ACTION_KEY")
            val deleteResult: MarkInfoDataWrapper = bundle.get("DeleteResult") as MarkInfoDataWrapper

            // Marks are deleted only for the "delete" action. The reason code is mapped to an
            // OnlineOrderItemReason.
            if ((action.isNullOrEmpty()).not() && action == "delete") {
                oismViewModel.deleteMarks(
                    deleteResult.orderItemsInvalidMarks,
                    OnlineOrderItemReason.fromCode(reason)
                )
            }
        }

        // The callback is bound to the view lifecycle, so it is removed with the view. State is
        // reset before popping, so a later visit starts clean.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                oismViewModel.resetState()
                // Handle the back button event

                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}
