package com.melrinia.cashdesk.android.dialog.checkPassportDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogCheckPassportBinding
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * Reminds the cashier to check the buyer's passport before alcohol or an adults-only good is
 * sold; "checked" tells the screen that asked (result PASSPORT_CHECKED), cancel (the binding's
 * titleText) closes it.
 */
@AndroidEntryPoint(BaseDialog::class)
class CheckPassportDialog : Hilt_CheckPassportDialog() {

    private val viewModel: CheckPassportDialogViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogCheckPassportBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // the latest date of birth of a buyer of age (18)
        binding.messageText.text = getString(R.string.check_passport_born_before,
            DateUtils.convertLongToTime(Calendar.getInstance().apply { add(Calendar.YEAR, -18) }.timeInMillis))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.passportCheckEvent.observe(viewLifecycleOwner, EventObserver {
            // the screen that asked goes on (an order card hands the order over, the catalogue adds the good)
            findNavController().popBackStack()
            setFragmentResult(PASSPORT_CHECKED, Bundle())
        })
        viewModel.passportConfirmEvent.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }

    companion object {
        const val PASSPORT_CHECKED = "PASSPORT_CHECKED"
    }
}
