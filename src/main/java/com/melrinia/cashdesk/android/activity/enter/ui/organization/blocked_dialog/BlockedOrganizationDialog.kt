package com.melrinia.cashdesk.android.activity.enter.ui.organization.blocked_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.melrinia.cashdesk.android.activity.databinding.DialogBlockedOrganizationBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Tells that the chosen organization is blocked and shows the cause the server gave. The
 * organization stays blocked; the dialog only closes.
 */
@AndroidEntryPoint(DialogFragment::class)
class BlockedOrganizationDialog : Hilt_BlockedOrganizationDialog() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogBlockedOrganizationBinding.inflate(inflater, container, false)
        binding.messageText.text = BlockedOrganizationDialogArgs.fromBundle(requireArguments()).error
        binding.closeImage.setOnClickListener { dismiss() }
        return binding.root
    }
}
