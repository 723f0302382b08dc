/*
 * Asks the user to confirm deleting a nomenclature, in a data-bound dialog whose buttons are wired
 * in the layout. The view model's deletedEvents carries a Boolean. True sets an empty
 * "DeleteNomenclatureResult", on which the nomenclature form runs proceedDeleteNomenclature.
 * Either value closes the dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogDeleteNomenclatureBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Подтверждение удаления номенклатуры; согласие уходит экрану номенклатуры результатом
 * "DeleteNomenclatureResult".
 */
@AndroidEntryPoint(BaseDialog::class)
class DeleteNomenclatureDialog : Hilt_DeleteNomenclatureDialog() {

    private val viewModel: DeleteNomenclatureViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogDeleteNomenclatureBinding>(inflater, R.layout.dialog_delete_nomenclature, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result carries no data; its arrival alone means yes. So false must skip setting it,
        // or the form would delete anyway. dismiss runs in both cases.
        viewModel.deletedEvents.observe(viewLifecycleOwner, EventObserver { deleted ->
            if (deleted) setFragmentResult(RESULT_KEY, bundleOf())
            dismiss()
        })
    }

    companion object {
        const val RESULT_KEY = "DeleteNomenclatureResult"
    }
}
