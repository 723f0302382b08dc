package com.melrinia.cashdesk.android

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
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.confirm.ConfirmAcceptViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.back.ConfirmBackViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.delete.ConfirmDeleteViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.scan.BoxScanViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSettingsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.displays.DisplayViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add.AddKkmViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add.AddPrinterViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.BluetoothScannerViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_confirm_dialog.BluetoothScannerConfirmViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.BluetoothScannerStepViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.scanner_image_step.BluetoothScannerImageStepViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager.BluetoothScannerViewPagerViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.com_scanner.ComScannerViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add.AddTerminalViewModel
import com.melrinia.cashdesk.android.dialog.checkPassportDialog.CheckPassportDialogViewModel
import com.melrinia.cashdesk.android.dialog.checkPassportDialog.InterdictionOfAlcComDialogViewModel
import com.melrinia.cashdesk.android.dialog.chooseSubStatus.ChooseOrderSubStatusViewModel
import com.melrinia.cashdesk.android.dialog.chooseTerminal.ChooseTerminalListDialogViewModel
import com.melrinia.cashdesk.android.dialog.delete.DeleteUserViewModel
import com.melrinia.cashdesk.android.dialog.emailEditDialog.EmailEditDialogViewModel
import com.melrinia.cashdesk.android.dialog.fiscalizeReceiptDialog.FiscalizeReceiptViewModel
import com.melrinia.cashdesk.android.dialog.returnDelivery.choose.ChooseOnlineOrderPaymentViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Provider

/**
 * Dagger marks this class as its own generated output. It is rebuilt from the annotated sources on
 * each build, so edits made by hand here do not last.
 */
@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC {
  /**
   * The view-model-scope component. It carries the singleton and activity-retained components
   * above it plus one SavedStateHandle, and holds a provider for every view model it can create.
   */
  class ViewModelCImpl(
    singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    savedStateHandle: SavedStateHandle
  ) : App_HiltComponents.ViewModelC() {
    /**
     * Every provider built below receives this component, so it can reach the singleton component
     * through it. The field is a val assigned once in init and never changed afterwards.
     */
    val singletonCImpl: SingletonCImpl

    /**
     * The activity-retained parent, held the same way as the singleton one. It is fixed for the
     * life of this component.
     */
    val activityRetainedCImpl: ActivityRetainedCImpl

    /**
     * This is the only SavedStateHandle the component holds, and it is fixed when the component is
     * constructed.
     */
    val savedStateHandle: SavedStateHandle

    /**
     * Every provider field is lateinit and has no value until init assigns it. Reading one earlier
     * throws UninitializedPropertyAccessException. The fields hold providers, not view models.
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

    lateinit var bluetoothScannerConfirmViewModel:
        Provider<BluetoothScannerConfirmViewModel>

    lateinit var bluetoothScannerImageStepViewModel:
        Provider<BluetoothScannerImageStepViewModel>

    lateinit var bluetoothScannerStepViewModel: Provider<BluetoothScannerStepViewModel>

    lateinit var bluetoothScannerViewModel: Provider<BluetoothScannerViewModel>

    lateinit var bluetoothScannerViewPagerViewModel:
        Provider<BluetoothScannerViewPagerViewModel>

    lateinit var boxScanViewModel: Provider<BoxScanViewModel>

    lateinit var boxesViewModel: Provider<BoxesViewModel>

    lateinit var cancelDeliveryOnlineOrderViewModel:
        Provider<CancelDeliveryOnlineOrderViewModel>

    lateinit var cancelOnlineOrderViewModel: Provider<CancelOnlineOrderViewModel>

    lateinit var cancelOrderSubStatusViewModel: Provider<CancelOrderSubStatusViewModel>

    lateinit var cancelableLateDeliveryViewModel: Provider<CancelableLateDeliveryViewModel>

    lateinit var cardPaymentViewModel: Provider<CardPaymentViewModel>

    lateinit var cashRetailPaymentViewModel: Provider<CashRetailPaymentViewModel>

    lateinit var checkPassportDialogViewModel: Provider<CheckPassportDialogViewModel>

    lateinit var chooseBoxViewModel: Provider<ChooseBoxViewModel>

    lateinit var chooseOnlineOrderPaymentViewModel:
        Provider<ChooseOnlineOrderPaymentViewModel>

    lateinit var chooseOrderSubStatusViewModel: Provider<ChooseOrderSubStatusViewModel>

    lateinit var chooseTerminalListDialogViewModel:
        Provider<ChooseTerminalListDialogViewModel>

    lateinit var closeShiftViewModel: Provider<CloseShiftViewModel>

    lateinit var comScannerViewModel: Provider<ComScannerViewModel>

    lateinit var confirmAcceptViewModel: Provider<ConfirmAcceptViewModel>

    lateinit var confirmBackViewModel: Provider<ConfirmBackViewModel>

    lateinit var confirmCodeViewModel: Provider<ConfirmCodeViewModel>

    lateinit var confirmDeleteViewModel: Provider<ConfirmDeleteViewModel>

    lateinit var confirmNomenclatureChangeGroupViewModel:
        Provider<ConfirmNomenclatureChangeGroupViewModel>

    lateinit var confirmCalretecDeleteViewModel:
        Provider<ConfirmCalretecDeleteViewModel>

    lateinit var confirmOnlineOrderViewModel: Provider<ConfirmOnlineOrderViewModel>

    lateinit var confirmRefundViewModel: Provider<ConfirmRefundViewModel>

    lateinit var correctionViewModel: Provider<CorrectionViewModel>

    lateinit var createOrganizationViewModel: Provider<CreateOrganizationViewModel>

    lateinit var createTradeObjectViewModel: Provider<CreateTradeObjectViewModel>

    lateinit var dashBoardViewModel: Provider<DashBoardViewModel>

    lateinit var dataMatrixViewModel: Provider<DataMatrixViewModel>

    lateinit var deleteNomenclatureViewModel: Provider<DeleteNomenclatureViewModel>

    lateinit var deletePurchaseOrderViewModel: Provider<DeletePurchaseOrderViewModel>

    lateinit var deleteRouteSheetViewModel: Provider<DeleteRouteSheetViewModel>

    lateinit var deleteUserViewModel: Provider<DeleteUserViewModel>

    lateinit var displacementDocumentCommentViewModel:
        Provider<DisplacementDocumentCommentViewModel>

    lateinit var displacementDocumentCreationViewModel:
        Provider<DisplacementDocumentCreationViewModel>

    lateinit var displacementDocumentViewModel: Provider<DisplacementDocumentViewModel>

    lateinit var displacementDocumentsViewModel: Provider<DisplacementDocumentsViewModel>

    lateinit var displayViewModel: Provider<DisplayViewModel>

    lateinit var documentsViewModel: Provider<DocumentsViewModel>

    lateinit var dropLoyaltyFromOrderViewModel: Provider<DropLoyaltyFromOrderViewModel>

    lateinit var editLoyaltyClientViewModel: Provider<EditLoyaltyClientViewModel>

    lateinit var editMarkCodesScanViewModel: Provider<EditMarkCodesScanViewModel>

    lateinit var editOnlineOrderViewModel: Provider<EditOnlineOrderViewModel>

    lateinit var edoPurchaseOrdersViewModel: Provider<EdoPurchaseOrdersViewModel>

    lateinit var edoViewModel: Provider<EdoViewModel>

    lateinit var edoWebViewViewModel: Provider<EdoWebViewViewModel>

    lateinit var emailEditDialogViewModel: Provider<EmailEditDialogViewModel>

    lateinit var employeesViewModel: Provider<EmployeesViewModel>

    lateinit var exitViewModel: Provider<ExitViewModel>

    lateinit var featuresViewModel: Provider<FeaturesViewModel>

    lateinit var findRouteSheetViewModel: Provider<FindRouteSheetViewModel>

    lateinit var finishedOrdersViewModel: Provider<FinishedOrdersViewModel>

    lateinit var fiscalizationViewModel: Provider<FiscalizationViewModel>

    lateinit var fiscalizeReceiptViewModel: Provider<FiscalizeReceiptViewModel>

    lateinit var giveOnlineOrderViewModel: Provider<GiveOnlineOrderViewModel>

    lateinit var goodInfoViewModel: Provider<GoodInfoViewModel>

    lateinit var goodsSearchViewModel: Provider<GoodsSearchViewModel>

    lateinit var indicatorInfoViewModel: Provider<IndicatorInfoViewModel>

    lateinit var interdictionOfAlcComDialogViewModel:
        Provider<InterdictionOfAlcComDialogViewModel>

    lateinit var introductionPaymentViewModel: Provider<IntroductionPaymentViewModel>

    lateinit var inventoriesViewModel: Provider<InventoriesViewModel>

    lateinit var inventoryCommentViewModel: Provider<InventoryCommentViewModel>

    lateinit var inventoryCreationViewModel: Provider<InventoryCreationViewModel>

    lateinit var inventoryViewModel: Provider<InventoryViewModel>

    /**
     * Order matters here. `this` escapes to every provider created below, so the three stored
     * fields are set first. No provider's get() should run before init returns, because the
     * providers assigned later in the list are still unset at that point.
     */
    init {
      this.singletonCImpl = singletonCImpl
      this.activityRetainedCImpl = activityRetainedCImpl
      this.savedStateHandle = savedStateHandle
      // Each provider resolves its view model through SwitchingProvider by its index.
      this.aboutViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 0)
      // The id is the only argument that differs between these calls, so it alone tells the
      // providers apart. For example, addBoxViewModel is 1 and addCustomerInfoViewModel is 2.
      this.addBoxViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 1)
      this.addCustomerInfoViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 2)
      this.addEmployeeViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 3)
      this.addItemsMethodViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 4)
      // Ids step up by one in the order of the assignments. A new provider needs an id that no
      // other provider already uses. Two calls with the same id and the same other arguments
      // cannot be told apart.
      this.addKkmViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 5)
      this.addLoyaltyClientViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 6)
      this.addPalletViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 7)
      this.addPrinterViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 8)
      this.addTerminalViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 9)
      this.additionalSettingsViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 10)
      this.agingWarningDialogViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 11)
      this.alcoholMarkViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 12)
      this.analogueViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 13)
      this.assignRouteSheetViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 14)
      this.beerKegOpeningViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 15)
      this.beerOpeningViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 16)
      this.bluetoothScannerConfirmViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 17)
      this.bluetoothScannerImageStepViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 18)
      this.bluetoothScannerStepViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 19)
      this.bluetoothScannerViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 20)
      this.bluetoothScannerViewPagerViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 21)
      this.boxScanViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 22)
      this.boxesViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 23)
      this.cancelDeliveryOnlineOrderViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 24)
      this.cancelOnlineOrderViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 25)
      this.cancelOrderSubStatusViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 26)
      this.cancelableLateDeliveryViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 27)
      this.cardPaymentViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 28)
      this.cashRetailPaymentViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 29)
      this.checkPassportDialogViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 30)
      this.chooseBoxViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 31)
      this.chooseOnlineOrderPaymentViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 32)
      this.chooseOrderSubStatusViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 33)
      this.chooseTerminalListDialogViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 34)
      this.closeShiftViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 35)
      this.comScannerViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 36)
      this.confirmAcceptViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 37)
      this.confirmBackViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 38)
      this.confirmCodeViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 39)
      this.confirmDeleteViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 40)
      this.confirmNomenclatureChangeGroupViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 41)
      this.confirmCalretecDeleteViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 42)
      this.confirmOnlineOrderViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 43)
      this.confirmRefundViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this,
          44)
      this.correctionViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 45)
      this.createOrganizationViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 46)
      this.createTradeObjectViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 47)
      this.dashBoardViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 48)
      this.dataMatrixViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 49)
      this.deleteNomenclatureViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 50)
      this.deletePurchaseOrderViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 51)
      this.deleteRouteSheetViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 52)
      this.deleteUserViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 53)
      this.displacementDocumentCommentViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 54)
      this.displacementDocumentCreationViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 55)
      this.displacementDocumentViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 56)
      this.displacementDocumentsViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 57)
      this.displayViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 58)
      this.documentsViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 59)
      this.dropLoyaltyFromOrderViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 60)
      this.editLoyaltyClientViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 61)
      this.editMarkCodesScanViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 62)
      this.editOnlineOrderViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 63)
      this.edoPurchaseOrdersViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 64)
      this.edoViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 65)
      this.edoWebViewViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 66)
      this.emailEditDialogViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 67)
      this.employeesViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 68)
      this.exitViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 69)
      this.featuresViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 70)
      this.findRouteSheetViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 71)
      this.finishedOrdersViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 72)
      this.fiscalizationViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 73)
      this.fiscalizeReceiptViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 74)
      this.giveOnlineOrderViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 75)
      this.goodInfoViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 76)
      this.goodsSearchViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 77)
      this.indicatorInfoViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 78)
      this.interdictionOfAlcComDialogViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 79)
      this.introductionPaymentViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 80)
      this.inventoriesViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this,
          81)
      this.inventoryCommentViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 82)
      this.inventoryCreationViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 83)
      this.inventoryViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 84)
      this.kkmsViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 85)
      this.lateDeliveryViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this,
          86)
      this.legalCustomerInfoViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 87)
      this.listBeerKegOpeningViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 88)
      this.listBeerOpeningViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 89)
      this.loginViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 90)
      this.loyaltyClientsViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 91)
      this.loyaltyOnlineOrderViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 92)
      this.loyaltySaveViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 93)
      this.loyaltyUpdateViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 94)
      this.mainViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 95)
      this.managementViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 96)
      this.markActionViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 97)
      this.markCodesScanDeleteViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 98)
      this.markCodesScanViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 99)
      this.migrationViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 100)
      this.mixedRetailPaymentViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 101)
      this.modifiersViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 102)
      this.multiScanBarcodeViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 103)
      this.myOrderViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 104)
      this.newPasswordViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 105)
      this.newUpdViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 106)
      this.newUpdsViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 107)
      this.nomenclatureCalculateViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 108)
      this.nomenclatureCreateViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 109)
      this.nomenclaturePictureViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 110)
      this.calretecGroupChangeViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 111)
      this.calretecListDialogViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 112)
      this.calretecScanViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 113)
      this.calretecViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this,
          114)
      this.notificationWebViewViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 115)
      this.notificationsListViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 116)
      this.offlineCancellationViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 117)
      this.offlineCancelledOrderErrorViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 118)
      this.offlineRefuseViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 119)
      this.offlineRefusedOrderErrorViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 120)
      this.oismCheckViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 121)
      this.onlineOrderViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this,
          122)
      this.onlineOrdersGoogleMapViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 123)
      this.onlineOrdersRetailFilterViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 124)
      this.onlineOrdersRetailViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 125)
      this.onlineOrdersViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this,
          126)
      this.openShiftViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 127)
      this.openedBeerKegDialogViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 128)
      this.openedBeerKegViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 129)
      this.organizationPromotionsViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 130)
      this.organizationsManagementViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 131)
      this.paymentAmountsViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 132)
      this.paymentVerificationNotificationViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 133)
      this.periodReportViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 134)
      this.phoneEditViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 135)
      this.pinViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 136)
      this.valvotraOrderInfoViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 137)
      this.valvotraOrderRefundViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 138)
      this.valvotraReportViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this,
          139)
      this.valvotraScanViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 140)
      this.printByFdViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 141)
      this.printCopySlipViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 142)
      this.printCopyViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 143)
      this.printLinkViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 144)
      this.printPriceViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 145)
      this.printReceiptViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 146)
      this.printersViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 147)
      this.privateCustomerInfoViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 148)
      this.profileUserViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this,
          149)
      this.promotionPictureViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 150)
      this.purchaseInvoiceCommentViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 151)
      this.purchaseInvoiceCreationViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 152)
      this.purchaseInvoiceViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 153)
      this.purchaseInvoicesFilterViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 154)
      this.purchaseInvoicesViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 155)
      this.purchaseOrderCommentViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 156)
      this.purchaseOrderViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 157)
      this.purchaseOrdersViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 158)
      this.reasonDeleteItemViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 159)
      this.receiptCommentViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 160)
      this.receiptDiscountViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 161)
      this.receiptItemEditViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 162)
      this.receiptItemViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this,
          163)
      this.receiptMultiScanBarcodeViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 164)
      this.receiptSendReportViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 165)
      this.receiptSendViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this,
          166)
      this.receiptViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 167)
      this.receiptsFilterViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 168)
      this.receiptsRetailViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 169)
      this.receiptsSearchViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 170)
      this.receiptsViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 171)
      this.recipeEnterViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this,
          172)
      this.refundViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 173)
      this.registrationConfirmViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 174)
      this.registrationViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this,
          175)
      this.relatedGoodsViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 176)
      this.remainderViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 177)
      this.remainderWarningDialogViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 178)
      this.removeAllMarkCodesDialogViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 179)
      this.removeEmployeeViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 180)
      this.removeMarkCodesViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 181)
      this.reportsViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 182)
      this.resetPasswordViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 183)
      this.restoreOnlineOrderViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 184)
      this.restoreRefusedOrderViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 185)
      this.retailOismCheckViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 186)
      this.retailPaymentV2ViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 187)
      this.retailPaymentViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 188)
      this.returnDeliveryViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 189)
      this.routeSheetViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this,
          190)
      this.routeSheetsViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this,
          191)
      this.salesGroupFilterViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 192)
      // At this point the ids do not follow name order: statisticsSalesViewModel takes 194,
      // between salesViewModel at 193 and scalesViewModel at 195. Each id comes from its literal
      // number, so sorting these lines by name moves no id. Only editing the number does.
      this.salesViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 193)
      this.statisticsSalesViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 194)
      this.scalesViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 195)
      this.scanAddDeviceViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 196)
      this.scanBarcodeViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this,
          197)
      this.scanLoyaltyViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this,
          198)
      this.scanRouteSheetViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 199)
      this.scannerConnectionViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 200)
      this.searchOrdersViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 201)
      this.selectOrganizationViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 202)
      this.selectTradeObjectViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 203)
      this.settingsViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 204)
      this.splashViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 205)
      this.statisticsSharedViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 206)
      this.statisticsViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 207)
      this.strongAlcoholOpeningViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 208)
      this.supplyBoxViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 209)
      this.supplyDocumentCommentViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 210)
      this.supplyDocumentCreationViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 211)
      this.supplyDocumentViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 212)
      this.supplyDocumentsViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 213)
      this.syncRefsViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 214)
      this.syncViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 215)
      this.takeOnlineOrderViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 216)
      this.takeToWorkOnlineOrderViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 217)
      this.tareOpeningViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this,
          218)
      this.terminalsViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 219)
      this.tradeObjectsManagementViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 220)
      this.unTakeOnlineOrderViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 221)
      this.unassignedOrdersViewModel =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 222)
      this.userProfileViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this,
          223)
      this.usersViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 224)
      this.utmViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 225)
      this.weightViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 226)
      // 227 is the highest id, and none is skipped or repeated. The list therefore covers 228
      // providers, with ids 0 through 227.
      this.workplaceViewModel = SwitchingProvider(singletonCImpl, activityRetainedCImpl, this, 227)
    }
  }
}
