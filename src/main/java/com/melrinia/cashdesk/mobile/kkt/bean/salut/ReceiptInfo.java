/*
 * Describes one sale receipt: an ordered list of product lines plus cashier, buyer, payment
 * amounts, place of payment and taxation details. Every method stores its argument and returns
 * this, so a receipt is built by chaining calls such as new
 * ReceiptInfo().setId(id).setCashier(name).addProductInfo(p). The class declares no getters.
 */
package com.melrinia.cashdesk.mobile.kkt.bean.salut;

import java.util.ArrayList;
import java.util.List;

/**
 * Описатель чека продажи
 */
public class ReceiptInfo {

    /**
     * Список позиций заказа, добавляемых в чек
     */
    private List<ProductInfo> orderProductList = new ArrayList<>();

    /**
     * Адрес покупателя
     */
    private String addressBuyer;

    /**
     * ФИО кассира
     */
    private String cashier;

    /**
     * ИНН кассира
     */
    private String cashierInn;

    /**
     * Сумма оплаты безналичным способом
     */
    private Long cashlessSum;

    /**
     * Сумма расчета, оплачиваемая встречным предоставлением
     */
    private Long counterpartyAmount;

    /**
     * Сумма расчета в кредит
     */
    private Long creditAmount;

    /**
     * ИНН покупателя
     */
    private String customerInn;

    /**
     * Наименование юридического лица (или ФИО) покупателя
     */
    private String customerName;

    /**
     * Идентификатор документа
     */
    private String id;

    /**
     * Сумма оплаты наличными
     */
    private Long moneySum;

    /**
     * Тип оплаты
     */
    private String paymentType;

    /**
     * Адрес торговой точки
     */
    private String placePayment;

    /**
     * Сумма расчета, оплачиваемая предоплатой
     */
    private Long prepaymentAmount;

    /**
     * Фискальный признак документа
     */
    private String tagFiscalDocumentReport;

    /**
     * Применяемая на торговой точке система налогообложения
     */
    private String taxationSystem;

    /**
     * Appends to the end of the list, so products keep the order of the calls. The list starts
     * empty rather than null, so this needs no null check, and an ArrayList accepts duplicates and
     * null elements as given.
     */
    public ReceiptInfo addProductInfo(final ProductInfo orderProduct) {
        orderProductList.add(orderProduct);
        return this;
    }

    public ReceiptInfo setAddressBuyer(final String addressBuyer) {
        this.addressBuyer = addressBuyer;
        return this;
    }

    public ReceiptInfo setCashier(final String cashier) {
        this.cashier = cashier;
        return this;
    }

    public ReceiptInfo setCashierInn(final String cashierInn) {
        this.cashierInn = cashierInn;
        return this;
    }

    /**
     * Amounts are boxed Long values that stay null until set. Nothing here relates the cash,
     * cashless, prepayment, credit and counterparty sums to each other or to the products, so the
     * caller must supply consistent values.
     */
    public ReceiptInfo setCashlessSum(final Long cashlessSum) {
        this.cashlessSum = cashlessSum;
        return this;
    }

    public ReceiptInfo setCounterpartyAmount(final Long counterpartyAmount) {
        this.counterpartyAmount = counterpartyAmount;
        return this;
    }

    public ReceiptInfo setCreditAmount(final Long creditAmount) {
        this.creditAmount = creditAmount;
        return this;
    }

    public ReceiptInfo setCustomerInn(final String customerInn) {
        this.customerInn = customerInn;
        return this;
    }

    public ReceiptInfo setCustomerName(final String customerName) {
        this.customerName = customerName;
        return this;
    }

    /**
     * Each setter is a plain assignment, so calling it again overwrites the earlier value.
     */
    public ReceiptInfo setId(final String id) {
        this.id = id;
        return this;
    }

    public ReceiptInfo setMoneySum(final Long moneySum) {
        this.moneySum = moneySum;
        return this;
    }

    /**
     * paymentType and taxationSystem are free-form strings that are stored without any check
     * against allowed values.
     */
    public ReceiptInfo setPaymentType(final String paymentType) {
        this.paymentType = paymentType;
        return this;
    }

    public ReceiptInfo setPlacePayment(final String placePayment) {
        this.placePayment = placePayment;
        return this;
    }

    public ReceiptInfo setPrepaymentAmount(final Long prepaymentAmount) {
        this.prepaymentAmount = prepaymentAmount;
        return this;
    }

    public ReceiptInfo setTagFiscalDocumentReport(final String tagFiscalDocumentReport) {
        this.tagFiscalDocumentReport = tagFiscalDocumentReport;
        return this;
    }

    public ReceiptInfo setTaxationSystem(final String taxationSystem) {
        this.taxationSystem = taxationSystem;
        return this;
    }

}
