/*
 * Runs the card payment screen. It binds a fragment-scoped view model to a layout themed by
 * receipt type, starts the payment once, and turns the view model's events into navigation,
 * messages, customer display commands and slip printing. When a terminal has to be chosen, the
 * pick comes back through the TERMINALS_LIST_RESULT listener and starts the payment with that
 * terminal. Slips are printed before finishPayment runs, and a print failure goes to
 * onPaymentError instead. The close event leaves the screen and reports the outcome through one of
 * three fragment result keys.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentCardPaymentBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.display.DisplaySettings
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.sdk.DisplayService
import com.melrinia.cashdesk.android.sdk.PrinterService
import com.melrinia.cashdesk.android.utils.UiUtils
import com.melrinia.cashdesk.android.utils.gson
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class CardPaymentFragment : Hilt_CardPaymentFragment() {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var userContext: UserContext

    /**
     * Scoped to the activity, so the displays and printers lists are the same ones the rest of the
     * activity sees.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Scoped to this fragment, so a started payment survives view recreation.
     */
    val viewModel: CardPaymentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected would not receive the home button.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The screen theme follows the receipt type
        val theme = UiUtils.getThemeResId(viewModel.receiptType)
        // Cloning the inflater applies the theme to this screen's views only, leaving the activity
        // theme unchanged.
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(requireContext(), theme))

        return FragmentCardPaymentBinding.inflate(themedInflater, container, false).apply {

            viewModel = this@CardPaymentFragment.viewModel
            // Lets the binding observe the view model's LiveData only while the view exists.
            lifecycleOwner = viewLifecycleOwner

        }.root
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            // Back goes through the activity's dispatcher, so the toolbar's up button obeys the
            // same busy rule as the callback registered below.
            requireActivity().onBackPressed()
            true
        }
        else              -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorMessageLive.observe(viewLifecycleOwner) { message ->

            activity?.showErrorSnackbar(message)
        }

        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver { message ->

            activity?.let { showMessage(it, message) }
        })

        // With several terminals and none chosen, the view model hands their list over as JSON:
        // the cashier picks one in the terminal list dialog.
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver { terminals ->

            findNavController().navigate(R.id.chooseTerminalListDialog, bundleOf("terminal" to terminals))
        })

        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {

            // Leaves the screen first. The fragment manager keeps the result until a listener for
            // its key receives it.
            findNavController().navigateUp()

            if (viewModel.revert) {
                // A revert with no receipt id still sends ProceedRevertResult, but with an empty
                // bundle, so the receiver must handle a missing ReceiptId.
                if (viewModel.receiptId != null) {
                    setFragmentResult(
                        "ProceedRevertResult",
                        bundleOf("ReceiptId" to viewModel.receiptId.toString())
                    )
                } else {
                    setFragmentResult("ProceedRevertResult", bundleOf())
                }
            } else if (viewModel.cancel) {
                // Cancel is checked only when revert is false, so revert wins if both flags are
                // set.
                setFragmentResult("ProceedCancelResult", bundleOf("ReceiptId" to viewModel.receiptId))
            } else {
                setFragmentResult("ProceedResult", bundleOf("ReceiptId" to viewModel.receiptId))
            }
        })

        viewModel.displayEvent.observe(viewLifecycleOwner, EventObserver { command ->

            if (mainViewModel.displays.isNotEmpty()) {
                // Only the first display is used. With no display the command is dropped.
                val displaySettings = mainViewModel.displays.first()
                // A failure only logs the dump and does not stop the payment.
                DisplayService.execute(
                    displaySettings.artifactId.orEmpty(),
                    DisplaySettings(displaySettings.device.orEmpty()),
                    requireContext(),
                    { it.show(command) },
                    { _, dump -> logger.log(dump, true) }
                )
            }
        })

        setFragmentResultListener("TERMINALS_LIST_RESULT") { _, bundle ->

            val dataString = bundle.getString("TERMINALS_LIST_BUNDLE")!!
            val terminal = gson.fromJson(dataString, TerminalSettingEntity::class.java)

            // A QR for the customer display needs a connected display.
            val qrAvailable = !(viewModel.pref.getString(StringPref.QR_SBP_OUT) == "1" &&
                mainViewModel.displays.isEmpty())
            // Example: QR_SBP_OUT "1" with no display gives false, with one display gives true,
            // and any other value gives true.
            viewModel.startPayment(terminal, requireActivity(), qrAvailable)
        }

        viewModel.slipEvent.observe(viewLifecycleOwner, EventObserver { data ->
            val mainActivity = (requireActivity() as MainActivity)
            // The slips' lines are flattened in order, one full-width TextLine per line. For
            // example, slips of 3 and 2 lines make a 5-line document.
            val document = PrintDocument(
                lines = data.slips.flatMap { slip -> slip.lines().map { TextLine(full = TextPart(it)) } }
            )
            // Print callbacks are marshalled to the UI thread before they reach the view model.
            val onError = { _: Throwable, dump: String ->
                mainActivity.runOnUiThread { viewModel.onPaymentError(dump) }
            }

            // The fiscal device is preferred when it is ready and can print; otherwise the first
            // external printer is used.
            if (mainActivity.isKkmReady && mainActivity.requireKkmService().canPrint()) {
                mainActivity.requireKkmService().execute(
                    { kkm, _ ->
                        kkm.print(document)
                        // finishPayment runs only after print returns, so a failed print never
                        // marks the payment finished.
                        mainActivity.runOnUiThread { viewModel.finishPayment() }
                    },
                    onError
                )
            } else if (mainViewModel.printers.isNotEmpty()) {
                val printerSettings = mainViewModel.printers.first()
                PrinterService.execute(
                    DeviceSetting(
                        printerSettings.id,
                        printerSettings.info,
                        printerSettings.artifactId,
                        printerSettings.settings ?: emptyMap()
                    ),
                    requireContext(),
                    {
                        it.print(document)
                        mainActivity.runOnUiThread { viewModel.finishPayment() }
                    },
                    onError
                )
            } else {
                // With neither printer available, the payment finishes without a slip, called
                // directly on the current thread.
                viewModel.finishPayment()
            }
        })

        // The payment starts when the screen opens.
        if (savedInstanceState == null) {
            // Uses the same QR rule as the terminal listener above.
            val qrAvailable = !(viewModel.pref.getString(StringPref.QR_SBP_OUT) == "1" &&
                mainViewModel.displays.isEmpty())
            viewModel.startPayment(requireActivity(), qrAvailable)
        }

        // Bound to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // While a card payment is running, back only shows a wait message; an SBP
                    // payment may be left.
                    if (viewModel.viewData.busy && !viewModel.processing) {
                        activity?.let { showMessage(it, getString(R.string.wait_finish)) }
                    } else {
                        // Popping directly sets no fragment result, unlike the close event.
                        findNavController().popBackStack()
                    }
                }
            })
    }
}
