package com.melrinia.cashdesk.android.activity.main.ui.orders.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog.ReasonDeleteItemDialog
import com.melrinia.cashdesk.android.adapters.BindableRecyclerViewAdapter
import com.melrinia.cashdesk.android.base.SearchableFragment
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The items of an online order for editing; the search narrows them, a row is picked for
 * editing, and saving stores the changed order.
 */
@AndroidEntryPoint(SearchableFragment::class)
class EditOnlineOrderFragment : Hilt_EditOnlineOrderFragment() {

    private val viewModel: EditOnlineOrderViewModel by lazy { ViewModelProvider(this)[EditOnlineOrderViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_edit_online_order, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = BindableRecyclerViewAdapter(object : OnItemClickListener {
            override fun onItemClick(view: View, item: ItemViewModel) {
                viewModel.selectedItem.value = (item as EditOnlineOrderItemViewModel).item
            }
        }, null, true)
        view.requireViewById<RecyclerView>(R.id.edit_order_items).adapter = adapter
        viewModel.orderItemsData.observe(viewLifecycleOwner) { items ->
            adapter.items = items.orEmpty().map { EditOnlineOrderItemViewModel(it) }
            adapter.notifyDataSetChanged()
        }
        view.requireViewById<Button>(R.id.edit_order_save).setOnClickListener {
            viewModel.orderData.value?.let { order ->
                viewModel.saveOrder(order)
                setFragmentResult("RefreshResult", bundleOf("refresh" to true))
                NavHostFragment.findNavController(this).popBackStack()
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })
        setFragmentResultListener(ReasonDeleteItemDialog.REASON_DELETE_KEY) { _, bundle ->
            OnlineOrderItemReason.fromCode(bundle.get(ReasonDeleteItemDialog.REASON_CODE) as Int?)?.let {
                viewModel.selectedItem.value?.reason = it
            }
        }
    }

    override fun onQueryChanged(query: String) {
        viewModel.filterItems(query)
    }
}
