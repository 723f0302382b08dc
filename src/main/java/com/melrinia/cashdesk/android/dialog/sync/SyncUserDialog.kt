package com.melrinia.cashdesk.android.dialog.sync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.SelectUserGraphDirections
import com.melrinia.cashdesk.android.activity.databinding.DialogSyncBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Signs the chosen saved user in again and syncs the user's organizations while it shows. On
 * success the organization is chosen (after the user's PIN was checked) or, for a user without a
 * PIN, the user chooses one first; on failure the user logs in with the password.
 */
@AndroidEntryPoint(BaseDialog::class)
class SyncUserDialog : Hilt_SyncUserDialog() {

    private val viewModel: SyncViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isCancelable = false
        val binding = DialogSyncBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.syncResult.observe(viewLifecycleOwner, EventObserver { synced ->
            val navController = NavHostFragment.findNavController(this)
            val pinChecked = navController.previousBackStackEntry?.savedStateHandle?.remove<Boolean>("pinChecked") == true
            dismiss()
            if (synced && pinChecked) {
                navController.navigate(R.id.select_and_sync_org)
            } else if (synced) {
                navController.navigate(SelectUserGraphDirections.actionGlobalPinFragment(null))
            } else {
                navController.navigate(R.id.action_global_loginFragment, Bundle().apply { putBoolean("back", true) })
            }
        })
    }
}
