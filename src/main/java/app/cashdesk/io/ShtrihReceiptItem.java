package app.cashdesk.io;

import com.melrinia.cashdesk.android.core.beans.ShtrihMarkCheckInfo;

import java.math.BigDecimal;

/**
 * One line of a Shtrih receipt as OPERATION_V2 gives it: department carries the sign of the way of
 * payment (tag 1214), type the sign of the subject (tag 1212), tax the Shtrih tax rate number.
 */
public class ShtrihReceiptItem {
    public String name;
    public long department;
    public long type;
    public BigDecimal quantity;
    public BigDecimal price;
    public BigDecimal total;
    public long tax;
    /** The result of the mark code check bound to this line by BING_MC, or null. */
    public ShtrihMarkCheckInfo markInfo;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public long getDepartment() { return department; }
    public void setDepartment(long department) { this.department = department; }
    public long getType() { return type; }
    public void setType(long type) { this.type = type; }
    public BigDecimal getQuantity() { return quantity; }
    public void setQuantity(BigDecimal quantity) { this.quantity = quantity; }
    public BigDecimal getPrice() { return price; }
    public void setPrice(BigDecimal price) { this.price = price; }
    public BigDecimal getTotal() { return total; }
    public void setTotal(BigDecimal total) { this.total = total; }
    public long getTax() { return tax; }
    public void setTax(long tax) { this.tax = tax; }
    public ShtrihMarkCheckInfo getMarkInfo() { return markInfo; }
    public void setMarkInfo(ShtrihMarkCheckInfo markInfo) { this.markInfo = markInfo; }

    @Override
    public String toString() {
        return "ShtrihReceiptItem{name='" + name + "', department=" + department + ", type=" + type + ", quantity=" + quantity
                + ", price=" + price + ", total=" + total + ", tax=" + tax + '}';
    }
}
