/*
 * Edits one nomenclature item and coordinates the screens around it through fragment results and
 * navigation. The view model emits events for messages, save, close, delete confirmation and price
 * printing. This fragment turns them into snackbars, navigation, or a "NomenclatureSavedResult"
 * that carries the grouped flag. The picture and delete screens answer through their own result
 * keys, and scanner codes from the activity-wide MainViewModel are routed into the form. The
 * delete menu exists only when the view model already holds nomenclatureData.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentNomenclatureCreateBinding
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.delete.DeleteNomenclatureDialog
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture.NomenclaturePictureFragment
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Создание и редактирование номенклатуры (товара или группы). Сохранение сообщается вызвавшему
 * экрану результатом "NomenclatureSavedResult".
 */
@AndroidEntryPoint(Fragment::class)
class NomenclatureCreateFragment : Hilt_NomenclatureCreateFragment() {

    /**
     * lateinit because the picture click and the scan observer read it after onCreateView;
     * gtinEdit's focus is checked when the scan arrives.
     */
    private lateinit var binding: FragmentNomenclatureCreateBinding

    private val viewModel: NomenclatureCreateViewModel by viewModels()

    /**
     * Scoped to the activity, so it is shared with the activity and other fragments. Its
     * scanResult is observed directly, not through EventObserver, and as LiveData it hands a new
     * observer the value it already holds.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentNomenclatureCreateBinding>(inflater, R.layout.fragment_nomenclature_create, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showErrorSnackbar(message)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showLongSnackbar(message)
        })
        // Navigation goes by destination id, so deleteNomenclatureDialog must be reachable in the
        // graph from this form.
        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver { message ->
            // A plain text is shown; any other event asks to confirm the deletion.
            if (message is String) activity?.showLongSnackbar(message)
            else findNavController().navigate(R.id.deleteNomenclatureDialog)
        })
        // The grouped flag goes to the caller under GROUPED_KEY, and the form is popped at once.
        viewModel.saveEvent.observe(viewLifecycleOwner, EventObserver { grouped ->
            setFragmentResult(RESULT_KEY, bundleOf(GROUPED_KEY to grouped))
            findNavController().popBackStack()
        })
        // The check lets closeEvent act only while this form is still the current destination. If
        // saveEvent has already popped the form, the close is dropped, so the previous screen is
        // not popped as well.
        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver { grouped ->
            // A save posts both events: the form closes once.
            if (findNavController().currentDestination?.id != R.id.nomenclatureCreateFragment) return@EventObserver
            setFragmentResult(RESULT_KEY, bundleOf(GROUPED_KEY to grouped))
            findNavController().popBackStack()
        })
        // The picture screen opens only for a saved item, one with non-null nomenclatureData; for
        // a new item the click does nothing.
        binding.pictureView.setOnClickListener {
            viewModel.nomenclatureData?.let {
                findNavController().navigate(
                    NomenclatureCreateFragmentDirections.ActionNomenclatureCreateFragmentToNomenclaturePictureFragment(it)
                )
            }
        }
        // A code read by the scanner goes into the GTIN field while it has the focus, else into the barcode.
        mainViewModel.scanResult.observe(viewLifecycleOwner) { code ->
            viewModel.onBarcodeScanned(code, binding.gtinEdit.hasFocus())
        }
        // The picture screen sends a null path after deleting the picture, so null here means "no
        // picture".
        setFragmentResultListener(NomenclaturePictureFragment.RESULT_KEY) { _, bundle ->
            viewModel.picturePath = bundle.getString(NomenclaturePictureFragment.PATH_KEY)
        }
        // The dialog sets this result only when deletion is confirmed. The suspend call runs in
        // the view lifecycle scope, so it is cancelled if the view is destroyed first.
        setFragmentResultListener(DeleteNomenclatureDialog.RESULT_KEY) { _, _ ->
            viewLifecycleOwner.lifecycleScope.launch { viewModel.proceedDeleteNomenclature() }
        }
        // The print button of a saved item: its price tag is printed by the price dialog.
        viewModel.nomenclatureDataLiveData.observe(viewLifecycleOwner, EventObserver { data ->
            findNavController().navigate(
                NomenclatureCreateFragmentDirections.actionNomenclatureCreateFragmentToPrintPriceDialog(data.nomenclatureId)
            )
        })
        // Any result under this key turns the loading flag off; the bundle is ignored.
        setFragmentResultListener("NomenclatureCreateFragmentResult") { _, _ -> viewModel.loading.set(false) }
        // A saved item can be deleted (after the confirmation dialog).
        if (viewModel.nomenclatureData != null) {
            // The provider is tied to viewLifecycleOwner with RESUMED: the delete item shows only
            // while this form is resumed and is removed when its view is destroyed.
            requireActivity().addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_nomenclature_edit, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Other items return false so that the activity or other providers can handle
                    // them.
                    if (menuItem.itemId != R.id.menu_item_delete_nomenclature) return false
                    viewLifecycleOwner.lifecycleScope.launch { viewModel.deleteNomenclature() }
                    return true
                }
            }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
    }

    /**
     * Keys shared with the caller, which reads the grouped flag under GROUPED_KEY.
     */
    companion object {
        const val RESULT_KEY = "NomenclatureSavedResult"
        const val GROUPED_KEY = "grouped"
    }
}
