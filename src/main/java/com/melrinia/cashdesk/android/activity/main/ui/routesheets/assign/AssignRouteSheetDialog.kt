/*
 * Dialog that assigns a route sheet to the current courier through AssignRouteSheetViewModel. When
 * the view model reports its outcome, the dialog closes either way. Only a successful outcome
 * sends the empty "RefreshResult" fragment result, which RouteSheetsFragment listens for to reload
 * its list.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.assign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogRouteSheetAssignBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Назначение маршрутного листа на текущего курьера. On success the list of route sheets is asked to refresh ("RefreshResult").
 */
@AndroidEntryPoint(BaseDialog::class)
class AssignRouteSheetDialog : Hilt_AssignRouteSheetDialog() {

    /**
     * Fragment-scoped, so the assignment state ends with the dialog.
     */
    private val viewModel: AssignRouteSheetViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogRouteSheetAssignBinding>(inflater, R.layout.dialog_route_sheet_assign, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A false outcome still dismisses the dialog but skips the refresh signal. The key must
        // match the one in RouteSheetsFragment's listener, and the empty bundle carries no data
        // because only the signal matters.
        viewModel.result.observe(viewLifecycleOwner, EventObserver { done ->
            if (done) setFragmentResult("RefreshResult", bundleOf())
            dismiss()
        })
    }
}
