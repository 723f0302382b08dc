/*
 * Hosts the online orders start screen: a pager of order tabs tied to a tab strip, an error
 * snackbar fed by the view model, and a toolbar menu. The menu items only navigate. They open
 * search, the map, or the dialogs that take orders to work and release them.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrdersBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Start screen of the main graph: the online orders in three tabs (mine, unassigned, finished),
 * with search and map in the toolbar menu.
 */
@AndroidEntryPoint(Fragment::class)
class OnlineOrdersFragment : Hilt_OnlineOrdersFragment() {

    private val viewModel: OnlineOrdersViewModel by lazy { ViewModelProvider(this)[OnlineOrdersViewModel::class.java] }

    private lateinit var binding: FragmentOnlineOrdersBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnlineOrdersBinding.inflate(inflater, container, false)
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pager.adapter = OrdersTabAdapter(this)
        val titles = intArrayOf(R.string.orders_tab_my, R.string.orders_tab_unassigned, R.string.orders_tab_finished)
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.setText(titles[position.coerceAtMost(titles.size - 1)])
        }.attach()

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showErrorSnackbar(message)
        })

        // Bound to the view lifecycle at RESUMED. The menu appears only while this screen is
        // resumed and is removed when its view is destroyed, so a recreated view does not add a
        // second copy.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_online_orders, menu)
            }

            // true marks the item as handled; other ids return false so other menu providers and
            // the activity can still act on them.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
                R.id.menu_item_search -> {
                    // this@OnlineOrdersFragment is needed because inside the object this is the
                    // MenuProvider, not a fragment.
                    NavHostFragment.findNavController(this@OnlineOrdersFragment).navigate(R.id.searchOrdersFragment)
                    true
                }
                R.id.menu_item_map -> {
                    NavHostFragment.findNavController(this@OnlineOrdersFragment).navigate(R.id.onlineOrdersGoogleMapFragment)
                    true
                }
                // Locking and releasing the cashier's orders, which the orders screen offered in the older version.
                R.id.menu_item_take_to_work -> {
                    NavHostFragment.findNavController(this@OnlineOrdersFragment).navigate(R.id.takeToWorkOnlineOrderDialog)
                    true
                }
                R.id.menu_item_untake -> {
                    NavHostFragment.findNavController(this@OnlineOrdersFragment).navigate(R.id.unTakeOnlineOrderDialog)
                    true
                }
                else -> false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
