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
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.database.migrations.barcodeKind
import app.databinding.PurchaseInvoiceBinding
import app.main.MainViewModel
import app.receipt.util.KeyboardUtils
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.model.PurchaseInvoiceDocumentWrapper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.getbase.floatingactionbutton.FloatingActionsMenu
import dialog.DialogClickListener
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import livedata.LiveDataObserver
import repository.NomenclatureRepository
import ui.AddDescriptionDirections
import ui.BaseFragment
import ui.ButtonClickListener
import ui.NumberAndDateDirections
import ui.PurchaseInvoiceFragmentArgs
import ui.SelectCalretecDirections

class PurchaseInvoiceFragment : BaseFragment() {
	private val viewModel: PurchaseInvoiceViewModel by viewModels()

	private val navArgumentsLazy: NavArgsLazy<PurchaseInvoiceFragmentArgs> = navArgs()
	private val mainViewModel: MainViewModel by activityViewModels()

	lateinit var userContext: UserContext

	lateinit var invoiceHelper: NomenclatureRepository

	private lateinit var searchView: SearchView
	private lateinit var barcodeButton: ImageButton
	private lateinit var binding: PurchaseInvoiceBinding

	private var selectAllMenuItem: MenuItem? = null
	private var acceptMenuItem: MenuItem? = null
	private var addDescriptionMenuItem: MenuItem? = null
	private var numberAndDateMenuItem: MenuItem? = null
	private var sendToServerMenuItem: MenuItem? = null

	private var comment: String? = null
	private var title: String? = null
	private var isReadOnly = false

	private lateinit var beepPlayer: MediaPlayer
	private lateinit var notFoundPlayer: MediaPlayer

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
		// fragment.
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

		viewModel.canSendToServer.observe(viewLifecycleOwner, LiveDataObserver { canSendToServer ->
			sendToServerMenuItem!!.isVisible = canSendToServer
		})

		val searchItem = menu.findItem(R.id.action_search)
		val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager

		if (searchItem != null) {
			searchView = searchItem.actionView!!.findViewById(R.id.searchView)
			searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
			searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
				override fun onQueryTextSubmit(query: String): Boolean {
					viewModel.viewModelScope.launch {
						searchItems(viewModel, query)
					}

					return true

				}

				override fun onQueryTextChange(newText: String): Boolean {
					viewModel.viewModelScope.launch {
						searchItems(viewModel, newText)
					}

					return true
				}
			})

			searchView.setOnCloseListener(SearchView.OnCloseListener {
				setOtherItemsVisible(menu, searchItem, true)
				true
			})

			searchView.setOnSearchClickListener(View.OnClickListener { setOtherItemsVisible(menu, searchItem, false) })

			// Assigned in the same call that installs the close and search-click listeners, so it
			// exists before setOtherItemsVisible can run.
			barcodeButton = searchItem.actionView!!.findViewById(R.id.barcodeButton)
			// Hidden until the search view is expanded; setOtherItemsVisible(false) then shows it.
			barcodeButton.visibility = View.GONE
			barcodeButton.setOnClickListener(ButtonClickListener(this, 2))
		}

	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		binding = PurchaseInvoiceBinding.inflate(inflater, container, false)
		binding.viewModel = viewModel
		binding.lifecycleOwner = viewLifecycleOwner

		beepPlayer = MediaPlayer.create(requireContext(), R.raw.beep)
		notFoundPlayer = MediaPlayer.create(requireContext(), R.raw.not_found)

		binding.actionsMenu.setOnFloatingActionsMenuUpdateListener(object : FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
			override fun onMenuExpanded() {
				binding.overlay.visibility = View.VISIBLE

				// Inflate animation
				val inAnimation = AlphaAnimation(0.0f, 0.5f)
				inAnimation.duration = 250
				// Keeps the overlay at 0.5 alpha once the animation ends instead of snapping back.
				inAnimation.fillAfter = true

				// Cancels a collapse animation still running, so its end listener cannot hide the
				// overlay after it is shown again.
				binding.overlay.clearAnimation()
				binding.overlay.startAnimation(inAnimation)
			}

			override fun onMenuCollapsed() {
				// Dissappear animation
				val disappearAnim = AlphaAnimation(0.5f, 0.0f)
				disappearAnim.duration = 250
				disappearAnim.fillAfter = true

				binding.overlay.clearAnimation()
				binding.overlay.startAnimation(disappearAnim)

				disappearAnim.setAnimationListener(object : Animation.AnimationListener {
					override fun onAnimationRepeat(animation: Animation) {}

					override fun onAnimationEnd(animation: Animation) {
						// Drops the retained 0.0 alpha so the next expand starts from a cleared
						// state.
						binding.overlay.clearAnimation()
						binding.overlay.visibility = View.GONE
					}

					override fun onAnimationStart(animation: Animation
					) {}
				})
			}
		})

		binding.addButton.setOnClickListener(ButtonClickListener(this, 0))
		binding.scanButton.setOnClickListener(ButtonClickListener(this, 1))

		return binding.root
	}

	override fun onDetach() {
		super.onDetach()
		// Sent on every detach, so a listener for RefreshResult reloads even when the screen is
		// left without navigateBackEvent or closeEvent.
		setFragmentResult("RefreshResult", bundleOf())
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.menu_item_select_all -> {
				viewModel.viewModelScope.launch {
					selectAllItems(viewModel)
				}

				return true
			}

			R.id.menu_item_accept -> {
				// Accepting and sending run on Dispatchers.IO; the other launches here use the
				// scope's default dispatcher.
				viewModel.viewModelScope.launch(Dispatchers.IO) {
					acceptInvoice(viewModel)
				}

				return true
			}

			R.id.menu_item_add_description -> {
				// Throws if the document has no id yet.
				findNavController().navigate(
					AddDescriptionDirections(viewModel.documentId!!)
				)
				return true
			}

			R.id.menu_item_number_and_date -> {
				val action = NumberAndDateDirections(false)
				// A null document turns into the text "null" here, because toString is called on
				// the nullable id rather than skipped.
				action.arguments["documentId"] = viewModel.document?.id.toString()

				findNavController().navigate(action)
				return true
			}

			R.id.menu_item_send_to_server -> {
				val view = view
				// Sending starts only while the fragment has a view.
				if (view != null) {
					viewModel.viewModelScope.launch(Dispatchers.IO) {
						sendToServer(viewModel)
					}
				}
				return true
			}

			android.R.id.home -> {
				viewModel.viewModelScope.launch {
					leaveScreen(this@PurchaseInvoiceFragment)
				}

				return true
			}

			else -> return super.onOptionsItemSelected(item)
		}
	}

	override fun onPrepareOptionsMenu(menu: Menu) {
		super.onPrepareOptionsMenu(menu)

		// Read-only hides the editing actions; an editable document hides select-all and accept
		// instead.
		if (isReadOnly) {
			addDescriptionMenuItem!!.isVisible = false
			numberAndDateMenuItem!!.isVisible = false
			sendToServerMenuItem!!.isVisible = false
		} else {
			selectAllMenuItem!!.isVisible = false
			acceptMenuItem!!.isVisible = false
		}

		// Checked after the read-only branch, so an empty or not yet loaded list hides sending in
		// both modes.
		val items = viewModel.items.value
		if (items == null || items.isEmpty()) {
			sendToServerMenuItem!!.isVisible = false
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		isReadOnly = navArgumentsLazy.value.isReadOnly
		val documentNumber = navArgumentsLazy.value.documentNumber
		// A null or empty number shows the new-document text instead of "№ ".
		title = if (documentNumber.isNullOrEmpty()) {
			getString(R.string.new_document)
		} else {
			"№ $documentNumber"
		}

		viewModel.errorMessage.observe(viewLifecycleOwner, LiveDataObserver { message: String ->
			activity?.let {
				KeyboardUtils.showToast(
					it, message
				)
			}
		})

		viewModel.infoMessage.observe(viewLifecycleOwner, LiveDataObserver { message: String ->
			activity?.let { KeyboardUtils.showMessage(it, message) }
		})

		viewModel.addNomenclatureEvent.observe(viewLifecycleOwner, LiveDataObserver { event ->
			viewModel.viewModelScope.launch {
				addNomenclature(viewModel, event.item.nomenclatureId, event.quantity)
			}
		})

		viewModel.editCalretecEvent.observe(viewLifecycleOwner, LiveDataObserver { event ->
			val action = SelectCalretecDirections()

			// toMap keeps the last entry for a repeated nomenclatureId, so duplicates collapse
			// into one line.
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
			action.arguments["organizationId"] = event.document.organizationId
			action.arguments["tradeObjectId"] = event.document.tradeObjectId

			findNavController().navigate(action)
		})

		viewModel.deleteItemEvent.observe(viewLifecycleOwner, LiveDataObserver { item ->
			val alertDialog = AlertDialog.Builder(requireContext())
			alertDialog.setMessage(R.string.question_delete_item)

			alertDialog.setNegativeButton(R.string.no, null)
			alertDialog.setPositiveButton(
				R.string.yes,
				DialogClickListener(8, this, item)
			)

			alertDialog.create().show()
		})

		viewModel.navigateBackEvent.observe(viewLifecycleOwner, LiveDataObserver {
			findNavController().navigateUp()
			setFragmentResult("RefreshResult", bundleOf())
		})

		viewModel.scrollPosition.observe(viewLifecycleOwner, LiveDataObserver { position ->
			if (position >= 0) {
				binding.recyclerView.scrollToPosition(position)
			}
		})

		viewModel.numberAndDateRequested.observe(viewLifecycleOwner, LiveDataObserver {
			findNavController().navigate(NumberAndDateDirections(true))
		})

		viewModel.closeEvent.observe(viewLifecycleOwner, LiveDataObserver {
			findNavController().navigateUp()
			setFragmentResult("RefreshResult", bundleOf())
		})

		// Codes from the activity pass fromCamera as true; codes from ScanBarcodeFragmentResult
		// pass false.
		mainViewModel.scanResult.observe(viewLifecycleOwner) { result: String ->
			handleScannedCode(
				this, result, true
			)
		}

		setFragmentResultListener("PROCESS_DOCUMENT") { key: String, bundle: Bundle ->
			val documentWrapper = bundle["DOCUMENT_BUNDLE"] as PurchaseInvoiceDocumentWrapper
			title = "№ " + documentWrapper.number

			viewModel.viewModelScope.launch {
				processDocument(viewModel, documentWrapper)
			}
		}

		setFragmentResultListener("RefreshResult") { key: String, bundle: Bundle ->
			viewModel.viewModelScope.launch {
				reloadAfterRefresh(this@PurchaseInvoiceFragment)
			}
		}

		setFragmentResultListener("CALRETEC_RESULT") { key: String, bundle: Bundle ->
			val calretecResult = bundle["CALRETEC_BUNDLE"] as CalretecDataWrapper
			viewModel.setCalretec(calretecResult, false)
		}

		setFragmentResultListener("ScanBarcodeFragmentResult") { _: String, bundle: Bundle ->
			val result = bundle.getString("barcode")
			handleScannedCode(this, result, false)
		}

		setFragmentResultListener("Comment") { key: String, bundle: Bundle ->
			comment = bundle["Comment"] as String?

			val documentNumber2 = bundle["PURCHASE_INVOICE_NUMBER"] as Long?
			if (documentNumber2 == null) {
				title = "№ -"
			} else {
				title = "№ $documentNumber2"
			}

			// Without a comment, neither the comment update nor the menu rebuild happens.
			if (comment != null) {
				viewModel.viewModelScope.launch {
					updateComment(viewModel, comment!!)
				}

				// The action bar takes title only in onCreateOptionsMenu, so rebuilding the menu
				// is what shows the new number.
				requireActivity().invalidateOptionsMenu()
			}
		}

		// Enabled from the start, so back presses go through leaveScreen instead of the default
		// pop.
		val callback = object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				viewModel.viewModelScope.launch {
					leaveScreen(this@PurchaseInvoiceFragment)
				}
			}
		}
		// Bound to the view lifecycle, so the callback is removed when the view is destroyed.
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
	}

	// Shows or hides every menu item except the given one; the barcode button gets the opposite visibility
	private fun setOtherItemsVisible(
		menu: Menu, item: MenuItem, visible: Boolean
	) {
		for (i in menu) {
			if (i !== item) {
				i.setVisible(visible)
				// Set once per other item, so a menu holding only the search item never changes
				// the barcode button.
				barcodeButton.visibility = if (!visible) View.VISIBLE else View.GONE
			}
		}
	}

	companion object {
		private fun toCalretecWrapper(nomenclatureEntity: NomenclatureEntity): CalretecDataWrapper {
			// A single entry with quantity 1 and the selling price in the amount slot.
			val map: MutableMap<Long, NomenclatureData> = LinkedHashMap()
			map[nomenclatureEntity.getId()] = NomenclatureData(
				nomenclatureEntity.getId(),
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
			// Null or empty codes are ignored: nothing is processed and no coroutine starts.
			if (!code.isNullOrEmpty()) {
				// Line breaks appended by the scanner are not part of the code
				val barcode = code.replace(Regex("[\\n\\r]"), "")
				// The keyboard is hidden only when barcodeKind returns 0; other kinds leave it as
				// it is.
				if (barcodeKind(barcode) == 0) {
					fragment.activity?.let { KeyboardUtils.hideKeyboard(it) }
				}
				fragment.viewModel.viewModelScope.launch {
					processBarcode(fragment, barcode, fromCamera)
				}
			}
		}
	}
}
