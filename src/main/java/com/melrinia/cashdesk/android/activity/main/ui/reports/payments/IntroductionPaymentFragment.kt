/*
 * A screen for a cash entry or payout, bound to IntroductionPaymentViewModel. When the view model
 * emits a confirm event, the fragment calls proceed with three things: the KKM service taken from
 * MainActivity, the receipts repository of the activity-scoped MainViewModel, and the injected
 * user context. Error and info messages appear as snackbars. Either a shift document event or a
 * dialog event pops this screen off the navigation back stack.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentIntoductionPaymentBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.prefs.Prefs

/**
 * Внесение или выплата наличных; вид операции задает аргумент isEntryCash.
 */
@AndroidEntryPoint(Fragment::class)
class IntroductionPaymentFragment : Hilt_IntroductionPaymentFragment() {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var userContext: UserContext

    @Inject
    lateinit var prefs: Prefs

    /**
     * Scoped to this fragment, so the entered operation is discarded once the screen is popped.
     */
    private val viewModel: IntroductionPaymentViewModel by viewModels()

    /**
     * activityViewModels() shares the activity's MainViewModel, and proceed takes its receipts
     * repository from there.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentIntoductionPaymentBinding>(inflater, R.layout.fragment_intoduction_payment, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
        viewModel.confirmEvent.observe(viewLifecycleOwner, EventObserver {
            // The cast requires the fragment to be hosted by MainActivity; any other host throws
            // ClassCastException here.
            viewModel.proceed((requireActivity() as MainActivity).requireKkmService(), mainViewModel.receiptsRepository, userContext)
        })
        // The operation is finished once its document exists: the screen closes.
        viewModel.shiftDocumentEvents.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
        // A dialog event closes the screen just as a finished document does.
        viewModel.dialogEvents.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }
}
