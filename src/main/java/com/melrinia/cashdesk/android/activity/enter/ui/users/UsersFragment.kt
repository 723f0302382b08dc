/*
 * Shows the user list with a search field that filters it by full name on every query change, and
 * reacts to two fragment results. Filtering reads the full list from the view model's users and
 * posts the matches to mutableUserItems, so users itself is left unchanged here. A PIN result
 * opens the sync-user dialog, and a refresh result asks the view model to reload users.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.users

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentUsersBinding
import com.melrinia.cashdesk.android.models.BaseFragment
import com.melrinia.cashdesk.android.models.ItemViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint(BaseFragment::class)
class UsersFragment :
    Hilt_UsersFragment<FragmentUsersBinding>(BindingInflater, true) {

    override val viewModel: UsersViewModel by viewModels()

    override fun setupViews() {
        // The !! throws if binding is null, so setupViews must run while the view binding is set.
        with(binding!!) {
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(newText: String?): Boolean {
                    // Submitting adds nothing, because filtering already happens on each change.
                    // Returning true marks the event as handled.
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // A null query is ignored and the shown list stays as it is.
                    newText?.let {
                        // An empty query restores the full list.
                        val users = this@UsersFragment.viewModel.users.value.orEmpty()
                        if (newText.isEmpty()) {
                            this@UsersFragment.viewModel.mutableUserItems.postValue(users)
                        } else {
                            val resultList = ArrayList<ItemViewModel>()
                            users.forEach { product ->
                                val user = (product as UserItemModel).user
                                // Null name parts are dropped before joining, so a user with no
                                // patronymic yields just "last first" with a single space.
                                val fioText = listOfNotNull(user.lastName, user.firstName, user.patronymic)
                                    .joinToString(" ")
                                // Both sides are lowercased with Locale.ROOT, so the match is a
                                // case-insensitive substring: the query "ova" matches a name
                                // containing "Ova".
                                if (fioText.lowercase(Locale.ROOT)
                                        .contains(newText.lowercase(Locale.ROOT))
                                ) {
                                    resultList.add(product)
                                }
                            }

                            // postValue hands the update to the main thread instead of setting the
                            // value synchronously.
                            this@UsersFragment.viewModel.mutableUserItems.postValue(resultList)
                        }
                    }
                    return true
                }
            })
        }
    }

    override fun setupListeners() {
        // These keys must match the ones the sending fragments use, or the listeners never fire.
        setFragmentResultListener("PinFragmentResult") { _, _ ->
            findNavController().navigate(ActionOnlyNavDirections(R.id.to_syncUserDialog))
        }

        setFragmentResultListener("RefreshResult") { _, _ ->
            viewModel.refreshUsers()
        }
    }
}
