package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import android.os.Build
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.egais.Bottle
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.utils.ReceiptUtils
import com.melrinia.cashdesk.android.utils.ShiftUtils
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.launch

// Handle KKM connect callback — builds receipt with printed data and registers it to KKM
internal class SendReceiptHandler(
    private val model: FiscalizationViewModel,
    private val docEntity: ReceiptContainerEntity,
    private val deviceSetting: KkmService,
    bottles: List<Bottle>?,
    private val mainViewModel: MainViewModel,
    private val userForShift: String?,
    private val organization: OrganizationEntity
) : (KkmInterface, DeviceSetting) -> Unit {

    override fun invoke(connection: KkmInterface, kkmSetting: DeviceSetting) {
        model.viewData.firstBitmap = connection.logo()
        model.viewData.notifyPropertyChanged(262)
        connection.collectKkmState()
        connection.kkmInfo()

        val utmInfo = docEntity.utmInfo

        // With setting "3" and a client address, the receipt's own flag decides. With "3" and no
        // address, printing is off because the "1" branch does not match. Any other value also
        // turns printing off.
        val printFlag = when {
            model.userContext.getStringProperty(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO) == "3" &&
                    docEntity.receipt.client?.address?.isNotEmpty() == true -> {
                // при заполненном адресе клиента берём флаг печати из чека
                model.receiptContainer.receipt.printFlag
            }
            model.userContext.getStringProperty(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO) == "1" -> {
                // печатаем, только если у клиента указан адрес
                docEntity.receipt.client?.address?.isNotEmpty() == true
            }
            else -> false
        }

        // Открытие смены кассира с учётом настройки печати отчётов о сменах
        var checkShift: CountDownLatch? = null

        // The lambda runs only when a cashier shift has to be reopened, and only then is
        // checkShift set.
        val alarmTime: Long? = ShiftUtils.ensureShiftOpen(connection, docEntity.receipt.cashier,
            "1" == model.prefs.getString(StringPref.PRINT_SHIFT_REPORTS)) {
            checkShift = CountDownLatch(1)
            model.reOpenInternalShift(
                ReportsViewModel.ShiftDocument(
                    userForShift ?: model.userContext.userForCashdesk, organization, model.tradeObject
                ),
                checkShift as CountDownLatch, model.shiftDocumentEvents, model.receiptSessionsRepository, model.receiptContainer
            )
        }

        // This blocks the calling thread until reOpenInternalShift counts the latch down. It does
        // not wait if no shift was reopened.
        checkShift?.await()

        // calculate close shift alarm
        if (model.userContext.getBooleanProperty(BoolPref.SESSION_CLOSE_ALARM)) {
            mainViewModel.scheduleSessionCloseAlarm(alarmTime)
        }


        if (model.printTemplate?.header != null && printFlag) {
            // On Meschera V2 the header goes into the receipt and prints with it. Other devices
            // print it separately, before registration, so it comes out first.
            if (deviceSetting.isMescheraV2()) {
                docEntity.receipt.header = model.buildHeaderDocument()
            } else {
                connection.print(model.buildHeaderDocument())
            }
        }

        // On Meschera V2 the footer is attached even when printFlag is false.
        if (deviceSetting.isMescheraV2() && model.printTemplate?.footer != null) {
            docEntity.receipt.footer = model.buildFooterDocument()
        }

        if (printFlag && model.userContext.getBooleanProperty(BoolPref.ORDER_NUMBER_PRINT)) {
            // An online order's external id takes precedence over the receipt's own order number.
            if (model.receiptContainer.onlineOrderId != null) {
                // An order without an external id has no number to print.
                val externalId = model.onlineOrderContainer.onlineOrder.externalId
                if (externalId != null && connection.canPrint()) {
                    connection.print(ReceiptUtils.buildOrderNumberDocument(externalId))
                }
            } else if (model.receiptContainer.receipt.orderNumber != null) {
                val number = model.receiptContainer.receipt.orderNumber.toString()
                val document = ReceiptUtils.buildOrderNumberDocument(number)
                if (connection.canPrint()) {
                    connection.print(document)
                }
            }
        }


        val isFp = deviceSetting.isFp()

        // Items are combined only on FP devices.
        docEntity.receipt.combine = isFp && model.userContext.getBooleanProperty(
            BoolPref.COMBINE_RECEIPT_ITEMS)

        docEntity.receipt.printFeature = model.userContext.getBooleanProperty(BoolPref.PRINT_FEATURE)

        val fr = connection.register(docEntity.receipt, printFlag)
        // The loyalty slip is printed only after a successful registration. The printed mark is
        // set only when the slip was actually sent to the printer.
        if (fr.operationStatus == OperationStatus.SUCCESS && (model.receiptContainer.loyaltyInfo != null || model.receiptContainer.loyaltyForPrint != null)) {
            if (printFlag) {
                val slip = model.createLoyaltySlip()
                if (slip != null && connection.canPrint()) {
                    connection.print(slip)
                    docEntity.loyaltyInfo?.loyaltyAlreadyPrinted = true
                }
            }
        }

        if (model.printTemplate?.footer != null && printFlag) {
            if (!deviceSetting.isMescheraV2()) {
                connection.print(model.buildFooterDocument())
            }
        }

        // FP devices print EGAIS data even after a failed registration. Other devices need a
        // status that is not FAIL.
        if (isFp || fr.operationStatus != OperationStatus.FAIL) {
            if (utmInfo != null) {
                connection.printEgaisAlcohol(utmInfo)
                docEntity.utmInfo = utmInfo
            }
        }

        // Build.SERIAL is read only below API 26. The value goes to the model's container, not to
        // docEntity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            model.receiptContainer.receipt.deviceSerialNumber = Build.SERIAL
        }
        val allParams = fr.copy(kkmId = kkmSetting.id, deviceVendorInfo = kkmSetting.info)

        // fiscalization and further operations
        model.viewModelScope.launch {
            // This is launched without waiting, so invoke returns before fiscalization completes.
            model.proceed(allParams, docEntity, deviceSetting)
        }
    }
}
