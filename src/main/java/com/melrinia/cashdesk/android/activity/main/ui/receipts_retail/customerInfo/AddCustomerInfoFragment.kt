package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentAddCustomerInfoBinding
import com.melrinia.cashdesk.android.models.BaseFragment
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Customer data of a receipt in two tabs, a private person and a company; clearing the data closes
 * the screen.
 */
@AndroidEntryPoint(BaseFragment::class)
class AddCustomerInfoFragment : Hilt_AddCustomerInfoFragment<FragmentAddCustomerInfoBinding>(
    FragmentAddCustomerInfoBinding::inflate, true
) {

    override val viewModel: AddCustomerInfoViewModel by viewModels()

    override fun setupViews() {
        val args = AddCustomerInfoFragmentArgs.fromBundle(requireArguments())
        val binding = binding ?: return
        binding.pager.adapter =
            CustomerTabAdapter(this, args.receiptId, args.ffdVersion, args.receiptType)
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = getString(
                if (position == 0) R.string.customer_private_person else R.string.customer_legal_entity
            )
        }.attach()
        // The phone layout's toolbar is not among the binding's views: it is found by its id.
        binding.root.findViewById<Toolbar>(R.id.fragmentToolbar)?.setNavigationOnClickListener { findNavController().popBackStack() }
    }

    // The base hid the activity's action bar for this screen's own toolbar: the screens after it show it again.
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as AppCompatActivity).supportActionBar?.show()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.clearResult.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }
}
