/*
 * One receipt line: name, price, quantity, an optional ready sum, a VAT code, calculation method
 * and payment subject codes, and marking check data. ReceiptTest reads price, quantity and total
 * to compute the receipt sum.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.driver;

import java.math.BigDecimal;

public class ReceiptTestItem {
    /**
     * Метод расчета товаров с признаком платежной единицы
     */
    public long calculationMethod;

    /**
     *  Признак предмета расчета
     */
    public long paymentSubject;

    /**
     * Наименование товара
     */
    public String name;

    /**
     * Цена товара
     *
     */
    public BigDecimal price;

    /**
     * Количество товара
     *
     */
    public BigDecimal quantity;
    /**
     * Ставка НДС товара
     */
    public long vat;
    /**
     * Сумма
     *
     */
    public BigDecimal total;


    public final void setMarkCheckInfo(MarkCheckInfo markCheckInfo) {
        this.markCheckInfo = markCheckInfo;
    }

    public MarkCheckInfo markCheckInfo;
    public final BigDecimal getPrice() { return price; }
    public final BigDecimal getQuantity() { return quantity; }
    public final void setCalculationMethod(long calculationMethod) { this.calculationMethod = calculationMethod; }
    public final void setName(String name) {
        this.name = name;
    }
    public final void setPaymentSubject(long paymentSubject) {
        this.paymentSubject = paymentSubject;
    }
    /**
     * If total stays null, both price and quantity must be set, because ReceiptTest.calculateTotal
     * multiplies them.
     */
    public final void setPrice(BigDecimal price) {
        this.price = price;
    }
    public final void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }
    /**
     * A non-null total is used as is for the receipt sum; null makes ReceiptTest compute price ×
     * quantity rounded to two places HALF_UP.
     */
    public final void setTotal(BigDecimal total) { this.total = total; }
    public final void setVat(long vat) {
        this.vat = vat;
    }

    /**
     * @return Строковое представление данных
     */
    @Override
    public final String toString() {
        // Prints total as stored, so a line without its own total shows null rather than the
        // computed sum.
        return "ReceiptTestItem{" +
                "calculationMethod=" + calculationMethod +
                ", paymentSubject=" + paymentSubject +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", quantity=" + quantity +
                ", vat=" + vat +
                ", total=" + total +
                '}';
    }
}
