package com.melrinia.cashdesk.android

import android.content.Context

import androidx.lifecycle.SavedStateHandle

import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.CreateOrganizationViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.dialog.IndicatorInfoViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode.ConfirmCodeViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create.CreateTradeObjectViewModel
import com.melrinia.cashdesk.android.activity.main.ui.about.AboutViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment.DisplacementDocumentCommentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation.DisplacementDocumentCreationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.DisplacementDocumentsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.InventoriesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment.InventoryCommentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.inventory_creation.InventoryCreationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.delete.DeletePurchaseOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.add_items_method.AddItemsMethodViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box.ChooseBoxViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.AddBoxViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.AddPalletViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.BeerKegOpeningViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening.BeerOpeningViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.EdoViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.DashBoardViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.aging_warning_dialog.AgingWarningDialogViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrdersViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.web_view.EdoWebViewViewModel
import com.melrinia.cashdesk.android.activity.main.ui.exit.ExitViewModel
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client.AddLoyaltyClientViewModel
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.EditLoyaltyClientViewModel
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.EmployeesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.AddEmployeeViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.delete.DeleteNomenclatureViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark.AlcoholMarkViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.CancelOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.delivery.CancelDeliveryOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses.CancelOrderSubStatusViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.drop_loyalty.DropLoyaltyFromOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.EditOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.delete.ConfirmCalretecDeleteViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.dialog.ConfirmNomenclatureChangeGroupViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.GoodsSearchViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info.GoodInfoViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan.EditMarkCodesScanViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.give.GiveOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.finished.FinishedOrdersViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.dialog.ConfirmOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.cancelable_late_delivery_dialog.CancelableLateDeliveryViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.ConfirmRefundViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash.CashRetailPaymentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.FiscalizationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.terminal.CardPaymentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.AddCustomerInfoViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift.CloseShiftViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.IntroductionPaymentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.DocumentsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.assign.AssignRouteSheetViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.delete.DeleteRouteSheetViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.find.FindRouteSheetViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.BoxesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.back.ConfirmBackViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.confirm.ConfirmAcceptViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.delete.ConfirmDeleteViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.scan.BoxScanViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSettingsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.displays.DisplayViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.KkmsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add.AddKkmViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add.AddPrinterViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.BluetoothScannerViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_confirm_dialog.BluetoothScannerConfirmViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.BluetoothScannerStepViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.scanner_image_step.BluetoothScannerImageStepViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager.BluetoothScannerViewPagerViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.com_scanner.ComScannerViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add.AddTerminalViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.dao.FeaturesDao
import com.melrinia.cashdesk.android.db.dao.KegOpeningDao
import com.melrinia.cashdesk.android.db.dao.NomenclatureFeaturesDao
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.dao.OrganizationPropertiesDao
import com.melrinia.cashdesk.android.db.dao.OrganizationsDao
import com.melrinia.cashdesk.android.db.dao.OrganizationsMembersDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectCalretecDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectsDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectsMembersDao
import com.melrinia.cashdesk.android.db.dao.UnitsDao
import com.melrinia.cashdesk.android.db.dao.UtmDao
import com.melrinia.cashdesk.android.dialog.checkPassportDialog.CheckPassportDialogViewModel
import com.melrinia.cashdesk.android.dialog.checkPassportDialog.InterdictionOfAlcComDialogViewModel
import com.melrinia.cashdesk.android.dialog.chooseSubStatus.ChooseOrderSubStatusViewModel
import com.melrinia.cashdesk.android.dialog.chooseTerminal.ChooseTerminalListDialogViewModel
import com.melrinia.cashdesk.android.dialog.delete.DeleteUserViewModel
import com.melrinia.cashdesk.android.dialog.emailEditDialog.EmailEditDialogViewModel
import com.melrinia.cashdesk.android.dialog.fiscalizeReceiptDialog.FiscalizeReceiptViewModel
import com.melrinia.cashdesk.android.dialog.returnDelivery.choose.ChooseOnlineOrderPaymentViewModel
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.repository.ContractorRepository
import com.melrinia.cashdesk.android.repository.GoodsRepository
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.repository.TradeObjectRepository
import com.melrinia.cashdesk.android.rest.api.OrganizationApi
import com.melrinia.cashdesk.android.rest.api.ReferencesApi
import com.google.common.collect.ImmutableMap
import dagger.internal.DaggerGenerated
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import dagger.internal.Provider

@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC {
    /**
     * The builder has no members, so it carries no configuration into the component.
     */
    class Builder {
    }

    /**
     * Component for view models. It keeps the singleton and retained components it was created
     * from, plus the SavedStateHandle handed to it, and exposes view model providers by class.
     */
    class ViewModelCImpl(singletonC: SingletonCImpl, activityRetainedC: ActivityRetainedCImpl, handle: SavedStateHandle) : App_HiltComponents.ViewModelC() {
        /**
         * JvmField exposes these as plain fields without getters, so the static helpers in the
         * companion and callers in Java can read them directly.
         */
        @JvmField
        val singletonC: SingletonCImpl = singletonC
        @JvmField
        val activityRetainedC: ActivityRetainedCImpl = activityRetainedC
        /**
         * This handle belongs to this component instance. The savedStateHandle helper returns it
         * unchanged.
         */
        @JvmField
        val handle: SavedStateHandle = handle
        /**
         * Each provider is lateinit and must be assigned before getHiltViewModelMap runs, because
         * that method reads every one of them. Reading one that was never assigned throws
         * UninitializedPropertyAccessException, not a null value.
         */
        lateinit var aboutViewModelProvider: Provider<AboutViewModel>
        lateinit var addBoxViewModelProvider: Provider<AddBoxViewModel>
        lateinit var addCustomerInfoViewModelProvider: Provider<AddCustomerInfoViewModel>
        lateinit var addEmployeeViewModelProvider: Provider<AddEmployeeViewModel>
        lateinit var addItemsMethodViewModelProvider: Provider<AddItemsMethodViewModel>
        lateinit var addKkmViewModelProvider: Provider<AddKkmViewModel>
        lateinit var addLoyaltyClientViewModelProvider: Provider<AddLoyaltyClientViewModel>
        lateinit var addPalletViewModelProvider: Provider<AddPalletViewModel>
        lateinit var addPrinterViewModelProvider: Provider<AddPrinterViewModel>
        lateinit var addTerminalViewModelProvider: Provider<AddTerminalViewModel>
        lateinit var additionalSettingsViewModelProvider: Provider<AdditionalSettingsViewModel>
        lateinit var agingWarningDialogViewModelProvider: Provider<AgingWarningDialogViewModel>
        lateinit var alcoholMarkViewModelProvider: Provider<AlcoholMarkViewModel>
        lateinit var analogueViewModelProvider: Provider<AnalogueViewModel>
        lateinit var assignRouteSheetViewModelProvider: Provider<AssignRouteSheetViewModel>
        lateinit var beerKegOpeningViewModelProvider: Provider<BeerKegOpeningViewModel>
        lateinit var beerOpeningViewModelProvider: Provider<BeerOpeningViewModel>
        lateinit var bluetoothScannerConfirmViewModelProvider: Provider<BluetoothScannerConfirmViewModel>
        lateinit var bluetoothScannerImageStepViewModelProvider: Provider<BluetoothScannerImageStepViewModel>
        lateinit var bluetoothScannerStepViewModelProvider: Provider<BluetoothScannerStepViewModel>
        lateinit var bluetoothScannerViewModelProvider: Provider<BluetoothScannerViewModel>
        lateinit var bluetoothScannerViewPagerViewModelProvider: Provider<BluetoothScannerViewPagerViewModel>
        lateinit var boxScanViewModelProvider: Provider<BoxScanViewModel>
        lateinit var boxesViewModelProvider: Provider<BoxesViewModel>
        lateinit var cancelDeliveryOnlineOrderViewModelProvider: Provider<CancelDeliveryOnlineOrderViewModel>
        lateinit var cancelOnlineOrderViewModelProvider: Provider<CancelOnlineOrderViewModel>
        lateinit var cancelOrderSubStatusViewModelProvider: Provider<CancelOrderSubStatusViewModel>
        lateinit var cancelableLateDeliveryViewModelProvider: Provider<CancelableLateDeliveryViewModel>
        lateinit var cardPaymentViewModelProvider: Provider<CardPaymentViewModel>
        lateinit var cashRetailPaymentViewModelProvider: Provider<CashRetailPaymentViewModel>
        lateinit var checkPassportDialogViewModelProvider: Provider<CheckPassportDialogViewModel>
        lateinit var chooseBoxViewModelProvider: Provider<ChooseBoxViewModel>
        lateinit var chooseOnlineOrderPaymentViewModelProvider: Provider<ChooseOnlineOrderPaymentViewModel>
        lateinit var chooseOrderSubStatusViewModelProvider: Provider<ChooseOrderSubStatusViewModel>
        lateinit var chooseTerminalListDialogViewModelProvider: Provider<ChooseTerminalListDialogViewModel>
        lateinit var closeShiftViewModelProvider: Provider<CloseShiftViewModel>
        lateinit var comScannerViewModelProvider: Provider<ComScannerViewModel>
        lateinit var confirmAcceptViewModelProvider: Provider<ConfirmAcceptViewModel>
        lateinit var confirmBackViewModelProvider: Provider<ConfirmBackViewModel>
        lateinit var confirmCodeViewModelProvider: Provider<ConfirmCodeViewModel>
        lateinit var confirmDeleteViewModelProvider: Provider<ConfirmDeleteViewModel>
        lateinit var confirmNomenclatureChangeGroupViewModelProvider: Provider<ConfirmNomenclatureChangeGroupViewModel>
        lateinit var confirmCalretecDeleteViewModelProvider: Provider<ConfirmCalretecDeleteViewModel>
        lateinit var confirmOnlineOrderViewModelProvider: Provider<ConfirmOnlineOrderViewModel>
        lateinit var confirmRefundViewModelProvider: Provider<ConfirmRefundViewModel>
        lateinit var correctionViewModelProvider: Provider<CorrectionViewModel>
        lateinit var createOrganizationViewModelProvider: Provider<CreateOrganizationViewModel>
        lateinit var createTradeObjectViewModelProvider: Provider<CreateTradeObjectViewModel>
        lateinit var dashBoardViewModelProvider: Provider<DashBoardViewModel>
        lateinit var dataMatrixViewModelProvider: Provider<DataMatrixViewModel>
        lateinit var deleteNomenclatureViewModelProvider: Provider<DeleteNomenclatureViewModel>
        lateinit var deletePurchaseOrderViewModelProvider: Provider<DeletePurchaseOrderViewModel>
        lateinit var deleteRouteSheetViewModelProvider: Provider<DeleteRouteSheetViewModel>
        lateinit var deleteUserViewModelProvider: Provider<DeleteUserViewModel>
        lateinit var displacementDocumentCommentViewModelProvider: Provider<DisplacementDocumentCommentViewModel>
        lateinit var displacementDocumentCreationViewModelProvider: Provider<DisplacementDocumentCreationViewModel>
        lateinit var displacementDocumentViewModelProvider: Provider<DisplacementDocumentViewModel>
        lateinit var displacementDocumentsViewModelProvider: Provider<DisplacementDocumentsViewModel>
        lateinit var displayViewModelProvider: Provider<DisplayViewModel>
        lateinit var documentsViewModelProvider: Provider<DocumentsViewModel>
        lateinit var dropLoyaltyFromOrderViewModelProvider: Provider<DropLoyaltyFromOrderViewModel>
        lateinit var editLoyaltyClientViewModelProvider: Provider<EditLoyaltyClientViewModel>
        lateinit var editMarkCodesScanViewModelProvider: Provider<EditMarkCodesScanViewModel>
        lateinit var editOnlineOrderViewModelProvider: Provider<EditOnlineOrderViewModel>
        lateinit var edoPurchaseOrdersViewModelProvider: Provider<EdoPurchaseOrdersViewModel>
        lateinit var edoViewModelProvider: Provider<EdoViewModel>
        lateinit var edoWebViewViewModelProvider: Provider<EdoWebViewViewModel>
        lateinit var emailEditDialogViewModelProvider: Provider<EmailEditDialogViewModel>
        lateinit var employeesViewModelProvider: Provider<EmployeesViewModel>
        lateinit var exitViewModelProvider: Provider<ExitViewModel>
        lateinit var featuresViewModelProvider: Provider<FeaturesViewModel>
        lateinit var findRouteSheetViewModelProvider: Provider<FindRouteSheetViewModel>
        lateinit var finishedOrdersViewModelProvider: Provider<FinishedOrdersViewModel>
        lateinit var fiscalizationViewModelProvider: Provider<FiscalizationViewModel>
        lateinit var fiscalizeReceiptViewModelProvider: Provider<FiscalizeReceiptViewModel>
        lateinit var giveOnlineOrderViewModelProvider: Provider<GiveOnlineOrderViewModel>
        lateinit var goodInfoViewModelProvider: Provider<GoodInfoViewModel>
        lateinit var goodsSearchViewModelProvider: Provider<GoodsSearchViewModel>
        lateinit var indicatorInfoViewModelProvider: Provider<IndicatorInfoViewModel>
        lateinit var interdictionOfAlcComDialogViewModelProvider: Provider<InterdictionOfAlcComDialogViewModel>
        lateinit var introductionPaymentViewModelProvider: Provider<IntroductionPaymentViewModel>
        lateinit var inventoriesViewModelProvider: Provider<InventoriesViewModel>
        lateinit var inventoryCommentViewModelProvider: Provider<InventoryCommentViewModel>
        lateinit var inventoryCreationViewModelProvider: Provider<InventoryCreationViewModel>
        lateinit var inventoryViewModelProvider: Provider<InventoryViewModel>
        lateinit var kkmsViewModelProvider: Provider<KkmsViewModel>

        // View model providers keyed by class name; the classes are resolved lazily.
        override fun getHiltViewModelMap(): LazyClassKeyMap<*> {
            // The expected size only sets initial capacity. Adding more entries than 228 grows the
            // builder, and adding fewer leaves unused room; neither changes the contents of the
            // map.
            val builder: ImmutableMap.Builder<String, Any> = ImmutableMap.builderWithExpectedSize(228)
            val keptMarker = LazyClassKeyProvider.keptMarker
            // Keys are fully qualified class names, not simple names. That is why two classes both
            // called SalesViewModel can both be registered. The key ending in
            // edo.sales.SalesViewModel maps to edoSalesViewModelProvider, and the one ending in
            // reports.statistics.sales.SalesViewModel maps to statisticsSalesViewModelProvider. A
            // key must match the package as it is spelled on disk, including segments like
            // addEmolyee. If a view model class is renamed or moved, its key must change too, or
            // lookups for that class find nothing. Guava's builder rejects a null value in put()
            // with NullPointerException. It rejects the same key added twice with
            // IllegalArgumentException from build(), so a copied line fails here rather than
            // silently replacing an entry.
            val map: ImmutableMap<String, Any> = builder.put("com.melrinia.cashdesk.android.activity.main.ui.about.AboutViewModel", aboutViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.AddBoxViewModel",
                    addBoxViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.AddCustomerInfoViewModel",
                    addCustomerInfoViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.AddEmployeeViewModel",
                    addEmployeeViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.add_items_method.AddItemsMethodViewModel",
                    addItemsMethodViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add.AddKkmViewModel", addKkmViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client.AddLoyaltyClientViewModel",
                    addLoyaltyClientViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.AddPalletViewModel",
                    addPalletViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add.AddPrinterViewModel", addPrinterViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add.AddTerminalViewModel", addTerminalViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSettingsViewModel",
                    additionalSettingsViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.aging_warning_dialog.AgingWarningDialogViewModel",
                    agingWarningDialogViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark.AlcoholMarkViewModel",
                    alcoholMarkViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel", analogueViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.assign.AssignRouteSheetViewModel", assignRouteSheetViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.BeerKegOpeningViewModel",
                    beerKegOpeningViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening.BeerOpeningViewModel",
                    beerOpeningViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_confirm_dialog.BluetoothScannerConfirmViewModel",
                    bluetoothScannerConfirmViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.scanner_image_step.BluetoothScannerImageStepViewModel",
                    bluetoothScannerImageStepViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.BluetoothScannerStepViewModel",
                    bluetoothScannerStepViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.BluetoothScannerViewModel",
                    bluetoothScannerViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager.BluetoothScannerViewPagerViewModel",
                    bluetoothScannerViewPagerViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.scan.BoxScanViewModel", boxScanViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.BoxesViewModel", boxesViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.delivery.CancelDeliveryOnlineOrderViewModel",
                    cancelDeliveryOnlineOrderViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.CancelOnlineOrderViewModel", cancelOnlineOrderViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses.CancelOrderSubStatusViewModel",
                    cancelOrderSubStatusViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.cancelable_late_delivery_dialog.CancelableLateDeliveryViewModel",
                    cancelableLateDeliveryViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.process.terminal.CardPaymentViewModel", cardPaymentViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash.CashRetailPaymentViewModel",
                    cashRetailPaymentViewModelProvider).put("com.melrinia.cashdesk.android.dialog.checkPassportDialog.CheckPassportDialogViewModel", checkPassportDialogViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box.ChooseBoxViewModel",
                    chooseBoxViewModelProvider)
                    .put("com.melrinia.cashdesk.android.dialog.returnDelivery.choose.ChooseOnlineOrderPaymentViewModel", chooseOnlineOrderPaymentViewModelProvider)
                    .put("com.melrinia.cashdesk.android.dialog.chooseSubStatus.ChooseOrderSubStatusViewModel", chooseOrderSubStatusViewModelProvider)
                    .put("com.melrinia.cashdesk.android.dialog.chooseTerminal.ChooseTerminalListDialogViewModel", chooseTerminalListDialogViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift.CloseShiftViewModel", closeShiftViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.com_scanner.ComScannerViewModel",
                    comScannerViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.confirm.ConfirmAcceptViewModel",
                    confirmAcceptViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.back.ConfirmBackViewModel",
                    confirmBackViewModelProvider).put("com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode.ConfirmCodeViewModel", confirmCodeViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.delete.ConfirmDeleteViewModel",
                    confirmDeleteViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.dialog.ConfirmNomenclatureChangeGroupViewModel",
                    confirmNomenclatureChangeGroupViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.delete.ConfirmCalretecDeleteViewModel",
                    confirmCalretecDeleteViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.dialog.ConfirmOnlineOrderViewModel",
                    confirmOnlineOrderViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.ConfirmRefundViewModel", confirmRefundViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionViewModel",
                    correctionViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.enter.ui.organization.create.CreateOrganizationViewModel",
                    createOrganizationViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create.CreateTradeObjectViewModel",
                    createTradeObjectViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.DashBoardViewModel", dashBoardViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixViewModel",
                    dataMatrixViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.create.delete.DeleteNomenclatureViewModel",
                    deleteNomenclatureViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.delete.DeletePurchaseOrderViewModel",
                    deletePurchaseOrderViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.delete.DeleteRouteSheetViewModel", deleteRouteSheetViewModelProvider)
                    .put("com.melrinia.cashdesk.android.dialog.delete.DeleteUserViewModel", deleteUserViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment.DisplacementDocumentCommentViewModel",
                    displacementDocumentCommentViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation.DisplacementDocumentCreationViewModel",
                    displacementDocumentCreationViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel",
                    displacementDocumentViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.DisplacementDocumentsViewModel",
                    displacementDocumentsViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.settings.displays.DisplayViewModel", displayViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.DocumentsViewModel",
                    documentsViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.drop_loyalty.DropLoyaltyFromOrderViewModel",
                    dropLoyaltyFromOrderViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.EditLoyaltyClientViewModel",
                    editLoyaltyClientViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan.EditMarkCodesScanViewModel", editMarkCodesScanViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.EditOnlineOrderViewModel", editOnlineOrderViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrdersViewModel",
                    edoPurchaseOrdersViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.edo.EdoViewModel", edoViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.edo.web_view.EdoWebViewViewModel", edoWebViewViewModelProvider)
                    .put("com.melrinia.cashdesk.android.dialog.emailEditDialog.EmailEditDialogViewModel", emailEditDialogViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.management.employees.EmployeesViewModel", employeesViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.exit.ExitViewModel", exitViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesViewModel", featuresViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.find.FindRouteSheetViewModel", findRouteSheetViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.finished.FinishedOrdersViewModel",
                    finishedOrdersViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.process.kkm.FiscalizationViewModel", fiscalizationViewModelProvider)
                    .put("com.melrinia.cashdesk.android.dialog.fiscalizeReceiptDialog.FiscalizeReceiptViewModel", fiscalizeReceiptViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.give.GiveOnlineOrderViewModel", giveOnlineOrderViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info.GoodInfoViewModel",
                    goodInfoViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.GoodsSearchViewModel",
                    goodsSearchViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.enter.ui.organization.create.dialog.IndicatorInfoViewModel",
                    indicatorInfoViewModelProvider)
                    .put("com.melrinia.cashdesk.android.dialog.checkPassportDialog.InterdictionOfAlcComDialogViewModel",
                    interdictionOfAlcComDialogViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.reports.payments.IntroductionPaymentViewModel",
                    introductionPaymentViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.InventoriesViewModel",
                    inventoriesViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment.InventoryCommentViewModel",
                    inventoryCommentViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.inventory_creation.InventoryCreationViewModel",
                    inventoryCreationViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryViewModel",
                    inventoryViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.KkmsViewModel", kkmsViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.late_delivery_dialog.LateDeliveryViewModel",
                    lateDeliveryViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.legal.LegalCustomerInfoViewModel",
                    legalCustomerInfoViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg.ListBeerKegOpeningViewModel",
                    listBeerKegOpeningViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening.ListBeerOpeningViewModel",
                    listBeerOpeningViewModelProvider).put("com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewModel", loginViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.LoyaltyClientsViewModel",
                    loyaltyClientsViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.LoyaltyOnlineOrderViewModel", loyaltyOnlineOrderViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.save.LoyaltySaveViewModel", loyaltySaveViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.update.LoyaltyUpdateViewModel", loyaltyUpdateViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.MainViewModel", mainViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.management.ManagementViewModel", managementViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.scan.mark.markaction.MarkActionViewModel", markActionViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete.MarkCodesScanDeleteViewModel",
                    markCodesScanDeleteViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.scan.mark.MarkCodesScanViewModel", markCodesScanViewModelProvider)
                    .put("com.melrinia.cashdesk.android.dialog.migrationLegacy.MigrationViewModel", migrationViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed.MixedRetailPaymentViewModel",
                    mixedRetailPaymentViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier.ModifiersViewModel", modifiersViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.scan.multiscan.MultiScanBarcodeViewModel", multiScanBarcodeViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.my.MyOrderViewModel", myOrderViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.enter.ui.password.newpassword.NewPasswordViewModel", newPasswordViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd.NewUpdViewModel",
                    newUpdViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.NewUpdsViewModel",
                    newUpdsViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.calculate.NomenclatureCalculateViewModel",
                    nomenclatureCalculateViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.create.NomenclatureCreateViewModel",
                    nomenclatureCreateViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture.NomenclaturePictureViewModel",
                    nomenclaturePictureViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.CalretecGroupChangeViewModel",
                    calretecGroupChangeViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist.CalretecListDialogViewModel",
                    calretecListDialogViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan.CalretecScanViewModel",
                    calretecScanViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel",
                    calretecViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.notifications.web_view.NotificationWebViewViewModel",
                    notificationWebViewViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.notifications.notifications_list.NotificationsListViewModel",
                    notificationsListViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancellation.OfflineCancellationViewModel",
                    offlineCancellationViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancelled_order_error_dialog.OfflineCancelledOrderErrorViewModel",
                    offlineCancelledOrderErrorViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refuse.OfflineRefuseViewModel",
                    offlineRefuseViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refused_error_dialog.OfflineRefusedOrderErrorViewModel",
                    offlineRefusedOrderErrorViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.process.oism.OismCheckViewModel", oismCheckViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel", onlineOrderViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.map.OnlineOrdersGoogleMapViewModel", onlineOrdersGoogleMapViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.OnlineOrdersRetailFilterViewModel",
                    onlineOrdersRetailFilterViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.OnlineOrdersRetailViewModel",
                    onlineOrdersRetailViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.orders.list.OnlineOrdersViewModel", onlineOrdersViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.openShift.OpenShiftViewModel", openShiftViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.dialog_opened_beer_keg.OpenedBeerKegDialogViewModel",
                    openedBeerKegDialogViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg.OpenedBeerKegViewModel",
                    openedBeerKegViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.OrganizationPromotionsViewModel",
                    organizationPromotionsViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.management.organizations.OrganizationsManagementViewModel",
                    organizationsManagementViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.process.amounts.PaymentAmountsViewModel", paymentAmountsViewModelProvider)
                    .put("com.melrinia.cashdesk.android.dialog.paymentVerificationNotification.PaymentVerificationNotificationViewModel",
                    paymentVerificationNotificationViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport.PeriodReportViewModel", periodReportViewModelProvider)
                    .put("com.melrinia.cashdesk.android.dialog.phoneEditDialog.PhoneEditViewModel", phoneEditViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewModel", pinViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info.ValvotraOrderInfoViewModel", valvotraOrderInfoViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund.ValvotraOrderRefundViewModel",
                    valvotraOrderRefundViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.reports.valvotra.ValvotraReportViewModel", valvotraReportViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan.ValvotraScanViewModel", valvotraScanViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.printByFd.PrintByFdViewModel", printByFdViewModelProvider)
                    .put("com.melrinia.cashdesk.android.dialog.printCopySlip.PrintCopySlipViewModel", printCopySlipViewModelProvider)
                    .put("com.melrinia.cashdesk.android.dialog.printCopy.PrintCopyViewModel", printCopyViewModelProvider)
                    .put("com.melrinia.cashdesk.android.dialog.printLink.PrintLinkViewModel", printLinkViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print.PrintPriceViewModel",
                    printPriceViewModelProvider).put("com.melrinia.cashdesk.android.dialog.printReceiptDialog.PrintReceiptViewModel", printReceiptViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.settings.printers.PrintersViewModel", printersViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person.PrivateCustomerInfoViewModel",
                    privateCustomerInfoViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.profile.ProfileUserViewModel", profileUserViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.promotion_picture.PromotionPictureViewModel",
                    promotionPictureViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment.PurchaseInvoiceCommentViewModel",
                    purchaseInvoiceCommentViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.creation.PurchaseInvoiceCreationViewModel",
                    purchaseInvoiceCreationViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel",
                    purchaseInvoiceViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter.PurchaseInvoicesFilterViewModel",
                    purchaseInvoicesFilterViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.PurchaseInvoicesViewModel",
                    purchaseInvoicesViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment.PurchaseOrderCommentViewModel",
                    purchaseOrderCommentViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderViewModel",
                    purchaseOrderViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.PurchaseOrdersViewModel",
                    purchaseOrdersViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog.ReasonDeleteItemViewModel", reasonDeleteItemViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment.ReceiptCommentViewModel",
                    receiptCommentViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.ReceiptDiscountViewModel",
                    receiptDiscountViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel",
                    receiptItemEditViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewModel", receiptItemViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan.ReceiptMultiScanBarcodeViewModel",
                    receiptMultiScanBarcodeViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReceiptSendReportViewModel", receiptSendReportViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.send.ReceiptSendViewModel", receiptSendViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptViewModel", receiptViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.ReceiptsFilterViewModel", receiptsFilterViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailViewModel", receiptsRetailViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog.ReceiptsSearchViewModel", receiptsSearchViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptsViewModel", receiptsViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe.RecipeEnterViewModel", recipeEnterViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.RefundViewModel", refundViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm.RegistrationConfirmViewModel",
                    registrationConfirmViewModelProvider).put("com.melrinia.cashdesk.android.activity.enter.ui.registration.RegistrationViewModel", registrationViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.related.RelatedGoodsViewModel", relatedGoodsViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderViewModel", remainderViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.remainder_warning_dialog.RemainderWarningDialogViewModel",
                    remainderWarningDialogViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.remove_all_mark_codes_dialog.RemoveAllMarkCodesDialogViewModel",
                    removeAllMarkCodesDialogViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert.RemoveEmployeeViewModel",
                    removeEmployeeViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.RemoveMarkCodesViewModel",
                    removeMarkCodesViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel", reportsViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.enter.ui.password.reset.ResetPasswordViewModel", resetPasswordViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.restore.RestoreOnlineOrderViewModel", restoreOnlineOrderViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.restore_refused_order.RestoreRefusedOrderViewModel",
                    restoreRefusedOrderViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailOismCheckViewModel", retailOismCheckViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main.RetailPaymentV2ViewModel",
                    retailPaymentV2ViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.RetailPaymentViewModel",
                    retailPaymentViewModelProvider).put("com.melrinia.cashdesk.android.dialog.returnDelivery.ReturnDeliveryViewModel", returnDeliveryViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.items.RouteSheetViewModel", routeSheetViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.RouteSheetsViewModel", routeSheetsViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.sales_group_filter.SalesGroupFilterViewModel",
                    salesGroupFilterViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.edo.sales.SalesViewModel", edoSalesViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales.SalesViewModel", statisticsSalesViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.settings.scales.ScalesViewModel", scalesViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.settings.scan.ScanAddDeviceViewModel", scanAddDeviceViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.scan.ScanBarcodeViewModel", scanBarcodeViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan.ScanLoyaltyViewModel", scanLoyaltyViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.scan.ScanRouteSheetViewModel", scanRouteSheetViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection.ScannerConnectionViewModel",
                    scannerConnectionViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.orders.search.SearchOrdersViewModel", searchOrdersViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.enter.ui.organization.SelectOrganizationViewModel", selectOrganizationViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.SelectTradeObjectViewModel", selectTradeObjectViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.settings.SettingsViewModel", settingsViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.enter.ui.splash.SplashViewModel", splashViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsSharedViewModel", statisticsSharedViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsViewModel", statisticsViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening.StrongAlcoholOpeningViewModel",
                    strongAlcoholOpeningViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.SupplyBoxViewModel",
                    supplyBoxViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment.SupplyDocumentCommentViewModel",
                    supplyDocumentCommentViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.creation.SupplyDocumentCreationViewModel",
                    supplyDocumentCreationViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentViewModel",
                    supplyDocumentViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.SupplyDocumentsViewModel",
                    supplyDocumentsViewModelProvider).put("com.melrinia.cashdesk.android.dialog.refs.SyncRefsViewModel", syncRefsViewModelProvider)
                    .put("com.melrinia.cashdesk.android.dialog.sync.SyncViewModel", syncViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.takeOrder.TakeOnlineOrderViewModel", takeOnlineOrderViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.takeToWork.TakeToWorkOnlineOrderViewModel",
                    takeToWorkOnlineOrderViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.TareOpeningViewModel",
                    tareOpeningViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.TerminalsViewModel", terminalsViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.management.organizations.tradeObjects.TradeObjectsManagementViewModel",
                    tradeObjectsManagementViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.orders.untake.UnTakeOnlineOrderViewModel", unTakeOnlineOrderViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.unassigned.UnassignedOrdersViewModel",
                    unassignedOrdersViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile.UserProfileViewModel", userProfileViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.enter.ui.users.UsersViewModel", usersViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.settings.utm.UtmViewModel", utmViewModelProvider)
                    .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight.WeightViewModel",
                    weightViewModelProvider).put("com.melrinia.cashdesk.android.activity.main.ui.settings.workplace.WorkplaceViewModel", workplaceViewModelProvider)
                    .build()
            // The map is wrapped so callers can look it up by Class. The string key must therefore
            // equal the class's own name exactly. Entries keep the order they were put in,
            // alphabetical by simple name, which helps reading but does not affect lookup.
            return LazyClassKeyMap(map)
        }

        /**
         * No assisted view models are registered here, so every lookup in this map finds nothing
         * and returns an empty result.
         */
        override fun getHiltViewModelAssistedMap(): ImmutableMap<*, *> = ImmutableMap.of<Any, Any>()

        /**
         * The static helpers take the component as a parameter, so they can be called without an
         * instance method and read its JvmField references.
         */
        companion object {
            // Builds the repository by hand from both parent components. Every DAO, API and helper
            // it needs is fetched at call time, not stored on this component.
            @JvmStatic
            fun calretecRepository(impl: ViewModelCImpl): CalretecRepository {
                val singletonC = impl.singletonC
                // The context is taken from the singleton component's module, not from anything
                // tied to this view model.
                val appContext: Context = singletonC.applicationContextModule.a
                Preconditions.checkNotNullFromProvides(appContext)
                // The user context is read through its provider at call time, so a repository
                // built later gets whatever that provider returns then.
                val userContext: UserContext = singletonC.userContextProvider.get()
                val calretecDao: CalretecDao = SingletonCImpl.calretecDao(singletonC)
                val tradeObjectCalretecDao: TradeObjectCalretecDao = SingletonCImpl.tradeObjectCalretecDao(singletonC)
                val activityRetainedC = impl.activityRetainedC
                // The API clients and repositories come from activityRetainedC, while the DAOs,
                // prefs, logger and user context come from singletonC. Moving a dependency between
                // the two means changing which component it is read from here.
                val referencesApi: ReferencesApi = activityRetainedC.referencesApiProvider.get()
                val tradeObjectsMembersDao: TradeObjectsMembersDao = SingletonCImpl.tradeObjectsMembersDao(singletonC)
                val tradeObjectsDao: TradeObjectsDao = SingletonCImpl.tradeObjectsDao(singletonC)
                val organizationsMembersDao: OrganizationsMembersDao = SingletonCImpl.organizationsMembersDao(singletonC)
                val organizationsDao: OrganizationsDao = SingletonCImpl.organizationsDao(singletonC)
                val organizationApi: OrganizationApi = activityRetainedC.organizationApiProvider.get()
                val nomenclatureFeaturesDao: NomenclatureFeaturesDao = SingletonCImpl.nomenclatureFeaturesDao(singletonC)
                // Three other repositories are passed in ready-made, so CalretecRepository
                // depends on their providers being usable whenever this runs.
                val contractorRepository: ContractorRepository = activityRetainedC.contractorRepositoryProvider.get()
                val receiptsRepository: ReceiptsRepository = activityRetainedC.receiptsRepositoryProvider.get()
                val goodsRepository: GoodsRepository = activityRetainedC.goodsRepositoryProvider.get()
                val unitsDao: UnitsDao = SingletonCImpl.unitsDao(singletonC)
                val kegOpeningDao: KegOpeningDao = SingletonCImpl.kegOpeningDao(singletonC)
                val featuresDao: FeaturesDao = SingletonCImpl.featuresDao(singletonC)
                val organizationPropertiesDao: OrganizationPropertiesDao = SingletonCImpl.organizationPropertiesDao(singletonC)
                val prefs: Prefs = singletonC.prefsProvider.get()
                val utmDao: UtmDao = SingletonCImpl.utmDao(singletonC)
                val logger: Logger = singletonC.loggerProvider.get()
                val tradeObjectRepository: TradeObjectRepository = activityRetainedC.tradeObjectRepositoryProvider.get()
                // Arguments are positional and must follow the constructor's parameter order. The
                // locals above are fetched in that same order so the two lists can be checked side
                // by side. A new CalretecRepository is built on every call, so two view
                // models that each call this get separate instances.
                return CalretecRepository(appContext, userContext, calretecDao, tradeObjectCalretecDao, referencesApi,
                        tradeObjectsMembersDao, tradeObjectsDao, organizationsMembersDao, organizationsDao, organizationApi,
                        nomenclatureFeaturesDao, contractorRepository, receiptsRepository, goodsRepository, unitsDao, kegOpeningDao,
                        featuresDao, organizationPropertiesDao, prefs, utmDao, logger, tradeObjectRepository)
            }

            // JvmStatic makes this a real static method on the class, matching the other helper.
            @JvmStatic
            fun savedStateHandle(impl: ViewModelCImpl): SavedStateHandle = impl.handle
        }

        /**
         * Holds references to all three components and a numeric id, but get() reads only the id.
         * The component fields are kept so that any scope could be reached from a provider
         * instance.
         */
        class SwitchingProvider<T>(@JvmField val singletonC: SingletonCImpl, @JvmField val activityRetainedC: ActivityRetainedCImpl, @JvmField val viewModelCImpl: ViewModelCImpl, @JvmField val id: Int) : Provider<T> {
            // No binding is wired to this id.
            override fun `get`(): T {
                // AssertionError(Object) turns the id into the message text, so id 7 fails with
                // the message "7". A stack trace then shows which binding was requested.
                throw AssertionError(id)
            }
        }
    }
}
