/*
 * Binds NotificationsListViewModel into the list layout, which supplies the rows; the fragment
 * handles only the side effects. Errors become snackbars, and each event from viewModel.events
 * makes the whole adapter rebind its rows. A "read all" item is added to the activity's menu
 * through a MenuProvider tied to viewLifecycleOwner at RESUMED. The item is therefore shown only
 * while this view is resumed and is removed when the view goes away.
 */
package com.melrinia.cashdesk.android.activity.main.ui.notifications.notifications_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentNotificationsListBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The user's notifications; a row opens the notification and marks it read, the menu marks them
 * all read. The list is bound to the view model by the layout.
 */
@AndroidEntryPoint(Fragment::class)
class NotificationsListFragment : Hilt_NotificationsListFragment() {

    private val viewModel: NotificationsListViewModel by viewModels()

    /**
     * Assigned in onCreateView; the events observer reads it to reach the recycler view's adapter.
     */
    private lateinit var binding: FragmentNotificationsListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationsListBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // A notification read here changes its row; the rows are bound again.
        viewModel.events.observe(viewLifecycleOwner, EventObserver {
            // The safe call skips the refresh while the layout has not yet set an adapter;
            // notifyDataSetChanged rebinds every visible row.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        })
        // The menu marks every notification read.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // The item gets the read_all_notifications id that onMenuItemSelected checks.
                menu.add(Menu.NONE, R.id.read_all_notifications, Menu.NONE, R.string.notifications_read_all)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false for other ids lets the activity and other providers handle them.
                if (menuItem.itemId != R.id.read_all_notifications) return false
                viewModel.readAllNotifications()
                // Returning true marks the click as consumed.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
