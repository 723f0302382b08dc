/*
 * Lets the user pick the catalogue group a good moves to, then runs a confirm-then-save round
 * trip. The view model's change event opens the confirm dialog, the dialog's fragment result
 * starts the save, and a successful save reports back and leaves the screen. The target group is
 * matched by name from the view model's calretec list, so that list and viewData must be loaded
 * before the user confirms. Errors from the view model show as a snackbar.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentCalretecChangeGroupBinding
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.dialog.ConfirmNomenclatureChangeGroupDialog
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Chooses the catalogue group a good moves to; moving is confirmed in a dialog.
 */
@AndroidEntryPoint(Fragment::class)
class CalretecGroupChangeFragment : Hilt_CalretecGroupChangeFragment() {

    private val viewModel: CalretecGroupChangeViewModel by lazy { ViewModelProvider(this)[CalretecGroupChangeViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentCalretecChangeGroupBinding>(inflater, R.layout.fragment_calretec_change_group, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The change button asks to confirm the move; confirmed, the goods go to the group chosen (the root has no entity).
        viewModel.changeGroupEvent.observe(viewLifecycleOwner, EventObserver {
            NavHostFragment.findNavController(this).navigate(R.id.confirmNomenclatureChangeGroupDialog)
        })
        // The listener stays registered for this fragment's life, so each confirmation starts one
        // save. The id comes from the first group whose name equals the shown group name: if two
        // groups are both named "Drinks", the one listed first is used.
        setFragmentResultListener(ConfirmNomenclatureChangeGroupDialog.CHANGE_GROUP_KEY) { _, _ ->
            viewModel.proceedSave(viewModel.calretec?.firstOrNull { it.name == viewModel.viewData.groupName }?.id)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        // Moved: the catalogue hears it and lists its goods again.
        viewModel.saveResult.observe(viewLifecycleOwner, EventObserver { saved ->
            if (saved) {
                // The bundle is empty because the result key alone tells the listener to reload. A
                // false saveResult leaves the screen open and sends nothing.
                setFragmentResult(RESULT_KEY, bundleOf())
                NavHostFragment.findNavController(this).popBackStack()
            }
        })
    }

    companion object {
        const val RESULT_KEY = "CalretecGroupChangedResult"
    }
}
