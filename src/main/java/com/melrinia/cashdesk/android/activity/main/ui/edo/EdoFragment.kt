/*
 * Hosts the EDO tabs in a view pager, with titles from TAB_TITLES. It adds a menu item that
 * navigates to the EDO web page and shows the view model's errors as a snackbar on the activity.
 * The menu works only because onCreate asks for an options menu. Tab titles are matched to the
 * adapter's pages by position.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentEdoBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * EDO screen: tabs for the dashboard, remainders, sales and purchase orders; its menu opens the EDO web page.
 */
@AndroidEntryPoint(Fragment::class)
class EdoFragment : Hilt_EdoFragment() {

    private val viewModel: EdoViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentEdoBinding>(inflater, R.layout.fragment_edo, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.pager.adapter = EdoTabAdapter(this)
        // The title is looked up by page index. If the adapter reports more than the four pages in
        // TAB_TITLES, this throws ArrayIndexOutOfBoundsException.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.setText(TAB_TITLES[position])
        }.attach()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The item's id is the navigation destination's id, so one value identifies both the item
        // and its target.
        menu.add(Menu.NONE, R.id.edoWebViewFragment, Menu.NONE, R.string.edo_web_page)
    }

    /** The menu's one item opens the EDO web page. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Items this fragment did not add are left to the default handling.
        if (item.itemId != R.id.edoWebViewFragment) return super.onOptionsItemSelected(item)
        findNavController().navigate(R.id.edoWebViewFragment)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The snackbar is shown on the activity, outside this fragment's view.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
    }

    companion object {
        private val TAB_TITLES = intArrayOf(
            R.string.edo_dashboard,
            R.string.edo_remainders,
            R.string.edo_sales,
            R.string.edo_purchase_orders
        )
    }
}
