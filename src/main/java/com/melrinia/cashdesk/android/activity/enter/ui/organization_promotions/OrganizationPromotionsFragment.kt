/*
 * Fills a pager with the view model's promotionsData, handing both of its lists to
 * OrganizationPromotionsTabAdapter, and hides the action bar. Taps on the left and right areas
 * move the pager by one page. The close button, or a right tap on the last page, calls openMain,
 * which passes the injected userContext to the main activity.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.databinding.FragmentOrganizationPromotionsBinding
import com.melrinia.cashdesk.android.context.UserContext
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The organization's promotions, one picture page each, shown before the main screen; the left
 * and right halves page back and forth, the close button goes on to the main screen.
 */
@AndroidEntryPoint(Fragment::class)
class OrganizationPromotionsFragment : Hilt_OrganizationPromotionsFragment() {

    @Inject
    lateinit var userContext: UserContext

    private val viewModel: OrganizationPromotionsViewModel by viewModels()

    private lateinit var binding: FragmentOrganizationPromotionsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrganizationPromotionsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.hide()

        val data = viewModel.promotionsData
        binding.pager.adapter =
            OrganizationPromotionsTabAdapter(this, data.organizationPromotions, data.promotions)
        binding.leftLayout.setOnClickListener {
            // On the first page a left tap does nothing.
            if (binding.pager.currentItem > 0) binding.pager.currentItem = binding.pager.currentItem - 1
        }
        binding.rightLayout.setOnClickListener {
            // With three pages, last is 2, so right taps go 0 to 1 to 2, and a tap on page 2 opens
            // the main screen. With no adapter or no pages, last is -1, and the first right tap
            // opens the main screen.
            val last = (binding.pager.adapter?.itemCount ?: 0) - 1
            if (binding.pager.currentItem < last) binding.pager.currentItem = binding.pager.currentItem + 1
            else openMain()
        }
        binding.closeButton.setOnClickListener { openMain() }
    }

    /** The main screen takes over with the user's context; the enter screens close. */
    private fun openMain() {
        NavHostFragment.findNavController(this).navigate(
            OrganizationPromotionsFragmentDirections.ActionSelectTradeObjectFragmentToMainActivity(userContext)
        )
        // The enter activity finishes after the navigation call, so Back from the main screen
        // cannot lead here again.
        requireActivity().finish()
    }
}
