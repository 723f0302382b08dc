package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
        setFragmentResultListener(ConfirmNomenclatureChangeGroupDialog.CHANGE_GROUP_KEY) { _, _ ->
            NavHostFragment.findNavController(this).popBackStack()
        }
    }
}
