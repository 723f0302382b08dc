package com.melrinia.cashdesk.android.activity.webserver.fragment.init.manageWriteSettingsTutorial

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity

/**
 * First step of the customer-screen start-up: the app needs leave to write the system settings.
 * Once it has it, the screen goes on to wait for the cash desk.
 */
class ManageWriteSettingsTutorialFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_manage_write_settings_tutorial, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<Button>(R.id.allowButton).setOnClickListener {
            startActivity(
                Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + requireContext().packageName))
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (!Settings.System.canWrite(requireContext())) return
        // The cash desk's connection is awaited for the stored mode.
        val mode = (requireActivity() as MainActivity).viewModel.serverController.appModeRepository.getAppMode()
        findNavController().navigate(
            R.id.action_manageWriteSettingsTutorialFragment_to_connectionWaitingFragment,
            bundleOf("ip" to getString(R.string.web_server_host), "currentMode" to mode::class.java.simpleName)
        )
    }
}
