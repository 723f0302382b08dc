/*
 * The statistics screen, bound to StatisticsViewModel. When the view model's groups load, the
 * fragment builds a two-tab ViewPager2, with documents first and sales second, and gives both tabs
 * the same groups. The options menu sends the groups as JSON to the group filter screen, or
 * collects the documents tab's figures for mailing. The mail text returns through eventLiveData
 * and goes out through an ACTION_SEND chooser. Print is not handled here; it falls through to the
 * tab fragments.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.DocumentsFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.DocumentsViewData
import com.melrinia.cashdesk.android.utils.gson
import java.math.BigDecimal.ZERO
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentStatisticsBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.melrinia.cashdesk.android.context.UserContext

/**
 * Статистика: вкладки документов и продаж по загруженным группам товаров; меню открывает выбор
 * групп, отправляет статистику по почте и печатает продажи (на вкладке документов — отчет по типам оплат).
 */
@AndroidEntryPoint(Fragment::class)
class StatisticsFragment : Hilt_StatisticsFragment() {

    @Inject
    lateinit var userContext: UserContext

    /**
     * Assigned in onCreateView; the groups observer relies on it, and that observer only runs
     * after the view exists.
     */
    private lateinit var binding: FragmentStatisticsBinding

    private val viewModel: StatisticsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, neither onCreateOptionsMenu nor onOptionsItemSelected is invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    /** The menu opens the group filter, mails the statistics and prints the tab shown (SalesFragment, DocumentsFragment print). */
    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) = inflater.inflate(R.menu.menu_statistics, menu)

    /**
     * Items other than filter and email return false, which lets the menu call reach child
     * fragments. DocumentsFragment handles menu_item_print there.
     */
    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_item_filter -> {
            // The groups are serialized with gson into a string navigation argument, so the filter
            // screen works on a copy rather than on these objects.
            findNavController().navigate(StatisticsFragmentDirections.ActionStatisticsFragmentToSalesGroupFilterFragment(gson.toJson(viewModel.groups)))
            true
        }
        R.id.menu_item_email -> {
            // If no DocumentsFragment is among the child fragments yet, for example before the
            // tabs are built, nothing is mailed, but the item still counts as handled.
            childFragmentManager.fragments.filterIsInstance<DocumentsFragment>().firstOrNull()?.viewModel?.viewData?.let { mail(it) }
            true
        }
        else -> false
    }

    /**
     * The documents tab's figures, as its printed report names them (DocumentsViewModel.buildReport);
     * it keeps no expense figures, so those lines are zero.
     */
    private fun mail(d: DocumentsViewData) = with(d) {
        // Arguments are positional and must follow generateStatisticsForEmail's parameter order.
        // Between the prepayment pair and the item pair come twelve ZERO/0 pairs, so adding or
        // removing one shifts every later figure.
        viewModel.generateStatisticsForEmail(
            receiptTotal, receiptCount, bonusTotal, bonusCount, giftTotal, giftCount, taxTotal, taxCount, cashTotal, cashCount, cardTotal, cardCount,
            returnTotal, returnCount, transferTotal, transferCount, creditTotal, creditCount, voidTotal, voidCount, correctionTotal, correctionCount, prepaymentTotal, prepaymentCount,
            ZERO, 0, ZERO, 0, ZERO, 0, ZERO, 0, ZERO, 0, ZERO, 0,
            ZERO, 0, ZERO, 0, ZERO, 0, ZERO, 0, ZERO, 0, ZERO, 0,
            itemTotal, itemCount, grandTotal, grandCount
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentStatisticsBinding>(inflater, R.layout.fragment_statistics, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showErrorSnackbar(message)
        })
        // The tabs are built once the groups are loaded, both tabs get the same groups.
        viewModel.groupsLiveData.observe(viewLifecycleOwner) { groups ->
            val pager = view.findViewById<ViewPager2>(R.id.pager)!!
            pager.adapter = StatisticsTabAdapter(this, groups)
            // Position 0 is labelled as the documents tab; every other position is labelled as
            // sales.
            TabLayoutMediator(binding.tabLayout, pager) { tab, position ->
                tab.text = getString(if (position == 0) R.string.statistics_tab_documents else R.string.statistics_tab_sales)
            }.attach()
        }
        // The report text is handed to a mail app.
        viewModel.eventLiveData.observe(viewLifecycleOwner, EventObserver { text ->
            val intent = Intent(Intent.ACTION_SEND).apply {
                // text/plain with EXTRA_TEXT is what lets mail and other sharing apps receive the
                // report.
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
            }
            // A chooser with a null title makes the cashier pick the app each time instead of
            // using a saved default.
            startActivity(Intent.createChooser(intent, null))
        })
    }
}
