package com.melrinia.cashdesk.android

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.OrganizationPromotionsViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.promotion_picture.PromotionPictureViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode.ConfirmCodeViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.password.newpassword.NewPasswordViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.password.reset.ResetPasswordViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.registration.RegistrationViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm.RegistrationConfirmViewModel
import com.melrinia.cashdesk.android.activity.main.ui.about.AboutViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation.DisplacementDocumentCreationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.DisplacementDocumentsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.NewUpdsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd.NewUpdViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.PurchaseInvoicesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment.PurchaseInvoiceCommentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.creation.PurchaseInvoiceCreationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter.PurchaseInvoicesFilterViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.PurchaseOrdersViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment.PurchaseOrderCommentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.delete.DeletePurchaseOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.add_items_method.AddItemsMethodViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box.ChooseBoxViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.AddBoxViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.AddPalletViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.BeerKegOpeningViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.dialog_opened_beer_keg.OpenedBeerKegDialogViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg.OpenedBeerKegViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening.BeerOpeningViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.aging_warning_dialog.AgingWarningDialogViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.remainder_warning_dialog.RemainderWarningDialogViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.sales.SalesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client.AddLoyaltyClientViewModel
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.AddEmployeeViewModel
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert.RemoveEmployeeViewModel
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.OrganizationsManagementViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.calculate.NomenclatureCalculateViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.NomenclatureCreateViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture.NomenclaturePictureViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print.PrintPriceViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier.ModifiersViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.related.RelatedGoodsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark.AlcoholMarkViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixViewModel
import com.melrinia.cashdesk.android.activity.main.ui.notifications.notifications_list.NotificationsListViewModel
import com.melrinia.cashdesk.android.activity.main.ui.notifications.web_view.NotificationWebViewViewModel
import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.OnlineOrdersRetailViewModel
import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.OnlineOrdersRetailFilterViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.CancelOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.delivery.CancelDeliveryOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses.CancelOrderSubStatusViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog.ReasonDeleteItemViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.delete.ConfirmCalretecDeleteViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist.CalretecListDialogViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.CalretecGroupChangeViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan.CalretecScanViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.RemoveMarkCodesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.remove_all_mark_codes_dialog.RemoveAllMarkCodesDialogViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.OnlineOrdersViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.my.MyOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan.ScanLoyaltyViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.map.OnlineOrdersGoogleMapViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancellation.OfflineCancellationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancelled_order_error_dialog.OfflineCancelledOrderErrorViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refuse.OfflineRefuseViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refused_error_dialog.OfflineRefusedOrderErrorViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.ConfirmRefundViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.RefundViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.restore.RestoreOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.restore_refused_order.RestoreRefusedOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts.PaymentAmountsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.RetailPaymentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash.CashRetailPaymentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main.RetailPaymentV2ViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed.MixedRetailPaymentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.OismCheckViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailOismCheckViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info.ValvotraOrderInfoViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund.ValvotraOrderRefundViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan.ValvotraScanViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.terminal.CardPaymentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.profile.ProfileUserViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog.ReceiptsSearchViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.ReceiptsFilterViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.send.ReceiptSendViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReceiptSendReportViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.AddCustomerInfoViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person.PrivateCustomerInfoViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment.ReceiptCommentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.ReceiptDiscountViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe.RecipeEnterViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift.CloseShiftViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.openShift.OpenShiftViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.printByFd.PrintByFdViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport.PeriodReportViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.valvotra.ValvotraReportViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.sales_group_filter.SalesGroupFilterViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.assign.AssignRouteSheetViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.delete.DeleteRouteSheetViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.items.RouteSheetViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.RouteSheetsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.BoxesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.back.ConfirmBackViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.scan.BoxScanViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.scan.ScanRouteSheetViewModel
import com.melrinia.cashdesk.android.activity.main.ui.scan.ScanBarcodeViewModel
import com.melrinia.cashdesk.android.activity.main.ui.scan.multiscan.MultiScanBarcodeViewModel
import com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan.ReceiptMultiScanBarcodeViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSettingsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add.AddKkmViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.printers.PrintersViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add.AddPrinterViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scales.ScalesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scan.ScanAddDeviceViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.BluetoothScannerViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_confirm_dialog.BluetoothScannerConfirmViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.BluetoothScannerStepViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.scanner_image_step.BluetoothScannerImageStepViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager.BluetoothScannerViewPagerViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.com_scanner.ComScannerViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add.AddTerminalViewModel
import com.melrinia.cashdesk.android.dialog.checkPassportDialog.CheckPassportDialogViewModel
import com.melrinia.cashdesk.android.dialog.migrationLegacy.MigrationViewModel
import com.melrinia.cashdesk.android.dialog.paymentVerificationNotification.PaymentVerificationNotificationViewModel
import com.melrinia.cashdesk.android.dialog.phoneEditDialog.PhoneEditViewModel
import com.melrinia.cashdesk.android.dialog.printCopy.PrintCopyViewModel
import com.melrinia.cashdesk.android.dialog.printCopySlip.PrintCopySlipViewModel
import com.melrinia.cashdesk.android.dialog.printLink.PrintLinkViewModel
import com.melrinia.cashdesk.android.dialog.printReceiptDialog.PrintReceiptViewModel
import com.melrinia.cashdesk.android.dialog.returnDelivery.ReturnDeliveryViewModel
import com.melrinia.cashdesk.android.dialog.returnDelivery.choose.ChooseOnlineOrderPaymentViewModel
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Holds the component implementations. App-wide objects are read from SingletonCImpl and
 * longer-lived repositories from ActivityRetainedCImpl. Everything else here is built per
 * view-model request.
 */
@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC {
  /**
   * Each instance carries one SavedStateHandle. Every branch below that needs a handle passes this
   * same one, so view models built from one instance read and write the same saved-state keys.
   */
  class ViewModelCImpl(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val savedStateHandle: SavedStateHandle,
  ) : App_HiltComponents.ViewModelC() {
    /**
     * Each Provider field is lateinit and must be assigned before it is first read. Reading one
     * earlier throws UninitializedPropertyAccessException rather than returning null.
     */
    lateinit var aboutViewModel: Provider<AboutViewModel>

    lateinit var addBoxViewModel: Provider<AddBoxViewModel>

    lateinit var addCustomerInfoViewModel: Provider<AddCustomerInfoViewModel>

    lateinit var addEmployeeViewModel: Provider<AddEmployeeViewModel>

    lateinit var addItemsMethodViewModel: Provider<AddItemsMethodViewModel>

    lateinit var addKkmViewModel: Provider<AddKkmViewModel>

    lateinit var addLoyaltyClientViewModel: Provider<AddLoyaltyClientViewModel>

    lateinit var addPalletViewModel: Provider<AddPalletViewModel>

    lateinit var addPrinterViewModel: Provider<AddPrinterViewModel>

    lateinit var addTerminalViewModel: Provider<AddTerminalViewModel>

    lateinit var additionalSettingsViewModel: Provider<AdditionalSettingsViewModel>

    lateinit var agingWarningDialogViewModel: Provider<AgingWarningDialogViewModel>

    lateinit var alcoholMarkViewModel: Provider<AlcoholMarkViewModel>

    lateinit var analogueViewModel: Provider<AnalogueViewModel>

    lateinit var assignRouteSheetViewModel: Provider<AssignRouteSheetViewModel>

    lateinit var beerKegOpeningViewModel: Provider<BeerKegOpeningViewModel>

    lateinit var beerOpeningViewModel: Provider<BeerOpeningViewModel>

    lateinit var bluetoothScannerConfirmViewModel: Provider<BluetoothScannerConfirmViewModel>

    lateinit var bluetoothScannerImageStepViewModel: Provider<BluetoothScannerImageStepViewModel>

    lateinit var bluetoothScannerStepViewModel: Provider<BluetoothScannerStepViewModel>

    lateinit var bluetoothScannerViewModel: Provider<BluetoothScannerViewModel>

    lateinit var bluetoothScannerViewPagerViewModel: Provider<BluetoothScannerViewPagerViewModel>

    lateinit var boxScanViewModel: Provider<BoxScanViewModel>

    lateinit var boxesViewModel: Provider<BoxesViewModel>

    lateinit var cancelDeliveryOnlineOrderViewModel: Provider<CancelDeliveryOnlineOrderViewModel>

    lateinit var cancelOnlineOrderViewModel: Provider<CancelOnlineOrderViewModel>

    lateinit var cancelOrderSubStatusViewModel: Provider<CancelOrderSubStatusViewModel>

    lateinit var cardPaymentViewModel: Provider<CardPaymentViewModel>

    lateinit var cashRetailPaymentViewModel: Provider<CashRetailPaymentViewModel>

    lateinit var checkPassportDialogViewModel: Provider<CheckPassportDialogViewModel>

    lateinit var chooseBoxViewModel: Provider<ChooseBoxViewModel>

    lateinit var chooseOnlineOrderPaymentViewModel: Provider<ChooseOnlineOrderPaymentViewModel>

    lateinit var closeShiftViewModel: Provider<CloseShiftViewModel>

    lateinit var comScannerViewModel: Provider<ComScannerViewModel>

    lateinit var confirmBackViewModel: Provider<ConfirmBackViewModel>

    lateinit var confirmCodeViewModel: Provider<ConfirmCodeViewModel>

    lateinit var confirmCalretecDeleteViewModel: Provider<ConfirmCalretecDeleteViewModel>

    lateinit var confirmRefundViewModel: Provider<ConfirmRefundViewModel>

    lateinit var dataMatrixViewModel: Provider<DataMatrixViewModel>

    lateinit var deletePurchaseOrderViewModel: Provider<DeletePurchaseOrderViewModel>

    lateinit var deleteRouteSheetViewModel: Provider<DeleteRouteSheetViewModel>

    lateinit var displacementDocumentCreationViewModel:
        Provider<DisplacementDocumentCreationViewModel>

    lateinit var displacementDocumentsViewModel: Provider<DisplacementDocumentsViewModel>

    lateinit var mixedRetailPaymentViewModel: Provider<MixedRetailPaymentViewModel>

    lateinit var purchaseInvoiceViewModel: Provider<PurchaseInvoiceViewModel>

    /**
     * One class serves every view model, and the int id alone chooses which constructor runs.
     * create() never checks T, so an id paired with the wrong type is only caught later as a cast
     * failure at the use site. A new view model needs its own unused id and a matching branch.
     */
    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      val activityRetainedCImpl: ActivityRetainedCImpl,
      val viewModelCImpl: ViewModelCImpl,
      val id: Int,
    ) : Provider<T> {
      // Builds the view model that belongs to this provider's id.
      fun create(): ViewModel {
        // Every call builds a new instance and nothing here keeps it, so holding one instance per
        // screen is up to the caller. Every .get() runs when create() runs, not when the provider
        // is made, so lookups happen again on each creation. Valid ids are 100 through 199. Any
        // other value reaches the else branch and throws AssertionError carrying the id, so a bad
        // id fails loudly instead of returning null.
        when (id) {
          // This branch takes the database itself plus nearly every DAO, twenty-one arguments in
          // all. They are positional, and most share the same shape of name, so an argument
          // slipped one place in the call is easy to miss. The order in the call must follow the
          // MigrationViewModel constructor exactly.
          100 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            // database.get() is called again for every DAO read straight from the database below,
            // instead of reusing this local. Every call goes through the same provider field.
            val database = singletonCImpl.database.get()
            val prefs = singletonCImpl.prefs.get()
            // DAOs read straight from database.get() are each followed by Preconditions.b on the
            // result. Those from SingletonCImpl helper functions are not. Moving a DAO from one
            // form to the other means adding or dropping that paired call too.
            val terminalSettingsDao = singletonCImpl.database.get().terminalSettingsDao()
            Preconditions.checkNotNullFromProvides(terminalSettingsDao)
            val documentRegistrationResultsDao = singletonCImpl.database.get().documentRegistrationResultsDao()
            Preconditions.checkNotNullFromProvides(documentRegistrationResultsDao)
            // The inventory documents DAO comes through a SingletonCImpl function, while its items
            // DAO two lines down comes straight from the database. Both are passed in the same
            // call, so the two sources must stay in step.
            val inventoryDocumentsDao = SingletonCImpl.inventoryDocumentsDao(singletonCImpl)
            val inventoryItemsDao = singletonCImpl.database.get().inventoryItemsDao()
            Preconditions.checkNotNullFromProvides(inventoryItemsDao)
            val purchaseInvoicesDao = SingletonCImpl.purchaseInvoicesDao(singletonCImpl)
            val purchaseInvoiceItemsDao = singletonCImpl.database.get().purchaseInvoiceItemsDao()
            Preconditions.checkNotNullFromProvides(purchaseInvoiceItemsDao)
            val purchaseOrderDocumentsDao = SingletonCImpl.purchaseOrderDocumentsDao(singletonCImpl)
            val purchaseOrderItemsDao = singletonCImpl.database.get().purchaseOrderItemsDao()
            Preconditions.checkNotNullFromProvides(purchaseOrderItemsDao)
            val receiptsDao = SingletonCImpl.receiptsDao(singletonCImpl)
            val usersDao = SingletonCImpl.usersDao(singletonCImpl)
            val organizationsDao = SingletonCImpl.organizationsDao(singletonCImpl)
            val tradeObjectsDao = SingletonCImpl.tradeObjectsDao(singletonCImpl)
            val organizationsMembersDao = SingletonCImpl.organizationsMembersDao(singletonCImpl)
            val workplacesDao = SingletonCImpl.workplacesDao(singletonCImpl)
            val workplaceTradeObjectDao = singletonCImpl.database.get().workplaceTradeObjectDao()
            Preconditions.checkNotNullFromProvides(workplaceTradeObjectDao)
            val workplaceTemplatesDao = SingletonCImpl.workplaceTemplatesDao(singletonCImpl)
            val readNotificationsDao = singletonCImpl.database.get().readNotificationsDao()
            Preconditions.checkNotNullFromProvides(readNotificationsDao)
            return MigrationViewModel(context, userContext, database, prefs, terminalSettingsDao,
                documentRegistrationResultsDao, inventoryDocumentsDao, inventoryItemsDao, purchaseInvoicesDao,
                purchaseInvoiceItemsDao, purchaseOrderDocumentsDao, purchaseOrderItemsDao, receiptsDao, usersDao,
                organizationsDao, tradeObjectsDao, organizationsMembersDao, workplacesDao, workplaceTradeObjectDao,
                workplaceTemplatesDao, readNotificationsDao)
          }
          // The savedStateHandle passed here is the one held by viewModelCImpl. This view model
          // therefore shares saved state with any other view model built from the same
          // ViewModelCImpl.
          101 -> {
            val receiptsRepository = activityRetainedCImpl.receiptsRepository.get()
            val prefs = singletonCImpl.prefs.get()
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            // The local shadows the constructor property of ViewModelCImpl by name only. It is the
            // same object read through viewModelCImpl.
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return MixedRetailPaymentViewModel(receiptsRepository, prefs, context, savedStateHandle)
          }
          // This branch takes both contractorRepository and goodsRepository from
          // ActivityRetainedCImpl. The calretec repository, however, is built through
          // provideCalretecRepository with this view-model component.
          102 -> {
            val userContext = singletonCImpl.userContext.get()
            // The calretec repository is never read from ActivityRetainedCImpl like the other
            // repositories. Every branch that needs it calls
            // provideCalretecRepository(viewModelCImpl) afresh.
            val repository = provideCalretecRepository(viewModelCImpl)
            val contractorRepository = activityRetainedCImpl.contractorRepository.get()
            val goodsRepository = activityRetainedCImpl.goodsRepository.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ModifiersViewModel(userContext, repository, contractorRepository, goodsRepository, savedStateHandle)
          }
          103 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val calretecRepository = provideCalretecRepository(viewModelCImpl)
            val accountingDocumentsRepository = activityRetainedCImpl.accountingDocumentsRepository.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return MultiScanBarcodeViewModel(context, userContext, calretecRepository,
                accountingDocumentsRepository, savedStateHandle)
          }
          // No savedStateHandle is passed here, so this view model keeps no saved state of its own
          // from this component.
          104 -> {
            val userContext = singletonCImpl.userContext.get()
            val onlineOrdersRepository = activityRetainedCImpl.onlineOrdersRepository.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepository.get()
            return MyOrderViewModel(userContext, onlineOrdersRepository, receiptsRepository)
          }
          // Locals are fetched as handle, api, context but passed as context, handle, api. Only
          // the constructor's parameter order matters. Reordering these val lines changes nothing
          // but the order of the provider lookups.
          105 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val api = activityRetainedCImpl.profileApi.get()
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            return NewPasswordViewModel(context, savedStateHandle, api)
          }
          106 -> {
            val accountingDocumentsRepository = activityRetainedCImpl.accountingDocumentsRepository.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return NewUpdViewModel(accountingDocumentsRepository, savedStateHandle)
          }
          107 -> {
            val accountingDocumentsRepository = activityRetainedCImpl.accountingDocumentsRepository.get()
            return NewUpdsViewModel(accountingDocumentsRepository)
          }
          // The handle is the only input, so any state this view model shows must come through
          // saved-state keys.
          108 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return NomenclatureCalculateViewModel(savedStateHandle)
          }
          109 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val calretecRepository = provideCalretecRepository(viewModelCImpl)
            val unitsDao = SingletonCImpl.unitsDao(singletonCImpl)
            val contractorsDao = SingletonCImpl.contractorsDao(singletonCImpl)
            val tradeObjectCalretecDao = SingletonCImpl.tradeObjectCalretecDao(singletonCImpl)
            val contractorRepository = activityRetainedCImpl.contractorRepository.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return NomenclatureCreateViewModel(context, userContext, calretecRepository, unitsDao,
                contractorsDao, tradeObjectCalretecDao, contractorRepository, savedStateHandle)
          }
          // Both calretecDao and the calretec repository are passed here. Reads through
          // one and writes through the other go to the same data, so both must stay pointed at the
          // same store.
          110 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val organizationRepository = activityRetainedCImpl.organizationRepository.get()
            val calretecDao = SingletonCImpl.calretecDao(singletonCImpl)
            val calretecRepository = provideCalretecRepository(viewModelCImpl)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return NomenclaturePictureViewModel(context, userContext, organizationRepository, calretecDao,
                calretecRepository, savedStateHandle)
          }
          // The handle goes second here, before userContext, unlike most branches that put it
          // last. Keep the call order matching the constructor.
          111 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val calretecRepository = provideCalretecRepository(viewModelCImpl)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return CalretecGroupChangeViewModel(context, savedStateHandle, userContext, calretecRepository)
          }
          // Built from the context and handle only, with no repository.
          112 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return CalretecListDialogViewModel(context, savedStateHandle)
          }
          113 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val calretecRepository = provideCalretecRepository(viewModelCImpl)
            val userContext = singletonCImpl.userContext.get()
            return CalretecScanViewModel(context, savedStateHandle, userContext, calretecRepository)
          }
          114 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val calretecRepository = provideCalretecRepository(viewModelCImpl)
            val goodsRepository = activityRetainedCImpl.goodsRepository.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepository.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return CalretecViewModel(context, userContext, calretecRepository, goodsRepository,
                receiptsRepository, savedStateHandle)
          }
          115 -> {
            val userContext = singletonCImpl.userContext.get()
            return NotificationWebViewViewModel(userContext)
          }
          116 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val readNotificationsRepository = activityRetainedCImpl.readNotificationsRepository.get()
            val notificationRepository = activityRetainedCImpl.notificationRepository.get()
            return NotificationsListViewModel(context, userContext, readNotificationsRepository,
                notificationRepository)
          }
          // Ids 117 to 120 take no dependencies and no handle. The constructors are called bare,
          // so adding a parameter to any of them means adding its fetch to the matching branch
          // here.
          117 -> {
            return OfflineCancellationViewModel()
          }
          118 -> {
            return OfflineCancelledOrderErrorViewModel()
          }
          119 -> {
            return OfflineRefuseViewModel()
          }
          120 -> {
            return OfflineRefusedOrderErrorViewModel()
          }
          // This payment-check branch takes nine dependencies. Entry 186 passes the same
          // dependency set in the same order to RetailOismCheckViewModel, so a new dependency
          // added to one is usually needed in the other.
          121 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepository.get()
            val onlineOrdersRepository = activityRetainedCImpl.onlineOrdersRepository.get()
            val receiptSessionsRepository = activityRetainedCImpl.receiptSessionsRepository.get()
            val tradeObjectRepository = activityRetainedCImpl.tradeObjectRepository.get()
            val organizationRepository = activityRetainedCImpl.organizationRepository.get()
            val crptRepository = activityRetainedCImpl.crptRepository.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return OismCheckViewModel(context, userContext, receiptsRepository, onlineOrdersRepository,
                receiptSessionsRepository, tradeObjectRepository, organizationRepository, crptRepository,
                savedStateHandle)
          }
          // The sub-statuses DAO comes through a SingletonCImpl function, while the orders
          // themselves come through onlineOrdersRepository.
          122 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val onlineOrdersSubStatusesDao = SingletonCImpl.onlineOrdersSubStatusesDao(singletonCImpl)
            val receiptsRepository = activityRetainedCImpl.receiptsRepository.get()
            val onlineOrdersRepository = activityRetainedCImpl.onlineOrdersRepository.get()
            val prefs = singletonCImpl.prefs.get()
            val logger = singletonCImpl.logger.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return OnlineOrderViewModel(context, userContext, onlineOrdersSubStatusesDao, receiptsRepository,
                onlineOrdersRepository, prefs, logger, savedStateHandle)
          }
          123 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val onlineOrdersRepository = activityRetainedCImpl.onlineOrdersRepository.get()
            return OnlineOrdersGoogleMapViewModel(context, userContext, onlineOrdersRepository)
          }
          124 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return OnlineOrdersRetailFilterViewModel(savedStateHandle)
          }
          125 -> {
            val userContext = singletonCImpl.userContext.get()
            val onlineOrdersRepository = activityRetainedCImpl.onlineOrdersRepository.get()
            return OnlineOrdersRetailViewModel(userContext, onlineOrdersRepository)
          }
          126 -> {
            val userContext = singletonCImpl.userContext.get()
            val crptRepository = activityRetainedCImpl.crptRepository.get()
            return OnlineOrdersViewModel(userContext, crptRepository)
          }
          // No dependencies at all. Compare 141, where the print-by-number dialog takes the
          // context.
          127 -> {
            return OpenShiftViewModel()
          }
          128 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val tareOpeningRepository = activityRetainedCImpl.tareOpeningRepository.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return OpenedBeerKegDialogViewModel(context, tareOpeningRepository, savedStateHandle)
          }
          129 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val tareOpeningRepository = activityRetainedCImpl.tareOpeningRepository.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return OpenedBeerKegViewModel(context, tareOpeningRepository, savedStateHandle)
          }
          130 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return OrganizationPromotionsViewModel(savedStateHandle)
          }
          131 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val organizationRepository = activityRetainedCImpl.organizationRepository.get()
            val userContext = singletonCImpl.userContext.get()
            return OrganizationsManagementViewModel(context, organizationRepository, userContext)
          }
          // This branch takes ten arguments: DAOs, repositories, prefs and the handle.
          // organizationPropertiesDao and tradeObjectsDao come from SingletonCImpl, not from
          // ActivityRetainedCImpl.
          132 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepository.get()
            val onlineOrdersRepository = activityRetainedCImpl.onlineOrdersRepository.get()
            val tradeObjectsDao = SingletonCImpl.tradeObjectsDao(singletonCImpl)
            val loyaltyRepository = activityRetainedCImpl.loyaltyRepository.get()
            val workplaceRepository = activityRetainedCImpl.workplaceRepository.get()
            val prefs = singletonCImpl.prefs.get()
            val organizationPropertiesDao = SingletonCImpl.organizationPropertiesDao(singletonCImpl)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return PaymentAmountsViewModel(context, userContext, receiptsRepository, onlineOrdersRepository,
                tradeObjectsDao, loyaltyRepository, workplaceRepository, prefs, organizationPropertiesDao,
                savedStateHandle)
          }
          133 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return PaymentVerificationNotificationViewModel(savedStateHandle)
          }
          // Only the context, userContext and receipts repository are passed. Every filter must
          // therefore arrive through calls on the view model, since there is no handle.
          134 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepository.get()
            return PeriodReportViewModel(context, userContext, receiptsRepository)
          }
          135 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            // Handle first and context last. The order differs from 105 and 183 even though the
            // inputs overlap.
            return PhoneEditViewModel(savedStateHandle)
          }
          136 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val userContext = singletonCImpl.userContext.get()
            val profileRepository = activityRetainedCImpl.profileRepository.get()
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            return PinViewModel(savedStateHandle, userContext, profileRepository, context)
          }
          // Entries 137 and 138 fetch the same four inputs in the same order, so a change to one
          // constructor often needs the same change in the other.
          137 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val valvotraRepository = activityRetainedCImpl.valvotraRepository.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepository.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ValvotraOrderInfoViewModel(context, valvotraRepository, receiptsRepository, savedStateHandle)
          }
          138 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val valvotraRepository = activityRetainedCImpl.valvotraRepository.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepository.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ValvotraOrderRefundViewModel(context, valvotraRepository, receiptsRepository, savedStateHandle)
          }
          // The repository comes first and the context last, the reverse of the neighbouring
          // Valvotra branches.
          139 -> {
            val valvotraRepository = activityRetainedCImpl.valvotraRepository.get()
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            return ValvotraReportViewModel(valvotraRepository, context)
          }
          140 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val valvotraRepository = activityRetainedCImpl.valvotraRepository.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ValvotraScanViewModel(context, valvotraRepository, savedStateHandle)
          }
          141 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            return PrintByFdViewModel(context)
          }
          // Entries 142 and 143 use identical dependency lists and order. They differ only in the
          // class built.
          142 -> {
            val userContext = singletonCImpl.userContext.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepository.get()
            val organizationRepository = activityRetainedCImpl.organizationRepository.get()
            val devicesRepository = activityRetainedCImpl.devicesRepository.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return PrintCopySlipViewModel(userContext, receiptsRepository, organizationRepository,
                devicesRepository, savedStateHandle)
          }
          143 -> {
            val userContext = singletonCImpl.userContext.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepository.get()
            val organizationRepository = activityRetainedCImpl.organizationRepository.get()
            val devicesRepository = activityRetainedCImpl.devicesRepository.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return PrintCopyViewModel(userContext, receiptsRepository, organizationRepository, devicesRepository,
                savedStateHandle)
          }
          144 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val receiptsRepository = activityRetainedCImpl.receiptsRepository.get()
            val organizationRepository = activityRetainedCImpl.organizationRepository.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return PrintLinkViewModel(context, receiptsRepository, organizationRepository, savedStateHandle)
          }
          // The trade objects DAO is read directly here, while other branches use
          // tradeObjectRepository for the same kind of data.
          145 -> {
            val userContext = singletonCImpl.userContext.get()
            val calretecRepository = provideCalretecRepository(viewModelCImpl)
            val tradeObjectsDao = SingletonCImpl.tradeObjectsDao(singletonCImpl)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return PrintPriceViewModel(userContext, calretecRepository, tradeObjectsDao, savedStateHandle)
          }
          146 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return PrintReceiptViewModel(savedStateHandle)
          }
          // The printer settings DAO is read straight from database.get() and paired with
          // Preconditions.b, like the direct DAOs in entry 100.
          147 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val printerSettingsDao = singletonCImpl.database.get().printerSettingsDao()
            Preconditions.checkNotNullFromProvides(printerSettingsDao)
            return PrintersViewModel(context, userContext, printerSettingsDao)
          }
          148 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val receiptsRepository = activityRetainedCImpl.receiptsRepository.get()
            val prefs = singletonCImpl.prefs.get()
            val userContext = singletonCImpl.userContext.get()
            return PrivateCustomerInfoViewModel(context, savedStateHandle, receiptsRepository, prefs, userContext)
          }
          149 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val tradeObjectRepository = activityRetainedCImpl.tradeObjectRepository.get()
            return ProfileUserViewModel(context, userContext, tradeObjectRepository)
          }
          150 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val organizationPromotionsRepository = activityRetainedCImpl.organizationPromotionsRepository.get()
            return PromotionPictureViewModel(context, organizationPromotionsRepository)
          }
          151 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val purchaseInvoicesDao = SingletonCImpl.purchaseInvoicesDao(singletonCImpl)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return PurchaseInvoiceCommentViewModel(context, userContext, purchaseInvoicesDao, savedStateHandle)
          }
          // The contractors DAO and the purchase invoices DAO both come from SingletonCImpl
          // functions, not from repositories.
          152 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val contractorsDao = SingletonCImpl.contractorsDao(singletonCImpl)
            val purchaseInvoicesDao = SingletonCImpl.purchaseInvoicesDao(singletonCImpl)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return PurchaseInvoiceCreationViewModel(context, userContext, contractorsDao, purchaseInvoicesDao,
                savedStateHandle)
          }
          153 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val accountingDocumentsRepository = activityRetainedCImpl.accountingDocumentsRepository.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return PurchaseInvoiceViewModel(context, userContext, accountingDocumentsRepository, savedStateHandle)
          }
          154 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return PurchaseInvoicesFilterViewModel(savedStateHandle)
          }
          155 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val accountingDocumentsRepository = activityRetainedCImpl.accountingDocumentsRepository.get()
            return PurchaseInvoicesViewModel(context, userContext, accountingDocumentsRepository)
          }
          156 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val purchaseOrderDocumentsDao = SingletonCImpl.purchaseOrderDocumentsDao(singletonCImpl)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return PurchaseOrderCommentViewModel(context, userContext, purchaseOrderDocumentsDao, savedStateHandle)
          }
          157 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val accountingDocumentsRepository = activityRetainedCImpl.accountingDocumentsRepository.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return PurchaseOrderViewModel(context, userContext, accountingDocumentsRepository, savedStateHandle)
          }
          158 -> {
            val userContext = singletonCImpl.userContext.get()
            val accountingDocumentsRepository = activityRetainedCImpl.accountingDocumentsRepository.get()
            return PurchaseOrdersViewModel(userContext, accountingDocumentsRepository)
          }
          159 -> {
            return ReasonDeleteItemViewModel()
          }
          // Both the receipts DAO and the receipts repository are passed, so this view model can
          // reach receipt rows by either path.
          160 -> {
            val receiptsDao = SingletonCImpl.receiptsDao(singletonCImpl)
            val receiptsRepository = activityRetainedCImpl.receiptsRepository.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ReceiptCommentViewModel(receiptsDao, receiptsRepository, savedStateHandle)
          }
          161 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepository.get()
            val calretecRepository = provideCalretecRepository(viewModelCImpl)
            val loyaltyRepository = activityRetainedCImpl.loyaltyRepository.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ReceiptDiscountViewModel(context, userContext, receiptsRepository, calretecRepository,
                loyaltyRepository, savedStateHandle)
          }
          // This item-edit branch takes eight arguments, with prefs just before the handle. Its
          // order differs from 163 even though both deal with receipt items.
          162 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepository.get()
            val contractorRepository = activityRetainedCImpl.contractorRepository.get()
            val calretecRepository = provideCalretecRepository(viewModelCImpl)
            val goodsRepository = activityRetainedCImpl.goodsRepository.get()
            val prefs = singletonCImpl.prefs.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ReceiptItemEditViewModel(context, userContext, receiptsRepository, contractorRepository,
                calretecRepository, goodsRepository, prefs, savedStateHandle)
          }
          // The handle goes second here, and unitsDao goes last.
          163 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val userContext = singletonCImpl.userContext.get()
            val calretecRepository = provideCalretecRepository(viewModelCImpl)
            val unitsDao = SingletonCImpl.unitsDao(singletonCImpl)
            return ReceiptItemViewModel(context, savedStateHandle, userContext, calretecRepository, unitsDao)
          }
          164 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val calretecRepository = provideCalretecRepository(viewModelCImpl)
            val organizationRepository = activityRetainedCImpl.organizationRepository.get()
            val crptRepository = activityRetainedCImpl.crptRepository.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepository.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ReceiptMultiScanBarcodeViewModel(context, userContext, calretecRepository,
                organizationRepository, crptRepository, receiptsRepository, savedStateHandle)
          }
          // The logger comes from SingletonCImpl, so log output from this view model goes through
          // the same logger as every other branch that takes one.
          165 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepository.get()
            val referencesRepository = activityRetainedCImpl.referencesRepository.get()
            val logger = singletonCImpl.logger.get()
            return ReceiptSendReportViewModel(context, userContext, receiptsRepository, referencesRepository, logger)
          }
          166 -> {
            val receiptsRepository = activityRetainedCImpl.receiptsRepository.get()
            val logger = singletonCImpl.logger.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ReceiptSendViewModel(receiptsRepository, logger, savedStateHandle)
          }
          167 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepository.get()
            val organizationRepository = activityRetainedCImpl.organizationRepository.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ReceiptViewModel(context, userContext, receiptsRepository, organizationRepository,
                savedStateHandle)
          }
          168 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ReceiptsFilterViewModel(savedStateHandle)
          }
          169 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContext.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepository.get()
            val organizationRepository = activityRetainedCImpl.organizationRepository.get()
            val crptRepository = activityRetainedCImpl.crptRepository.get()
            val calretecRepository = provideCalretecRepository(viewModelCImpl)
            val scannersRepository = activityRetainedCImpl.scannersRepository.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ReceiptsRetailViewModel(context, userContext, receiptsRepository, organizationRepository,
                crptRepository, calretecRepository, scannersRepository, savedStateHandle)
          }
          // The receipt sessions DAO is read straight from the database with Preconditions.b.
          // Other branches use receiptSessionsRepository instead.
          170 -> {
            val receiptSessionsDao = singletonCImpl.database.get().receiptSessionsDao()
            Preconditions.checkNotNullFromProvides(receiptSessionsDao)
            val userContext = singletonCImpl.userContext.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ReceiptsSearchViewModel(receiptSessionsDao, userContext, savedStateHandle)
          }
          // Both receiptsDao and receiptsRepository are passed, along with the tare opening
          // repository.
          171 -> {
            val userContext = singletonCImpl.userContext.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepository.get()
            val receiptSessionsRepository = activityRetainedCImpl.receiptSessionsRepository.get()
            val tareOpeningRepository = activityRetainedCImpl.tareOpeningRepository.get()
            val receiptsDao = SingletonCImpl.receiptsDao(singletonCImpl)
            val logger = singletonCImpl.logger.get()
            return ReceiptsViewModel(userContext, receiptsRepository, receiptSessionsRepository,
                tareOpeningRepository, receiptsDao, logger)
          }
          172 -> {
            val context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(context)
            val receiptsRepository = activityRetainedCImpl.receiptsRepository.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return RecipeEnterViewModel(context, receiptsRepository, savedStateHandle)
          }
          // From here on, the context comes through ApplicationContextModule_ProvideContextFactory
          // and the handle through provideSavedStateHandle, not by direct field reads. No
          // Preconditions.b call follows the context in these branches.
          173 -> {
            // This call alone passes applicationContextModule itself. Later branches pass
            // SingletonCImpl.context(singletonCImpl) to the same factory function.
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val savedStateHandle = ViewModelCImpl.provideSavedStateHandle(viewModelCImpl)
            return RefundViewModel(context, savedStateHandle)
          }
          // Repositories are reached through ActivityRetainedCImpl accessor functions from this
          // branch onward, instead of through field reads.
          174 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.context(singletonCImpl))
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val organizationRepository =
                ActivityRetainedCImpl.getOrganizationRepositoryProvider(activityRetainedCImpl).get()
            val profileRepository = ActivityRetainedCImpl.getProfileRepositoryProvider(activityRetainedCImpl).get()
            val usersDao = SingletonCImpl.usersDao(singletonCImpl)
            val savedStateHandle = ViewModelCImpl.provideSavedStateHandle(viewModelCImpl)
            return RegistrationConfirmViewModel(context, userContext, organizationRepository, profileRepository,
                usersDao, savedStateHandle)
          }
          // The same four inputs as 174 plus usersDao, but in a different order, with the context
          // last. Keep the call matching the constructor.
          175 -> {
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val organizationRepository =
                ActivityRetainedCImpl.getOrganizationRepositoryProvider(activityRetainedCImpl).get()
            val profileRepository = ActivityRetainedCImpl.getProfileRepositoryProvider(activityRetainedCImpl).get()
            val usersDao = SingletonCImpl.usersDao(singletonCImpl)
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.context(singletonCImpl))
            return RegistrationViewModel(userContext, organizationRepository, profileRepository, usersDao, context)
          }
          176 -> {
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val calretecRepository = provideCalretecRepository(viewModelCImpl)
            val contractorRepository =
                ActivityRetainedCImpl.getContractorRepositoryProvider(activityRetainedCImpl).get()
            val goodsRepository = ActivityRetainedCImpl.getGoodsRepositoryProvider(activityRetainedCImpl).get()
            val savedStateHandle = ViewModelCImpl.provideSavedStateHandle(viewModelCImpl)
            return RelatedGoodsViewModel(userContext, calretecRepository, contractorRepository,
                goodsRepository, savedStateHandle)
          }
          177 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.context(singletonCImpl))
            val savedStateHandle = ViewModelCImpl.provideSavedStateHandle(viewModelCImpl)
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val edoRepository = ActivityRetainedCImpl.getEdoRepositoryProvider(activityRetainedCImpl).get()
            return RemainderViewModel(context, savedStateHandle, userContext, edoRepository)
          }
          178 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.context(singletonCImpl))
            val savedStateHandle = ViewModelCImpl.provideSavedStateHandle(viewModelCImpl)
            return RemainderWarningDialogViewModel(context, savedStateHandle)
          }
          // No dependencies. Entry 181 takes only the handle.
          179 -> {
            return RemoveAllMarkCodesDialogViewModel()
          }
          180 -> {
            val employeesRepository =
                ActivityRetainedCImpl.getEmployeesRepositoryProvider(activityRetainedCImpl).get()
            val savedStateHandle = ViewModelCImpl.provideSavedStateHandle(viewModelCImpl)
            return RemoveEmployeeViewModel(employeesRepository, savedStateHandle)
          }
          181 -> {
            val savedStateHandle = ViewModelCImpl.provideSavedStateHandle(viewModelCImpl)
            return RemoveMarkCodesViewModel(savedStateHandle)
          }
          // ReportsViewModel takes thirteen positional arguments. receiptsDao sits between
          // receiptSessionsRepository and tradeObjectRepository, so inserting a new one means
          // counting positions against the constructor.
          182 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.context(singletonCImpl))
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val devicesRepository = ActivityRetainedCImpl.getDevicesRepositoryProvider(activityRetainedCImpl).get()
            val pluginsRepository = ActivityRetainedCImpl.getPluginsRepositoryProvider(activityRetainedCImpl).get()
            val receiptSessionsRepository =
                ActivityRetainedCImpl.getReceiptSessionsRepositoryProvider(activityRetainedCImpl).get()
            val receiptsDao = SingletonCImpl.receiptsDao(singletonCImpl)
            val tradeObjectRepository =
                ActivityRetainedCImpl.getTradeObjectRepositoryProvider(activityRetainedCImpl).get()
            val organizationRepository =
                ActivityRetainedCImpl.getOrganizationRepositoryProvider(activityRetainedCImpl).get()
            val onlineOrdersRepository =
                ActivityRetainedCImpl.getOnlineOrdersRepositoryProvider(activityRetainedCImpl).get()
            val tareOpeningRepository =
                ActivityRetainedCImpl.getTareOpeningRepositoryProvider(activityRetainedCImpl).get()
            val valvotraRepository = ActivityRetainedCImpl.getValvotraRepositoryProvider(activityRetainedCImpl).get()
            val prefs = SingletonCImpl.prefsProvider(singletonCImpl).get()
            val logger = SingletonCImpl.loggerProvider(singletonCImpl).get()
            return ReportsViewModel(context, userContext, devicesRepository, pluginsRepository,
                receiptSessionsRepository, receiptsDao, tradeObjectRepository, organizationRepository,
                onlineOrdersRepository, tareOpeningRepository, valvotraRepository, prefs, logger)
          }
          183 -> {
            val savedStateHandle = ViewModelCImpl.provideSavedStateHandle(viewModelCImpl)
            val api = ActivityRetainedCImpl.getProfileApiProvider(activityRetainedCImpl).get()
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.context(singletonCImpl))
            return ResetPasswordViewModel(context, savedStateHandle, api)
          }
          // This restore branch reads onlineOrdersDao and receiptsDao directly. Entry 185 goes
          // through onlineOrdersRepository instead.
          184 -> {
            val savedStateHandle = ViewModelCImpl.provideSavedStateHandle(viewModelCImpl)
            val onlineOrdersDao = SingletonCImpl.onlineOrdersDao(singletonCImpl)
            val receiptsDao = SingletonCImpl.receiptsDao(singletonCImpl)
            val logger = SingletonCImpl.loggerProvider(singletonCImpl).get()
            return RestoreOnlineOrderViewModel(savedStateHandle, onlineOrdersDao, receiptsDao, logger)
          }
          185 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.context(singletonCImpl))
            val savedStateHandle = ViewModelCImpl.provideSavedStateHandle(viewModelCImpl)
            val onlineOrdersRepository =
                ActivityRetainedCImpl.getOnlineOrdersRepositoryProvider(activityRetainedCImpl).get()
            return RestoreRefusedOrderViewModel(context, savedStateHandle, onlineOrdersRepository)
          }
          186 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.context(singletonCImpl))
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val receiptsRepository = ActivityRetainedCImpl.getReceiptsRepositoryProvider(activityRetainedCImpl).get()
            val onlineOrdersRepository =
                ActivityRetainedCImpl.getOnlineOrdersRepositoryProvider(activityRetainedCImpl).get()
            val receiptSessionsRepository =
                ActivityRetainedCImpl.getReceiptSessionsRepositoryProvider(activityRetainedCImpl).get()
            val tradeObjectRepository =
                ActivityRetainedCImpl.getTradeObjectRepositoryProvider(activityRetainedCImpl).get()
            val organizationRepository =
                ActivityRetainedCImpl.getOrganizationRepositoryProvider(activityRetainedCImpl).get()
            val crptRepository = ActivityRetainedCImpl.getCrptRepositoryProvider(activityRetainedCImpl).get()
            val savedStateHandle = ViewModelCImpl.provideSavedStateHandle(viewModelCImpl)
            return RetailOismCheckViewModel(context, userContext, receiptsRepository, onlineOrdersRepository,
                receiptSessionsRepository, tradeObjectRepository, organizationRepository, crptRepository,
                savedStateHandle)
          }
          // The repositories come first here, and prefs, userContext, context and the handle come
          // last. This is the reverse of the context-first order used by 188 for
          // RetailPaymentViewModel.
          187 -> {
            val receiptsRepository = ActivityRetainedCImpl.getReceiptsRepositoryProvider(activityRetainedCImpl).get()
            val organizationRepository =
                ActivityRetainedCImpl.getOrganizationRepositoryProvider(activityRetainedCImpl).get()
            val tradeObjectRepository =
                ActivityRetainedCImpl.getTradeObjectRepositoryProvider(activityRetainedCImpl).get()
            val valvotraRepository = ActivityRetainedCImpl.getValvotraRepositoryProvider(activityRetainedCImpl).get()
            val devicesRepository = ActivityRetainedCImpl.getDevicesRepositoryProvider(activityRetainedCImpl).get()
            val workplaceRepository =
                ActivityRetainedCImpl.getWorkplaceRepositoryProvider(activityRetainedCImpl).get()
            val calretecRepository = provideCalretecRepository(viewModelCImpl)
            val loyaltyRepository = ActivityRetainedCImpl.getLoyaltyRepositoryProvider(activityRetainedCImpl).get()
            val prefs = SingletonCImpl.prefsProvider(singletonCImpl).get()
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.context(singletonCImpl))
            val savedStateHandle = ViewModelCImpl.provideSavedStateHandle(viewModelCImpl)
            return RetailPaymentV2ViewModel(receiptsRepository, organizationRepository, tradeObjectRepository,
                valvotraRepository, devicesRepository, workplaceRepository, calretecRepository,
                loyaltyRepository, prefs, userContext, context, savedStateHandle)
          }
          // This branch takes thirteen arguments. tradeObjectsDao and tradeObjectRepository are
          // both passed, as are organizationsDao and organizationRepository, so one kind of data
          // can be reached by two paths.
          188 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.context(singletonCImpl))
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val receiptsRepository = ActivityRetainedCImpl.getReceiptsRepositoryProvider(activityRetainedCImpl).get()
            val onlineOrdersRepository =
                ActivityRetainedCImpl.getOnlineOrdersRepositoryProvider(activityRetainedCImpl).get()
            val tradeObjectsDao = SingletonCImpl.tradeObjectsDao(singletonCImpl)
            val organizationsDao = SingletonCImpl.organizationsDao(singletonCImpl)
            val tradeObjectRepository =
                ActivityRetainedCImpl.getTradeObjectRepositoryProvider(activityRetainedCImpl).get()
            val organizationPropertiesDao = SingletonCImpl.organizationPropertiesDao(singletonCImpl)
            val loyaltyRepository = ActivityRetainedCImpl.getLoyaltyRepositoryProvider(activityRetainedCImpl).get()
            val calretecRepository = provideCalretecRepository(viewModelCImpl)
            val workplaceRepository =
                ActivityRetainedCImpl.getWorkplaceRepositoryProvider(activityRetainedCImpl).get()
            val prefs = SingletonCImpl.prefsProvider(singletonCImpl).get()
            val savedStateHandle = ViewModelCImpl.provideSavedStateHandle(viewModelCImpl)
            return RetailPaymentViewModel(context, userContext, receiptsRepository, onlineOrdersRepository,
                tradeObjectsDao, organizationsDao, tradeObjectRepository, organizationPropertiesDao,
                loyaltyRepository, calretecRepository, workplaceRepository, prefs, savedStateHandle)
          }
          189 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.context(singletonCImpl))
            val onlineOrdersRepository =
                ActivityRetainedCImpl.getOnlineOrdersRepositoryProvider(activityRetainedCImpl).get()
            val savedStateHandle = ViewModelCImpl.provideSavedStateHandle(viewModelCImpl)
            return ReturnDeliveryViewModel(context, savedStateHandle, onlineOrdersRepository)
          }
          190 -> {
            val savedStateHandle = ViewModelCImpl.provideSavedStateHandle(viewModelCImpl)
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val routeSheetsRepository =
                ActivityRetainedCImpl.getRouteSheetsRepositoryProvider(activityRetainedCImpl).get()
            return RouteSheetViewModel(savedStateHandle, userContext, routeSheetsRepository)
          }
          // Both routeSheetsDao and the route sheets api are passed next to the repository. Entry
          // 1058 passes the same DAO and api without the repository.
          191 -> {
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val routeSheetsRepository =
                ActivityRetainedCImpl.getRouteSheetsRepositoryProvider(activityRetainedCImpl).get()
            val organizationRepository =
                ActivityRetainedCImpl.getOrganizationRepositoryProvider(activityRetainedCImpl).get()
            val routeSheetsDao = SingletonCImpl.routeSheetsDao(singletonCImpl)
            val api = ActivityRetainedCImpl.getRouteSheetsApiProvider(activityRetainedCImpl).get()
            val onlineOrdersRepository =
                ActivityRetainedCImpl.getOnlineOrdersRepositoryProvider(activityRetainedCImpl).get()
            return RouteSheetsViewModel(userContext, routeSheetsRepository, organizationRepository, routeSheetsDao,
                api, onlineOrdersRepository)
          }
          192 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.context(singletonCImpl))
            val savedStateHandle = ViewModelCImpl.provideSavedStateHandle(viewModelCImpl)
            return SalesGroupFilterViewModel(context, savedStateHandle)
          }
          // This builds the SalesViewModel imported at the top, from the edo.sales package.
          193 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.context(singletonCImpl))
            val savedStateHandle = ViewModelCImpl.provideSavedStateHandle(viewModelCImpl)
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val edoRepository = ActivityRetainedCImpl.getEdoRepositoryProvider(activityRetainedCImpl).get()
            return SalesViewModel(context, savedStateHandle, userContext, edoRepository)
          }
          // The full package name is required. The simple name SalesViewModel is already bound by
          // import to the class built in 193, and the two take different arguments.
          194 -> {
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val receiptsRepository = ActivityRetainedCImpl.getReceiptsRepositoryProvider(activityRetainedCImpl).get()
            val calretecRepository = provideCalretecRepository(viewModelCImpl)
            val unitsDao = SingletonCImpl.unitsDao(singletonCImpl)
            return com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales.SalesViewModel(userContext,
                receiptsRepository, calretecRepository, unitsDao)
          }
          195 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.context(singletonCImpl))
            val devicesRepository = ActivityRetainedCImpl.getDevicesRepositoryProvider(activityRetainedCImpl).get()
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            return ScalesViewModel(context, userContext, devicesRepository)
          }
          // This branch and 117 to 120 are the only ones calling a no-argument constructor from
          // 1000 onward alongside 179.
          196 -> {
            return ScanAddDeviceViewModel()
          }
          197 -> {
            val savedStateHandle = ViewModelCImpl.provideSavedStateHandle(viewModelCImpl)
            return ScanBarcodeViewModel(savedStateHandle)
          }
          198 -> {
            val loyaltyRepository = ActivityRetainedCImpl.getLoyaltyRepositoryProvider(activityRetainedCImpl).get()
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val onlineOrdersRepository =
                ActivityRetainedCImpl.getOnlineOrdersRepositoryProvider(activityRetainedCImpl).get()
            val receiptsRepository = ActivityRetainedCImpl.getReceiptsRepositoryProvider(activityRetainedCImpl).get()
            val calretecRepository = provideCalretecRepository(viewModelCImpl)
            val savedStateHandle = ViewModelCImpl.provideSavedStateHandle(viewModelCImpl)
            return ScanLoyaltyViewModel(savedStateHandle, userContext, loyaltyRepository, calretecRepository,
                onlineOrdersRepository, receiptsRepository)
          }
          // This is the highest valid id. Any id above it, or below 100, falls through to the
          // AssertionError.
          199 -> {
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val routeSheetsDao = SingletonCImpl.routeSheetsDao(singletonCImpl)
            val api = ActivityRetainedCImpl.getRouteSheetsApiProvider(activityRetainedCImpl).get()
            return ScanRouteSheetViewModel(userContext, routeSheetsDao, api)
          }
          else -> throw AssertionError(id)
        }
      }
    }
  }
}
