/*
 * Hosts the employee form bound to AddEmployeeViewModel and handles its events. It shows snackbars
 * and puts the employee's first name in the action bar title. On finishEvent it sends
 * CHANGED_RESULT to the employees list and navigates up. For an existing employee it adds a remove
 * item to the activity menu, which opens RemoveEmployeeDialog with the employee id and
 * requiredToId. When that dialog reports REMOVED_RESULT, the fragment passes CHANGED_RESULT on and
 * pops itself.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentAddEmployeeBinding
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.EmployeesFragment
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import com.melrinia.cashdesk.android.context.UserContext
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Employee form: invites a new employee or edits one, with the trade objects the employee works
 * in. An existing employee can be removed from the current trade object.
 */
@AndroidEntryPoint(Fragment::class)
class AddEmployeeFragment : Hilt_AddEmployeeFragment() {

    /**
     * Injected by Hilt into the field. Its only use here is the second argument of the remove
     * dialog.
     */
    @Inject
    lateinit var userContext: UserContext

    private val viewModel: AddEmployeeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAddEmployeeBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
        // The cast throws unless the host activity is an AppCompatActivity. A missing action bar
        // is simply skipped.
        viewModel.firstNameEvent.observe(viewLifecycleOwner, EventObserver { name ->
            (activity as AppCompatActivity).supportActionBar?.title = name
        })
        viewModel.finishEvent.observe(viewLifecycleOwner, EventObserver {
            // The result is set before navigating up, so the employees list finds it when it
            // starts again.
            setFragmentResult(EmployeesFragment.CHANGED_RESULT, Bundle())
            NavHostFragment.findNavController(this).navigateUp()
        })
        // The remove dialog reports a removal; the form then closes with it.
        setFragmentResultListener(REMOVED_RESULT) { _, _ ->
            setFragmentResult(EmployeesFragment.CHANGED_RESULT, Bundle())
            // With inclusive set to true, this form and everything above it on the stack are
            // removed, which returns to the screen below the form.
            NavHostFragment.findNavController(this).popBackStack(R.id.addEmployeeFragment, true)
        }

        // With no employee or no id, as for a new one, onViewCreated stops here and the remove
        // item is never added.
        val employeeId = viewModel.employee?.id ?: return
        // The provider is added with viewLifecycleOwner and RESUMED, so the item is shown only
        // while this view is resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // The navigation action id is used as the menu item id, so onMenuItemSelected can
                // tell its own item apart from the activity's other items.
                menu.add(Menu.NONE, R.id.action_addEmployeeFragment_to_removeEmployeeDialog, Menu.NONE, R.string.remove_employee)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false leaves other items for the activity and the other providers to
                // handle.
                if (menuItem.itemId != R.id.action_addEmployeeFragment_to_removeEmployeeDialog) return false
                // The id captured above is used, so the dialog gets the employee id that was read
                // when the view was created.
                NavHostFragment.findNavController(this@AddEmployeeFragment).navigate(
                    AddEmployeeFragmentDirections.ActionAddEmployeeFragmentToRemoveEmployeeDialog(
                        employeeId,
                        userContext.requiredToId()
                    )
                )
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    companion object {
        const val REMOVED_RESULT = "RemoveEmployeeResult"
    }
}
