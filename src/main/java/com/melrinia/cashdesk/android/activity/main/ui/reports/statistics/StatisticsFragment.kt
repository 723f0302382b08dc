package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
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
 * Статистика: вкладки документов и продаж по загруженным группам товаров.
 */
@AndroidEntryPoint(Fragment::class)
class StatisticsFragment : Hilt_StatisticsFragment() {

    @Inject
    lateinit var userContext: UserContext

    private lateinit var binding: FragmentStatisticsBinding

    private val viewModel: StatisticsViewModel by viewModels()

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
            TabLayoutMediator(binding.tabLayout, pager) { tab, position ->
                tab.text = getString(if (position == 0) R.string.statistics_tab_documents else R.string.statistics_tab_sales)
            }.attach()
        }
        // The report text is handed to a mail app.
        viewModel.eventLiveData.observe(viewLifecycleOwner, EventObserver { text ->
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
            }
            startActivity(Intent.createChooser(intent, null))
        })
    }
}
