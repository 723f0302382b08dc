/*
 * Shows the product groups held by SalesGroupFilterViewModel as one flat column of checkboxes,
 * indented by level, and hands that same group list back to the activity-scoped
 * StatisticsSharedViewModel when the add button is tapped. The column is built once in
 * onViewCreated from viewModel.groups. Later changes to that list are not redrawn. Each Group is
 * linked to its checkbox, and ticking a box applies the same state to every descendant through
 * check.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.sales_group_filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentSalesGroupFilterFragmentBinding
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.Group
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsSharedViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Выбор групп товаров для вкладки продаж: группы показываются флажками с отступом по уровню,
 * выбранные передаются общей модели статистики.
 */
@AndroidEntryPoint(Fragment::class)
class SalesGroupFilterFragment : Hilt_SalesGroupFilterFragment() {

    private lateinit var binding: FragmentSalesGroupFilterFragmentBinding

    private val viewModel: SalesGroupFilterViewModel by viewModels()

    /**
     * Activity-scoped, so the statistics screen behind this one shares the instance and can pick
     * up the posted groups after the back-stack pop.
     */
    private val statisticsViewModel: StatisticsSharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentSalesGroupFilterFragmentBinding>(inflater, R.layout.fragment_sales_group_filter_fragment, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty placeholder is chosen once, from the top-level list only.
        binding.layoutEmpty.visibility = if (viewModel.groups.isEmpty()) View.VISIBLE else View.GONE
        // Only top-level groups are passed here; addGroup walks their subtrees itself.
        viewModel.groups.forEach { addGroup(binding.mainLayout, it) }
        binding.addButton.setOnClickListener {
            // Sends the whole top-level list, ticked or not, wrapped in an Event, and then leaves
            // the screen.
            statisticsViewModel.salesGroupsEvent.postValue(Event(viewModel.groups))
            findNavController().popBackStack()
        }
    }

    private fun addGroup(parent: ViewGroup, group: Group) {
        val checkBox = CheckBox(requireContext()).apply {
            text = group.name
            // Top-level groups (level 0) are bold, and every nested level uses the medium face.
            typeface = if (group.level == 0) viewModel.boldTypeface else viewModel.mediumTypeface
            setTextColor(viewModel.primaryColor)
            isChecked = group.isChecked
            // Left padding is 16 dp per level. Level 0 gets no padding, and level 2 gets 32 dp,
            // which is 64 px on a density-2 screen.
            setPadding(PlainUtils.dpToPx(16 * group.level, requireContext()).toInt(), 0, 0, 0)
            // The listener fires both for the user's taps and for any code that later changes
            // isChecked on this box.
            setOnCheckedChangeListener { _, checked -> check(group, checked) }
        }
        // Keeps the created view on the group. This fragment never reads it back itself.
        group.checkBox = checkBox
        parent.addView(checkBox, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Depth-first pre-order into the same parent layout, so children appear directly under
        // their parent, for example A, A1, A1a, A2, B.
        group.subItems.forEach { addGroup(parent, it) }
    }

    /** A group's check is carried down to its whole subtree. */
    private fun check(group: Group, checked: Boolean) {
        // Applies the new state to this group first, then to each child.
        group.setCheckStatus(checked)
        // Recursion forces every descendant to the parent's value, whatever each descendant held
        // before. Nothing ever propagates upward, so unticking a child leaves its parent ticked.
        group.subItems.forEach { check(it, checked) }
    }
}
