/*
 * Shows a single web page, whose address comes from a string resource, in a WebView that is set up
 * and starts loading inside onCreateView, before onViewCreated runs. Error messages from the view
 * model are shown as snackbars for as long as the view lives.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.web_view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentEdoWebViewBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The EDO web page inside the app; links open in the same view.
 */
@AndroidEntryPoint(Fragment::class)
class EdoWebViewFragment : Hilt_EdoWebViewFragment() {

    private val viewModel: EdoWebViewViewModel by viewModels()

    /**
     * The lint warning about enabling JavaScript is turned off because the page is loaded with
     * scripts on.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentEdoWebViewBinding>(inflater, R.layout.fragment_edo_web_view, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.webView.settings.javaScriptEnabled = true
        // A WebView with no client hands tapped links to another app, so a plain WebViewClient is
        // needed for links to stay in this view.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(getString(R.string.edo_web_view_url))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed, and
        // a new one is added each time the view is created again.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
    }
}
