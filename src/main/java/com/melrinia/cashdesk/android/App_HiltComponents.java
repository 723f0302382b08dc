/*
 * Declares the Dagger component tree that Hilt uses to inject this app: one root @Component scoped
 * @Singleton and seven scoped subcomponents, each an abstract class whose implementation Dagger
 * builds. A component takes on work by implementing interfaces. The *_GeneratedInjector interfaces
 * put inject methods for the application, the two activities, the service and the fragments and
 * dialogs on the component whose lifetime matches theirs. The entry-point interfaces let Hilt's
 * runtime managers cast a component and pull a builder or factory out of it. The root's two
 * modules register ActivityRetainedC and ServiceC as its children, and the builder modules at the
 * end are exempt from Hilt's InstallIn check.
 */
package com.melrinia.cashdesk.android;

import com.melrinia.cashdesk.android.activity.enter.EnterActivity_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.enter.ui.organization.SelectOrganizationFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.enter.ui.organization.blocked_dialog.BlockedOrganizationDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.CreateOrganizationFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.dialog.IndicatorInfoDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.OrganizationPromotionsFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.promotion_picture.PromotionPictureFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode.ConfirmCodeFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.enter.ui.password.newpassword.NewPasswordFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.enter.ui.password.reset.ResetPasswordFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.enter.ui.pin.PinFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.enter.ui.registration.RegistrationFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm.RegistrationConfirmFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.enter.ui.splash.SplashFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.SelectTradeObjectFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create.CreateTradeObjectFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.enter.ui.users.UsersFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.MainActivity_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.about.AboutFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment.DisplacementDocumentCommentDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation.DisplacementDocumentCreationDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.DisplacementDocumentsFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.InventoriesFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment.InventoryCommentDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.inventory_creation.InventoryCreationDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.NewUpdsFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd.NewUpdFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.PurchaseInvoicesFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment.PurchaseInvoiceCommentDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.creation.PurchaseInvoiceCreationDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter.PurchaseInvoicesFilterDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.PurchaseOrdersFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment.PurchaseOrderCommentDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.delete.DeletePurchaseOrderDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.SupplyDocumentsFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.add_items_method.AddItemsMethodDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box.ChooseBoxDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment.SupplyDocumentCommentDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.creation.SupplyDocumentCreationDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.AddBoxFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.AddPalletFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.SupplyBoxFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.TareOpeningFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.BeerKegOpeningFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.dialog_opened_beer_keg.OpenedBeerKegDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg.ListBeerKegOpeningFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg.OpenedBeerKegFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening.BeerOpeningFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening.ListBeerOpeningFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening.StrongAlcoholOpeningFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.edo.EdoFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.DashBoardFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.aging_warning_dialog.AgingWarningDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.remainder_warning_dialog.RemainderWarningDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrdersFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.edo.sales.SalesFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.edo.web_view.EdoWebViewFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.exit.ExitDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.LoyaltyClientsFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client.AddLoyaltyClientFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.EditLoyaltyClientFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.management.ManagementFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.EmployeesFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.AddEmployeeFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert.RemoveEmployeeDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.OrganizationsManagementFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit.EditOrganizationFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit.EditTradeObjectFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.tradeObjects.TradeObjectsManagementFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.calculate.NomenclatureCalculateFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.NomenclatureCreateFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.delete.DeleteNomenclatureDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture.NomenclaturePictureFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print.PrintPriceDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier.ModifiersFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.related.RelatedGoodsFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark.AlcoholMarkFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.notifications.notifications_list.NotificationsListFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.notifications.web_view.NotificationWebViewFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.OnlineOrdersRetailFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.OnlineOrdersRetailFilterFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.CancelOnlineOrderDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.delivery.CancelDeliveryOnlineOrderDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses.CancelOrderSubStatusDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.drop_loyalty.DropLoyaltyFromOrderDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.EditOnlineOrderFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog.ReasonDeleteItemDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.delete.ConfirmCalretecDeleteDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist.CalretecListDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.CalretecGroupChangeFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.dialog.ConfirmNomenclatureChangeGroupDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan.CalretecScanFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.GoodsSearchFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info.GoodInfoFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight.WeightFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.RemoveMarkCodesFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.remove_all_mark_codes_dialog.RemoveAllMarkCodesDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan.EditMarkCodesScanFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.give.GiveOnlineOrderDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.OnlineOrdersFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.finished.FinishedOrdersFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.my.MyOrderFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.unassigned.UnassignedOrdersFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.LoyaltyOnlineOrderFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.dialog.ConfirmOnlineOrderDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.save.LoyaltySaveDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan.ScanLoyaltyFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.update.LoyaltyUpdateDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.map.OnlineOrdersGoogleMapFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.cancelable_late_delivery_dialog.CancelableLateDeliveryDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.late_delivery_dialog.LateDeliveryDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancellation.OfflineCancellationDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancelled_order_error_dialog.OfflineCancelledOrderErrorDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refuse.OfflineRefuseDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refused_error_dialog.OfflineRefusedOrderErrorDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.ConfirmRefundDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.RefundDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.restore.RestoreOnlineOrderDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.restore_refused_order.RestoreRefusedOrderDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.search.SearchOrdersFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.takeOrder.TakeOnlineOrderDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.takeToWork.TakeToWorkOnlineOrderDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.orders.untake.UnTakeOnlineOrderDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts.PaymentAmountsFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.RetailPaymentFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash.CashRetailPaymentFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main.RetailPaymentV2Fragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed.MixedRetailPaymentFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.FiscalizationFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.OismCheckFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete.MarkCodesScanDeleteFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailOismCheckFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info.ValvotraOrderInfoDialogFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund.ValvotraOrderRefundDialogFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan.ValvotraScanFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.process.terminal.CardPaymentFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.profile.ProfileUserFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptsFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog.ReceiptsSearchDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.ReceiptsFilterFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.send.ReceiptSendFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReceiptSendReportFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.AddCustomerInfoFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.legal.LegalCustomerInfoFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person.PrivateCustomerInfoFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment.ReceiptCommentDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.ReceiptDiscountFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe.RecipeEnterFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift.CloseShiftDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.openShift.OpenShiftDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.printByFd.PrintByFdDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.IntroductionPaymentFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport.PeriodReportFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.reports.valvotra.ValvotraReportDialogFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.DocumentsFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.sales_group_filter.SalesGroupFilterFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile.UserProfileFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.assign.AssignRouteSheetDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.delete.DeleteRouteSheetDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.find.FindRouteSheetDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.items.RouteSheetFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.RouteSheetsFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.BoxesFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.back.ConfirmBackDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.confirm.ConfirmAcceptDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.delete.ConfirmDeleteDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.scan.BoxScanFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.scan.ScanRouteSheetFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.scan.ScanBarcodeFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.scan.mark.MarkCodesScanFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.scan.mark.markaction.MarkActionDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.scan.multiscan.MultiScanBarcodeFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan.ReceiptMultiScanBarcodeFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.settings.SettingsFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSettingsFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.BaseSettingsFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.SystemSettingsFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.cps_settings.multi_check_box_cps.MultiCheckBoxCpsPreferenceDialogFragmentCompat_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.permissive_regime_settings.multy_check_box_permissive_regime.MultiCheckBoxPermissiveRegimeDialogFragmentCompat_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.settings.displays.DisplayFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.KkmsFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add.AddKkmFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.settings.printers.PrintersFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add.AddPrinterFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.settings.scales.ScalesFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.BluetoothScannerFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_confirm_dialog.BluetoothScannerConfirmDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.BluetoothScannerStepFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.scanner_image_step.BluetoothScannerImageStepFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager.BluetoothScannerViewPagerFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.com_scanner.ComScannerFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection.ScannerConnectionFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.TerminalsFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add.AddTerminalFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.settings.utm.UtmFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.activity.main.ui.settings.workplace.WorkplaceFragment_GeneratedInjector;
import com.melrinia.cashdesk.android.dialog.checkPassportDialog.CheckPassportDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.dialog.checkPassportDialog.InterdictionOfAlcComDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.dialog.chooseSubStatus.ChooseOrderSubStatusListDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.dialog.chooseTerminal.ChooseTerminalListDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.dialog.delete.DeleteUserDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.dialog.emailEditDialog.EmailEditDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.dialog.fiscalizeReceiptDialog.FiscalizeReceiptDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.dialog.migrationLegacy.MigrationDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.dialog.paymentVerificationNotification.PaymentVerificationNotificationDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.dialog.phoneEditDialog.PhoneEditDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.dialog.printCopy.PrintCopyDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.dialog.printCopySlip.PrintCopySlipDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.dialog.printLink.PrintLinkDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.dialog.printReceiptDialog.PrintReceiptDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.dialog.refs.SyncRefsDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.dialog.returnDelivery.ReturnDeliveryDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.dialog.returnDelivery.choose.ChooseOnlineOrderPaymentDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.dialog.sync.SyncUserDialog_GeneratedInjector;
import com.melrinia.cashdesk.android.services.shtrih.ShtrihBackgroundService_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Final holder whose members are all static nested types, so it works only as a namespace for the
 * components and modules. The nesting must stay static: Dagger cannot implement a component or
 * module declared as a non-static inner class, because that class would need an enclosing
 * instance.
 */
public final class App_HiltComponents {

  @Component(modules = {ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class})
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent, GeneratedComponent {
  }

  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements EnterActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Inherits from Hilt's ActivityComponentBuilder a setter that binds the Activity as an
     * instance, plus build(). Dagger checks that required instance setters were called and throws
     * IllegalStateException from build() when one was skipped. The setter has to run first, so
     * that bindings depending on Activity can resolve. As with the other builders, build() returns
     * the Hilt interface ActivityComponent, which ActivityC implements.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ShtrihBackgroundService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements LoginFragment_GeneratedInjector,
      SelectOrganizationFragment_GeneratedInjector,
      BlockedOrganizationDialog_GeneratedInjector,
      CreateOrganizationFragment_GeneratedInjector,
      IndicatorInfoDialog_GeneratedInjector,
      OrganizationPromotionsFragment_GeneratedInjector,
      PromotionPictureFragment_GeneratedInjector,
      ConfirmCodeFragment_GeneratedInjector,
      NewPasswordFragment_GeneratedInjector,
      ResetPasswordFragment_GeneratedInjector,
      PinFragment_GeneratedInjector,
      RegistrationFragment_GeneratedInjector,
      RegistrationConfirmFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      SelectTradeObjectFragment_GeneratedInjector,
      CreateTradeObjectFragment_GeneratedInjector,
      UsersFragment_GeneratedInjector,
      AboutFragment_GeneratedInjector,
      DisplacementDocumentCommentDialog_GeneratedInjector,
      DisplacementDocumentCreationDialog_GeneratedInjector,
      DisplacementDocumentsFragment_GeneratedInjector,
      DisplacementDocumentFragment_GeneratedInjector,
      InventoriesFragment_GeneratedInjector,
      InventoryCommentDialog_GeneratedInjector,
      InventoryCreationDialog_GeneratedInjector,
      InventoryFragment_GeneratedInjector,
      NewUpdsFragment_GeneratedInjector,
      NewUpdFragment_GeneratedInjector,
      PurchaseInvoicesFragment_GeneratedInjector,
      PurchaseInvoiceCommentDialog_GeneratedInjector,
      PurchaseInvoiceCreationDialog_GeneratedInjector,
      PurchaseInvoicesFilterDialog_GeneratedInjector,
      PurchaseInvoiceFragment_GeneratedInjector,
      PurchaseOrdersFragment_GeneratedInjector,
      PurchaseOrderCommentDialog_GeneratedInjector,
      DeletePurchaseOrderDialog_GeneratedInjector,
      PurchaseOrderFragment_GeneratedInjector,
      SupplyDocumentsFragment_GeneratedInjector,
      AddItemsMethodDialog_GeneratedInjector,
      ChooseBoxDialog_GeneratedInjector,
      SupplyDocumentCommentDialog_GeneratedInjector,
      SupplyDocumentCreationDialog_GeneratedInjector,
      SupplyDocumentFragment_GeneratedInjector,
      AddBoxFragment_GeneratedInjector,
      AddPalletFragment_GeneratedInjector,
      SupplyBoxFragment_GeneratedInjector,
      TareOpeningFragment_GeneratedInjector,
      BeerKegOpeningFragment_GeneratedInjector,
      OpenedBeerKegDialog_GeneratedInjector,
      ListBeerKegOpeningFragment_GeneratedInjector,
      OpenedBeerKegFragment_GeneratedInjector,
      BeerOpeningFragment_GeneratedInjector,
      ListBeerOpeningFragment_GeneratedInjector,
      StrongAlcoholOpeningFragment_GeneratedInjector,
      EdoFragment_GeneratedInjector,
      DashBoardFragment_GeneratedInjector,
      AgingWarningDialog_GeneratedInjector,
      RemainderWarningDialog_GeneratedInjector,
      EdoPurchaseOrdersFragment_GeneratedInjector,
      RemainderFragment_GeneratedInjector,
      SalesFragment_GeneratedInjector,
      EdoWebViewFragment_GeneratedInjector,
      ExitDialog_GeneratedInjector,
      LoyaltyClientsFragment_GeneratedInjector,
      AddLoyaltyClientFragment_GeneratedInjector,
      EditLoyaltyClientFragment_GeneratedInjector,
      ManagementFragment_GeneratedInjector,
      EmployeesFragment_GeneratedInjector,
      AddEmployeeFragment_GeneratedInjector,
      RemoveEmployeeDialog_GeneratedInjector,
      OrganizationsManagementFragment_GeneratedInjector,
      EditOrganizationFragment_GeneratedInjector,
      EditTradeObjectFragment_GeneratedInjector,
      TradeObjectsManagementFragment_GeneratedInjector,
      AnalogueFragment_GeneratedInjector,
      NomenclatureCalculateFragment_GeneratedInjector,
      NomenclatureCreateFragment_GeneratedInjector,
      DeleteNomenclatureDialog_GeneratedInjector,
      NomenclaturePictureFragment_GeneratedInjector,
      PrintPriceDialog_GeneratedInjector,
      FeaturesFragment_GeneratedInjector,
      ModifiersFragment_GeneratedInjector,
      RelatedGoodsFragment_GeneratedInjector,
      AlcoholMarkFragment_GeneratedInjector,
      DataMatrixFragment_GeneratedInjector,
      NotificationsListFragment_GeneratedInjector,
      NotificationWebViewFragment_GeneratedInjector,
      OnlineOrdersRetailFragment_GeneratedInjector,
      OnlineOrdersRetailFilterFragment_GeneratedInjector,
      CancelOnlineOrderDialog_GeneratedInjector,
      CancelDeliveryOnlineOrderDialog_GeneratedInjector,
      CancelOrderSubStatusDialog_GeneratedInjector,
      DropLoyaltyFromOrderDialog_GeneratedInjector,
      EditOnlineOrderFragment_GeneratedInjector,
      ReasonDeleteItemDialog_GeneratedInjector,
      CalretecFragment_GeneratedInjector,
      ConfirmCalretecDeleteDialog_GeneratedInjector,
      CalretecListDialog_GeneratedInjector,
      CalretecGroupChangeFragment_GeneratedInjector,
      ConfirmNomenclatureChangeGroupDialog_GeneratedInjector,
      CalretecScanFragment_GeneratedInjector,
      GoodsSearchFragment_GeneratedInjector,
      GoodInfoFragment_GeneratedInjector,
      WeightFragment_GeneratedInjector,
      ReceiptItemFragment_GeneratedInjector,
      RemoveMarkCodesFragment_GeneratedInjector,
      RemoveAllMarkCodesDialog_GeneratedInjector,
      EditMarkCodesScanFragment_GeneratedInjector,
      GiveOnlineOrderDialog_GeneratedInjector,
      OnlineOrdersFragment_GeneratedInjector,
      FinishedOrdersFragment_GeneratedInjector,
      MyOrderFragment_GeneratedInjector,
      UnassignedOrdersFragment_GeneratedInjector,
      LoyaltyOnlineOrderFragment_GeneratedInjector,
      ConfirmOnlineOrderDialog_GeneratedInjector,
      LoyaltySaveDialog_GeneratedInjector,
      ScanLoyaltyFragment_GeneratedInjector,
      LoyaltyUpdateDialog_GeneratedInjector,
      OnlineOrdersGoogleMapFragment_GeneratedInjector,
      OnlineOrderFragment_GeneratedInjector,
      CancelableLateDeliveryDialog_GeneratedInjector,
      LateDeliveryDialog_GeneratedInjector,
      OfflineCancellationDialog_GeneratedInjector,
      OfflineCancelledOrderErrorDialog_GeneratedInjector,
      OfflineRefuseDialog_GeneratedInjector,
      OfflineRefusedOrderErrorDialog_GeneratedInjector,
      ConfirmRefundDialog_GeneratedInjector,
      RefundDialog_GeneratedInjector,
      RestoreOnlineOrderDialog_GeneratedInjector,
      RestoreRefusedOrderDialog_GeneratedInjector,
      SearchOrdersFragment_GeneratedInjector,
      TakeOnlineOrderDialog_GeneratedInjector,
      TakeToWorkOnlineOrderDialog_GeneratedInjector,
      UnTakeOnlineOrderDialog_GeneratedInjector,
      PaymentAmountsFragment_GeneratedInjector,
      RetailPaymentFragment_GeneratedInjector,
      CashRetailPaymentFragment_GeneratedInjector,
      RetailPaymentV2Fragment_GeneratedInjector,
      MixedRetailPaymentFragment_GeneratedInjector,
      FiscalizationFragment_GeneratedInjector,
      OismCheckFragment_GeneratedInjector,
      MarkCodesScanDeleteFragment_GeneratedInjector,
      RetailOismCheckFragment_GeneratedInjector,
      ValvotraOrderInfoDialogFragment_GeneratedInjector,
      ValvotraOrderRefundDialogFragment_GeneratedInjector,
      ValvotraScanFragment_GeneratedInjector,
      CardPaymentFragment_GeneratedInjector,
      ProfileUserFragment_GeneratedInjector,
      ReceiptsFragment_GeneratedInjector,
      ReceiptsSearchDialog_GeneratedInjector,
      ReceiptsFilterFragment_GeneratedInjector,
      ReceiptFragment_GeneratedInjector,
      ReceiptSendFragment_GeneratedInjector,
      ReceiptSendReportFragment_GeneratedInjector,
      ReceiptsRetailFragment_GeneratedInjector,
      CorrectionFragment_GeneratedInjector,
      AddCustomerInfoFragment_GeneratedInjector,
      LegalCustomerInfoFragment_GeneratedInjector,
      PrivateCustomerInfoFragment_GeneratedInjector,
      ReceiptItemEditFragment_GeneratedInjector,
      ReceiptCommentDialog_GeneratedInjector,
      ReceiptDiscountFragment_GeneratedInjector,
      RecipeEnterFragment_GeneratedInjector,
      ReportsFragment_GeneratedInjector,
      CloseShiftDialog_GeneratedInjector,
      OpenShiftDialog_GeneratedInjector,
      PrintByFdDialog_GeneratedInjector,
      IntroductionPaymentFragment_GeneratedInjector,
      PeriodReportFragment_GeneratedInjector,
      ValvotraReportDialogFragment_GeneratedInjector,
      StatisticsFragment_GeneratedInjector,
      DocumentsFragment_GeneratedInjector,
      SalesGroupFilterFragment_GeneratedInjector,
      com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales.SalesFragment_GeneratedInjector,
      UserProfileFragment_GeneratedInjector,
      AssignRouteSheetDialog_GeneratedInjector,
      DeleteRouteSheetDialog_GeneratedInjector,
      FindRouteSheetDialog_GeneratedInjector,
      RouteSheetFragment_GeneratedInjector,
      RouteSheetsFragment_GeneratedInjector,
      BoxesFragment_GeneratedInjector,
      ConfirmBackDialog_GeneratedInjector,
      ConfirmAcceptDialog_GeneratedInjector,
      ConfirmDeleteDialog_GeneratedInjector,
      BoxScanFragment_GeneratedInjector,
      ScanRouteSheetFragment_GeneratedInjector,
      ScanBarcodeFragment_GeneratedInjector,
      MarkCodesScanFragment_GeneratedInjector,
      MarkActionDialog_GeneratedInjector,
      MultiScanBarcodeFragment_GeneratedInjector,
      ReceiptMultiScanBarcodeFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      AdditionalSettingsFragment_GeneratedInjector,
      BaseSettingsFragment_GeneratedInjector,
      SystemSettingsFragment_GeneratedInjector,
      MultiCheckBoxCpsPreferenceDialogFragmentCompat_GeneratedInjector,
      MultiCheckBoxPermissiveRegimeDialogFragmentCompat_GeneratedInjector,
      DisplayFragment_GeneratedInjector,
      KkmsFragment_GeneratedInjector,
      AddKkmFragment_GeneratedInjector,
      PrintersFragment_GeneratedInjector,
      AddPrinterFragment_GeneratedInjector,
      ScalesFragment_GeneratedInjector,
      BluetoothScannerFragment_GeneratedInjector,
      BluetoothScannerConfirmDialog_GeneratedInjector,
      BluetoothScannerStepFragment_GeneratedInjector,
      BluetoothScannerImageStepFragment_GeneratedInjector,
      BluetoothScannerViewPagerFragment_GeneratedInjector,
      ComScannerFragment_GeneratedInjector,
      ScannerConnectionFragment_GeneratedInjector,
      TerminalsFragment_GeneratedInjector,
      AddTerminalFragment_GeneratedInjector,
      UtmFragment_GeneratedInjector,
      WorkplaceFragment_GeneratedInjector,
      CheckPassportDialog_GeneratedInjector,
      InterdictionOfAlcComDialog_GeneratedInjector,
      ChooseOrderSubStatusListDialog_GeneratedInjector,
      ChooseTerminalListDialog_GeneratedInjector,
      DeleteUserDialog_GeneratedInjector,
      EmailEditDialog_GeneratedInjector,
      FiscalizeReceiptDialog_GeneratedInjector,
      MigrationDialog_GeneratedInjector,
      PaymentVerificationNotificationDialog_GeneratedInjector,
      PhoneEditDialog_GeneratedInjector,
      PrintCopyDialog_GeneratedInjector,
      PrintCopySlipDialog_GeneratedInjector,
      PrintLinkDialog_GeneratedInjector,
      PrintReceiptDialog_GeneratedInjector,
      SyncRefsDialog_GeneratedInjector,
      ReturnDeliveryDialog_GeneratedInjector,
      ChooseOnlineOrderPaymentDialog_GeneratedInjector,
      SyncUserDialog_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Hilt's FragmentComponentBuilder supplies a setter that binds the Fragment instance, followed
    // by build(), which returns FragmentComponent. That return type is why FragmentC must keep
    // implementing FragmentComponent. Dagger's builder throws IllegalStateException from build()
    // if the Fragment setter was skipped. Bindings in this component that take a Fragment receive
    // the instance passed here.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Hilt's ViewModelComponentBuilder provides setters that bind the SavedStateHandle belonging
     * to the ViewModel being created, then build(). Bindings in ViewModelC that ask for
     * SavedStateHandle get that handle. A fresh builder, and so a fresh component, is used for
     * each ViewModel, which is why ViewModelScoped instances are not shared between ViewModels.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Hilt's ViewComponentBuilder adds a setter that binds the View instance and then build(),
     * which returns ViewComponent. Dagger enforces the setter call in build(). The
     * ViewComponentBuilderEntryPoint on ActivityC is the accessor that Hilt's ViewComponentManager
     * uses to ask for a builder of this type.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Hilt's ViewWithFragmentComponentBuilder supplies the View setter and build(), which returns
     * ViewWithFragmentComponent. Required-instance checks in build() work as in the other
     * builders, so a View must be bound before building.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Dagger module with no InstallIn annotation. DisableInstallInCheck exempts it from the Hilt
   * rule that every module must name the component it installs into. It binds the ActivityRetainedC
   * builder so the root can start that subcomponent. Unless noted, each builder module below
   * declares no bindings.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Binds the ServiceC builder and is exempt from the InstallIn check.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Same pattern for services. The ServiceC.Builder parameter is assignable to
     * ServiceComponentBuilder, so Dagger can alias one to the other without a factory method. This
     * binding is what ServiceComponentBuilderEntryPoint on SingletonC returns. A new builder is
     * handed out per request, so each injected service builds its own ServiceC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
  }

  /**
   * Module with no subcomponents attribute and no members. Listing it in a component changes
   * nothing in that component's graph. Bindings added here must be abstract or static, because
   * Dagger does not create an instance of an interface module.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
  }

  /**
   * Empty interface module with the same shape as the one above. A binding added here takes effect
   * only in components whose modules attribute includes it, and a scoped binding must match that
   * component's scope annotation or Dagger rejects it.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
  }

  /**
   * Annotated but empty module. Since it lacks a subcomponents attribute, it contributes no
   * builder the way ActivityRetainedCBuilderModule and ServiceCBuilderModule do. Any method added
   * must follow the interface-module rules: abstract bindings or static providers.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
  }

  /**
   * Last of the empty modules, with the same content as the four before it. A binding added to it
   * becomes visible only inside components that include it and their descendants, never in their
   * parents.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
  }
}
