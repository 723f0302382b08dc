/*
 * Reaches the KKM and asks the backend whether it is registered. The check runs when the view is
 * created and again on each retry tap, resetting the status and hiding retry each time. The
 * connection callback is bridged into a suspended pair of KkmInfo and description. A missing
 * factory number or an unusable backend answer stops with a retry. Otherwise it navigates to
 * registration, passing kkmNoneReg.
 */
package com.melrinia.cashdesk.android.activity.webserver.fragment.init.kkmRegistration.kkmCheckConnection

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
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.utils.KkmUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Customer-screen start-up, once the cash desk asked this device to connect its KKM: the boxed KKM
 * is reached at the address of its setting, then looked up on the backend by its factory number.
 * The registration step follows, told whether the backend has no registration of it.
 */
class KkmCheckConnectionFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_kkm_check_connection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is set once; each call of check rebuilds the state of the screen from
        // scratch.
        view.requireViewById<Button>(R.id.retryButton).setOnClickListener { check(view) }
        check(view)
    }

    private fun check(view: View) {
        val status = view.requireViewById<TextView>(R.id.statusTextView)
        val retry = view.requireViewById<Button>(R.id.retryButton)
        retry.visibility = View.GONE
        status.setText(R.string.web_server_kkm_checking)
        val activity = requireActivity() as MainActivity
        val kkmService = activity.requireKkmService()
        // Taken before the coroutine starts, while the fragment is surely attached; requireContext
        // throws once it is detached.
        val context = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch {
            // The callback resumes with the KkmInfo only when the status is CONNECTED, else null,
            // together with the connection's description text. Cancelling the view's scope also
            // cancels this wait.
            val (info, description) = suspendCancellableCoroutine<Pair<KkmInfo?, String?>> { cont ->
                kkmService.createConnection(KkmUtils.createKkmSetting(context), context) { _, kkmStatus, text ->
                    cont.resume((if (kkmStatus == KkmService.KkmStatus.CONNECTED) kkmService.kkmInfo else null) to text)
                }
            }
            // A connected KKM that reports no kkmNumber is treated the same as a failed
            // connection.
            val factoryNumber = info?.kkmNumber
            if (factoryNumber == null) {
                status.text = getString(R.string.web_server_kkm_no_connection, description.orEmpty())
                retry.visibility = View.VISIBLE
                return@launch
            }
            // The backend answers with the KKM's id when it is registered there, 404 when not.
            val response = runCatching {
                // runCatching turns a thrown network error into null, which is then handled as an
                // unreachable backend.
                activity.viewModel.devicesRepository.backendApi.getKkmRegistration(factoryNumber).await()
            }.getOrNull()
            // For example: 200 goes on, 404 goes on (KKM unknown), while 500 or an exception stops
            // here with retry.
            if (response == null || (!response.isSuccessful && response.code() != 404)) {
                status.text = getString(R.string.web_server_kkm_backend_unreachable)
                retry.visibility = View.VISIBLE
                return@launch
            }
            findNavController().navigate(
                KkmCheckConnectionFragmentDirections.ActionKkmCheckConnectionFragmentToKkmRegistrationFragment().apply {
                    // Retrofit gives no body for a 404, so kkmNoneReg becomes true; a successful
                    // body without kkmId also gives true.
                    values["kkmNoneReg"] = response.body()?.kkmId == null
                }
            )
        }
    }
}
