/*
 * Shows the finished-orders list by inflating a data-bound layout and handing it this fragment's
 * own FinishedOrdersViewModel. Pull-to-refresh asks that model to fetch the orders again. Error
 * and info events from the model are shown as snackbars on the host activity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.finished

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.melrinia.cashdesk.android.activity.databinding.FragmentFinishedOrdersBinding
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class FinishedOrdersFragment : Hilt_FinishedOrdersFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private lateinit var binding: FragmentFinishedOrdersBinding
    private val ordersViewModel: FinishedOrdersViewModel by viewModels()
    /**
     * Scoped to the host activity, so every fragment of that activity gets the same instance.
     */
    val mainViewModel : MainViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFinishedOrdersBinding.inflate(inflater, container, false)
        binding.viewModel = ordersViewModel


        // Without a lifecycle owner, LiveData values bound in the layout would not refresh the
        // views when they change.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.swipeRefreshLayout.setOnRefreshListener {
            ordersViewModel.sync()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with the view lifecycle removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicates. If the fragment is detached, activity is
        // null and the message is dropped.
        ordersViewModel.errorMessage.observe(this.viewLifecycleOwner, EventObserver { message ->
            activity?.showErrorSnackbar(message)
        })

        ordersViewModel.infoMessage.observe(this.viewLifecycleOwner, EventObserver { message ->
            activity?.showLongSnackbar(message)
        })
    }

}
