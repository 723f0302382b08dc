package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentCalretecBinding
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.NomenclatureCreateFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier.ModifiersFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.related.RelatedGoodsFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.delete.ConfirmCalretecDeleteDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.CalretecGroupChangeFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.dialog.checkPassportDialog.CheckPassportDialog
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * The catalogue of the trade object: groups and goods. Tapping goods adds them to the receipt it
 * was opened for, or selects them for the calling screen, which gets the selection as the
 * "CALRETEC_RESULT" fragment result when the add button is pressed.
 */
@AndroidEntryPoint(Fragment::class)
class CalretecFragment : Hilt_CalretecFragment() {

    private val viewModel: CalretecViewModel by lazy { ViewModelProvider(this)[CalretecViewModel::class.java] }

    private lateinit var binding: FragmentCalretecBinding

    /** The toolbar's search field, set when the options menu is built. */
    lateinit var searchView: SearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_calretec, menu)
        searchView = menu.findItem(R.id.action_search).actionView!!.findViewById<SearchView>(R.id.searchView)!!
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String) = onQueryTextChange(query)

            // A query lists the goods it finds; an empty one lists the group shown again.
            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.viewData.query = newText
                if (newText.isEmpty()) viewModel.loadCalretec(0, viewModel.navigationStack.lastOrNull()?.group?.id)
                else viewModel.updateSearchQuery(newText)
                return true
            }
        })
    }

    /**
     * The goods search screen, with the catalogue's trade object, organization, receipt type and selection;
     * the goods selected by a long press are moved to another group or deleted.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_goods_search -> findNavController().navigate(R.id.goodsSearchFragment, bundleOf(
                "tradeObjectId" to viewModel.tradeObjectId, "organizationId" to viewModel.organizationId,
                "receiptType" to viewModel.receiptType, "calretecData" to CalretecDataWrapper(viewModel.selectedData.toMap())
            ))
            R.id.menu_item_change_group -> findNavController().navigate(R.id.calretecGroupChangeFragment,
                bundleOf("calretecData" to CalretecDataWrapper(viewModel.selectedData.toMap())))
            R.id.menu_item_delete_calretec -> findNavController().navigate(R.id.confirmCalretecDeleteDialog)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** The selection's actions show while the catalogue on its own has goods selected. */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.setGroupVisible(R.id.group_calretec_selection, viewModel.navigateToCalretec && viewModel.selectedData.isNotEmpty())
    }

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
        viewModel.selectedDataUpdate.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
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
        // The weight screen's quantity and price for a weighed or unpriced good: it is selected.
        setFragmentResultListener("WEIGHT_RESULT") { _, bundle ->
            viewModel.processNomenclatureData(bundle["WEIGHT_BUNDLE"] as NomenclatureData)
        }
        // The variant chosen on the features screen goes on the receipt.
        setFragmentResultListener(FeaturesFragment.RESULT_KEY) { _, bundle ->
            val id = bundle.get(FeaturesFragment.ID_KEY) as? Long ?: return@setFragmentResultListener
            viewModel.viewModelScope.launch { viewModel.onFeaturesSelected(NomenclatureData(id, quantity = BigDecimal.ONE), id) }
        }
        // A good whose quantity is to be entered: the weight screen takes it, then offers its modifiers or related goods.
        viewModel.quantifyEvents.observe(viewLifecycleOwner, EventObserver { (item, data) ->
            NomenclatureSelectedNavigationCallback(view, viewModel.items.value!!.first { it.entity.id == item.id }, viewModel)(data.first, data.second, data.third)
        })
        // A good's modifiers or related goods are offered before it goes on the receipt; the choice puts it there with them.
        viewModel.modifiersEvents.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(CalretecFragmentDirections.actionCalretecFragmentToModifiersFragment(it.toJson()!!, viewModel.receiptType))
        })
        viewModel.relatedGoodsEvents.observe(viewLifecycleOwner, EventObserver { (related, data) ->
            findNavController().navigate(CalretecFragmentDirections.actionCalretecFragmentToRelatedGoodsFragment(related.toJson()!!, viewModel.receiptType).setNomenclatureData(data))
        })
        // The good goes on the receipt with the modifiers chosen; then its related goods are offered, naming it as on the receipt.
        setFragmentResultListener(ModifiersFragment.RESULT_KEY) { _, bundle ->
            val wrapper = gson.fromJson(bundle.getString(ModifiersFragment.DATA_KEY), CalretecRepository.ModifiersResultWrapper::class.java)
            viewModel.viewModelScope.launch {
                OnModifiersSelectedCoroutine(viewModel, wrapper).run()
                val related = wrapper.relatedGoods.orEmpty().ifEmpty { return@launch }
                NomenclatureSelectedRelatedGoodsCallback(viewModel)(
                    CalretecRepository.RelatedGoodsDataWrapper(wrapper.nomenclatureParentId, related, wrapper.nomenclatureParentId),
                    wrapper.nomenclatureData ?: NomenclatureData(wrapper.nomenclatureParentId)
                )
            }
        }
        // The related goods chosen go on the receipt, after the good they were offered for unless they name it as on it already.
        setFragmentResultListener(RelatedGoodsFragment.RESULT_KEY) { _, bundle ->
            val wrapper = gson.fromJson(bundle.getString(RelatedGoodsFragment.DATA_KEY), CalretecRepository.RelatedGoodsResultWrapper::class.java)
            viewModel.viewModelScope.launch {
                if (wrapper.receiptItemParentId == null) wrapper.nomenclatureData?.let { ProcessNomenclatureDataCoroutine(viewModel, it, false).invokeSuspend() }
                OnRelatedGoodsSelectedCoroutine(viewModel, wrapper).invokeSuspend()
            }
        }
        // The analogues chosen for a kit's components: the kit goes on the receipt with them.
        setFragmentResultListener(AnalogueFragment.RESULT_KEY) { _, bundle ->
            val wrapper = gson.fromJson(bundle.getString(AnalogueFragment.DATA_KEY), CalretecRepository.AnalogueResultWrapper::class.java)
            viewModel.viewModelScope.launch { viewModel.onAnaloguesSelected(wrapper) }
        }
        // The buyer's passport checked: the adults-only good waiting for it is chosen again, now to go on.
        setFragmentResultListener(CheckPassportDialog.PASSPORT_CHECKED) { _, _ ->
            val item = viewModel.passportItem ?: return@setFragmentResultListener
            viewModel.onNomenclatureSelected(viewModel.items.value!!.first { it.entity.id == item.id }, view, passportChecked = true)
        }
        // A saved or deleted item or group: the group shown is listed again.
        setFragmentResultListener(NomenclatureCreateFragment.RESULT_KEY) { _, _ ->
            viewModel.loadCalretec(0, viewModel.navigationStack.lastOrNull()?.group?.id)
        }
        // The selected goods confirmed deleted (the catalogue is refreshed) or moved (listed again): the selection is done with.
        setFragmentResultListener(ConfirmCalretecDeleteDialog.CONFIRM_DELETE_KEY) { _, _ ->
            viewModel.viewModelScope.launch { viewModel.deleteCalretec(); viewModel.clearSelection() }
        }
        setFragmentResultListener(CalretecGroupChangeFragment.RESULT_KEY) { _, _ ->
            viewModel.clearSelection()
            viewModel.loadCalretec(0)
        }
    }
}
