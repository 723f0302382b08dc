package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptsRetailBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.activity.main.resumeRetailPaymentProcess
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.calculate.NomenclatureCalculateFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier.ModifiersFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.related.RelatedGoodsFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark.AlcoholMarkFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist.CalretecListDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.FeatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.BaseFragment
import com.melrinia.cashdesk.android.models.DialogData
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.utils.gson
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import javax.inject.Inject

/**
 * Open retail receipts of the chosen type, one pager page each. A page's buttons open the
 * receipt's comment, customer, discount, free-price item and goods screens; the action button
 * pays the receipt on screen.
 */
@AndroidEntryPoint(BaseFragment::class)
class ReceiptsRetailFragment : Hilt_ReceiptsRetailFragment<FragmentReceiptsRetailBinding>(
    FragmentReceiptsRetailBinding::inflate, false
) {

    @Inject
    lateinit var receiptsRepository: ReceiptsRepository

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var userContext: UserContext

    public override val viewModel: ReceiptsRetailViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    private var pagerAdapter: ReceiptsRetailPagerAdapter? = null

    /** The card-paid receipt whose payment goes on: the desk's scans wait till it leaves the open receipts. */
    private var payingId: Long? = null

    /** Done once the stored receipts read on the way back to this screen show on it (see observeViewModel). */
    private var reload: CompletableJob? = null

    /** One change of the receipt at a time: a desk scan, or a modifiers, related goods or analogue result. */
    private val edits = Mutex()

    override fun setupViews() {
        val binding = binding ?: return
        val receiptType = viewModel.receiptType
        @Suppress("UNCHECKED_CAST")
        val adapter = ReceiptsRetailPagerAdapter(
            requireContext(),
            viewModel.userContext,
            Prefs(PreferenceManager.getDefaultSharedPreferences(requireContext())),
            receiptType,
            emptyList(),
            onCommentClicked = { receiptId ->
                findNavController().navigate(
                    ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToReceiptCommentDialog(receiptId, receiptType)
                )
            },
            onAddNomenclatureClicked = { receiptId ->
                findNavController().navigate(
                    R.id.action_receiptsRetailFragment_to_calretecFragment,
                    bundleOf("navReceipts" to true, "receipt" to receiptId.toString(), "receiptType" to receiptType)
                )
            },
            onDeleteReceiptClicked = { receipt -> confirmDelete(receipt) },
            onAddCustomerInfoClicked = { receiptId ->
                findNavController().navigate(
                    R.id.action_receiptsRetailFragment_to_addCustomerInfoFragment,
                    // No KKM told its FFD version here: the screen takes null (no birthday saved).
                    bundleOf("receiptId" to receiptId, "receiptType" to receiptType, "ffdVersion" to null)
                )
            },
            onAddFreePriceClicked = { receipt ->
                findNavController().navigate(
                    ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToAddReceiptItemEditFragment(receipt.id, receiptType)
                )
            },
            onImageBarcodeScannerClicked = { receipt ->
                // The camera scans goods into this receipt one after another.
                findNavController().navigate(
                    R.id.receiptMultiScanBarcodeFragment,
                    bundleOf("receipt_id" to receipt.id.toString(), "receiptType" to receiptType)
                )
            },
            onAddReceiptDiscountClicked = { receipt ->
                findNavController().navigate(
                    R.id.action_receiptsRetailFragment_to_ReceiptDiscountFragment,
                    bundleOf("receiptId" to receipt.id, "receiptType" to receiptType)
                )
            },
            onEditReceiptItemClicked = { item, modifiers ->
                val receipt = viewModel.currentReceipt ?: return@ReceiptsRetailPagerAdapter
                findNavController().navigate(
                    R.id.action_receiptsRetailFragment_to_addReceiptItemEditFragment,
                    bundleOf(
                        "receiptId" to receipt.id,
                        "receiptType" to receiptType,
                        "receiptItem" to item,
                        "modifiers" to modifiers
                    )
                )
            },
            onPrintPrecheckClicked = { receipt, onDone -> printPrecheck(receipt, onDone) },
            features = viewModel.nomenclatureFeatures as LinkedHashSet<FeatureEntity>,
            onReceiptItemSelected = { item ->
                // A prescription drug's row asks for its prescription data.
                val receipt = viewModel.currentReceipt ?: return@ReceiptsRetailPagerAdapter
                findNavController().navigate(
                    ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToRecipeEnterFragment(receipt.id, item)
                )
            }
        )
        pagerAdapter = adapter
        binding.receiptViewPager.adapter = adapter
        binding.receiptViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The receipt on screen stays the one in memory: a new view's first layout selects the
                // list's copy, older than the one a screen's result adds its good to.
                val receipt = adapter.receipts.getOrNull(position)
                if (receipt?.id != viewModel.currentReceipt?.id) viewModel.currentReceipt = receipt
            }
        })
        binding.receiptIndicatorView.setViewPager(binding.receiptViewPager)
    }

    override fun setupListeners() {
        binding?.actionButton?.setOnClickListener { pay() }
        // The weight screen's quantity and price of a good from the receipt's catalogue: it goes on
        // the receipt, read again first (the catalogue may have added goods to it).
        setFragmentResultListener("ADD_NOMENCLATURE_TO_RECEIPT") { _, bundle ->
            val data = gson.fromJson(bundle.getString("ADD_NOMENCLATURE_TO_RECEIPT_BUNDLE"), NomenclatureData::class.java)
            viewModel.viewModelScope.launch {
                reload?.join()
                edit { viewModel.addNomenclatureToReceiptTask(data) }
            }
        }
        // The good picked among those sharing the scanned code goes on the receipt with that code.
        setFragmentResultListener(CalretecListDialog.SELECTED_KEY) { _, bundle ->
            val nomenclature = gson.fromJson(bundle.getString(CalretecListDialog.SELECTED), NomenclatureEntity::class.java)
            viewModel.viewModelScope.launch { viewModel.addScannedNomenclatureToReceipt(nomenclature, viewModel.pendingBarcode, null) }
        }
        // The quantity calculated for a weighed good scanned by its own code.
        setFragmentResultListener(NomenclatureCalculateFragment.RESULT_KEY) { _, bundle ->
            val data = bundle.get(NomenclatureCalculateFragment.DATA_KEY) as NomenclatureData
            viewModel.viewModelScope.launch { reload?.join(); edit { viewModel.addNomenclatureToReceiptTask(data) } }
        }
        // The excise mark read for an alcohol good is kept on its line (see pay).
        setFragmentResultListener(AlcoholMarkFragment.RESULT_KEY) { _, bundle ->
            val data = gson.fromJson(bundle.getString(AlcoholMarkFragment.DATA_KEY), NomenclatureData::class.java)
            val id = viewModel.currentReceipt?.id ?: return@setFragmentResultListener
            viewModel.viewModelScope.launch {
                reload?.join()
                val container = receiptsRepository.getReceiptContainer(id)
                container.receipt.items.first { it.nomenclatureId == data.nomenclatureId && it.serial.isNullOrEmpty() }.serial = bundle.getString(AlcoholMarkFragment.MARK_KEY)
                receiptsRepository.saveReceipt(container)
                viewModel.updateReceipt(id)
            }
        }
        // A scanned good's modifiers (then its related goods are offered), related goods, or a kit's
        // analogues, as the cashier chose them: they go on the receipt, read again first; a desk scan
        // waits till they are saved, then adds to the receipt read again (see edit).
        setFragmentResultListener(ModifiersFragment.RESULT_KEY) { _, bundle ->
            val result = gson.fromJson(bundle.getString(ModifiersFragment.DATA_KEY), CalretecRepository.ModifiersResultWrapper::class.java)
            val id = viewModel.currentReceipt?.id ?: return@setFragmentResultListener
            viewModel.viewModelScope.launch {
                reload?.join()
                edit { viewModel.modifiersSelected(result, receiptsRepository.getReceiptContainer(id)) }
                val data = result.nomenclatureData ?: return@launch
                if (!result.relatedGoods.isNullOrEmpty()) viewModel.relatedGoodsLiveData.postValue(
                    Event(CalretecRepository.RelatedGoodsDataWrapper(result.nomenclatureParentId, result.relatedGoods, null) to data))
            }
        }
        setFragmentResultListener(RelatedGoodsFragment.RESULT_KEY) { _, bundle ->
            val result = gson.fromJson(bundle.getString(RelatedGoodsFragment.DATA_KEY), CalretecRepository.RelatedGoodsResultWrapper::class.java)
            val id = viewModel.currentReceipt?.id ?: return@setFragmentResultListener
            viewModel.viewModelScope.launch { reload?.join(); edit { RelatedGoodsSelectedHandler(viewModel, result, receiptsRepository.getReceiptContainer(id)).invoke() } }
        }
        setFragmentResultListener(AnalogueFragment.RESULT_KEY) { _, bundle ->
            val result = gson.fromJson(bundle.getString(AnalogueFragment.DATA_KEY), CalretecRepository.AnalogueResultWrapper::class.java)
            viewModel.viewModelScope.launch { reload?.join(); edit { viewModel.analoguesSelected(result) } }
        }
        // The card payment of a receipt is done: its payment goes on (to fiscalization).
        setFragmentResultListener("ProceedResult") { _, bundle ->
            val containerId = bundle.get("ReceiptId") as? Long ?: return@setFragmentResultListener
            payingId = containerId
            resume(containerId, paid = true)
        }
        // The terminal reverted or cancelled the receipt's card payment: the process goes on (a
        // return to its fiscalization). A revert passes the id as a string, a cancel as a number.
        setFragmentResultListener("ProceedRevertResult") { _, bundle ->
            val id = bundle.getString("ReceiptId")?.toLong() ?: return@setFragmentResultListener
            mainViewModel.retailRevertOrCancelPaymentProcess(id, findNavController(), true)
        }
        setFragmentResultListener("ProceedCancelResult") { _, bundle ->
            val id = bundle.get("ReceiptId") as? Long ?: return@setFragmentResultListener
            mainViewModel.retailRevertOrCancelPaymentProcess(id, findNavController(), false)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.receiptsLiveData.observe(viewLifecycleOwner, EventObserver { receipts ->
            showReceipts(receipts)
            reload?.complete()
            // The desk's scans go to the receipt on screen once the stored receipts show: one made while
            // a payment's screens were up waits for them, not for the paid receipt held in memory, nor for
            // the one whose card payment goes on (still open in the store, also in a list read before), nor
            // while an open receipt holds its card charge (a return holds its sale's), also on a screen made anew.
            if (receipts.any { it.id == payingId || it.transactionInfo?.refund == false &&
                    it.receipt.type != ReceiptType.SALE_RETURN }) return@EventObserver
            mainViewModel.scanResult.removeObservers(viewLifecycleOwner)
            mainViewModel.scanResult.observe(viewLifecycleOwner) { code ->
                viewModel.viewModelScope.launch { edits.withLock { viewModel.handleScannerResult(code) } }
            }
        })
        // Back from a screen that changed the receipts (multi-scan, item editor): the list posted
        // before is spent, so the stored receipts are read again. A screen's result (weight,
        // calculation, mark, modifiers, related goods, analogues) waits till that list shows (the
        // view may start after the result comes), so the list read before its save does not put
        // the receipt without its good back on the page.
        if (viewModel.receiptsLiveData.value != null) {
            reload = Job()
            viewModel.viewModelScope.launch { viewModel.loadReceiptsIntoLiveData() }
        }
        // A message's last value was shown on the view before, or saved before the read above: it
        // is not replayed on this view over the receipt that a screen's result changes.
        for (messages in listOf(viewModel.receiptMessages, mainViewModel.eventReceiptLive)) {
            val spent = messages.value
            messages.observe(viewLifecycleOwner) { event -> if (event !== spent) onReceiptEvent(event) }
        }
        // A code shared by several goods: the cashier picks one.
        viewModel.calretecLiveData.observe(viewLifecycleOwner, EventObserver { goods ->
            findNavController().navigate(ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToCalretecListDialog(goods.toJson()!!))
        })
        // A scanned kit's analogues, a good's modifiers or its related goods: the cashier chooses.
        viewModel.analoguesLiveData.observe(viewLifecycleOwner, EventObserver { data ->
            findNavController().navigate(ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToAnalogueFragment(data.toJson()!!))
        })
        viewModel.nomenclatureWithModifiersLiveData.observe(viewLifecycleOwner, EventObserver { (data, modifiers, _) ->
            findNavController().navigate(ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToModifiersFragment(
                modifiers.toJson()!!, viewModel.receiptType).apply { arguments["nomenclatureData"] = data })
        })
        // A kit's modifiers, offered with the analogues chosen for it (then its related goods).
        viewModel.modifiersLiveData.observe(viewLifecycleOwner, EventObserver { modifiers ->
            findNavController().navigate(ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToModifiersFragment(modifiers.toJson()!!,
                viewModel.receiptType).apply { arguments["nomenclatureData"] = NomenclatureData(modifiers.nomenclatureParentId) })
        })
        viewModel.relatedGoodsLiveData.observe(viewLifecycleOwner, EventObserver { (related, data) ->
            findNavController().navigate(ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToRelatedGoodsFragment(
                related.toJson()!!, viewModel.receiptType).apply { arguments["nomenclatureData"] = data })
        })
        // A weighed good scanned by its own code: its quantity is calculated.
        viewModel.calculationLiveData.observe(viewLifecycleOwner, EventObserver { data ->
            findNavController().navigate(ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToNomenclatureCalculateFragment(
                data.nomenclatureId, data.name, data.factor, data.minimumValue, viewModel.receiptType))
        })
    }

    /**
     * A screen's result saved on the stored receipt while no desk scan changes it; the receipt on
     * screen is read again before and after, so the scans that follow keep the result's goods.
     */
    private suspend fun edit(change: suspend () -> Unit) = edits.withLock {
        viewModel.currentReceipt = viewModel.currentReceipt?.let { receiptsRepository.getReceiptContainer(it.id) }
        change()
        viewModel.currentReceipt = viewModel.currentReceipt?.let { receiptsRepository.getReceiptContainer(it.id) }
    }

    private fun showReceipts(receipts: List<ReceiptContainerEntity>) {
        val adapter = pagerAdapter ?: return
        adapter.receipts = receipts
        adapter.notifyDataSetChanged()
        binding?.receiptIndicatorView?.setViewPager(binding!!.receiptViewPager)
        // The receipt held keeps its page while it is open (a new view's pager starts on the first).
        val held = receipts.indexOfFirst { it.id == viewModel.currentReceipt?.id }
        if (held >= 0) binding?.receiptViewPager?.setCurrentItem(held, false)
        val position = binding?.receiptViewPager?.currentItem ?: 0
        viewModel.currentReceipt = receipts.getOrNull(position) ?: receipts.firstOrNull()
    }

    /**
     * An updated receipt replaces its page; a selected one becomes the page on screen.
     */
    private fun onReceiptEvent(event: EventReceipt) {
        val adapter = pagerAdapter ?: return
        val index = adapter.receipts.indexOfFirst { it.id == event.receipt.id }
        when (event.receiptEventActionType) {
            ReceiptEventActionType.UPDATED -> {
                if (index >= 0) {
                    adapter.receipts = adapter.receipts.toMutableList().also { it[index] = event.receipt }
                    adapter.notifyItemChanged(index)
                    if (viewModel.currentReceipt?.id == event.receipt.id) {
                        viewModel.currentReceipt = event.receipt
                    }
                }
            }
            ReceiptEventActionType.SELECTED -> {
                val position = if (index >= 0) index else event.index ?: 0
                binding?.receiptViewPager?.currentItem = position
                viewModel.currentReceipt = adapter.receipts.getOrNull(position)
            }
        }
    }

    private fun confirmDelete(receipt: ReceiptContainerEntity) {
        viewModel.dialogData.postValue(
            Event(
                DialogData(
                    textMessage = getString(R.string.delete_receipt),
                    textPositiveButton = getString(R.string.yes),
                    textNegativeButton = getString(R.string.no),
                    doPositive = {
                        viewModel.viewModelScope.launch { viewModel.deleteReceiptAndReload(receipt) }
                    },
                    receiptType = viewModel.receiptType
                )
            )
        )
    }

    private fun printPrecheck(receipt: ReceiptContainerEntity, onDone: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            val lines = viewModel.generatePrecheck(receipt.receipt.items)
            mainViewModel.print(PrintDocument(lines = lines), requireContext()) { _, message ->
                requireActivity().showErrorSnackbar(message)
            }
            onDone()
        }
    }

    /**
     * Goes on with the payment of the receipt [containerId]: from its start (the marked goods
     * check, then the payment screen), or past them once it is paid.
     */
    private fun resume(containerId: Long, paid: Boolean, revert: Boolean = false) {
        val navController = findNavController()
        val kkmService = (requireActivity() as MainActivity).requireKkmService()
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.resumeRetailPaymentProcess(
                receiptId = null,
                orderAction = OrderAction.FULL_PAYMENT,
                containerId = containerId,
                revert = revert,
                navController = navController,
                kkmService = kkmService,
                skipOism = paid,
                toPaymentScreen = !paid,
                terminalId = -1L
            )
        }
    }

    /**
     * Pays the receipt on screen: the marked goods check, then the payment screen. With no KKM
     * set up for the organization, the add-KKM screen opens instead. A receipt whose card payment
     * went through before the process was interrupted goes on past them.
     */
    private fun pay() {
        val receipt = viewModel.currentReceipt ?: return
        if (receipt.receipt.items.isEmpty()) {
            requireActivity().showErrorSnackbar(getString(R.string.empty_receipt_error))
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            if (mainViewModel.devicesRepository.kkmSettingsDao.getByOrganizationId(userContext.requiredOrgId()).isEmpty()) {
                findNavController().navigate(ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToAddKkmFragment())
            } else if (viewModel.validateAlcoholMarks(receipt)) {
                // An alcohol good without its excise mark while the UTM reads marks: the mark is read first.
                val item = receipt.receipt.items.first { it.markType == MarkType.ALCOHOL && it.serial.isNullOrEmpty() && it.nomenclatureId != null }
                findNavController().navigate(R.id.alcoholMarkFragment, bundleOf("data" to NomenclatureData(item.nomenclatureId!!, item.name).toJson(),
                    "receiptType" to receipt.receipt.type.toString()))
            } else {
                // A return that holds the sale's card payment reverts it on the terminal first.
                resume(receipt.id, paid = receipt.transactionInfo != null, revert = receipt.receipt.type == ReceiptType.SALE_RETURN &&
                    receipt.transactionInfo?.refund == false)
            }
        }
    }

    override fun onDestroyView() {
        pagerAdapter = null
        super.onDestroyView()
    }

}
