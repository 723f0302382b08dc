/*
 * Shows one organization's trade objects, bound through TradeObjectsManagementViewModel.
 * viewModel.orgId supplies the organization for every navigation to the trade object form, both
 * add and row edit. The list is read again after a pull on the refresh layout or after a
 * CHANGED_RESULT from EditTradeObjectFragment. The organization event sets the action bar title to
 * the organization's name. The binding must exist from onCreateView before the listeners in
 * onViewCreated use it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations.tradeObjects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.databinding.FragmentTradeObjectsManagementBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Trade objects of one organization ("org_id"); a row opens its trade object form, the add
 * button an empty one.
 */
@AndroidEntryPoint(Fragment::class)
class TradeObjectsManagementFragment : Hilt_TradeObjectsManagementFragment() {

    private val viewModel: TradeObjectsManagementViewModel by viewModels()

    /**
     * Assigned in onCreateView; the refresh listener reads it later and would throw if it ran
     * first.
     */
    private lateinit var binding: FragmentTradeObjectsManagementBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTradeObjectsManagementBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setOnRefreshListener {
            // The completion callback stops the spinner through post, so the reset runs on the
            // view's UI-thread queue.
            viewModel.loadData { binding.refreshLayout.post { binding.refreshLayout.isRefreshing = false } }
        }
        // A trade object saved on its form: the list is read again.
        setFragmentResultListener(CHANGED_RESULT) { _, _ -> viewModel.loadData() }
        binding.addButton.setOnClickListener {
            // A null trade object id opens an empty form; orgId is read when the button is
            // clicked, not when the listener is set.
            NavHostFragment.findNavController(this).navigate(
                TradeObjectsManagementFragmentDirections
                    .ActionTradeObjectsOrganizationFragmentToEditTradeObjectsFragment(viewModel.orgId, null)
            )
        }

        // Error text from the view model is shown as an error snackbar on the host activity.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // A row posts its trade object's id; the trade object form opens for it.
        viewModel.errorEvents.observe(viewLifecycleOwner, EventObserver { tradeObjectId ->
            NavHostFragment.findNavController(this).navigate(
                TradeObjectsManagementFragmentDirections
                    .ActionTradeObjectsOrganizationFragmentToEditTradeObjectsFragment(viewModel.orgId, tradeObjectId)
            )
        })
        // A null organization leaves the title as it is; the host must be an AppCompatActivity for
        // the cast.
        viewModel.organizationEvents.observe(viewLifecycleOwner, EventObserver { organization ->
            organization?.let { (activity as AppCompatActivity).supportActionBar?.title = it.name }
        })
    }

    companion object {
        /**
         * EditTradeObjectFragment posts this key when a trade object is saved; the string must
         * match on both sides.
         */
        const val CHANGED_RESULT = "TradeObjectsChanged"
    }
}
