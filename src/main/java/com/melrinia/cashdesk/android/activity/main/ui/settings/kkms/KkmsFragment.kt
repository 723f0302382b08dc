/*
 * Lists the organization's KKMs from KkmsViewModel and reloads them in every onResume, so
 * returning from the add screen shows changes. The add button opens the add screen with id -1.
 * When the view model emits an event, the list is loaded again. MainActivity's view model then
 * connects the default KKM through the activity's KKM service.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.kkms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentKkmsBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The organization's KKMs; the button adds a new one (id -1 means "new").
 */
@AndroidEntryPoint(Fragment::class)
class KkmsFragment : Hilt_KkmsFragment() {

    /**
     * Fragment-scoped; the list is rebuilt by loadData rather than shared with other screens.
     */
    private val viewModel: KkmsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentKkmsBinding>(inflater, R.layout.fragment_kkms, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.addButton.setOnClickListener {
            findNavController().navigate(KkmsFragmentDirections.ActionKkmsFragmentToAddKkmFragment(-1L))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // A KKM was made default: the list is read again, and the default KKM is connected as the
        // app's start connects it.
        viewModel.events.observe(viewLifecycleOwner, EventObserver {
            // The list is reloaded before reconnecting; the cast on the next line requires the
            // host activity to be MainActivity, and any other host throws ClassCastException.
            viewModel.loadData()
            (requireActivity() as MainActivity).let { it.viewModel.connectDefaultKkm(it.requireKkmService()) }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen becomes visible, including the first time, so onViewCreated
        // does not load the list itself.
        viewModel.loadData()
    }
}
