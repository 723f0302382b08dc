package com.melrinia.cashdesk.android.activity.enter.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.dialog.migrationLegacy.LegacyDatabaseFileFilter
import com.melrinia.cashdesk.android.dialog.migrationLegacy.MigrationDialog
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.prefs.Prefs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * First screen of the enter graph. It waits for the view model's lookup of saved users: with none
 * it opens the login screen, otherwise the saved-users list.
 */
@AndroidEntryPoint(Fragment::class)
class SplashFragment : Hilt_SplashFragment() {

    @Inject
    lateinit var prefs: Prefs

    private val viewModel: SplashViewModel by lazy { ViewModelProvider(this)[SplashViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_splash, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.hide()

        // Once the legacy data is migrated (only once) the saved users are looked up again.
        childFragmentManager.setFragmentResultListener("MigrationResult", viewLifecycleOwner) { _, _ ->
            prefs.preferences.edit().putBoolean(LEGACY_MIGRATED, true).apply()
            viewModel.reloadUsers()
        }
        viewModel.usersEmpty.observe(viewLifecycleOwner, EventObserver { empty ->
            if (empty && savedInstanceState == null && !prefs.preferences.getBoolean(LEGACY_MIGRATED, false) && hasLegacyDatabase()) {
                // No saved users yet, but the old app's database is here: migrate it first.
                MigrationDialog().show(childFragmentManager, "migration")
            } else if (empty) {
                NavHostFragment.findNavController(this)
                    .navigate(SplashFragmentDirections.ActionSplashFragmentToLoginFragment())
            } else {
                // The saved users live in their own nested graph; the splash is not kept below it.
                NavHostFragment.findNavController(this).navigate(
                    R.id.select_user_graph,
                    null,
                    NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build()
                )
            }
        })
    }

    /** Whether the app's database folder holds the old app's database files. */
    private fun hasLegacyDatabase(): Boolean =
        !requireContext().getDatabasePath("local-db").parentFile?.listFiles(LegacyDatabaseFileFilter()).isNullOrEmpty()

    private companion object {
        const val LEGACY_MIGRATED = "legacy_database_migrated"
    }
}
