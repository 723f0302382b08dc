package com.melrinia.cashdesk.android

import androidx.lifecycle.SavedStateHandle

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.CreateOrganizationViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.dialog.IndicatorInfoViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode.ConfirmCodeViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.password.newpassword.NewPasswordViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create.CreateTradeObjectViewModel
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.activity.main.ui.about.AboutViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment.DisplacementDocumentCommentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation.DisplacementDocumentCreationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.DisplacementDocumentsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.InventoriesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment.InventoryCommentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.inventory_creation.InventoryCreationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.NewUpdsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd.NewUpdViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.delete.DeletePurchaseOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.add_items_method.AddItemsMethodViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box.ChooseBoxViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.AddBoxViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.AddPalletViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.BeerKegOpeningViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg.ListBeerKegOpeningViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening.BeerOpeningViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening.ListBeerOpeningViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.EdoViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.DashBoardViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.aging_warning_dialog.AgingWarningDialogViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrdersViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.web_view.EdoWebViewViewModel
import com.melrinia.cashdesk.android.activity.main.ui.exit.ExitViewModel
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.LoyaltyClientsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client.AddLoyaltyClientViewModel
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.EditLoyaltyClientViewModel
import com.melrinia.cashdesk.android.activity.main.ui.management.ManagementViewModel
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.EmployeesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.AddEmployeeViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.calculate.NomenclatureCalculateViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.NomenclatureCreateViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.delete.DeleteNomenclatureViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture.NomenclaturePictureViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier.ModifiersViewModel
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
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.my.MyOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.LoyaltyOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.dialog.ConfirmOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.save.LoyaltySaveViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.update.LoyaltyUpdateViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.cancelable_late_delivery_dialog.CancelableLateDeliveryViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.late_delivery_dialog.LateDeliveryViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.ConfirmRefundViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash.CashRetailPaymentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed.MixedRetailPaymentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.FiscalizationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete.MarkCodesScanDeleteViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.terminal.CardPaymentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.AddCustomerInfoViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.legal.LegalCustomerInfoViewModel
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
import com.melrinia.cashdesk.android.activity.main.ui.scan.mark.MarkCodesScanViewModel
import com.melrinia.cashdesk.android.activity.main.ui.scan.mark.markaction.MarkActionViewModel
import com.melrinia.cashdesk.android.activity.main.ui.scan.multiscan.MultiScanBarcodeViewModel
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
import com.melrinia.cashdesk.android.dialog.checkPassportDialog.CheckPassportDialogViewModel
import com.melrinia.cashdesk.android.dialog.checkPassportDialog.InterdictionOfAlcComDialogViewModel
import com.melrinia.cashdesk.android.dialog.chooseSubStatus.ChooseOrderSubStatusViewModel
import com.melrinia.cashdesk.android.dialog.chooseTerminal.ChooseTerminalListDialogViewModel
import com.melrinia.cashdesk.android.dialog.delete.DeleteUserViewModel
import com.melrinia.cashdesk.android.dialog.emailEditDialog.EmailEditDialogViewModel
import com.melrinia.cashdesk.android.dialog.fiscalizeReceiptDialog.FiscalizeReceiptViewModel
import com.melrinia.cashdesk.android.dialog.migrationLegacy.MigrationViewModel
import com.melrinia.cashdesk.android.dialog.returnDelivery.choose.ChooseOnlineOrderPaymentViewModel
import com.melrinia.cashdesk.android.rest.api.ReceiptSessionApi
import dagger.internal.DaggerGenerated
import dagger.internal.Provider

/**
 * Nested component types hang off this outer class, and the private constructor keeps it from
 * being instantiated anywhere but inside its own body.
 */
@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC private constructor(
  ) {
  /**
   * Component for the activity-retained scope, a subtype of App_HiltComponents.ActivityRetainedC.
   * Its members outlive a single activity instance, so anything held here must not keep a
   * reference to an Activity or View.
   */
  class ActivityRetainedCImpl(
      ) : App_HiltComponents.ActivityRetainedC() {
    /**
     * Must be assigned before the first read. Reading a lateinit property early throws
     * UninitializedPropertyAccessException rather than returning null, so setup order matters for
     * anything that resolves ReceiptSessionApi through this field.
     */
    lateinit var receiptSessionApi: Provider<ReceiptSessionApi>

    /**
     * Provider implementation parameterised by the bound type T. With no constructor arguments it
     * carries no key or id to pick among bindings, so every instance behaves identically.
     */
    class SwitchingProvider<T>(
        ) : Provider<T> {
      // The unchecked-cast suppression has nothing to act on in this body. It only silences
      // warnings, so removing it changes no behaviour.
      @Suppress("UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress")
      override fun `get`(): T {
        // Every call to get() ends here, so this provider never yields a value. Wiring it into a
        // field such as receiptSessionApi would make the first lookup fail with AssertionError
        // instead of returning null.
        throw AssertionError()
      }

      // Helpers shared by all SwitchingProvider instances; the companion holds no state.
      companion object {
        // Throws the given throwable unchanged, bypassing checked-exception declarations
        @Suppress("UNCHECKED_CAST")
        private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
          // The cast to T is erased at runtime, so it never throws ClassCastException and the
          // original throwable propagates with its own type and stack trace. The declared
          // RuntimeException return is never produced. It exists so a caller can write "throw
          // rethrow(e)" and the compiler treats that branch as terminating.
          throw thrown as T
        }
      }
    }
  }

  /**
   * Component for view-model scope. All three constructor values are public vals fixed for the
   * life of this instance, so every view model provider on it shares the same SavedStateHandle and
   * the same parent components. A ViewModelCImpl built for one handle cannot be reused for
   * another.
   */
  class ViewModelCImpl(
      val singletonCImpl: SingletonCImpl,
      val activityRetainedCImpl: ActivityRetainedCImpl,
      val savedStateHandle: SavedStateHandle
  ) : App_HiltComponents.ViewModelC() {
    /**
     * One Provider field per view model type, kept in alphabetical order by field name, so a new
     * entry goes in its sorted slot. Each field is lateinit and must be assigned before it is
     * read, or the read throws UninitializedPropertyAccessException.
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

    /**
     * Declarations whose type does not fit on one line wrap after the colon; the property is the
     * same lateinit Provider as its neighbours.
     */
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

    lateinit var chooseOnlineOrderPaymentViewModel: Provider<ChooseOnlineOrderPaymentViewModel>

    lateinit var chooseOrderSubStatusViewModel: Provider<ChooseOrderSubStatusViewModel>

    lateinit var chooseTerminalListDialogViewModel: Provider<ChooseTerminalListDialogViewModel>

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

    lateinit var kkmsViewModel: Provider<KkmsViewModel>

    lateinit var lateDeliveryViewModel: Provider<LateDeliveryViewModel>

    lateinit var legalCustomerInfoViewModel: Provider<LegalCustomerInfoViewModel>

    lateinit var listBeerKegOpeningViewModel: Provider<ListBeerKegOpeningViewModel>

    lateinit var listBeerOpeningViewModel: Provider<ListBeerOpeningViewModel>

    /**
     * LoginViewModel and the other entry-flow view models share this component with the
     * main-screen ones. Nothing here separates them by screen, so they are all reachable from any
     * ViewModelCImpl.
     */
    lateinit var loginViewModel: Provider<LoginViewModel>

    lateinit var loyaltyClientsViewModel: Provider<LoyaltyClientsViewModel>

    lateinit var loyaltyOnlineOrderViewModel: Provider<LoyaltyOnlineOrderViewModel>

    lateinit var loyaltySaveViewModel: Provider<LoyaltySaveViewModel>

    lateinit var loyaltyUpdateViewModel: Provider<LoyaltyUpdateViewModel>

    /**
     * MainViewModel gets no separate scope here; like every other field it is resolved through the
     * same lateinit Provider pattern and the same SavedStateHandle.
     */
    lateinit var mainViewModel: Provider<MainViewModel>

    lateinit var managementViewModel: Provider<ManagementViewModel>

    lateinit var markActionViewModel: Provider<MarkActionViewModel>

    lateinit var markCodesScanDeleteViewModel: Provider<MarkCodesScanDeleteViewModel>

    lateinit var markCodesScanViewModel: Provider<MarkCodesScanViewModel>

    lateinit var migrationViewModel: Provider<MigrationViewModel>

    lateinit var mixedRetailPaymentViewModel: Provider<MixedRetailPaymentViewModel>

    lateinit var modifiersViewModel: Provider<ModifiersViewModel>

    lateinit var multiScanBarcodeViewModel: Provider<MultiScanBarcodeViewModel>

    lateinit var myOrderViewModel: Provider<MyOrderViewModel>

    lateinit var newPasswordViewModel: Provider<NewPasswordViewModel>

    lateinit var newUpdViewModel: Provider<NewUpdViewModel>

    lateinit var newUpdsViewModel: Provider<NewUpdsViewModel>

    lateinit var nomenclatureCalculateViewModel: Provider<NomenclatureCalculateViewModel>

    lateinit var nomenclatureCreateViewModel: Provider<NomenclatureCreateViewModel>

    lateinit var nomenclaturePictureViewModel: Provider<NomenclaturePictureViewModel>
  }
}
