package com.melrinia.cashdesk.android.activity.enter.ui.organization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentOrganizationsBinding
import app.event.LiveDataObserver
import app.main.MainViewModel
import app.receipt.util.KeyboardUtils
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import java.util.Locale

@AndroidEntryPoint
class SelectOrganizationFragment : BaseFragment() {

    @Inject
    lateinit var userContext: UserContext

    private val viewModel: OrganizationViewModel by viewModels()
    private val sharedViewModel: MainViewModel by activityViewModels()
    private lateinit var binding: FragmentOrganizationsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrganizationsBinding.inflate(inflater, container, false)

        // Устанавливаем VM и lifecycleOwner
        binding.viewModel = viewModel
        // Binding observers follow the view's lifecycle, not the fragment's, so they stop when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        (activity as AppCompatActivity).supportActionBar?.show()
        (activity as AppCompatActivity).supportActionBar?.show()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.navigateAfterSelect.observe(viewLifecycleOwner, LiveDataObserver { _ ->
            if (resources.getBoolean(R.bool.select_trade_object)) {
                safeNavigate(ToTradeObjectDirections())

                // The refresh goes through the activity-scoped model so other screens in this
                // activity receive it.
                sharedViewModel.emitRefresh()
            } else {
                // Проверка идентификатора приложения
                if ("com.example.cashdesk.mobile.orders".contains("mera")) {
                    safeNavigate(SyncDirections(userContext))
                    requireActivity().finish()
                } else {
                    safeNavigate(ActionOnlyNavDirections(R.id.action_select_and_sync_org_to_syncRefsDialog))
                }
            }
        })

        viewModel.openOrganizationEvent.observe(viewLifecycleOwner, LiveDataObserver { organizationName ->
            safeNavigate(OrganizationNameDirections(organizationName))
        })

        viewModel.wizardEvent.observe(viewLifecycleOwner, LiveDataObserver { isWizard ->
            safeNavigate(WizardDirections().apply { argumentMap["isWizard"] = isWizard })
        })

        viewModel.backPressEvent.observe(viewLifecycleOwner, LiveDataObserver {
            requireActivity().onBackPressed()
        })

        viewModel.resultEvent.observe(viewLifecycleOwner, LiveDataObserver { message ->
            safeNavigate(ResultKeyDirections(message))
        })

        // Настройка SearchView
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText != null) {
                    if (newText.isNotEmpty()) {
                        // Filter the full list rather than the current filtered one, so deleting
                        // characters widens the results again. Locale.ROOT keeps case folding the
                        // same on every device locale. Requires organizations to hold a value.
                        val copy = viewModel.organizations.value as List<OrganizationItemModel>
                        val filteredList = copy.filter { e ->
                            e.organization.name.lowercase(Locale.ROOT)
                                .contains(newText.lowercase(Locale.ROOT))
                        }

                        // 489 — идентификатор привязанного свойства состояния списка
                        viewModel.listState.notifyPropertyChanged(489)
                        // postValue delivers on the main thread later. If several values are
                        // posted before delivery, only the last one arrives.
                        viewModel.filteredOrganizations.postValue(filteredList)
                    } else {
                        // An empty query restores the full list. Null text leaves the list
                        // unchanged.
                        val copy = viewModel.organizations.value!!
                        viewModel.listState.notifyPropertyChanged(489)
                        viewModel.filteredOrganizations.postValue(copy)
                    }
                }
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning true consumes submit, so SearchView skips its default submit action.
                return true
            }
        })

        // Same outcome as the sync branch after a selection: open sync, then close this activity.
        setFragmentResultListener("SyncRefsResult") { _, _ ->
            safeNavigate(SyncDirections(userContext))
            requireActivity().finish()
        }

        // Re-selects the current organization, and does nothing if there is none. viewModelScope
        // keeps the work alive while the view model lives, even if the view is destroyed.
        setFragmentResultListener("CONTINUE_SYNC") { _, _ ->
            viewModel.viewModelScope.launch {
                userContext.getCurrentOrganization()?.let {
                    viewModel.selectOrganization(it)
                }
            }
        }
    }

    private fun safeNavigate(directions: NavDirections) {
        KeyboardUtils.navigate(findNavController(), directions)
    }
}
