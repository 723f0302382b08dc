/*
 * Shows the exit dialog and connects ExitViewModel to the layout. It turns the view model's error
 * and info events into snackbars. When the KKM service is bound and connected, it reads the shift
 * state from the device and sets the view model's open-shift and close-permission flags, and a
 * shift-closed event then calls closeShift. An exit request either navigates with action_exit and
 * finishes the activity, or just dismisses the dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogExitBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import com.melrinia.cashdesk.android.utils.showTypedSnackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseDialog::class)
class ExitDialog : Hilt_ExitDialog() {

    /**
     * Scoped to this dialog, while mainViewModel is shared with the host activity and is passed on
     * to closeShift.
     */
    private val viewModel by viewModels<ExitViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    private lateinit var binding: DialogExitBinding

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var userContext: UserContext

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogExitBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Ties the binding's LiveData updates to the view's lifecycle, so they stop when the
        // dialog's view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        requireActivity().invalidateOptionsMenu()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every observer uses viewLifecycleOwner, so each one is removed together with the
        // dialog's view.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.errorData.observe(viewLifecycleOwner, EventObserver { error ->
            requireActivity().showTypedSnackbar(error.message, error.type)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
        // The dialog must be hosted by MainActivity, because any other host makes this cast throw.
        val mainActivity = activity as MainActivity
        // Shift state is queried only when the KKM service is bound and connected. Otherwise the
        // else branch stops loading, and no shift is offered for closing.
        if (mainActivity.isKkmBound() && mainActivity.requireKkmService().isConnected) {
            // The first lambda handles a successful call and the second handles failure, and both
            // clear loading.
            mainActivity.requireKkmService().execute({ connection, _ ->
                val kkmState = connection.collectKkmState()
                viewModel.hasOpenShift.set(kkmState.shiftOpen)
                // Closing a shift is offered only when the user has the REPORTS permission.
                viewModel.canCloseShift.set(userContext.hasPermission(Permission.REPORTS))
                viewModel.loading.set(false)
            }, { error, dump ->
                viewModel.loading.set(false)
                // postValue works from any thread, so the error can be reported from whatever
                // thread runs this callback.
                viewModel.errorMessage.postValue(com.melrinia.cashdesk.android.models.Event(getString(R.string.error_close_shift)))
                logger.log("Ошибка при запросе статуса смены: $dump", true)
                logger.log(error.stackTraceToString(), true)
            })
            // This observer is registered only in the connected branch, so shift-closed events
            // have no effect when the service is unavailable.
            viewModel.shiftClosedEvent.observe(viewLifecycleOwner, EventObserver {
                viewModel.closeShift(
                    mainActivity.requireKkmService(),
                    mainViewModel,
                    requireContext(),
                )
            })
        } else {
            viewModel.loading.set(false)
        }

        viewModel.exitRequested.observe(viewLifecycleOwner, EventObserver {
            // A null or false value dismisses the dialog; only true leaves the app.
            if (it == true) {
                // Navigation runs first, and then the activity is finished.
                findNavController().navigate(R.id.action_exit)
                requireActivity().finish()
            } else {
                dismiss()
            }
        })
    }
}
