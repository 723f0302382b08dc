/*
 * Base fragment for retail payment screens. It inflates the screen's layout with a theme chosen
 * from the view model's receipt type. It also feeds answers from fiscalization and print dialogs
 * back into the view model's payment steps. onCreateView is final, so every subclass gets the
 * themed inflater. loadData registers four fragment-result listeners whose keys carry the answer,
 * and each resumes processStep at step 2 or step 4.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.models.BaseFragment
import com.melrinia.cashdesk.android.utils.UiUtils

abstract class BaseRetailPaymentFragment<VB : ViewBinding>(inflate : (LayoutInflater, ViewGroup?, Boolean) -> VB) : BaseFragment<VB>(inflate, false) {

    override val viewModel : BaseRetailPaymentViewModel by viewModels()
    private val mainViewModel : MainViewModel by activityViewModels()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contextThemeWrapper =
            ContextThemeWrapper(requireContext(), UiUtils.getThemeResId(viewModel.receiptType))
        // The cloned inflater resolves theme attributes through the wrapper, so the binding built
        // by the base class picks up the receipt-type theme while the activity context is left
        // unchanged.
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        return super.onCreateView(localInflater, container, savedInstanceState)
    }

    override fun loadData() {
        // The results carry no data, so the key itself is the answer: the yes or no key for
        // fiscalization resumes step 2 with true or false.
        setFragmentResultListener("YES_FISCALIZE") { _, _ ->
            viewModel.processStep(2, fiscalize = true)
        }
        setFragmentResultListener("NO_FISCALIZE") { _, _ ->
            viewModel.processStep(2, fiscalize = false)
        }
        // The print answers resume step 4, which then continues to loading the terminal setting.
        setFragmentResultListener("YES_PRINT") { _, _ ->
            viewModel.processStep(4, print = true)
        }
        setFragmentResultListener("NO_PRINT") { _, _ ->
            viewModel.processStep(4, print = false)
        }
    }

}
