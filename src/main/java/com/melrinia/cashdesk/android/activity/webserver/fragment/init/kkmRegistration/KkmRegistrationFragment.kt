/*
 * Second step of the customer-screen KKM setup. When kkmNoneReg is set, it only reports the
 * factory number of the unregistered KKM and offers a way back to the check. Otherwise it calls
 * connectWebserverKkm and then looks for a stored KKM setting flagged isWebServerMainKkm. A
 * flagged setting means success and shows its serial number; none means failure and shows the
 * retry button. That flag is the only success signal this screen reads.
 */
package com.melrinia.cashdesk.android.activity.webserver.fragment.init.kkmRegistration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import kotlinx.coroutines.launch

/**
 * Customer-screen start-up, after the KKM check: a KKM the backend knows is registered as the web
 * server's main KKM (MainViewModel.connectWebserverKkm); for one it doesn't know (kkmNoneReg) the
 * screen names its factory number and goes back to the check once it has been registered.
 */
class KkmRegistrationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_kkm_registration, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = KkmRegistrationFragmentArgs.fromBundle(requireArguments())
        val status = view.requireViewById<TextView>(R.id.statusTextView)
        val retry = view.requireViewById<Button>(R.id.retryButton)
        val activity = requireActivity() as MainActivity
        val kkmService = activity.requireKkmService()
        if (args.kkmNoneReg) {
            // kkmInfo may be null here, in which case the message gets an empty factory number.
            status.text = getString(R.string.web_server_kkm_not_registered, kkmService.kkmInfo?.kkmNumber.orEmpty())
            retry.visibility = View.VISIBLE
            // Retry pops back to the check screen, which runs its check again when its view is
            // created.
            retry.setOnClickListener { findNavController().popBackStack() }
            // Returns early so no registration is attempted for a KKM the backend doesn't know.
            return
        }
        status.setText(R.string.web_server_kkm_registering)
        viewLifecycleOwner.lifecycleScope.launch {
            activity.viewModel.connectWebserverKkm(kkmService)
            // Checked after connectWebserverKkm has returned. If several settings carry the flag,
            // the first one in getAll order is shown.
            val kkm = activity.viewModel.devicesRepository.kkmSettingsDao.getAll().firstOrNull { it.isWebServerMainKkm }
            status.text = if (kkm != null) {
                getString(R.string.web_server_kkm_registered, kkm.info?.sn.orEmpty())
            } else {
                getString(R.string.web_server_kkm_registration_failed)
            }
            // Retry is offered only on failure; on success it stays hidden, so its listener goes
            // unused.
            retry.visibility = if (kkm != null) View.GONE else View.VISIBLE
            retry.setOnClickListener { findNavController().popBackStack() }
        }
    }
}
