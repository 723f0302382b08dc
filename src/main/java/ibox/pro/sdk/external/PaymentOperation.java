/*
 * Wraps a PaymentContext as an operation that takes a card or non-card payment and sends it to the
 * server. The constructor turns a non-card payment method into an input type. The accessors read
 * from the context, and setInputType and setReaderData write to both the base operation and the
 * context so the two agree. submit picks one of three routes. With a TTK reader it re-submits by
 * the external operation ID. With a SOFTPOS reader it fetches the transaction by that ID. In every
 * other case it sends a full payment request, unless the payment is deferred. setExtOperationID
 * must run before submit for the two reader-specific routes.
 */
package ibox.pro.sdk.external;

import android.content.Context;

import ibox.pro.sdk.external.entities.APIPaymentActionResult;
import ibox.pro.sdk.external.hardware.reader.ReaderInfo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Операция приема платежа по карте или наличными
 */
class PaymentOperation extends AbstractOperation {

    /**
     * Shared, not copied: input type, reader data and transaction ID set here are written into
     * this same object, and getContext and getOperationContext hand it out.
     */
    private PaymentContext paymentContext;
    /**
     * Stays null until setExtOperationID is called, and only the TTK and SOFTPOS branches of
     * submit read it.
     */
    private String extOperationID;

    public PaymentOperation(SessionData sessionData, PaymentContext context) {
        super(sessionData);
        this.paymentContext = context;
        // A null method leaves the input type unset. CARD, LINKED_CARD and any other method not
        // listed here also leave it unset, so the card input type can be chosen later.
        if (paymentContext.getMethod() != null) switch (paymentContext.getMethod()) {
            case CASH:
                setInputType(PaymentController.PaymentInputType.CASH);
                break;
            case CREDIT:
                setInputType(PaymentController.PaymentInputType.CREDIT);
                break;
            case PREPAID:
                setInputType(PaymentController.PaymentInputType.PREPAID);
                break;
            case OUTER_CARD:
                setInputType(PaymentController.PaymentInputType.OUTER_CARD);
                break;
            case OTHER:
                setInputType(PaymentController.PaymentInputType.OTHER);
                break;
        }
    }

    /**
     * Разрешен ли ввод карты по чипу
     */
    public boolean acceptEMV() {
        // Checks only the context's card-input-method setting; unlike the reverse operation, there
        // is no list of allowed input types to check against.
        return paymentContext.useCardInputMethod(PaymentController.CardInputMethod.CHIP);
    }

    /**
     * Разрешен ли бесконтактный ввод карты
     */
    public boolean acceptNFC() {
        return paymentContext.useCardInputMethod(PaymentController.CardInputMethod.NFC);
    }

    /**
     * Разрешен ли ввод карты по магнитной полосе
     */
    public boolean acceptSwipe() {
        return paymentContext.useCardInputMethod(PaymentController.CardInputMethod.SWIPE);
    }

    /**
     * Код эквайера
     */
    @Override
    public String getAcquirerCode() {
        return paymentContext.getAcquirerCode();
    }

    /**
     * Сумма платежа
     */
    public double getAmount() {
        return paymentContext.getAmount();
    }

    /**
     * Валюта
     */
    public PaymentController.Currency getCurrency() {
        return paymentContext.getCurrency();
    }

    /**
     * Описание платежа
     */
    public String getDescription() {
        return paymentContext.getDescription();
    }

    /**
     * Возвращает контекст платежа
     *
     * @return Логический контекст платежа
     */
    public PaymentContext getContext() {
        return paymentContext;
    }

    /**
     * ERN comes straight from the context.
     */
    public int getERN() {
        return paymentContext.getErn();
    }

    /**
     * Произвольный внешний ID платежа
     */
    public String getExtID() {
        return paymentContext.getExtID();
    }

    public String getExtOperationID() {
        return extOperationID;
    }

    /**
     * Произвольные внешние данные платежа
     */
    public String getExtTranData() {
        return paymentContext.getExtTranData();
    }

    @Override
    public Serializable getOperationContext() {
        return paymentContext;
    }

    /**
     * Получение ранее установленного кастомного id платежа
     *
     * @return customId платежа
     */
    public String getTransactionID() {
        return paymentContext.getTransactionID();
    }

    /**
     * The payment is deferred only when the context asks for it and a reader type is set whose
     * offlineSupported() is true. For example, a deferred context with no reader type returns
     * false, so submit still sends the request.
     */
    public boolean isDeferred() {
        return paymentContext.isDeferred() &&
                getReaderType() != null && getReaderType().offlineSupported();
    }

    /**
     * Этот платеж требует подключаемого устройства?
     */
    public boolean requireReader() {
        // A null method counts as a card payment, so the reader is required in that case as well.
        return paymentContext.getMethod() == null || paymentContext.getMethod() == PaymentController.PaymentMethod.CARD;
    }

    /**
     * Указание типа ввода расчета (перебивает тип ввода, выбранного в PaymentContext)
     *
     * @param value - устанавливаемый тип ввода расчета
     */
    public void setInputType(PaymentController.PaymentInputType value) {
        // Stores the value in the base operation, which submit reads through getInputType, and
        // also in the context, so the context reports the same value when it is read later.
        super.setInputType(value);
        paymentContext.setInputType(value);
    }

    /**
     * Установка кастомного id платежа
     *
     * @param transactionID ID транзакции
     */
    public void setTransactionID(String transactionID) {
        // Writes only to the context. getTransactionID and the general submit route read it back
        // from there.
        paymentContext.setTransactionID(transactionID);
    }

    @Override
    public void setReaderData(PaymentController.ReaderType readerType, ReaderInfo readerInfo, String readerData) {
        // Stores the reader data in both places, for the same reason as setInputType.
        super.setReaderData(readerType, readerInfo, readerData);
        paymentContext.setReaderData(readerType, readerInfo, readerData);
    }

    /**
     * Запустить выполнение
     *
     * @param context - Контекст
     * @return APIPaymentActionResult - результат обработки запроса на сервере
     */
    @Override
    public APIPaymentActionResult submit(Context context) {
        // requireReader is checked first, so a cash or other non-card payment skips both
        // reader-specific routes whatever the reader type is.
        if (requireReader() &&
                getReaderType() == PaymentController.ReaderType.TTK) {
            // Re-submits the payment by RRN under extOperationID. Amount, currency and reader data
            // are not sent; only the product, receipt, fiscal and external fields are passed
            // along.
            return APIClient.Payment.reSubmitByRRN(context,
                    this.getSessionData(),
                    extOperationID,
                    paymentContext.getPaymentProductCode(),
                    paymentContext.getPaymentProductTextData(),
                    paymentContext.getPaymentProductImageData(),
                    paymentContext.getAuxData(),
                    paymentContext.getImagePath(),
                    paymentContext.getReceiptEmail(),
                    paymentContext.getReceiptPhone(),
                    paymentContext.getExtID(),
                    paymentContext.getExtTranData(),
                    paymentContext.isSuppressSignatureWaiting(),
                    paymentContext.isSkipFiscalization(),
                    paymentContext.getFiscalRouteProfile()
                    );
        } else if (requireReader() &&
                getReaderType() == PaymentController.ReaderType.SOFTPOS) {
            // No payment is submitted on this route. The transaction is looked up by
            // extOperationID and the history result is turned into a payment action result.
            return APIPaymentActionResult.FromGetHistory(APIClient.Report.getTransactionByID(context,
                    this.getSessionData(),
                    extOperationID
            ));
        } else {
            // An input type set earlier wins. Otherwise it follows the payment method, and a
            // linked card is sent as SWIPE. For CARD or an unset method it stays null here.
            PaymentController.PaymentInputType inputType = this.getInputType();
            if (inputType == null && paymentContext.getMethod() != null) {
                switch (paymentContext.getMethod()) {
                    case CASH:
                        inputType = PaymentController.PaymentInputType.CASH;
                        break;
                    case CREDIT:
                        inputType = PaymentController.PaymentInputType.CREDIT;
                        break;
                    case PREPAID:
                        inputType = PaymentController.PaymentInputType.PREPAID;
                        break;
                    case OUTER_CARD:
                        inputType = PaymentController.PaymentInputType.OUTER_CARD;
                        break;
                    case OTHER:
                        inputType = PaymentController.PaymentInputType.OTHER;
                        break;
                    case LINKED_CARD:
                        inputType = PaymentController.PaymentInputType.SWIPE;
                        break;
                }
            }

            // A deferred payment returns null instead of a server result, and the input type
            // worked out above is not used.
            if (isDeferred()) {
                return null;
            }

            // Each per-method field is filled only for its own method: the cash-received amount
            // only for CASH (zero otherwise), the reader type only for CARD, and the linked card
            // ID only for LINKED_CARD. The swipe-over-chip flag is set only when the input type is
            // SWIPE. The currency must not be null, because name() is called on it.
            return APIClient.Payment.submit(
                    context,
                    this.getSessionData(),
                    paymentContext.getTransactionID(),
                    paymentContext.getCurrency().name(),
                    paymentContext.getDescription(),
                    paymentContext.getAmountBig(),
                    paymentContext.getMethod() == PaymentController.PaymentMethod.CASH
                            ? paymentContext.getAmountCashGotBig()
                            : BigDecimal.ZERO,
                    paymentContext.getMethod() == PaymentController.PaymentMethod.CARD
                            ? getReaderTypeString()
                            : null,
                    this.getReaderData(),
                    this.getReaderInfo(),
                    paymentContext.getMethod() == PaymentController.PaymentMethod.LINKED_CARD
                            ? paymentContext.getLinkedCardID()
                            : null,
                    inputType,
                    inputType == PaymentController.PaymentInputType.SWIPE && this.isAllowSwipeOwerChip(),
                    paymentContext.getImagePath(),
                    paymentContext.getPaymentProductCode(),
                    paymentContext.getPaymentProductTextData(),
                    paymentContext.getPaymentProductImageData(),
                    PaymentController.getInstance().isSingleStepEMV(),
                    paymentContext.getAuxData(),
                    paymentContext.getAcquirerCode(),
                    paymentContext.getReceiptEmail(),
                    paymentContext.getReceiptPhone(),
                    paymentContext.getExtID(),
                    paymentContext.getExtTranData(),
                    paymentContext.isSuppressSignatureWaiting(),
                    paymentContext.isSkipFiscalization(),
                    paymentContext.getFiscalRouteProfile());
        }
    }

    /**
     * Provides the ID that the TTK and SOFTPOS branches of submit use.
     */
    @Override
    public void setExtOperationID(String extOperationID) {
        this.extOperationID = extOperationID;
    }
}
