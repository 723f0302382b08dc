package com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentKkmsAddBinding
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.BaseFragment
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Adds a KKM or edits an unregistered one: driver and connection parameters; the save button
 * stores it and goes back.
 */
@AndroidEntryPoint(BaseFragment::class)
class AddKkmFragment : Hilt_AddKkmFragment<FragmentKkmsAddBinding>(
    { inflater, container, attach ->
        DataBindingUtil.inflate(inflater, R.layout.fragment_kkms_add, container, attach)
    },
    false
) {

    @Inject
    lateinit var logger: Logger

    override val viewModel: AddKkmViewModel by viewModels()

    override fun setupListeners() {
        binding!!.button.setOnClickListener { viewModel.save(it) }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.savedLiveData.observe(viewLifecycleOwner, EventObserver { saved ->
            if (saved) findNavController().popBackStack()
        })
    }
}
