package com.melrinia.cashdesk.android

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.EnterActivity
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.organization.SelectOrganizationFragment
import com.melrinia.cashdesk.android.activity.enter.ui.organization.SelectOrganizationViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.CreateOrganizationFragment
import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.CreateOrganizationViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.dialog.IndicatorInfoViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.OrganizationPromotionsFragment
import com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.OrganizationPromotionsViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.promotion_picture.PromotionPictureViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode.ConfirmCodeViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.password.newpassword.NewPasswordViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.password.reset.ResetPasswordViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.pin.PinFragment
import com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.registration.RegistrationViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm.RegistrationConfirmViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.splash.SplashFragment
import com.melrinia.cashdesk.android.activity.enter.ui.splash.SplashViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.SelectTradeObjectFragment
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.SelectTradeObjectViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create.CreateTradeObjectFragment
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create.CreateTradeObjectViewModel
import com.melrinia.cashdesk.android.activity.enter.ui.users.UsersViewModel
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.activity.main.ui.about.AboutViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment.DisplacementDocumentCommentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation.DisplacementDocumentCreationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.DisplacementDocumentsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.InventoriesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment.InventoryCommentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.inventory_creation.InventoryCreationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.NewUpdsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd.NewUpdViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.PurchaseInvoicesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment.PurchaseInvoiceCommentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.creation.PurchaseInvoiceCreationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter.PurchaseInvoicesFilterViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.PurchaseOrdersViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment.PurchaseOrderCommentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.delete.DeletePurchaseOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.SupplyDocumentsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.add_items_method.AddItemsMethodViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box.ChooseBoxViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment.SupplyDocumentCommentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.creation.SupplyDocumentCreationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.AddBoxFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.AddBoxViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.AddPalletFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.AddPalletViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.SupplyBoxFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.SupplyBoxViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.TareOpeningViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.BeerKegOpeningViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.dialog_opened_beer_keg.OpenedBeerKegDialogViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg.ListBeerKegOpeningViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg.OpenedBeerKegViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening.BeerOpeningViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening.ListBeerOpeningViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening.StrongAlcoholOpeningViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.calculate.NomenclatureCalculateViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.NomenclatureCreateFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.NomenclatureCreateViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.delete.DeleteNomenclatureViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture.NomenclaturePictureFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture.NomenclaturePictureViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print.PrintPriceDialog
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print.PrintPriceViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier.ModifiersViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.related.RelatedGoodsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark.AlcoholMarkViewModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.EdoViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.DashBoardViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.aging_warning_dialog.AgingWarningDialogViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.remainder_warning_dialog.RemainderWarningDialogViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrdersViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.sales.SalesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.web_view.EdoWebViewViewModel
import com.melrinia.cashdesk.android.activity.main.ui.exit.ExitDialog
import com.melrinia.cashdesk.android.activity.main.ui.exit.ExitViewModel
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.LoyaltyClientsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client.AddLoyaltyClientViewModel
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.EditLoyaltyClientFragment
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.EditLoyaltyClientViewModel
import com.melrinia.cashdesk.android.activity.main.ui.management.ManagementFragment
import com.melrinia.cashdesk.android.activity.main.ui.management.ManagementViewModel
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.EmployeesFragment
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.EmployeesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.AddEmployeeFragment
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.AddEmployeeViewModel
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert.RemoveEmployeeViewModel
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.OrganizationsManagementFragment
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.OrganizationsManagementViewModel
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit.EditOrganizationFragment
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit.EditTradeObjectFragment
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.tradeObjects.TradeObjectsManagementFragment
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.tradeObjects.TradeObjectsManagementViewModel
import com.melrinia.cashdesk.android.activity.main.ui.notifications.notifications_list.NotificationsListViewModel
import com.melrinia.cashdesk.android.activity.main.ui.notifications.web_view.NotificationWebViewViewModel
import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.OnlineOrdersRetailViewModel
import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.OnlineOrdersRetailFilterViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.CancelOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.delivery.CancelDeliveryOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses.CancelOrderSubStatusViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.drop_loyalty.DropLoyaltyFromOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.EditOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.delete.ConfirmCalretecDeleteViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist.CalretecListDialogViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.CalretecGroupChangeFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.CalretecGroupChangeViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.dialog.ConfirmNomenclatureChangeGroupViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan.CalretecScanFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan.CalretecScanViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.GoodsSearchViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info.GoodInfoFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info.GoodInfoViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight.WeightViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog.ReasonDeleteItemViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.RemoveMarkCodesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.remove_all_mark_codes_dialog.RemoveAllMarkCodesDialogViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan.EditMarkCodesScanFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan.EditMarkCodesScanViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.give.GiveOnlineOrderDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.give.GiveOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.OnlineOrdersViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.finished.FinishedOrdersViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.my.MyOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.unassigned.UnassignedOrdersViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.LoyaltyOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.dialog.ConfirmOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.save.LoyaltySaveViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan.ScanLoyaltyFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan.ScanLoyaltyViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.update.LoyaltyUpdateViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.map.OnlineOrdersGoogleMapViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.cancelable_late_delivery_dialog.CancelableLateDeliveryViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.late_delivery_dialog.LateDeliveryViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancellation.OfflineCancellationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancelled_order_error_dialog.OfflineCancelledOrderErrorViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refuse.OfflineRefuseViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refused_error_dialog.OfflineRefusedOrderErrorViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.ConfirmRefundViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.RefundViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.restore.RestoreOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.restore_refused_order.RestoreRefusedOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.search.SearchOrdersViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.takeOrder.TakeOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.takeToWork.TakeToWorkOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.untake.UnTakeOnlineOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts.PaymentAmountsFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts.PaymentAmountsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.RetailPaymentFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.RetailPaymentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash.CashRetailPaymentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main.RetailPaymentV2ViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed.MixedRetailPaymentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.FiscalizationFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.FiscalizationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.OismCheckFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.OismCheckViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete.MarkCodesScanDeleteFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete.MarkCodesScanDeleteViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailOismCheckFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailOismCheckViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.terminal.CardPaymentFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.terminal.CardPaymentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info.ValvotraOrderInfoViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund.ValvotraOrderRefundViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan.ValvotraScanViewModel
import com.melrinia.cashdesk.android.activity.main.ui.profile.ProfileUserFragment
import com.melrinia.cashdesk.android.activity.main.ui.profile.ProfileUserViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptsFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog.ReceiptsSearchViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.ReceiptsFilterViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.send.ReceiptSendViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReceiptSendReportFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReceiptSendReportViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.AddCustomerInfoViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.legal.LegalCustomerInfoViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person.PrivateCustomerInfoViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment.ReceiptCommentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.ReceiptDiscountFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.ReceiptDiscountViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe.RecipeEnterViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift.CloseShiftViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.openShift.OpenShiftViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.printByFd.PrintByFdViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.IntroductionPaymentFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.IntroductionPaymentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport.PeriodReportViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsSharedViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.DocumentsFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.DocumentsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.sales_group_filter.SalesGroupFilterViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales.SalesFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile.UserProfileFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile.UserProfileViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.valvotra.ValvotraReportViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.assign.AssignRouteSheetViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.delete.DeleteRouteSheetViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.find.FindRouteSheetViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.items.RouteSheetViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.RouteSheetsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.BoxesViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.back.ConfirmBackViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.confirm.ConfirmAcceptViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.delete.ConfirmDeleteViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.scan.BoxScanFragment
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.scan.BoxScanViewModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.scan.ScanRouteSheetFragment
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.scan.ScanRouteSheetViewModel
import com.melrinia.cashdesk.android.activity.main.ui.scan.ScanBarcodeFragment
import com.melrinia.cashdesk.android.activity.main.ui.scan.ScanBarcodeViewModel
import com.melrinia.cashdesk.android.activity.main.ui.scan.mark.MarkCodesScanFragment
import com.melrinia.cashdesk.android.activity.main.ui.scan.mark.MarkCodesScanViewModel
import com.melrinia.cashdesk.android.activity.main.ui.scan.mark.markaction.MarkActionViewModel
import com.melrinia.cashdesk.android.activity.main.ui.scan.multiscan.MultiScanBarcodeFragment
import com.melrinia.cashdesk.android.activity.main.ui.scan.multiscan.MultiScanBarcodeViewModel
import com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan.ReceiptMultiScanBarcodeFragment
import com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan.ReceiptMultiScanBarcodeViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.SettingsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSettingsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.BaseSettingsFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.SystemSettingsFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.cps_settings.multi_check_box_cps.MultiCheckBoxCpsPreferenceDialogFragmentCompat
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.permissive_regime_settings.multy_check_box_permissive_regime.MultiCheckBoxPermissiveRegimeDialogFragmentCompat
import com.melrinia.cashdesk.android.activity.main.ui.settings.displays.DisplayViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.KkmsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add.AddKkmFragment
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
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection.ScannerConnectionViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.TerminalsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add.AddTerminalFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add.AddTerminalViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.utm.UtmFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.utm.UtmViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.workplace.WorkplaceViewModel
import com.melrinia.cashdesk.android.activity.webserver.repository.ScreenContentRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.dao.AlfaBoxedKkmDao
import com.melrinia.cashdesk.android.db.dao.CalretecDao
import com.melrinia.cashdesk.android.db.dao.CompositeGoodsDao
import com.melrinia.cashdesk.android.db.dao.ContractorsDao
import com.melrinia.cashdesk.android.db.dao.DisplacementDocumentsDao
import com.melrinia.cashdesk.android.db.dao.FeaturesDao
import com.melrinia.cashdesk.android.db.dao.GoodsDao
import com.melrinia.cashdesk.android.db.dao.InventoryDocumentsDao
import com.melrinia.cashdesk.android.db.dao.KegOpeningDao
import com.melrinia.cashdesk.android.db.dao.KkmSettingsDao
import com.melrinia.cashdesk.android.db.dao.NomenclatureFeaturesDao
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersDao
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersSubStatusesDao
import com.melrinia.cashdesk.android.db.dao.OrganizationPropertiesDao
import com.melrinia.cashdesk.android.db.dao.OrganizationsDao
import com.melrinia.cashdesk.android.db.dao.OrganizationsMembersDao
import com.melrinia.cashdesk.android.db.dao.PurchaseInvoicesDao
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderDocumentsDao
import com.melrinia.cashdesk.android.db.dao.ReceiptsDao
import com.melrinia.cashdesk.android.db.dao.RouteSheetsDao
import com.melrinia.cashdesk.android.db.dao.TerminalSettingsDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectCalretecDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectsDao
import com.melrinia.cashdesk.android.db.dao.TradeObjectsMembersDao
import com.melrinia.cashdesk.android.db.dao.UnitsDao
import com.melrinia.cashdesk.android.db.dao.UsersDao
import com.melrinia.cashdesk.android.db.dao.UtmDao
import com.melrinia.cashdesk.android.db.dao.WorkplaceTemplatesDao
import com.melrinia.cashdesk.android.db.dao.WorkplacesDao
import com.melrinia.cashdesk.android.di.AuthInterceptor
import com.melrinia.cashdesk.android.di.ContextModule_ProvideUserContextFactory
import com.melrinia.cashdesk.android.di.LoggerAdapter
import com.melrinia.cashdesk.android.di.Migrations
import com.melrinia.cashdesk.android.di.ResponseInterceptor
import com.melrinia.cashdesk.android.di.WebServerTokenAuthenticator
import com.melrinia.cashdesk.android.dialog.checkPassportDialog.CheckPassportDialogViewModel
import com.melrinia.cashdesk.android.dialog.checkPassportDialog.InterdictionOfAlcComDialogViewModel
import com.melrinia.cashdesk.android.dialog.chooseSubStatus.ChooseOrderSubStatusViewModel
import com.melrinia.cashdesk.android.dialog.chooseTerminal.ChooseTerminalListDialogViewModel
import com.melrinia.cashdesk.android.dialog.delete.DeleteUserViewModel
import com.melrinia.cashdesk.android.dialog.emailEditDialog.EmailEditDialogViewModel
import com.melrinia.cashdesk.android.dialog.fiscalizeReceiptDialog.FiscalizeReceiptViewModel
import com.melrinia.cashdesk.android.dialog.migrationLegacy.MigrationViewModel
import com.melrinia.cashdesk.android.dialog.paymentVerificationNotification.PaymentVerificationNotificationViewModel
import com.melrinia.cashdesk.android.dialog.phoneEditDialog.PhoneEditViewModel
import com.melrinia.cashdesk.android.dialog.printCopy.PrintCopyDialog
import com.melrinia.cashdesk.android.dialog.printCopy.PrintCopyViewModel
import com.melrinia.cashdesk.android.dialog.printCopySlip.PrintCopySlipDialog
import com.melrinia.cashdesk.android.dialog.printCopySlip.PrintCopySlipViewModel
import com.melrinia.cashdesk.android.dialog.printLink.PrintLinkDialog
import com.melrinia.cashdesk.android.dialog.printLink.PrintLinkViewModel
import com.melrinia.cashdesk.android.dialog.printReceiptDialog.PrintReceiptViewModel
import com.melrinia.cashdesk.android.dialog.refs.SyncRefsViewModel
import com.melrinia.cashdesk.android.dialog.returnDelivery.ReturnDeliveryViewModel
import com.melrinia.cashdesk.android.dialog.returnDelivery.choose.ChooseOnlineOrderPaymentViewModel
import com.melrinia.cashdesk.android.dialog.sync.SyncViewModel
import com.melrinia.cashdesk.android.log.CrptLogger
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository
import com.melrinia.cashdesk.android.repository.AppModeRepository
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.ContractorRepository
import com.melrinia.cashdesk.android.repository.CrptRepository
import com.melrinia.cashdesk.android.repository.DevicesRepository
import com.melrinia.cashdesk.android.repository.EdoRepository
import com.melrinia.cashdesk.android.repository.EmployeesRepository
import com.melrinia.cashdesk.android.repository.GoodsRepository
import com.melrinia.cashdesk.android.repository.LoyaltyRepository
import com.melrinia.cashdesk.android.repository.NotificationRepository
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.OrganizationPromotionsRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.PluginsRepository
import com.melrinia.cashdesk.android.repository.ProfileRepository
import com.melrinia.cashdesk.android.repository.ReadNotificationsRepository
import com.melrinia.cashdesk.android.repository.ReceiptSessionsRepository
import com.melrinia.cashdesk.android.repository.ReceiptTemplateRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.repository.ReferencesRepository
import com.melrinia.cashdesk.android.repository.RouteSheetsRepository
import com.melrinia.cashdesk.android.repository.ScannersRepository
import com.melrinia.cashdesk.android.repository.SessionRepository
import com.melrinia.cashdesk.android.repository.ShtrihReceiptsRepository
import com.melrinia.cashdesk.android.repository.TareOpeningRepository
import com.melrinia.cashdesk.android.repository.TradeObjectRepository
import com.melrinia.cashdesk.android.repository.TransactionsRepository
import com.melrinia.cashdesk.android.repository.UtmRepository
import com.melrinia.cashdesk.android.repository.ValvotraRepository
import com.melrinia.cashdesk.android.repository.WorkplaceRepository
import com.melrinia.cashdesk.android.repository.WorkplaceTemplatesRepository
import com.melrinia.cashdesk.android.rest.ClientInfoInterceptor
import com.melrinia.cashdesk.android.rest.NullOrEmptyConverterFactory
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import com.melrinia.cashdesk.android.rest.api.BackendApi
import com.melrinia.cashdesk.android.rest.api.EdoApi
import com.melrinia.cashdesk.android.rest.api.EmployeesApi
import com.melrinia.cashdesk.android.rest.api.KkmsApi
import com.melrinia.cashdesk.android.rest.api.LocationApi
import com.melrinia.cashdesk.android.rest.api.LoyaltyApi
import com.melrinia.cashdesk.android.rest.api.MarkCodeProductInfoApi
import com.melrinia.cashdesk.android.rest.api.NotificationApi
import com.melrinia.cashdesk.android.rest.api.OnlineOrdersApi
import com.melrinia.cashdesk.android.rest.api.OrganizationApi
import com.melrinia.cashdesk.android.rest.api.OrganizationPromotionsApi
import com.melrinia.cashdesk.android.rest.api.PluginsApi
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.api.ReceiptSessionApi
import com.melrinia.cashdesk.android.rest.api.ReceiptsApi
import com.melrinia.cashdesk.android.rest.api.ReferencesApi
import com.melrinia.cashdesk.android.rest.api.RouteSheetsApi
import com.melrinia.cashdesk.android.rest.api.ScannerSettingsApi
import com.melrinia.cashdesk.android.rest.api.SessionApi
import com.melrinia.cashdesk.android.rest.api.TareOpeningApi
import com.melrinia.cashdesk.android.rest.api.TradeObjectApi
import com.melrinia.cashdesk.android.rest.api.ValvotraApi
import com.melrinia.cashdesk.android.rest.api.VisitApi
import com.melrinia.cashdesk.android.rest.api.WorkplaceApi
import com.melrinia.cashdesk.android.server.AppModeManager
import com.melrinia.cashdesk.android.server.AppModeState
import com.melrinia.cashdesk.android.server.ServerController
import com.melrinia.cashdesk.android.server.ServerState
import com.melrinia.cashdesk.android.services.shtrih.ShtrihBackgroundService
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.melrinia.cashdesk.android.utils.calrera.CzLocalModule
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.IdentifierNameString
import dagger.internal.LazyClassKeyMap
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginFragment
import com.melrinia.cashdesk.android.activity.enter.ui.organization.blocked_dialog.BlockedOrganizationDialog
import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.dialog.IndicatorInfoDialog
import com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.promotion_picture.PromotionPictureFragment
import com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode.ConfirmCodeFragment
import com.melrinia.cashdesk.android.activity.enter.ui.password.newpassword.NewPasswordFragment
import com.melrinia.cashdesk.android.activity.enter.ui.password.reset.ResetPasswordFragment
import com.melrinia.cashdesk.android.activity.enter.ui.registration.RegistrationFragment
import com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm.RegistrationConfirmFragment
import com.melrinia.cashdesk.android.activity.enter.ui.users.UsersFragment
import com.melrinia.cashdesk.android.activity.main.ui.about.AboutFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment.DisplacementDocumentCommentDialog
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation.DisplacementDocumentCreationDialog
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.DisplacementDocumentsFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.InventoriesFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment.InventoryCommentDialog
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.inventory_creation.InventoryCreationDialog
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.NewUpdsFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd.NewUpdFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.PurchaseInvoicesFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment.PurchaseInvoiceCommentDialog
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.creation.PurchaseInvoiceCreationDialog
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter.PurchaseInvoicesFilterDialog
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.PurchaseOrdersFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment.PurchaseOrderCommentDialog
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.delete.DeletePurchaseOrderDialog
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.SupplyDocumentsFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.add_items_method.AddItemsMethodDialog
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box.ChooseBoxDialog
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment.SupplyDocumentCommentDialog
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.creation.SupplyDocumentCreationDialog
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.TareOpeningFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.BeerKegOpeningFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.dialog_opened_beer_keg.OpenedBeerKegDialog
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg.ListBeerKegOpeningFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg.OpenedBeerKegFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening.BeerOpeningFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening.ListBeerOpeningFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening.StrongAlcoholOpeningFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.calculate.NomenclatureCalculateFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.delete.DeleteNomenclatureDialog
import com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier.ModifiersFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.related.RelatedGoodsFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark.AlcoholMarkFragment
import com.melrinia.cashdesk.android.activity.main.ui.edo.EdoFragment
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.DashBoardFragment
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.aging_warning_dialog.AgingWarningDialog
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.remainder_warning_dialog.RemainderWarningDialog
import com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrdersFragment
import com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderFragment
import com.melrinia.cashdesk.android.activity.main.ui.edo.web_view.EdoWebViewFragment
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.LoyaltyClientsFragment
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client.AddLoyaltyClientFragment
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert.RemoveEmployeeDialog
import com.melrinia.cashdesk.android.activity.main.ui.notifications.notifications_list.NotificationsListFragment
import com.melrinia.cashdesk.android.activity.main.ui.notifications.web_view.NotificationWebViewFragment
import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.OnlineOrdersRetailFragment
import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.OnlineOrdersRetailFilterFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.CancelOnlineOrderDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.delivery.CancelDeliveryOnlineOrderDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses.CancelOrderSubStatusDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.drop_loyalty.DropLoyaltyFromOrderDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.EditOnlineOrderFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.delete.ConfirmCalretecDeleteDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist.CalretecListDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.dialog.ConfirmNomenclatureChangeGroupDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.GoodsSearchFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight.WeightFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog.ReasonDeleteItemDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.RemoveMarkCodesFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.remove_all_mark_codes_dialog.RemoveAllMarkCodesDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.OnlineOrdersFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.finished.FinishedOrdersFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.my.MyOrderFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.unassigned.UnassignedOrdersFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.LoyaltyOnlineOrderFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.dialog.ConfirmOnlineOrderDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.save.LoyaltySaveDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.update.LoyaltyUpdateDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.map.OnlineOrdersGoogleMapFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.cancelable_late_delivery_dialog.CancelableLateDeliveryDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.late_delivery_dialog.LateDeliveryDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancellation.OfflineCancellationDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancelled_order_error_dialog.OfflineCancelledOrderErrorDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refuse.OfflineRefuseDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refused_error_dialog.OfflineRefusedOrderErrorDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.ConfirmRefundDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.RefundDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.restore.RestoreOnlineOrderDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.restore_refused_order.RestoreRefusedOrderDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.search.SearchOrdersFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.takeOrder.TakeOnlineOrderDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.takeToWork.TakeToWorkOnlineOrderDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.untake.UnTakeOnlineOrderDialog
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash.CashRetailPaymentFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main.RetailPaymentV2Fragment
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed.MixedRetailPaymentFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info.ValvotraOrderInfoDialogFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund.ValvotraOrderRefundDialogFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan.ValvotraScanFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog.ReceiptsSearchDialog
import com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.ReceiptsFilterFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.send.ReceiptSendFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.AddCustomerInfoFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.legal.LegalCustomerInfoFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person.PrivateCustomerInfoFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment.ReceiptCommentDialog
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe.RecipeEnterFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift.CloseShiftDialog
import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.openShift.OpenShiftDialog
import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.printByFd.PrintByFdDialog
import com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport.PeriodReportFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.sales_group_filter.SalesGroupFilterFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.valvotra.ValvotraReportDialogFragment
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.assign.AssignRouteSheetDialog
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.delete.DeleteRouteSheetDialog
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.find.FindRouteSheetDialog
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.items.RouteSheetFragment
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.RouteSheetsFragment
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.BoxesFragment
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.back.ConfirmBackDialog
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.confirm.ConfirmAcceptDialog
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.delete.ConfirmDeleteDialog
import com.melrinia.cashdesk.android.activity.main.ui.scan.mark.markaction.MarkActionDialog
import com.melrinia.cashdesk.android.activity.main.ui.settings.SettingsFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSettingsFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.displays.DisplayFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.KkmsFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.printers.PrintersFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add.AddPrinterFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.scales.ScalesFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.BluetoothScannerFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_confirm_dialog.BluetoothScannerConfirmDialog
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.BluetoothScannerStepFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.scanner_image_step.BluetoothScannerImageStepFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager.BluetoothScannerViewPagerFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.com_scanner.ComScannerFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection.ScannerConnectionFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.TerminalsFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.workplace.WorkplaceFragment
import com.melrinia.cashdesk.android.dialog.checkPassportDialog.CheckPassportDialog
import com.melrinia.cashdesk.android.dialog.checkPassportDialog.InterdictionOfAlcComDialog
import com.melrinia.cashdesk.android.dialog.chooseSubStatus.ChooseOrderSubStatusListDialog
import com.melrinia.cashdesk.android.dialog.chooseTerminal.ChooseTerminalListDialog
import com.melrinia.cashdesk.android.dialog.delete.DeleteUserDialog
import com.melrinia.cashdesk.android.dialog.emailEditDialog.EmailEditDialog
import com.melrinia.cashdesk.android.dialog.fiscalizeReceiptDialog.FiscalizeReceiptDialog
import com.melrinia.cashdesk.android.dialog.migrationLegacy.MigrationDialog
import com.melrinia.cashdesk.android.dialog.paymentVerificationNotification.PaymentVerificationNotificationDialog
import com.melrinia.cashdesk.android.dialog.phoneEditDialog.PhoneEditDialog
import com.melrinia.cashdesk.android.dialog.printReceiptDialog.PrintReceiptDialog
import com.melrinia.cashdesk.android.dialog.refs.SyncRefsDialog
import com.melrinia.cashdesk.android.dialog.returnDelivery.ReturnDeliveryDialog
import com.melrinia.cashdesk.android.dialog.returnDelivery.choose.ChooseOnlineOrderPaymentDialog
import com.melrinia.cashdesk.android.dialog.sync.SyncUserDialog

/**
 * Generated Dagger component for the application: the singleton component and, below it, the
 * service, activity-retained, activity, fragment, view and view-model components with their
 * builders and providers.
 */
@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC private constructor() {
  class Builder {
    private var applicationContextModule: ApplicationContextModule? = null

    fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule)
      return this
    }

    fun build(): App_HiltComponents.SingletonC {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule::class.java)
      return SingletonCImpl(applicationContextModule!!)
    }
  }

  companion object {
    @JvmStatic
    fun builder(): Builder = Builder()
  }

  class ServiceCBuilder(val singletonCImpl: SingletonCImpl) : ServiceComponentBuilder {
    private var service: Service? = null

    override fun service(service: Service): ServiceCBuilder {
      this.service = Preconditions.checkNotNull(service)
      return this
    }

    override fun build(): App_HiltComponents.ServiceC {
      Preconditions.checkBuilderRequirement(service, Service::class.java)
      return ServiceCImpl(singletonCImpl)
    }
  }

  class ActivityRetainedCBuilder(val singletonCImpl: SingletonCImpl) : ActivityRetainedComponentBuilder {
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedCBuilder {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder)
      return this
    }

    override fun build(): App_HiltComponents.ActivityRetainedC {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
      return ActivityRetainedCImpl(singletonCImpl)
    }
  }

  class ActivityCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : ActivityComponentBuilder {
    private var activity: Activity? = null

    override fun activity(activity: Activity): ActivityCBuilder {
      this.activity = Preconditions.checkNotNull(activity)
      return this
    }

    override fun build(): App_HiltComponents.ActivityC {
      Preconditions.checkBuilderRequirement(activity, Activity::class.java)
      return ActivityCImpl(singletonCImpl, activityRetainedCImpl)
    }
  }

  class FragmentCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl,
  ) : FragmentComponentBuilder {
    private var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentCBuilder {
      this.fragment = Preconditions.checkNotNull(fragment)
      return this
    }

    override fun build(): App_HiltComponents.FragmentC {
      Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
      return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl)
    }
  }

  class ViewCBuilder : ViewComponentBuilder {
    private var view: View? = null

    override fun view(view: View): ViewCBuilder {
      this.view = Preconditions.checkNotNull(view)
      return this
    }

    override fun build(): App_HiltComponents.ViewC {
      Preconditions.checkBuilderRequirement(view, View::class.java)
      return ViewCImpl()
    }
  }

  class ViewWithFragmentCBuilder : ViewWithFragmentComponentBuilder {
    private var view: View? = null

    override fun view(view: View): ViewWithFragmentCBuilder {
      this.view = Preconditions.checkNotNull(view)
      return this
    }

    override fun build(): App_HiltComponents.ViewWithFragmentC {
      Preconditions.checkBuilderRequirement(view, View::class.java)
      return ViewWithFragmentCImpl()
    }
  }

  class ViewModelCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null

    private var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelCBuilder {
      this.savedStateHandle = Preconditions.checkNotNull(handle)
      return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelCBuilder {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle)
      return this
    }

    override fun build(): App_HiltComponents.ViewModelC {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
      return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle!!)
    }
  }


  /**
   * Root component for the application. Each singleton binding is a provider built from
   * SwitchingProvider with a fixed index, and that index must match a branch in
   * SwitchingProvider.get.
   */
  class SingletonCImpl(
    val applicationContextModule: ApplicationContextModule,
  ) : App_HiltComponents.SingletonC() {
    /**
     * Handed to child component builders so that service and retained components resolve
     * singletons through this instance.
     */
    val singletonCImpl = this

    /**
     * The index passed here selects the branch in SwitchingProvider.get. Renumbering one side
     * without the other makes this field build a different type.
     */
    var loggerProvider: Provider<Logger> = DoubleCheck.provider(SwitchingProvider(this, 0))

    var userContextProvider: Provider<UserContext> = DoubleCheck.provider(SwitchingProvider(this, 1))

    var prefsProvider: Provider<Prefs> = DoubleCheck.provider(SwitchingProvider(this, 2))

    var appDatabaseProvider: Provider<AppDatabase> = DoubleCheck.provider(SwitchingProvider(this, 3))

    var tokenManagerProvider: Provider<WebServerTokenAuthenticator.TokenManager> = DoubleCheck.provider(SwitchingProvider(this, 4))

    var crptLoggerProvider: Provider<CrptLogger> = DoubleCheck.provider(SwitchingProvider(this, 5))

    var czLocalModuleProvider: Provider<CzLocalModule> = DoubleCheck.provider(SwitchingProvider(this, 6))

    /**
     * DAO accessors are not stored in fields. Each call reads the database from appDatabase
     * and asks it for the DAO again.
     */
    companion object {
      @JvmStatic
      fun tradeObjectsDao(impl: SingletonCImpl): TradeObjectsDao {
        // Every DAO accessor below follows this pattern and depends on appDatabase, so all
        // DAOs come from the same Room database configured in branch 3.
        val database = impl.appDatabaseProvider.get()
        val dao = database.tradeObjectsDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
      }

      @JvmStatic
      fun tradeObjectsMembersDao(impl: SingletonCImpl): TradeObjectsMembersDao {
        val database = impl.appDatabaseProvider.get()
        val dao = database.tradeObjectsMembersDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
      }

      @JvmStatic
      fun unitsDao(impl: SingletonCImpl): UnitsDao {
        val database = impl.appDatabaseProvider.get()
        val dao = database.unitsDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
      }

      @JvmStatic
      fun usersDao(impl: SingletonCImpl): UsersDao {
        val database = impl.appDatabaseProvider.get()
        val dao = database.usersDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
      }

      @JvmStatic
      fun utmDao(impl: SingletonCImpl): UtmDao {
        val database = impl.appDatabaseProvider.get()
        val dao = database.utmDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
      }

      @JvmStatic
      fun workplaceTemplatesDao(impl: SingletonCImpl): WorkplaceTemplatesDao {
        val database = impl.appDatabaseProvider.get()
        val dao = database.workplaceTemplatesDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
      }

      @JvmStatic
      fun workplacesDao(impl: SingletonCImpl): WorkplacesDao {
        val database = impl.appDatabaseProvider.get()
        val dao = database.workplacesDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
      }

      @JvmStatic
      fun contractorsDao(impl: SingletonCImpl): ContractorsDao {
        val database = impl.appDatabaseProvider.get()
        val dao = database.contractorsDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
      }

      @JvmStatic
      fun featuresDao(impl: SingletonCImpl): FeaturesDao {
        val database = impl.appDatabaseProvider.get()
        val dao = database.featuresDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
      }

      @JvmStatic
      fun inventoryDocumentsDao(impl: SingletonCImpl): InventoryDocumentsDao {
        val database = impl.appDatabaseProvider.get()
        val dao = database.inventoryDocumentsDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
      }

      @JvmStatic
      fun kegOpeningDao(impl: SingletonCImpl): KegOpeningDao {
        val database = impl.appDatabaseProvider.get()
        val dao = database.kegOpeningDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
      }

      @JvmStatic
      fun nomenclatureFeaturesDao(impl: SingletonCImpl): NomenclatureFeaturesDao {
        val database = impl.appDatabaseProvider.get()
        val dao = database.nomenclatureFeaturesDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
      }

      @JvmStatic
      fun calretecDao(impl: SingletonCImpl): CalretecDao {
        val database = impl.appDatabaseProvider.get()
        val dao = database.calretecDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
      }

      @JvmStatic
      fun onlineOrdersDao(impl: SingletonCImpl): OnlineOrdersDao {
        val database = impl.appDatabaseProvider.get()
        val dao = database.onlineOrdersDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
      }

      @JvmStatic
      fun onlineOrdersSubStatusesDao(impl: SingletonCImpl): OnlineOrdersSubStatusesDao {
        val database = impl.appDatabaseProvider.get()
        val dao = database.onlineOrdersSubStatusesDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
      }

      @JvmStatic
      fun organizationPropertiesDao(impl: SingletonCImpl): OrganizationPropertiesDao {
        val database = impl.appDatabaseProvider.get()
        val dao = database.organizationPropertiesDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
      }

      @JvmStatic
      fun organizationsDao(impl: SingletonCImpl): OrganizationsDao {
        val database = impl.appDatabaseProvider.get()
        val dao = database.organizationsDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
      }

      @JvmStatic
      fun organizationsMembersDao(impl: SingletonCImpl): OrganizationsMembersDao {
        val database = impl.appDatabaseProvider.get()
        val dao = database.organizationsMembersDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
      }

      @JvmStatic
      fun purchaseInvoicesDao(impl: SingletonCImpl): PurchaseInvoicesDao {
        val database = impl.appDatabaseProvider.get()
        val dao = database.purchaseInvoicesDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
      }

      @JvmStatic
      fun purchaseOrderDocumentsDao(impl: SingletonCImpl): PurchaseOrderDocumentsDao {
        val database = impl.appDatabaseProvider.get()
        val dao = database.purchaseOrderDocumentsDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
      }

      @JvmStatic
      fun receiptsDao(impl: SingletonCImpl): ReceiptsDao {
        val database = impl.appDatabaseProvider.get()
        val dao = database.receiptsDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
      }

      @JvmStatic
      fun routeSheetsDao(impl: SingletonCImpl): RouteSheetsDao {
        val database = impl.appDatabaseProvider.get()
        val dao = database.routeSheetsDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
      }

      @JvmStatic
      fun tradeObjectCalretecDao(impl: SingletonCImpl): TradeObjectCalretecDao {
        val database = impl.appDatabaseProvider.get()
        val dao = database.tradeObjectCalretecDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
      }

      // Accessors used by the other component implementations.
      @JvmStatic
      fun applicationContextModule(impl: SingletonCImpl): ApplicationContextModule = impl.applicationContextModule

      @JvmStatic
      fun crptLoggerProvider(impl: SingletonCImpl): Provider<CrptLogger> = impl.crptLoggerProvider

      @JvmStatic
      fun loggerProvider(impl: SingletonCImpl): Provider<Logger> = impl.loggerProvider

      @JvmStatic
      fun czLocalModuleProvider(impl: SingletonCImpl): Provider<CzLocalModule> = impl.czLocalModuleProvider

      @JvmStatic
      fun userContextProvider(impl: SingletonCImpl): Provider<UserContext> = impl.userContextProvider

      @JvmStatic
      fun prefsProvider(impl: SingletonCImpl): Provider<Prefs> = impl.prefsProvider
    }

    /**
     * The builder gets the singleton component, so anything a service injects shares these
     * singleton providers.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceCBuilder(singletonCImpl)

    /**
     * Returns an empty set, so nothing here supplies a value for this flag.
     */
    override fun getDisableFragmentGetContextFix(): ImmutableSet<Boolean> = ImmutableSet.of()

    /**
     * The application itself has no members injected by this component.
     */
    override fun injectApp(app: App) {
    }

    /**
     * Retained components also reach singletons through this instance instead of creating
     * their own.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedCBuilder(singletonCImpl)

    // Creates the singleton binding selected by its index.
    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      val id: Int,
    ) : Provider<T> {
      // The cast is unchecked because of erasure. If an index is paired with the wrong field
      // type, nothing fails here; the ClassCastException appears later where the value is
      // used.
      @Suppress("UNCHECKED_CAST")
      override fun get(): T = when (id) {
        // Logger is built on the application context, not an activity context, so it can
        // outlive any screen.
        0 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
          Preconditions.checkNotNullFromProvides(context)
          Logger(context) as T
        }
        // UserContext is not constructed here. It comes from the context module factory,
        // so its setup is controlled there.
        1 -> ContextModule_ProvideUserContextFactory.provideUserContext() as T
        2 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
          Preconditions.checkNotNullFromProvides(context)
          // Prefs wraps the app's default SharedPreferences file, so it reads and writes
          // the same store as any other default-preferences user.
          val defaultSharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
          Prefs(defaultSharedPreferences) as T
        }
        3 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
          Preconditions.checkNotNullFromProvides(context)
          // The file name "local-db" identifies the on-disk database. Changing it opens
          // a new, empty file and leaves the old data unreachable.
          val builder: RoomDatabase.Builder<AppDatabase> = Room.databaseBuilder(
            context,
            AppDatabase::class.java, "local-db"
          ).enableMultiInstanceInvalidation()
            .fallbackToDestructiveMigration()
            .fallbackToDestructiveMigrationOnDowngrade()
          // Only the 28 to 29 upgrade preserves data. Starting from any other old
          // version, the destructive fallback applies, so a new schema version needs its
          // migration added to this array to keep user data.
          val migrations = arrayOf<Migration>(Migrations.DROP_GOOD_FOREIGN_KEY)
          val database = builder.addMigrations(*migrations).build()
          Preconditions.checkNotNullFromProvides(database)
          database as T
        }
        // TokenManager takes no dependencies, so sharing one instance comes only from how
        // this provider is wrapped.
        4 -> WebServerTokenAuthenticator.TokenManager() as T
        5 -> {
          // The CRPT logger gets its own instance on the application context, separate
          // from the general Logger in branch 0.
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
          Preconditions.checkNotNullFromProvides(context)
          CrptLogger(context) as T
        }
        6 -> {
          // CzLocalModule is bound as a singleton here, not created per screen.
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
          Preconditions.checkNotNullFromProvides(context)
          CzLocalModule(context) as T
        }
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * Component for Android services. It holds no state of its own and reads everything from the
   * singleton component.
   */
  class ServiceCImpl(
    val singletonCImpl: SingletonCImpl,
  ) : App_HiltComponents.ServiceC() {
    /**
     * Both the repository and the service read the same userContext provider, so they see one
     * UserContext and not two copies.
     */
    override fun injectShtrihBackgroundService(service: ShtrihBackgroundService) {
      // The argument order follows the ShtrihReceiptsRepository constructor: prefs, user
      // context, receipts DAO, logger. Reordering arguments of the same type would compile
      // but swap meaning.
      service.shtrihReceiptsRepository = ShtrihReceiptsRepository(singletonCImpl.prefsProvider.get(), singletonCImpl.userContextProvider.get(),
        SingletonCImpl.receiptsDao(singletonCImpl), singletonCImpl.loggerProvider.get())
      service.userContext = singletonCImpl.userContextProvider.get()
    }
  }

  /**
   * Holds the bindings scoped to Hilt's ActivityRetainedC, which survives configuration changes of
   * an activity. Anything held by these providers lives as long as this object does. The singleton
   * component is passed in so bindings here can use singleton-level ones such as prefsProvider,
   * appDatabaseProvider and loggerProvider.
   */
  public class ActivityRetainedCImpl(
    @JvmField val singletonCImpl: SingletonCImpl,
  ) : App_HiltComponents.ActivityRetainedC() {
    /**
     * Gives this instance a named field so it can be passed to ActivityCBuilder along with the
     * singleton component.
     */
    @JvmField val activityRetainedCImpl: ActivityRetainedCImpl = this

    /**
     * SwitchingProvider branches read these lateinit fields. Each one must be assigned before any
     * get() that touches it, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var activityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle>

    @JvmField val okHttpClientProvider: Provider<OkHttpClient>

    @JvmField val referencesRetrofitProvider: Provider<Retrofit>

    @JvmField val referencesApiProvider: Provider<ReferencesApi>

    @JvmField val organizationApiProvider: Provider<OrganizationApi>

    @JvmField val contractorRepositoryProvider: Provider<ContractorRepository>

    @JvmField val onlineOrdersApiProvider: Provider<OnlineOrdersApi>

    @JvmField val locationApiProvider: Provider<LocationApi>

    @JvmField val receiptsApiProvider: Provider<ReceiptsApi>

    @JvmField val workplaceApiProvider: Provider<WorkplaceApi>

    lateinit var workplaceTemplatesRepositoryProvider:
    Provider<WorkplaceTemplatesRepository>

    @JvmField val markCodeRetrofitProvider: Provider<Retrofit>

    @JvmField val markCodeProductInfoApiProvider: Provider<MarkCodeProductInfoApi>

    @JvmField val pluginsApiProvider: Provider<PluginsApi>

    @JvmField val pluginsRepositoryProvider: Provider<PluginsRepository>

    @JvmField val crptRepositoryProvider: Provider<CrptRepository>

    @JvmField val kkmsApiProvider: Provider<KkmsApi>

    @JvmField val backendRetrofitProvider: Provider<Retrofit>

    @JvmField val backendApiProvider: Provider<BackendApi>

    @JvmField val devicesRepositoryProvider: Provider<DevicesRepository>

    @JvmField val workplaceRepositoryProvider: Provider<WorkplaceRepository>

    @JvmField val receiptsRepositoryProvider: Provider<ReceiptsRepository>

    @JvmField val goodsRepositoryProvider: Provider<GoodsRepository>

    @JvmField val tradeObjectApiProvider: Provider<TradeObjectApi>

    @JvmField val tradeObjectRepositoryProvider: Provider<TradeObjectRepository>

    @JvmField val accountingDocumentsApiProvider: Provider<AccountingDocumentsApi>

    lateinit var accountingDocumentsRepositoryProvider:
    Provider<AccountingDocumentsRepository>

    @JvmField val employeesApiProvider: Provider<EmployeesApi>

    @JvmField val employeesRepositoryProvider: Provider<EmployeesRepository>

    @JvmField val loyaltyApiProvider: Provider<LoyaltyApi>

    @JvmField val loyaltyRepositoryProvider: Provider<LoyaltyRepository>

    @JvmField val profileApiProvider: Provider<ProfileApi>

    @JvmField val profileRepositoryProvider: Provider<ProfileRepository>

    @JvmField val organizationRepositoryProvider: Provider<OrganizationRepository>

    @JvmField val routeSheetsApiProvider: Provider<RouteSheetsApi>

    @JvmField val routeSheetsRepositoryProvider: Provider<RouteSheetsRepository>

    @JvmField val tareOpeningApiProvider: Provider<TareOpeningApi>

    @JvmField val tareOpeningRepositoryProvider: Provider<TareOpeningRepository>

    @JvmField val scannerSettingsApiProvider: Provider<ScannerSettingsApi>

    @JvmField val scannersRepositoryProvider: Provider<ScannersRepository>

    @JvmField val onlineOrdersRepositoryProvider: Provider<OnlineOrdersRepository>

    @JvmField val edoApiProvider: Provider<EdoApi>

    @JvmField val edoRepositoryProvider: Provider<EdoRepository>

    @JvmField val receiptSessionApiProvider: Provider<ReceiptSessionApi>

    @JvmField val visitApiProvider: Provider<VisitApi>

    @JvmField val receiptSessionsRepositoryProvider: Provider<ReceiptSessionsRepository>

    @JvmField val utmRepositoryProvider: Provider<UtmRepository>

    @JvmField val transactionsRepositoryProvider: Provider<TransactionsRepository>

    @JvmField val receiptTemplateRepositoryProvider: Provider<ReceiptTemplateRepository>

    @JvmField val valvotraApiProvider: Provider<ValvotraApi>

    @JvmField val valvotraRepositoryProvider: Provider<ValvotraRepository>

    @JvmField val notificationApiProvider: Provider<NotificationApi>

    @JvmField val notificationRepositoryProvider: Provider<NotificationRepository>

    @JvmField val referencesRepositoryProvider: Provider<ReferencesRepository>

    @JvmField val screenContentRepositoryProvider: Provider<ScreenContentRepository>

    @JvmField val serverControllerProvider: Provider<ServerController>

    @JvmField val readNotificationsRepositoryProvider: Provider<ReadNotificationsRepository>

    @JvmField val organizationPromotionsApiProvider: Provider<OrganizationPromotionsApi>

    @JvmField val organizationPromotionsRepositoryProvider: Provider<OrganizationPromotionsRepository>

    @JvmField val sessionApiProvider: Provider<SessionApi>

    @JvmField val sessionRepositoryProvider: Provider<SessionRepository>

    /**
     * Every provider is created here once and kept in a val, so all later get() calls on a field
     * go through the same wrapper object. Fields are set in a fixed order that is not id order.
     * For example, id 3 (referencesRetrofitProvider) is set before id 2 (referencesApiProvider), and id 13
     * (crptRepositoryProvider) only after ids 14 to 17. The ids 0 to 60 each appear exactly once.
     * A new binding needs an unused id, and each field must keep its own id.
     */
    init {
      activityRetainedLifecycleProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 0))
      okHttpClientProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 1))
      // referencesRetrofitProvider, markCodeRetrofitProvider and backendRetrofitProvider all have the type
      // Provider<Retrofit>. They differ only by id (3, 15 and 21), so the type system cannot catch
      // two of these ids being swapped.
      referencesRetrofitProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 3))
      referencesApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 2))
      organizationApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 4))
      contractorRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 5))
      onlineOrdersApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 7))
      locationApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 8))
      receiptsApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 9))
      workplaceApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 11))
      workplaceTemplatesRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 12))
      markCodeRetrofitProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 15))
      markCodeProductInfoApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 14))
      pluginsApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 17))
      pluginsRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 16))
      crptRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 13))
      kkmsApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 19))
      backendRetrofitProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 21))
      backendApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 20))
      devicesRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 18))
      workplaceRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 10))
      receiptsRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 6))
      goodsRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 22))
      tradeObjectApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 24))
      tradeObjectRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 23))
      accountingDocumentsApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 26))
      accountingDocumentsRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 25))
      employeesApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 28))
      employeesRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 27))
      loyaltyApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 30))
      loyaltyRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 29))
      profileApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 33))
      profileRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 32))
      organizationRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 31))
      routeSheetsApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 35))
      routeSheetsRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 34))
      tareOpeningApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 37))
      tareOpeningRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 36))
      scannerSettingsApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 39))
      scannersRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 38))
      onlineOrdersRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 40))
      edoApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 42))
      edoRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 41))
      receiptSessionApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 44))
      visitApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 45))
      receiptSessionsRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 43))
      utmRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 46))
      transactionsRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 47))
      receiptTemplateRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 48))
      valvotraApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 50))
      valvotraRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 49))
      notificationApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 52))
      notificationRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 51))
      referencesRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 54))
      screenContentRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 55))
      serverControllerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 53))
      readNotificationsRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 56))
      organizationPromotionsApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 58))
      organizationPromotionsRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 57))
      sessionApiProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 60))
      sessionRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 59))
    }

    /**
     * Builds a new AppModeRepository on every call, because this component has no provider field
     * for it. Two callers therefore get two separate instances. Prefs and AppDatabase come from
     * the singleton component's providers, not from this component.
     */
    fun appModeRepository(): AppModeRepository {
      val prefs: Prefs = singletonCImpl.prefsProvider.get()
      val database: AppDatabase = singletonCImpl.appDatabaseProvider.get()
      // The DAO is taken from the database on each call and is not kept in a field.
      val dao: AlfaBoxedKkmDao = database.alfaBoxedKkmDao()
      Preconditions.checkNotNullFromProvides(dao)
      return AppModeRepository(prefs, dao)
    }

    /**
     * Returns a new ActivityCBuilder on every call. It receives both the singleton component and
     * this one, so activity-level code can reach bindings at either level.
     */
    public override fun activityComponentBuilder(): ActivityComponentBuilder =
    ActivityCBuilder(singletonCImpl, activityRetainedCImpl)

    /**
     * Comes from the provider with id 0, the first one set in init.
     */
    public override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
    activityRetainedLifecycleProvider.get()

    // Builds the binding selected by id.
    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      val activityRetainedCImpl: ActivityRetainedCImpl,
      val id: Int
    ) : Provider<T> {
      // Every branch builds a new object on each call; nothing in this method caches a result. Any
      // reuse has to come from the Provider stored in the matching field. Each `as T` is an
      // unchecked cast. Pairing an id with the wrong field still compiles, and fails with
      // ClassCastException only where the value is used as its real type.
      override fun `get`(): T {
        // An id with no branch, meaning anything outside 0 to 60, is not rejected when the
        // SwitchingProvider is created. It throws AssertionError on the first get().
        return when (id) {
          // A new RetainedLifecycleImpl on every call.
          0 -> RetainedLifecycleImpl() as T
          // This client has only AuthInterceptor. It has no client info, no logging, and OkHttp's
          // default 10 s timeouts rather than base_timeout.
          1 -> {
            val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(appContext)
            val userContext = singletonCImpl.userContextProvider.get()
            val client = OkHttpClient.Builder()
              .addInterceptor(AuthInterceptor(userContext)).build()
            Preconditions.checkNotNullFromProvides(client)
            client as T
          }
          2 -> {
            // Every API built from referencesRetrofitProvider shares that Retrofit's client and
            // converters. Interceptors and timeouts set in its branch apply to all of them.
            val retrofit = activityRetainedCImpl.referencesRetrofitProvider.get()
            // Retrofit.create returns a proxy for the interface. Unless validateEagerly is set,
            // each method's annotations are parsed on its first call. An annotation error in
            // ReferencesApi therefore surfaces at that call, not here.
            val api = retrofit.create(ReferencesApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          3 -> {
            val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(appContext)
            val userContext = singletonCImpl.userContextProvider.get()
            val prefs = singletonCImpl.prefsProvider.get()
            val appDatabase = singletonCImpl.appDatabaseProvider.get()
            val appModeDao = appDatabase.alfaBoxedKkmDao()
            Preconditions.checkNotNullFromProvides(appModeDao)
            val tokenManager = singletonCImpl.tokenManagerProvider.get()
            val logger = singletonCImpl.loggerProvider.get()
            // The preference is read once, when this branch runs; a later change to
            // NETWORK_JOURNAL is not picked up through this line. Cases 3 and 15 both assign this
            // flag, so each client build overwrites the value the other set.
            logger.networkJournalEnabled = prefs.getBoolean(BoolPref.NETWORK_JOURNAL)
            // The second LoggerAdapter argument differs per client: 1 here, 0 in case 15 and 2 in
            // case 21.
            val loggingInterceptor = HttpLoggingInterceptor(LoggerAdapter(logger, 1))
            // Level.BODY logs headers and full bodies of every request and response through this
            // client. To log a body it buffers it in memory.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            // Flags 0 asks for the basic PackageInfo of this app's own package, which is always
            // installed. PackageInfo.versionName is nullable, so ClientInfoInterceptor can receive
            // null.
            val packageInfo =
            appContext.packageManager.getPackageInfo(appContext.packageName, 0)
            val clientInfoInterceptor =
            ClientInfoInterceptor(appContext.packageName, packageInfo.versionName)
            // Application interceptors run in the order they are added. ClientInfoInterceptor and
            // AuthInterceptor therefore act on the request before the logging interceptor sees it,
            // so the log shows what they added. On the way back the order reverses: the logger
            // records the response before AuthInterceptor gets it. Moving loggingInterceptor
            // earlier would log requests without those changes.
            val builder = OkHttpClient.Builder().addInterceptor(clientInfoInterceptor)
              .addInterceptor(AuthInterceptor(userContext)).addInterceptor(loggingInterceptor)
            val plainUtils = PlainUtils
            // base_timeout is read as seconds. A resource value of 30 gives 30 s read and 30 s
            // write timeouts. Connect timeout is not set and stays at OkHttp's 10 s default.
            val timeout = appContext.resources.getInteger(R.integer.base_timeout).toLong()
            builder.readTimeout(timeout, TimeUnit.SECONDS)
            builder.writeTimeout(timeout, TimeUnit.SECONDS)
            // Retrofit tries converter factories in the order added. ScalarsConverterFactory only
            // claims String, primitives and their boxed types, so those bodies never reach Gson.
            // GsonConverterFactory claims every type, so a factory added after it would never be
            // asked. NullOrEmptyConverterFactory therefore has to stay between the two to get its
            // turn. baseUrl must end with "/" or build() throws IllegalArgumentException, so the
            // string formed by base_url followed by base_api has to end with one.
            val retrofit = Retrofit.Builder()
              .baseUrl(appContext.resources.getString(R.string.base_url) +
              appContext.resources.getString(R.string.base_api))
              .client(builder.build())
              .addConverterFactory(ScalarsConverterFactory.create())
              .addConverterFactory(NullOrEmptyConverterFactory())
              .addConverterFactory(GsonConverterFactory.create(Gson()))
              .addCallAdapterFactory(CoroutineCallAdapterFactory())
              .build()
            Preconditions.checkNotNullFromProvides(retrofit)
            retrofit as T
          }
          4 -> {
            val retrofit = activityRetainedCImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(OrganizationApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          5 -> {
            val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(appContext)
            val userContext = singletonCImpl.userContextProvider.get()
            val contractorsDao = SingletonCImpl.contractorsDao(singletonCImpl)
            ContractorRepository(appContext, userContext, contractorsDao) as T
          }
          6 -> {
            val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(appContext)
            val organizationsDao = SingletonCImpl.organizationsDao(singletonCImpl)
            val receiptsDao = SingletonCImpl.receiptsDao(singletonCImpl)
            val ordersApi = activityRetainedCImpl.onlineOrdersApiProvider.get()
            val locationApi = activityRetainedCImpl.locationApiProvider.get()
            val receiptsApi = activityRetainedCImpl.receiptsApiProvider.get()
            val onlineOrdersDao = SingletonCImpl.onlineOrdersDao(singletonCImpl)
            // This DAO is taken directly from the database, not from a SingletonCImpl helper. Case
            // 49 reads it the same way.
            val valvotraOrdersDao = singletonCImpl.appDatabaseProvider.get().valvotraOrdersDao()
            Preconditions.checkNotNullFromProvides(valvotraOrdersDao)
            val workplacesDao = SingletonCImpl.workplacesDao(singletonCImpl)
            // Getting a ReceiptsRepository also pulls a WorkplaceRepository. Building that one
            // reaches CrptRepository and DevicesRepository, so a single get() here can construct a
            // long chain.
            val workplaceRepository = activityRetainedCImpl.workplaceRepositoryProvider.get()
            val tradeObjectsDao = SingletonCImpl.tradeObjectsDao(singletonCImpl)
            val documentRegistrationResultsDao =
            singletonCImpl.appDatabaseProvider.get().documentRegistrationResultsDao()
            Preconditions.checkNotNullFromProvides(documentRegistrationResultsDao)
            val logger = singletonCImpl.loggerProvider.get()
            val userContext = singletonCImpl.userContextProvider.get()
            // Arguments follow the ReceiptsRepository constructor's parameter order, which differs
            // from the fetch order above.
            ReceiptsRepository(appContext, userContext, documentRegistrationResultsDao,
              onlineOrdersDao, organizationsDao, valvotraOrdersDao, receiptsDao, tradeObjectsDao,
              workplacesDao, logger, workplaceRepository, locationApi, ordersApi,
              receiptsApi) as T
          }
          7 -> {
            val retrofit = activityRetainedCImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(OnlineOrdersApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          8 -> {
            val retrofit = activityRetainedCImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(LocationApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          9 -> {
            val retrofit = activityRetainedCImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(ReceiptsApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          10 -> {
            val workplaceApi = activityRetainedCImpl.workplaceApiProvider.get()
            val workplacesDao = SingletonCImpl.workplacesDao(singletonCImpl)
            val workplaceTradeObjectDao =
            singletonCImpl.appDatabaseProvider.get().workplaceTradeObjectDao()
            Preconditions.checkNotNullFromProvides(workplaceTradeObjectDao)
            val workplaceTemplatesRepository =
            activityRetainedCImpl.workplaceTemplatesRepositoryProvider.get()
            val workplaceTemplatesDao = SingletonCImpl.workplaceTemplatesDao(singletonCImpl)
            val logger = singletonCImpl.loggerProvider.get()
            val crptLogger = singletonCImpl.crptLoggerProvider.get()
            val crptRepository = activityRetainedCImpl.crptRepositoryProvider.get()
            val prefs = singletonCImpl.prefsProvider.get()
            val devicesRepository = activityRetainedCImpl.devicesRepositoryProvider.get()
            // WorkplaceRepository depends on both CrptRepository and DevicesRepository. Any
            // binding that pulls a WorkplaceRepository constructs those too, unless their
            // providers hand back existing ones.
            WorkplaceRepository(workplaceApi, workplacesDao, workplaceTradeObjectDao,
              workplaceTemplatesRepository, workplaceTemplatesDao, logger, crptLogger,
              crptRepository, prefs, devicesRepository) as T
          }
          11 -> {
            val retrofit = activityRetainedCImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(WorkplaceApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          12 -> {
            val workplaceTemplatesDao = SingletonCImpl.workplaceTemplatesDao(singletonCImpl)
            val logger = singletonCImpl.loggerProvider.get()
            WorkplaceTemplatesRepository(workplaceTemplatesDao, logger) as T
          }
          13 -> {
            val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(appContext)
            val userContext = singletonCImpl.userContextProvider.get()
            // CrptRepository receives MarkCodeProductInfoApi, so its product lookups go through
            // the 1.5 s client.
            val markCodeProductInfoApi = activityRetainedCImpl.markCodeProductInfoApiProvider.get()
            val crptLogsDao = singletonCImpl.appDatabaseProvider.get().crptLogsDao()
            Preconditions.checkNotNullFromProvides(crptLogsDao)
            val organizationPropertiesDao = SingletonCImpl.organizationPropertiesDao(singletonCImpl)
            val pluginsRepository = activityRetainedCImpl.pluginsRepositoryProvider.get()
            val markCodesCzDao = singletonCImpl.appDatabaseProvider.get().markCodesCzDao()
            Preconditions.checkNotNullFromProvides(markCodesCzDao)
            val prefs = singletonCImpl.prefsProvider.get()
            val czLocalModule = singletonCImpl.czLocalModuleProvider.get()
            val logger = singletonCImpl.loggerProvider.get()
            CrptRepository(appContext, markCodeProductInfoApi, crptLogsDao,
              organizationPropertiesDao, pluginsRepository, markCodesCzDao, prefs,
              czLocalModule, logger) as T
          }
          14 -> {
            // MarkCodeProductInfoApi is the only API built from markCodeRetrofitProvider. Its
            // calls get that Retrofit's client, not the references one.
            val retrofit = activityRetainedCImpl.markCodeRetrofitProvider.get()
            val api = retrofit.create(MarkCodeProductInfoApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          15 -> {
            val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(appContext)
            val userContext = singletonCImpl.userContextProvider.get()
            val prefs = singletonCImpl.prefsProvider.get()
            val logger = singletonCImpl.loggerProvider.get()
            // Same assignment as in case 3. Whichever branch runs last decides the flag on the
            // logger it received.
            logger.networkJournalEnabled = prefs.getBoolean(BoolPref.NETWORK_JOURNAL)
            val loggingInterceptor = HttpLoggingInterceptor(LoggerAdapter(logger, 0))
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            val builder = OkHttpClient.Builder()
            // Read and write timeouts are 1500 ms, that is 1.5 s, against whole seconds from
            // base_timeout in the other clients. Connect timeout is not set and stays at OkHttp's
            // 10 s default. The only interceptor is logging, so requests through this client skip
            // AuthInterceptor and ClientInfoInterceptor.
            val client = builder.addInterceptor(loggingInterceptor)
              .readTimeout(1500L, TimeUnit.MILLISECONDS)
              .writeTimeout(1500L, TimeUnit.MILLISECONDS)
              .build()
            // Same base URL and converter order as case 3, so keep the three Retrofit builders in
            // step. Only the OkHttpClient differs.
            val retrofit = Retrofit.Builder()
              .baseUrl(appContext.resources.getString(R.string.base_url) +
              appContext.resources.getString(R.string.base_api))
              .client(client)
              .addConverterFactory(ScalarsConverterFactory.create())
              .addConverterFactory(NullOrEmptyConverterFactory())
              .addConverterFactory(GsonConverterFactory.create(Gson()))
              .addCallAdapterFactory(CoroutineCallAdapterFactory())
              .build()
            Preconditions.checkNotNullFromProvides(retrofit)
            retrofit as T
          }
          16 -> {
            val pluginsApi = activityRetainedCImpl.pluginsApiProvider.get()
            val logger = singletonCImpl.loggerProvider.get()
            PluginsRepository(pluginsApi, logger) as T
          }
          17 -> {
            val retrofit = activityRetainedCImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(PluginsApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          18 -> {
            val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(appContext)
            val prefs = singletonCImpl.prefsProvider.get()
            // DevicesRepository receives APIs from two Retrofit instances. KkmsApi comes through
            // referencesRetrofitProvider; BackendApi comes through backendRetrofitProvider, which
            // does not follow redirects.
            val kkmsApi = activityRetainedCImpl.kkmsApiProvider.get()
            val backendApi = activityRetainedCImpl.backendApiProvider.get()
            val userContext = singletonCImpl.userContextProvider.get()
            val kkmSettingsDao = singletonCImpl.appDatabaseProvider.get().kkmSettingsDao()
            Preconditions.checkNotNullFromProvides(kkmSettingsDao)
            val terminalSettingsDao = singletonCImpl.appDatabaseProvider.get().terminalSettingsDao()
            Preconditions.checkNotNullFromProvides(terminalSettingsDao)
            val printerSettingsDao = singletonCImpl.appDatabaseProvider.get().printerSettingsDao()
            Preconditions.checkNotNullFromProvides(printerSettingsDao)
            val displaySettingsDao = singletonCImpl.appDatabaseProvider.get().displaySettingsDao()
            Preconditions.checkNotNullFromProvides(displaySettingsDao)
            val scaleSettingsDao = singletonCImpl.appDatabaseProvider.get().scaleSettingsDao()
            Preconditions.checkNotNullFromProvides(scaleSettingsDao)
            val scannerSettingsDao = singletonCImpl.appDatabaseProvider.get().scannerSettingsDao()
            Preconditions.checkNotNullFromProvides(scannerSettingsDao)
            val receiptsDao = SingletonCImpl.receiptsDao(singletonCImpl)
            val pluginsRepository = activityRetainedCImpl.pluginsRepositoryProvider.get()
            val organizationPropertiesDao = SingletonCImpl.organizationPropertiesDao(singletonCImpl)
            val logger = singletonCImpl.loggerProvider.get()
            DevicesRepository(appContext, userContext, displaySettingsDao, kkmSettingsDao,
              organizationPropertiesDao, printerSettingsDao, receiptsDao, scaleSettingsDao,
              scannerSettingsDao, terminalSettingsDao, logger, prefs, pluginsRepository,
              backendApi, kkmsApi) as T
          }
          19 -> {
            val retrofit = activityRetainedCImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(KkmsApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          20 -> {
            // BackendApi is the only API built from backendRetrofitProvider. Its calls never
            // follow redirects and pass through ResponseInterceptor.
            val retrofit = activityRetainedCImpl.backendRetrofitProvider.get()
            val api = retrofit.create(BackendApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          21 -> {
            val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(appContext)
            val userContext = singletonCImpl.userContextProvider.get()
            val prefs = singletonCImpl.prefsProvider.get()
            val logger = singletonCImpl.loggerProvider.get()
            val loggingInterceptor = HttpLoggingInterceptor(LoggerAdapter(logger, 2))
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            val responseInterceptor = ResponseInterceptor()
            // ResponseInterceptor is added after the logger, so it sits nearer the network. It
            // sees each response first, and the logger records whatever ResponseInterceptor hands
            // back. With followRedirects(false) OkHttp follows no redirect and returns any 3xx
            // response to the caller. followSslRedirects(false) also blocks switches between http
            // and https if followRedirects is ever turned back on.
            val builder = OkHttpClient.Builder()
              .addInterceptor(AuthInterceptor(userContext)).addInterceptor(loggingInterceptor)
              .addInterceptor(responseInterceptor).followRedirects(false)
              .followSslRedirects(false)
            // Same seconds reading of base_timeout as case 3. A value of 30 gives 30 s each for
            // read and write; connect timeout keeps the 10 s default.
            val timeout = appContext.resources.getInteger(R.integer.base_timeout).toLong()
            val client = builder.readTimeout(timeout, TimeUnit.SECONDS)
              .writeTimeout(timeout, TimeUnit.SECONDS).build()
            // Same base URL and converter order as cases 3 and 15. This Retrofit differs only in
            // its client: no redirects followed, plus ResponseInterceptor.
            val retrofit = Retrofit.Builder()
              .baseUrl(appContext.resources.getString(R.string.base_url) +
              appContext.resources.getString(R.string.base_api))
              .client(client)
              .addConverterFactory(ScalarsConverterFactory.create())
              .addConverterFactory(NullOrEmptyConverterFactory())
              .addConverterFactory(GsonConverterFactory.create(Gson()))
              .addCallAdapterFactory(CoroutineCallAdapterFactory())
              .build()
            Preconditions.checkNotNullFromProvides(retrofit)
            retrofit as T
          }
          22 -> {
            val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(appContext)
            val userContext = singletonCImpl.userContextProvider.get()
            val compositeGoodsDao = singletonCImpl.appDatabaseProvider.get().compositeGoodsDao()
            Preconditions.checkNotNullFromProvides(compositeGoodsDao)
            val goodsDao = singletonCImpl.appDatabaseProvider.get().goodsDao()
            Preconditions.checkNotNullFromProvides(goodsDao)
            GoodsRepository(appContext, userContext, compositeGoodsDao, goodsDao) as T
          }
          23 -> {
            val tradeObjectApi = activityRetainedCImpl.tradeObjectApiProvider.get()
            val orgMembersDao = SingletonCImpl.organizationsMembersDao(singletonCImpl)
            val toMembersDao = SingletonCImpl.tradeObjectsMembersDao(singletonCImpl)
            val tosDao = SingletonCImpl.tradeObjectsDao(singletonCImpl)
            val userContext = singletonCImpl.userContextProvider.get()
            val logger = singletonCImpl.loggerProvider.get()
            TradeObjectRepository(tradeObjectApi, orgMembersDao, toMembersDao, tosDao,
              userContext, logger) as T
          }
          24 -> {
            val retrofit = activityRetainedCImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(TradeObjectApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          25 -> {
            val purchaseOrderDocumentsDao = SingletonCImpl.purchaseOrderDocumentsDao(singletonCImpl)
            val purchaseOrderItemsDao =
            singletonCImpl.appDatabaseProvider.get().purchaseOrderItemsDao()
            Preconditions.checkNotNullFromProvides(purchaseOrderItemsDao)
            val inventoryDocumentsDao = SingletonCImpl.inventoryDocumentsDao(singletonCImpl)
            val inventoryItemsDao = singletonCImpl.appDatabaseProvider.get().inventoryItemsDao()
            Preconditions.checkNotNullFromProvides(inventoryItemsDao)
            val displacementDocumentsDao =
            singletonCImpl.appDatabaseProvider.get().displacementDocumentsDao()
            Preconditions.checkNotNullFromProvides(displacementDocumentsDao)
            val displacementItemsDao =
            singletonCImpl.appDatabaseProvider.get().displacementItemsDao()
            Preconditions.checkNotNullFromProvides(displacementItemsDao)
            val documentsDao = singletonCImpl.appDatabaseProvider.get().documentsDao()
            Preconditions.checkNotNullFromProvides(documentsDao)
            val calretecDao = SingletonCImpl.calretecDao(singletonCImpl)
            val accountingDocumentsApi = activityRetainedCImpl.accountingDocumentsApiProvider.get()
            val logger = singletonCImpl.loggerProvider.get()
            val purchaseInvoicesDao = SingletonCImpl.purchaseInvoicesDao(singletonCImpl)
            val purchaseInvoiceItemsDao =
            singletonCImpl.appDatabaseProvider.get().purchaseInvoiceItemsDao()
            Preconditions.checkNotNullFromProvides(purchaseInvoiceItemsDao)
            val nomenclatureFeaturesDao = SingletonCImpl.nomenclatureFeaturesDao(singletonCImpl)
            val userContext = singletonCImpl.userContextProvider.get()
            AccountingDocumentsRepository(userContext, displacementDocumentsDao,
              displacementItemsDao, documentsDao, inventoryDocumentsDao, inventoryItemsDao,
              nomenclatureFeaturesDao, calretecDao, purchaseInvoiceItemsDao,
              purchaseInvoicesDao, purchaseOrderDocumentsDao, purchaseOrderItemsDao, logger,
              accountingDocumentsApi) as T
          }
          26 -> {
            val retrofit = activityRetainedCImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(AccountingDocumentsApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          27 -> {
            val employeesDao = singletonCImpl.appDatabaseProvider.get().employeesDao()
            Preconditions.checkNotNullFromProvides(employeesDao)
            val employeesApi = activityRetainedCImpl.employeesApiProvider.get()
            val logger = singletonCImpl.loggerProvider.get()
            EmployeesRepository(employeesDao, employeesApi, logger) as T
          }
          28 -> {
            val retrofit = activityRetainedCImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(EmployeesApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          29 -> {
            val loyaltyApi = activityRetainedCImpl.loyaltyApiProvider.get()
            val loyaltiesDao = singletonCImpl.appDatabaseProvider.get().loyaltiesDao()
            Preconditions.checkNotNullFromProvides(loyaltiesDao)
            val logger = singletonCImpl.loggerProvider.get()
            LoyaltyRepository(loyaltyApi, loyaltiesDao, logger) as T
          }
          30 -> {
            val retrofit = activityRetainedCImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(LoyaltyApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          31 -> {
            val organizationsApi = activityRetainedCImpl.organizationApiProvider.get()
            // Case 23 reads the same three DAOs through the same helpers. Both repositories work
            // on the same member and trade-object tables.
            val orgMembersDao = SingletonCImpl.organizationsMembersDao(singletonCImpl)
            val toMembersDao = SingletonCImpl.tradeObjectsMembersDao(singletonCImpl)
            val tosDao = SingletonCImpl.tradeObjectsDao(singletonCImpl)
            val organizationsDao = SingletonCImpl.organizationsDao(singletonCImpl)
            val profileRepository = activityRetainedCImpl.profileRepositoryProvider.get()
            val usersDao = SingletonCImpl.usersDao(singletonCImpl)
            val organizationPropertiesDao = SingletonCImpl.organizationPropertiesDao(singletonCImpl)
            val employeesRepository = activityRetainedCImpl.employeesRepositoryProvider.get()
            val backendApi = activityRetainedCImpl.backendApiProvider.get()
            val logger = singletonCImpl.loggerProvider.get()
            OrganizationRepository(organizationsApi, orgMembersDao, toMembersDao, tosDao,
              organizationsDao, profileRepository, usersDao, organizationPropertiesDao,
              employeesRepository, backendApi, logger) as T
          }
          32 -> {
            val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(appContext)
            val usersDao = SingletonCImpl.usersDao(singletonCImpl)
            val logger = singletonCImpl.loggerProvider.get()
            val profileApi = activityRetainedCImpl.profileApiProvider.get()
            val prefs = singletonCImpl.prefsProvider.get()
            ProfileRepository(appContext, usersDao, logger, profileApi, prefs) as T
          }
          33 -> {
            val retrofit = activityRetainedCImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(ProfileApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          34 -> {
            val routeSheetsApi = activityRetainedCImpl.routeSheetsApiProvider.get()
            val routeSheetsDao = SingletonCImpl.routeSheetsDao(singletonCImpl)
            val logger = singletonCImpl.loggerProvider.get()
            RouteSheetsRepository(routeSheetsApi, routeSheetsDao, logger) as T
          }
          35 -> {
            val retrofit = activityRetainedCImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(RouteSheetsApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          36 -> {
            val tareOpeningApi = activityRetainedCImpl.tareOpeningApiProvider.get()
            val kegOpeningDao = SingletonCImpl.kegOpeningDao(singletonCImpl)
            val logger = singletonCImpl.loggerProvider.get()
            val userContext = singletonCImpl.userContextProvider.get()
            // CalretecRepository is obtained through provideCalretecRepository, not
            // through a Provider field. Cases 36, 46 and 53 each call it.
            val calretecRepository =
            ActivityRetainedCImpl.provideCalretecRepository(activityRetainedCImpl)
            TareOpeningRepository(tareOpeningApi, kegOpeningDao, logger, userContext,
              calretecRepository) as T
          }
          37 -> {
            val retrofit = activityRetainedCImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(TareOpeningApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          38 -> {
            val scannerSettingsApi = activityRetainedCImpl.scannerSettingsApiProvider.get()
            val scannersDao = singletonCImpl.appDatabaseProvider.get().scannersDao()
            Preconditions.checkNotNullFromProvides(scannersDao)
            val scannersSettingsStepsDao =
            singletonCImpl.appDatabaseProvider.get().scannersSettingsStepsDao()
            Preconditions.checkNotNullFromProvides(scannersSettingsStepsDao)
            val replaceSymbolsDao = singletonCImpl.appDatabaseProvider.get().replaceSymbolsDao()
            Preconditions.checkNotNullFromProvides(replaceSymbolsDao)
            val scannerImagesDao = singletonCImpl.appDatabaseProvider.get().scannerImagesDao()
            Preconditions.checkNotNullFromProvides(scannerImagesDao)
            ScannersRepository(scannerSettingsApi, scannersDao, scannersSettingsStepsDao,
              replaceSymbolsDao, scannerImagesDao) as T
          }
          39 -> {
            val retrofit = activityRetainedCImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(ScannerSettingsApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          40 -> {
            val onlineOrdersApi = activityRetainedCImpl.onlineOrdersApiProvider.get()
            val onlineOrdersDao = SingletonCImpl.onlineOrdersDao(singletonCImpl)
            // OnlineOrdersRepository takes a ReceiptsRepository from its provider. It does not get
            // OnlineOrdersApi through that repository; it receives the same API separately.
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val logger = singletonCImpl.loggerProvider.get()
            OnlineOrdersRepository(onlineOrdersApi, onlineOrdersDao, receiptsRepository,
              logger) as T
          }
          41 -> {
            val edoApi = activityRetainedCImpl.edoApiProvider.get()
            val logger = singletonCImpl.loggerProvider.get()
            val userContext = singletonCImpl.userContextProvider.get()
            EdoRepository(edoApi, logger, userContext) as T
          }
          42 -> {
            val retrofit = activityRetainedCImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(EdoApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          43 -> {
            val receiptSessionsDao = singletonCImpl.appDatabaseProvider.get().receiptSessionsDao()
            Preconditions.checkNotNullFromProvides(receiptSessionsDao)
            val receiptSessionApi = activityRetainedCImpl.receiptSessionApiProvider.get()
            val visitApi = activityRetainedCImpl.visitApiProvider.get()
            val prefs = singletonCImpl.prefsProvider.get()
            val logger = singletonCImpl.loggerProvider.get()
            val userContext = singletonCImpl.userContextProvider.get()
            ReceiptSessionsRepository(userContext, receiptSessionsDao, logger, prefs,
              receiptSessionApi, visitApi) as T
          }
          44 -> {
            val retrofit = activityRetainedCImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(ReceiptSessionApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          45 -> {
            val retrofit = activityRetainedCImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(VisitApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          46 -> {
            val utmDao = SingletonCImpl.utmDao(singletonCImpl)
            val calretecRepository =
            ActivityRetainedCImpl.provideCalretecRepository(activityRetainedCImpl)
            val logger = singletonCImpl.loggerProvider.get()
            UtmRepository(utmDao, calretecRepository, logger) as T
          }
          47 -> {
            val transactionsDao = singletonCImpl.appDatabaseProvider.get().transactionsDao()
            Preconditions.checkNotNullFromProvides(transactionsDao)
            val logger = singletonCImpl.loggerProvider.get()
            TransactionsRepository(transactionsDao, logger) as T
          }
          48 -> {
            val receiptTemplatesDao = singletonCImpl.appDatabaseProvider.get().receiptTemplatesDao()
            Preconditions.checkNotNullFromProvides(receiptTemplatesDao)
            val receiptTemplatePicturesDao =
            singletonCImpl.appDatabaseProvider.get().receiptTemplatePicturesDao()
            Preconditions.checkNotNullFromProvides(receiptTemplatePicturesDao)
            val userContext = singletonCImpl.userContextProvider.get()
            ReceiptTemplateRepository(receiptTemplatesDao, receiptTemplatePicturesDao,
              userContext) as T
          }
          49 -> {
            val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(appContext)
            val userContext = singletonCImpl.userContextProvider.get()
            val valvotraApi = activityRetainedCImpl.valvotraApiProvider.get()
            val organizationPropertiesDao = SingletonCImpl.organizationPropertiesDao(singletonCImpl)
            val valvotraOrdersDao = singletonCImpl.appDatabaseProvider.get().valvotraOrdersDao()
            Preconditions.checkNotNullFromProvides(valvotraOrdersDao)
            val receiptsDao = SingletonCImpl.receiptsDao(singletonCImpl)
            val prefs = singletonCImpl.prefsProvider.get()
            ValvotraRepository(appContext, userContext, valvotraApi, organizationPropertiesDao,
              valvotraOrdersDao, receiptsDao, prefs) as T
          }
          50 -> {
            val retrofit = activityRetainedCImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(ValvotraApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          51 -> {
            val notificationApi = activityRetainedCImpl.notificationApiProvider.get()
            val userContext = singletonCImpl.userContextProvider.get()
            val readNotificationsDao =
            singletonCImpl.appDatabaseProvider.get().readNotificationsDao()
            Preconditions.checkNotNullFromProvides(readNotificationsDao)
            NotificationRepository(notificationApi, userContext, readNotificationsDao) as T
          }
          52 -> {
            val retrofit = activityRetainedCImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(NotificationApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          53 -> {
            val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(appContext)
            // ServerState and AppModeState are created anew on every call, so each
            // ServerController built here gets its own.
            val serverState = ServerState()
            val userContext = singletonCImpl.userContextProvider.get()
            // provideAppModeRepository is called twice. One result goes straight to
            // ServerController and the other into AppModeManager. They are one object only if that
            // method returns the same instance each time.
            val appModeRepository = activityRetainedCImpl.appModeRepository()
            val devicesRepository = activityRetainedCImpl.devicesRepositoryProvider.get()
            val profileRepository = activityRetainedCImpl.profileRepositoryProvider.get()
            val backendApi = activityRetainedCImpl.backendApiProvider.get()
            val appModeState = AppModeState()
            val managerAppModeRepository = activityRetainedCImpl.appModeRepository()
            val appModeManager = AppModeManager(appModeState, managerAppModeRepository)
            // ServerController gathers most repositories of this component. One get() here
            // resolves organization, workplace, receipts, CRPT, references and scanner
            // repositories in a single pass.
            val organizationRepository = activityRetainedCImpl.organizationRepositoryProvider.get()
            val workplaceRepository = activityRetainedCImpl.workplaceRepositoryProvider.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val crptRepository = activityRetainedCImpl.crptRepositoryProvider.get()
            val referencesRepository = activityRetainedCImpl.referencesRepositoryProvider.get()
            val prefs = singletonCImpl.prefsProvider.get()
            val screenContentRepository =
            activityRetainedCImpl.screenContentRepositoryProvider.get()
            val calretecRepository =
            ActivityRetainedCImpl.provideCalretecRepository(activityRetainedCImpl)
            val scannersRepository = activityRetainedCImpl.scannersRepositoryProvider.get()
            val contractorRepository = activityRetainedCImpl.contractorRepositoryProvider.get()
            ServerController(appContext, serverState, userContext, appModeRepository,
              devicesRepository, profileRepository, backendApi, appModeManager,
              organizationRepository, workplaceRepository, receiptsRepository, crptRepository,
              referencesRepository, prefs, screenContentRepository, calretecRepository,
              scannersRepository, contractorRepository) as T
          }
          54 -> {
            val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(appContext)
            val referencesApi = activityRetainedCImpl.referencesApiProvider.get()
            val kkmsApi = activityRetainedCImpl.kkmsApiProvider.get()
            val tradeObjectsDao = SingletonCImpl.tradeObjectsDao(singletonCImpl)
            val calretecDao = SingletonCImpl.calretecDao(singletonCImpl)
            val compositeGoodsDao = singletonCImpl.appDatabaseProvider.get().compositeGoodsDao()
            Preconditions.checkNotNullFromProvides(compositeGoodsDao)
            val contractorsDao = SingletonCImpl.contractorsDao(singletonCImpl)
            val featuresDao = SingletonCImpl.featuresDao(singletonCImpl)
            val nomenclatureBarcodesDao =
            singletonCImpl.appDatabaseProvider.get().nomenclatureBarcodesDao()
            Preconditions.checkNotNullFromProvides(nomenclatureBarcodesDao)
            val nomenclatureFeaturesDao = SingletonCImpl.nomenclatureFeaturesDao(singletonCImpl)
            val refsDao = singletonCImpl.appDatabaseProvider.get().refsDao()
            Preconditions.checkNotNullFromProvides(refsDao)
            val tradeObjectCalretecDao =
            SingletonCImpl.tradeObjectCalretecDao(singletonCImpl)
            val unitsDao = SingletonCImpl.unitsDao(singletonCImpl)
            val vatsDao = singletonCImpl.appDatabaseProvider.get().vatsDao()
            Preconditions.checkNotNullFromProvides(vatsDao)
            val subStatusesDao = SingletonCImpl.onlineOrdersSubStatusesDao(singletonCImpl)
            val kkmSettingsDao = singletonCImpl.appDatabaseProvider.get().kkmSettingsDao()
            Preconditions.checkNotNullFromProvides(kkmSettingsDao)
            val loyaltyApi = activityRetainedCImpl.loyaltyApiProvider.get()
            val loyaltiesDao = singletonCImpl.appDatabaseProvider.get().loyaltiesDao()
            Preconditions.checkNotNullFromProvides(loyaltiesDao)
            val receiptSessionsDao = singletonCImpl.appDatabaseProvider.get().receiptSessionsDao()
            Preconditions.checkNotNullFromProvides(receiptSessionsDao)
            val receiptSessionApi = activityRetainedCImpl.receiptSessionApiProvider.get()
            val receiptsApi = activityRetainedCImpl.receiptsApiProvider.get()
            val receiptTemplateRepository =
            activityRetainedCImpl.receiptTemplateRepositoryProvider.get()
            val receiptSessionsRepository =
            activityRetainedCImpl.receiptSessionsRepositoryProvider.get()
            val organizationRepository = activityRetainedCImpl.organizationRepositoryProvider.get()
            val crptRepository = activityRetainedCImpl.crptRepositoryProvider.get()
            val logger = singletonCImpl.loggerProvider.get()
            // ReferencesRepository receives the whole AppDatabase as well as separate DAOs taken
            // from it. Calls on either reach the same database.
            val appDatabase = singletonCImpl.appDatabaseProvider.get()
            val goodsDao = singletonCImpl.appDatabaseProvider.get().goodsDao()
            Preconditions.checkNotNullFromProvides(goodsDao)
            val scannersRepository = activityRetainedCImpl.scannersRepositoryProvider.get()
            val prefs = singletonCImpl.prefsProvider.get()
            // Arguments are passed by position in the order of the ReferencesRepository
            // constructor, not the order fetched above. A change to that parameter list must be
            // mirrored here.
            ReferencesRepository(appContext, appDatabase, compositeGoodsDao, contractorsDao,
              featuresDao, goodsDao, kkmSettingsDao, loyaltiesDao, nomenclatureBarcodesDao,
              nomenclatureFeaturesDao, calretecDao, subStatusesDao, receiptSessionsDao,
              refsDao, tradeObjectCalretecDao, tradeObjectsDao, unitsDao, vatsDao, logger,
              prefs, crptRepository, organizationRepository, receiptSessionsRepository,
              receiptTemplateRepository, scannersRepository, kkmsApi, loyaltyApi,
              receiptSessionApi, receiptsApi, referencesApi) as T
          }
          55 -> {
            val prefs = singletonCImpl.prefsProvider.get()
            val backendApi = activityRetainedCImpl.backendApiProvider.get()
            ScreenContentRepository(prefs, backendApi) as T
          }
          56 -> {
            val readNotificationsDao =
            singletonCImpl.appDatabaseProvider.get().readNotificationsDao()
            Preconditions.checkNotNullFromProvides(readNotificationsDao)
            ReadNotificationsRepository(readNotificationsDao) as T
          }
          57 -> {
            val organizationPromotionsApi =
            activityRetainedCImpl.organizationPromotionsApiProvider.get()
            val userContext = singletonCImpl.userContextProvider.get()
            val logger = singletonCImpl.loggerProvider.get()
            OrganizationPromotionsRepository(organizationPromotionsApi, userContext, logger) as T
          }
          58 -> {
            val retrofit = activityRetainedCImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(OrganizationPromotionsApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          59 -> {
            val sessionApi = activityRetainedCImpl.sessionApiProvider.get()
            val logger = singletonCImpl.loggerProvider.get()
            SessionRepository(sessionApi, logger) as T
          }
          60 -> {
            val retrofit = activityRetainedCImpl.referencesRetrofitProvider.get()
            val api = retrofit.create(SessionApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api as T
          }
          else -> throw AssertionError(id)
        }
      }
    }

    companion object {
      // Like appModeRepository, this builds a new CalretecRepository on every call, because
      // no provider field caches it. Its 22 arguments are positional, and many have the same kind
      // (a dozen DAOs from SingletonCImpl), so their order has to match the constructor exactly.
      // The call also runs get() on the referencesApi, organizationApi, contractor, receipts,
      // goods and tradeObject repository providers before the repository is constructed.
      @JvmStatic
      fun provideCalretecRepository(impl: ActivityRetainedCImpl): CalretecRepository =
      CalretecRepository(Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule)),
        impl.singletonCImpl.userContextProvider.get(), SingletonCImpl.calretecDao(impl.singletonCImpl),
        SingletonCImpl.tradeObjectCalretecDao(impl.singletonCImpl), impl.referencesApiProvider.get(),
        SingletonCImpl.tradeObjectsMembersDao(impl.singletonCImpl), SingletonCImpl.tradeObjectsDao(impl.singletonCImpl),
        SingletonCImpl.organizationsMembersDao(impl.singletonCImpl), SingletonCImpl.organizationsDao(impl.singletonCImpl),
        impl.organizationApiProvider.get(), SingletonCImpl.nomenclatureFeaturesDao(impl.singletonCImpl),
        impl.contractorRepositoryProvider.get(), impl.receiptsRepositoryProvider.get(),
        impl.goodsRepositoryProvider.get(), SingletonCImpl.unitsDao(impl.singletonCImpl),
        SingletonCImpl.kegOpeningDao(impl.singletonCImpl), SingletonCImpl.featuresDao(impl.singletonCImpl),
        SingletonCImpl.organizationPropertiesDao(impl.singletonCImpl), impl.singletonCImpl.prefsProvider.get(),
        SingletonCImpl.utmDao(impl.singletonCImpl), impl.singletonCImpl.loggerProvider.get(),
        impl.tradeObjectRepositoryProvider.get())

      // The accessors below return the provider field itself, not its value. The caller decides
      // when get() runs, and every call goes through the same provider object this component
      // holds.
      @JvmStatic
      fun tradeObjectRepositoryProvider(impl: ActivityRetainedCImpl): Provider<TradeObjectRepository> =
      impl.tradeObjectRepositoryProvider

      @JvmStatic
      fun transactionsRepositoryProvider(impl: ActivityRetainedCImpl): Provider<TransactionsRepository> =
      impl.transactionsRepositoryProvider

      @JvmStatic
      fun utmRepositoryProvider(impl: ActivityRetainedCImpl): Provider<UtmRepository> =
      impl.utmRepositoryProvider

      @JvmStatic
      fun workplaceApiProvider(impl: ActivityRetainedCImpl): Provider<WorkplaceApi> =
      impl.workplaceApiProvider

      @JvmStatic
      fun workplaceTemplatesRepositoryProvider(impl: ActivityRetainedCImpl): Provider<WorkplaceTemplatesRepository> =
      impl.workplaceTemplatesRepositoryProvider

      @JvmStatic
      fun workplaceRepositoryProvider(impl: ActivityRetainedCImpl): Provider<WorkplaceRepository> =
      impl.workplaceRepositoryProvider

      @JvmStatic
      fun serverControllerProvider(impl: ActivityRetainedCImpl): Provider<ServerController> =
      impl.serverControllerProvider

      @JvmStatic
      fun accountingDocumentsRepositoryProvider(impl: ActivityRetainedCImpl): Provider<AccountingDocumentsRepository> =
      impl.accountingDocumentsRepositoryProvider

      @JvmStatic
      fun goodsRepositoryProvider(impl: ActivityRetainedCImpl): Provider<GoodsRepository> =
      impl.goodsRepositoryProvider

      @JvmStatic
      fun contractorRepositoryProvider(impl: ActivityRetainedCImpl): Provider<ContractorRepository> =
      impl.contractorRepositoryProvider

      @JvmStatic
      fun crptRepositoryProvider(impl: ActivityRetainedCImpl): Provider<CrptRepository> =
      impl.crptRepositoryProvider

      @JvmStatic
      fun devicesRepositoryProvider(impl: ActivityRetainedCImpl): Provider<DevicesRepository> =
      impl.devicesRepositoryProvider

      @JvmStatic
      fun routeSheetsApiProvider(impl: ActivityRetainedCImpl): Provider<RouteSheetsApi> =
      impl.routeSheetsApiProvider

      @JvmStatic
      fun edoRepositoryProvider(impl: ActivityRetainedCImpl): Provider<EdoRepository> =
      impl.edoRepositoryProvider

      @JvmStatic
      fun employeesRepositoryProvider(impl: ActivityRetainedCImpl): Provider<EmployeesRepository> =
      impl.employeesRepositoryProvider

      @JvmStatic
      fun kkmsApiProvider(impl: ActivityRetainedCImpl): Provider<KkmsApi> =
      impl.kkmsApiProvider

      @JvmStatic
      fun loyaltyRepositoryProvider(impl: ActivityRetainedCImpl): Provider<LoyaltyRepository> =
      impl.loyaltyRepositoryProvider

      @JvmStatic
      fun notificationRepositoryProvider(impl: ActivityRetainedCImpl): Provider<NotificationRepository> =
      impl.notificationRepositoryProvider

      @JvmStatic
      fun onlineOrdersRepositoryProvider(impl: ActivityRetainedCImpl): Provider<OnlineOrdersRepository> =
      impl.onlineOrdersRepositoryProvider

      @JvmStatic
      fun organizationRepositoryProvider(impl: ActivityRetainedCImpl): Provider<OrganizationRepository> =
      impl.organizationRepositoryProvider

      @JvmStatic
      fun pluginsRepositoryProvider(impl: ActivityRetainedCImpl): Provider<PluginsRepository> =
      impl.pluginsRepositoryProvider

      @JvmStatic
      fun valvotraRepositoryProvider(impl: ActivityRetainedCImpl): Provider<ValvotraRepository> =
      impl.valvotraRepositoryProvider

      @JvmStatic
      fun profileApiProvider(impl: ActivityRetainedCImpl): Provider<ProfileApi> =
      impl.profileApiProvider

      @JvmStatic
      fun profileRepositoryProvider(impl: ActivityRetainedCImpl): Provider<ProfileRepository> =
      impl.profileRepositoryProvider

      @JvmStatic
      fun receiptSessionsRepositoryProvider(impl: ActivityRetainedCImpl): Provider<ReceiptSessionsRepository> =
      impl.receiptSessionsRepositoryProvider

      @JvmStatic
      fun receiptTemplateRepositoryProvider(impl: ActivityRetainedCImpl): Provider<ReceiptTemplateRepository> =
      impl.receiptTemplateRepositoryProvider

      @JvmStatic
      fun receiptsRepositoryProvider(impl: ActivityRetainedCImpl): Provider<ReceiptsRepository> =
      impl.receiptsRepositoryProvider

      @JvmStatic
      fun routeSheetsRepositoryProvider(impl: ActivityRetainedCImpl): Provider<RouteSheetsRepository> =
      impl.routeSheetsRepositoryProvider

      @JvmStatic
      fun scannersRepositoryProvider(impl: ActivityRetainedCImpl): Provider<ScannersRepository> =
      impl.scannersRepositoryProvider

      @JvmStatic
      fun screenContentRepositoryProvider(impl: ActivityRetainedCImpl): Provider<ScreenContentRepository> =
      impl.screenContentRepositoryProvider

      @JvmStatic
      fun tareOpeningRepositoryProvider(impl: ActivityRetainedCImpl): Provider<TareOpeningRepository> =
      impl.tareOpeningRepositoryProvider
    }
  }

  /**
   * Per-activity component with two parents. Logger, prefs and userContext come from
   * singletonCImpl. okHttpClient comes from activityRetainedCImpl.
   */
  public class ActivityCImpl(
    public val singletonCImpl: DaggerApp_HiltComponents_SingletonC.SingletonCImpl,
    public val activityRetainedCImpl: DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl,
  ) : App_HiltComponents.ActivityC() {
    /**
     * Self-reference passed to FragmentCBuilder, so fragment components built from this activity
     * get this component as their activity parent.
     */
    public val activityCImpl: ActivityCImpl = this

    // Names of the view model classes the factory may create, resolved lazily to class keys.
    override fun getViewModelKeys(): Map<Class<*>, Boolean> = LazyClassKeyMap.of(viewModelKeyNames())

    private fun viewModelKeyNames(): ImmutableMap<String, Boolean> = ImmutableMap.builderWithExpectedSize<String,
    Boolean>(228).put("com.melrinia.cashdesk.android.activity.main.ui.about.AboutViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.AddBoxViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.AddCustomerInfoViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.AddEmployeeViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.add_items_method.AddItemsMethodViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add.AddKkmViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client.AddLoyaltyClientViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.AddPalletViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add.AddPrinterViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add.AddTerminalViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSettingsViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.aging_warning_dialog.AgingWarningDialogViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark.AlcoholMarkViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.assign.AssignRouteSheetViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.BeerKegOpeningViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening.BeerOpeningViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_confirm_dialog.BluetoothScannerConfirmViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.scanner_image_step.BluetoothScannerImageStepViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.BluetoothScannerStepViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.BluetoothScannerViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager.BluetoothScannerViewPagerViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.scan.BoxScanViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.BoxesViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.delivery.CancelDeliveryOnlineOrderViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.CancelOnlineOrderViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses.CancelOrderSubStatusViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.cancelable_late_delivery_dialog.CancelableLateDeliveryViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.process.terminal.CardPaymentViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash.CashRetailPaymentViewModel",
      true).put("com.melrinia.cashdesk.android.dialog.checkPassportDialog.CheckPassportDialogViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box.ChooseBoxViewModel",
      true).put("com.melrinia.cashdesk.android.dialog.returnDelivery.choose.ChooseOnlineOrderPaymentViewModel",
      true).put("com.melrinia.cashdesk.android.dialog.chooseSubStatus.ChooseOrderSubStatusViewModel",
      true).put("com.melrinia.cashdesk.android.dialog.chooseTerminal.ChooseTerminalListDialogViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift.CloseShiftViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.com_scanner.ComScannerViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.confirm.ConfirmAcceptViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.back.ConfirmBackViewModel",
      true).put("com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode.ConfirmCodeViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.delete.ConfirmDeleteViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.dialog.ConfirmNomenclatureChangeGroupViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.delete.ConfirmCalretecDeleteViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.dialog.ConfirmOnlineOrderViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.ConfirmRefundViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionViewModel",
      true).put("com.melrinia.cashdesk.android.activity.enter.ui.organization.create.CreateOrganizationViewModel",
      true).put("com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create.CreateTradeObjectViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.DashBoardViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.calretec.create.delete.DeleteNomenclatureViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.delete.DeletePurchaseOrderViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.delete.DeleteRouteSheetViewModel",
      true).put("com.melrinia.cashdesk.android.dialog.delete.DeleteUserViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment.DisplacementDocumentCommentViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation.DisplacementDocumentCreationViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.DisplacementDocumentsViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.settings.displays.DisplayViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.DocumentsViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.drop_loyalty.DropLoyaltyFromOrderViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.EditLoyaltyClientViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan.EditMarkCodesScanViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.EditOnlineOrderViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrdersViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.edo.EdoViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.edo.web_view.EdoWebViewViewModel",
      true).put("com.melrinia.cashdesk.android.dialog.emailEditDialog.EmailEditDialogViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.management.employees.EmployeesViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.exit.ExitViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.find.FindRouteSheetViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.finished.FinishedOrdersViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.process.kkm.FiscalizationViewModel",
      true).put("com.melrinia.cashdesk.android.dialog.fiscalizeReceiptDialog.FiscalizeReceiptViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.give.GiveOnlineOrderViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info.GoodInfoViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.GoodsSearchViewModel",
      true).put("com.melrinia.cashdesk.android.activity.enter.ui.organization.create.dialog.IndicatorInfoViewModel",
      true).put("com.melrinia.cashdesk.android.dialog.checkPassportDialog.InterdictionOfAlcComDialogViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.reports.payments.IntroductionPaymentViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.InventoriesViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment.InventoryCommentViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.inventory_creation.InventoryCreationViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.KkmsViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.late_delivery_dialog.LateDeliveryViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.legal.LegalCustomerInfoViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg.ListBeerKegOpeningViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening.ListBeerOpeningViewModel",
      true).put("com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.LoyaltyClientsViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.LoyaltyOnlineOrderViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.save.LoyaltySaveViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.update.LoyaltyUpdateViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.MainViewModel", true).put("com.melrinia.cashdesk.android.activity.main.ui.management.ManagementViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.scan.mark.markaction.MarkActionViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete.MarkCodesScanDeleteViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.scan.mark.MarkCodesScanViewModel",
      true).put("com.melrinia.cashdesk.android.dialog.migrationLegacy.MigrationViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed.MixedRetailPaymentViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier.ModifiersViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.scan.multiscan.MultiScanBarcodeViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.my.MyOrderViewModel",
      true).put("com.melrinia.cashdesk.android.activity.enter.ui.password.newpassword.NewPasswordViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd.NewUpdViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.NewUpdsViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.calretec.calculate.NomenclatureCalculateViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.calretec.create.NomenclatureCreateViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture.NomenclaturePictureViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.CalretecGroupChangeViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist.CalretecListDialogViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan.CalretecScanViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.notifications.web_view.NotificationWebViewViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.notifications.notifications_list.NotificationsListViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancellation.OfflineCancellationViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancelled_order_error_dialog.OfflineCancelledOrderErrorViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refuse.OfflineRefuseViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refused_error_dialog.OfflineRefusedOrderErrorViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.process.oism.OismCheckViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.map.OnlineOrdersGoogleMapViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.OnlineOrdersRetailFilterViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.OnlineOrdersRetailViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.list.OnlineOrdersViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.openShift.OpenShiftViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.dialog_opened_beer_keg.OpenedBeerKegDialogViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg.OpenedBeerKegViewModel",
      true).put("com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.OrganizationPromotionsViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.management.organizations.OrganizationsManagementViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.process.amounts.PaymentAmountsViewModel",
      true).put("com.melrinia.cashdesk.android.dialog.paymentVerificationNotification.PaymentVerificationNotificationViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport.PeriodReportViewModel",
      true).put("com.melrinia.cashdesk.android.dialog.phoneEditDialog.PhoneEditViewModel",
      true).put("com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info.ValvotraOrderInfoViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund.ValvotraOrderRefundViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.reports.valvotra.ValvotraReportViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan.ValvotraScanViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.printByFd.PrintByFdViewModel",
      true).put("com.melrinia.cashdesk.android.dialog.printCopySlip.PrintCopySlipViewModel",
      true).put("com.melrinia.cashdesk.android.dialog.printCopy.PrintCopyViewModel",
      true).put("com.melrinia.cashdesk.android.dialog.printLink.PrintLinkViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print.PrintPriceViewModel",
      true).put("com.melrinia.cashdesk.android.dialog.printReceiptDialog.PrintReceiptViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.settings.printers.PrintersViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person.PrivateCustomerInfoViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.profile.ProfileUserViewModel",
      true).put("com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.promotion_picture.PromotionPictureViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment.PurchaseInvoiceCommentViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.creation.PurchaseInvoiceCreationViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter.PurchaseInvoicesFilterViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.PurchaseInvoicesViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment.PurchaseOrderCommentViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.PurchaseOrdersViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog.ReasonDeleteItemViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment.ReceiptCommentViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.ReceiptDiscountViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan.ReceiptMultiScanBarcodeViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReceiptSendReportViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.send.ReceiptSendViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.ReceiptsFilterViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog.ReceiptsSearchViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptsViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe.RecipeEnterViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.RefundViewModel",
      true).put("com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm.RegistrationConfirmViewModel",
      true).put("com.melrinia.cashdesk.android.activity.enter.ui.registration.RegistrationViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.calretec.related.RelatedGoodsViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.remainder_warning_dialog.RemainderWarningDialogViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.remove_all_mark_codes_dialog.RemoveAllMarkCodesDialogViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert.RemoveEmployeeViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.RemoveMarkCodesViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel",
      true).put("com.melrinia.cashdesk.android.activity.enter.ui.password.reset.ResetPasswordViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.restore.RestoreOnlineOrderViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.restore_refused_order.RestoreRefusedOrderViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailOismCheckViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main.RetailPaymentV2ViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.RetailPaymentViewModel",
      true).put("com.melrinia.cashdesk.android.dialog.returnDelivery.ReturnDeliveryViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.items.RouteSheetViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.RouteSheetsViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.sales_group_filter.SalesGroupFilterViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.edo.sales.SalesViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales.SalesViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.settings.scales.ScalesViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.settings.scan.ScanAddDeviceViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.scan.ScanBarcodeViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan.ScanLoyaltyViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.scan.ScanRouteSheetViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection.ScannerConnectionViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.search.SearchOrdersViewModel",
      true).put("com.melrinia.cashdesk.android.activity.enter.ui.organization.SelectOrganizationViewModel",
      true).put("com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.SelectTradeObjectViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.settings.SettingsViewModel",
      true).put("com.melrinia.cashdesk.android.activity.enter.ui.splash.SplashViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsSharedViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening.StrongAlcoholOpeningViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.SupplyBoxViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment.SupplyDocumentCommentViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.creation.SupplyDocumentCreationViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.SupplyDocumentsViewModel",
      true).put("com.melrinia.cashdesk.android.dialog.refs.SyncRefsViewModel", true).put("com.melrinia.cashdesk.android.dialog.sync.SyncViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.takeOrder.TakeOnlineOrderViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.takeToWork.TakeToWorkOnlineOrderViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.TareOpeningViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.TerminalsViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.management.organizations.tradeObjects.TradeObjectsManagementViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.untake.UnTakeOnlineOrderViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.unassigned.UnassignedOrdersViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile.UserProfileViewModel",
      true).put("com.melrinia.cashdesk.android.activity.enter.ui.users.UsersViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.settings.utm.UtmViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight.WeightViewModel",
      true).put("com.melrinia.cashdesk.android.activity.main.ui.settings.workplace.WorkplaceViewModel",
      true).build()

    /**
     * Supplies the factory that turns a requested view model class into an instance. Lookups go
     * through the name map from viewModelKeyNames, so a class missing from that list has no entry
     * there.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), ViewModelCBuilder(singletonCImpl, activityRetainedCImpl))
    }

    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)

    override fun viewComponentBuilder(): ViewComponentBuilder = ViewCBuilder()

    /**
     * MainActivity gets four fields, while EnterActivity below gets only logger and okHttpClient.
     * EnterActivity code cannot count on userContext or prefs being set by this component.
     */
    public override fun injectMainActivity(mainActivity: MainActivity) {
      mainActivity.userContext = singletonCImpl.userContextProvider.get()
      mainActivity.logger = singletonCImpl.loggerProvider.get()
      mainActivity.prefs = singletonCImpl.prefsProvider.get()
      // okHttpClient is read from the activity-retained component, not the singleton one.
      // EnterActivity reads it from the same provider.
      mainActivity.okHttpClient = activityRetainedCImpl.okHttpClientProvider.get()
    }

    public override fun injectEnterActivity(enterActivity: EnterActivity) {
      enterActivity.logger = singletonCImpl.loggerProvider.get()
      enterActivity.okHttpClient = activityRetainedCImpl.okHttpClientProvider.get()
    }

    /**
     * Passes all three parents so fragment injectors can reach singleton and retained bindings.
     * The three parameter types differ, so passing them in the wrong order fails to compile.
     */
    public override fun fragmentComponentBuilder(): FragmentComponentBuilder =
    FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)

    @IdentifierNameString
    public object LazyClassKeyProvider {
      public const val keyIndex: Int = 0
    }
  }

  // Some providers are resolved without keeping the result, so their instances still get created.
  public class FragmentCImpl(
    public val singletonCImpl: DaggerApp_HiltComponents_SingletonC.SingletonCImpl,
    public val activityRetainedCImpl: DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl,
    public val activityCImpl: DaggerApp_HiltComponents_SingletonC.ActivityCImpl,
  ) : App_HiltComponents.FragmentC() {
    /**
     * Fragments share the view-model factory of their activity component.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
      activityCImpl.getHiltInternalFactoryFactory()

    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder = ViewWithFragmentCBuilder()


    /**
     * In every injector below, logger, prefs and userContext come from singletonCImpl.
     * crptRepository comes from activityRetainedCImpl.
     */
    public override fun injectIntroductionPaymentFragment(fragment: IntroductionPaymentFragment) {
      fragment.logger = singletonCImpl.loggerProvider.get()
      fragment.userContext = singletonCImpl.userContextProvider.get()
      fragment.prefs = singletonCImpl.prefsProvider.get()
    }

    public override fun injectReportsFragment(fragment: ReportsFragment) {
      // ReportsFragment is assigned only logger. This read stores nothing on the fragment.
      singletonCImpl.userContextProvider.get()
      fragment.logger = singletonCImpl.loggerProvider.get()
    }

    public override fun injectMultiScanBarcodeFragment(fragment: MultiScanBarcodeFragment) {
      // Nothing is assigned to this fragment. The provider read is the only effect.
      singletonCImpl.userContextProvider.get()
    }

    public override fun injectAddBoxFragment(fragment: AddBoxFragment) {
      fragment.userContext = singletonCImpl.userContextProvider.get()
      // calretecRepository comes from the activity-retained component's factory method. The same factory
      // serves the SupplyDocument, SupplyBox, PurchaseInvoice, AddPallet, Inventory and
      // DisplacementDocument fragments.
      fragment.calretecRepository = ActivityRetainedCImpl.provideCalretecRepository(activityRetainedCImpl)
    }

    public override fun injectCorrectionFragment(fragment: CorrectionFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override fun injectEditLoyaltyClientFragment(fragment: EditLoyaltyClientFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override fun injectCardPaymentFragment(fragment: CardPaymentFragment) {
      fragment.logger = singletonCImpl.loggerProvider.get()
      fragment.userContext = singletonCImpl.userContextProvider.get()
    }

    public override fun injectExitDialog(exitDialog: ExitDialog) {
      exitDialog.logger = singletonCImpl.loggerProvider.get()
      // prefs is read here but not stored on the dialog. If a provider builds its instance on
      // first get(), moving this line changes which instance is built first.
      singletonCImpl.prefsProvider.get()
      exitDialog.userContext = singletonCImpl.userContextProvider.get()
    }

    public override fun injectUtmFragment(utmFragment: UtmFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override fun injectSupplyDocumentFragment(fragment: SupplyDocumentFragment) {
      fragment.userContext = singletonCImpl.userContextProvider.get()
      fragment.calretecRepository = ActivityRetainedCImpl.provideCalretecRepository(activityRetainedCImpl)
    }

    public override fun injectStatisticsFragment(fragment: StatisticsFragment) {
      fragment.userContext = singletonCImpl.userContextProvider.get()
      singletonCImpl.loggerProvider.get()
    }

    public override fun injectRetailPaymentFragment(fragment: RetailPaymentFragment) {
      // logger is read but not kept. RetailPaymentFragment is assigned only prefs and userContext.
      singletonCImpl.loggerProvider.get()
      fragment.prefs = singletonCImpl.prefsProvider.get()
      fragment.userContext = singletonCImpl.userContextProvider.get()
    }

    public override fun injectAddEmployeeFragment(fragment: AddEmployeeFragment) {
      fragment.userContext = singletonCImpl.userContextProvider.get()
    }

    public override fun injectAddTerminalFragment(fragment: AddTerminalFragment) {
      fragment.logger = singletonCImpl.loggerProvider.get()
    }

    public override
    fun injectTradeObjectsManagementFragment(fragment: TradeObjectsManagementFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override fun injectSystemSettingsFragment(fragment: SystemSettingsFragment) {
      fragment.logger = singletonCImpl.loggerProvider.get()
      fragment.prefs = singletonCImpl.prefsProvider.get()
    }

    public override fun injectManagementFragment(fragment: ManagementFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override
    fun injectOrganizationPromotionsFragment(fragment: OrganizationPromotionsFragment) {
      fragment.userContext = singletonCImpl.userContextProvider.get()
    }

    public override fun injectPinFragment(fragment: PinFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override fun injectProfileUserFragment(fragment: ProfileUserFragment) {
      singletonCImpl.userContextProvider.get()
      singletonCImpl.loggerProvider.get()
    }

    public override fun injectSupplyBoxFragment(fragment: SupplyBoxFragment) {
      fragment.userContext = singletonCImpl.userContextProvider.get()
      fragment.calretecRepository = ActivityRetainedCImpl.provideCalretecRepository(activityRetainedCImpl)
    }

    public override fun injectRetailOismCheckFragment(fragment: RetailOismCheckFragment) {
      fragment.logger = singletonCImpl.loggerProvider.get()
      fragment.userContext = singletonCImpl.userContextProvider.get()
      fragment.prefs = singletonCImpl.prefsProvider.get()
      // crptRepository comes from the activity-retained component. OismCheckFragment reads it from
      // the same provider, so both check screens under one retained component draw on one source.
      fragment.crptRepository = activityRetainedCImpl.crptRepositoryProvider.get()
    }

    public override fun injectPrintCopyDialog(printCopyDialog: PrintCopyDialog) {
      printCopyDialog.logger = singletonCImpl.loggerProvider.get()
    }

    public override fun injectFiscalizationFragment(fragment: FiscalizationFragment) {
      fragment.logger = singletonCImpl.loggerProvider.get()
      fragment.userContext = singletonCImpl.userContextProvider.get()
    }

    public override fun injectEditOrganizationFragment(fragment: EditOrganizationFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override fun injectDocumentsFragment(fragment: DocumentsFragment) {
      fragment.logger = singletonCImpl.loggerProvider.get()
    }

    public override fun injectDataMatrixFragment(fragment: DataMatrixFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override fun injectNomenclaturePictureFragment(fragment: NomenclaturePictureFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override
    fun injectEditMarkCodesScanFragment(fragment: EditMarkCodesScanFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override
    fun injectPurchaseInvoiceFragment(fragment: PurchaseInvoiceFragment) {
      fragment.userContext = singletonCImpl.userContextProvider.get()
      fragment.calretecRepository = ActivityRetainedCImpl.provideCalretecRepository(activityRetainedCImpl)
    }

    public override fun injectReceiptDiscountFragment(fragment: ReceiptDiscountFragment) {
      // Both values are read, but ReceiptDiscountFragment receives neither.
      singletonCImpl.loggerProvider.get()
      singletonCImpl.userContextProvider.get()
    }

    public override fun injectSplashFragment(fragment: SplashFragment) {
      // SplashFragment is assigned prefs only, with no logger or userContext.
      fragment.prefs = singletonCImpl.prefsProvider.get()
    }

    public override
    fun injectMultiCheckBoxPermissiveRegimeDialogFragmentCompat(multiCheckBoxPermissiveRegimeDialogFragmentCompat: MultiCheckBoxPermissiveRegimeDialogFragmentCompat) {
      // prefs is read but only userContext is stored. The CPS preference dialog below does the
      // reverse.
      singletonCImpl.prefsProvider.get()
      multiCheckBoxPermissiveRegimeDialogFragmentCompat.userContext = singletonCImpl.userContextProvider.get()
    }

    public override
    fun injectNomenclatureCreateFragment(fragment: NomenclatureCreateFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override fun injectAddKkmFragment(fragment: AddKkmFragment) {
      fragment.logger = singletonCImpl.loggerProvider.get()
    }

    public override
    fun injectCreateOrganizationFragment(fragment: CreateOrganizationFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override fun injectOnlineOrderFragment(fragment: OnlineOrderFragment) {
      singletonCImpl.loggerProvider.get()
      // logger was just read but is not kept. OnlineOrderFragment is assigned userContext only.
      fragment.userContext = singletonCImpl.userContextProvider.get()
    }

    public override fun injectReceiptsFragment(fragment: ReceiptsFragment) {
      fragment.userContext = singletonCImpl.userContextProvider.get()
    }

    public override fun injectAddPalletFragment(fragment: AddPalletFragment) {
      fragment.userContext = singletonCImpl.userContextProvider.get()
      fragment.calretecRepository = ActivityRetainedCImpl.provideCalretecRepository(activityRetainedCImpl)
    }

    public override fun injectSalesFragment(fragment: SalesFragment) {
      fragment.logger = singletonCImpl.loggerProvider.get()
    }

    public override
    fun injectMarkCodesScanDeleteFragment(fragment: MarkCodesScanDeleteFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override
    fun injectScanRouteSheetFragment(fragment: ScanRouteSheetFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override fun injectPrintLinkDialog(printLinkDialog: PrintLinkDialog) {
      singletonCImpl.loggerProvider.get()
    }

    public override
    fun injectCreateTradeObjectFragment(fragment: CreateTradeObjectFragment) {
      fragment.userContext = singletonCImpl.userContextProvider.get()
    }

    public override
    fun injectReceiptSendReportFragment(fragment: ReceiptSendReportFragment) {
      singletonCImpl.loggerProvider.get()
    }

    public override fun injectReceiptsRetailFragment(fragment: ReceiptsRetailFragment) {
      // receiptsRepository comes from the activity-retained provider, like the other repositories.
      fragment.receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
      fragment.prefs = singletonCImpl.prefsProvider.get()
      fragment.logger = singletonCImpl.loggerProvider.get()
      fragment.userContext = singletonCImpl.userContextProvider.get()
    }

    public override
    fun injectMarkCodesScanFragment(fragment: MarkCodesScanFragment) {
      fragment.userContext = singletonCImpl.userContextProvider.get()
    }

    public override fun injectScanLoyaltyFragment(fragment: ScanLoyaltyFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override fun injectBoxScanFragment(fragment: BoxScanFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override fun injectGiveOnlineOrderDialog(giveOnlineOrderDialog: GiveOnlineOrderDialog) {
      singletonCImpl.loggerProvider.get()
    }

    public override
    fun injectReceiptMultiScanBarcodeFragment(fragment: ReceiptMultiScanBarcodeFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override
    fun injectPrintCopySlipDialog(printCopySlipDialog: PrintCopySlipDialog) {
      printCopySlipDialog.logger = singletonCImpl.loggerProvider.get()
    }

    public override
    fun injectCalretecFragment(fragment: CalretecFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override fun injectInventoryFragment(fragment: InventoryFragment) {
      fragment.userContext = singletonCImpl.userContextProvider.get()
      fragment.calretecRepository = ActivityRetainedCImpl.provideCalretecRepository(activityRetainedCImpl)
    }

    public override fun injectCalretecScanFragment(fragment: CalretecScanFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override fun injectGoodInfoFragment(fragment: GoodInfoFragment) {
      singletonCImpl.loggerProvider.get()
      // GoodInfoFragment receives neither value. Both reads exist only for their side effect.
      singletonCImpl.userContextProvider.get()
    }

    public override fun injectOismCheckFragment(fragment: OismCheckFragment) {
      fragment.logger = singletonCImpl.loggerProvider.get()
      fragment.userContext = singletonCImpl.userContextProvider.get()
      fragment.prefs = singletonCImpl.prefsProvider.get()
      fragment.crptRepository = activityRetainedCImpl.crptRepositoryProvider.get()
    }

    public override fun injectPrintPriceDialog(printPriceDialog: PrintPriceDialog) {
      printPriceDialog.logger = singletonCImpl.loggerProvider.get()
    }

    public override
    fun injectUserProfileFragment(fragment: UserProfileFragment) {
      singletonCImpl.loggerProvider.get()
      // UserProfileFragment receives neither value, just like GoodInfoFragment above.
      singletonCImpl.userContextProvider.get()
    }

    public override fun injectEmployeesFragment(fragment: EmployeesFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override
    fun injectPaymentAmountsFragment(fragment: PaymentAmountsFragment) {
      fragment.logger = singletonCImpl.loggerProvider.get()
    }

    public override fun injectScanBarcodeFragment(fragment: ScanBarcodeFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override
    fun injectMultiCheckBoxCpsPreferenceDialogFragmentCompat(multiCheckBoxCpsPreferenceDialogFragmentCompat: MultiCheckBoxCpsPreferenceDialogFragmentCompat) {
      // Only prefs is stored here, and the userContext read that follows is discarded. This is the
      // reverse of the permissive-regime dialog.
      multiCheckBoxCpsPreferenceDialogFragmentCompat.prefs = singletonCImpl.prefsProvider.get()
      singletonCImpl.userContextProvider.get()
    }

    public override
    fun injectOrganizationsManagementFragment(fragment: OrganizationsManagementFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override
    fun injectSelectTradeObjectFragment(fragment: SelectTradeObjectFragment) {
      // SelectTradeObjectFragment gets prefs as well as userContext. SelectOrganizationFragment
      // below gets userContext alone.
      fragment.userContext = singletonCImpl.userContextProvider.get()
      fragment.prefs = singletonCImpl.prefsProvider.get()
    }

    public override
    fun injectEditTradeObjectFragment(fragment: EditTradeObjectFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override
    fun injectBaseSettingsFragment(fragment: BaseSettingsFragment) {
      // BaseSettingsFragment and SystemSettingsFragment are injected identically, with logger and
      // prefs and no userContext.
      fragment.logger = singletonCImpl.loggerProvider.get()
      fragment.prefs = singletonCImpl.prefsProvider.get()
    }

    public override
    fun injectCalretecGroupChangeFragment(fragment: CalretecGroupChangeFragment) {
      singletonCImpl.userContextProvider.get()
    }

    public override
    fun injectSelectOrganizationFragment(fragment: SelectOrganizationFragment) {
      fragment.userContext = singletonCImpl.userContextProvider.get()
    }

    public override
    fun injectDisplacementDocumentFragment(fragment: DisplacementDocumentFragment) {
      fragment.userContext = singletonCImpl.userContextProvider.get()
      fragment.calretecRepository = ActivityRetainedCImpl.provideCalretecRepository(activityRetainedCImpl)
    }

    public override fun injectLoginFragment(loginFragment: LoginFragment) {
    }

    public override fun injectBlockedOrganizationDialog(blockedOrganizationDialog: BlockedOrganizationDialog) {
    }

    public override fun injectIndicatorInfoDialog(indicatorInfoDialog: IndicatorInfoDialog) {
    }

    public override fun injectPromotionPictureFragment(promotionPictureFragment: PromotionPictureFragment) {
    }

    public override fun injectConfirmCodeFragment(confirmCodeFragment: ConfirmCodeFragment) {
    }

    public override fun injectNewPasswordFragment(newPasswordFragment: NewPasswordFragment) {
    }

    public override fun injectResetPasswordFragment(resetPasswordFragment: ResetPasswordFragment) {
    }

    public override fun injectRegistrationFragment(registrationFragment: RegistrationFragment) {
    }

    public override fun injectRegistrationConfirmFragment(registrationConfirmFragment: RegistrationConfirmFragment) {
    }

    public override fun injectUsersFragment(usersFragment: UsersFragment) {
    }

    public override fun injectAboutFragment(aboutFragment: AboutFragment) {
    }

    public override fun injectDisplacementDocumentCommentDialog(displacementDocumentCommentDialog: DisplacementDocumentCommentDialog) {
    }

    public override fun injectDisplacementDocumentCreationDialog(displacementDocumentCreationDialog: DisplacementDocumentCreationDialog) {
    }

    public override fun injectDisplacementDocumentsFragment(displacementDocumentsFragment: DisplacementDocumentsFragment) {
    }

    public override fun injectInventoriesFragment(inventoriesFragment: InventoriesFragment) {
    }

    public override fun injectInventoryCommentDialog(inventoryCommentDialog: InventoryCommentDialog) {
    }

    public override fun injectInventoryCreationDialog(inventoryCreationDialog: InventoryCreationDialog) {
    }

    public override fun injectNewUpdsFragment(newUpdsFragment: NewUpdsFragment) {
    }

    public override fun injectNewUpdFragment(newUpdFragment: NewUpdFragment) {
    }

    public override fun injectPurchaseInvoicesFragment(purchaseInvoicesFragment: PurchaseInvoicesFragment) {
    }

    public override fun injectPurchaseInvoiceCommentDialog(purchaseInvoiceCommentDialog: PurchaseInvoiceCommentDialog) {
    }

    public override fun injectPurchaseInvoiceCreationDialog(purchaseInvoiceCreationDialog: PurchaseInvoiceCreationDialog) {
    }

    public override fun injectPurchaseInvoicesFilterDialog(purchaseInvoicesFilterDialog: PurchaseInvoicesFilterDialog) {
    }

    public override fun injectPurchaseOrdersFragment(purchaseOrdersFragment: PurchaseOrdersFragment) {
    }

    public override fun injectPurchaseOrderCommentDialog(purchaseOrderCommentDialog: PurchaseOrderCommentDialog) {
    }

    public override fun injectDeletePurchaseOrderDialog(deletePurchaseOrderDialog: DeletePurchaseOrderDialog) {
    }

    public override fun injectPurchaseOrderFragment(purchaseOrderFragment: PurchaseOrderFragment) {
    }

    public override fun injectSupplyDocumentsFragment(supplyDocumentsFragment: SupplyDocumentsFragment) {
    }

    public override fun injectAddItemsMethodDialog(addItemsMethodDialog: AddItemsMethodDialog) {
    }

    public override fun injectChooseBoxDialog(chooseBoxDialog: ChooseBoxDialog) {
    }

    public override fun injectSupplyDocumentCommentDialog(supplyDocumentCommentDialog: SupplyDocumentCommentDialog) {
    }

    public override fun injectSupplyDocumentCreationDialog(supplyDocumentCreationDialog: SupplyDocumentCreationDialog) {
    }

    public override fun injectTareOpeningFragment(tareOpeningFragment: TareOpeningFragment) {
    }

    public override fun injectBeerKegOpeningFragment(beerKegOpeningFragment: BeerKegOpeningFragment) {
    }

    public override fun injectOpenedBeerKegDialog(openedBeerKegDialog: OpenedBeerKegDialog) {
    }

    public override fun injectListBeerKegOpeningFragment(listBeerKegOpeningFragment: ListBeerKegOpeningFragment) {
    }

    public override fun injectOpenedBeerKegFragment(openedBeerKegFragment: OpenedBeerKegFragment) {
    }

    public override fun injectBeerOpeningFragment(beerOpeningFragment: BeerOpeningFragment) {
    }

    public override fun injectListBeerOpeningFragment(listBeerOpeningFragment: ListBeerOpeningFragment) {
    }

    public override fun injectStrongAlcoholOpeningFragment(strongAlcoholOpeningFragment: StrongAlcoholOpeningFragment) {
    }

    public override fun injectEdoFragment(edoFragment: EdoFragment) {
    }

    public override fun injectDashBoardFragment(dashBoardFragment: DashBoardFragment) {
    }

    public override fun injectAgingWarningDialog(agingWarningDialog: AgingWarningDialog) {
    }

    public override fun injectRemainderWarningDialog(remainderWarningDialog: RemainderWarningDialog) {
    }

    public override fun injectEdoPurchaseOrdersFragment(edoPurchaseOrdersFragment: EdoPurchaseOrdersFragment) {
    }

    public override fun injectRemainderFragment(remainderFragment: RemainderFragment) {
    }

    public override fun injectSalesFragment(salesFragment: com.melrinia.cashdesk.android.activity.main.ui.edo.sales.SalesFragment) {
    }

    public override fun injectEdoWebViewFragment(edoWebViewFragment: EdoWebViewFragment) {
    }

    public override fun injectLoyaltyClientsFragment(loyaltyClientsFragment: LoyaltyClientsFragment) {
    }

    public override fun injectAddLoyaltyClientFragment(addLoyaltyClientFragment: AddLoyaltyClientFragment) {
    }

    public override fun injectRemoveEmployeeDialog(removeEmployeeDialog: RemoveEmployeeDialog) {
    }

    public override fun injectAnalogueFragment(analogueFragment: AnalogueFragment) {
    }

    public override fun injectNomenclatureCalculateFragment(nomenclatureCalculateFragment: NomenclatureCalculateFragment) {
    }

    public override fun injectDeleteNomenclatureDialog(deleteNomenclatureDialog: DeleteNomenclatureDialog) {
    }

    public override fun injectFeaturesFragment(featuresFragment: FeaturesFragment) {
    }

    public override fun injectModifiersFragment(modifiersFragment: ModifiersFragment) {
    }

    public override fun injectRelatedGoodsFragment(relatedGoodsFragment: RelatedGoodsFragment) {
    }

    public override fun injectAlcoholMarkFragment(alcoholMarkFragment: AlcoholMarkFragment) {
    }

    public override fun injectNotificationsListFragment(notificationsListFragment: NotificationsListFragment) {
    }

    public override fun injectNotificationWebViewFragment(notificationWebViewFragment: NotificationWebViewFragment) {
    }

    public override fun injectOnlineOrdersRetailFragment(onlineOrdersRetailFragment: OnlineOrdersRetailFragment) {
    }

    public override fun injectOnlineOrdersRetailFilterFragment(onlineOrdersRetailFilterFragment: OnlineOrdersRetailFilterFragment) {
    }

    public override fun injectCancelOnlineOrderDialog(cancelOnlineOrderDialog: CancelOnlineOrderDialog) {
    }

    public override fun injectCancelDeliveryOnlineOrderDialog(cancelDeliveryOnlineOrderDialog: CancelDeliveryOnlineOrderDialog) {
    }

    public override fun injectCancelOrderSubStatusDialog(cancelOrderSubStatusDialog: CancelOrderSubStatusDialog) {
    }

    public override fun injectDropLoyaltyFromOrderDialog(dropLoyaltyFromOrderDialog: DropLoyaltyFromOrderDialog) {
    }

    public override fun injectEditOnlineOrderFragment(editOnlineOrderFragment: EditOnlineOrderFragment) {
    }

    public override fun injectReasonDeleteItemDialog(reasonDeleteItemDialog: ReasonDeleteItemDialog) {
    }

    public override fun injectConfirmCalretecDeleteDialog(confirmCalretecDeleteDialog: ConfirmCalretecDeleteDialog) {
    }

    public override fun injectCalretecListDialog(calretecListDialog: CalretecListDialog) {
    }

    public override fun injectConfirmNomenclatureChangeGroupDialog(confirmNomenclatureChangeGroupDialog: ConfirmNomenclatureChangeGroupDialog) {
    }

    public override fun injectGoodsSearchFragment(goodsSearchFragment: GoodsSearchFragment) {
    }

    public override fun injectWeightFragment(weightFragment: WeightFragment) {
    }

    public override fun injectReceiptItemFragment(receiptItemFragment: ReceiptItemFragment) {
    }

    public override fun injectRemoveMarkCodesFragment(removeMarkCodesFragment: RemoveMarkCodesFragment) {
    }

    public override fun injectRemoveAllMarkCodesDialog(removeAllMarkCodesDialog: RemoveAllMarkCodesDialog) {
    }

    public override fun injectOnlineOrdersFragment(onlineOrdersFragment: OnlineOrdersFragment) {
    }

    public override fun injectFinishedOrdersFragment(finishedOrdersFragment: FinishedOrdersFragment) {
    }

    public override fun injectMyOrderFragment(myOrderFragment: MyOrderFragment) {
    }

    public override fun injectUnassignedOrdersFragment(unassignedOrdersFragment: UnassignedOrdersFragment) {
    }

    public override fun injectLoyaltyOnlineOrderFragment(loyaltyOnlineOrderFragment: LoyaltyOnlineOrderFragment) {
    }

    public override fun injectConfirmOnlineOrderDialog(confirmOnlineOrderDialog: ConfirmOnlineOrderDialog) {
    }

    public override fun injectLoyaltySaveDialog(loyaltySaveDialog: LoyaltySaveDialog) {
    }

    public override fun injectLoyaltyUpdateDialog(loyaltyUpdateDialog: LoyaltyUpdateDialog) {
    }

    public override fun injectOnlineOrdersGoogleMapFragment(onlineOrdersGoogleMapFragment: OnlineOrdersGoogleMapFragment) {
    }

    public override fun injectCancelableLateDeliveryDialog(cancelableLateDeliveryDialog: CancelableLateDeliveryDialog) {
    }

    public override fun injectLateDeliveryDialog(lateDeliveryDialog: LateDeliveryDialog) {
    }

    public override fun injectOfflineCancellationDialog(offlineCancellationDialog: OfflineCancellationDialog) {
    }

    public override fun injectOfflineCancelledOrderErrorDialog(offlineCancelledOrderErrorDialog: OfflineCancelledOrderErrorDialog) {
    }

    public override fun injectOfflineRefuseDialog(offlineRefuseDialog: OfflineRefuseDialog) {
    }

    public override fun injectOfflineRefusedOrderErrorDialog(offlineRefusedOrderErrorDialog: OfflineRefusedOrderErrorDialog) {
    }

    public override fun injectConfirmRefundDialog(confirmRefundDialog: ConfirmRefundDialog) {
    }

    public override fun injectRefundDialog(refundDialog: RefundDialog) {
    }

    public override fun injectRestoreOnlineOrderDialog(restoreOnlineOrderDialog: RestoreOnlineOrderDialog) {
    }

    public override fun injectRestoreRefusedOrderDialog(restoreRefusedOrderDialog: RestoreRefusedOrderDialog) {
    }

    public override fun injectSearchOrdersFragment(searchOrdersFragment: SearchOrdersFragment) {
    }

    public override fun injectTakeOnlineOrderDialog(takeOnlineOrderDialog: TakeOnlineOrderDialog) {
    }

    public override fun injectTakeToWorkOnlineOrderDialog(takeToWorkOnlineOrderDialog: TakeToWorkOnlineOrderDialog) {
    }

    public override fun injectUnTakeOnlineOrderDialog(unTakeOnlineOrderDialog: UnTakeOnlineOrderDialog) {
    }

    public override fun injectCashRetailPaymentFragment(cashRetailPaymentFragment: CashRetailPaymentFragment) {
    }

    public override fun injectRetailPaymentV2Fragment(retailPaymentV2Fragment: RetailPaymentV2Fragment) {
    }

    public override fun injectMixedRetailPaymentFragment(mixedRetailPaymentFragment: MixedRetailPaymentFragment) {
    }

    public override fun injectValvotraOrderInfoDialogFragment(valvotraOrderInfoDialogFragment: ValvotraOrderInfoDialogFragment) {
    }

    public override fun injectValvotraOrderRefundDialogFragment(valvotraOrderRefundDialogFragment: ValvotraOrderRefundDialogFragment) {
    }

    public override fun injectValvotraScanFragment(valvotraScanFragment: ValvotraScanFragment) {
    }

    public override fun injectReceiptsSearchDialog(receiptsSearchDialog: ReceiptsSearchDialog) {
    }

    public override fun injectReceiptsFilterFragment(receiptsFilterFragment: ReceiptsFilterFragment) {
    }

    public override fun injectReceiptFragment(receiptFragment: ReceiptFragment) {
    }

    public override fun injectReceiptSendFragment(receiptSendFragment: ReceiptSendFragment) {
    }

    public override fun injectAddCustomerInfoFragment(addCustomerInfoFragment: AddCustomerInfoFragment) {
    }

    public override fun injectLegalCustomerInfoFragment(legalCustomerInfoFragment: LegalCustomerInfoFragment) {
    }

    public override fun injectPrivateCustomerInfoFragment(privateCustomerInfoFragment: PrivateCustomerInfoFragment) {
    }

    public override fun injectReceiptItemEditFragment(receiptItemEditFragment: ReceiptItemEditFragment) {
    }

    public override fun injectReceiptCommentDialog(receiptCommentDialog: ReceiptCommentDialog) {
    }

    public override fun injectRecipeEnterFragment(recipeEnterFragment: RecipeEnterFragment) {
    }

    public override fun injectCloseShiftDialog(closeShiftDialog: CloseShiftDialog) {
    }

    public override fun injectOpenShiftDialog(openShiftDialog: OpenShiftDialog) {
    }

    public override fun injectPrintByFdDialog(printByFdDialog: PrintByFdDialog) {
    }

    public override fun injectPeriodReportFragment(periodReportFragment: PeriodReportFragment) {
    }

    public override fun injectValvotraReportDialogFragment(valvotraReportDialogFragment: ValvotraReportDialogFragment) {
    }

    public override fun injectSalesGroupFilterFragment(salesGroupFilterFragment: SalesGroupFilterFragment) {
    }

    public override fun injectAssignRouteSheetDialog(assignRouteSheetDialog: AssignRouteSheetDialog) {
    }

    public override fun injectDeleteRouteSheetDialog(deleteRouteSheetDialog: DeleteRouteSheetDialog) {
    }

    public override fun injectFindRouteSheetDialog(findRouteSheetDialog: FindRouteSheetDialog) {
    }

    public override fun injectRouteSheetFragment(routeSheetFragment: RouteSheetFragment) {
    }

    public override fun injectRouteSheetsFragment(routeSheetsFragment: RouteSheetsFragment) {
    }

    public override fun injectBoxesFragment(boxesFragment: BoxesFragment) {
    }

    public override fun injectConfirmBackDialog(confirmBackDialog: ConfirmBackDialog) {
    }

    public override fun injectConfirmAcceptDialog(confirmAcceptDialog: ConfirmAcceptDialog) {
    }

    public override fun injectConfirmDeleteDialog(confirmDeleteDialog: ConfirmDeleteDialog) {
    }

    public override fun injectMarkActionDialog(markActionDialog: MarkActionDialog) {
    }

    public override fun injectSettingsFragment(settingsFragment: SettingsFragment) {
    }

    public override fun injectAdditionalSettingsFragment(additionalSettingsFragment: AdditionalSettingsFragment) {
    }

    public override fun injectDisplayFragment(displayFragment: DisplayFragment) {
    }

    public override fun injectKkmsFragment(kkmsFragment: KkmsFragment) {
    }

    public override fun injectPrintersFragment(printersFragment: PrintersFragment) {
    }

    public override fun injectAddPrinterFragment(addPrinterFragment: AddPrinterFragment) {
    }

    public override fun injectScalesFragment(scalesFragment: ScalesFragment) {
    }

    public override fun injectBluetoothScannerFragment(bluetoothScannerFragment: BluetoothScannerFragment) {
    }

    public override fun injectBluetoothScannerConfirmDialog(bluetoothScannerConfirmDialog: BluetoothScannerConfirmDialog) {
    }

    public override fun injectBluetoothScannerStepFragment(bluetoothScannerStepFragment: BluetoothScannerStepFragment) {
    }

    public override fun injectBluetoothScannerImageStepFragment(bluetoothScannerImageStepFragment: BluetoothScannerImageStepFragment) {
    }

    public override fun injectBluetoothScannerViewPagerFragment(bluetoothScannerViewPagerFragment: BluetoothScannerViewPagerFragment) {
    }

    public override fun injectComScannerFragment(comScannerFragment: ComScannerFragment) {
    }

    public override fun injectScannerConnectionFragment(scannerConnectionFragment: ScannerConnectionFragment) {
    }

    public override fun injectTerminalsFragment(terminalsFragment: TerminalsFragment) {
    }

    public override fun injectWorkplaceFragment(workplaceFragment: WorkplaceFragment) {
    }

    public override fun injectCheckPassportDialog(checkPassportDialog: CheckPassportDialog) {
    }

    public override fun injectInterdictionOfAlcComDialog(interdictionOfAlcComDialog: InterdictionOfAlcComDialog) {
    }

    public override fun injectChooseOrderSubStatusListDialog(chooseOrderSubStatusListDialog: ChooseOrderSubStatusListDialog) {
    }

    public override fun injectChooseTerminalListDialog(chooseTerminalListDialog: ChooseTerminalListDialog) {
    }

    public override fun injectDeleteUserDialog(deleteUserDialog: DeleteUserDialog) {
    }

    public override fun injectEmailEditDialog(emailEditDialog: EmailEditDialog) {
    }

    public override fun injectFiscalizeReceiptDialog(fiscalizeReceiptDialog: FiscalizeReceiptDialog) {
    }

    public override fun injectMigrationDialog(migrationDialog: MigrationDialog) {
    }

    public override fun injectPaymentVerificationNotificationDialog(paymentVerificationNotificationDialog: PaymentVerificationNotificationDialog) {
    }

    public override fun injectPhoneEditDialog(phoneEditDialog: PhoneEditDialog) {
    }

    public override fun injectPrintReceiptDialog(printReceiptDialog: PrintReceiptDialog) {
    }

    public override fun injectSyncRefsDialog(syncRefsDialog: SyncRefsDialog) {
    }

    public override fun injectReturnDeliveryDialog(returnDeliveryDialog: ReturnDeliveryDialog) {
    }

    public override fun injectChooseOnlineOrderPaymentDialog(chooseOnlineOrderPaymentDialog: ChooseOnlineOrderPaymentDialog) {
    }

    public override fun injectSyncUserDialog(syncUserDialog: SyncUserDialog) {
    }
  }

  /**
   * Declares no injection members, so nothing is injected into views through this component.
   */
  public class ViewCImpl : App_HiltComponents.ViewC()

  /**
   * Declares no injection members, so nothing is injected into views inside fragments through this
   * component.
   */
  public class ViewWithFragmentCImpl : App_HiltComponents.ViewWithFragmentC()

  /**
   * Builds view models for one SavedStateHandle. Dependencies come from three levels:
   * singletonCImpl for UserContext, Prefs, Logger, the database and its DAOs;
   * activityRetainedCImpl for the repositories and APIs; and this component for the handle and
   * CalretecRepository. Every view model built through one ViewModelCImpl receives the same
   * handle object.
   */
  class ViewModelCImpl(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val savedStateHandle: SavedStateHandle
  ) : App_HiltComponents.ViewModelC() {
    /**
     * Each provider is lateinit and must be assigned before getHiltViewModelMap runs, because
     * that method reads every one of them. Reading one that was never assigned throws
     * UninitializedPropertyAccessException, not a null value.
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

    /**
     * Order matters here. `this` escapes to every provider created below, so the three stored
     * fields are set first. No provider's get() should run before init returns, because the
     * providers assigned later in the list are still unset at that point.
     */
    init {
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

    // View model providers keyed by class name; the classes are resolved lazily.
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
      // The expected size only sets initial capacity. Adding more entries than 228 grows the
      // builder, and adding fewer leaves unused room; neither changes the contents of the
      // map.
      val builder: ImmutableMap.Builder<String, Any> = ImmutableMap.builderWithExpectedSize(228)
      // Keys are fully qualified class names, not simple names. That is why two classes both
      // called SalesViewModel can both be registered. The key ending in
      // edo.sales.SalesViewModel maps to salesViewModel, and the one ending in
      // reports.statistics.sales.SalesViewModel maps to statisticsSalesViewModel. A
      // key must match the package as it is spelled on disk, including segments like
      // addEmolyee. If a view model class is renamed or moved, its key must change too, or
      // lookups for that class find nothing. Guava's builder rejects a null value in put()
      // with NullPointerException. It rejects the same key added twice with
      // IllegalArgumentException from build(), so a copied line fails here rather than
      // silently replacing an entry.
      val map: ImmutableMap<String, Any> = builder.put("com.melrinia.cashdesk.android.activity.main.ui.about.AboutViewModel", aboutViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.AddBoxViewModel",
        addBoxViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.AddCustomerInfoViewModel",
        addCustomerInfoViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.AddEmployeeViewModel",
        addEmployeeViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.add_items_method.AddItemsMethodViewModel",
        addItemsMethodViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add.AddKkmViewModel", addKkmViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client.AddLoyaltyClientViewModel",
        addLoyaltyClientViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.AddPalletViewModel",
        addPalletViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add.AddPrinterViewModel", addPrinterViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add.AddTerminalViewModel", addTerminalViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSettingsViewModel",
        additionalSettingsViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.aging_warning_dialog.AgingWarningDialogViewModel",
        agingWarningDialogViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark.AlcoholMarkViewModel",
        alcoholMarkViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel", analogueViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.assign.AssignRouteSheetViewModel", assignRouteSheetViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.BeerKegOpeningViewModel",
        beerKegOpeningViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening.BeerOpeningViewModel",
        beerOpeningViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_confirm_dialog.BluetoothScannerConfirmViewModel",
        bluetoothScannerConfirmViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.scanner_image_step.BluetoothScannerImageStepViewModel",
        bluetoothScannerImageStepViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.BluetoothScannerStepViewModel",
        bluetoothScannerStepViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.BluetoothScannerViewModel",
        bluetoothScannerViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager.BluetoothScannerViewPagerViewModel",
        bluetoothScannerViewPagerViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.scan.BoxScanViewModel", boxScanViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.BoxesViewModel", boxesViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.delivery.CancelDeliveryOnlineOrderViewModel",
        cancelDeliveryOnlineOrderViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.CancelOnlineOrderViewModel", cancelOnlineOrderViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses.CancelOrderSubStatusViewModel",
        cancelOrderSubStatusViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.cancelable_late_delivery_dialog.CancelableLateDeliveryViewModel",
        cancelableLateDeliveryViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.process.terminal.CardPaymentViewModel", cardPaymentViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash.CashRetailPaymentViewModel",
        cashRetailPaymentViewModel).put("com.melrinia.cashdesk.android.dialog.checkPassportDialog.CheckPassportDialogViewModel", checkPassportDialogViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box.ChooseBoxViewModel",
        chooseBoxViewModel)
        .put("com.melrinia.cashdesk.android.dialog.returnDelivery.choose.ChooseOnlineOrderPaymentViewModel", chooseOnlineOrderPaymentViewModel)
        .put("com.melrinia.cashdesk.android.dialog.chooseSubStatus.ChooseOrderSubStatusViewModel", chooseOrderSubStatusViewModel)
        .put("com.melrinia.cashdesk.android.dialog.chooseTerminal.ChooseTerminalListDialogViewModel", chooseTerminalListDialogViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift.CloseShiftViewModel", closeShiftViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.com_scanner.ComScannerViewModel",
        comScannerViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.confirm.ConfirmAcceptViewModel",
        confirmAcceptViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.back.ConfirmBackViewModel",
        confirmBackViewModel).put("com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode.ConfirmCodeViewModel", confirmCodeViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.delete.ConfirmDeleteViewModel",
        confirmDeleteViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.dialog.ConfirmNomenclatureChangeGroupViewModel",
        confirmNomenclatureChangeGroupViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.delete.ConfirmCalretecDeleteViewModel",
        confirmCalretecDeleteViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.dialog.ConfirmOnlineOrderViewModel",
        confirmOnlineOrderViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.ConfirmRefundViewModel", confirmRefundViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionViewModel",
        correctionViewModel)
        .put("com.melrinia.cashdesk.android.activity.enter.ui.organization.create.CreateOrganizationViewModel",
        createOrganizationViewModel)
        .put("com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create.CreateTradeObjectViewModel",
        createTradeObjectViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.DashBoardViewModel", dashBoardViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixViewModel",
        dataMatrixViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.create.delete.DeleteNomenclatureViewModel",
        deleteNomenclatureViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.delete.DeletePurchaseOrderViewModel",
        deletePurchaseOrderViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.delete.DeleteRouteSheetViewModel", deleteRouteSheetViewModel)
        .put("com.melrinia.cashdesk.android.dialog.delete.DeleteUserViewModel", deleteUserViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment.DisplacementDocumentCommentViewModel",
        displacementDocumentCommentViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation.DisplacementDocumentCreationViewModel",
        displacementDocumentCreationViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel",
        displacementDocumentViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.DisplacementDocumentsViewModel",
        displacementDocumentsViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.settings.displays.DisplayViewModel", displayViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.DocumentsViewModel",
        documentsViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.drop_loyalty.DropLoyaltyFromOrderViewModel",
        dropLoyaltyFromOrderViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.EditLoyaltyClientViewModel",
        editLoyaltyClientViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan.EditMarkCodesScanViewModel", editMarkCodesScanViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.EditOnlineOrderViewModel", editOnlineOrderViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrdersViewModel",
        edoPurchaseOrdersViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.edo.EdoViewModel", edoViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.edo.web_view.EdoWebViewViewModel", edoWebViewViewModel)
        .put("com.melrinia.cashdesk.android.dialog.emailEditDialog.EmailEditDialogViewModel", emailEditDialogViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.management.employees.EmployeesViewModel", employeesViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.exit.ExitViewModel", exitViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesViewModel", featuresViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.find.FindRouteSheetViewModel", findRouteSheetViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.finished.FinishedOrdersViewModel",
        finishedOrdersViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.process.kkm.FiscalizationViewModel", fiscalizationViewModel)
        .put("com.melrinia.cashdesk.android.dialog.fiscalizeReceiptDialog.FiscalizeReceiptViewModel", fiscalizeReceiptViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.give.GiveOnlineOrderViewModel", giveOnlineOrderViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info.GoodInfoViewModel",
        goodInfoViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.GoodsSearchViewModel",
        goodsSearchViewModel)
        .put("com.melrinia.cashdesk.android.activity.enter.ui.organization.create.dialog.IndicatorInfoViewModel",
        indicatorInfoViewModel)
        .put("com.melrinia.cashdesk.android.dialog.checkPassportDialog.InterdictionOfAlcComDialogViewModel",
        interdictionOfAlcComDialogViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.reports.payments.IntroductionPaymentViewModel",
        introductionPaymentViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.InventoriesViewModel",
        inventoriesViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment.InventoryCommentViewModel",
        inventoryCommentViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.inventory_creation.InventoryCreationViewModel",
        inventoryCreationViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryViewModel",
        inventoryViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.KkmsViewModel", kkmsViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.late_delivery_dialog.LateDeliveryViewModel",
        lateDeliveryViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.legal.LegalCustomerInfoViewModel",
        legalCustomerInfoViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg.ListBeerKegOpeningViewModel",
        listBeerKegOpeningViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening.ListBeerOpeningViewModel",
        listBeerOpeningViewModel).put("com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewModel", loginViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.LoyaltyClientsViewModel",
        loyaltyClientsViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.LoyaltyOnlineOrderViewModel", loyaltyOnlineOrderViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.save.LoyaltySaveViewModel", loyaltySaveViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.update.LoyaltyUpdateViewModel", loyaltyUpdateViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.MainViewModel", mainViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.management.ManagementViewModel", managementViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.scan.mark.markaction.MarkActionViewModel", markActionViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete.MarkCodesScanDeleteViewModel",
        markCodesScanDeleteViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.scan.mark.MarkCodesScanViewModel", markCodesScanViewModel)
        .put("com.melrinia.cashdesk.android.dialog.migrationLegacy.MigrationViewModel", migrationViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed.MixedRetailPaymentViewModel",
        mixedRetailPaymentViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier.ModifiersViewModel", modifiersViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.scan.multiscan.MultiScanBarcodeViewModel", multiScanBarcodeViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.my.MyOrderViewModel", myOrderViewModel)
        .put("com.melrinia.cashdesk.android.activity.enter.ui.password.newpassword.NewPasswordViewModel", newPasswordViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd.NewUpdViewModel",
        newUpdViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.NewUpdsViewModel",
        newUpdsViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.calculate.NomenclatureCalculateViewModel",
        nomenclatureCalculateViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.create.NomenclatureCreateViewModel",
        nomenclatureCreateViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture.NomenclaturePictureViewModel",
        nomenclaturePictureViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.CalretecGroupChangeViewModel",
        calretecGroupChangeViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist.CalretecListDialogViewModel",
        calretecListDialogViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan.CalretecScanViewModel",
        calretecScanViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel",
        calretecViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.notifications.web_view.NotificationWebViewViewModel",
        notificationWebViewViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.notifications.notifications_list.NotificationsListViewModel",
        notificationsListViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancellation.OfflineCancellationViewModel",
        offlineCancellationViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancelled_order_error_dialog.OfflineCancelledOrderErrorViewModel",
        offlineCancelledOrderErrorViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refuse.OfflineRefuseViewModel",
        offlineRefuseViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refused_error_dialog.OfflineRefusedOrderErrorViewModel",
        offlineRefusedOrderErrorViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.process.oism.OismCheckViewModel", oismCheckViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel", onlineOrderViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.map.OnlineOrdersGoogleMapViewModel", onlineOrdersGoogleMapViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.OnlineOrdersRetailFilterViewModel",
        onlineOrdersRetailFilterViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.OnlineOrdersRetailViewModel",
        onlineOrdersRetailViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.orders.list.OnlineOrdersViewModel", onlineOrdersViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.openShift.OpenShiftViewModel", openShiftViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.dialog_opened_beer_keg.OpenedBeerKegDialogViewModel",
        openedBeerKegDialogViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg.OpenedBeerKegViewModel",
        openedBeerKegViewModel)
        .put("com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.OrganizationPromotionsViewModel",
        organizationPromotionsViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.management.organizations.OrganizationsManagementViewModel",
        organizationsManagementViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.process.amounts.PaymentAmountsViewModel", paymentAmountsViewModel)
        .put("com.melrinia.cashdesk.android.dialog.paymentVerificationNotification.PaymentVerificationNotificationViewModel",
        paymentVerificationNotificationViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport.PeriodReportViewModel", periodReportViewModel)
        .put("com.melrinia.cashdesk.android.dialog.phoneEditDialog.PhoneEditViewModel", phoneEditViewModel)
        .put("com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewModel", pinViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info.ValvotraOrderInfoViewModel", valvotraOrderInfoViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund.ValvotraOrderRefundViewModel",
        valvotraOrderRefundViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.reports.valvotra.ValvotraReportViewModel", valvotraReportViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan.ValvotraScanViewModel", valvotraScanViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.printByFd.PrintByFdViewModel", printByFdViewModel)
        .put("com.melrinia.cashdesk.android.dialog.printCopySlip.PrintCopySlipViewModel", printCopySlipViewModel)
        .put("com.melrinia.cashdesk.android.dialog.printCopy.PrintCopyViewModel", printCopyViewModel)
        .put("com.melrinia.cashdesk.android.dialog.printLink.PrintLinkViewModel", printLinkViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print.PrintPriceViewModel",
        printPriceViewModel).put("com.melrinia.cashdesk.android.dialog.printReceiptDialog.PrintReceiptViewModel", printReceiptViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.settings.printers.PrintersViewModel", printersViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person.PrivateCustomerInfoViewModel",
        privateCustomerInfoViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.profile.ProfileUserViewModel", profileUserViewModel)
        .put("com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.promotion_picture.PromotionPictureViewModel",
        promotionPictureViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment.PurchaseInvoiceCommentViewModel",
        purchaseInvoiceCommentViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.creation.PurchaseInvoiceCreationViewModel",
        purchaseInvoiceCreationViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel",
        purchaseInvoiceViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter.PurchaseInvoicesFilterViewModel",
        purchaseInvoicesFilterViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.PurchaseInvoicesViewModel",
        purchaseInvoicesViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment.PurchaseOrderCommentViewModel",
        purchaseOrderCommentViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderViewModel",
        purchaseOrderViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.PurchaseOrdersViewModel",
        purchaseOrdersViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog.ReasonDeleteItemViewModel", reasonDeleteItemViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment.ReceiptCommentViewModel",
        receiptCommentViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.ReceiptDiscountViewModel",
        receiptDiscountViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel",
        receiptItemEditViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewModel", receiptItemViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan.ReceiptMultiScanBarcodeViewModel",
        receiptMultiScanBarcodeViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReceiptSendReportViewModel", receiptSendReportViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.send.ReceiptSendViewModel", receiptSendViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptViewModel", receiptViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.ReceiptsFilterViewModel", receiptsFilterViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailViewModel", receiptsRetailViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog.ReceiptsSearchViewModel", receiptsSearchViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptsViewModel", receiptsViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe.RecipeEnterViewModel", recipeEnterViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.RefundViewModel", refundViewModel)
        .put("com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm.RegistrationConfirmViewModel",
        registrationConfirmViewModel).put("com.melrinia.cashdesk.android.activity.enter.ui.registration.RegistrationViewModel", registrationViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.related.RelatedGoodsViewModel", relatedGoodsViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderViewModel", remainderViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.remainder_warning_dialog.RemainderWarningDialogViewModel",
        remainderWarningDialogViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.remove_all_mark_codes_dialog.RemoveAllMarkCodesDialogViewModel",
        removeAllMarkCodesDialogViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert.RemoveEmployeeViewModel",
        removeEmployeeViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.RemoveMarkCodesViewModel",
        removeMarkCodesViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel", reportsViewModel)
        .put("com.melrinia.cashdesk.android.activity.enter.ui.password.reset.ResetPasswordViewModel", resetPasswordViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.restore.RestoreOnlineOrderViewModel", restoreOnlineOrderViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.restore_refused_order.RestoreRefusedOrderViewModel",
        restoreRefusedOrderViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailOismCheckViewModel", retailOismCheckViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main.RetailPaymentV2ViewModel",
        retailPaymentV2ViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.RetailPaymentViewModel",
        retailPaymentViewModel).put("com.melrinia.cashdesk.android.dialog.returnDelivery.ReturnDeliveryViewModel", returnDeliveryViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.items.RouteSheetViewModel", routeSheetViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.RouteSheetsViewModel", routeSheetsViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.sales_group_filter.SalesGroupFilterViewModel",
        salesGroupFilterViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.edo.sales.SalesViewModel", salesViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales.SalesViewModel", statisticsSalesViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.settings.scales.ScalesViewModel", scalesViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.settings.scan.ScanAddDeviceViewModel", scanAddDeviceViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.scan.ScanBarcodeViewModel", scanBarcodeViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan.ScanLoyaltyViewModel", scanLoyaltyViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.routesheets.scan.ScanRouteSheetViewModel", scanRouteSheetViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection.ScannerConnectionViewModel",
        scannerConnectionViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.orders.search.SearchOrdersViewModel", searchOrdersViewModel)
        .put("com.melrinia.cashdesk.android.activity.enter.ui.organization.SelectOrganizationViewModel", selectOrganizationViewModel)
        .put("com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.SelectTradeObjectViewModel", selectTradeObjectViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.settings.SettingsViewModel", settingsViewModel)
        .put("com.melrinia.cashdesk.android.activity.enter.ui.splash.SplashViewModel", splashViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsSharedViewModel", statisticsSharedViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsViewModel", statisticsViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening.StrongAlcoholOpeningViewModel",
        strongAlcoholOpeningViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.SupplyBoxViewModel",
        supplyBoxViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment.SupplyDocumentCommentViewModel",
        supplyDocumentCommentViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.creation.SupplyDocumentCreationViewModel",
        supplyDocumentCreationViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentViewModel",
        supplyDocumentViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.SupplyDocumentsViewModel",
        supplyDocumentsViewModel).put("com.melrinia.cashdesk.android.dialog.refs.SyncRefsViewModel", syncRefsViewModel)
        .put("com.melrinia.cashdesk.android.dialog.sync.SyncViewModel", syncViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.takeOrder.TakeOnlineOrderViewModel", takeOnlineOrderViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.takeToWork.TakeToWorkOnlineOrderViewModel",
        takeToWorkOnlineOrderViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.TareOpeningViewModel",
        tareOpeningViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.TerminalsViewModel", terminalsViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.management.organizations.tradeObjects.TradeObjectsManagementViewModel",
        tradeObjectsManagementViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.orders.untake.UnTakeOnlineOrderViewModel", unTakeOnlineOrderViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.unassigned.UnassignedOrdersViewModel",
        unassignedOrdersViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile.UserProfileViewModel", userProfileViewModel)
        .put("com.melrinia.cashdesk.android.activity.enter.ui.users.UsersViewModel", usersViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.settings.utm.UtmViewModel", utmViewModel)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight.WeightViewModel",
        weightViewModel).put("com.melrinia.cashdesk.android.activity.main.ui.settings.workplace.WorkplaceViewModel", workplaceViewModel)
        .build()
      // The map is wrapped so callers can look it up by Class. The string key must therefore
      // equal the class's own name exactly. Entries keep the order they were put in,
      // alphabetical by simple name, which helps reading but does not affect lookup.
      @Suppress("UNCHECKED_CAST")
      return LazyClassKeyMap.of(map) as Map<Class<*>, javax.inject.Provider<ViewModel>>
    }

    /**
     * No assisted view models are registered here, so every lookup in this map finds nothing
     * and returns an empty result.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ImmutableMap.of()

    /**
     * The static helpers take the component as a parameter, so they can be called without an
     * instance method and read its JvmField references.
     */
    companion object {
      // Builds the repository by hand from both parent components. Every DAO, API and helper
      // it needs is fetched at call time, not stored on this component.
      @JvmStatic
      fun calretecRepository(impl: ViewModelCImpl): CalretecRepository {
        val singletonCImpl = impl.singletonCImpl
        // The context is taken from the singleton component's module, not from anything
        // tied to this view model.
        val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
        Preconditions.checkNotNullFromProvides(appContext)
        // The user context is read through its provider at call time, so a repository
        // built later gets whatever that provider returns then.
        val userContext: UserContext = singletonCImpl.userContextProvider.get()
        val calretecDao: CalretecDao = SingletonCImpl.calretecDao(singletonCImpl)
        val tradeObjectCalretecDao: TradeObjectCalretecDao = SingletonCImpl.tradeObjectCalretecDao(singletonCImpl)
        val activityRetainedCImpl = impl.activityRetainedCImpl
        // The API clients and repositories come from activityRetainedCImpl, while the DAOs,
        // prefs, logger and user context come from singletonCImpl. Moving a dependency between
        // the two means changing which component it is read from here.
        val referencesApi: ReferencesApi = activityRetainedCImpl.referencesApiProvider.get()
        val tradeObjectsMembersDao: TradeObjectsMembersDao = SingletonCImpl.tradeObjectsMembersDao(singletonCImpl)
        val tradeObjectsDao: TradeObjectsDao = SingletonCImpl.tradeObjectsDao(singletonCImpl)
        val organizationsMembersDao: OrganizationsMembersDao = SingletonCImpl.organizationsMembersDao(singletonCImpl)
        val organizationsDao: OrganizationsDao = SingletonCImpl.organizationsDao(singletonCImpl)
        val organizationApi: OrganizationApi = activityRetainedCImpl.organizationApiProvider.get()
        val nomenclatureFeaturesDao: NomenclatureFeaturesDao = SingletonCImpl.nomenclatureFeaturesDao(singletonCImpl)
        // Three other repositories are passed in ready-made, so CalretecRepository
        // depends on their providers being usable whenever this runs.
        val contractorRepository: ContractorRepository = activityRetainedCImpl.contractorRepositoryProvider.get()
        val receiptsRepository: ReceiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
        val goodsRepository: GoodsRepository = activityRetainedCImpl.goodsRepositoryProvider.get()
        val unitsDao: UnitsDao = SingletonCImpl.unitsDao(singletonCImpl)
        val kegOpeningDao: KegOpeningDao = SingletonCImpl.kegOpeningDao(singletonCImpl)
        val featuresDao: FeaturesDao = SingletonCImpl.featuresDao(singletonCImpl)
        val organizationPropertiesDao: OrganizationPropertiesDao = SingletonCImpl.organizationPropertiesDao(singletonCImpl)
        val prefs: Prefs = singletonCImpl.prefsProvider.get()
        val utmDao: UtmDao = SingletonCImpl.utmDao(singletonCImpl)
        val logger: Logger = singletonCImpl.loggerProvider.get()
        val tradeObjectRepository: TradeObjectRepository = activityRetainedCImpl.tradeObjectRepositoryProvider.get()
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
      fun savedStateHandle(impl: ViewModelCImpl): SavedStateHandle = impl.savedStateHandle
    }

    /**
     * Holds references to all three components and a numeric id, but get() reads only the id.
     * The component fields are kept so that any scope could be reached from a provider
     * instance.
     */
    class SwitchingProvider<T>(@JvmField val singletonCImpl: SingletonCImpl, @JvmField val activityRetainedCImpl: ActivityRetainedCImpl, @JvmField val viewModelCImpl: ViewModelCImpl, @JvmField val id: Int) : Provider<T> {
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
                val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                Preconditions.checkNotNullFromProvides(appContext)
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val usersDao: UsersDao = SingletonCImpl.usersDao(singletonCImpl)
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
                val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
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
                val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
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
                ViewModelCImpl.calretecRepository(viewModelCImpl)
                StatisticsViewModel(userContext, calretecRepository)
              }
              208 -> {
                val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                Preconditions.checkNotNullFromProvides(appContext)
                val tareOpeningRepository: TareOpeningRepository =
                activityRetainedCImpl.tareOpeningRepositoryProvider.get()
                StrongAlcoholOpeningViewModel(appContext, tareOpeningRepository)
              }
              209 -> {
                val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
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
                val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                Preconditions.checkNotNullFromProvides(appContext)
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val inventoryDocumentsDao: InventoryDocumentsDao =
                SingletonCImpl.inventoryDocumentsDao(singletonCImpl)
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
                val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                Preconditions.checkNotNullFromProvides(appContext)
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val accountingDocumentsRepository: AccountingDocumentsRepository =
                activityRetainedCImpl.accountingDocumentsRepositoryProvider.get()
                val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
                SupplyDocumentViewModel(appContext, userContext, accountingDocumentsRepository, handle)
              }
              213 -> {
                val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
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
                val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                Preconditions.checkNotNullFromProvides(appContext)
                val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
                val onlineOrdersRepository: OnlineOrdersRepository =
                activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
                TakeOnlineOrderViewModel(appContext, handle, onlineOrdersRepository)
              }
              217 -> {
                val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                Preconditions.checkNotNullFromProvides(appContext)
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
                val onlineOrdersRepository: OnlineOrdersRepository =
                activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
                TakeToWorkOnlineOrderViewModel(appContext, handle, userContext, onlineOrdersRepository)
              }
              218 -> {
                val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                Preconditions.checkNotNullFromProvides(appContext)
                // The application context is the only dependency, but the null check still runs
                // first. A missing context fails here rather than inside the view model.
                TareOpeningViewModel(appContext)
              }
              219 -> {
                val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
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
                val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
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
                val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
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
                val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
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
                val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                Preconditions.checkNotNullFromProvides(appContext)
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val organizationRepository: OrganizationRepository =
                activityRetainedCImpl.organizationRepositoryProvider.get()
                val utmRepository: UtmRepository = activityRetainedCImpl.utmRepositoryProvider.get()
                val utmDao: UtmDao = SingletonCImpl.utmDao(singletonCImpl)
                UtmViewModel(appContext, userContext, organizationRepository, utmRepository, utmDao)
              }
              226 -> {
                val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                Preconditions.checkNotNullFromProvides(appContext)
                val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
                val calretecRepository: CalretecRepository =
                ViewModelCImpl.calretecRepository(viewModelCImpl)
                val receiptsRepository: ReceiptsRepository =
                activityRetainedCImpl.receiptsRepositoryProvider.get()
                // UnitsDao comes from a SingletonCImpl helper, while GoodsRepository and
                // TareOpeningRepository come from the retained component. WeightViewModel takes
                // UserContext last, so it is fetched last.
                val unitsDao: UnitsDao = SingletonCImpl.unitsDao(singletonCImpl)
                val goodsRepository: GoodsRepository = activityRetainedCImpl.goodsRepositoryProvider.get()
                val tareOpeningRepository: TareOpeningRepository =
                activityRetainedCImpl.tareOpeningRepositoryProvider.get()
                val prefs: Prefs = singletonCImpl.prefsProvider.get()
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                WeightViewModel(appContext, handle, calretecRepository, receiptsRepository, unitsDao,
                  goodsRepository, tareOpeningRepository, prefs, userContext)
              }
              227 -> {
                val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                Preconditions.checkNotNullFromProvides(appContext)
                val userContext: UserContext = singletonCImpl.userContextProvider.get()
                val workplacesDao: WorkplacesDao = SingletonCImpl.workplacesDao(singletonCImpl)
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
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(appContext)
            val organizationApi: OrganizationApi = activityRetainedCImpl.organizationApiProvider.get()
            val organizationPropertiesDao: OrganizationPropertiesDao =
            SingletonCImpl.organizationPropertiesDao(singletonCImpl)
            val crptRepository: CrptRepository =
            activityRetainedCImpl.crptRepositoryProvider.get()
            val logger: Logger = singletonCImpl.loggerProvider.get()
            val crptLogger: CrptLogger = singletonCImpl.crptLoggerProvider.get()
            val devicesRepository: DevicesRepository =
            activityRetainedCImpl.devicesRepositoryProvider.get()
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            AboutViewModel(appContext, organizationApi, organizationPropertiesDao, crptRepository, logger,
              crptLogger, devicesRepository, userContext)
          }
          1 -> {
            // From here on, the context comes from the factory's provideContext call on the module
            // returned by applicationContextModuleOf. This takes the place of the inline
            // read-and-check used in group 2.
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val accountingDocumentsRepository: AccountingDocumentsRepository =
            activityRetainedCImpl.accountingDocumentsRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            AddBoxViewModel(appContext, userContext, accountingDocumentsRepository, handle)
          }
          2 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val receiptsRepository: ReceiptsRepository =
            activityRetainedCImpl.receiptsRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            AddCustomerInfoViewModel(appContext, userContext, receiptsRepository, handle)
          }
          3 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val employeesRepository: EmployeesRepository =
            activityRetainedCImpl.employeesRepositoryProvider.get()
            val tradeObjectRepository: TradeObjectRepository =
            activityRetainedCImpl.tradeObjectRepositoryProvider.get()
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            AddEmployeeViewModel(appContext, employeesRepository, tradeObjectRepository, userContext, handle)
          }
          4 -> {
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            AddItemsMethodViewModel(handle)
          }
          5 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val devicesRepository: DevicesRepository =
            activityRetainedCImpl.devicesRepositoryProvider.get()
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            AddKkmViewModel(appContext, devicesRepository, userContext, handle)
          }
          6 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val loyaltyRepository: LoyaltyRepository =
            activityRetainedCImpl.loyaltyRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            AddLoyaltyClientViewModel(appContext, userContext, loyaltyRepository, handle)
          }
          7 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val accountingDocumentsRepository: AccountingDocumentsRepository =
            activityRetainedCImpl.accountingDocumentsRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            AddPalletViewModel(appContext, userContext, accountingDocumentsRepository, handle)
          }
          8 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val devicesRepository: DevicesRepository =
            activityRetainedCImpl.devicesRepositoryProvider.get()
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            AddPrinterViewModel(appContext, devicesRepository, userContext, handle)
          }
          9 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val devicesRepository: DevicesRepository =
            activityRetainedCImpl.devicesRepositoryProvider.get()
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val organizationRepository: OrganizationRepository =
            activityRetainedCImpl.organizationRepositoryProvider.get()
            val pluginsRepository: PluginsRepository =
            activityRetainedCImpl.pluginsRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            AddTerminalViewModel(appContext, devicesRepository, userContext, organizationRepository,
              pluginsRepository, handle)
          }
          10 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val workplaceApi: WorkplaceApi =
            activityRetainedCImpl.workplaceApiProvider.get()
            val workplaceTemplatesRepository: WorkplaceTemplatesRepository =
            activityRetainedCImpl.workplaceTemplatesRepositoryProvider.get()
            val workplaceTemplatesDao: WorkplaceTemplatesDao =
            SingletonCImpl.workplaceTemplatesDao(singletonCImpl)
            val workplaceRepository: WorkplaceRepository =
            activityRetainedCImpl.workplaceRepositoryProvider.get()
            val workplacesDao: WorkplacesDao = SingletonCImpl.workplacesDao(singletonCImpl)
            val prefs: Prefs = singletonCImpl.prefsProvider.get()
            AdditionalSettingsViewModel(appContext, userContext, workplaceApi, workplaceTemplatesRepository,
              workplaceTemplatesDao, workplaceRepository, workplacesDao, prefs)
          }
          // No dependencies. A new instance is created on every call.
          11 -> AgingWarningDialogViewModel()
          12 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val calretecRepository: CalretecRepository =
            ViewModelCImpl.calretecRepository(viewModelCImpl)
            val organizationRepository: OrganizationRepository =
            activityRetainedCImpl.organizationRepositoryProvider.get()
            val crptRepository: CrptRepository =
            activityRetainedCImpl.crptRepositoryProvider.get()
            val prefs: Prefs = singletonCImpl.prefsProvider.get()
            AlcoholMarkViewModel(appContext, handle, userContext, calretecRepository,
              organizationRepository, crptRepository, prefs)
          }
          13 -> {
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val calretecRepository: CalretecRepository =
            ViewModelCImpl.calretecRepository(viewModelCImpl)
            val contractorRepository: ContractorRepository =
            activityRetainedCImpl.contractorRepositoryProvider.get()
            val goodsRepository: GoodsRepository =
            activityRetainedCImpl.goodsRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            AnalogueViewModel(userContext, calretecRepository, contractorRepository, goodsRepository,
              handle)
          }
          14 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val routeSheetsDao: RouteSheetsDao = SingletonCImpl.routeSheetsDao(singletonCImpl)
            val routeSheetsRepository: RouteSheetsRepository =
            activityRetainedCImpl.routeSheetsRepositoryProvider.get()
            AssignRouteSheetViewModel(appContext, handle, userContext, routeSheetsDao, routeSheetsRepository)
          }
          15 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val tareOpeningRepository: TareOpeningRepository =
            activityRetainedCImpl.tareOpeningRepositoryProvider.get()
            val calretecRepository: CalretecRepository =
            ViewModelCImpl.calretecRepository(viewModelCImpl)
            val workplaceRepository: WorkplaceRepository =
            activityRetainedCImpl.workplaceRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            BeerKegOpeningViewModel(appContext, userContext, tareOpeningRepository, calretecRepository,
              workplaceRepository, handle)
          }
          16 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val tareOpeningRepository: TareOpeningRepository =
            activityRetainedCImpl.tareOpeningRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            BeerOpeningViewModel(appContext, tareOpeningRepository, handle)
          }
          17 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            BluetoothScannerConfirmViewModel(appContext, handle)
          }
          18 -> {
            val scannersRepository: ScannersRepository =
            activityRetainedCImpl.scannersRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            BluetoothScannerImageStepViewModel(scannersRepository, handle)
          }
          19 -> {
            val scannersRepository: ScannersRepository =
            activityRetainedCImpl.scannersRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            BluetoothScannerStepViewModel(scannersRepository, handle)
          }
          20 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val scannersRepository: ScannersRepository =
            activityRetainedCImpl.scannersRepositoryProvider.get()
            BluetoothScannerViewModel(appContext, scannersRepository)
          }
          21 -> {
            val scannersRepository: ScannersRepository =
            activityRetainedCImpl.scannersRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            BluetoothScannerViewPagerViewModel(scannersRepository, handle)
          }
          22 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            BoxScanViewModel(appContext, handle)
          }
          23 -> {
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val routeSheetsRepository: RouteSheetsRepository =
            activityRetainedCImpl.routeSheetsRepositoryProvider.get()
            val onlineOrdersRepository: OnlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            BoxesViewModel(handle, userContext, routeSheetsRepository, onlineOrdersRepository)
          }
          24 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            val onlineOrdersRepository: OnlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            // Both the DAO and the repository for online orders are injected. This view model can
            // read order rows directly and also through OnlineOrdersRepository.
            val onlineOrdersDao: OnlineOrdersDao = SingletonCImpl.onlineOrdersDao(singletonCImpl)
            val receiptsRepository: ReceiptsRepository =
            activityRetainedCImpl.receiptsRepositoryProvider.get()
            CancelDeliveryOnlineOrderViewModel(appContext, handle, onlineOrdersRepository, onlineOrdersDao,
              receiptsRepository)
          }
          25 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            val onlineOrdersRepository: OnlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            // Same dependency list as the delivery-cancel branch above: context, handle,
            // OnlineOrdersRepository, OnlineOrdersDao and ReceiptsRepository, in that order.
            val onlineOrdersDao: OnlineOrdersDao = SingletonCImpl.onlineOrdersDao(singletonCImpl)
            val receiptsRepository: ReceiptsRepository =
            activityRetainedCImpl.receiptsRepositoryProvider.get()
            CancelOnlineOrderViewModel(appContext, handle, onlineOrdersRepository, onlineOrdersDao,
              receiptsRepository)
          }
          26 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val onlineOrdersRepository: OnlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val receiptsRepository: ReceiptsRepository =
            activityRetainedCImpl.receiptsRepositoryProvider.get()
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            CancelOrderSubStatusViewModel(appContext, onlineOrdersRepository, receiptsRepository, userContext,
              handle)
          }
          27 -> {
            val onlineOrdersRepository: OnlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            CancelableLateDeliveryViewModel(onlineOrdersRepository, handle)
          }
          28 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val receiptsRepository: ReceiptsRepository =
            activityRetainedCImpl.receiptsRepositoryProvider.get()
            val devicesRepository: DevicesRepository =
            activityRetainedCImpl.devicesRepositoryProvider.get()
            val organizationRepository: OrganizationRepository =
            activityRetainedCImpl.organizationRepositoryProvider.get()
            val pluginsRepository: PluginsRepository =
            activityRetainedCImpl.pluginsRepositoryProvider.get()
            val onlineOrdersRepository: OnlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val tradeObjectRepository: TradeObjectRepository =
            activityRetainedCImpl.tradeObjectRepositoryProvider.get()
            val prefs: Prefs = singletonCImpl.prefsProvider.get()
            val logger: Logger = singletonCImpl.loggerProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            CardPaymentViewModel(appContext, userContext, receiptsRepository, devicesRepository,
              organizationRepository, pluginsRepository, onlineOrdersRepository, tradeObjectRepository, prefs,
              logger, handle)
          }
          29 -> {
            val receiptsRepository: ReceiptsRepository =
            activityRetainedCImpl.receiptsRepositoryProvider.get()
            val prefs: Prefs = singletonCImpl.prefsProvider.get()
            // CashRetailPaymentViewModel takes the context third, after ReceiptsRepository and
            // Prefs. The values are fetched in that same order to keep the call in line with the
            // parameter list.
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            CashRetailPaymentViewModel(receiptsRepository, prefs, appContext, handle)
          }
          // No dependencies. A new instance is created on every call.
          30 -> CheckPassportDialogViewModel()
          31 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val purchaseOrderDocumentsDao: PurchaseOrderDocumentsDao =
            SingletonCImpl.purchaseOrderDocumentsDao(singletonCImpl)
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            ChooseBoxViewModel(appContext, userContext, purchaseOrderDocumentsDao, handle)
          }
          32 -> {
            val onlineOrdersRepository: OnlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            ChooseOnlineOrderPaymentViewModel(onlineOrdersRepository, handle)
          }
          33 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val onlineOrdersRepository: OnlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            // The sub-status DAO comes from a SingletonCImpl helper, while the order repository
            // comes from the retained component. The constructor takes the handle and UserContext
            // before either of them.
            val subStatusesDao: OnlineOrdersSubStatusesDao =
            SingletonCImpl.onlineOrdersSubStatusesDao(singletonCImpl)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            ChooseOrderSubStatusViewModel(appContext, handle, userContext, subStatusesDao,
              onlineOrdersRepository)
          }
          34 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            ChooseTerminalListDialogViewModel(appContext, handle)
          }
          35 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            // These are the same dependencies as ChooseOrderSubStatusViewModel, passed in the same
            // constructor order, even though they are fetched in a different order here.
            val subStatusesDao: OnlineOrdersSubStatusesDao =
            SingletonCImpl.onlineOrdersSubStatusesDao(singletonCImpl)
            val onlineOrdersRepository: OnlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            CloseShiftViewModel(appContext, handle, userContext, subStatusesDao, onlineOrdersRepository)
          }
          36 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val devicesRepository: DevicesRepository =
            activityRetainedCImpl.devicesRepositoryProvider.get()
            val logger: Logger = singletonCImpl.loggerProvider.get()
            ComScannerViewModel(appContext, userContext, devicesRepository, logger)
          }
          37 -> {
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            ConfirmAcceptViewModel(handle)
          }
          38 -> {
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            ConfirmBackViewModel(handle)
          }
          39 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            val profileApi: ProfileApi =
            activityRetainedCImpl.profileApiProvider.get()
            ConfirmCodeViewModel(appContext, handle, profileApi)
          }
          40 -> {
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            ConfirmDeleteViewModel(handle)
          }
          41 -> {
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            ConfirmNomenclatureChangeGroupViewModel(handle)
          }
          42 -> {
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            ConfirmCalretecDeleteViewModel(handle)
          }
          // No dependencies. A new instance is created on every call.
          43 -> ConfirmOnlineOrderViewModel()
          44 -> {
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            ConfirmRefundViewModel(handle)
          }
          45 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val receiptsRepository: ReceiptsRepository =
            activityRetainedCImpl.receiptsRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            CorrectionViewModel(appContext, userContext, receiptsRepository, handle)
          }
          46 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val organizationRepository: OrganizationRepository =
            activityRetainedCImpl.organizationRepositoryProvider.get()
            val workplaceRepository: WorkplaceRepository =
            activityRetainedCImpl.workplaceRepositoryProvider.get()
            val usersDao: UsersDao = SingletonCImpl.usersDao(singletonCImpl)
            val profileApi: ProfileApi =
            activityRetainedCImpl.profileApiProvider.get()
            val prefs: Prefs = singletonCImpl.prefsProvider.get()
            val logger: Logger = singletonCImpl.loggerProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            CreateOrganizationViewModel(appContext, userContext, organizationRepository, workplaceRepository,
              usersDao, profileApi, prefs, logger, handle)
          }
          47 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val tradeObjectRepository: TradeObjectRepository =
            activityRetainedCImpl.tradeObjectRepositoryProvider.get()
            val organizationRepository: OrganizationRepository =
            activityRetainedCImpl.organizationRepositoryProvider.get()
            val logger: Logger = singletonCImpl.loggerProvider.get()
            CreateTradeObjectViewModel(appContext, handle, userContext, tradeObjectRepository,
              organizationRepository, logger)
          }
          48 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val edoRepository: EdoRepository =
            activityRetainedCImpl.edoRepositoryProvider.get()
            DashBoardViewModel(appContext, handle, userContext, edoRepository)
          }
          49 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val calretecRepository: CalretecRepository =
            ViewModelCImpl.calretecRepository(viewModelCImpl)
            val organizationRepository: OrganizationRepository =
            activityRetainedCImpl.organizationRepositoryProvider.get()
            val crptRepository: CrptRepository =
            activityRetainedCImpl.crptRepositoryProvider.get()
            val scannersRepository: ScannersRepository =
            activityRetainedCImpl.scannersRepositoryProvider.get()
            val prefs: Prefs = singletonCImpl.prefsProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            DataMatrixViewModel(appContext, userContext, calretecRepository, organizationRepository,
              crptRepository, scannersRepository, prefs, handle)
          }
          50 -> {
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            DeleteNomenclatureViewModel(handle)
          }
          51 -> {
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            val purchaseOrderDocumentsDao: PurchaseOrderDocumentsDao =
            SingletonCImpl.purchaseOrderDocumentsDao(singletonCImpl)
            DeletePurchaseOrderViewModel(handle, purchaseOrderDocumentsDao)
          }
          52 -> {
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            val routeSheetsDao: RouteSheetsDao = SingletonCImpl.routeSheetsDao(singletonCImpl)
            DeleteRouteSheetViewModel(handle, routeSheetsDao)
          }
          53 -> {
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            val usersDao: UsersDao = SingletonCImpl.usersDao(singletonCImpl)
            DeleteUserViewModel(handle, usersDao)
          }
          54 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val inventoryDocumentsDao: InventoryDocumentsDao =
            SingletonCImpl.inventoryDocumentsDao(singletonCImpl)
            // DisplacementDocumentsDao is read from the database object and null-checked here,
            // while InventoryDocumentsDao comes from a SingletonCImpl helper with no inline check.
            // Both must be in hand before the constructor runs, and an exception at either point
            // means no view model is created.
            val database: AppDatabase = singletonCImpl.appDatabaseProvider.get()
            val displacementDocumentsDao: DisplacementDocumentsDao = database.displacementDocumentsDao()
            Preconditions.checkNotNullFromProvides(displacementDocumentsDao)
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            DisplacementDocumentCommentViewModel(appContext, userContext, inventoryDocumentsDao,
              displacementDocumentsDao, handle)
          }
          55 -> {
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val organizationRepository: OrganizationRepository =
            activityRetainedCImpl.organizationRepositoryProvider.get()
            val tradeObjectRepository: TradeObjectRepository =
            activityRetainedCImpl.tradeObjectRepositoryProvider.get()
            val accountingDocumentsRepository: AccountingDocumentsRepository =
            activityRetainedCImpl.accountingDocumentsRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            DisplacementDocumentCreationViewModel(userContext, organizationRepository, tradeObjectRepository,
              accountingDocumentsRepository, handle)
          }
          56 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val accountingDocumentsRepository: AccountingDocumentsRepository =
            activityRetainedCImpl.accountingDocumentsRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            DisplacementDocumentViewModel(appContext, userContext, accountingDocumentsRepository, handle)
          }
          57 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val accountingDocumentsRepository: AccountingDocumentsRepository =
            activityRetainedCImpl.accountingDocumentsRepositoryProvider.get()
            DisplacementDocumentsViewModel(appContext, userContext, accountingDocumentsRepository)
          }
          58 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val devicesRepository: DevicesRepository =
            activityRetainedCImpl.devicesRepositoryProvider.get()
            DisplayViewModel(appContext, userContext, devicesRepository)
          }
          59 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val organizationRepository: OrganizationRepository =
            activityRetainedCImpl.organizationRepositoryProvider.get()
            val receiptsRepository: ReceiptsRepository =
            activityRetainedCImpl.receiptsRepositoryProvider.get()
            val calretecRepository: CalretecRepository =
            ViewModelCImpl.calretecRepository(viewModelCImpl)
            val workplaceRepository: WorkplaceRepository =
            activityRetainedCImpl.workplaceRepositoryProvider.get()
            val receiptSessionsRepository: ReceiptSessionsRepository =
            activityRetainedCImpl.receiptSessionsRepositoryProvider.get()
            DocumentsViewModel(appContext, userContext, organizationRepository, receiptsRepository,
              calretecRepository, workplaceRepository, receiptSessionsRepository)
          }
          60 -> {
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            // Online orders are reached here only through the DAO, with no repository.
            // DropLoyaltyFromOrderViewModel works on stored order rows directly, together with the
            // saved-state handle and the logger.
            val onlineOrdersDao: OnlineOrdersDao = SingletonCImpl.onlineOrdersDao(singletonCImpl)
            val logger: Logger = singletonCImpl.loggerProvider.get()
            DropLoyaltyFromOrderViewModel(handle, onlineOrdersDao, logger)
          }
          61 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val loyaltyRepository: LoyaltyRepository =
            activityRetainedCImpl.loyaltyRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            EditLoyaltyClientViewModel(appContext, userContext, loyaltyRepository, handle)
          }
          62 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            EditMarkCodesScanViewModel(appContext, handle)
          }
          63 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val onlineOrdersRepository: OnlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val receiptsRepository: ReceiptsRepository =
            activityRetainedCImpl.receiptsRepositoryProvider.get()
            val calretecRepository: CalretecRepository =
            ViewModelCImpl.calretecRepository(viewModelCImpl)
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            EditOnlineOrderViewModel(appContext, userContext, onlineOrdersRepository, receiptsRepository,
              calretecRepository, handle)
          }
          64 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val edoRepository: EdoRepository =
            activityRetainedCImpl.edoRepositoryProvider.get()
            EdoPurchaseOrdersViewModel(appContext, handle, userContext, edoRepository)
          }
          65 -> {
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            EdoViewModel(handle, userContext)
          }
          66 -> {
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            EdoWebViewViewModel(handle, userContext)
          }
          67 -> {
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            EmailEditDialogViewModel(handle)
          }
          68 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val employeesRepository: EmployeesRepository =
            activityRetainedCImpl.employeesRepositoryProvider.get()
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            EmployeesViewModel(appContext, employeesRepository, userContext)
          }
          69 -> {
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val receiptSessionsRepository: ReceiptSessionsRepository =
            activityRetainedCImpl.receiptSessionsRepositoryProvider.get()
            val tradeObjectRepository: TradeObjectRepository =
            activityRetainedCImpl.tradeObjectRepositoryProvider.get()
            val receiptsRepository: ReceiptsRepository =
            activityRetainedCImpl.receiptsRepositoryProvider.get()
            val organizationRepository: OrganizationRepository =
            activityRetainedCImpl.organizationRepositoryProvider.get()
            val onlineOrdersRepository: OnlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val prefs: Prefs = singletonCImpl.prefsProvider.get()
            val logger: Logger = singletonCImpl.loggerProvider.get()
            ExitViewModel(userContext, receiptSessionsRepository, tradeObjectRepository, receiptsRepository,
              organizationRepository, onlineOrdersRepository, prefs, logger)
          }
          70 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val calretecRepository: CalretecRepository =
            ViewModelCImpl.calretecRepository(viewModelCImpl)
            val goodsRepository: GoodsRepository =
            activityRetainedCImpl.goodsRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            FeaturesViewModel(appContext, userContext, calretecRepository, goodsRepository, handle)
          }
          71 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val routeSheetsDao: RouteSheetsDao = SingletonCImpl.routeSheetsDao(singletonCImpl)
            val routeSheetsApi: RouteSheetsApi =
            activityRetainedCImpl.routeSheetsApiProvider.get()
            FindRouteSheetViewModel(appContext, userContext, routeSheetsDao, routeSheetsApi)
          }
          72 -> {
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val onlineOrdersRepository: OnlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            FinishedOrdersViewModel(userContext, onlineOrdersRepository)
          }
          73 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val receiptsRepository: ReceiptsRepository =
            activityRetainedCImpl.receiptsRepositoryProvider.get()
            val organizationRepository: OrganizationRepository =
            activityRetainedCImpl.organizationRepositoryProvider.get()
            val tradeObjectRepository: TradeObjectRepository =
            activityRetainedCImpl.tradeObjectRepositoryProvider.get()
            val utmRepository: UtmRepository =
            activityRetainedCImpl.utmRepositoryProvider.get()
            val calretecRepository: CalretecRepository =
            ViewModelCImpl.calretecRepository(viewModelCImpl)
            val transactionsRepository: TransactionsRepository =
            activityRetainedCImpl.transactionsRepositoryProvider.get()
            val workplacesDao: WorkplacesDao = SingletonCImpl.workplacesDao(singletonCImpl)
            val onlineOrdersRepository: OnlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val receiptSessionsRepository: ReceiptSessionsRepository =
            activityRetainedCImpl.receiptSessionsRepositoryProvider.get()
            val receiptTemplateRepository: ReceiptTemplateRepository =
            activityRetainedCImpl.receiptTemplateRepositoryProvider.get()
            val goodsRepository: GoodsRepository =
            activityRetainedCImpl.goodsRepositoryProvider.get()
            val valvotraRepository: ValvotraRepository =
            activityRetainedCImpl.valvotraRepositoryProvider.get()
            // The database provider is called twice, once for each DAO, and each DAO is taken from
            // the object its own get() returned. goodsDao and compositeGoodsDao share one database
            // object only if appDatabaseProvider gives back the same instance on both calls. Both
            // DAOs must pass the null check before FiscalizationViewModel is built.
            val database: AppDatabase = singletonCImpl.appDatabaseProvider.get()
            val goodsDao: GoodsDao = database.goodsDao()
            Preconditions.checkNotNullFromProvides(goodsDao)
            val nomenclatureFeaturesDao: NomenclatureFeaturesDao =
            SingletonCImpl.nomenclatureFeaturesDao(singletonCImpl)
            val compositeGoodsDatabase: AppDatabase = singletonCImpl.appDatabaseProvider.get()
            val compositeGoodsDao: CompositeGoodsDao = compositeGoodsDatabase.compositeGoodsDao()
            Preconditions.checkNotNullFromProvides(compositeGoodsDao)
            val prefs: Prefs = singletonCImpl.prefsProvider.get()
            val logger: Logger = singletonCImpl.loggerProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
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
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            FiscalizeReceiptViewModel(handle)
          }
          75 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val onlineOrdersRepository: OnlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val tradeObjectRepository: TradeObjectRepository =
            activityRetainedCImpl.tradeObjectRepositoryProvider.get()
            val organizationRepository: OrganizationRepository =
            activityRetainedCImpl.organizationRepositoryProvider.get()
            val receiptsRepository: ReceiptsRepository =
            activityRetainedCImpl.receiptsRepositoryProvider.get()
            GiveOnlineOrderViewModel(appContext, handle, userContext, onlineOrdersRepository,
              tradeObjectRepository, organizationRepository, receiptsRepository)
          }
          76 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val calretecRepository: CalretecRepository =
            ViewModelCImpl.calretecRepository(viewModelCImpl)
            val goodsRepository: GoodsRepository =
            activityRetainedCImpl.goodsRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            GoodInfoViewModel(appContext, userContext, calretecRepository, goodsRepository, handle)
          }
          77 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val calretecRepository: CalretecRepository =
            ViewModelCImpl.calretecRepository(viewModelCImpl)
            val goodsRepository: GoodsRepository =
            activityRetainedCImpl.goodsRepositoryProvider.get()
            val unitsDao: UnitsDao = SingletonCImpl.unitsDao(singletonCImpl)
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            GoodsSearchViewModel(appContext, userContext, calretecRepository, goodsRepository, unitsDao,
              handle)
          }
          // No dependencies, as with the next branch. Each get() creates a new instance.
          78 -> IndicatorInfoViewModel()
          79 -> InterdictionOfAlcComDialogViewModel()
          80 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val receiptSessionsRepository: ReceiptSessionsRepository =
            activityRetainedCImpl.receiptSessionsRepositoryProvider.get()
            val tradeObjectRepository: TradeObjectRepository =
            activityRetainedCImpl.tradeObjectRepositoryProvider.get()
            val organizationRepository: OrganizationRepository =
            activityRetainedCImpl.organizationRepositoryProvider.get()
            val onlineOrdersRepository: OnlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            IntroductionPaymentViewModel(appContext, receiptSessionsRepository, tradeObjectRepository,
              organizationRepository, onlineOrdersRepository, handle)
          }
          81 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val accountingDocumentsRepository: AccountingDocumentsRepository =
            activityRetainedCImpl.accountingDocumentsRepositoryProvider.get()
            InventoriesViewModel(appContext, userContext, accountingDocumentsRepository)
          }
          82 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val inventoryDocumentsDao: InventoryDocumentsDao =
            SingletonCImpl.inventoryDocumentsDao(singletonCImpl)
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            InventoryCommentViewModel(appContext, userContext, inventoryDocumentsDao, handle)
          }
          83 -> {
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            InventoryCreationViewModel(handle)
          }
          84 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val accountingDocumentsRepository: AccountingDocumentsRepository =
            activityRetainedCImpl.accountingDocumentsRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            InventoryViewModel(appContext, userContext, accountingDocumentsRepository, handle)
          }
          85 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val kkmsApi: KkmsApi = activityRetainedCImpl.kkmsApiProvider.get()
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
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            LateDeliveryViewModel(onlineOrdersRepository, handle)
          }
          87 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            val organizationRepository: OrganizationRepository =
            activityRetainedCImpl.organizationRepositoryProvider.get()
            val receiptsRepository: ReceiptsRepository =
            activityRetainedCImpl.receiptsRepositoryProvider.get()
            val prefs: Prefs = singletonCImpl.prefsProvider.get()
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            LegalCustomerInfoViewModel(appContext, handle, organizationRepository, receiptsRepository, prefs,
              userContext)
          }
          88 -> {
            val tareOpeningRepository: TareOpeningRepository =
            activityRetainedCImpl.tareOpeningRepositoryProvider.get()
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val calretecRepository: CalretecRepository =
            ViewModelCImpl.calretecRepository(viewModelCImpl)
            ListBeerKegOpeningViewModel(tareOpeningRepository, userContext, calretecRepository)
          }
          89 -> {
            val tareOpeningRepository: TareOpeningRepository =
            activityRetainedCImpl.tareOpeningRepositoryProvider.get()
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            ListBeerOpeningViewModel(tareOpeningRepository, userContext)
          }
          90 -> {
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val organizationRepository: OrganizationRepository =
            activityRetainedCImpl.organizationRepositoryProvider.get()
            val profileRepository: ProfileRepository =
            activityRetainedCImpl.profileRepositoryProvider.get()
            val usersDao: UsersDao = SingletonCImpl.usersDao(singletonCImpl)
            // LoginViewModel takes the context as its last parameter, so here the context is
            // fetched after the repositories and UsersDao.
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            LoginViewModel(userContext, organizationRepository, profileRepository, usersDao, appContext)
          }
          91 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val loyaltyRepository: LoyaltyRepository =
            activityRetainedCImpl.loyaltyRepositoryProvider.get()
            LoyaltyClientsViewModel(appContext, userContext, loyaltyRepository)
          }
          92 -> {
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val onlineOrdersRepository: OnlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val receiptsRepository: ReceiptsRepository =
            activityRetainedCImpl.receiptsRepositoryProvider.get()
            val loyaltyRepository: LoyaltyRepository =
            activityRetainedCImpl.loyaltyRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            LoyaltyOnlineOrderViewModel(userContext, onlineOrdersRepository, receiptsRepository,
              loyaltyRepository, handle)
          }
          // No dependencies. A new instance is created on every call.
          93 -> LoyaltySaveViewModel()
          94 -> {
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val loyaltyRepository: LoyaltyRepository =
            activityRetainedCImpl.loyaltyRepositoryProvider.get()
            val onlineOrdersRepository: OnlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val receiptsRepository: ReceiptsRepository =
            activityRetainedCImpl.receiptsRepositoryProvider.get()
            val calretecRepository: CalretecRepository =
            ViewModelCImpl.calretecRepository(viewModelCImpl)
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            LoyaltyUpdateViewModel(handle, userContext, loyaltyRepository, calretecRepository,
              onlineOrdersRepository, receiptsRepository)
          }
          95 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val devicesRepository: DevicesRepository =
            activityRetainedCImpl.devicesRepositoryProvider.get()
            val receiptsRepository: ReceiptsRepository =
            activityRetainedCImpl.receiptsRepositoryProvider.get()
            val receiptSessionsRepository: ReceiptSessionsRepository =
            activityRetainedCImpl.receiptSessionsRepositoryProvider.get()
            val organizationRepository: OrganizationRepository =
            activityRetainedCImpl.organizationRepositoryProvider.get()
            val onlineOrdersRepository: OnlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val tradeObjectRepository: TradeObjectRepository =
            activityRetainedCImpl.tradeObjectRepositoryProvider.get()
            val workplaceRepository: WorkplaceRepository =
            activityRetainedCImpl.workplaceRepositoryProvider.get()
            val crptRepository: CrptRepository =
            activityRetainedCImpl.crptRepositoryProvider.get()
            // CzLocalModule is the only dependency in this branch obtained through
            // czLocalModuleProviderOf on the singleton component.
            val czLocalModule: CzLocalModule = singletonCImpl.czLocalModuleProvider.get()
            val notificationRepository: NotificationRepository =
            activityRetainedCImpl.notificationRepositoryProvider.get()
            val utmRepository: UtmRepository =
            activityRetainedCImpl.utmRepositoryProvider.get()
            val prefs: Prefs = singletonCImpl.prefsProvider.get()
            val logger: Logger = singletonCImpl.loggerProvider.get()
            val serverController: ServerController =
            activityRetainedCImpl.serverControllerProvider.get()
            // ServerState is created with a plain constructor call instead of being taken from a
            // component. Each MainViewModel therefore gets its own ServerState. No other object
            // receives this instance through injection; it reaches others only if MainViewModel
            // passes it on.
            val serverState = ServerState()
            val screenContentRepository: ScreenContentRepository =
            activityRetainedCImpl.screenContentRepositoryProvider.get()
            MainViewModel(appContext, userContext, devicesRepository, receiptsRepository,
              receiptSessionsRepository, organizationRepository, onlineOrdersRepository, tradeObjectRepository,
              workplaceRepository, crptRepository, czLocalModule, notificationRepository, utmRepository, prefs,
              logger, serverController, serverState, screenContentRepository)
          }
          96 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            ManagementViewModel(appContext, userContext)
          }
          97 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            MarkActionViewModel(appContext, userContext, handle)
          }
          98 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val onlineOrdersRepository: OnlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            MarkCodesScanDeleteViewModel(appContext, handle, userContext, onlineOrdersRepository)
          }
          99 -> {
            val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonCImpl.applicationContextModule)
            val userContext: UserContext = singletonCImpl.userContextProvider.get()
            val onlineOrdersRepository: OnlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val organizationRepository: OrganizationRepository =
            activityRetainedCImpl.organizationRepositoryProvider.get()
            val crptRepository: CrptRepository =
            activityRetainedCImpl.crptRepositoryProvider.get()
            val calretecRepository: CalretecRepository =
            ViewModelCImpl.calretecRepository(viewModelCImpl)
            val handle: SavedStateHandle = viewModelCImpl.savedStateHandle
            MarkCodesScanViewModel(appContext, userContext, onlineOrdersRepository, organizationRepository,
              crptRepository, calretecRepository, handle)
          }
          else -> throw AssertionError(id)
        }
        return model as T
      }

      // Builds the view model that belongs to this provider's id.
      fun createGroupOne(): ViewModel {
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
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            // database.get() is called again for every DAO read straight from the database below,
            // instead of reusing this local. Every call goes through the same provider field.
            val database = singletonCImpl.appDatabaseProvider.get()
            val prefs = singletonCImpl.prefsProvider.get()
            // DAOs read straight from database.get() are each followed by Preconditions.b on the
            // result. Those from SingletonCImpl helper functions are not. Moving a DAO from one
            // form to the other means adding or dropping that paired call too.
            val terminalSettingsDao = singletonCImpl.appDatabaseProvider.get().terminalSettingsDao()
            Preconditions.checkNotNullFromProvides(terminalSettingsDao)
            val documentRegistrationResultsDao = singletonCImpl.appDatabaseProvider.get().documentRegistrationResultsDao()
            Preconditions.checkNotNullFromProvides(documentRegistrationResultsDao)
            // The inventory documents DAO comes through a SingletonCImpl function, while its items
            // DAO two lines down comes straight from the database. Both are passed in the same
            // call, so the two sources must stay in step.
            val inventoryDocumentsDao = SingletonCImpl.inventoryDocumentsDao(singletonCImpl)
            val inventoryItemsDao = singletonCImpl.appDatabaseProvider.get().inventoryItemsDao()
            Preconditions.checkNotNullFromProvides(inventoryItemsDao)
            val purchaseInvoicesDao = SingletonCImpl.purchaseInvoicesDao(singletonCImpl)
            val purchaseInvoiceItemsDao = singletonCImpl.appDatabaseProvider.get().purchaseInvoiceItemsDao()
            Preconditions.checkNotNullFromProvides(purchaseInvoiceItemsDao)
            val purchaseOrderDocumentsDao = SingletonCImpl.purchaseOrderDocumentsDao(singletonCImpl)
            val purchaseOrderItemsDao = singletonCImpl.appDatabaseProvider.get().purchaseOrderItemsDao()
            Preconditions.checkNotNullFromProvides(purchaseOrderItemsDao)
            val receiptsDao = SingletonCImpl.receiptsDao(singletonCImpl)
            val usersDao = SingletonCImpl.usersDao(singletonCImpl)
            val organizationsDao = SingletonCImpl.organizationsDao(singletonCImpl)
            val tradeObjectsDao = SingletonCImpl.tradeObjectsDao(singletonCImpl)
            val organizationsMembersDao = SingletonCImpl.organizationsMembersDao(singletonCImpl)
            val workplacesDao = SingletonCImpl.workplacesDao(singletonCImpl)
            val workplaceTradeObjectDao = singletonCImpl.appDatabaseProvider.get().workplaceTradeObjectDao()
            Preconditions.checkNotNullFromProvides(workplaceTradeObjectDao)
            val workplaceTemplatesDao = SingletonCImpl.workplaceTemplatesDao(singletonCImpl)
            val readNotificationsDao = singletonCImpl.appDatabaseProvider.get().readNotificationsDao()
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
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val prefs = singletonCImpl.prefsProvider.get()
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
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
            val userContext = singletonCImpl.userContextProvider.get()
            // The calretec repository is never read from ActivityRetainedCImpl like the other
            // repositories. Every branch that needs it calls
            // ViewModelCImpl.calretecRepository(viewModelCImpl) afresh.
            val repository = ViewModelCImpl.calretecRepository(viewModelCImpl)
            val contractorRepository = activityRetainedCImpl.contractorRepositoryProvider.get()
            val goodsRepository = activityRetainedCImpl.goodsRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ModifiersViewModel(userContext, repository, contractorRepository, goodsRepository, savedStateHandle)
          }
          103 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val calretecRepository = ViewModelCImpl.calretecRepository(viewModelCImpl)
            val accountingDocumentsRepository = activityRetainedCImpl.accountingDocumentsRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return MultiScanBarcodeViewModel(context, userContext, calretecRepository,
              accountingDocumentsRepository, savedStateHandle)
          }
          // No savedStateHandle is passed here, so this view model keeps no saved state of its own
          // from this component.
          104 -> {
            val userContext = singletonCImpl.userContextProvider.get()
            val onlineOrdersRepository = activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            return MyOrderViewModel(userContext, onlineOrdersRepository, receiptsRepository)
          }
          // Locals are fetched as handle, api, context but passed as context, handle, api. Only
          // the constructor's parameter order matters. Reordering these val lines changes nothing
          // but the order of the provider lookups.
          105 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val api = activityRetainedCImpl.profileApiProvider.get()
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            return NewPasswordViewModel(context, savedStateHandle, api)
          }
          106 -> {
            val accountingDocumentsRepository = activityRetainedCImpl.accountingDocumentsRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return NewUpdViewModel(accountingDocumentsRepository, savedStateHandle)
          }
          107 -> {
            val accountingDocumentsRepository = activityRetainedCImpl.accountingDocumentsRepositoryProvider.get()
            return NewUpdsViewModel(accountingDocumentsRepository)
          }
          // The handle is the only input, so any state this view model shows must come through
          // saved-state keys.
          108 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return NomenclatureCalculateViewModel(savedStateHandle)
          }
          109 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val calretecRepository = ViewModelCImpl.calretecRepository(viewModelCImpl)
            val unitsDao = SingletonCImpl.unitsDao(singletonCImpl)
            val contractorsDao = SingletonCImpl.contractorsDao(singletonCImpl)
            val tradeObjectCalretecDao = SingletonCImpl.tradeObjectCalretecDao(singletonCImpl)
            val contractorRepository = activityRetainedCImpl.contractorRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return NomenclatureCreateViewModel(context, userContext, calretecRepository, unitsDao,
              contractorsDao, tradeObjectCalretecDao, contractorRepository, savedStateHandle)
          }
          // Both calretecDao and the calretec repository are passed here. Reads through
          // one and writes through the other go to the same data, so both must stay pointed at the
          // same store.
          110 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val organizationRepository = activityRetainedCImpl.organizationRepositoryProvider.get()
            val calretecDao = SingletonCImpl.calretecDao(singletonCImpl)
            val calretecRepository = ViewModelCImpl.calretecRepository(viewModelCImpl)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return NomenclaturePictureViewModel(context, userContext, organizationRepository, calretecDao,
              calretecRepository, savedStateHandle)
          }
          // The handle goes second here, before userContext, unlike most branches that put it
          // last. Keep the call order matching the constructor.
          111 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val calretecRepository = ViewModelCImpl.calretecRepository(viewModelCImpl)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return CalretecGroupChangeViewModel(context, savedStateHandle, userContext, calretecRepository)
          }
          // Built from the context and handle only, with no repository.
          112 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return CalretecListDialogViewModel(context, savedStateHandle)
          }
          113 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val calretecRepository = ViewModelCImpl.calretecRepository(viewModelCImpl)
            val userContext = singletonCImpl.userContextProvider.get()
            return CalretecScanViewModel(context, savedStateHandle, userContext, calretecRepository)
          }
          114 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val calretecRepository = ViewModelCImpl.calretecRepository(viewModelCImpl)
            val goodsRepository = activityRetainedCImpl.goodsRepositoryProvider.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return CalretecViewModel(context, userContext, calretecRepository, goodsRepository,
              receiptsRepository, savedStateHandle)
          }
          115 -> {
            val userContext = singletonCImpl.userContextProvider.get()
            return NotificationWebViewViewModel(userContext)
          }
          116 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val readNotificationsRepository = activityRetainedCImpl.readNotificationsRepositoryProvider.get()
            val notificationRepository = activityRetainedCImpl.notificationRepositoryProvider.get()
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
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val onlineOrdersRepository = activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val receiptSessionsRepository = activityRetainedCImpl.receiptSessionsRepositoryProvider.get()
            val tradeObjectRepository = activityRetainedCImpl.tradeObjectRepositoryProvider.get()
            val organizationRepository = activityRetainedCImpl.organizationRepositoryProvider.get()
            val crptRepository = activityRetainedCImpl.crptRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return OismCheckViewModel(context, userContext, receiptsRepository, onlineOrdersRepository,
              receiptSessionsRepository, tradeObjectRepository, organizationRepository, crptRepository,
              savedStateHandle)
          }
          // The sub-statuses DAO comes through a SingletonCImpl function, while the orders
          // themselves come through onlineOrdersRepository.
          122 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val onlineOrdersSubStatusesDao = SingletonCImpl.onlineOrdersSubStatusesDao(singletonCImpl)
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val onlineOrdersRepository = activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val prefs = singletonCImpl.prefsProvider.get()
            val logger = singletonCImpl.loggerProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return OnlineOrderViewModel(context, userContext, onlineOrdersSubStatusesDao, receiptsRepository,
              onlineOrdersRepository, prefs, logger, savedStateHandle)
          }
          123 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val onlineOrdersRepository = activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            return OnlineOrdersGoogleMapViewModel(context, userContext, onlineOrdersRepository)
          }
          124 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return OnlineOrdersRetailFilterViewModel(savedStateHandle)
          }
          125 -> {
            val userContext = singletonCImpl.userContextProvider.get()
            val onlineOrdersRepository = activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            return OnlineOrdersRetailViewModel(userContext, onlineOrdersRepository)
          }
          126 -> {
            val userContext = singletonCImpl.userContextProvider.get()
            val crptRepository = activityRetainedCImpl.crptRepositoryProvider.get()
            return OnlineOrdersViewModel(userContext, crptRepository)
          }
          // No dependencies at all. Compare 141, where the print-by-number dialog takes the
          // context.
          127 -> {
            return OpenShiftViewModel()
          }
          128 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val tareOpeningRepository = activityRetainedCImpl.tareOpeningRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return OpenedBeerKegDialogViewModel(context, tareOpeningRepository, savedStateHandle)
          }
          129 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val tareOpeningRepository = activityRetainedCImpl.tareOpeningRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return OpenedBeerKegViewModel(context, tareOpeningRepository, savedStateHandle)
          }
          130 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return OrganizationPromotionsViewModel(savedStateHandle)
          }
          131 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val organizationRepository = activityRetainedCImpl.organizationRepositoryProvider.get()
            val userContext = singletonCImpl.userContextProvider.get()
            return OrganizationsManagementViewModel(context, organizationRepository, userContext)
          }
          // This branch takes ten arguments: DAOs, repositories, prefs and the handle.
          // organizationPropertiesDao and tradeObjectsDao come from SingletonCImpl, not from
          // ActivityRetainedCImpl.
          132 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val onlineOrdersRepository = activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val tradeObjectsDao = SingletonCImpl.tradeObjectsDao(singletonCImpl)
            val loyaltyRepository = activityRetainedCImpl.loyaltyRepositoryProvider.get()
            val workplaceRepository = activityRetainedCImpl.workplaceRepositoryProvider.get()
            val prefs = singletonCImpl.prefsProvider.get()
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
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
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
            val userContext = singletonCImpl.userContextProvider.get()
            val profileRepository = activityRetainedCImpl.profileRepositoryProvider.get()
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            return PinViewModel(savedStateHandle, userContext, profileRepository, context)
          }
          // Entries 137 and 138 fetch the same four inputs in the same order, so a change to one
          // constructor often needs the same change in the other.
          137 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val valvotraRepository = activityRetainedCImpl.valvotraRepositoryProvider.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ValvotraOrderInfoViewModel(context, valvotraRepository, receiptsRepository, savedStateHandle)
          }
          138 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val valvotraRepository = activityRetainedCImpl.valvotraRepositoryProvider.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ValvotraOrderRefundViewModel(context, valvotraRepository, receiptsRepository, savedStateHandle)
          }
          // The repository comes first and the context last, the reverse of the neighbouring
          // Valvotra branches.
          139 -> {
            val valvotraRepository = activityRetainedCImpl.valvotraRepositoryProvider.get()
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            return ValvotraReportViewModel(valvotraRepository, context)
          }
          140 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val valvotraRepository = activityRetainedCImpl.valvotraRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ValvotraScanViewModel(context, valvotraRepository, savedStateHandle)
          }
          141 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            return PrintByFdViewModel(context)
          }
          // Entries 142 and 143 use identical dependency lists and order. They differ only in the
          // class built.
          142 -> {
            val userContext = singletonCImpl.userContextProvider.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val organizationRepository = activityRetainedCImpl.organizationRepositoryProvider.get()
            val devicesRepository = activityRetainedCImpl.devicesRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return PrintCopySlipViewModel(userContext, receiptsRepository, organizationRepository,
              devicesRepository, savedStateHandle)
          }
          143 -> {
            val userContext = singletonCImpl.userContextProvider.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val organizationRepository = activityRetainedCImpl.organizationRepositoryProvider.get()
            val devicesRepository = activityRetainedCImpl.devicesRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return PrintCopyViewModel(userContext, receiptsRepository, organizationRepository, devicesRepository,
              savedStateHandle)
          }
          144 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val organizationRepository = activityRetainedCImpl.organizationRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return PrintLinkViewModel(context, receiptsRepository, organizationRepository, savedStateHandle)
          }
          // The trade objects DAO is read directly here, while other branches use
          // tradeObjectRepository for the same kind of data.
          145 -> {
            val userContext = singletonCImpl.userContextProvider.get()
            val calretecRepository = ViewModelCImpl.calretecRepository(viewModelCImpl)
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
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val printerSettingsDao = singletonCImpl.appDatabaseProvider.get().printerSettingsDao()
            Preconditions.checkNotNullFromProvides(printerSettingsDao)
            return PrintersViewModel(context, userContext, printerSettingsDao)
          }
          148 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val prefs = singletonCImpl.prefsProvider.get()
            val userContext = singletonCImpl.userContextProvider.get()
            return PrivateCustomerInfoViewModel(context, savedStateHandle, receiptsRepository, prefs, userContext)
          }
          149 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val tradeObjectRepository = activityRetainedCImpl.tradeObjectRepositoryProvider.get()
            return ProfileUserViewModel(context, userContext, tradeObjectRepository)
          }
          150 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val organizationPromotionsRepository = activityRetainedCImpl.organizationPromotionsRepositoryProvider.get()
            return PromotionPictureViewModel(context, organizationPromotionsRepository)
          }
          151 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val purchaseInvoicesDao = SingletonCImpl.purchaseInvoicesDao(singletonCImpl)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return PurchaseInvoiceCommentViewModel(context, userContext, purchaseInvoicesDao, savedStateHandle)
          }
          // The contractors DAO and the purchase invoices DAO both come from SingletonCImpl
          // functions, not from repositories.
          152 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val contractorsDao = SingletonCImpl.contractorsDao(singletonCImpl)
            val purchaseInvoicesDao = SingletonCImpl.purchaseInvoicesDao(singletonCImpl)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return PurchaseInvoiceCreationViewModel(context, userContext, contractorsDao, purchaseInvoicesDao,
              savedStateHandle)
          }
          153 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val accountingDocumentsRepository = activityRetainedCImpl.accountingDocumentsRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return PurchaseInvoiceViewModel(context, userContext, accountingDocumentsRepository, savedStateHandle)
          }
          154 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return PurchaseInvoicesFilterViewModel(savedStateHandle)
          }
          155 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val accountingDocumentsRepository = activityRetainedCImpl.accountingDocumentsRepositoryProvider.get()
            return PurchaseInvoicesViewModel(context, userContext, accountingDocumentsRepository)
          }
          156 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val purchaseOrderDocumentsDao = SingletonCImpl.purchaseOrderDocumentsDao(singletonCImpl)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return PurchaseOrderCommentViewModel(context, userContext, purchaseOrderDocumentsDao, savedStateHandle)
          }
          157 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val accountingDocumentsRepository = activityRetainedCImpl.accountingDocumentsRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return PurchaseOrderViewModel(context, userContext, accountingDocumentsRepository, savedStateHandle)
          }
          158 -> {
            val userContext = singletonCImpl.userContextProvider.get()
            val accountingDocumentsRepository = activityRetainedCImpl.accountingDocumentsRepositoryProvider.get()
            return PurchaseOrdersViewModel(userContext, accountingDocumentsRepository)
          }
          159 -> {
            return ReasonDeleteItemViewModel()
          }
          // Both the receipts DAO and the receipts repository are passed, so this view model can
          // reach receipt rows by either path.
          160 -> {
            val receiptsDao = SingletonCImpl.receiptsDao(singletonCImpl)
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ReceiptCommentViewModel(receiptsDao, receiptsRepository, savedStateHandle)
          }
          161 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val calretecRepository = ViewModelCImpl.calretecRepository(viewModelCImpl)
            val loyaltyRepository = activityRetainedCImpl.loyaltyRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ReceiptDiscountViewModel(context, userContext, receiptsRepository, calretecRepository,
              loyaltyRepository, savedStateHandle)
          }
          // This item-edit branch takes eight arguments, with prefs just before the handle. Its
          // order differs from 163 even though both deal with receipt items.
          162 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val contractorRepository = activityRetainedCImpl.contractorRepositoryProvider.get()
            val calretecRepository = ViewModelCImpl.calretecRepository(viewModelCImpl)
            val goodsRepository = activityRetainedCImpl.goodsRepositoryProvider.get()
            val prefs = singletonCImpl.prefsProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ReceiptItemEditViewModel(context, userContext, receiptsRepository, contractorRepository,
              calretecRepository, goodsRepository, prefs, savedStateHandle)
          }
          // The handle goes second here, and unitsDao goes last.
          163 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val userContext = singletonCImpl.userContextProvider.get()
            val calretecRepository = ViewModelCImpl.calretecRepository(viewModelCImpl)
            val unitsDao = SingletonCImpl.unitsDao(singletonCImpl)
            return ReceiptItemViewModel(context, savedStateHandle, userContext, calretecRepository, unitsDao)
          }
          164 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val calretecRepository = ViewModelCImpl.calretecRepository(viewModelCImpl)
            val organizationRepository = activityRetainedCImpl.organizationRepositoryProvider.get()
            val crptRepository = activityRetainedCImpl.crptRepositoryProvider.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ReceiptMultiScanBarcodeViewModel(context, userContext, calretecRepository,
              organizationRepository, crptRepository, receiptsRepository, savedStateHandle)
          }
          // The logger comes from SingletonCImpl, so log output from this view model goes through
          // the same logger as every other branch that takes one.
          165 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val referencesRepository = activityRetainedCImpl.referencesRepositoryProvider.get()
            val logger = singletonCImpl.loggerProvider.get()
            return ReceiptSendReportViewModel(context, userContext, receiptsRepository, referencesRepository, logger)
          }
          166 -> {
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val logger = singletonCImpl.loggerProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ReceiptSendViewModel(receiptsRepository, logger, savedStateHandle)
          }
          167 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val organizationRepository = activityRetainedCImpl.organizationRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ReceiptViewModel(context, userContext, receiptsRepository, organizationRepository,
              savedStateHandle)
          }
          168 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ReceiptsFilterViewModel(savedStateHandle)
          }
          169 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val userContext = singletonCImpl.userContextProvider.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val organizationRepository = activityRetainedCImpl.organizationRepositoryProvider.get()
            val crptRepository = activityRetainedCImpl.crptRepositoryProvider.get()
            val calretecRepository = ViewModelCImpl.calretecRepository(viewModelCImpl)
            val scannersRepository = activityRetainedCImpl.scannersRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ReceiptsRetailViewModel(context, userContext, receiptsRepository, organizationRepository,
              crptRepository, calretecRepository, scannersRepository, savedStateHandle)
          }
          // The receipt sessions DAO is read straight from the database with Preconditions.b.
          // Other branches use receiptSessionsRepository instead.
          170 -> {
            val receiptSessionsDao = singletonCImpl.appDatabaseProvider.get().receiptSessionsDao()
            Preconditions.checkNotNullFromProvides(receiptSessionsDao)
            val userContext = singletonCImpl.userContextProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ReceiptsSearchViewModel(receiptSessionsDao, userContext, savedStateHandle)
          }
          // Both receiptsDao and receiptsRepository are passed, along with the tare opening
          // repository.
          171 -> {
            val userContext = singletonCImpl.userContextProvider.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val receiptSessionsRepository = activityRetainedCImpl.receiptSessionsRepositoryProvider.get()
            val tareOpeningRepository = activityRetainedCImpl.tareOpeningRepositoryProvider.get()
            val receiptsDao = SingletonCImpl.receiptsDao(singletonCImpl)
            val logger = singletonCImpl.loggerProvider.get()
            return ReceiptsViewModel(userContext, receiptsRepository, receiptSessionsRepository,
              tareOpeningRepository, receiptsDao, logger)
          }
          172 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return RecipeEnterViewModel(context, receiptsRepository, savedStateHandle)
          }
          // From here on, the context comes through ApplicationContextModule_ProvideContextFactory
          // and the handle through provideSavedStateHandle, not by direct field reads. No
          // Preconditions.b call follows the context in these branches.
          173 -> {
            // This call alone passes applicationContextModule itself. Later branches pass
            // singletonCImpl.applicationContextModule to the same factory function.
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return RefundViewModel(context, savedStateHandle)
          }
          // Repositories are reached through ActivityRetainedCImpl accessor functions from this
          // branch onward, instead of through field reads.
          174 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val organizationRepository =
            activityRetainedCImpl.organizationRepositoryProvider.get()
            val profileRepository = activityRetainedCImpl.profileRepositoryProvider.get()
            val usersDao = SingletonCImpl.usersDao(singletonCImpl)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return RegistrationConfirmViewModel(context, userContext, organizationRepository, profileRepository,
              usersDao, savedStateHandle)
          }
          // The same four inputs as 174 plus usersDao, but in a different order, with the context
          // last. Keep the call matching the constructor.
          175 -> {
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val organizationRepository =
            activityRetainedCImpl.organizationRepositoryProvider.get()
            val profileRepository = activityRetainedCImpl.profileRepositoryProvider.get()
            val usersDao = SingletonCImpl.usersDao(singletonCImpl)
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            return RegistrationViewModel(userContext, organizationRepository, profileRepository, usersDao, context)
          }
          176 -> {
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val calretecRepository = ViewModelCImpl.calretecRepository(viewModelCImpl)
            val contractorRepository =
            activityRetainedCImpl.contractorRepositoryProvider.get()
            val goodsRepository = activityRetainedCImpl.goodsRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return RelatedGoodsViewModel(userContext, calretecRepository, contractorRepository,
              goodsRepository, savedStateHandle)
          }
          177 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val edoRepository = activityRetainedCImpl.edoRepositoryProvider.get()
            return RemainderViewModel(context, savedStateHandle, userContext, edoRepository)
          }
          178 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return RemainderWarningDialogViewModel(context, savedStateHandle)
          }
          // No dependencies. Entry 181 takes only the handle.
          179 -> {
            return RemoveAllMarkCodesDialogViewModel()
          }
          180 -> {
            val employeesRepository =
            activityRetainedCImpl.employeesRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return RemoveEmployeeViewModel(employeesRepository, savedStateHandle)
          }
          181 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return RemoveMarkCodesViewModel(savedStateHandle)
          }
          // ReportsViewModel takes thirteen positional arguments. receiptsDao sits between
          // receiptSessionsRepository and tradeObjectRepository, so inserting a new one means
          // counting positions against the constructor.
          182 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val devicesRepository = activityRetainedCImpl.devicesRepositoryProvider.get()
            val pluginsRepository = activityRetainedCImpl.pluginsRepositoryProvider.get()
            val receiptSessionsRepository =
            activityRetainedCImpl.receiptSessionsRepositoryProvider.get()
            val receiptsDao = SingletonCImpl.receiptsDao(singletonCImpl)
            val tradeObjectRepository =
            activityRetainedCImpl.tradeObjectRepositoryProvider.get()
            val organizationRepository =
            activityRetainedCImpl.organizationRepositoryProvider.get()
            val onlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val tareOpeningRepository =
            activityRetainedCImpl.tareOpeningRepositoryProvider.get()
            val valvotraRepository = activityRetainedCImpl.valvotraRepositoryProvider.get()
            val prefs = SingletonCImpl.prefsProvider(singletonCImpl).get()
            val logger = SingletonCImpl.loggerProvider(singletonCImpl).get()
            return ReportsViewModel(context, userContext, devicesRepository, pluginsRepository,
              receiptSessionsRepository, receiptsDao, tradeObjectRepository, organizationRepository,
              onlineOrdersRepository, tareOpeningRepository, valvotraRepository, prefs, logger)
          }
          183 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val api = activityRetainedCImpl.profileApiProvider.get()
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            return ResetPasswordViewModel(context, savedStateHandle, api)
          }
          // This restore branch reads onlineOrdersDao and receiptsDao directly. Entry 185 goes
          // through onlineOrdersRepository instead.
          184 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val onlineOrdersDao = SingletonCImpl.onlineOrdersDao(singletonCImpl)
            val receiptsDao = SingletonCImpl.receiptsDao(singletonCImpl)
            val logger = SingletonCImpl.loggerProvider(singletonCImpl).get()
            return RestoreOnlineOrderViewModel(savedStateHandle, onlineOrdersDao, receiptsDao, logger)
          }
          185 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val onlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            return RestoreRefusedOrderViewModel(context, savedStateHandle, onlineOrdersRepository)
          }
          186 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val onlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val receiptSessionsRepository =
            activityRetainedCImpl.receiptSessionsRepositoryProvider.get()
            val tradeObjectRepository =
            activityRetainedCImpl.tradeObjectRepositoryProvider.get()
            val organizationRepository =
            activityRetainedCImpl.organizationRepositoryProvider.get()
            val crptRepository = activityRetainedCImpl.crptRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return RetailOismCheckViewModel(context, userContext, receiptsRepository, onlineOrdersRepository,
              receiptSessionsRepository, tradeObjectRepository, organizationRepository, crptRepository,
              savedStateHandle)
          }
          // The repositories come first here, and prefs, userContext, context and the handle come
          // last. This is the reverse of the context-first order used by 188 for
          // RetailPaymentViewModel.
          187 -> {
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val organizationRepository =
            activityRetainedCImpl.organizationRepositoryProvider.get()
            val tradeObjectRepository =
            activityRetainedCImpl.tradeObjectRepositoryProvider.get()
            val valvotraRepository = activityRetainedCImpl.valvotraRepositoryProvider.get()
            val devicesRepository = activityRetainedCImpl.devicesRepositoryProvider.get()
            val workplaceRepository =
            activityRetainedCImpl.workplaceRepositoryProvider.get()
            val calretecRepository = ViewModelCImpl.calretecRepository(viewModelCImpl)
            val loyaltyRepository = activityRetainedCImpl.loyaltyRepositoryProvider.get()
            val prefs = SingletonCImpl.prefsProvider(singletonCImpl).get()
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return RetailPaymentV2ViewModel(receiptsRepository, organizationRepository, tradeObjectRepository,
              valvotraRepository, devicesRepository, workplaceRepository, calretecRepository,
              loyaltyRepository, prefs, userContext, context, savedStateHandle)
          }
          // This branch takes thirteen arguments. tradeObjectsDao and tradeObjectRepository are
          // both passed, as are organizationsDao and organizationRepository, so one kind of data
          // can be reached by two paths.
          188 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val onlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val tradeObjectsDao = SingletonCImpl.tradeObjectsDao(singletonCImpl)
            val organizationsDao = SingletonCImpl.organizationsDao(singletonCImpl)
            val tradeObjectRepository =
            activityRetainedCImpl.tradeObjectRepositoryProvider.get()
            val organizationPropertiesDao = SingletonCImpl.organizationPropertiesDao(singletonCImpl)
            val loyaltyRepository = activityRetainedCImpl.loyaltyRepositoryProvider.get()
            val calretecRepository = ViewModelCImpl.calretecRepository(viewModelCImpl)
            val workplaceRepository =
            activityRetainedCImpl.workplaceRepositoryProvider.get()
            val prefs = SingletonCImpl.prefsProvider(singletonCImpl).get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return RetailPaymentViewModel(context, userContext, receiptsRepository, onlineOrdersRepository,
              tradeObjectsDao, organizationsDao, tradeObjectRepository, organizationPropertiesDao,
              loyaltyRepository, calretecRepository, workplaceRepository, prefs, savedStateHandle)
          }
          189 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val onlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ReturnDeliveryViewModel(context, savedStateHandle, onlineOrdersRepository)
          }
          190 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val routeSheetsRepository =
            activityRetainedCImpl.routeSheetsRepositoryProvider.get()
            return RouteSheetViewModel(savedStateHandle, userContext, routeSheetsRepository)
          }
          // Both routeSheetsDao and the route sheets api are passed next to the repository. Entry
          // 1058 passes the same DAO and api without the repository.
          191 -> {
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val routeSheetsRepository =
            activityRetainedCImpl.routeSheetsRepositoryProvider.get()
            val organizationRepository =
            activityRetainedCImpl.organizationRepositoryProvider.get()
            val routeSheetsDao = SingletonCImpl.routeSheetsDao(singletonCImpl)
            val api = activityRetainedCImpl.routeSheetsApiProvider.get()
            val onlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            return RouteSheetsViewModel(userContext, routeSheetsRepository, organizationRepository, routeSheetsDao,
              api, onlineOrdersRepository)
          }
          192 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return SalesGroupFilterViewModel(context, savedStateHandle)
          }
          // This builds the SalesViewModel imported at the top, from the edo.sales package.
          193 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val edoRepository = activityRetainedCImpl.edoRepositoryProvider.get()
            return SalesViewModel(context, savedStateHandle, userContext, edoRepository)
          }
          // The full package name is required. The simple name SalesViewModel is already bound by
          // import to the class built in 193, and the two take different arguments.
          194 -> {
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val calretecRepository = ViewModelCImpl.calretecRepository(viewModelCImpl)
            val unitsDao = SingletonCImpl.unitsDao(singletonCImpl)
            return com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales.SalesViewModel(userContext,
              receiptsRepository, calretecRepository, unitsDao)
          }
          195 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            val devicesRepository = activityRetainedCImpl.devicesRepositoryProvider.get()
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            return ScalesViewModel(context, userContext, devicesRepository)
          }
          // This branch and 117 to 120 are the only ones calling a no-argument constructor from
          // 1000 onward alongside 179.
          196 -> {
            return ScanAddDeviceViewModel()
          }
          197 -> {
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ScanBarcodeViewModel(savedStateHandle)
          }
          198 -> {
            val loyaltyRepository = activityRetainedCImpl.loyaltyRepositoryProvider.get()
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val onlineOrdersRepository =
            activityRetainedCImpl.onlineOrdersRepositoryProvider.get()
            val receiptsRepository = activityRetainedCImpl.receiptsRepositoryProvider.get()
            val calretecRepository = ViewModelCImpl.calretecRepository(viewModelCImpl)
            val savedStateHandle = viewModelCImpl.savedStateHandle
            return ScanLoyaltyViewModel(savedStateHandle, userContext, loyaltyRepository, calretecRepository,
              onlineOrdersRepository, receiptsRepository)
          }
          // This is the highest valid id. Any id above it, or below 100, falls through to the
          // AssertionError.
          199 -> {
            val userContext = SingletonCImpl.userContextProvider(singletonCImpl).get()
            val routeSheetsDao = SingletonCImpl.routeSheetsDao(singletonCImpl)
            val api = activityRetainedCImpl.routeSheetsApiProvider.get()
            return ScanRouteSheetViewModel(userContext, routeSheetsDao, api)
          }
          else -> throw AssertionError(id)
        }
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
}
