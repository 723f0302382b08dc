/*
 * Detail fragment for one UPD: the layout binds the product list, and this class adds a send item
 * to the activity's options menu. On send it builds a copy of the document in which each product
 * carries its row's edited quantity, or its original quantity where nothing was edited. It then
 * asks a yes/no question and passes the copy to sendNewUpd with the answer as the flag. A success
 * event sets RefreshResult for the list and pops the back stack; error events become snackbars.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentNewUpdBinding
import com.melrinia.cashdesk.android.models.DialogData
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showDialog
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The goods of one incoming UPD; quantities are changed in the list. Once the document is created
 * from the UPD the screen closes. The menu sends it with the typed quantities, after asking whether
 * it is signed (a signed one becomes a purchase).
 */
@AndroidEntryPoint(Fragment::class)
class NewUpdFragment : Hilt_NewUpdFragment() {

    private val viewModel: NewUpdViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentNewUpdBinding>(inflater, R.layout.fragment_new_upd, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.successEvent.observe(viewLifecycleOwner, EventObserver {
            // The list behind reloads: the UPD sent is no longer among the unrelated ones.
            setFragmentResult("RefreshResult", bundleOf())
            findNavController().popBackStack()
        })
        // Tied to viewLifecycleOwner at RESUMED, the provider adds the menu item only while this
        // screen is resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_new_upd, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Other items return false so other providers or the activity can handle them.
                if (menuItem.itemId != R.id.menu_item_send_to_server) return false
                val upd = viewModel.document
                // The product list is replaced by the mapped visibleItems value. If content is
                // null, the copy keeps null content; if visibleItems holds no value, products
                // become null.
                val document = upd.copy(content = upd.content?.copy(products = viewModel.visibleItems.value?.map {
                    // Example: a row with product quantity 5 and changedQuantity 3 is sent as 3;
                    // with changedQuantity null it stays 5.
                    it.product.copy(quantity = it.changedQuantity ?: it.product.quantity)
                }))
                // Both buttons send the same prepared copy; only the signed flag differs.
                requireActivity().showDialog(
                    DialogData(
                        textMessage = getString(R.string.new_upd_question_signed),
                        textPositiveButton = getString(R.string.yes),
                        textNegativeButton = getString(R.string.no),
                        doPositive = { viewModel.sendNewUpd(document, true) },
                        doNegative = { viewModel.sendNewUpd(document, false) }
                    )
                )
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
