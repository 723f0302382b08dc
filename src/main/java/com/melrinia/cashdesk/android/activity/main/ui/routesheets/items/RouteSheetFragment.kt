/*
 * Shows the orders of one route sheet. The layout is bound to RouteSheetViewModel, the action bar
 * title is set to the sheet's document number taken from the navigation arguments, and the view
 * model's one-shot info messages become long snackbars.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentRouteSheetBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Заказы маршрутного листа. Заказ открывает только назначенный курьер.
 */
@AndroidEntryPoint(Fragment::class)
class RouteSheetFragment : Hilt_RouteSheetFragment() {

    /**
     * Fragment-scoped. The orders shown and any per-order rules live in this view model.
     */
    private val viewModel: RouteSheetViewModel by viewModels()

    /**
     * Lazy, so the arguments are read on first use, after the fragment has them. requireArguments
     * throws if the fragment was opened without arguments.
     */
    private val args: RouteSheetFragmentArgs by lazy { RouteSheetFragmentArgs.fromBundle(requireArguments()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentRouteSheetBinding>(inflater, R.layout.fragment_route_sheet, container, false)
        // The layout names its variable routeSheetViewModel, hence this setter name.
        binding.setRouteSheetViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title = args.documentNumber
        // Tied to the view lifecycle, so a recreated view does not register a second observer.
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showLongSnackbar(message)
        })
    }
}
