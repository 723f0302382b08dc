/*
 * Screen of the trade object form: it binds CreateTradeObjectViewModel and turns its events into
 * UI actions. These are an error snackbar, the action bar title set to the loaded name, going
 * back, closing the activity, or handling a created trade object. What follows creation depends on
 * the isWizard argument. In the wizard, the injected UserContext takes the new id and is passed to
 * the main activity.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.databinding.FragmentCreateTradeObjectBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.context.UserContext
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Trade object form of an organization. In the wizard the created trade object becomes the
 * current one and the main screen opens; otherwise the screen closes.
 */
@AndroidEntryPoint(Fragment::class)
class CreateTradeObjectFragment : Hilt_CreateTradeObjectFragment() {

    /**
     * Shared context of the signed-in user; only the wizard path changes it.
     */
    @Inject
    lateinit var userContext: UserContext

    private val viewModel: CreateTradeObjectViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCreateTradeObjectBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once per view from the required arguments; the creation observer below captures
        // this value.
        val isWizard = CreateTradeObjectFragmentArgs.fromBundle(requireArguments()).isWizard
        (activity as AppCompatActivity).supportActionBar?.show()

        viewModel.error.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.tradeObjectLoaded.observe(viewLifecycleOwner, EventObserver { name ->
            (activity as AppCompatActivity).supportActionBar?.title = name
        })
        viewModel.navigateBack.observe(viewLifecycleOwner, EventObserver {
            NavHostFragment.findNavController(this).navigateUp()
        })
        viewModel.finish.observe(viewLifecycleOwner, EventObserver {
            requireActivity().finish()
        })
        viewModel.tradeObjectCreated.observe(viewLifecycleOwner, EventObserver { tradeObjectId ->
            if (isWizard) {
                // Set before navigating, so the UserContext handed to the main activity already
                // names the new trade object as current.
                userContext.currentTradeOject = tradeObjectId
                NavHostFragment.findNavController(this).navigate(
                    CreateTradeObjectFragmentDirections.ActionCreateTradeObjectFragmentToMainActivity(userContext)
                )
                // Finishing after navigate closes the enter activity, so going back from the main
                // screen does not return here.
                requireActivity().finish()
            } else {
                // Set before navigateUp; SelectTradeObjectFragment listens for this key and
                // reloads its list so the new trade object shows.
                setFragmentResult(RESULT, Bundle())
                NavHostFragment.findNavController(this).navigateUp()
            }
        })
    }

    /**
     * RESULT is the key shared with the list screen's result listener; changing it on one side
     * alone stops the reload.
     */
    companion object {
        /** The result a saved trade object leaves for the list it returns to. */
        const val RESULT = "CreateTradeObjectResult"
    }
}
