/*
 * Takes the notification from the navigation arguments in onCreateView, sets the action bar title
 * to its header and loads its text as HTML into the web view.
 */
package com.melrinia.cashdesk.android.activity.main.ui.notifications.web_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.FragmentNotificationWebViewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * One notification: its header as the title and its HTML text in a web view.
 */
@AndroidEntryPoint(Fragment::class)
class NotificationWebViewFragment : Hilt_NotificationWebViewFragment() {

    @Suppress("unused")
    private val viewModel: NotificationWebViewViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentNotificationWebViewBinding.inflate(inflater, container, false)
        // requireArguments throws IllegalStateException when the fragment was opened without
        // arguments.
        val notification = NotificationWebViewFragmentArgs.fromBundle(requireArguments()).notification
        (activity as AppCompatActivity).supportActionBar?.title = notification.header
        // A null text loads an empty page; with no base URL, relative links in the HTML have
        // nothing to resolve against.
        binding.webView.loadDataWithBaseURL(null, notification.text ?: "", "text/html", "utf-8", null)
        return binding.root
    }
}
