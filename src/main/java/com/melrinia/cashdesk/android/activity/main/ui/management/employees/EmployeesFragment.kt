/*
 * Shows the employee list bound to EmployeesViewModel and opens the employee form to add or edit
 * one. The form receives the organization's permission roles and the employee, each as JSON made
 * with the shared gson instance; a null employee means a new one. Pull-to-refresh and a
 * CHANGED_RESULT from the form both call loadData. For a refresh, the callback stops the spinner.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.databinding.FragmentEmployeesBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.gson
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The organization's employees. The button adds one, a row opens the employee; both go to the
 * employee form with the organization's roles.
 */
@AndroidEntryPoint(Fragment::class)
class EmployeesFragment : Hilt_EmployeesFragment() {

    private val viewModel: EmployeesViewModel by viewModels()

    /**
     * The binding is kept as a field because onViewCreated wires the refresh layout and the button
     * after inflation. It is lateinit, so onCreateView must set it first.
     */
    private lateinit var binding: FragmentEmployeesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEmployeesBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is switched off through post, which runs on the view's UI thread
            // whichever thread the callback arrives on.
            viewModel.loadData { binding.swipeRefreshLayout.post { binding.swipeRefreshLayout.isRefreshing = false } }
        }
        binding.floatingActionButton.setOnClickListener { openEmployee(null) }
        // An employee invited, saved or removed on the form: the list is read again.
        setFragmentResultListener(CHANGED_RESULT) { _, _ -> viewModel.loadData {} }

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // A tapped row arrives as an event that carries the employee, which is turned into JSON
        // here for the navigation argument.
        viewModel.employeeDetailEvent.observe(viewLifecycleOwner, EventObserver { employee ->
            openEmployee(gson.toJson(employee))
        })
    }

    /**
     * The roles come from the current LiveData value, so if they have not loaded yet an empty list
     * is sent as "[]".
     */
    private fun openEmployee(employee: String?) {
        NavHostFragment.findNavController(this).navigate(
            EmployeesFragmentDirections.ActionEmployeesFragmentToAddEmployeeFragment(
                gson.toJson(viewModel.permissionRoles.value.orEmpty()),
                employee
            )
        )
    }

    companion object {
        /**
         * This result key is shared with AddEmployeeFragment, which sets it whenever the list has
         * to be read again.
         */
        const val CHANGED_RESULT = "EmployeesChanged"
    }
}
