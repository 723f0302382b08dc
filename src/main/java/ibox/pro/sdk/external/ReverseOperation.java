/*
 * Cancels or returns an earlier transaction. The details are kept in a ReversePaymentContext, and
 * the transaction itself is set through setTran2cancel. setTran2cancel fills in the currency and
 * return amount if the context has none, so it has to be called before isPartial, isOrphan or
 * submit, which all read that transaction. The input types allowed for the reversal come from the
 * original transaction and are worked out once, then cached. submit picks one of these routes: a
 * TTK re-submit, a SOFTPOS lookup, an orphan reversal, a card-not-present reversal, or a
 * card-present reversal. Reader data is sent only for the SWIPE, CHIP and NFC input types.
 */
package ibox.pro.sdk.external;

import android.content.Context;

import ibox.pro.sdk.external.entities.APIPaymentActionResult;
import ibox.pro.sdk.external.entities.TransactionItem;
import ibox.pro.sdk.external.hardware.reader.IReaderHandler;
import ibox.pro.sdk.external.hardware.reader.ReaderInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;

import org.apache.commons.lang.StringUtils;

/**
 * Операция возврата или отмены
 */
class ReverseOperation extends AbstractOperation
{

    private ReversePaymentContext reversePaymentContext;
    /**
     * The transaction to be reversed. Most checks dereference it without a null check, so it must
     * be set first.
     */
    private TransactionItem tran2cancel;
    /**
     * Filled on the first call to getAllowedInputTypes after the transaction is set, and never
     * worked out again after that.
     */
    private HashSet<PaymentController.PaymentInputType> allowedInputTypes;
    /**
     * Set through setTransactionID, and when present it takes the place of the context's
     * transaction ID in getTransactionID.
     */
    private String resultTranID;
    /**
     * Stays null until setExtOperationID is called. Only the TTK and SOFTPOS branches of submit
     * read it.
     */
    private String extOperationID;

    public ReverseOperation(SessionData sessionData, ReversePaymentContext context) {
        super(sessionData);
        this.reversePaymentContext = context;
    }

    /**
     * Разрешен ли ввод карты по чипу
     */
    public boolean acceptEMV() {
        // All three conditions must hold. If no transaction is set, the allowed types are null, so
        // the result is false.
        return getAllowedInputTypes() != null &&
                getAllowedInputTypes().contains(PaymentController.PaymentInputType.CHIP) &&
                reversePaymentContext.useCardInputMethod(PaymentController.CardInputMethod.CHIP);
    }

    /**
     * Разрешен ли бесконтактный ввод карты
     */
    public boolean acceptNFC() {
        return getAllowedInputTypes() != null &&
                getAllowedInputTypes().contains(PaymentController.PaymentInputType.NFC) &&
                reversePaymentContext.useCardInputMethod(PaymentController.CardInputMethod.NFC);
    }

    /**
     * Разрешен ли ввод карты по магнитной полосе
     */
    public boolean acceptSwipe() {
        return getAllowedInputTypes() != null &&
                getAllowedInputTypes().contains(PaymentController.PaymentInputType.SWIPE) &&
                reversePaymentContext.useCardInputMethod(PaymentController.CardInputMethod.SWIPE);
    }

    /**
     * Действие - отмена или возврат
     */
    public PaymentController.ReverseAction getAction() {
        return reversePaymentContext.getAction();
    }

    /**
     * Разрешенный тип ввода
     */
    public HashSet<PaymentController.PaymentInputType> getAllowedInputTypes() {
        // Without a transaction it returns null and caches nothing, so a call after setTran2cancel
        // still fills the set.
        if(allowedInputTypes == null) {
            TransactionItem tranItem = getTran2Cancel();

            if(tranItem == null)
                return null;

            allowedInputTypes = new HashSet<>();
            // Types listed by the server on the transaction come first. If there are none, a CHIP
            // or NFC original can only be reversed by SWIPE; for example, an NFC payment gives
            // {SWIPE}. Any other original allows only its own input type, so a CASH payment gives
            // {CASH}.
            if (tranItem.getCancelReturnTypes() != null)
                allowedInputTypes.addAll(tranItem.getCancelReturnTypes());
            else if (tranItem.getInputType() == PaymentController.PaymentInputType.CHIP
                    || tranItem.getInputType() == PaymentController.PaymentInputType.NFC)
                allowedInputTypes.add(PaymentController.PaymentInputType.SWIPE);
            else
                allowedInputTypes.add(tranItem.getInputType());
        }
        return allowedInputTypes;
    }

    /**
     * Сумма фактического возврата
     */
    public double getAmount() {
        // A missing return amount counts as 0.0.
        return reversePaymentContext.getReturnAmount() == null ?
                0.0 : reversePaymentContext.getReturnAmount().doubleValue();
    }

    public PaymentController.Currency getCurrency() {
        return reversePaymentContext.getCurrency();
    }

    public String getDescription() {
        // The description is taken from the original transaction, and is null if no transaction is
        // set.
        return getTran2Cancel() == null ?
                null : getTran2Cancel().getDescription();
    }

    public int getERN() {
        return reversePaymentContext.getErn();
    }

    public String getExtID() {
        return reversePaymentContext.getExtID();
    }

    public String getExtTranData() {
        return reversePaymentContext.getExtTranData();
    }

    @Override
    public String getExtOperationID() {
        return extOperationID;
    }

    @Override
    public Serializable getOperationContext() {
        return reversePaymentContext;
    }

    /**
     * Транка, которую нужно отменить/вернуть
     */
    public TransactionItem getTran2Cancel() {
        return tran2cancel;
    }

    public String getTransactionID() {
        // An ID set through setTransactionID wins over the one in the context.
        return resultTranID == null ?
                reversePaymentContext.getTransactionID() :
                resultTranID;
    }

    /**
     * Разрешен только ввод картой?
     */
    public boolean onlyCardInputAllowed() {
        // Reads the field directly, not through getAllowedInputTypes, so it returns true until
        // that method has filled the field. Because && binds tighter than ||, the rule is "null,
        // or none of the five non-card types". For example, {SWIPE} gives true and {CASH} gives
        // false.
        return this.allowedInputTypes == null ||
                !(this.allowedInputTypes.contains(PaymentController.PaymentInputType.CASH)) &&
                        !(this.allowedInputTypes.contains(PaymentController.PaymentInputType.PREPAID)) &&
                        !(this.allowedInputTypes.contains(PaymentController.PaymentInputType.CREDIT)) &&
                        !(this.allowedInputTypes.contains(PaymentController.PaymentInputType.OUTER_CARD)) &&
                        !(this.allowedInputTypes.contains(PaymentController.PaymentInputType.OTHER));
    }

    /**
     * Это операция без карты?
     */
    public boolean isCNP() {
        // With no transaction, the reversal is never card-not-present.
        TransactionItem tranItem = getTran2Cancel();
        if (tranItem == null)
            return false;

        PaymentController.ReverseAction action = this.reversePaymentContext.getAction();
        // A null action is treated as CANCEL here.
        if(action == null)
            action = PaymentController.ReverseAction.CANCEL;


        switch (action) {
            case RETURN:
                // A partial-capable flag allows any amount; the full-only flag applies only when
                // the amount is not partial. For example, returning 50 of 100 when only
                // canReturnCNP is true gives false.
                return tranItem.canReturnCNPPartial() || (tranItem.canReturnCNP() && !isPartial());
            default:
                return tranItem.canCancelCNPPartial() || (tranItem.canCancelCNP() && !isPartial());
        }
    }

    /**
     * У исходной транзакции нет ID?
     */
    public boolean isOrphan() {
        // The transaction must be set. A null or empty ID both count as orphan, because
        // StringUtils.isEmpty accepts null.
        return StringUtils.isEmpty(getTran2Cancel().getID());
    }

    /**
     * Сумма возврата меньше суммы исходной транзакции?
     */
    public boolean isPartial() {
        // Both amounts are rounded HALF_UP to the currency's getE() scale before they are
        // compared. For example, with a scale of 2, a return of 99.995 becomes 100.00, which
        // equals an original of 100, so the return is not partial. The return amount, currency and
        // transaction must all be set.
        return BigDecimal.valueOf(reversePaymentContext.getReturnAmount().doubleValue())
                .setScale(reversePaymentContext.getCurrency().getE(), RoundingMode.HALF_UP)
                .compareTo(BigDecimal.valueOf(getTran2Cancel().getAmount())
                        .setScale(reversePaymentContext.getCurrency().getE(), RoundingMode.HALF_UP)) < 0;
    }

    /**
     * Нужено ли вводить карту?
     */
    public boolean requireReader() {
        // A card-not-present reversal never needs a reader. Otherwise, a card is needed when only
        // card types are allowed, no input type is chosen yet, or the chosen type is a card type.
        // For example, CASH with allowed {CASH} returns false.
        return !isCNP() && (onlyCardInputAllowed() || getInputType() == null || getInputType().isCard());
    }

    /**
     * Установить тип действие (отмена, возврат)
     * @param action - тип действия
     */
    public void setAction(PaymentController.ReverseAction action) {
        this.reversePaymentContext.setAction(action);
    }

    /**
     * Установить транзакцию, которую хотим отменить
     * @param tran2cancel - транзакция
     */
    public ReverseOperation setTran2cancel(TransactionItem tran2cancel) {
        this.tran2cancel = tran2cancel;

        // Only a missing currency is filled in. It is matched when the currency's numeric code, as
        // a string, equals the transaction's currency ID. If nothing matches, the currency stays
        // null, and isPartial would then fail.
        if(reversePaymentContext.getCurrency() == null) {
            //noinspection ConstantConditions
            for(PaymentController.Currency cur : PaymentController.Currency.values())
                if(String.valueOf(cur.getCode()).equals(tran2cancel.getCurrencyId()))
                    reversePaymentContext.setCurrency(cur);
        }

        if(reversePaymentContext.getReturnAmount() == null) {
            // By default the whole effective amount of the transaction is returned. The
            // transaction must not be null whenever the currency or amount is missing.
            reversePaymentContext.setReturnAmount(tran2cancel.getAmountEff());
        }

        // Returns this so calls can be chained.
        return this;
    }

    /**
     * Запустить выполнение
     * @param context - Контекст
     * @return APIPaymentActionResult - результат обработки запроса на сервере
     */
    public APIPaymentActionResult submit(Context context) {
        if (requireReader() &&
                getReaderType() == PaymentController.ReaderType.TTK) {
            // Re-submits by RRN under extOperationID. The product and image fields are passed as
            // null because a reversal has none.
            return APIClient.Payment.reSubmitByRRN(context,
                    this.getSessionData(),
                    extOperationID,
                    null,
                    null,
                    null,
                    reversePaymentContext.getAuxData(),
                    null,
                    reversePaymentContext.getReceiptEmail(),
                    reversePaymentContext.getReceiptPhone(),
                    reversePaymentContext.getExtID(),
                    reversePaymentContext.getExtTranData(),
                    reversePaymentContext.isSuppressSignatureWaiting(),
                    reversePaymentContext.isSkipFiscalization(),
                    reversePaymentContext.getFiscalRouteProfile()
            );
        } else if (requireReader() &&
                getReaderType() == PaymentController.ReaderType.SOFTPOS) {
            // Looks the transaction up by extOperationID instead of submitting a reversal.
            return APIPaymentActionResult.FromGetHistory(APIClient.Report.getTransactionByID(context,
                    this.getSessionData(),
                    extOperationID
            ));
        } else {
            PaymentController.PaymentInputType inputType = this.getInputType();
            String readerTypeString = this.getReaderTypeString();
            String readerData = this.getReaderData();
            ReaderInfo readerInfo = this.getReaderInfo();
            // Computed from the original input type, before the reader fields below are cleared.
            boolean swipeOverChip = (this.isAllowSwipeOwerChip() && inputType == PaymentController.PaymentInputType.SWIPE);
            // For any input type other than SWIPE, CHIP or NFC, such as CASH or null, the reader
            // type, data and info are sent as null.
            if (inputType != PaymentController.PaymentInputType.SWIPE &&
                    inputType != PaymentController.PaymentInputType.CHIP &&
                    inputType != PaymentController.PaymentInputType.NFC) {
                readerTypeString = null;
                readerData = null;
                readerInfo = null;
            }

            // Orphan is checked first because an orphan has no ID to refer to. A card-not-present
            // reversal is next, and it needs no reader data. A card-present reversal is last.
            if (isOrphan()) {
                return APIClient.Reverse.submitOrphan(context,
                        this.getSessionData(),
                        readerTypeString,
                        readerData,
                        readerInfo,
                        swipeOverChip,
                        inputType,
                        reversePaymentContext.getAction(),
                        reversePaymentContext.getReturnAmountBig(),
                        reversePaymentContext.getAcquirerCode(),
                        reversePaymentContext.getAuxData(),
                        reversePaymentContext.getReceiptEmail(),
                        reversePaymentContext.getReceiptPhone(),
                        reversePaymentContext.getExtID(),
                        reversePaymentContext.getExtTranData(),
                        reversePaymentContext.isSuppressSignatureWaiting(),
                        reversePaymentContext.isSkipFiscalization(),
                        reversePaymentContext.getFiscalRouteProfile()
                );
            } else if (isCNP()) {
                // Sends the original ID and no reader data. The action value is null when no
                // action is set, even though isCNP treated a null action as CANCEL.
                return APIClient.Reverse.submitCNP(context,
                        this.getSessionData(),
                        getTran2Cancel().getID(),
                        reversePaymentContext.getAction() == null ?
                                null : reversePaymentContext.getAction().getValue(),
                        this.isPartial(),
                        reversePaymentContext.getReturnAmountBig(),
                        reversePaymentContext.getAuxData(),
                        reversePaymentContext.getReceiptEmail(),
                        reversePaymentContext.getReceiptPhone(),
                        reversePaymentContext.getExtID(),
                        reversePaymentContext.getExtTranData(),
                        reversePaymentContext.isSuppressSignatureWaiting(),
                        reversePaymentContext.isSkipFiscalization(),
                        reversePaymentContext.getFiscalRouteProfile()
                );
            } else {
                // Card-present reversal of the original ID, sending the possibly cleared reader
                // fields and whether the amount is partial.
                return APIClient.Reverse.submit(context,
                        this.getSessionData(),
                        getTran2Cancel().getID(),
                        readerTypeString,
                        readerData,
                        readerInfo,
                        swipeOverChip,
                        inputType,
                        reversePaymentContext.getAction() != null ? reversePaymentContext.getAction().getValue() : null,
                        this.isPartial(),
                        reversePaymentContext.getReturnAmountBig(),
                        reversePaymentContext.getAuxData(),
                        reversePaymentContext.getReceiptEmail(),
                        reversePaymentContext.getReceiptPhone(),
                        reversePaymentContext.getExtID(),
                        reversePaymentContext.getExtTranData(),
                        reversePaymentContext.isSuppressSignatureWaiting(),
                        reversePaymentContext.isSkipFiscalization(),
                        reversePaymentContext.getFiscalRouteProfile()
                );
            }
        }
    }

    /**
     * Stores the result ID that getTransactionID returns from now on. The context is not changed.
     */
    @Override
    public void setTransactionID(String transactionID) {
        resultTranID = transactionID;
    }

    /**
     * Reversals report no acquirer code.
     */
    @Override
    public String getAcquirerCode() {
        return null;
    }

    /**
     * Only an explicit CANCEL maps to the chip CANCEL type; any other action, including null,
     * gives RETURN.
     */
    @Override
    public IReaderHandler.ChipTransactionType getChipTransactionType() {
        return reversePaymentContext.getAction() == PaymentController.ReverseAction.CANCEL ?
                IReaderHandler.ChipTransactionType.CANCEL :
                IReaderHandler.ChipTransactionType.RETURN;
    }

    /**
     * The same context object that getOperationContext returns.
     */
    public ReversePaymentContext getContext() {
        return reversePaymentContext;
    }

    /**
     * Provides the ID used by the TTK and SOFTPOS branches of submit.
     */
    @Override
    public void setExtOperationID(String extOperationID) {
        this.extOperationID = extOperationID;
    }
}
