package ibox.pro.sdk.external;

import ibox.pro.sdk.external.entities.LinkedCard;
import ibox.pro.sdk.external.entities.ScheduleItem;
import ibox.pro.sdk.external.entities.TransactionItem;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Контекст данных о результате транзакции/регистрации счета
 */
public final class PaymentResultContext implements Serializable
{

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 610843875195884412L;
    private TransactionItem transactionItem;
    private boolean requiresSignature;
    private String terminalName;
    private HashMap<String, String> emvData;
    private LinkedCard attachedCard;
    private String cardHash;
    private String deferredData;
    private String tranId;
    private ScheduleItem scheduleItem;

    public PaymentResultContext() {
    }

    /**
     * Привязанная к счету карта для оплаты
     */
    public LinkedCard getAttachedCard() {
        return attachedCard;
    }

    /**
     * Хеш для идентификации карты.
     */
    public String getCardHash() {
        return cardHash;
    }

    /**
     * Данные отложенной операции
     */
    public String getDeferredData() {
        return deferredData;
    }

    /**
     * данные EMV карты для привязки к счету
     */
    public HashMap<String, String> getEmvData() {
        return emvData;
    }

    /**
     * Результат транзакции
     */
    public TransactionItem getTransactionItem() {
        return transactionItem;
    }

    /**
     * ID транзакции: из результата транзакции, если он есть, иначе установленный вручную
     */
    public String getTranId() {
        // The ID from transactionItem takes precedence whenever an item is set, and the manually
        // set tranId is used only without one.
        if (transactionItem == null)
            return tranId;
        return transactionItem.getID();
    }

    /**
     * Расписание
     */
    public ScheduleItem getScheduleItem() {
        return scheduleItem;
    }

    /**
     * Нужен подпись для этой транзакции?
     */
    public boolean isRequiresSignature() {
        return requiresSignature;
    }

    /**
     * Название терминала, через который проведена тран
     */
    public String getTerminalName() {
        return terminalName;
    }

    /**
     * Привязанная к счету карта для оплаты
     * @param attachedCard данные карты для привязки
     */
    public void setAttachedCard(LinkedCard attachedCard) {
        this.attachedCard = attachedCard;
    }

    /**
     * Хэш из карты для идентификации
     * @param cardHash - хэш карты
     */
    public PaymentResultContext setCardHash(String cardHash) {
        // Returns this so calls can be chained, as setDeferredData and setTranId also allow.
        this.cardHash = cardHash;
        return this;
    }

    /**
     * Данные отложенной операции
     *
     * @param deferredData - строка
     */
    public PaymentResultContext setDeferredData(String deferredData) {
        this.deferredData = deferredData;
        return this;
    }

    /**
     * данные EMV карты для привязки к счету
     * @param emvData - данные
     */
    public void setEmvData(HashMap<String, String> emvData) {
        this.emvData = emvData;
    }

    /**
     * Нужен подпись для ттанзакции
     * @param requiresSignature - нужен
     */
    public void setRequiresSignature(boolean requiresSignature) {
        this.requiresSignature = requiresSignature;
    }

    /**
     * Установить расписание
     * @param scheduleItem расписание
     */
    public void setScheduleItem(ScheduleItem scheduleItem) {
        this.scheduleItem = scheduleItem;
    }

    /**
     * Установить название терминала
     * @param terminalName - название
     */
    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    /**
     * Информация о транзакции; заполняет также подпись, терминал, EMV-данные и хэш карты
     * @param transactionItem - транзакция
     */
    public void setTransactionItem(TransactionItem transactionItem) {
        this.transactionItem = transactionItem;
        // A null item only clears transactionItem. The signature flag, terminal name, EMV data and
        // card hash keep their earlier values.
        if (transactionItem != null) {
            this.setRequiresSignature(transactionItem.getSignatureRequired());
            this.setTerminalName(transactionItem.getTerminalName());
            this.setEmvData(transactionItem.getEMVData());
            // Without a card the previously set card hash stays in place.
            if (transactionItem.getCard() != null)
                this.setCardHash(transactionItem.getCard().getPanHash());
        }
    }

    /**
     * Установить ID транзакции
     * @param tranId - ид транзакии
     */
    public PaymentResultContext setTranId(String tranId) {
        this.tranId = tranId;
        return this;
    }
}
