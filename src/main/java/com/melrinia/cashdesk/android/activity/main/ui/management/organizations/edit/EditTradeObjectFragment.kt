/*
 * Reuses CreateTradeObjectViewModel in the management flow, bound into the create-trade-object
 * layout, and reacts only to its events. There are two ways out. navigateBack just returns.
 * tradeObjectCreated first posts TradeObjectsManagementFragment.CHANGED_RESULT, so the trade
 * object list reads its data again. Errors show as snackbars, and the loaded trade object's name
 * becomes the action bar title.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.databinding.FragmentCreateTradeObjectBinding
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create.CreateTradeObjectViewModel
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.tradeObjects.TradeObjectsManagementFragment
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The trade object form of the management screens: edits "trade_object_id" of "org_id" (or
 * creates one when the id is null) and closes once it is saved.
 */
@AndroidEntryPoint(Fragment::class)
class EditTradeObjectFragment : Hilt_EditTradeObjectFragment() {

    private val viewModel: CreateTradeObjectViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCreateTradeObjectBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // The layout's LiveData bindings follow the view lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.error.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // The host must be an AppCompatActivity for the cast; a missing action bar is skipped by
        // the safe call.
        viewModel.tradeObjectLoaded.observe(viewLifecycleOwner, EventObserver { name ->
            (activity as AppCompatActivity).supportActionBar?.title = name
        })
        // Leaving this way sends no result, so the list keeps its current rows.
        viewModel.navigateBack.observe(viewLifecycleOwner, EventObserver {
            NavHostFragment.findNavController(this).navigateUp()
        })
        viewModel.tradeObjectCreated.observe(viewLifecycleOwner, EventObserver {
            // Set before navigateUp; the list's listener receives it once the list is started
            // again and calls loadData.
            setFragmentResult(TradeObjectsManagementFragment.CHANGED_RESULT, Bundle())
            NavHostFragment.findNavController(this).navigateUp()
        })
    }
}
