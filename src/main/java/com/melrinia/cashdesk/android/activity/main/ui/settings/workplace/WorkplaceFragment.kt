/*
 * Binds the workplace form to WorkplaceViewModel and reacts to three one-shot events. Errors
 * become snackbars on the activity, a true save result pops back, and any unlink result pops back
 * as well. Saving and unlinking themselves happen in the view model.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.workplace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentWorklaceBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The workplace of the current organization: its name, trade object and template; saving
 * or unlinking the workplace goes back.
 */
@AndroidEntryPoint(Fragment::class)
class WorkplaceFragment : Hilt_WorkplaceFragment() {

    /**
     * Scoped to this fragment, so form state survives a re-created view.
     */
    private val viewModel: WorkplaceViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout and binding names are spelled fragment_worklace and FragmentWorklaceBinding,
        // and they must stay in step with each other.
        val binding = DataBindingUtil.inflate<FragmentWorklaceBinding>(inflater, R.layout.fragment_worklace, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Errors are shown on the activity, so the user stays on the form.
        viewModel.errorMessages.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // A false result keeps the form open.
        viewModel.saveResults.observe(viewLifecycleOwner, EventObserver { saved ->
            if (saved) findNavController().popBackStack()
        })
        // The event's value is not read, so any unlink event leaves the screen.
        viewModel.unlinkResult.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }
}
