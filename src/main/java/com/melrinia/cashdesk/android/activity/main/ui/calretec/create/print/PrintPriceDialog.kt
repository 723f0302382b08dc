/*
 * Shows a dialog that the user cannot cancel. It waits for price info from its own view model and
 * then prints a price tag. If the cash register is not ready or cannot print, it builds a
 * PrintDocument and sends it through the activity's shared view model to a printer. If there is no
 * printer, it shows a snackbar instead. Otherwise it passes a PrintPriceKkmAction and its error
 * handler to the register's service. After either path it posts an empty fragment result and
 * dismisses itself.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.melrinia.cashdesk.android.activity.databinding.DialogPrintPriceBinding
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.NomenclaturePriceInfo
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextAlignment
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.models.SnackType
import com.melrinia.cashdesk.android.utils.showMessage
import com.melrinia.cashdesk.android.utils.showTypedSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import javax.inject.Inject

/**
 * Диалог печати ценника
 */
@AndroidEntryPoint(BaseDialog::class)
class PrintPriceDialog : Hilt_PrintPriceDialog() {

    /**
     * Владелец хранилища ViewModel диалога
     */
    private val viewModelOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) {
        // The dialog is its own owner, so PrintPriceViewModel lives in this dialog's store and is
        // cleared with it, not with the activity.
        this
    }
    /**
     * Extras and factory come from the owner when it provides defaults; otherwise the fragment's
     * default factory and empty extras are used.
     */
    private val viewModel: PrintPriceViewModel by createViewModelLazy(PrintPriceViewModel::class, { viewModelOwner.viewModelStore }, {
        ((viewModelOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
    }, {
        ((viewModelOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory)
    })


    /**
     * Общий ViewModel активити, в котором находится диалог
     */
    private val sharedViewModel: MainViewModel by createViewModelLazy(MainViewModel::class, { this.requireActivity().viewModelStore }, { this.requireActivity().defaultViewModelCreationExtras }, { this.requireActivity().defaultViewModelProviderFactory })

    /**
     * Hilt injects this field. PrintPriceKkmErrorHandler reads it through the dialog to log
     * register failures.
     */
    @Inject
    lateinit var logger: Logger

    /**
     * Создание view диалога
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is not kept or given variables; only its root view is returned.
        val bnd = DataBindingUtil.inflate<DialogPrintPriceBinding>(inflater, R.layout.dialog_print_price, container, false)
        return bnd.root
    }

    /**
     * Действия при создании view
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press or an outside tap cannot close the dialog; only the dismiss call below closes
        // it.
        setCancelable(false)

        // Ответ на запрос
        viewModel.priceInfo.observe(viewLifecycleOwner, EventObserver<NomenclaturePriceInfo> { priceInfo ->
            val activity = (this@PrintPriceDialog.activity as MainActivity)

            // Because of short-circuit evaluation, requireKkmService is called only when
            // isKkmReady is true. The printer path runs when the register is not ready or reports
            // that it cannot print.
            if (!activity.isKkmReady || !activity.requireKkmService().canPrint()) {
                // An empty printers list means there is no other device to print to, so only an
                // error is shown.
                if (sharedViewModel.printers.isNotEmpty()) {
                    sharedViewModel.print(
                        PrintDocument(null, null, buildList {
                            add(TextLine(null, null, null, TextPart(" ")))
                            // The !! operator throws if tradeObjectName or nomenclatureName is
                            // null. The observer then stops before the result is set and before
                            // dismiss.
                            add(TextLine(null, TextPart(priceInfo.tradeObjectName!!), null, null))
                            add(TextLine(null, TextPart(priceInfo.nomenclatureName!!), null, null))
                            add(TextLine(null, null, null, TextPart(" ")))
                            // A barcode that is null or empty adds neither the centered EAN13 line
                            // nor the blank line after it.
                            if (!priceInfo.barcode.isNullOrEmpty()) {
                                add(
                                    BarcodeLine(
                                        priceInfo.barcode!!, BarcodeType.EAN13,
                                        alignment = TextAlignment.CENTER)
                                )
                                add(TextLine(null, null, null, TextPart(" ")))
                            }
                            // The ruble sign is replaced with text. For example, a formatted value
                            // "150.00 ₽" prints as "Цена: 150.00 руб.".
                            add(TextLine(null, TextPart("Цена: " + PriceFormat.format(priceInfo.sellingPrice).replace("₽", "руб.")), null, null))
                            add(TextLine(null, null, null, TextPart(" ")))
                            add(TextLine(null, null, null, TextPart("_")))
                        }),
                        this@PrintPriceDialog.requireContext(),
                        PrintPriceInfoErrorHandler(activity, this)
                    )
                } else {
                    // No printing happens here, but the code still falls through to set the result
                    // and dismiss.
                    activity.showTypedSnackbar(requireContext().getString(R.string.error_print_price_info), SnackType.PRINTER)
                }
            } else {
                // The register service receives the action and the error handler. Both get the
                // dialog so they can reach its context and logger.
                activity.requireKkmService().execute(PrintPriceKkmAction(priceInfo, activity, this), PrintPriceKkmErrorHandler(activity, this))
            }

            // The result is posted right after the print request is made. Its bundle is empty, so
            // listeners learn nothing about whether printing succeeded.
            setFragmentResult("NomenclatureCreateFragmentResult", bundleOf())

            // Dismiss is posted to the UI thread.
            activity.runOnUiThread {
                dismiss()
            }
        })


        // Ошибка
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver<String> { error ->
            activity?.let {
                // The message is shown only while the dialog is attached to an activity. The
                // dialog stays open after an error.
                showMessage(it, error)
            }
        })

    }

}
