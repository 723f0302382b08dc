package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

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
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentCalretecBinding
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.NomenclatureCreateFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The catalogue of the trade object: groups and goods. Tapping goods adds them to the receipt it
 * was opened for, or selects them for the calling screen, which gets the selection as the
 * "CALRETEC_RESULT" fragment result when the add button is pressed.
 */
@AndroidEntryPoint(Fragment::class)
class CalretecFragment : Hilt_CalretecFragment() {

    private val viewModel: CalretecViewModel by lazy { ViewModelProvider(this)[CalretecViewModel::class.java] }

    private lateinit var binding: FragmentCalretecBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calretec, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showLongSnackbar(it)
        })
        // The add button (or a keg chosen for opening): the selection goes back to the caller.
        viewModel.clickEvents.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult("CALRETEC_RESULT", bundleOf("CALRETEC_BUNDLE" to CalretecDataWrapper(viewModel.selectedData.toMap())))
            findNavController().popBackStack()
        })
        // The catalogue was refreshed from the server: list it again from the root.
        viewModel.flagEvents.observe(viewLifecycleOwner, EventObserver {
            viewModel.navigationStack.clear()
            viewModel.loadCalretec(0)
        })
        binding.addNomenclature.setOnClickListener {
            binding.fabMenu.collapse()
            findNavController().navigate(
                CalretecFragmentDirections.actionCalretecFragmentToNomenclatureCreateFragment().setGrouped(false)
            )
        }
        binding.addGroup.setOnClickListener {
            binding.fabMenu.collapse()
            findNavController().navigate(
                CalretecFragmentDirections.actionCalretecFragmentToNomenclatureCreateFragment().setGrouped(true)
            )
        }
        // A saved or deleted item or group: the group shown is listed again.
        setFragmentResultListener(NomenclatureCreateFragment.RESULT_KEY) { _, _ ->
            viewModel.loadCalretec(0, viewModel.navigationStack.lastOrNull()?.group?.id)
        }
    }
}
