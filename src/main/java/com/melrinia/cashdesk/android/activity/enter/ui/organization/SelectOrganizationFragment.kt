package com.melrinia.cashdesk.android.activity.enter.ui.organization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentOrganizationsBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.context.UserContext
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import java.util.Locale

/**
 * The user's organizations. A chosen organization is synced and then either its trade objects
 * are listed or its references are loaded before the main screen; a blocked one shows its cause.
 */
@AndroidEntryPoint(Fragment::class)
class SelectOrganizationFragment : Hilt_SelectOrganizationFragment() {

    @Inject
    lateinit var userContext: UserContext

    private val viewModel: SelectOrganizationViewModel by viewModels()
    private lateinit var binding: FragmentOrganizationsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrganizationsBinding.inflate(inflater, container, false)

        // Устанавливаем VM и lifecycleOwner
        binding.setViewModel(viewModel)
        // Binding observers follow the view's lifecycle, not the fragment's, so they stop when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        (activity as AppCompatActivity).supportActionBar?.show()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.message.observe(viewLifecycleOwner, EventObserver {
            if (resources.getBoolean(R.bool.select_trade_object)) {
                safeNavigate(SelectOrganizationFragmentDirections.ActionSelectAndSyncOrgToSelectTradeObjectFragment())
            } else {
                safeNavigate(ActionOnlyNavDirections(R.id.action_select_and_sync_org_to_syncRefsDialog))
            }
        })

        viewModel.blockedCause.observe(viewLifecycleOwner, EventObserver { cause ->
            safeNavigate(SelectOrganizationFragmentDirections.ActionSelectAndSyncOrgToBlockedOrganizationDialog(cause))
        })

        // No organization yet: the wizard creates one; cancelling it leaves the screen.
        viewModel.emptyEvent.observe(viewLifecycleOwner, EventObserver { empty ->
            if (empty) {
                safeNavigate(
                    SelectOrganizationFragmentDirections.ActionSelectAndSyncOrgToCreateNewOrganization()
                        .apply { arguments["isWizard"] = true }
                )
            } else {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        })

        // Настройка SearchView
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText != null) {
                    val all: List<ItemViewModel> = viewModel.organizations.value.orEmpty()
                    if (newText.isNotEmpty()) {
                        // Filter the full list rather than the current filtered one, so deleting
                        // characters widens the results again. Locale.ROOT keeps case folding the
                        // same on every device locale.
                        val filteredList = all.filter { e ->
                            (e as OrganizationItemModel).org.name.orEmpty().lowercase(Locale.ROOT)
                                .contains(newText.lowercase(Locale.ROOT))
                        }
                        (viewModel.filteredOrganizations as androidx.lifecycle.MutableLiveData).postValue(filteredList)
                    } else {
                        // An empty query restores the full list. Null text leaves the list
                        // unchanged.
                        (viewModel.filteredOrganizations as androidx.lifecycle.MutableLiveData).postValue(all)
                    }
                }
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning true consumes submit, so SearchView skips its default submit action.
                return true
            }
        })

        // The references are loaded: the main screen takes over with the user's context and the
        // enter screens close.
        setFragmentResultListener("SyncRefsResult") { _, _ ->
            safeNavigate(SelectOrganizationFragmentDirections.ActionSelectAndSyncOrgToMainActivity(userContext))
            requireActivity().finish()
        }
    }

    private fun safeNavigate(directions: NavDirections) {
        val navController = NavHostFragment.findNavController(this)
        // A second tap while the first navigation runs finds no action on the new destination.
        if (navController.currentDestination?.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }
}
