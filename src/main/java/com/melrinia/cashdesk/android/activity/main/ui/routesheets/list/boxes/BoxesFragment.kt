/*
 * Screen for checking the boxes of a route sheet's orders. The state shared with BoxesViewModel
 * lives in viewModel.viewData: boxNumbers holds all boxes, requiredBoxes holds those confirmed by
 * scanning, and removedBoxes holds those taken off the list. The fragment edits that state
 * directly when scan results arrive. The floating buttons open the scan screen or a confirmation
 * dialog. The scan screen and each dialog answer through a fragment result under its own
 * RESULT_KEY, which is handled here, and system back is routed to the view model instead of
 * popping.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentBoxesBinding
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.back.ConfirmBackDialog
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.confirm.ConfirmAcceptDialog
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.delete.ConfirmDeleteDialog
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.scan.BoxScanFragment
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.gson
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Ящики заказов маршрутного листа: проверка сканированием, удаление непроверенных, приемка.
 */
@AndroidEntryPoint(Fragment::class)
class BoxesFragment : Hilt_BoxesFragment() {

    /**
     * Set in onCreateView, and read later by listeners, for example the back callback's
     * binding.root.
     */
    private lateinit var binding: FragmentBoxesBinding

    /**
     * Fragment-scoped: the box lists survive while this screen is on the back stack, and the scan
     * results below are merged into them.
     */
    private val viewModel: BoxesViewModel by viewModels()

    /**
     * Lazy, so the arguments are only read when first used.
     */
    private val args: BoxesFragmentArgs by lazy { BoxesFragmentArgs.fromBundle(requireArguments()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentBoxesBinding>(inflater, R.layout.fragment_boxes, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showErrorSnackbar(message)
        })
        binding.scanFab.setOnClickListener {
            // The scan screen checks the numbers of the boxes still on the list.
            val boxes = viewModel.viewData.boxNumbers.filter { !viewModel.viewData.removedBoxes.contains(it) }
            // The list is serialized to a JSON string to travel as a navigation argument.
            findNavController().navigate(BoxesFragmentDirections.ActionBoxesFragmentToScanBoxFragment(gson.toJson(boxes)))
        }
        binding.deleteFab.setOnClickListener {
            // Opens a confirmation dialog first. Deletion itself happens only when
            // ConfirmDeleteDialog returns its result.
            findNavController().navigate(BoxesFragmentDirections.ActionBoxesFragmentToDeleteNotScannedDialog())
        }
        binding.acceptFab.setOnClickListener {
            // Acceptance also goes through a confirmation dialog, and ConfirmAcceptDialog's result
            // then calls onDoneClick.
            findNavController().navigate(R.id.action_boxesFragment_to_confirmAcceptDialog)
        }
        // The callback is tied to viewLifecycleOwner and enabled from the start, so while this
        // view exists system back never pops directly. BoxesViewModel.onBackClick decides what
        // happens.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The root view is handed over so the view model has a view to work from.
                viewModel.onBackClick(binding.root)
            }
        })

        // Accepting checks the sheet's boxes: the route sheets list reloads once this screen closes.
        setFragmentResult("RefreshResult", Bundle())
        // Scanned boxes of the sheet are the ones found on hand: they are kept. Other codes count for none.
        setFragmentResultListener(BoxScanFragment.RESULT_KEY) { _, bundle ->
            val scanned = bundle.getStringArrayList(BoxScanFragment.BOXES_KEY).orEmpty()
            // Adds boxes of this sheet that are not yet required, so there are no duplicates. With
            // boxNumbers [A, B, C], requiredBoxes [A] and scanned [A, C, X], only C is added. A is
            // already there and X is not a box of the sheet.
            scanned.filter { viewModel.viewData.boxNumbers.contains(it) && !viewModel.viewData.requiredBoxes.contains(it) }
                .forEach { viewModel.viewData.requiredBoxes.add(it) }
            // A scanned box is back on hand, so it leaves the removed set. With removedBoxes [C]
            // and scanned [A, C], the removed set ends up empty.
            viewModel.viewData.removedBoxes.removeAll(scanned.toSet())
            // The merged lists changed outside the view model, so its select-all state is
            // recomputed from them.
            viewModel.updateAllSelected()
        }
        // The view model removes the boxes only after the user has confirmed.
        setFragmentResultListener(ConfirmDeleteDialog.RESULT_KEY) { _, _ -> viewModel.deleteBoxes() }
        // Acceptance runs only after the user has confirmed, and the root view is passed to
        // onDoneClick.
        setFragmentResultListener(ConfirmAcceptDialog.RESULT_KEY) { _, _ -> viewModel.onDoneClick(binding.root) }
        // The question is still on top when its answer comes: both it and this screen close.
        setFragmentResultListener(ConfirmBackDialog.RESULT_KEY) { _, _ -> findNavController().popBackStack(R.id.boxesFragment, true) }
    }
}
