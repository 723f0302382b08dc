/*
 * List fragment whose rows come from its view model through data binding. This class only wires
 * the swipe gesture and the refresh result to loadData and shows the error events as snackbars.
 * Reloading starts from two places: the user's swipe, or the RefreshResult result that the
 * single-UPD screen sets after a successful send.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentNewUpdsBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Incoming UPD documents not yet turned into documents of the app. A swipe reloads them; a click
 * (bound in the layout) opens one; a UPD sent from its screen makes the list reload.
 */
@AndroidEntryPoint(Fragment::class)
class NewUpdsFragment : Hilt_NewUpdsFragment() {

    private val viewModel: NewUpdsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentNewUpdsBinding>(inflater, R.layout.fragment_new_upds, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Each swipe calls loadData, the same call the refresh result below makes, so both paths
        // load the same way.
        binding.swipeRefresh.setOnRefreshListener { viewModel.loadData() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // The bundle is ignored, since the key alone means reload. The listener fires once this
        // fragment is at least STARTED, so a result set while the UPD screen is on top arrives on
        // return.
        setFragmentResultListener("RefreshResult") { _, _ -> viewModel.loadData() }
    }
}
