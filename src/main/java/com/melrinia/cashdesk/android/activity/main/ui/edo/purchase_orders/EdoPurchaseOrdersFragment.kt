/*
 * Shows the purchase orders screen. The layout is inflated through data binding and bound to the
 * view model, and once the view exists the fragment turns the view model's error and info messages
 * into snackbars.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.FragmentEdoPurchaseOrdersBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EdoPurchaseOrdersFragment : Hilt_EdoPurchaseOrdersFragment() {

  private val viewModel by viewModels<EdoPurchaseOrdersViewModel>()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    val binding = FragmentEdoPurchaseOrdersBinding.inflate(inflater, container, false)
        .apply {
          setViewModel(this@EdoPurchaseOrdersFragment.viewModel)
          // With viewLifecycleOwner, LiveData in the layout stops updating when the view is
          // destroyed, even if the fragment object lives on.
          lifecycleOwner = viewLifecycleOwner
        }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
      // If the fragment is not attached to an activity, activity is null and the message is
      // dropped.
      activity?.showErrorSnackbar(it)
    })
    viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver {
      activity?.showLongSnackbar(it)
    })
  }
}
