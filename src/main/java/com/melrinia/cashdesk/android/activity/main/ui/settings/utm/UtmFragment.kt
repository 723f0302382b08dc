/*
 * Edits the EGAIS UTM settings through a layout bound to UtmViewModel. The view model does the
 * work of saving, and this fragment only leaves the screen when saveEvent fires.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.utm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentUtmBinding
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * EGAIS UTM of the current trade object: address, FSRAR id, INN/KPP; saving goes back.
 */
@AndroidEntryPoint(Fragment::class)
class UtmFragment : Hilt_UtmFragment() {

    /**
     * Scoped to this fragment, so edits in progress survive a re-created view.
     */
    private val viewModel: UtmViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentUtmBinding>(inflater, R.layout.fragment_utm, container, false)
        binding.setViewModel(viewModel)
        // Without this the bound fields would not follow the view model's LiveData.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any saveEvent pops back, since its value is not read. The printer, terminal and
        // workplace screens, by contrast, leave only on true.
        viewModel.saveEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }
}
