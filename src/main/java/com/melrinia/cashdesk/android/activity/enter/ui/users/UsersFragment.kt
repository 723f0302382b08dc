package com.melrinia.cashdesk.android.activity.enter.ui.users

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import app.databinding.FragmentUsersBinding
import com.melrinia.cashdesk.android.activity.enter.ui.organization.OrganizationItemModel
import common.BaseFragment
import common.UsersViewModel
import java.util.Locale
import app.receipt.util.KeyboardUtils

class UsersFragment :
    BaseFragment<FragmentUsersBinding>(BindingInflater, true) {

    override val viewModel: UsersViewModel by viewModels()

    override fun setupViews() {
        with(binding) {
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submit is consumed with no action, because filtering already runs on every text
                // change.
                override fun onQueryTextSubmit(newText: String?): Boolean {
                    return true
                }

                // A null query changes nothing. Otherwise the list is filtered by a
                // case-insensitive substring match on the user name.
                override fun onQueryTextChange(newText: String?): Boolean {
                    newText?.let {
                        // An empty query restores the full list. users.value must already be set
                        // here, or the !! throws.
                        if (newText.isEmpty()) {
                            val users = viewModel.users.value!!

                            viewModel.showEmptyState(users.isEmpty())
                            viewModel.filteredUsers.postValue(users)
                        } else {
                            val resultList = ArrayList<OrganizationItemModel>()
                            (viewModel.users.value as List<OrganizationItemModel>).forEach { product ->
                                val fioText =
                                    product.user.getName()
                                // Both sides are lowercased with Locale.ROOT, so matching does not
                                // depend on the device language.
                                if (fioText.lowercase(Locale.ROOT)
                                        .contains(newText.lowercase(Locale.ROOT))
                                ) {
                                    resultList.add(product)
                                }
                            }

                            // The empty state is shown when no user matches the query.
                            viewModel.showEmptyState(resultList.isEmpty())
                            viewModel.filteredUsers.postValue(resultList)
                        }
                    }
                    return true
                }
            })

            KeyboardUtils.setupAgreementText(agreementText, requireActivity(), false)
        }
    }

    override fun registerResultListeners() {
        // A PIN result opens the sync user dialog.
        setFragmentResultListener("PinFragmentResult") { _, _ ->
            KeyboardUtils.navigateSafely(
                findNavController(),
                ActionOnlyNavDirections(R.id.to_syncUserDialog)
            )
        }

        // A refresh result reloads the user list.
        setFragmentResultListener("RefreshResult") { _, _ ->
            viewModel.refreshUsers()
        }
    }
}
