package com.melrinia.cashdesk.android

import com.melrinia.cashdesk.android.activity.enter.ui.organization.SelectOrganizationViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.OrganizationPromotionsViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.promotion_picture.PromotionPictureViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.password.reset.ResetPasswordViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.registration.RegistrationViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm.RegistrationConfirmViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.splash.SplashViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.SelectTradeObjectViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.users.UsersViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.PurchaseInvoicesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment.PurchaseInvoiceCommentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.creation.PurchaseInvoiceCreationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter.PurchaseInvoicesFilterViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.PurchaseOrdersViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment.PurchaseOrderCommentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.SupplyDocumentsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment.SupplyDocumentCommentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.creation.SupplyDocumentCreationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.SupplyBoxViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.TareOpeningViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.dialog_opened_beer_keg.OpenedBeerKegDialogViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg.OpenedBeerKegViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening.StrongAlcoholOpeningViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.remainder_warning_dialog.RemainderWarningDialogViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.sales.SalesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert.RemoveEmployeeViewModel
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.OrganizationsManagementViewModel
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.tradeObjects.TradeObjectsManagementViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print.PrintPriceViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.related.RelatedGoodsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.notifications.notifications_list.NotificationsListViewModel
import com.melrinia.cashdesk.android.activity.main.ui.notifications.web_view.NotificationWebViewViewModel
import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.OnlineOrdersRetailViewModel
import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.OnlineOrdersRetailFilterViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog.ReasonDeleteItemViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist.CalretecListDialogViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.CalretecGroupChangeViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan.CalretecScanViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight.WeightViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.RemoveMarkCodesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.remove_all_mark_codes_dialog.RemoveAllMarkCodesDialogViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.OnlineOrdersViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.unassigned.UnassignedOrdersViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan.ScanLoyaltyViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.map.OnlineOrdersGoogleMapViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancellation.OfflineCancellationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancelled_order_error_dialog.OfflineCancelledOrderErrorViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refuse.OfflineRefuseViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refused_error_dialog.OfflineRefusedOrderErrorViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.RefundViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.restore.RestoreOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.restore_refused_order.RestoreRefusedOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.search.SearchOrdersViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.takeOrder.TakeOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.takeToWork.TakeToWorkOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.untake.UnTakeOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts.PaymentAmountsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.RetailPaymentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main.RetailPaymentV2ViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.OismCheckViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailOismCheckViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info.ValvotraOrderInfoViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund.ValvotraOrderRefundViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan.ValvotraScanViewModel
import com.melrinia.cashdesk.android.activity.main.ui.profile.ProfileUserViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog.ReceiptsSearchViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.ReceiptsFilterViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.send.ReceiptSendViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReceiptSendReportViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person.PrivateCustomerInfoViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment.ReceiptCommentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.ReceiptDiscountViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe.RecipeEnterViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.openShift.OpenShiftViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.printByFd.PrintByFdViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport.PeriodReportViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.valvotra.ValvotraReportViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsSharedViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.sales_group_filter.SalesGroupFilterViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile.UserProfileViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.items.RouteSheetViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.RouteSheetsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.scan.ScanRouteSheetViewModel
import com.melrinia.cashdesk.android.activity.main.ui.scan.ScanBarcodeViewModel
import com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan.ReceiptMultiScanBarcodeViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.SettingsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.printers.PrintersViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scales.ScalesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scan.ScanAddDeviceViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection.ScannerConnectionViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.TerminalsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.utm.UtmViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.workplace.WorkplaceViewModel
import com.melrinia.cashdesk.android.dialog.paymentVerificationNotification.PaymentVerificationNotificationViewModel
import com.melrinia.cashdesk.android.dialog.phoneEditDialog.PhoneEditViewModel
import com.melrinia.cashdesk.android.dialog.printCopy.PrintCopyViewModel
import com.melrinia.cashdesk.android.dialog.printCopySlip.PrintCopySlipViewModel
import com.melrinia.cashdesk.android.dialog.printLink.PrintLinkViewModel
import com.melrinia.cashdesk.android.dialog.printReceiptDialog.PrintReceiptViewModel
import com.melrinia.cashdesk.android.dialog.refs.SyncRefsViewModel
import com.melrinia.cashdesk.android.dialog.returnDelivery.ReturnDeliveryViewModel
import com.melrinia.cashdesk.android.dialog.sync.SyncViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Provider

// Generated Hilt singleton component. Its view model component keeps
// lateinit providers, one per view model type.
@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC {

    /**
     * Every member is a lateinit var with no initial value. Each one must be assigned after the
     * object is built and before its first read. Reading a field that was never set throws
     * UninitializedPropertyAccessException instead of returning null. Inside this class,
     * ::fieldName.isInitialized tells whether a given field has been set yet.
     */
    class ViewModelCImpl : App_HiltComponents.ViewModelC() {
        /**
         * Fields are listed in order of the view model's simple class name, not of the field name
         * or package. For example, dialog classes such as PaymentVerificationNotificationViewModel
         * and ReturnDeliveryViewModel sit among the activity view models by name alone. Keeping
         * that order makes the matching field easy to find for any class.
         */
        lateinit var calretecGroupChangeViewModel: Provider<CalretecGroupChangeViewModel>
        lateinit var calretecListDialogViewModel: Provider<CalretecListDialogViewModel>
        lateinit var calretecScanViewModel: Provider<CalretecScanViewModel>
        lateinit var calretecViewModel: Provider<CalretecViewModel>
        lateinit var notificationWebViewViewModel: Provider<NotificationWebViewViewModel>
        lateinit var notificationsListViewModel: Provider<NotificationsListViewModel>
        lateinit var offlineCancellationViewModel: Provider<OfflineCancellationViewModel>
        lateinit var offlineCancelledOrderErrorViewModel: Provider<OfflineCancelledOrderErrorViewModel>
        lateinit var offlineRefuseViewModel: Provider<OfflineRefuseViewModel>
        lateinit var offlineRefusedOrderErrorViewModel: Provider<OfflineRefusedOrderErrorViewModel>
        lateinit var oismCheckViewModel: Provider<OismCheckViewModel>
        lateinit var onlineOrderViewModel: Provider<OnlineOrderViewModel>
        lateinit var onlineOrdersGoogleMapViewModel: Provider<OnlineOrdersGoogleMapViewModel>
        /**
         * OnlineOrdersRetailFilterViewModel precedes OnlineOrdersRetailViewModel, and both precede
         * OnlineOrdersViewModel. At each step the first differing character decides the order, and
         * 'F' < 'V' and 'R' < 'V'.
         */
        lateinit var onlineOrdersRetailFilterViewModel: Provider<OnlineOrdersRetailFilterViewModel>
        lateinit var onlineOrdersRetailViewModel: Provider<OnlineOrdersRetailViewModel>
        lateinit var onlineOrdersViewModel: Provider<OnlineOrdersViewModel>
        /**
         * Fields are ordered by plain character comparison of the class names, not by a
         * case-insensitive rule. Upper-case 'S' sorts before lower-case 'e', so OpenShiftViewModel
         * comes before OpenedBeerKegViewModel.
         */
        lateinit var openShiftViewModel: Provider<OpenShiftViewModel>
        lateinit var openedBeerKegDialogViewModel: Provider<OpenedBeerKegDialogViewModel>
        lateinit var openedBeerKegViewModel: Provider<OpenedBeerKegViewModel>
        lateinit var organizationPromotionsViewModel: Provider<OrganizationPromotionsViewModel>
        lateinit var organizationsManagementViewModel: Provider<OrganizationsManagementViewModel>
        lateinit var paymentAmountsViewModel: Provider<PaymentAmountsViewModel>
        /**
         * This class comes from the dialog package, while its neighbours come from
         * activity.main.ui. Its place follows only the name
         * PaymentVerificationNotificationViewModel.
         */
        lateinit var paymentVerificationNotificationViewModel: Provider<PaymentVerificationNotificationViewModel>
        lateinit var periodReportViewModel: Provider<PeriodReportViewModel>
        lateinit var phoneEditViewModel: Provider<PhoneEditViewModel>
        /**
         * PinViewModel comes from the enter flow and is listed alongside main-screen view models.
         * Placement never reflects which screen uses a class.
         */
        lateinit var pinViewModel: Provider<PinViewModel>
        lateinit var valvotraOrderInfoViewModel: Provider<ValvotraOrderInfoViewModel>
        lateinit var valvotraOrderRefundViewModel: Provider<ValvotraOrderRefundViewModel>
        lateinit var valvotraReportViewModel: Provider<ValvotraReportViewModel>
        lateinit var valvotraScanViewModel: Provider<ValvotraScanViewModel>
        lateinit var printByFdViewModel: Provider<PrintByFdViewModel>
        lateinit var printCopySlipViewModel: Provider<PrintCopySlipViewModel>
        lateinit var printCopyViewModel: Provider<PrintCopyViewModel>
        lateinit var printLinkViewModel: Provider<PrintLinkViewModel>
        lateinit var printPriceViewModel: Provider<PrintPriceViewModel>
        lateinit var printReceiptViewModel: Provider<PrintReceiptViewModel>
        lateinit var printersViewModel: Provider<PrintersViewModel>
        lateinit var privateCustomerInfoViewModel: Provider<PrivateCustomerInfoViewModel>
        lateinit var profileUserViewModel: Provider<ProfileUserViewModel>
        lateinit var promotionPictureViewModel: Provider<PromotionPictureViewModel>
        lateinit var purchaseInvoiceCommentViewModel: Provider<PurchaseInvoiceCommentViewModel>
        lateinit var purchaseInvoiceCreationViewModel: Provider<PurchaseInvoiceCreationViewModel>
        lateinit var purchaseInvoiceViewModel: Provider<PurchaseInvoiceViewModel>
        lateinit var purchaseInvoicesFilterViewModel: Provider<PurchaseInvoicesFilterViewModel>
        lateinit var purchaseInvoicesViewModel: Provider<PurchaseInvoicesViewModel>
        lateinit var purchaseOrderCommentViewModel: Provider<PurchaseOrderCommentViewModel>
        lateinit var purchaseOrderViewModel: Provider<PurchaseOrderViewModel>
        lateinit var purchaseOrdersViewModel: Provider<PurchaseOrdersViewModel>
        lateinit var reasonDeleteItemViewModel: Provider<ReasonDeleteItemViewModel>
        lateinit var receiptCommentViewModel: Provider<ReceiptCommentViewModel>
        lateinit var receiptDiscountViewModel: Provider<ReceiptDiscountViewModel>
        lateinit var receiptItemEditViewModel: Provider<ReceiptItemEditViewModel>
        lateinit var receiptItemViewModel: Provider<ReceiptItemViewModel>
        lateinit var receiptMultiScanBarcodeViewModel: Provider<ReceiptMultiScanBarcodeViewModel>
        lateinit var receiptSendReportViewModel: Provider<ReceiptSendReportViewModel>
        lateinit var receiptSendViewModel: Provider<ReceiptSendViewModel>
        lateinit var receiptViewModel: Provider<ReceiptViewModel>
        lateinit var receiptsFilterViewModel: Provider<ReceiptsFilterViewModel>
        lateinit var receiptsRetailViewModel: Provider<ReceiptsRetailViewModel>
        lateinit var receiptsSearchViewModel: Provider<ReceiptsSearchViewModel>
        lateinit var receiptsViewModel: Provider<ReceiptsViewModel>
        lateinit var recipeEnterViewModel: Provider<RecipeEnterViewModel>
        lateinit var refundViewModel: Provider<RefundViewModel>
        lateinit var registrationConfirmViewModel: Provider<RegistrationConfirmViewModel>
        lateinit var registrationViewModel: Provider<RegistrationViewModel>
        lateinit var relatedGoodsViewModel: Provider<RelatedGoodsViewModel>
        lateinit var remainderViewModel: Provider<RemainderViewModel>
        lateinit var remainderWarningDialogViewModel: Provider<RemainderWarningDialogViewModel>
        lateinit var removeAllMarkCodesDialogViewModel: Provider<RemoveAllMarkCodesDialogViewModel>
        /**
         * RemoveEmployeeViewModel falls between RemoveAllMarkCodesDialogViewModel and
         * RemoveMarkCodesViewModel because 'A' < 'E' < 'M' after the common "Remove" prefix.
         */
        lateinit var removeEmployeeViewModel: Provider<RemoveEmployeeViewModel>
        lateinit var removeMarkCodesViewModel: Provider<RemoveMarkCodesViewModel>
        lateinit var reportsViewModel: Provider<ReportsViewModel>
        lateinit var resetPasswordViewModel: Provider<ResetPasswordViewModel>
        lateinit var restoreOnlineOrderViewModel: Provider<RestoreOnlineOrderViewModel>
        lateinit var restoreRefusedOrderViewModel: Provider<RestoreRefusedOrderViewModel>
        lateinit var retailOismCheckViewModel: Provider<RetailOismCheckViewModel>
        /**
         * The same character ordering puts RetailPaymentV2ViewModel ahead of
         * RetailPaymentViewModel, because the digit '2' sorts before 'i'.
         */
        lateinit var retailPaymentV2ViewModel: Provider<RetailPaymentV2ViewModel>
        lateinit var retailPaymentViewModel: Provider<RetailPaymentViewModel>
        /**
         * ReturnDeliveryViewModel is a dialog-package class placed among the Retail* view models
         * purely by name.
         */
        lateinit var returnDeliveryViewModel: Provider<ReturnDeliveryViewModel>
        lateinit var routeSheetViewModel: Provider<RouteSheetViewModel>
        lateinit var routeSheetsViewModel: Provider<RouteSheetsViewModel>
        lateinit var salesGroupFilterViewModel: Provider<SalesGroupFilterViewModel>
        /**
         * The short name SalesViewModel resolves to the edo.sales class through the import. It is
         * not the statistics class in the next field.
         */
        lateinit var salesViewModel: Provider<SalesViewModel>
        /**
         * This field and the one above hold two different classes that share the simple name
         * SalesViewModel. The import at the top binds the short name to the one in the edo.sales
         * package, so salesViewModel holds that one. This field has to spell out the
         * reports.statistics.sales package in full, and it needs a field name that differs from
         * salesViewModel. If the second class were also imported under its short name, the file
         * would not compile. When sorting by simple class name, the two compare equal, so they sit
         * next to each other here.
         */
        lateinit var statisticsSalesViewModel: Provider<com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales.SalesViewModel>
        lateinit var scalesViewModel: Provider<ScalesViewModel>
        lateinit var scanAddDeviceViewModel: Provider<ScanAddDeviceViewModel>
        lateinit var scanBarcodeViewModel: Provider<ScanBarcodeViewModel>
        lateinit var scanLoyaltyViewModel: Provider<ScanLoyaltyViewModel>
        lateinit var scanRouteSheetViewModel: Provider<ScanRouteSheetViewModel>
        lateinit var scannerConnectionViewModel: Provider<ScannerConnectionViewModel>
        lateinit var searchOrdersViewModel: Provider<SearchOrdersViewModel>
        /**
         * SelectOrganizationViewModel and SelectTradeObjectViewModel are enter-flow classes. They
         * appear here under 'S' by name only.
         */
        lateinit var selectOrganizationViewModel: Provider<SelectOrganizationViewModel>
        lateinit var selectTradeObjectViewModel: Provider<SelectTradeObjectViewModel>
        lateinit var settingsViewModel: Provider<SettingsViewModel>
        lateinit var splashViewModel: Provider<SplashViewModel>
        /**
         * StatisticsSharedViewModel precedes StatisticsViewModel because 'S' < 'V' at the first
         * differing character.
         */
        lateinit var statisticsSharedViewModel: Provider<StatisticsSharedViewModel>
        lateinit var statisticsViewModel: Provider<StatisticsViewModel>
        lateinit var strongAlcoholOpeningViewModel: Provider<StrongAlcoholOpeningViewModel>
        lateinit var supplyBoxViewModel: Provider<SupplyBoxViewModel>
        lateinit var supplyDocumentCommentViewModel: Provider<SupplyDocumentCommentViewModel>
        lateinit var supplyDocumentCreationViewModel: Provider<SupplyDocumentCreationViewModel>
        lateinit var supplyDocumentViewModel: Provider<SupplyDocumentViewModel>
        lateinit var supplyDocumentsViewModel: Provider<SupplyDocumentsViewModel>
        lateinit var syncRefsViewModel: Provider<SyncRefsViewModel>
        /**
         * The field type fixes the exact class each provider yields. Assigning a provider of
         * another view model type fails at compile time, not at run time.
         */
        lateinit var syncViewModel: Provider<SyncViewModel>
        lateinit var takeOnlineOrderViewModel: Provider<TakeOnlineOrderViewModel>
        lateinit var takeToWorkOnlineOrderViewModel: Provider<TakeToWorkOnlineOrderViewModel>
        lateinit var tareOpeningViewModel: Provider<TareOpeningViewModel>
        lateinit var terminalsViewModel: Provider<TerminalsViewModel>
        lateinit var tradeObjectsManagementViewModel: Provider<TradeObjectsManagementViewModel>
        /**
         * UnTakeOnlineOrderViewModel comes before UnassignedOrdersViewModel because upper-case 'T'
         * sorts before lower-case 'a'.
         */
        lateinit var unTakeOnlineOrderViewModel: Provider<UnTakeOnlineOrderViewModel>
        lateinit var unassignedOrdersViewModel: Provider<UnassignedOrdersViewModel>
        lateinit var userProfileViewModel: Provider<UserProfileViewModel>
        lateinit var usersViewModel: Provider<UsersViewModel>
        /**
         * UtmViewModel follows UsersViewModel because 's' < 't' at the second character.
         */
        lateinit var utmViewModel: Provider<UtmViewModel>
        lateinit var weightViewModel: Provider<WeightViewModel>
        lateinit var workplaceViewModel: Provider<WorkplaceViewModel>
    }
}
