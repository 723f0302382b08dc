/*
 * Inflates the correction form with a theme chosen from the view model's receipt type, binds the
 * view model to it and waits for the view model's payment event. When that event comes, it pops
 * the back stack to the retail receipts screen and opens the retail payment screen with the saved
 * receipt's id and type.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentCorrectionBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.UiUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Correction receipt form, opened for a correction-type receipt before its payment.
 */
@AndroidEntryPoint(Fragment::class)
class CorrectionFragment : Hilt_CorrectionFragment() {

    private val viewModel: CorrectionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cloned inflater carries the theme for the receipt's status, so the whole form takes
        // those colours while the activity's own theme stays as it was.
        val themedInflater = inflater.cloneInContext(
            ContextThemeWrapper(requireContext(), UiUtils.getThemeResId(viewModel.status))
        )
        val binding = FragmentCorrectionBinding.inflate(themedInflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.openPayment.observe(viewLifecycleOwner, EventObserver { container ->
            val navController = findNavController()
            // With inclusive false, the receipts screen stays on the stack and every screen above
            // it, this form included, is removed, so back from payment lands on the receipts list.
            navController.popBackStack(R.id.receiptsRetailFragment, false)
            navController.navigate(
                R.id.action_global_to_retailPaymentFragment, bundleOf(
                    "id" to container.id,
                    "receiptType" to container.receipt.type
                )
            )
        })
    }
}
