// Stand-in for ru.m4bank.external.core.Product of the m4bank payment SDK, which no registry
// serves: one receipt line sent to the SoftPOS payment app as JSON (amounts in kopecks, as text).
package ru.m4bank.external.core;

public class Product {

    private final String productName;
    private final String price;
    private final String quantity;
    private final String discount;
    private final String taxRate;
    private final String accountingSubject;

    public Product(String productName, String price, String quantity, String discount, String taxRate,
                   String accountingSubject) {
        this.productName = productName;
        this.price = price;
        this.quantity = quantity;
        this.discount = discount;
        this.taxRate = taxRate;
        this.accountingSubject = accountingSubject;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getDiscount() {
        return discount;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getAccountingSubject() {
        return accountingSubject;
    }
}
