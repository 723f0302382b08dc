package com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.unassigned

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrinia.cashdesk.android.activity.databinding.FragmentUnassignedOrdersBinding
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.pagination.PageableViewModel
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.Page
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class UnassignedOrdersFragment : Hilt_UnassignedOrdersFragment() {

    // ViewDataBinding для элементов фрагмента
    internal lateinit var binding: FragmentUnassignedOrdersBinding

    // ViewModel фрагмента
    val viewModel: UnassignedOrdersViewModel by viewModels()

    // разделяемая viewModel активити в рамках которого фрагмент существует
    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // создаем ViewDataBinding для фрагмента
        binding = FragmentUnassignedOrdersBinding.inflate(inflater, container, false)
        // назначаем viewModel и владельца в качестве фрагмента
        binding.viewModel = viewModel
        // Using the view's lifecycle stops binding updates once the view is destroyed, even though
        // the fragment itself can outlive it.
        binding.lifecycleOwner = viewLifecycleOwner
        // подписываемся на событие обновления данных
        binding.refreshLayout.setOnRefreshListener(
            OrdersRefreshListener(this)
        )
        return binding.root
    }

    /**
     * Observers use viewLifecycleOwner, so a recreated view does not get duplicate subscriptions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // подписываемся на сообщения об ошибках
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            // activity is null once the fragment is detached, and then no snackbar is shown.
            activity?.showErrorSnackbar(it)
            // Only an error that arrives while a page load is pending clears the loading flag and
            // scrolls back. Other errors just show the snackbar.
            if (viewModel.isLoading) {
                // полученный event от viewModel означает что последняя операция загрузки данных
                // завершена неуспешно
                viewModel.isLoading = false
                // откатываем скроллинг до предыдущей страницы если операция загрузки
                // очередной страницы завершилась неуспешно
                binding.recyclerView.post(
                    ScrollTask(this, 0)
                )
            }
        })
        // подписываемся на информационные сообщения
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showLongSnackbar(it)
        })

        // приходящая страница заказов
        viewModel.ordersPage.observe(viewLifecycleOwner, EventObserver { page: Page<OnlineOrderContainer> ->
            // передаем страницу на обновление RecycleView
            binding.recyclerView.post(PageUpdateTask(this, page))
        })

        // создаем слушателя пагинации событий скроллинга
        val layoutManager: LinearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        // устанавливаем обработчик скроллинга
        val paginationListener = object : PageableViewModel.PaginationListener(layoutManager) {
            // A page holds up to pageSize items, so that is the threshold given to the pagination
            // listener.
            override val minItemCount
                get() = viewModel.pageSize

            override val isLoading: Boolean
                get() = viewModel.isLoading

            override val isLastPage: Boolean
                get() = viewModel.isLastPage

            // isLoading is set before sync() so later scroll callbacks see a load in progress and
            // do not ask for the same page again. The scroll is posted so it runs after the
            // current scroll callback returns.
            override fun loadNextPage() {
                // устанавливаем признак, что идет загрузка
                viewModel.isLoading = true
                // устанавливаем скроллинг на следующий экран
                binding.recyclerView.post(
                    ScrollTask(this@UnassignedOrdersFragment, 1)
                )
                // загружаем следующую страницу данных
                viewModel.sync()
            }
        }
        // установливаем обработчик скроялинга
        binding.recyclerView.addOnScrollListener(paginationListener)
        // After a refresh the list starts over, so lastItemCount is reset to 0 and pagination does
        // not measure the new list against the old item count.
        viewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            // отрабатываем обновление данных - сбрасываем количество элементов ленты
            paginationListener.lastItemCount = 0
        })
    }
}
