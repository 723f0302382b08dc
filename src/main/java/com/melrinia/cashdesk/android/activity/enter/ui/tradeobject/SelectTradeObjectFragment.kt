package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentTradeObjectsBinding
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create.CreateTradeObjectFragment
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.gson
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.prefs.Prefs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Trade objects of the selected organization. A chosen one loads the organization's references,
 * then opens its promotions when it has any, else the main screen.
 */
@AndroidEntryPoint(Fragment::class)
class SelectTradeObjectFragment : Hilt_SelectTradeObjectFragment() {

    @Inject
    lateinit var userContext: UserContext

    @Inject
    lateinit var prefs: Prefs

    private val viewModel: SelectTradeObjectViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentTradeObjectsBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.show()

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
        // A trade object is chosen: its organization's references are loaded, as the organization
        // screen loads them when no trade object is chosen, then the view model goes on.
        viewModel.messagesLive.observe(viewLifecycleOwner, EventObserver { NavHostFragment.findNavController(this).navigate(R.id.syncRefsDialog) })
        setFragmentResultListener("SyncRefsResult") { _, _ -> viewModel.onRefsSynced() }
        viewModel.navigateEventLive.observe(viewLifecycleOwner, EventObserver { openMain() })
        // Back from the new trade object's form, the list shows it.
        setFragmentResultListener(CreateTradeObjectFragment.RESULT) { _, _ -> viewModel.reload() }
        viewModel.promotionsEventLive.observe(viewLifecycleOwner, EventObserver { data ->
            NavHostFragment.findNavController(this).navigate(
                SelectTradeObjectFragmentDirections.ActionSelectTradeObjectFragmentToOrganizationPromotionsFragment(
                    gson.toJson(data)
                )
            )
        })
    }

    /** The main screen takes over with the signed-in user's context; the enter screens close. */
    private fun openMain() {
        NavHostFragment.findNavController(this).navigate(
            SelectTradeObjectFragmentDirections.ActionSelectTradeObjectFragmentToMainActivity(userContext)
        )
        requireActivity().finish()
    }
}
