package com.melrinia.cashdesk.android.activity.main.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.NavGraphDirections
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.models.SnackType
import com.melrinia.cashdesk.android.sdk.PrinterService
import databinding.ExitDialogBinding
import event.Event
import event.LiveDataObserver
import event.SnackMessage
import app.exit.BaseDialogFragment
import exit.ExitViewModel
import javax.inject.Inject
import logging.Logger
import app.main.MainViewModel
import app.receipt.util.KeyboardUtils
import app.receipt.util.ShiftReports

class ExitDialog : BaseDialogFragment() {

    private val viewModel by viewModels<ExitViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    private lateinit var binding: ExitDialogBinding

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var userContext: UserContext

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ExitDialogBinding.inflate(inflater, container, false)
        binding.setVM(viewModel)
        requireActivity().invalidateOptionsMenu()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.snackMessage.observe(viewLifecycleOwner, LiveDataObserver {
            KeyboardUtils.showSnack(requireActivity(), it.message, it.type)
        })
        val mainActivity = activity as MainActivity
        // Shift state is queried only when the KKM service is bound and connected. Otherwise the
        // else branch stops loading, and the close-shift event gets no observer.
        if (mainActivity.kkmBound && mainActivity.requireKkmService().isConnected) {
            mainActivity.requireKkmService().execute({ connection, _ ->
                val kkmState = connection.collectKkmState()
                // Closing a shift is offered only when the user has the REPORTS permission and the
                // device reports an open shift.
                viewModel.closeShiftAvailable.set(userContext.hasPermission(Permission.REPORTS)
                        && kkmState.shiftOpen)
                viewModel.loading.set(false)
            }, { error, dump ->
                viewModel.loading.set(false)
                // postValue delivers the snack from any thread, so it does not matter which thread
                // runs the error callback.
                viewModel.snackMessage.postValue(Event(SnackMessage(SnackType.KKM, getString(R.string.error_close_shift))))
                logger.error("Ошибка при запросе статуса смены: $dump")
                logger.error(error.stackTraceToString())
            })
            viewModel.closeShiftEvent.observe(viewLifecycleOwner, LiveDataObserver {
                viewModel.closeShift(
                    mainActivity.requireKkmService(),
                    mainViewModel,
                    requireContext(),
                )
            })
        } else {
            viewModel.loading.set(false)
        }

        viewModel.printReportEvent.observe(viewLifecycleOwner, LiveDataObserver { data ->
            if (mainViewModel.printers.isNotEmpty()) {
                // Only the first configured printer is used. With no printers, the report event is
                // ignored.
                val entity = mainViewModel.printers[0]
                val printerConfig = DeviceSetting(
                    entity.id,
                    entity.info,
                    entity.artifactId,
                    entity.settings ?: emptyMap()
                )
                PrinterService.execute(printerConfig, requireContext(), { printer ->
                    val receipt = if (data.openShift) {
                        ShiftReports.buildOpenShiftReport(
                            data.title,
                            data.organization,
                            data.session!!
                        )
                    } else {
                        ShiftReports.buildCloseShiftReport(
                            data.title,
                            data.organization,
                            data.session!!,
                            data.summary,
                            data.options
                        )
                    }
                    // When the report builder returns null, nothing is printed.
                    if (receipt != null) {
                        printer.print(receipt)
                    }
                }, { error, dump ->
                    logger.error(dump)
                    logger.error(error.stackTraceToString())
                    viewModel.snackMessage.postValue(
                        Event(
                            SnackMessage(
                                SnackType.PRINTER,
                                error.localizedMessage ?: ""
                            )
                        )
                    )
                })
            }
        })
        viewModel.exitEvent.observe(viewLifecycleOwner, LiveDataObserver {
            // True leaves through the exit destination and finishes the activity; false only
            // closes this dialog.
            if (it) {
                findNavController().navigate(NavGraphDirections.actionExit())
                requireActivity().finish()
            } else {
                dismiss()
            }
        })
    }
}
