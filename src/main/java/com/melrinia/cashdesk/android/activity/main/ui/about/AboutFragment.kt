/*
 * Shows the about screen backed by AboutViewModel and hands log sending over to it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.about

import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.FragmentAboutBinding
import com.melrinia.cashdesk.android.models.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * About screen: version, support contacts, and sending the logs to support.
 */
@AndroidEntryPoint(BaseFragment::class)
class AboutFragment : Hilt_AboutFragment<FragmentAboutBinding>(FragmentAboutBinding::inflate, false) {

    override val viewModel: AboutViewModel by viewModels()

    override fun setupListeners() {
        // With no binding, no listener is set; a tap passes the fragment's context to sendLogs.
        binding?.sendLogButton?.setOnClickListener { viewModel.sendLogs(requireContext()) }
    }
}
