/*
 * Shows a data-bound form for a legal customer's details, backed by LegalCustomerInfoViewModel.
 * The layout is inflated with a theme chosen from the view model's receipt type. Once the view
 * exists, the kpp input field starts an organization lookup when its text is 10 or 12 characters
 * long, and sets the loading and error flags on viewData. A save event from the view model sends
 * navigation back to the receipts screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.legal

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentAddLegalCustomerInfoBinding
import com.melrinia.cashdesk.android.activity.enter.ui.components.EmptyTextWatcher
import com.melrinia.cashdesk.android.adapters.filters.DotTextFilter
import com.melrinia.cashdesk.android.adapters.filters.InputFilterMaxLength
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.UiUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LegalCustomerInfoFragment : Hilt_LegalCustomerInfoFragment() {

    /**
     * The layout gets this same instance through binding, so the form and the text watcher below
     * read and write one shared viewData.
     */
    private val viewModel: LegalCustomerInfoViewModel by viewModels()

    /**
     * Only these two lengths start a lookup, and 12 is also passed to the input's length filter.
     */
    private val innMaxLength = 12
    private val innMinLength = 10

    private lateinit var binding: FragmentAddLegalCustomerInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        // Inflate with the theme that matches the receipt type.
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), UiUtils.getThemeResId(viewModel.receiptType))
        // The cloned inflater resolves attributes against the wrapped theme, so every view the
        // binding creates takes the receipt-type styling.
        val themedInflater = inflater.cloneInContext(contextThemeWrapper)

        binding = FragmentAddLegalCustomerInfoBinding.inflate(
            themedInflater, container, false)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.saveEventView.observe(viewLifecycleOwner, EventObserver {
            // Passing false keeps receiptsRetailFragment on the back stack and removes only the
            // screens above it.
            findNavController().popBackStack(R.id.receiptsRetailFragment, false)
        })

        binding.kppLayout.editText?.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Move focus on to the email input once the full-length value is entered
                val focusNext = s!!.length == innMaxLength
                if (focusNext) {
                    binding.nameLayout.nextFocusDownId = R.id.edit_text_email
                }

                // For example, the tenth character starts a search and turns loading on. The
                // eleventh goes to the else branch, which clears loading if the progress bar or
                // content is visible. The twelfth starts a new search.
                if (s.length == innMinLength || s.length == innMaxLength) {
                    viewModel.searchAndFillOrganizationInfo(s.toString())
                    viewModel.viewData.isLoading = true
                    viewModel.viewData.showError = false
                } else if (binding.progressBar.isVisible || binding.contentLayout.isVisible) {
                    viewModel.viewData.isLoading = false
                    viewModel.viewData.showError = false
                }
            }
        })

        binding.kppLayout.editText?.filters = arrayOf<InputFilter>(
                DotTextFilter(),
                InputFilterMaxLength(innMaxLength)
            )
    }
}
