package com.melrinia.cashdesk.android.activity.webserver.fragment.init.connectionWaiting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.server.WebServerViewModelAction
import kotlinx.coroutines.launch

/**
 * The device waits for the cash desk: it shows the address of its local server; the cash desk
 * connects by choosing the organization and trade object there, which changes the app to its mode,
 * and then has the device check and register its KKM.
 */
class ConnectionWaitingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_connection_waiting, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = ConnectionWaitingFragmentArgs.fromBundle(requireArguments())
        view.requireViewById<TextView>(R.id.addressTextView).text =
            getString(R.string.web_server_address, args.ip, resources.getInteger(R.integer.web_server_port))
        val status = view.requireViewById<TextView>(R.id.statusTextView)
        viewLifecycleOwner.lifecycleScope.launch {
            (requireActivity() as MainActivity).viewModel.webActionFlow.collect { event ->
                // The cash desk asks this device to connect its KKM: the KKM is checked, then registered.
                if (event.content is WebServerViewModelAction.InitDefaultCores) {
                    findNavController().navigate(R.id.kkmCheckConnectionFragment)
                }
                val action = event.content as? WebServerViewModelAction.ChangeAppMode ?: return@collect
                if (action.mode::class.java.simpleName == args.currentMode) {
                    status.text = getString(R.string.web_server_cashier_connected)
                }
            }
        }
    }
}
