/*
 * Shows a paged list of orders with swipe-to-refresh and loads further pages as the user scrolls.
 * View-model events drive the UI: an error snackbar, info snackbars, new pages appended to the
 * list, and a refresh that resets the scroll counter. The scroll listener and the error handler
 * share the view model's isLoading flag. onCreateView must run first, because it sets
 * fragmentLayout, which onViewCreated reads.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrinia.cashdesk.android.activity.databinding.FragmentMyOrdersBinding
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.pagination.PageableViewModel
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.Page
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Фрагмент отображения заказов
 */

@AndroidEntryPoint(Fragment::class)
class MyOrderFragment : Hilt_MyOrderFragment() {

    /**
     * Scoped to this fragment, unlike mainViewModel, which is shared with the host activity.
     */
    internal val viewModel: MyOrderViewModel by viewModels()
    /**
     * Макет фрагмента страницы
     */
    internal lateinit var fragmentLayout: FragmentMyOrdersBinding

    /**
     * main view model
     */
    private val mainViewModel: MainViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        /** Подключаем макет страницы  */

        val binding = FragmentMyOrdersBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData in the layout's binding expressions would not update
        // the views.
        binding.lifecycleOwner = viewLifecycleOwner
        // Assigned here so the later callbacks can use it; reading it earlier throws
        // UninitializedPropertyAccessException.
        this.fragmentLayout = binding

        val refreshListener = RefreshListener(this)
        binding.swipeRefresh.setOnRefreshListener(refreshListener)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { msg ->
            activity?.showErrorSnackbar(msg)
            with(this) {
                // Resets only a load that is in progress, so an error outside paging leaves the
                // list alone.
                if (viewModel.isLoading) {
                    viewModel.isLoading = false
                    fragmentLayout.ordersList.post(PostLoadRunnable(this, 0))
                }
            }
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { msg ->
            activity?.showLongSnackbar(msg)
        })
        viewModel.errorMessage2.observe(viewLifecycleOwner, EventObserver { msg ->
            requireActivity().showLongSnackbar(msg)
        })

        // The append is posted to the list's message queue rather than run inside this observer
        // callback.
        viewModel.orderPage.observe(viewLifecycleOwner, EventObserver { page: Page<OnlineOrderContainer> ->
            fragmentLayout.ordersList.post(PageAppendRunnable(this, page))
        })

        val paginationListener =
            object : PageableViewModel.PaginationListener(fragmentLayout.ordersList.layoutManager as LinearLayoutManager) {
                override val minItemCount: Long get() = viewModel.pageSize
                override val isLoading: Boolean get() = viewModel.isLoading
                override val isLastPage: Boolean get() = viewModel.isLastPage
                override fun loadNextPage() {
                    // Set before sync starts, so the listener's isLoading getter reports true
                    // while this page loads.
                    viewModel.isLoading = true
                    fragmentLayout.ordersList.post(PostLoadRunnable(this@MyOrderFragment, 1))
                    viewModel.sync(first = false)
                }
            }
        fragmentLayout.ordersList.addOnScrollListener(paginationListener)
        viewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            // After a refresh the list starts over, so the listener's stored item count goes back
            // to zero.
            paginationListener.lastItemCount = 0
        })
    }

    companion object {
        const val INITIAL_PAGE: Int = 0
    }
}
