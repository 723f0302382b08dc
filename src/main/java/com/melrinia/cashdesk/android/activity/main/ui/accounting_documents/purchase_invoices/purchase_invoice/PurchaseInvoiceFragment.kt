/*
 * Shows one purchase invoice and lets the user edit it, or accept it when it has already been
 * sent. The navigation arguments set the read-only mode and the title. The view model reports
 * outcomes as one-shot LiveData events, which the fragment turns into snackbars, navigation,
 * delete confirmations and scrolling. Menu, button, search and barcode actions launch work in
 * viewModelScope. Other screens answer through fragment-result keys, and leaving the screen posts
 * "RefreshResult" so the screen behind reloads. Scanned codes from either source go through
 * handleScannedCode and then processBarcode, which looks the good up and adds it to the invoice.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

import android.app.SearchManager
import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.iterator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentPurchaseInvoiceBinding
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.model.PurchaseInvoiceDocumentWrapper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.utils.hideKeyboard
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import com.getbase.floatingactionbutton.FloatingActionsMenu
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class PurchaseInvoiceFragment : Hilt_PurchaseInvoiceFragment() {
	private val viewModel: PurchaseInvoiceViewModel by viewModels()

	/**
	 * Read lazily in onViewCreated; the first access to value parses the arguments.
	 */
	private val navArgumentsLazy: NavArgsLazy<PurchaseInvoiceFragmentArgs> = navArgs()
	private val mainViewModel: MainViewModel by activityViewModels()

	@Inject
	lateinit var userContext: UserContext

	@Inject
	lateinit var calretecRepository: CalretecRepository

	private lateinit var searchView: SearchView
	private lateinit var barcodeButton: ImageButton
	private lateinit var binding: FragmentPurchaseInvoiceBinding

	/**
	 * These stay null until onCreateOptionsMenu runs; onPrepareOptionsMenu dereferences them with
	 * !!, so it relies on that order.
	 */
	private var selectAllMenuItem: MenuItem? = null
	private var acceptMenuItem: MenuItem? = null
	private var addDescriptionMenuItem: MenuItem? = null
	private var numberAndDateMenuItem: MenuItem? = null
	private var sendToServerMenuItem: MenuItem? = null

	private var comment: String? = null
	private var title: String? = null
	/**
	 * Set from the sent argument. When true, the menu keeps select-all and accept; otherwise it
	 * keeps the editing items instead.
	 */
	private var isReadOnly = false

	/**
	 * Created with each new view and released in onDestroy, so a recreated view replaces the old
	 * pair after releasing it.
	 */
	private lateinit var beepPlayer: MediaPlayer
	private lateinit var notFoundPlayer: MediaPlayer

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would
		// never be invoked.
		setHasOptionsMenu(true)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		inflater.inflate(R.menu.menu_purchase_invoice, menu)

		(activity as AppCompatActivity).supportActionBar?.title = title

		selectAllMenuItem = menu.findItem(R.id.menu_item_select_all)
		acceptMenuItem = menu.findItem(R.id.menu_item_accept)
		addDescriptionMenuItem = menu.findItem(R.id.menu_item_add_description)
		numberAndDateMenuItem = menu.findItem(R.id.menu_item_number_and_date)
		sendToServerMenuItem = menu.findItem(R.id.menu_item_send_to_server)

		// The event can show or hide send-to-server, but onPrepareOptionsMenu may hide it again in
		// read-only mode or when the list is empty.
		viewModel.booleanEvent.observe(viewLifecycleOwner, EventObserver { canSendToServer ->
			sendToServerMenuItem!!.isVisible = canSendToServer
		})

		val searchItem = menu.findItem(R.id.action_search)
		val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager

		if (searchItem != null) {
			// The action layout must hold both searchView and barcodeButton, or the !! calls throw
			// here and below.
			searchView = searchItem.actionView!!.findViewById<SearchView>(R.id.searchView)!!
			searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
			searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
				override fun onQueryTextSubmit(query: String): Boolean {
					// Every keystroke and every submit starts its own SearchTask; returning true
					// marks the event as handled by this listener.
					viewModel.viewModelScope.launch {
						SearchTask(viewModel, query)()
					}

					return true

				}

				override fun onQueryTextChange(newText: String): Boolean {
					viewModel.viewModelScope.launch {
						SearchTask(viewModel, newText)()
					}

					return true
				}
			})

			// Returning true tells SearchView that the listener has taken over its default close
			// behaviour.
			searchView.setOnCloseListener(SearchView.OnCloseListener {
				setOtherItemsVisible(menu, searchItem, true)
				true
			})

			searchView.setOnSearchClickListener(View.OnClickListener { setOtherItemsVisible(menu, searchItem, false) })

			barcodeButton = searchItem.actionView!!.findViewById<ImageButton>(R.id.barcodeButton)!!
			// Kept hidden until the search field opens; setOtherItemsVisible then shows it.
			barcodeButton.visibility = View.GONE
			barcodeButton.setOnClickListener { openScanner() }
		}

	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_purchase_invoice, container, false)
		binding.setViewModel(viewModel)
		binding.lifecycleOwner = viewLifecycleOwner

		// The fragment instance can outlive its view, for example while on the back stack, so the
		// previous players are released before new ones are made.
		if (::beepPlayer.isInitialized) beepPlayer.release()
		if (::notFoundPlayer.isInitialized) notFoundPlayer.release()
		beepPlayer = MediaPlayer.create(requireContext(), R.raw.beep)
		notFoundPlayer = MediaPlayer.create(requireContext(), R.raw.not_found)

		// Expanding the floating menu fades emptyView in to half opacity as an overlay; collapsing
		// fades it out and hides it when the fade ends.
		binding.actionsMenu.setOnFloatingActionsMenuUpdateListener(object : FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
			override fun onMenuExpanded() {
				binding.emptyView.visibility = View.VISIBLE

				// Inflate animation
				val inAnimation = AlphaAnimation(0.0f, 0.5f)
				inAnimation.duration = 250
				// fillAfter keeps the view at 0.5 alpha after the 250 ms fade instead of snapping
				// back.
				inAnimation.fillAfter = true

				// Detaches the listener of a fade-out that may still be running. Otherwise a quick
				// collapse then expand would let its onAnimationEnd set the overlay to GONE just
				// after it was shown.
				binding.emptyView.animation?.setAnimationListener(null)
				binding.emptyView.clearAnimation()
				binding.emptyView.startAnimation(inAnimation)
			}

			override fun onMenuCollapsed() {
				// Dissappear animation
				val disappearAnim = AlphaAnimation(0.5f, 0.0f)
				disappearAnim.duration = 250
				disappearAnim.fillAfter = true

				binding.emptyView.clearAnimation()
				binding.emptyView.startAnimation(disappearAnim)

				disappearAnim.setAnimationListener(object : Animation.AnimationListener {
					override fun onAnimationRepeat(animation: Animation) {}

					override fun onAnimationEnd(animation: Animation) {
						binding.emptyView.clearAnimation()
						binding.emptyView.visibility = View.GONE
					}

					override fun onAnimationStart(animation: Animation
					) {}
				})
			}
		})

		binding.createFab.setOnClickListener {
			binding.actionsMenu.collapse()
			// Collapsing first also starts the overlay fade-out before the add flow runs.
			viewModel.viewModelScope.launch { AddPurchaseInvoiceItemCoroutine(viewModel).execute() }
		}
		binding.secondaryFab.setOnClickListener {
			binding.actionsMenu.collapse()
			openScanner()
		}

		return binding.root
	}

	override fun onDestroy() {
		super.onDestroy()
		// Released here rather than with the view, so one pair serves the fragment until
		// onCreateView replaces it.
		if (::beepPlayer.isInitialized) beepPlayer.release()
		if (::notFoundPlayer.isInitialized) notFoundPlayer.release()
	}

	override fun onDetach() {
		super.onDetach()
		// Also fires after leaveScreen or closeEvent have already posted the same result, so the
		// screen behind can be asked to reload more than once.
		setFragmentResult("RefreshResult", bundleOf())
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.menu_item_select_all -> {
				viewModel.viewModelScope.launch {
					SelectAllTask(viewModel)()
				}

				return true
			}

			R.id.menu_item_accept -> {
				// apply runs on the IO dispatcher rather than the main thread.
				viewModel.viewModelScope.launch(Dispatchers.IO) {
					viewModel.apply()
				}

				return true
			}

			R.id.menu_item_add_description -> {
				findNavController().navigate(
					PurchaseInvoiceFragmentDirections.ActionPurchaseInvoiceFragmentToCommentPurchaseInvoiceDialog(viewModel.invoiceId!!)
				)
				return true
			}

			R.id.menu_item_number_and_date -> {
				// Passes false, whereas saveEvent opens the same dialog with true. documentId is a
				// string, or null while the invoice has no id.
				val action = PurchaseInvoiceFragmentDirections.ActionPurchaseInvoiceFragmentToPurchaseInvoiceCreationDialog(false)
				action.arguments["documentId"] = viewModel.invoiceId?.toString()

				findNavController().navigate(action)
				return true
			}

			R.id.menu_item_send_to_server -> {
				val view = view
				// Sending starts only while the fragment still has a view.
				if (view != null) {
					viewModel.viewModelScope.launch(Dispatchers.IO) {
						viewModel.sendDocument()
					}
				}
				return true
			}

			// The toolbar up arrow takes the same path as the back callback.
			android.R.id.home -> {
				viewModel.viewModelScope.launch {
					leaveScreen()
				}

				return true
			}

			else -> return super.onOptionsItemSelected(item)
		}
	}

	override fun onPrepareOptionsMenu(menu: Menu) {
		super.onPrepareOptionsMenu(menu)

		if (isReadOnly) {
			addDescriptionMenuItem!!.isVisible = false
			numberAndDateMenuItem!!.isVisible = false
			sendToServerMenuItem!!.isVisible = false
		} else {
			selectAllMenuItem!!.isVisible = false
			acceptMenuItem!!.isVisible = false
		}

		val items = viewModel.items.value
		// Hides send-to-server while the list is null or empty, even if booleanEvent has just
		// shown it.
		if (items == null || items.isEmpty()) {
			sendToServerMenuItem!!.isVisible = false
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		isReadOnly = navArgumentsLazy.value.sent
		val documentNumber = navArgumentsLazy.value.purchaseInvoiceNumber
		// For example, number "42" gives "№ 42", while null or "" gives the new-document string.
		title = if (documentNumber.isNullOrEmpty()) {
			getString(R.string.new_document)
		} else {
			"№ $documentNumber"
		}

		viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message: String ->
			activity?.showErrorSnackbar(message)
		})

		viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message: String ->
			activity?.showLongSnackbar(message)
		})

		viewModel.itemEvent.observe(viewLifecycleOwner, EventObserver { event ->
			viewModel.viewModelScope.launch {
				// Each quantity change posted by a row is written through the view model in its
				// own coroutine.
				viewModel.updatePurchaseInvoiceItem(event.item.nomenclatureId, event.quantity)
			}
		})

		viewModel.invoiceDataEvent.observe(viewLifecycleOwner, EventObserver { event ->
			val action = PurchaseInvoiceFragmentDirections.ActionPurchaseInvoiceFragmentToCalretecFragment()

			// Keys the rows by nomenclatureId; if two rows share an id, toMap keeps the later one.
			// The picture slot is null, and amount fills the slot where toCalretecWrapper puts the
			// selling price.
			val calretecData = event.items.map { item ->
				Pair(
					item.nomenclatureId, NomenclatureData(
						item.nomenclatureId,
						item.name,
						null,
						item.amount,
						item.purchasePrice,
						item.quantity
					)
				)
			}.toMap().toMutableMap()

			action.arguments["calretecData"] = CalretecDataWrapper(calretecData)
			action.arguments["organizationId"] = event.order.organizationId
			action.arguments["tradeObjectId"] = event.order.tradeObjectId

			findNavController().navigate(action)
		})

		// Despite the event name, this asks to confirm deletion; "no" only dismisses the dialog.
		viewModel.editItemEvent.observe(viewLifecycleOwner, EventObserver { item ->
			val alertDialog = AlertDialog.Builder(requireContext())
			alertDialog.setMessage(R.string.question_delete_item)

			alertDialog.setNegativeButton(R.string.no, null)
			alertDialog.setPositiveButton(R.string.yes) { _, _ ->
				viewModel.deleteItem(item.documentId, item.id)
			}

			alertDialog.create().show()
		})

		// Closes the screen after a failure and asks the list behind to reload.
		viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
			findNavController().navigateUp()
			setFragmentResult("RefreshResult", bundleOf())
		})

		viewModel.positionEvent.observe(viewLifecycleOwner, EventObserver { position ->
			if (position >= 0) {
				binding.recyclerView.scrollToPosition(position)
			}
		})

		viewModel.saveEvent.observe(viewLifecycleOwner, EventObserver {
			findNavController().navigate(PurchaseInvoiceFragmentDirections.ActionPurchaseInvoiceFragmentToPurchaseInvoiceCreationDialog(true))
		})

		viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {
			findNavController().navigateUp()
			setFragmentResult("RefreshResult", bundleOf())
		})

		// Codes shared through the activity view model are passed with true, so they play the beep
		// and not-found sounds; codes returned from the scan screen are passed with false and stay
		// silent.
		mainViewModel.scanResult.observe(viewLifecycleOwner) { result: String ->
			handleScannedCode(
				this, result, true
			)
		}

		setFragmentResultListener("PROCESS_DOCUMENT") { key: String, bundle: Bundle ->
			val documentWrapper = bundle["DOCUMENT_BUNDLE"] as PurchaseInvoiceDocumentWrapper
			title = "№ " + documentWrapper.documentNumber

			viewModel.createOrUpdateDocument(documentWrapper)
		}

		setFragmentResultListener("RefreshResult") { key: String, bundle: Bundle ->
			viewModel.loadData()
		}

		setFragmentResultListener("CALRETEC_RESULT") { key: String, bundle: Bundle ->
			val calretecResult = bundle["CALRETEC_BUNDLE"] as CalretecDataWrapper
			// Passes false here; processBarcode passes true for a single scanned good.
			viewModel.createOrUpdateFromNomenclature(calretecResult, false)
		}

		setFragmentResultListener("ScanBarcodeFragmentResult") { _: String, bundle: Bundle ->
			val result = bundle.getString("barcode")
			handleScannedCode(this, result, false)
		}

		setFragmentResultListener("Comment") { key: String, bundle: Bundle ->
			comment = bundle["Comment"] as String?

			val documentNumber = bundle["PURCHASE_INVOICE_NUMBER"] as Long?
			if (documentNumber == null) {
				// A missing number shows as "№ -" rather than keeping the previous title.
				title = "№ -"
			} else {
				title = "№ $documentNumber"
			}

			// Both saving the comment and rebuilding the menu (and with it the new title) happen
			// only when a comment came back.
			if (comment != null) {
				viewModel.viewModelScope.launch {
					AddCommentCoroutine(viewModel, comment!!).execute()
				}

				requireActivity().invalidateOptionsMenu()
			}
		}

		// Enabled from the start and tied to viewLifecycleOwner, so it intercepts back only while
		// this view exists.
		val callback = object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				viewModel.viewModelScope.launch {
					leaveScreen()
				}
			}
		}
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
	}

	// Shows or hides every menu item except the given one; the barcode button gets the opposite visibility
	private fun setOtherItemsVisible(
		menu: Menu, item: MenuItem, visible: Boolean
	) {
		for (i in menu) {
			if (i !== item) {
				i.setVisible(visible)
				// Set inside the loop, so if the search item is the only item, the button keeps
				// its previous visibility.
				barcodeButton.visibility = if (!visible) View.VISIBLE else View.GONE
			}
		}
	}

	// Leaves the screen and asks the list behind it to reload.
	private fun leaveScreen() {
		findNavController().navigateUp()
		// navigateUp comes first; the result is stored in the fragment manager and read by the
		// listener on the screen behind.
		setFragmentResult("RefreshResult", bundleOf())
	}

	// Opens the camera scanner; its code comes back as ScanBarcodeFragmentResult.
	private fun openScanner() {
		findNavController().navigate(PurchaseInvoiceFragmentDirections.ActionPurchaseInvoiceFragmentToScanBarcodeFragment())
	}

	// Looks the code up in the local catalogue: a known good is added to the invoice (or its
	// quantity raised) and the list scrolls to it; an unknown code reports not found.
	private suspend fun processBarcode(barcode: String, fromCamera: Boolean) {
		// Needs the invoice's organizationId, and !! throws if it is null. Among the matches, an
		// exact barcode wins: for "123" with matches ["1234", "123"], the second is chosen; with
		// no exact match, the first match is used.
		val nomenclature = viewModel.repository.calretecDao
			.findByBarcodeExcludingRecipes(barcode, viewModel.invoice.organizationId!!, false)
			.let { found -> found.firstOrNull { it.barcode == barcode } ?: found.firstOrNull() }
		if (nomenclature == null) {
			if (fromCamera) notFoundPlayer.start()
			// The message is the not-found text followed by the code, for example "… 4600123".
			viewModel.errorMessage.postValue(Event("${getString(R.string.product_not_found)} $barcode"))
			return
		}
		if (fromCamera) beepPlayer.start()
		// Adds the good with quantity one; the view model decides whether to add a row or raise an
		// existing one. Scrolling follows, so it sees the updated list.
		viewModel.createOrUpdateFromNomenclature(toCalretecWrapper(nomenclature), true)
		ScrollToPositionTask(viewModel, nomenclature.id, barcode)()
	}

	companion object {
		private fun toCalretecWrapper(nomenclatureEntity: NomenclatureEntity): CalretecDataWrapper {
			// Always holds a single entry, keyed by the catalogue id.
			val map: MutableMap<Long, NomenclatureData> = LinkedHashMap()
			map[nomenclatureEntity.id] = NomenclatureData(
				nomenclatureEntity.id,
				nomenclatureEntity.name,
				nomenclatureEntity.picture,
				nomenclatureEntity.sellingPrice,
				nomenclatureEntity.purchasePrice,
				BigDecimal.ONE
			)
			return CalretecDataWrapper(map)
		}

		private fun handleScannedCode(
			fragment: PurchaseInvoiceFragment, code: String?, fromCamera: Boolean
		) {
			// Null or empty codes are ignored, with no sound or message.
			if (!code.isNullOrEmpty()) {
				// Line breaks appended by the scanner are not part of the code
				val barcode = code.replace(Regex("[\\n\\r]"), "")
				fragment.activity?.hideKeyboard()
				// Being in the companion object, it reaches the fragment's private members only
				// through the fragment argument.
				fragment.viewModel.viewModelScope.launch {
					fragment.processBarcode(barcode, fromCamera)
				}
			}
		}
	}
}
