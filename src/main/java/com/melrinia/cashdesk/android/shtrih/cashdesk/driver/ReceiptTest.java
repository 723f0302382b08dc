/*
 * Holds one receipt for the fiscal register: item lines, payments and VAT sums keyed by a long
 * code, the cashier, and numeric type and tax system codes. Callers fill it through the public
 * fields or the setters, and the getters hand back the live collections. calculateTotal adds up
 * the lines and is also called by toString, so both need every line to be computable.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.driver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Класс установки параметров чека фискального регистратора
 */
public class ReceiptTest {
    /**
     * Набор товаров в чеке
     */
    public final ArrayList<ReceiptTestItem> items = new ArrayList<>();

    /**
     * Сумма оплаты
     */
    public final HashMap<Long, PaymentItem> payments = new HashMap<>();

    /**
     * Создатель чека
     */
    public String cashier;

    /**
     * ИНН создателя чека
     */
    public String cashierInn;

    /**
     * тип оплаты
     */
    public long type;

    /**
     * Применяемая при расчетах система налогообложения
     */
    public long taxSystem;

    /**
     * Дополнительные параметры
     */
    public String additional;

    /**
     * Adds each line's own total when it is set, otherwise price times quantity rounded to
     * kopecks; an empty item list gives zero.
     */
    public final BigDecimal calculateTotal() {
        BigDecimal total = BigDecimal.ZERO;
        for (ReceiptTestItem item : items) {
            BigDecimal itemTotal = item.total;
            if (itemTotal == null) {
                // Needs both price and quantity when total is null, or the multiply fails with
                // NullPointerException; 19.99 × 1.5 = 29.985 rounds HALF_UP to 29.99.
                itemTotal = item.price.multiply(item.quantity).setScale(2, RoundingMode.HALF_UP);
            }
            total = total.add(itemTotal);
        }
        return total;
    }

    /**
     * Сумма ставок НДС
     */
    public final HashMap<Long, BigDecimal> vats = new HashMap<>();

    /**
     * @return строковое представление данных
     */
    @Override
    public final String toString() {
        // Calls calculateTotal, so printing a receipt with an incomplete line throws as that
        // method does.
        return "ReceiptTest{" +
                "cashier=" + cashier +
                "cashierInn=" + cashierInn +
                "type=" + type +
                ", taxSystem=" + taxSystem +
                ", paymentAddress='" + null + '\'' +
                ", items=" + items +
                ", total=" + calculateTotal() +
                ", payments=" + payments +
                ", vats=" + vats +
                ", additional=" + additional +
                '}';
    }

    public final String getCashier() {
        return cashier;
    }
    public final String getCashierInn() {
        return cashierInn;
    }
    /**
     * Returns the list itself, so items added by the caller become part of this receipt.
     */
    public final ArrayList<ReceiptTestItem> getItems() {
        return items;
    }
    /**
     * The map itself is returned; changes by the caller are seen here.
     */
    public final HashMap<Long, PaymentItem> getPayments() { return payments; }
    public final void setAdditional(String additional) {
        this.additional = additional;
    }
    public final void setCashier(String cashier) {
        this.cashier = cashier;
    }
    public final void setCashierInn(String cashierInn) {
        this.cashierInn = cashierInn;
    }
    public final void setTaxSystem(long taxSystem) {
        this.taxSystem = taxSystem;
    }
    public final void setType(long type) {
        this.type = type;
    }
}
