package com.melrinia.cashdesk.android

import com.melrinia.cashdesk.android.activity.enter.EnterActivity
import com.melrinia.cashdesk.android.activity.enter.ui.organization.SelectOrganizationFragment
import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.CreateOrganizationFragment
import com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.OrganizationPromotionsFragment
import com.melrinia.cashdesk.android.activity.enter.ui.pin.PinFragment
import com.melrinia.cashdesk.android.activity.enter.ui.splash.SplashFragment
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.SelectTradeObjectFragment
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create.CreateTradeObjectFragment
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.AddBoxFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.AddPalletFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.SupplyBoxFragment
import com.melrinia.cashdesk.android.activity.main.ui.exit.ExitDialog
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.EditLoyaltyClientFragment
import com.melrinia.cashdesk.android.activity.main.ui.management.ManagementFragment
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.EmployeesFragment
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.AddEmployeeFragment
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.OrganizationsManagementFragment
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit.EditOrganizationFragment
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit.EditTradeObjectFragment
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.tradeObjects.TradeObjectsManagementFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.NomenclatureCreateFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture.NomenclaturePictureFragment
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print.PrintPriceDialog
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.CalretecGroupChangeFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan.CalretecScanFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info.GoodInfoFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan.EditMarkCodesScanFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.give.GiveOnlineOrderDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan.ScanLoyaltyFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts.PaymentAmountsFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.RetailPaymentFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.FiscalizationFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.OismCheckFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete.MarkCodesScanDeleteFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailOismCheckFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.terminal.CardPaymentFragment
import com.melrinia.cashdesk.android.activity.main.ui.profile.ProfileUserFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptsFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReceiptSendReportFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.ReceiptDiscountFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.IntroductionPaymentFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.DocumentsFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales.SalesFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile.UserProfileFragment
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.scan.BoxScanFragment
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.scan.ScanRouteSheetFragment
import com.melrinia.cashdesk.android.activity.main.ui.scan.ScanBarcodeFragment
import com.melrinia.cashdesk.android.activity.main.ui.scan.mark.MarkCodesScanFragment
import com.melrinia.cashdesk.android.activity.main.ui.scan.multiscan.MultiScanBarcodeFragment
import com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan.ReceiptMultiScanBarcodeFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.BaseSettingsFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.SystemSettingsFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.cps_settings.multi_check_box_cps.MultiCheckBoxCpsPreferenceDialogFragmentCompat
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.permissive_regime_settings.multy_check_box_permissive_regime.MultiCheckBoxPermissiveRegimeDialogFragmentCompat
import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add.AddKkmFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add.AddTerminalFragment
import com.melrinia.cashdesk.android.activity.main.ui.settings.utm.UtmFragment
import com.melrinia.cashdesk.android.dialog.printCopy.PrintCopyDialog
import com.melrinia.cashdesk.android.dialog.printCopySlip.PrintCopySlipDialog
import com.melrinia.cashdesk.android.dialog.printLink.PrintLinkDialog
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.internal.DaggerGenerated
import dagger.internal.IdentifierNameString

/**
 * Holds the activity, view and fragment components. Logger, prefs and userContext are always read
 * through singletonComponent.
 */
@DaggerGenerated
public class DaggerApp_HiltComponents_SingletonC {

  /**
   * Per-activity component with two parents. Logger, prefs and userContext come from
   * singletonComponent. okHttpClient comes from activityRetainedComponent.
   */
  public class ActivityCImpl(
    public val singletonComponent: DaggerApp_HiltComponents_SingletonC.SingletonCImpl,
    public val activityRetainedComponent: DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl,
  ) : App_HiltComponents.ActivityC() {
    /**
     * Self-reference passed to FragmentCBuilder, so fragment components built from this activity
     * get this component as their activity parent.
     */
    public val activity: ActivityCImpl = this

    /**
     * MainActivity gets four fields, while EnterActivity below gets only logger and okHttpClient.
     * EnterActivity code cannot count on userContext or prefs being set by this component.
     */
    public override fun injectMainActivity(mainActivity: MainActivity) {
      mainActivity.userContext = singletonComponent.userContextProvider.get()
      mainActivity.logger = singletonComponent.loggerProvider.get()
      mainActivity.prefs = singletonComponent.prefsProvider.get()
      // okHttpClient is read from the activity-retained component, not the singleton one.
      // EnterActivity reads it from the same provider.
      mainActivity.okHttpClient = activityRetainedComponent.okHttpClientProvider.get()
    }

    public override fun inject(enterActivity: EnterActivity) {
      enterActivity.logger = singletonComponent.loggerProvider.get()
      enterActivity.okHttpClient = activityRetainedComponent.okHttpClientProvider.get()
    }

    /**
     * Passes all three parents so fragment injectors can reach singleton and retained bindings.
     * The three parameter types differ, so passing them in the wrong order fails to compile.
     */
    public override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        FragmentCBuilder(singletonComponent, activityRetainedComponent, activity)

    @IdentifierNameString
    public object LazyClassKeyProvider {
      public const val keyIndex: Int = 0
    }
  }

  /**
   * Declares no injection members, so nothing is injected into views through this component.
   */
  public class ViewCImpl : App_HiltComponents.ViewC()

  // Some providers are resolved without keeping the result, so their instances still get created.
  public class FragmentCImpl(
    public val singletonComponent: DaggerApp_HiltComponents_SingletonC.SingletonCImpl,
    public val activityRetainedComponent: DaggerApp_HiltComponents_SingletonC.ActivityRetainedCImpl,
    public val activityComponent: DaggerApp_HiltComponents_SingletonC.ActivityCImpl,
  ) : App_HiltComponents.FragmentC() {

    /**
     * In every injector below, logger, prefs and userContext come from singletonComponent.
     * crptRepository comes from activityRetainedComponent.
     */
    public override fun injectIntroductionPaymentFragment(fragment: IntroductionPaymentFragment) {
      fragment.logger = singletonComponent.loggerProvider.get()
      fragment.userContext = singletonComponent.userContextProvider.get()
      fragment.prefs = singletonComponent.prefsProvider.get()
    }

    public override fun injectReportsFragment(fragment: ReportsFragment) {
      // ReportsFragment is assigned only logger. This read stores nothing on the fragment.
      singletonComponent.userContextProvider.get()
      fragment.logger = singletonComponent.loggerProvider.get()
    }

    public override fun injectMultiScanBarcodeFragment(fragment: MultiScanBarcodeFragment) {
      // Nothing is assigned to this fragment. The provider read is the only effect.
      singletonComponent.userContextProvider.get()
    }

    public override fun injectAddBoxFragment(fragment: AddBoxFragment) {
      fragment.userContext = singletonComponent.userContextProvider.get()
      // calretecRepository comes from this component's own factory method. The payment and
      // receipts repositories come from singletonComponent factories. The same local factory
      // serves the SupplyDocument, SupplyBox, PurchaseInvoice, AddPallet, Inventory and
      // DisplacementDocument fragments.
      fragment.calretecRepository = createCalretecRepository()
    }

    public override fun injectCorrectionFragment(fragment: CorrectionFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override fun injectEditLoyaltyClientFragment(fragment: EditLoyaltyClientFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override fun injectCardPaymentFragment(fragment: CardPaymentFragment) {
      fragment.logger = singletonComponent.loggerProvider.get()
      fragment.userContext = singletonComponent.userContextProvider.get()
    }

    public override fun injectExitDialog(exitDialog: ExitDialog) {
      exitDialog.logger = singletonComponent.loggerProvider.get()
      // prefs is read here but not stored on the dialog. If a provider builds its instance on
      // first get(), moving this line changes which instance is built first.
      singletonComponent.prefsProvider.get()
      exitDialog.userContext = singletonComponent.userContextProvider.get()
    }

    public override fun injectUtmFragment(utmFragment: UtmFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override fun injectSupplyDocumentFragment(fragment: SupplyDocumentFragment) {
      fragment.userContext = singletonComponent.userContextProvider.get()
      fragment.calretecRepository = createCalretecRepository()
    }

    public override fun injectStatisticsFragment(fragment: StatisticsFragment) {
      fragment.userContext = singletonComponent.userContextProvider.get()
      singletonComponent.loggerProvider.get()
    }

    public override fun injectRetailPaymentFragment(fragment: RetailPaymentFragment) {
      // logger is read but not kept. RetailPaymentFragment is assigned only prefs, userContext and
      // paymentRepository.
      singletonComponent.loggerProvider.get()
      fragment.prefs = singletonComponent.prefsProvider.get()
      fragment.userContext = singletonComponent.userContextProvider.get()
      // paymentRepository comes from a singletonComponent factory method rather than from a
      // provider's get().
      fragment.paymentRepository = singletonComponent.createPaymentRepository()
    }

    public override fun injectAddEmployeeFragment(fragment: AddEmployeeFragment) {
      fragment.userContext = singletonComponent.userContextProvider.get()
    }

    public override fun injectAddTerminalFragment(fragment: AddTerminalFragment) {
      fragment.logger = singletonComponent.loggerProvider.get()
    }

    public override
        fun injectTradeObjectsManagementFragment(fragment: TradeObjectsManagementFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override fun injectSystemSettingsFragment(fragment: SystemSettingsFragment) {
      fragment.logger = singletonComponent.loggerProvider.get()
      fragment.prefs = singletonComponent.prefsProvider.get()
    }

    public override fun injectManagementFragment(fragment: ManagementFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override
        fun injectOrganizationPromotionsFragment(fragment: OrganizationPromotionsFragment) {
      fragment.userContext = singletonComponent.userContextProvider.get()
    }

    public override fun injectPinFragment(fragment: PinFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override fun injectProfileUserFragment(fragment: ProfileUserFragment) {
      singletonComponent.userContextProvider.get()
      singletonComponent.loggerProvider.get()
    }

    public override fun injectSupplyBoxFragment(fragment: SupplyBoxFragment) {
      fragment.userContext = singletonComponent.userContextProvider.get()
      fragment.calretecRepository = createCalretecRepository()
    }

    public override fun injectRetailOismCheckFragment(fragment: RetailOismCheckFragment) {
      fragment.logger = singletonComponent.loggerProvider.get()
      fragment.userContext = singletonComponent.userContextProvider.get()
      fragment.prefs = singletonComponent.prefsProvider.get()
      // crptRepository comes from the activity-retained component. OismCheckFragment reads it from
      // the same provider, so both check screens under one retained component draw on one source.
      fragment.crptRepository = activityRetainedComponent.crptRepositoryProvider.get()
    }

    public override fun injectPrintCopyDialog(printCopyDialog: PrintCopyDialog) {
      printCopyDialog.logger = singletonComponent.loggerProvider.get()
    }

    public override fun injectFiscalizationFragment(fragment: FiscalizationFragment) {
      fragment.logger = singletonComponent.loggerProvider.get()
      fragment.userContext = singletonComponent.userContextProvider.get()
    }

    public override fun injectEditOrganizationFragment(fragment: EditOrganizationFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override fun injectDocumentsFragment(fragment: DocumentsFragment) {
      fragment.logger = singletonComponent.loggerProvider.get()
    }

    public override fun injectDataMatrixFragment(fragment: DataMatrixFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override fun injectNomenclaturePictureFragment(fragment: NomenclaturePictureFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override
        fun injectEditMarkCodesScanFragment(fragment: EditMarkCodesScanFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override
        fun injectPurchaseInvoiceFragment(fragment: PurchaseInvoiceFragment) {
      fragment.userContext = singletonComponent.userContextProvider.get()
      fragment.calretecRepository = createCalretecRepository()
    }

    public override fun injectReceiptDiscountFragment(fragment: ReceiptDiscountFragment) {
      // Both values are read, but ReceiptDiscountFragment receives neither.
      singletonComponent.loggerProvider.get()
      singletonComponent.userContextProvider.get()
    }

    public override fun injectSplashFragment(fragment: SplashFragment) {
      // SplashFragment is assigned prefs only, with no logger or userContext.
      fragment.prefs = singletonComponent.prefsProvider.get()
    }

    public override
        fun
        injectMultiCheckBoxPermissiveRegimeDialog(multiCheckBoxPermissiveRegimeDialogFragmentCompat:
        MultiCheckBoxPermissiveRegimeDialogFragmentCompat) {
      // prefs is read but only userContext is stored. The CPS preference dialog below does the
      // reverse.
      singletonComponent.prefsProvider.get()
      multiCheckBoxPermissiveRegimeDialogFragmentCompat.userContext = singletonComponent.userContextProvider.get()
    }

    public override
        fun injectNomenclatureCreateFragment(fragment: NomenclatureCreateFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override fun injectAddKkmFragment(fragment: AddKkmFragment) {
      fragment.logger = singletonComponent.loggerProvider.get()
    }

    public override
        fun injectCreateOrganizationFragment(fragment: CreateOrganizationFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override fun injectOnlineOrderFragment(fragment: OnlineOrderFragment) {
      singletonComponent.loggerProvider.get()
      // logger was just read but is not kept. OnlineOrderFragment is assigned userContext only.
      fragment.userContext = singletonComponent.userContextProvider.get()
    }

    public override fun injectReceiptsFragment(fragment: ReceiptsFragment) {
      fragment.userContext = singletonComponent.userContextProvider.get()
    }

    public override fun injectAddPalletFragment(fragment: AddPalletFragment) {
      fragment.userContext = singletonComponent.userContextProvider.get()
      fragment.calretecRepository = createCalretecRepository()
    }

    public override fun injectSalesFragment(fragment: SalesFragment) {
      fragment.logger = singletonComponent.loggerProvider.get()
    }

    public override
        fun injectMarkCodesScanDeleteFragment(fragment: MarkCodesScanDeleteFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override
        fun injectScanRouteSheetFragment(fragment: ScanRouteSheetFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override fun injectPrintLinkDialog(printLinkDialog: PrintLinkDialog) {
      singletonComponent.loggerProvider.get()
    }

    public override
        fun injectCreateTradeObjectFragment(fragment: CreateTradeObjectFragment) {
      fragment.userContext = singletonComponent.userContextProvider.get()
    }

    public override
        fun injectReceiptSendReportFragment(fragment: ReceiptSendReportFragment) {
      singletonComponent.loggerProvider.get()
    }

    public override fun injectReceiptsRetailFragment(fragment: ReceiptsRetailFragment) {
      // receiptsRepository comes from a singletonComponent factory method, like paymentRepository,
      // rather than from a provider.
      fragment.receiptsRepository = singletonComponent.createReceiptsRepository()
      fragment.prefs = singletonComponent.prefsProvider.get()
      fragment.logger = singletonComponent.loggerProvider.get()
      fragment.userContext = singletonComponent.userContextProvider.get()
    }

    public override
        fun injectMarkCodesScanFragment(fragment: MarkCodesScanFragment) {
      fragment.userContext = singletonComponent.userContextProvider.get()
    }

    public override fun injectScanLoyaltyFragment(fragment: ScanLoyaltyFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override fun injectBoxScanFragment(fragment: BoxScanFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override fun injectGiveOnlineOrderDialog(giveOnlineOrderDialog: GiveOnlineOrderDialog) {
      singletonComponent.loggerProvider.get()
    }

    public override
        fun injectReceiptMultiScanBarcodeFragment(fragment: ReceiptMultiScanBarcodeFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override
        fun injectPrintCopySlipDialog(printCopySlipDialog: PrintCopySlipDialog) {
      printCopySlipDialog.logger = singletonComponent.loggerProvider.get()
    }

    public override
        fun injectCalretecFragment(fragment: CalretecFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override fun injectInventoryFragment(fragment: InventoryFragment) {
      fragment.userContext = singletonComponent.userContextProvider.get()
      fragment.calretecRepository = createCalretecRepository()
    }

    public override fun injectCalretecScanFragment(fragment: CalretecScanFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override fun injectGoodInfoFragment(fragment: GoodInfoFragment) {
      singletonComponent.loggerProvider.get()
      // GoodInfoFragment receives neither value. Both reads exist only for their side effect.
      singletonComponent.userContextProvider.get()
    }

    public override fun injectOismCheckFragment(fragment: OismCheckFragment) {
      fragment.logger = singletonComponent.loggerProvider.get()
      fragment.userContext = singletonComponent.userContextProvider.get()
      fragment.prefs = singletonComponent.prefsProvider.get()
      fragment.crptRepository = activityRetainedComponent.crptRepositoryProvider.get()
    }

    public override fun injectPrintPriceDialog(printPriceDialog: PrintPriceDialog) {
      printPriceDialog.logger = singletonComponent.loggerProvider.get()
    }

    public override
        fun injectUserProfileFragment(fragment: UserProfileFragment) {
      singletonComponent.loggerProvider.get()
      // UserProfileFragment receives neither value, just like GoodInfoFragment above.
      singletonComponent.userContextProvider.get()
    }

    public override fun injectEmployeesFragment(fragment: EmployeesFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override
        fun injectPaymentAmountsFragment(fragment: PaymentAmountsFragment) {
      fragment.logger = singletonComponent.loggerProvider.get()
    }

    public override fun injectScanBarcodeFragment(fragment: ScanBarcodeFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override
        fun
        injectMultiCheckBoxCpsPreferenceDialog(multiCheckBoxCpsPreferenceDialogFragmentCompat:
        MultiCheckBoxCpsPreferenceDialogFragmentCompat) {
      // Only prefs is stored here, and the userContext read that follows is discarded. This is the
      // reverse of the permissive-regime dialog.
      multiCheckBoxCpsPreferenceDialogFragmentCompat.prefs = singletonComponent.prefsProvider.get()
      singletonComponent.userContextProvider.get()
    }

    public override
        fun injectOrganizationsManagementFragment(fragment: OrganizationsManagementFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override
        fun injectSelectTradeObjectFragment(fragment: SelectTradeObjectFragment) {
      // SelectTradeObjectFragment gets prefs as well as userContext. SelectOrganizationFragment
      // below gets userContext alone.
      fragment.userContext = singletonComponent.userContextProvider.get()
      fragment.prefs = singletonComponent.prefsProvider.get()
    }

    public override
        fun injectEditTradeObjectFragment(fragment: EditTradeObjectFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override
        fun injectBaseSettingsFragment(fragment: BaseSettingsFragment) {
      // BaseSettingsFragment and SystemSettingsFragment are injected identically, with logger and
      // prefs and no userContext.
      fragment.logger = singletonComponent.loggerProvider.get()
      fragment.prefs = singletonComponent.prefsProvider.get()
    }

    public override
        fun
        injectCalretecGroupChangeFragment(fragment: CalretecGroupChangeFragment) {
      singletonComponent.userContextProvider.get()
    }

    public override
        fun
        injectSelectOrganizationFragment(fragment: SelectOrganizationFragment) {
      fragment.userContext = singletonComponent.userContextProvider.get()
    }

    public override
        fun
        injectDisplacementDocumentFragment(fragment: DisplacementDocumentFragment) {
      fragment.userContext = singletonComponent.userContextProvider.get()
      fragment.calretecRepository = createCalretecRepository()
    }
  }
}
