package com.melrinia.cashdesk.android

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.organization.SelectOrganizationViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.CreateOrganizationViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.dialog.IndicatorInfoViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode.ConfirmCodeViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.splash.SplashViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.SelectTradeObjectViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create.CreateTradeObjectViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.users.UsersViewModel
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
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.delete.DeletePurchaseOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.SupplyDocumentsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.add_items_method.AddItemsMethodViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box.ChooseBoxViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment.SupplyDocumentCommentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.creation.SupplyDocumentCreationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.AddBoxViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.AddPalletViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.SupplyBoxViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.TareOpeningViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.BeerKegOpeningViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg.ListBeerKegOpeningViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening.BeerOpeningViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening.ListBeerOpeningViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening.StrongAlcoholOpeningViewModel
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
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.tradeObjects.TradeObjectsManagementViewModel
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
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight.WeightViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan.EditMarkCodesScanViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.give.GiveOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.finished.FinishedOrdersViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.unassigned.UnassignedOrdersViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.LoyaltyOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.dialog.ConfirmOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.save.LoyaltySaveViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.update.LoyaltyUpdateViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.cancelable_late_delivery_dialog.CancelableLateDeliveryViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.late_delivery_dialog.LateDeliveryViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.ConfirmRefundViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.search.SearchOrdersViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.takeOrder.TakeOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.takeToWork.TakeToWorkOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.untake.UnTakeOnlineOrderViewModel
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
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsSharedViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.DocumentsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile.UserProfileViewModel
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
import com.melrinia.cashdesk.android.activity.main.ui.settings.SettingsViewModel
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
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection.ScannerConnectionViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.TerminalsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add.AddTerminalViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.utm.UtmViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.workplace.WorkplaceViewModel
import com.melrinia.cashdesk.android.activity.webserver.repository.ScreenContentRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.dao.CompositeGoodsDao
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao
import com.melrinia.cashdesk.android.db.dao.GoodsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.KkmSettingsDao
import com.melrinia.cashdesk.android.db.dao.NomenclatureFeaturesDao
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersDao
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersSubStatusesDao
import com.melrinia.cashdesk.android.db.dao.OrganizationPropertiesDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderDocumentsDao
import com.melrinia.cashdesk.android.db.dao.RouteSheetsDao
import com.melrinia.cashdesk.android.db.dao.TerminalSettingsDao
import com.melrinia.cashdesk.android.db.dao.UnitsDao
import com.melrinia.cashdesk.android.db.dao.UsersDao
import com.melrinia.cashdesk.android.db.dao.UtmDao
import com.melrinia.cashdesk.android.db.dao.WorkplaceTemplatesDao
import com.melrinia.cashdesk.android.db.dao.WorkplacesDao
import com.melrinia.cashdesk.android.dialog.checkPassportDialog.CheckPassportDialogViewModel
import com.melrinia.cashdesk.android.dialog.checkPassportDialog.InterdictionOfAlcComDialogViewModel
import com.melrinia.cashdesk.android.dialog.chooseSubStatus.ChooseOrderSubStatusViewModel
import com.melrinia.cashdesk.android.dialog.chooseTerminal.ChooseTerminalListDialogViewModel
import com.melrinia.cashdesk.android.dialog.delete.DeleteUserViewModel
import com.melrinia.cashdesk.android.dialog.emailEditDialog.EmailEditDialogViewModel
import com.melrinia.cashdesk.android.dialog.fiscalizeReceiptDialog.FiscalizeReceiptViewModel
import com.melrinia.cashdesk.android.dialog.refs.SyncRefsViewModel
import com.melrinia.cashdesk.android.dialog.returnDelivery.choose.ChooseOnlineOrderPaymentViewModel
import com.melrinia.cashdesk.android.dialog.sync.SyncViewModel
import com.melrinia.cashdesk.android.log.CrptLogger
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository
import com.melrinia.cashdesk.android.repository.AppModeRepository
import com.melrinia.cashdesk.android.repository.ContractorRepository
import com.melrinia.cashdesk.android.repository.CrptRepository
import com.melrinia.cashdesk.android.repository.DevicesRepository
import com.melrinia.cashdesk.android.repository.EdoRepository
import com.melrinia.cashdesk.android.repository.EmployeesRepository
import com.melrinia.cashdesk.android.repository.GoodsRepository
import com.melrinia.cashdesk.android.repository.LoyaltyRepository
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.NotificationRepository
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.OrganizationPromotionsRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.PluginsRepository
import com.melrinia.cashdesk.android.repository.ValvotraRepository
import com.melrinia.cashdesk.android.repository.ProfileRepository
import com.melrinia.cashdesk.android.repository.ReceiptSessionsRepository
import com.melrinia.cashdesk.android.repository.ReceiptTemplateRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.repository.ReferencesRepository
import com.melrinia.cashdesk.android.repository.RouteSheetsRepository
import com.melrinia.cashdesk.android.repository.ScannersRepository
import com.melrinia.cashdesk.android.repository.SessionRepository
import com.melrinia.cashdesk.android.repository.TareOpeningRepository
import com.melrinia.cashdesk.android.repository.TradeObjectRepository
import com.melrinia.cashdesk.android.repository.TransactionsRepository
import com.melrinia.cashdesk.android.repository.UtmRepository
import com.melrinia.cashdesk.android.repository.WorkplaceRepository
import com.melrinia.cashdesk.android.repository.WorkplaceTemplatesRepository
import com.melrinia.cashdesk.android.rest.api.KkmsApi
import com.melrinia.cashdesk.android.rest.api.OrganizationApi
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.api.RouteSheetsApi
import com.melrinia.cashdesk.android.rest.api.VisitApi
import com.melrinia.cashdesk.android.rest.api.WorkplaceApi
import com.melrinia.cashdesk.android.server.ServerController
import com.melrinia.cashdesk.android.server.ServerState
import com.melrinia.cashdesk.android.utils.calrera.CzLocalModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import dagger.internal.IdentifierNameString
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Holder for the nested component implementations; it has no state of its own.
 */
@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC {
  /**
   * Builds view models for one SavedStateHandle. Dependencies come from three levels:
   * singletonCImpl for UserContext, Prefs, Logger, the database and its DAOs;
   * activityRetainedCImpl for the repositories and APIs; and this component for the handle and
   * CalretecRepository. Every view model built through one ViewModelCImpl receives the same
   * handle object.
   */
  class ViewModelCImpl internal constructor(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val savedStateHandle: SavedStateHandle
  ) : App_HiltComponents.ViewModelC() {
    /**
     * Each lateinit Provider must be assigned before it is first read. Reading one earlier throws
     * UninitializedPropertyAccessException; it never returns null.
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

    lateinit var comScannerViewModel: Provider<ComScannerViewModel>

    lateinit var confirmCodeViewModel: Provider<ConfirmCodeViewModel>

    lateinit var confirmCalretecDeleteViewModel:
        Provider<ConfirmCalretecDeleteViewModel>

    lateinit var confirmOnlineOrderViewModel: Provider<ConfirmOnlineOrderViewModel>

    lateinit var correctionViewModel: Provider<CorrectionViewModel>

    lateinit var deleteRouteSheetViewModel: Provider<DeleteRouteSheetViewModel>

    lateinit var deleteUserViewModel: Provider<DeleteUserViewModel>

    lateinit var displacementDocumentsViewModel: Provider<DisplacementDocumentsViewModel>

    lateinit var documentsViewModel: Provider<DocumentsViewModel>

    lateinit var mixedRetailPaymentViewModel: Provider<MixedRetailPaymentViewModel>

    lateinit var purchaseInvoiceViewModel: Provider<PurchaseInvoiceViewModel>

    /**
     * One Provider class serves every view model, and the integer id chooses which constructor
     * runs. The caller picks T, and nothing here checks T against id. Keeping each id matched to
     * its view model type is therefore a rule for whoever creates the provider, not something
     * get() enforces.
     */
    class SwitchingProvider<T : Any>(
      val singletonCImpl: SingletonCImpl,
      val activityRetainedCImpl: ActivityRetainedCImpl,
      val viewModelCImpl: ViewModelCImpl,
      val id: Int
    ) : Provider<T> {
      // `as T` is unchecked because T is erased at runtime, so the casts in get() never fail. An
      // id paired with the wrong T returns normally here. The mismatch then shows up as a
      // ClassCastException wherever the caller first uses the result as a T.
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        // The id is copied once into a local, so the group test and both `when` blocks all work on
        // the same value.
        val id = this.id
        // Ids are grouped by hundreds; ids 100..199 are built by createGroupOne().
        val group = id / 100
        // Routing by group: group 0 falls through to the `when` at the bottom of get(), group 1 is
        // handed to createGroupOne(), and group 2 is built inline just below. For example, 73 /
        // 100 = 0 builds FiscalizationViewModel, 150 / 100 = 1 is delegated, and 205 / 100 = 2
        // builds SplashViewModel.
        if (group != 0) {
          if (group != 1) {
            if (group != 2) {
              throw AssertionError(id)
            }
            // Group 2 has branches only for 200..227. Ids 228..299 pass the group test above and
            // still end in the else branch. Every branch calls a constructor, so each get()
            // returns a new view model, and nothing built here is cached or reused between calls.
            val model: ViewModel = when (id) {
              // No dependencies, so building this view model cannot fail on a missing provider.
              // Each call still returns a new instance.
              200 -> ScannerConnectionViewModel()
              201 -> {
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val onlineOrdersRepository: OnlineOrdersRepository =
                    activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
                SearchOrdersViewModel(userContext, onlineOrdersRepository)
              }
              202 -> {
                // Group 2 reads the context field directly and checks it inline, while most of
                // group 0 gets the same module's context through
                // ApplicationContextModule_ProvideContextFactory. The check throws
                // NullPointerException before any other dependency is fetched, so a null context
                // never reaches a constructor.
                val appContext: Context = singletonCImpl.applicationContextModule.applicationContext
                Preconditions.checkNotNullFromProvides(appContext)
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val usersDao: UsersDao = SingletonCImpl.usersDaoOf(singletonCImpl)
                val organizationRepository: OrganizationRepository =
                    activityRetainedCImpl.organizationRepositoryProvider.get()
                val workplaceRepository: WorkplaceRepository =
                    activityRetainedCImpl.workplaceRepositoryProvider.get()
                val prefs: Prefs = singletonCImpl.prefsProvider.get()
                val profileApi: ProfileApi = activityRetainedCImpl.profileApiProvider.get()
                val logger: Logger = singletonCImpl.loggerProvider.get()
                // Arguments are passed by position, in the order of SelectOrganizationViewModel's
                // parameters. Each one has a distinct type, so swapping two of them fails to
                // compile instead of quietly passing the wrong object.
                SelectOrganizationViewModel(appContext, userContext, usersDao, organizationRepository,
                    workplaceRepository, prefs, profileApi, logger)
              }
              203 -> {
                val appContext: Context = singletonCImpl.applicationContextModule.applicationContext
                Preconditions.checkNotNullFromProvides(appContext)
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val organizationRepository: OrganizationRepository =
                    activityRetainedCImpl.organizationRepositoryProvider.get()
                val organizationPromotionsRepository: OrganizationPromotionsRepository =
                    activityRetainedCImpl.organizationPromotionsRepositoryProvider.get()
                val sessionRepository: SessionRepository =
                    activityRetainedCImpl.sessionRepositoryProvider.get()
                val screenContentRepository: ScreenContentRepository =
                    activityRetainedCImpl.screenContentRepositoryProvider.get()
                // AppModeRepository is taken by calling a method on the retained component, not
                // through a Provider field like the other repositories in this branch.
                val appModeRepository: AppModeRepository = activityRetainedCImpl.appModeRepository()
                val prefs: Prefs = singletonCImpl.prefsProvider.get()
                SelectTradeObjectViewModel(appContext, userContext, organizationRepository,
                    organizationPromotionsRepository, sessionRepository, screenContentRepository,
                    appModeRepository, prefs)
              }
              204 -> {
                val appContext: Context = singletonCImpl.applicationContextModule.applicationContext
                Preconditions.checkNotNullFromProvides(appContext)
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val workplaceRepository: WorkplaceRepository =
                    activityRetainedCImpl.workplaceRepositoryProvider.get()
                val prefs: Prefs = singletonCImpl.prefsProvider.get()
                SettingsViewModel(appContext, userContext, workplaceRepository, prefs)
              }
              205 -> {
                val profileRepository: ProfileRepository =
                    activityRetainedCImpl.profileRepositoryProvider.get()
                SplashViewModel(profileRepository)
              }
              // No dependencies. A new StatisticsSharedViewModel is created on every get(), so two
              // calls never return the same object.
              206 -> StatisticsSharedViewModel()
              207 -> {
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                // CalretecRepository is resolved through the view-model component, unlike the
                // other repositories, which come from activityRetainedCImpl. Every view model that
                // needs it goes through calretecRepositoryOf on this same ViewModelCImpl.
                val calretecRepository: CalretecRepository =
                    ViewModelCImpl.calretecRepositoryOf(viewModelCImpl)
                StatisticsViewModel(userContext, calretecRepository)
              }
              208 -> {
                val appContext: Context = singletonCImpl.applicationContextModule.applicationContext
                Preconditions.checkNotNullFromProvides(appContext)
                val tareOpeningRepository: TareOpeningRepository =
                    activityRetainedCImpl.tareOpeningRepositoryProvider.get()
                StrongAlcoholOpeningViewModel(appContext, tareOpeningRepository)
              }
              209 -> {
                val appContext: Context = singletonCImpl.applicationContextModule.applicationContext
                Preconditions.checkNotNullFromProvides(appContext)
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val accountingDocumentsRepository: AccountingDocumentsRepository =
                    activityRetainedCImpl.accountingDocumentsRepositoryProvider.get()
                // This is the handle this ViewModelCImpl was created with. SupplyBoxViewModel
                // therefore reads and writes the same saved state as any other view model built by
                // this component.
                val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
                SupplyBoxViewModel(appContext, userContext, accountingDocumentsRepository, handle)
              }
              210 -> {
                val appContext: Context = singletonCImpl.applicationContextModule.applicationContext
                Preconditions.checkNotNullFromProvides(appContext)
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val inventoryDocumentsDao: InventoryDocumentsDao =
                    SingletonCImpl.inventoryDocumentsDaoOf(singletonCImpl)
                val accountingDocumentsRepository: AccountingDocumentsRepository =
                    activityRetainedCImpl.accountingDocumentsRepositoryProvider.get()
                val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
                SupplyDocumentCommentViewModel(appContext, userContext, inventoryDocumentsDao,
                    accountingDocumentsRepository, handle)
              }
              211 -> {
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val organizationRepository: OrganizationRepository =
                    activityRetainedCImpl.organizationRepositoryProvider.get()
                val tradeObjectRepository: TradeObjectRepository =
                    activityRetainedCImpl.tradeObjectRepositoryProvider.get()
                val accountingDocumentsRepository: AccountingDocumentsRepository =
                    activityRetainedCImpl.accountingDocumentsRepositoryProvider.get()
                val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
                SupplyDocumentCreationViewModel(userContext, organizationRepository, tradeObjectRepository,
                    accountingDocumentsRepository, handle)
              }
              212 -> {
                val appContext: Context = singletonCImpl.applicationContextModule.applicationContext
                Preconditions.checkNotNullFromProvides(appContext)
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val accountingDocumentsRepository: AccountingDocumentsRepository =
                    activityRetainedCImpl.accountingDocumentsRepositoryProvider.get()
                val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
                SupplyDocumentViewModel(appContext, userContext, accountingDocumentsRepository, handle)
              }
              213 -> {
                val appContext: Context = singletonCImpl.applicationContextModule.applicationContext
                Preconditions.checkNotNullFromProvides(appContext)
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val accountingDocumentsRepository: AccountingDocumentsRepository =
                    activityRetainedCImpl.accountingDocumentsRepositoryProvider.get()
                SupplyDocumentsViewModel(appContext, userContext, accountingDocumentsRepository)
              }
              214 -> {
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val profileRepository: ProfileRepository =
                    activityRetainedCImpl.profileRepositoryProvider.get()
                val organizationRepository: OrganizationRepository =
                    activityRetainedCImpl.organizationRepositoryProvider.get()
                val referencesRepository: ReferencesRepository =
                    activityRetainedCImpl.referencesRepositoryProvider.get()
                val devicesRepository: DevicesRepository =
                    activityRetainedCImpl.devicesRepositoryProvider.get()
                val prefs: Prefs = singletonCImpl.prefsProvider.get()
                val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
                SyncRefsViewModel(userContext, profileRepository, organizationRepository, referencesRepository,
                    devicesRepository, prefs, handle)
              }
              215 -> {
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val organizationRepository: OrganizationRepository =
                    activityRetainedCImpl.organizationRepositoryProvider.get()
                val profileRepository: ProfileRepository =
                    activityRetainedCImpl.profileRepositoryProvider.get()
                val tareOpeningRepository: TareOpeningRepository =
                    activityRetainedCImpl.tareOpeningRepositoryProvider.get()
                SyncViewModel(userContext, organizationRepository, profileRepository, tareOpeningRepository)
              }
              216 -> {
                val appContext: Context = singletonCImpl.applicationContextModule.applicationContext
                Preconditions.checkNotNullFromProvides(appContext)
                val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
                val onlineOrdersRepository: OnlineOrdersRepository =
                    activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
                TakeOnlineOrderViewModel(appContext, handle, onlineOrdersRepository)
              }
              217 -> {
                val appContext: Context = singletonCImpl.applicationContextModule.applicationContext
                Preconditions.checkNotNullFromProvides(appContext)
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
                val onlineOrdersRepository: OnlineOrdersRepository =
                    activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
                TakeToWorkOnlineOrderViewModel(appContext, handle, userContext, onlineOrdersRepository)
              }
              218 -> {
                val appContext: Context = singletonCImpl.applicationContextModule.applicationContext
                Preconditions.checkNotNullFromProvides(appContext)
                // The application context is the only dependency, but the null check still runs
                // first. A missing context fails here rather than inside the view model.
                TareOpeningViewModel(appContext)
              }
              219 -> {
                val appContext: Context = singletonCImpl.applicationContextModule.applicationContext
                Preconditions.checkNotNullFromProvides(appContext)
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val database: AppDatabase = singletonCImpl.appDatabaseProvider.get()
                // This DAO comes from the database object itself, not from a SingletonCImpl
                // helper, so the null check is repeated here. If the accessor returns null,
                // construction stops with a NullPointerException and no TerminalsViewModel is
                // built.
                val terminalSettingsDao: TerminalSettingsDao = database.terminalSettingsDao()
                Preconditions.checkNotNullFromProvides(terminalSettingsDao)
                TerminalsViewModel(appContext, userContext, terminalSettingsDao)
              }
              220 -> {
                val appContext: Context = singletonCImpl.applicationContextModule.applicationContext
                Preconditions.checkNotNullFromProvides(appContext)
                val organizationRepository: OrganizationRepository =
                    activityRetainedCImpl.organizationRepositoryProvider.get()
                // TradeObjectsManagementViewModel takes OrganizationRepository before UserContext,
                // unlike most constructors in this group. The values are fetched in that same
                // order to match the parameter list.
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
                TradeObjectsManagementViewModel(appContext, organizationRepository, userContext, handle)
              }
              221 -> {
                val appContext: Context = singletonCImpl.applicationContextModule.applicationContext
                Preconditions.checkNotNullFromProvides(appContext)
                val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val onlineOrdersRepository: OnlineOrdersRepository =
                    activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
                UnTakeOnlineOrderViewModel(appContext, handle, userContext, onlineOrdersRepository)
              }
              222 -> {
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val onlineOrdersRepository: OnlineOrdersRepository =
                    activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
                val prefs: Prefs = singletonCImpl.prefsProvider.get()
                UnassignedOrdersViewModel(userContext, onlineOrdersRepository, prefs)
              }
              223 -> {
                val appContext: Context = singletonCImpl.applicationContextModule.applicationContext
                Preconditions.checkNotNullFromProvides(appContext)
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val visitApi: VisitApi = activityRetainedCImpl.visitApiProvider.get()
                UserProfileViewModel(appContext, userContext, visitApi)
              }
              224 -> {
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val profileRepository: ProfileRepository =
                    activityRetainedCImpl.profileRepositoryProvider.get()
                UsersViewModel(userContext, profileRepository)
              }
              225 -> {
                val appContext: Context = singletonCImpl.applicationContextModule.applicationContext
                Preconditions.checkNotNullFromProvides(appContext)
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val organizationRepository: OrganizationRepository =
                    activityRetainedCImpl.organizationRepositoryProvider.get()
                val utmRepository: UtmRepository = activityRetainedCImpl.utmRepositoryProvider.get()
                val utmDao: UtmDao = SingletonCImpl.utmDaoOf(singletonCImpl)
                UtmViewModel(appContext, userContext, organizationRepository, utmRepository, utmDao)
              }
              226 -> {
                val appContext: Context = singletonCImpl.applicationContextModule.applicationContext
                Preconditions.checkNotNullFromProvides(appContext)
                val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
                val calretecRepository: CalretecRepository =
                    ViewModelCImpl.calretecRepositoryOf(viewModelCImpl)
                val receiptsRepository: ReceiptsRepository =
                    activityRetainedCImpl.receiptsRepositoryProvider.get()
                // UnitsDao comes from a SingletonCImpl helper, while GoodsRepository and
                // TareOpeningRepository come from the retained component. WeightViewModel takes
                // UserContext last, so it is fetched last.
                val unitsDao: UnitsDao = SingletonCImpl.unitsDaoOf(singletonCImpl)
                val goodsRepository: GoodsRepository = activityRetainedCImpl.goodsRepositoryProvider.get()
                val tareOpeningRepository: TareOpeningRepository =
                    activityRetainedCImpl.tareOpeningRepositoryProvider.get()
                val prefs: Prefs = singletonCImpl.prefsProvider.get()
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                WeightViewModel(appContext, handle, calretecRepository, receiptsRepository, unitsDao,
                    goodsRepository, tareOpeningRepository, prefs, userContext)
              }
              227 -> {
                val appContext: Context = singletonCImpl.applicationContextModule.applicationContext
                Preconditions.checkNotNullFromProvides(appContext)
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val workplacesDao: WorkplacesDao = SingletonCImpl.workplacesDaoOf(singletonCImpl)
                val workplaceRepository: WorkplaceRepository =
                    activityRetainedCImpl.workplaceRepositoryProvider.get()
                val organizationRepository: OrganizationRepository =
                    activityRetainedCImpl.organizationRepositoryProvider.get()
                val tradeObjectRepository: TradeObjectRepository =
                    activityRetainedCImpl.tradeObjectRepositoryProvider.get()
                val workplaceTemplatesRepository: WorkplaceTemplatesRepository =
                    activityRetainedCImpl.workplaceTemplatesRepositoryProvider.get()
                WorkplaceViewModel(appContext, userContext, workplacesDao, workplaceRepository,
                    organizationRepository, tradeObjectRepository, workplaceTemplatesRepository)
              }
              else -> throw AssertionError(id)
            }
            // Only ids 200..227 get this far. Every other group-2 id has already thrown in the
            // else branch above.
            return model as T
          }
          // The result of createGroupOne() is cast to T with no runtime check, just like the
          // inline groups.
          return createGroupOne() as T
        }
        // Group 0 has a branch for every id from 0 to 99. So its else is reached only by ids
        // -1..-99, which divide to group 0. Ids of -100 and below give a negative group and were
        // already rejected at the top.
        val model: ViewModel = when (id) {
          // Group 0 reaches its providers through static accessors such as loggerProviderOf and
          // crptRepositoryProviderOf, not the direct field reads used in group 2. This first
          // branch is the exception for the context: it reads applicationContextModule directly
          // and checks it for null before fetching anything else.
          0 -> {
            val appContext: Context = singletonCImpl.applicationContextModule.applicationContext
            Preconditions.checkNotNullFromProvides(appContext)
            val organizationApi: OrganizationApi = activityRetainedCImpl.organizationApiProvider.get()
            val organizationPropertiesDao: OrganizationPropertiesDao =
                SingletonCImpl.organizationPropertiesDaoOf(singletonCImpl)
            val crptRepository: CrptRepository =
                ActivityRetainedCImpl.crptRepositoryProviderOf(activityRetainedCImpl).get()
            val logger: Logger = SingletonCImpl.loggerProviderOf(singletonCImpl).get()
            val crptLogger: CrptLogger = SingletonCImpl.crptLoggerProviderOf(singletonCImpl).get()
            val devicesRepository: DevicesRepository =
                ActivityRetainedCImpl.devicesRepositoryProviderOf(activityRetainedCImpl).get()
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            AboutViewModel(appContext, organizationApi, organizationPropertiesDao, crptRepository, logger,
                crptLogger, devicesRepository, userContext)
          }
          1 -> {
            // From here on, the context comes from the factory's provideContext call on the module
            // returned by applicationContextModuleOf. This takes the place of the inline
            // read-and-check used in group 2.
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val accountingDocumentsRepository: AccountingDocumentsRepository =
                ActivityRetainedCImpl.accountingDocumentsRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            AddBoxViewModel(appContext, userContext, accountingDocumentsRepository, handle)
          }
          2 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val receiptsRepository: ReceiptsRepository =
                ActivityRetainedCImpl.receiptsRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            AddCustomerInfoViewModel(appContext, userContext, receiptsRepository, handle)
          }
          3 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val employeesRepository: EmployeesRepository =
                ActivityRetainedCImpl.employeesRepositoryProviderOf(activityRetainedCImpl).get()
            val tradeObjectRepository: TradeObjectRepository =
                ActivityRetainedCImpl.tradeObjectRepositoryProviderOf(activityRetainedCImpl).get()
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            AddEmployeeViewModel(appContext, employeesRepository, tradeObjectRepository, userContext, handle)
          }
          4 -> {
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            AddItemsMethodViewModel(handle)
          }
          5 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val devicesRepository: DevicesRepository =
                ActivityRetainedCImpl.devicesRepositoryProviderOf(activityRetainedCImpl).get()
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            AddKkmViewModel(appContext, devicesRepository, userContext, handle)
          }
          6 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val loyaltyRepository: LoyaltyRepository =
                ActivityRetainedCImpl.loyaltyRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            AddLoyaltyClientViewModel(appContext, userContext, loyaltyRepository, handle)
          }
          7 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val accountingDocumentsRepository: AccountingDocumentsRepository =
                ActivityRetainedCImpl.accountingDocumentsRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            AddPalletViewModel(appContext, userContext, accountingDocumentsRepository, handle)
          }
          8 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val devicesRepository: DevicesRepository =
                ActivityRetainedCImpl.devicesRepositoryProviderOf(activityRetainedCImpl).get()
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            AddPrinterViewModel(appContext, devicesRepository, userContext, handle)
          }
          9 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val devicesRepository: DevicesRepository =
                ActivityRetainedCImpl.devicesRepositoryProviderOf(activityRetainedCImpl).get()
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val organizationRepository: OrganizationRepository =
                ActivityRetainedCImpl.organizationRepositoryProviderOf(activityRetainedCImpl).get()
            val pluginsRepository: PluginsRepository =
                ActivityRetainedCImpl.pluginsRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            AddTerminalViewModel(appContext, devicesRepository, userContext, organizationRepository,
                pluginsRepository, handle)
          }
          10 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val workplaceApi: WorkplaceApi =
                ActivityRetainedCImpl.workplaceApiProviderOf(activityRetainedCImpl).get()
            val workplaceTemplatesRepository: WorkplaceTemplatesRepository =
                ActivityRetainedCImpl.workplaceTemplatesRepositoryProviderOf(activityRetainedCImpl).get()
            val workplaceTemplatesDao: WorkplaceTemplatesDao =
                SingletonCImpl.workplaceTemplatesDaoOf(singletonCImpl)
            val workplaceRepository: WorkplaceRepository =
                ActivityRetainedCImpl.workplaceRepositoryProviderOf(activityRetainedCImpl).get()
            val workplacesDao: WorkplacesDao = SingletonCImpl.workplacesDaoOf(singletonCImpl)
            val prefs: Prefs = SingletonCImpl.prefsProviderOf(singletonCImpl).get()
            AdditionalSettingsViewModel(appContext, userContext, workplaceApi, workplaceTemplatesRepository,
                workplaceTemplatesDao, workplaceRepository, workplacesDao, prefs)
          }
          // No dependencies. A new instance is created on every call.
          11 -> AgingWarningDialogViewModel()
          12 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val calretecRepository: CalretecRepository =
                ViewModelCImpl.calretecRepositoryOf(viewModelCImpl)
            val organizationRepository: OrganizationRepository =
                ActivityRetainedCImpl.organizationRepositoryProviderOf(activityRetainedCImpl).get()
            val crptRepository: CrptRepository =
                ActivityRetainedCImpl.crptRepositoryProviderOf(activityRetainedCImpl).get()
            val prefs: Prefs = SingletonCImpl.prefsProviderOf(singletonCImpl).get()
            AlcoholMarkViewModel(appContext, handle, userContext, calretecRepository,
                organizationRepository, crptRepository, prefs)
          }
          13 -> {
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val calretecRepository: CalretecRepository =
                ViewModelCImpl.calretecRepositoryOf(viewModelCImpl)
            val contractorRepository: ContractorRepository =
                ActivityRetainedCImpl.contractorRepositoryProviderOf(activityRetainedCImpl).get()
            val goodsRepository: GoodsRepository =
                ActivityRetainedCImpl.goodsRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            AnalogueViewModel(userContext, calretecRepository, contractorRepository, goodsRepository,
                handle)
          }
          14 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val routeSheetsDao: RouteSheetsDao = SingletonCImpl.routeSheetsDaoOf(singletonCImpl)
            val routeSheetsRepository: RouteSheetsRepository =
                ActivityRetainedCImpl.routeSheetsRepositoryProviderOf(activityRetainedCImpl).get()
            AssignRouteSheetViewModel(appContext, handle, userContext, routeSheetsDao, routeSheetsRepository)
          }
          15 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val tareOpeningRepository: TareOpeningRepository =
                ActivityRetainedCImpl.tareOpeningRepositoryProviderOf(activityRetainedCImpl).get()
            val calretecRepository: CalretecRepository =
                ViewModelCImpl.calretecRepositoryOf(viewModelCImpl)
            val workplaceRepository: WorkplaceRepository =
                ActivityRetainedCImpl.workplaceRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            BeerKegOpeningViewModel(appContext, userContext, tareOpeningRepository, calretecRepository,
                workplaceRepository, handle)
          }
          16 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val tareOpeningRepository: TareOpeningRepository =
                ActivityRetainedCImpl.tareOpeningRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            BeerOpeningViewModel(appContext, tareOpeningRepository, handle)
          }
          17 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            BluetoothScannerConfirmViewModel(appContext, handle)
          }
          18 -> {
            val scannersRepository: ScannersRepository =
                ActivityRetainedCImpl.scannersRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            BluetoothScannerImageStepViewModel(scannersRepository, handle)
          }
          19 -> {
            val scannersRepository: ScannersRepository =
                ActivityRetainedCImpl.scannersRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            BluetoothScannerStepViewModel(scannersRepository, handle)
          }
          20 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val scannersRepository: ScannersRepository =
                ActivityRetainedCImpl.scannersRepositoryProviderOf(activityRetainedCImpl).get()
            BluetoothScannerViewModel(appContext, scannersRepository)
          }
          21 -> {
            val scannersRepository: ScannersRepository =
                ActivityRetainedCImpl.scannersRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            BluetoothScannerViewPagerViewModel(scannersRepository, handle)
          }
          22 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            BoxScanViewModel(appContext, handle)
          }
          23 -> {
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val routeSheetsRepository: RouteSheetsRepository =
                ActivityRetainedCImpl.routeSheetsRepositoryProviderOf(activityRetainedCImpl).get()
            val onlineOrdersRepository: OnlineOrdersRepository =
                ActivityRetainedCImpl.onlineOrdersRepositoryProviderOf(activityRetainedCImpl).get()
            BoxesViewModel(handle, userContext, routeSheetsRepository, onlineOrdersRepository)
          }
          24 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            val onlineOrdersRepository: OnlineOrdersRepository =
                ActivityRetainedCImpl.onlineOrdersRepositoryProviderOf(activityRetainedCImpl).get()
            // Both the DAO and the repository for online orders are injected. This view model can
            // read order rows directly and also through OnlineOrdersRepository.
            val onlineOrdersDao: OnlineOrdersDao = SingletonCImpl.onlineOrdersDaoOf(singletonCImpl)
            val receiptsRepository: ReceiptsRepository =
                ActivityRetainedCImpl.receiptsRepositoryProviderOf(activityRetainedCImpl).get()
            CancelDeliveryOnlineOrderViewModel(appContext, handle, onlineOrdersRepository, onlineOrdersDao,
                receiptsRepository)
          }
          25 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            val onlineOrdersRepository: OnlineOrdersRepository =
                ActivityRetainedCImpl.onlineOrdersRepositoryProviderOf(activityRetainedCImpl).get()
            // Same dependency list as the delivery-cancel branch above: context, handle,
            // OnlineOrdersRepository, OnlineOrdersDao and ReceiptsRepository, in that order.
            val onlineOrdersDao: OnlineOrdersDao = SingletonCImpl.onlineOrdersDaoOf(singletonCImpl)
            val receiptsRepository: ReceiptsRepository =
                ActivityRetainedCImpl.receiptsRepositoryProviderOf(activityRetainedCImpl).get()
            CancelOnlineOrderViewModel(appContext, handle, onlineOrdersRepository, onlineOrdersDao,
                receiptsRepository)
          }
          26 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val onlineOrdersRepository: OnlineOrdersRepository =
                ActivityRetainedCImpl.onlineOrdersRepositoryProviderOf(activityRetainedCImpl).get()
            val receiptsRepository: ReceiptsRepository =
                ActivityRetainedCImpl.receiptsRepositoryProviderOf(activityRetainedCImpl).get()
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            CancelOrderSubStatusViewModel(appContext, onlineOrdersRepository, receiptsRepository, userContext,
                handle)
          }
          27 -> {
            val onlineOrdersRepository: OnlineOrdersRepository =
                ActivityRetainedCImpl.onlineOrdersRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            CancelableLateDeliveryViewModel(onlineOrdersRepository, handle)
          }
          28 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val receiptsRepository: ReceiptsRepository =
                ActivityRetainedCImpl.receiptsRepositoryProviderOf(activityRetainedCImpl).get()
            val devicesRepository: DevicesRepository =
                ActivityRetainedCImpl.devicesRepositoryProviderOf(activityRetainedCImpl).get()
            val organizationRepository: OrganizationRepository =
                ActivityRetainedCImpl.organizationRepositoryProviderOf(activityRetainedCImpl).get()
            val pluginsRepository: PluginsRepository =
                ActivityRetainedCImpl.pluginsRepositoryProviderOf(activityRetainedCImpl).get()
            val onlineOrdersRepository: OnlineOrdersRepository =
                ActivityRetainedCImpl.onlineOrdersRepositoryProviderOf(activityRetainedCImpl).get()
            val tradeObjectRepository: TradeObjectRepository =
                ActivityRetainedCImpl.tradeObjectRepositoryProviderOf(activityRetainedCImpl).get()
            val prefs: Prefs = SingletonCImpl.prefsProviderOf(singletonCImpl).get()
            val logger: Logger = SingletonCImpl.loggerProviderOf(singletonCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            CardPaymentViewModel(appContext, userContext, receiptsRepository, devicesRepository,
                organizationRepository, pluginsRepository, onlineOrdersRepository, tradeObjectRepository, prefs,
                logger, handle)
          }
          29 -> {
            val receiptsRepository: ReceiptsRepository =
                ActivityRetainedCImpl.receiptsRepositoryProviderOf(activityRetainedCImpl).get()
            val prefs: Prefs = SingletonCImpl.prefsProviderOf(singletonCImpl).get()
            // CashRetailPaymentViewModel takes the context third, after ReceiptsRepository and
            // Prefs. The values are fetched in that same order to keep the call in line with the
            // parameter list.
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            CashRetailPaymentViewModel(receiptsRepository, prefs, appContext, handle)
          }
          // No dependencies. A new instance is created on every call.
          30 -> CheckPassportDialogViewModel()
          31 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val purchaseOrderDocumentsDao: PurchaseOrderDocumentsDao =
                SingletonCImpl.purchaseOrderDocumentsDaoOf(singletonCImpl)
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            ChooseBoxViewModel(appContext, userContext, purchaseOrderDocumentsDao, handle)
          }
          32 -> {
            val onlineOrdersRepository: OnlineOrdersRepository =
                ActivityRetainedCImpl.onlineOrdersRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            ChooseOnlineOrderPaymentViewModel(onlineOrdersRepository, handle)
          }
          33 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val onlineOrdersRepository: OnlineOrdersRepository =
                ActivityRetainedCImpl.onlineOrdersRepositoryProviderOf(activityRetainedCImpl).get()
            // The sub-status DAO comes from a SingletonCImpl helper, while the order repository
            // comes from the retained component. The constructor takes the handle and UserContext
            // before either of them.
            val subStatusesDao: OnlineOrdersSubStatusesDao =
                SingletonCImpl.onlineOrdersSubStatusesDaoOf(singletonCImpl)
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            ChooseOrderSubStatusViewModel(appContext, handle, userContext, subStatusesDao,
                onlineOrdersRepository)
          }
          34 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            ChooseTerminalListDialogViewModel(appContext, handle)
          }
          35 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            // These are the same dependencies as ChooseOrderSubStatusViewModel, passed in the same
            // constructor order, even though they are fetched in a different order here.
            val subStatusesDao: OnlineOrdersSubStatusesDao =
                SingletonCImpl.onlineOrdersSubStatusesDaoOf(singletonCImpl)
            val onlineOrdersRepository: OnlineOrdersRepository =
                ActivityRetainedCImpl.onlineOrdersRepositoryProviderOf(activityRetainedCImpl).get()
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            CloseShiftViewModel(appContext, handle, userContext, subStatusesDao, onlineOrdersRepository)
          }
          36 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val devicesRepository: DevicesRepository =
                ActivityRetainedCImpl.devicesRepositoryProviderOf(activityRetainedCImpl).get()
            val logger: Logger = SingletonCImpl.loggerProviderOf(singletonCImpl).get()
            ComScannerViewModel(appContext, userContext, devicesRepository, logger)
          }
          37 -> {
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            ConfirmAcceptViewModel(handle)
          }
          38 -> {
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            ConfirmBackViewModel(handle)
          }
          39 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            val profileApi: ProfileApi =
                ActivityRetainedCImpl.profileApiProviderOf(activityRetainedCImpl).get()
            ConfirmCodeViewModel(appContext, handle, profileApi)
          }
          40 -> {
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            ConfirmDeleteViewModel(handle)
          }
          41 -> {
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            ConfirmNomenclatureChangeGroupViewModel(handle)
          }
          42 -> {
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            ConfirmCalretecDeleteViewModel(handle)
          }
          // No dependencies. A new instance is created on every call.
          43 -> ConfirmOnlineOrderViewModel()
          44 -> {
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            ConfirmRefundViewModel(handle)
          }
          45 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val receiptsRepository: ReceiptsRepository =
                ActivityRetainedCImpl.receiptsRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            CorrectionViewModel(appContext, userContext, receiptsRepository, handle)
          }
          46 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val organizationRepository: OrganizationRepository =
                ActivityRetainedCImpl.organizationRepositoryProviderOf(activityRetainedCImpl).get()
            val workplaceRepository: WorkplaceRepository =
                ActivityRetainedCImpl.workplaceRepositoryProviderOf(activityRetainedCImpl).get()
            val usersDao: UsersDao = SingletonCImpl.usersDaoOf(singletonCImpl)
            val profileApi: ProfileApi =
                ActivityRetainedCImpl.profileApiProviderOf(activityRetainedCImpl).get()
            val prefs: Prefs = SingletonCImpl.prefsProviderOf(singletonCImpl).get()
            val logger: Logger = SingletonCImpl.loggerProviderOf(singletonCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            CreateOrganizationViewModel(appContext, userContext, organizationRepository, workplaceRepository,
                usersDao, profileApi, prefs, logger, handle)
          }
          47 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val tradeObjectRepository: TradeObjectRepository =
                ActivityRetainedCImpl.tradeObjectRepositoryProviderOf(activityRetainedCImpl).get()
            val organizationRepository: OrganizationRepository =
                ActivityRetainedCImpl.organizationRepositoryProviderOf(activityRetainedCImpl).get()
            val logger: Logger = SingletonCImpl.loggerProviderOf(singletonCImpl).get()
            CreateTradeObjectViewModel(appContext, handle, userContext, tradeObjectRepository,
                organizationRepository, logger)
          }
          48 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val edoRepository: EdoRepository =
                ActivityRetainedCImpl.edoRepositoryProviderOf(activityRetainedCImpl).get()
            DashBoardViewModel(appContext, handle, userContext, edoRepository)
          }
          49 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val calretecRepository: CalretecRepository =
                ViewModelCImpl.calretecRepositoryOf(viewModelCImpl)
            val organizationRepository: OrganizationRepository =
                ActivityRetainedCImpl.organizationRepositoryProviderOf(activityRetainedCImpl).get()
            val crptRepository: CrptRepository =
                ActivityRetainedCImpl.crptRepositoryProviderOf(activityRetainedCImpl).get()
            val scannersRepository: ScannersRepository =
                ActivityRetainedCImpl.scannersRepositoryProviderOf(activityRetainedCImpl).get()
            val prefs: Prefs = SingletonCImpl.prefsProviderOf(singletonCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            DataMatrixViewModel(appContext, userContext, calretecRepository, organizationRepository,
                crptRepository, scannersRepository, prefs, handle)
          }
          50 -> {
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            DeleteNomenclatureViewModel(handle)
          }
          51 -> {
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            val purchaseOrderDocumentsDao: PurchaseOrderDocumentsDao =
                SingletonCImpl.purchaseOrderDocumentsDaoOf(singletonCImpl)
            DeletePurchaseOrderViewModel(handle, purchaseOrderDocumentsDao)
          }
          52 -> {
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            val routeSheetsDao: RouteSheetsDao = SingletonCImpl.routeSheetsDaoOf(singletonCImpl)
            DeleteRouteSheetViewModel(handle, routeSheetsDao)
          }
          53 -> {
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            val usersDao: UsersDao = SingletonCImpl.usersDaoOf(singletonCImpl)
            DeleteUserViewModel(handle, usersDao)
          }
          54 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val inventoryDocumentsDao: InventoryDocumentsDao =
                SingletonCImpl.inventoryDocumentsDaoOf(singletonCImpl)
            // DisplacementDocumentsDao is read from the database object and null-checked here,
            // while InventoryDocumentsDao comes from a SingletonCImpl helper with no inline check.
            // Both must be in hand before the constructor runs, and an exception at either point
            // means no view model is created.
            val database: AppDatabase = singletonCImpl.appDatabaseProvider.get()
            val displacementDocumentsDao: DisplacementDocumentsDao = database.displacementDocumentsDao()
            Preconditions.checkNotNullFromProvides(displacementDocumentsDao)
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            DisplacementDocumentCommentViewModel(appContext, userContext, inventoryDocumentsDao,
                displacementDocumentsDao, handle)
          }
          55 -> {
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val organizationRepository: OrganizationRepository =
                ActivityRetainedCImpl.organizationRepositoryProviderOf(activityRetainedCImpl).get()
            val tradeObjectRepository: TradeObjectRepository =
                ActivityRetainedCImpl.tradeObjectRepositoryProviderOf(activityRetainedCImpl).get()
            val accountingDocumentsRepository: AccountingDocumentsRepository =
                ActivityRetainedCImpl.accountingDocumentsRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            DisplacementDocumentCreationViewModel(userContext, organizationRepository, tradeObjectRepository,
                accountingDocumentsRepository, handle)
          }
          56 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val accountingDocumentsRepository: AccountingDocumentsRepository =
                ActivityRetainedCImpl.accountingDocumentsRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            DisplacementDocumentViewModel(appContext, userContext, accountingDocumentsRepository, handle)
          }
          57 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val accountingDocumentsRepository: AccountingDocumentsRepository =
                ActivityRetainedCImpl.accountingDocumentsRepositoryProviderOf(activityRetainedCImpl).get()
            DisplacementDocumentsViewModel(appContext, userContext, accountingDocumentsRepository)
          }
          58 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val devicesRepository: DevicesRepository =
                ActivityRetainedCImpl.devicesRepositoryProviderOf(activityRetainedCImpl).get()
            DisplayViewModel(appContext, userContext, devicesRepository)
          }
          59 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val organizationRepository: OrganizationRepository =
                ActivityRetainedCImpl.organizationRepositoryProviderOf(activityRetainedCImpl).get()
            val receiptsRepository: ReceiptsRepository =
                ActivityRetainedCImpl.receiptsRepositoryProviderOf(activityRetainedCImpl).get()
            val calretecRepository: CalretecRepository =
                ViewModelCImpl.calretecRepositoryOf(viewModelCImpl)
            val workplaceRepository: WorkplaceRepository =
                ActivityRetainedCImpl.workplaceRepositoryProviderOf(activityRetainedCImpl).get()
            val receiptSessionsRepository: ReceiptSessionsRepository =
                ActivityRetainedCImpl.receiptSessionsRepositoryProviderOf(activityRetainedCImpl).get()
            DocumentsViewModel(appContext, userContext, organizationRepository, receiptsRepository,
                calretecRepository, workplaceRepository, receiptSessionsRepository)
          }
          60 -> {
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            // Online orders are reached here only through the DAO, with no repository.
            // DropLoyaltyFromOrderViewModel works on stored order rows directly, together with the
            // saved-state handle and the logger.
            val onlineOrdersDao: OnlineOrdersDao = SingletonCImpl.onlineOrdersDaoOf(singletonCImpl)
            val logger: Logger = SingletonCImpl.loggerProviderOf(singletonCImpl).get()
            DropLoyaltyFromOrderViewModel(handle, onlineOrdersDao, logger)
          }
          61 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val loyaltyRepository: LoyaltyRepository =
                ActivityRetainedCImpl.loyaltyRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            EditLoyaltyClientViewModel(appContext, userContext, loyaltyRepository, handle)
          }
          62 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            EditMarkCodesScanViewModel(appContext, handle)
          }
          63 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val onlineOrdersRepository: OnlineOrdersRepository =
                ActivityRetainedCImpl.onlineOrdersRepositoryProviderOf(activityRetainedCImpl).get()
            val receiptsRepository: ReceiptsRepository =
                ActivityRetainedCImpl.receiptsRepositoryProviderOf(activityRetainedCImpl).get()
            val calretecRepository: CalretecRepository =
                ViewModelCImpl.calretecRepositoryOf(viewModelCImpl)
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            EditOnlineOrderViewModel(appContext, userContext, onlineOrdersRepository, receiptsRepository,
                calretecRepository, handle)
          }
          64 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val edoRepository: EdoRepository =
                ActivityRetainedCImpl.edoRepositoryProviderOf(activityRetainedCImpl).get()
            EdoPurchaseOrdersViewModel(appContext, handle, userContext, edoRepository)
          }
          65 -> {
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            EdoViewModel(handle, userContext)
          }
          66 -> {
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            EdoWebViewViewModel(handle, userContext)
          }
          67 -> {
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            EmailEditDialogViewModel(handle)
          }
          68 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val employeesRepository: EmployeesRepository =
                ActivityRetainedCImpl.employeesRepositoryProviderOf(activityRetainedCImpl).get()
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            EmployeesViewModel(appContext, employeesRepository, userContext)
          }
          69 -> {
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val receiptSessionsRepository: ReceiptSessionsRepository =
                ActivityRetainedCImpl.receiptSessionsRepositoryProviderOf(activityRetainedCImpl).get()
            val tradeObjectRepository: TradeObjectRepository =
                ActivityRetainedCImpl.tradeObjectRepositoryProviderOf(activityRetainedCImpl).get()
            val receiptsRepository: ReceiptsRepository =
                ActivityRetainedCImpl.receiptsRepositoryProviderOf(activityRetainedCImpl).get()
            val organizationRepository: OrganizationRepository =
                ActivityRetainedCImpl.organizationRepositoryProviderOf(activityRetainedCImpl).get()
            val onlineOrdersRepository: OnlineOrdersRepository =
                ActivityRetainedCImpl.onlineOrdersRepositoryProviderOf(activityRetainedCImpl).get()
            val prefs: Prefs = SingletonCImpl.prefsProviderOf(singletonCImpl).get()
            val logger: Logger = SingletonCImpl.loggerProviderOf(singletonCImpl).get()
            ExitViewModel(userContext, receiptSessionsRepository, tradeObjectRepository, receiptsRepository,
                organizationRepository, onlineOrdersRepository, prefs, logger)
          }
          70 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val calretecRepository: CalretecRepository =
                ViewModelCImpl.calretecRepositoryOf(viewModelCImpl)
            val goodsRepository: GoodsRepository =
                ActivityRetainedCImpl.goodsRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            FeaturesViewModel(appContext, userContext, calretecRepository, goodsRepository, handle)
          }
          71 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val routeSheetsDao: RouteSheetsDao = SingletonCImpl.routeSheetsDaoOf(singletonCImpl)
            val routeSheetsApi: RouteSheetsApi =
                ActivityRetainedCImpl.routeSheetsApiProviderOf(activityRetainedCImpl).get()
            FindRouteSheetViewModel(appContext, userContext, routeSheetsDao, routeSheetsApi)
          }
          72 -> {
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val onlineOrdersRepository: OnlineOrdersRepository =
                ActivityRetainedCImpl.onlineOrdersRepositoryProviderOf(activityRetainedCImpl).get()
            FinishedOrdersViewModel(userContext, onlineOrdersRepository)
          }
          73 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val receiptsRepository: ReceiptsRepository =
                ActivityRetainedCImpl.receiptsRepositoryProviderOf(activityRetainedCImpl).get()
            val organizationRepository: OrganizationRepository =
                ActivityRetainedCImpl.organizationRepositoryProviderOf(activityRetainedCImpl).get()
            val tradeObjectRepository: TradeObjectRepository =
                ActivityRetainedCImpl.tradeObjectRepositoryProviderOf(activityRetainedCImpl).get()
            val utmRepository: UtmRepository =
                ActivityRetainedCImpl.utmRepositoryProviderOf(activityRetainedCImpl).get()
            val calretecRepository: CalretecRepository =
                ViewModelCImpl.calretecRepositoryOf(viewModelCImpl)
            val transactionsRepository: TransactionsRepository =
                ActivityRetainedCImpl.transactionsRepositoryProviderOf(activityRetainedCImpl).get()
            val workplacesDao: WorkplacesDao = SingletonCImpl.workplacesDaoOf(singletonCImpl)
            val onlineOrdersRepository: OnlineOrdersRepository =
                ActivityRetainedCImpl.onlineOrdersRepositoryProviderOf(activityRetainedCImpl).get()
            val receiptSessionsRepository: ReceiptSessionsRepository =
                ActivityRetainedCImpl.receiptSessionsRepositoryProviderOf(activityRetainedCImpl).get()
            val receiptTemplateRepository: ReceiptTemplateRepository =
                ActivityRetainedCImpl.receiptTemplateRepositoryProviderOf(activityRetainedCImpl).get()
            val goodsRepository: GoodsRepository =
                ActivityRetainedCImpl.goodsRepositoryProviderOf(activityRetainedCImpl).get()
            val valvotraRepository: ValvotraRepository =
                ActivityRetainedCImpl.valvotraRepositoryProviderOf(activityRetainedCImpl).get()
            // The database provider is called twice, once for each DAO, and each DAO is taken from
            // the object its own get() returned. goodsDao and compositeGoodsDao share one database
            // object only if appDatabaseProvider gives back the same instance on both calls. Both
            // DAOs must pass the null check before FiscalizationViewModel is built.
            val database: AppDatabase = singletonCImpl.appDatabaseProvider.get()
            val goodsDao: GoodsDao = database.goodsDao()
            Preconditions.checkNotNullFromProvides(goodsDao)
            val nomenclatureFeaturesDao: NomenclatureFeaturesDao =
                SingletonCImpl.nomenclatureFeaturesDaoOf(singletonCImpl)
            val compositeGoodsDatabase: AppDatabase = singletonCImpl.appDatabaseProvider.get()
            val compositeGoodsDao: CompositeGoodsDao = compositeGoodsDatabase.compositeGoodsDao()
            Preconditions.checkNotNullFromProvides(compositeGoodsDao)
            val prefs: Prefs = SingletonCImpl.prefsProviderOf(singletonCImpl).get()
            val logger: Logger = SingletonCImpl.loggerProviderOf(singletonCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            // This is the longest argument list here: twenty positional arguments that must follow
            // the constructor's parameter order exactly. No two arguments have the same type, so a
            // misordered or missing argument fails to compile instead of wiring the wrong object.
            FiscalizationViewModel(appContext, userContext, receiptsRepository, organizationRepository,
                tradeObjectRepository, utmRepository, calretecRepository, transactionsRepository,
                workplacesDao, onlineOrdersRepository, receiptSessionsRepository, receiptTemplateRepository,
                goodsRepository, valvotraRepository, goodsDao, nomenclatureFeaturesDao, compositeGoodsDao, prefs,
                logger, handle)
          }
          74 -> {
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            FiscalizeReceiptViewModel(handle)
          }
          75 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val onlineOrdersRepository: OnlineOrdersRepository =
                ActivityRetainedCImpl.onlineOrdersRepositoryProviderOf(activityRetainedCImpl).get()
            val tradeObjectRepository: TradeObjectRepository =
                ActivityRetainedCImpl.tradeObjectRepositoryProviderOf(activityRetainedCImpl).get()
            val organizationRepository: OrganizationRepository =
                ActivityRetainedCImpl.organizationRepositoryProviderOf(activityRetainedCImpl).get()
            val receiptsRepository: ReceiptsRepository =
                ActivityRetainedCImpl.receiptsRepositoryProviderOf(activityRetainedCImpl).get()
            GiveOnlineOrderViewModel(appContext, handle, userContext, onlineOrdersRepository,
                tradeObjectRepository, organizationRepository, receiptsRepository)
          }
          76 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val calretecRepository: CalretecRepository =
                ViewModelCImpl.calretecRepositoryOf(viewModelCImpl)
            val goodsRepository: GoodsRepository =
                ActivityRetainedCImpl.goodsRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            GoodInfoViewModel(appContext, userContext, calretecRepository, goodsRepository, handle)
          }
          77 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val calretecRepository: CalretecRepository =
                ViewModelCImpl.calretecRepositoryOf(viewModelCImpl)
            val goodsRepository: GoodsRepository =
                ActivityRetainedCImpl.goodsRepositoryProviderOf(activityRetainedCImpl).get()
            val unitsDao: UnitsDao = SingletonCImpl.unitsDaoOf(singletonCImpl)
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            GoodsSearchViewModel(appContext, userContext, calretecRepository, goodsRepository, unitsDao,
                handle)
          }
          // No dependencies, as with the next branch. Each get() creates a new instance.
          78 -> IndicatorInfoViewModel()
          79 -> InterdictionOfAlcComDialogViewModel()
          80 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val receiptSessionsRepository: ReceiptSessionsRepository =
                ActivityRetainedCImpl.receiptSessionsRepositoryProviderOf(activityRetainedCImpl).get()
            val tradeObjectRepository: TradeObjectRepository =
                ActivityRetainedCImpl.tradeObjectRepositoryProviderOf(activityRetainedCImpl).get()
            val organizationRepository: OrganizationRepository =
                ActivityRetainedCImpl.organizationRepositoryProviderOf(activityRetainedCImpl).get()
            val onlineOrdersRepository: OnlineOrdersRepository =
                ActivityRetainedCImpl.onlineOrdersRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            IntroductionPaymentViewModel(appContext, receiptSessionsRepository, tradeObjectRepository,
                organizationRepository, onlineOrdersRepository, handle)
          }
          81 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val accountingDocumentsRepository: AccountingDocumentsRepository =
                ActivityRetainedCImpl.accountingDocumentsRepositoryProviderOf(activityRetainedCImpl).get()
            InventoriesViewModel(appContext, userContext, accountingDocumentsRepository)
          }
          82 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val inventoryDocumentsDao: InventoryDocumentsDao =
                SingletonCImpl.inventoryDocumentsDaoOf(singletonCImpl)
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            InventoryCommentViewModel(appContext, userContext, inventoryDocumentsDao, handle)
          }
          83 -> {
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            InventoryCreationViewModel(handle)
          }
          84 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val accountingDocumentsRepository: AccountingDocumentsRepository =
                ActivityRetainedCImpl.accountingDocumentsRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            InventoryViewModel(appContext, userContext, accountingDocumentsRepository, handle)
          }
          85 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val kkmsApi: KkmsApi = ActivityRetainedCImpl.kkmsApiProviderOf(activityRetainedCImpl).get()
            val database: AppDatabase = singletonCImpl.appDatabaseProvider.get()
            // As with TerminalSettingsDao, this DAO is read from the database object and must pass
            // the null check before KkmsViewModel is built. If the check fails, the kkmsApi
            // already fetched above is simply dropped.
            val kkmSettingsDao: KkmSettingsDao = database.kkmSettingsDao()
            Preconditions.checkNotNullFromProvides(kkmSettingsDao)
            KkmsViewModel(appContext, userContext, kkmsApi, kkmSettingsDao)
          }
          86 -> {
            val onlineOrdersRepository: OnlineOrdersRepository =
                ActivityRetainedCImpl.onlineOrdersRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            LateDeliveryViewModel(onlineOrdersRepository, handle)
          }
          87 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            val organizationRepository: OrganizationRepository =
                ActivityRetainedCImpl.organizationRepositoryProviderOf(activityRetainedCImpl).get()
            val receiptsRepository: ReceiptsRepository =
                ActivityRetainedCImpl.receiptsRepositoryProviderOf(activityRetainedCImpl).get()
            val prefs: Prefs = SingletonCImpl.prefsProviderOf(singletonCImpl).get()
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            LegalCustomerInfoViewModel(appContext, handle, organizationRepository, receiptsRepository, prefs,
                userContext)
          }
          88 -> {
            val tareOpeningRepository: TareOpeningRepository =
                ActivityRetainedCImpl.tareOpeningRepositoryProviderOf(activityRetainedCImpl).get()
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val calretecRepository: CalretecRepository =
                ViewModelCImpl.calretecRepositoryOf(viewModelCImpl)
            ListBeerKegOpeningViewModel(tareOpeningRepository, userContext, calretecRepository)
          }
          89 -> {
            val tareOpeningRepository: TareOpeningRepository =
                ActivityRetainedCImpl.tareOpeningRepositoryProviderOf(activityRetainedCImpl).get()
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            ListBeerOpeningViewModel(tareOpeningRepository, userContext)
          }
          90 -> {
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val organizationRepository: OrganizationRepository =
                ActivityRetainedCImpl.organizationRepositoryProviderOf(activityRetainedCImpl).get()
            val profileRepository: ProfileRepository =
                ActivityRetainedCImpl.profileRepositoryProviderOf(activityRetainedCImpl).get()
            val usersDao: UsersDao = SingletonCImpl.usersDaoOf(singletonCImpl)
            // LoginViewModel takes the context as its last parameter, so here the context is
            // fetched after the repositories and UsersDao.
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            LoginViewModel(userContext, organizationRepository, profileRepository, usersDao, appContext)
          }
          91 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val loyaltyRepository: LoyaltyRepository =
                ActivityRetainedCImpl.loyaltyRepositoryProviderOf(activityRetainedCImpl).get()
            LoyaltyClientsViewModel(appContext, userContext, loyaltyRepository)
          }
          92 -> {
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val onlineOrdersRepository: OnlineOrdersRepository =
                ActivityRetainedCImpl.onlineOrdersRepositoryProviderOf(activityRetainedCImpl).get()
            val receiptsRepository: ReceiptsRepository =
                ActivityRetainedCImpl.receiptsRepositoryProviderOf(activityRetainedCImpl).get()
            val loyaltyRepository: LoyaltyRepository =
                ActivityRetainedCImpl.loyaltyRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            LoyaltyOnlineOrderViewModel(userContext, onlineOrdersRepository, receiptsRepository,
                loyaltyRepository, handle)
          }
          // No dependencies. A new instance is created on every call.
          93 -> LoyaltySaveViewModel()
          94 -> {
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val loyaltyRepository: LoyaltyRepository =
                ActivityRetainedCImpl.loyaltyRepositoryProviderOf(activityRetainedCImpl).get()
            val onlineOrdersRepository: OnlineOrdersRepository =
                ActivityRetainedCImpl.onlineOrdersRepositoryProviderOf(activityRetainedCImpl).get()
            val receiptsRepository: ReceiptsRepository =
                ActivityRetainedCImpl.receiptsRepositoryProviderOf(activityRetainedCImpl).get()
            val calretecRepository: CalretecRepository =
                ViewModelCImpl.calretecRepositoryOf(viewModelCImpl)
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            LoyaltyUpdateViewModel(handle, userContext, loyaltyRepository, calretecRepository,
                onlineOrdersRepository, receiptsRepository)
          }
          95 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val devicesRepository: DevicesRepository =
                ActivityRetainedCImpl.devicesRepositoryProviderOf(activityRetainedCImpl).get()
            val receiptsRepository: ReceiptsRepository =
                ActivityRetainedCImpl.receiptsRepositoryProviderOf(activityRetainedCImpl).get()
            val receiptSessionsRepository: ReceiptSessionsRepository =
                ActivityRetainedCImpl.receiptSessionsRepositoryProviderOf(activityRetainedCImpl).get()
            val organizationRepository: OrganizationRepository =
                ActivityRetainedCImpl.organizationRepositoryProviderOf(activityRetainedCImpl).get()
            val onlineOrdersRepository: OnlineOrdersRepository =
                ActivityRetainedCImpl.onlineOrdersRepositoryProviderOf(activityRetainedCImpl).get()
            val tradeObjectRepository: TradeObjectRepository =
                ActivityRetainedCImpl.tradeObjectRepositoryProviderOf(activityRetainedCImpl).get()
            val workplaceRepository: WorkplaceRepository =
                ActivityRetainedCImpl.workplaceRepositoryProviderOf(activityRetainedCImpl).get()
            val crptRepository: CrptRepository =
                ActivityRetainedCImpl.crptRepositoryProviderOf(activityRetainedCImpl).get()
            // CzLocalModule is the only dependency in this branch obtained through
            // czLocalModuleProviderOf on the singleton component.
            val czLocalModule: CzLocalModule = SingletonCImpl.czLocalModuleProviderOf(singletonCImpl).get()
            val notificationRepository: NotificationRepository =
                ActivityRetainedCImpl.notificationRepositoryProviderOf(activityRetainedCImpl).get()
            val utmRepository: UtmRepository =
                ActivityRetainedCImpl.utmRepositoryProviderOf(activityRetainedCImpl).get()
            val prefs: Prefs = SingletonCImpl.prefsProviderOf(singletonCImpl).get()
            val logger: Logger = SingletonCImpl.loggerProviderOf(singletonCImpl).get()
            val serverController: ServerController =
                ActivityRetainedCImpl.serverControllerProviderOf(activityRetainedCImpl).get()
            // ServerState is created with a plain constructor call instead of being taken from a
            // component. Each MainViewModel therefore gets its own ServerState. No other object
            // receives this instance through injection; it reaches others only if MainViewModel
            // passes it on.
            val serverState = ServerState()
            val screenContentRepository: ScreenContentRepository =
                ActivityRetainedCImpl.screenContentRepositoryProviderOf(activityRetainedCImpl).get()
            MainViewModel(appContext, userContext, devicesRepository, receiptsRepository,
                receiptSessionsRepository, organizationRepository, onlineOrdersRepository, tradeObjectRepository,
                workplaceRepository, crptRepository, czLocalModule, notificationRepository, utmRepository, prefs,
                logger, serverController, serverState, screenContentRepository)
          }
          96 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            ManagementViewModel(appContext, userContext)
          }
          97 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            MarkActionViewModel(appContext, userContext, handle)
          }
          98 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val onlineOrdersRepository: OnlineOrdersRepository =
                ActivityRetainedCImpl.onlineOrdersRepositoryProviderOf(activityRetainedCImpl).get()
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            MarkCodesScanDeleteViewModel(appContext, handle, userContext, onlineOrdersRepository)
          }
          99 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                SingletonCImpl.applicationContextModuleOf(singletonCImpl))
            val userContext: UserContext = SingletonCImpl.userContextProviderOf(singletonCImpl).get()
            val onlineOrdersRepository: OnlineOrdersRepository =
                ActivityRetainedCImpl.onlineOrdersRepositoryProviderOf(activityRetainedCImpl).get()
            val organizationRepository: OrganizationRepository =
                ActivityRetainedCImpl.organizationRepositoryProviderOf(activityRetainedCImpl).get()
            val crptRepository: CrptRepository =
                ActivityRetainedCImpl.crptRepositoryProviderOf(activityRetainedCImpl).get()
            val calretecRepository: CalretecRepository =
                ViewModelCImpl.calretecRepositoryOf(viewModelCImpl)
            val handle: SavedStateHandle = ViewModelCImpl.savedStateHandleOf(viewModelCImpl)
            MarkCodesScanViewModel(appContext, userContext, onlineOrdersRepository, organizationRepository,
                crptRepository, calretecRepository, handle)
          }
          else -> throw AssertionError(id)
        }
        return model as T
      }
    }

    @IdentifierNameString
    class LazyClassKeyProvider {
      companion object {
        @JvmField
        val classKey: Int = 0
      }
    }
  }

  /**
   * Activity-level component. It keeps the singleton and retained components it was created under,
   * so anything resolved through it can reach both scopes.
   */
  class ActivityCImpl(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : App_HiltComponents.ActivityC() {
    /**
     * The component exposes itself as a field, so code that reads activityCImpl gets this same
     * instance.
     */
    val activityCImpl: ActivityCImpl = this
  }
}
