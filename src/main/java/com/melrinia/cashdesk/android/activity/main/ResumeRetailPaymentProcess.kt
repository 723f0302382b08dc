/*
 * Decides where a retail receipt goes next once it is ready to pay. It loads or creates the
 * receipt container, then checks a fixed sequence of destinations: mark-code scanning for an
 * online order, the marked-goods check or correction screen, the payment screen, fiscalization,
 * and finally card payment through a terminal. Each branch navigates, usually after popping back
 * to the retail receipts list, and then returns. Any exception is printed and posted to
 * errorMessage rather than thrown to the caller.
 */
package com.melrinia.cashdesk.android.activity.main

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragmentDirections
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.utils.PlainUtils

/**
 * Picks the next screen for a retail receipt. Checks run in order and the first match returns.
 */
suspend fun MainViewModel.resumeRetailPaymentProcess(
    receiptId: Long?,
    orderAction: OrderAction,
    containerId: Long?,
    revert: Boolean,
    navController: NavController,
    kkmService: KkmService,
    skipOism: Boolean,
    toPaymentScreen: Boolean,
    terminalId: Long
) {
    try {
        // A receiptId of -1 is handled the same as null. In that case containerId must be
        // non-null, or the !! throws and the catch below reports it.
        val receiptContainerEntity = if (receiptId != null && receiptId != -1L) {
            receiptsRepository.loadReceiptOrCreate(
                receiptId,
                userContext,
                orderAction,
                prefs
            )
        } else {
            receiptsRepository.loadLocalReceipt(containerId!!)
        }
        // Only receipts linked to an online order load that order. Otherwise onlineOrderContainer
        // stays null and the mark-code branch is skipped.
        val onlineOrderContainer = receiptContainerEntity.onlineOrderId?.let {
            onlineOrdersRepository.load(it)
        }

        // Full payment, credit and issue of an online order that has any item needing
        // needMarcCodeScan go to the mark-code scan screen first, unless this call is a revert.
        if (onlineOrderContainer != null && (
                orderAction == OrderAction.FULL_PAYMENT ||
                        orderAction == OrderAction.CREDIT ||
                        orderAction == OrderAction.ISSUE
                ) && onlineOrderContainer.onlineOrderItems.any { it.needMarcCodeScan() } && !revert
        ) {
            // orderId here is the online order id, not the receipt id.
            navController.navigate(
                R.id.action_global_to_markCodeScanFragment, bundleOf(
                    "orderId" to receiptContainerEntity.onlineOrderId,
                    "orderAction" to orderAction,
                )
            )
            return
        }

        val kkmInfo = kkmService.kkmInfo
        // A null kkmInfo makes this false, so a device with no info is handled as not being FFD
        // 1.2.
        val isFfd12Processed = kkmInfo?.ffdVersion == FFDVersion.V_1_2

        val crptProperties =
            crptRepository.loadCrptTokens(userContext.requiredOrgId())

        val crptProperty = crptProperties["token"]
        // disableCZ is true unless the organization has a non-empty token and the receipt is a
        // SALE. For example, a sale return with a token still gives disableCZ = true.
        val disableCZ = !(
                !crptProperty.isNullOrEmpty()
                        && receiptContainerEntity.receipt.type == ReceiptType.SALE
                )

        // Because && binds tighter than ||, an FFD 1.2 device enters this block whatever disableCZ
        // is. Otherwise the device must report isFp and CZ must be enabled.
        if (isFfd12Processed
            || kkmService.isFp() && !disableCZ
        ) {
            // When DISABLE_OISM_CHECK is set, both the marked-item check and the correction detour
            // are skipped, and flow falls through to the payment steps below.
            if (!userContext.getBooleanProperty(BoolPref.DISABLE_OISM_CHECK)) {
                if (!skipOism && receiptsRepository.filterMarkedItems(receiptContainerEntity).isNotEmpty()) {
                    // popBackStack with inclusive = false removes screens above
                    // receiptsRetailFragment but keeps it, so the check screen opens on top of the
                    // retail list.
                    navController.popBackStack(R.id.receiptsRetailFragment, false)
                    // oism_disabled repeats the isFp && !disableCZ test. isCheckInOnlineMode is
                    // false only for isSalut devices.
                    navController.navigate(
                        R.id.action_global_to_retailOismCheckFragment,
                        bundleOf(
                            "id" to receiptContainerEntity.id,
                            "revert" to revert,
                            "cancel" to false,
                            "isCheckInOnlineMode" to !kkmService.isSalut(),
                            "isRetailProcess" to true,
                            "oism_disabled" to (kkmService.isFp() && !disableCZ),
                            "cz_disabled" to disableCZ,
                            "receiptType" to receiptContainerEntity.receipt.type
                        )
                    )
                    return
                } else if (toPaymentScreen && PlainUtils.isCorrectionReceipt(receiptContainerEntity.receipt.type)) {
                    // Before its payment, a correction receipt gets its basis on the correction
                    // screen, which goes on to the payment itself. With a connected device,
                    // navigation to the correction screen runs through kkmService. Otherwise the
                    // add-correction screen opens directly.
                    if (kkmService.isConnected()) {
                        // Navigation to the correction screen and its error handling are handed to
                        // kkmService along with this navController, the receipt and this view
                        // model, so they run inside kkmService.execute rather than here.
                        kkmService.execute(
                            ResumeRetailPaymentConnectionAction(navController, receiptContainerEntity),
                            ResumeRetailPaymentErrorAction(this)
                        )

                    } else {
                        // The receipt type is passed as JSON. The !! throws if toJson returns
                        // null, and the catch reports it.
                        val action =
                            ReceiptsRetailFragmentDirections.ActionReceiptsRetailFragmentToAddCorrectionFragment(
                                receiptContainerEntity.id,
                                toJson(receiptContainerEntity.receipt.type)!!, null)
                        navController.navigate(action)
                    }
                    return
                }
            }
        }

        // When toPaymentScreen is set, the fiscalization and card checks below are never reached.
        if (toPaymentScreen) {
            navController.popBackStack(R.id.receiptsRetailFragment, false)

            // RetailPaymentV2Fragment is used only when the extended screen pref is off and the
            // receipt has no online order. For example, an online-order receipt goes to
            // retailPaymentFragment even with the pref off.
            if (!prefs.getBoolean(BoolPref.EXTENDED_PAYMENT_SCREEN) &&
                receiptContainerEntity.onlineOrderId == null
            ) {
                navController.navigate(
                    R.id.action_global_to_retailPaymentV2Fragment, bundleOf(
                        "id" to receiptContainerEntity.id,
                        "receiptType" to receiptContainerEntity.receipt.type
                    )
                )
            } else {
                navController.navigate(
                    R.id.action_global_to_retailPaymentFragment, bundleOf(
                        "id" to receiptContainerEntity.id,
                        "receiptType" to receiptContainerEntity.receipt.type
                    )
                )
            }
            return
        }

        // A revert of an already processed card or Valvotra payment still goes through the terminal
        if ((!receiptContainerEntity.receipt.payments.containsKey(PaymentType.CARD)
                    || receiptContainerEntity.transactionInfo != null
                    || receiptContainerEntity.receipt.isNoNeedProcessCardTransaction)
            && !(revert && (receiptContainerEntity.transactionInfo?.transactionId != null
                    || receiptContainerEntity.valvotraOrderId != null))
        ) {
            // This point is reached when no card payment is pending (no CARD payment,
            // transactionInfo already present, or isNoNeedProcessCardTransaction set) and the call
            // is not a revert of a card transaction or Valvotra order. A receipt that is already
            // fiscalized stops here with no navigation unless reverting; otherwise it goes to
            // fiscalization.
            if (
                receiptContainerEntity.fiscalizationInfo != null
                && !revert
            ) {
                return
            } else {
                navController.popBackStack(R.id.receiptsRetailFragment, false)
                navController.navigate(
                    R.id.action_global_to_fiscalizationFragment, bundleOf(
                        "id" to receiptContainerEntity.id,
                        "isRetailProcess" to true,
                        "receiptType" to receiptContainerEntity.receipt.type
                    )
                )
                return
            }
        }
        // Card payment needs at least one terminal for the organization. With none, only an error
        // is posted and the current screen stays.
        if (devicesRepository.loadTerminals(
                userContext.requiredOrgId()
            ).isEmpty()
        ) {
            errorMessage.postValue(
                Event(
                    context.getString(
                        R.string.error_no_terminal
                    )
                )
            )
            return
        }

        navController.popBackStack(R.id.receiptsRetailFragment, false)
        // The id is passed as a String here, unlike the Long id used by the other destinations.
        // terminalId is forwarded unchanged.
        navController.navigate(
            R.id.action_global_to_cardPaymentFragment,
            bundleOf(
                "id" to receiptContainerEntity.id.toString(),
                "revert" to revert,
                "cancel" to false,
                "receiptType" to receiptContainerEntity.receipt.type,
                "terminalId" to terminalId
            )
        )
    } catch (e: Exception) {
        // Failures from the !! checks and from repository calls end here. A null exception message
        // falls back to the exception's toString().
        e.printStackTrace()
        errorMessage.postValue(Event(e.message ?: e.toString()))
    }
}
