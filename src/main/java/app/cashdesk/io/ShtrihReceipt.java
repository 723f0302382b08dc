package app.cashdesk.io;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A receipt the outside host builds through the Shtrih commands: the items of OPERATION_V2, the
 * cashier of SEND_TVL and the payments and tax system of the closing command, until it is
 * fiscalized or cancelled.
 */
public class ShtrihReceipt {
    public final List<ShtrihReceiptItem> items = new ArrayList<>();
    /** Payment sums by the kind of payment ("Наличными", "Безналичными", ...). */
    public final Map<String, BigDecimal> payments = new LinkedHashMap<>();
    public long operationType;
    public String cashierName;
    public String cashierInn;
    public long taxSystem;

    public List<ShtrihReceiptItem> getItems() { return items; }
    public Map<String, BigDecimal> getPayments() { return payments; }
    public long getOperationType() { return operationType; }
    public void setOperationType(long operationType) { this.operationType = operationType; }
    public String getCashierName() { return cashierName; }
    public void setCashierName(String cashierName) { this.cashierName = cashierName; }
    public String getCashierInn() { return cashierInn; }
    public void setCashierInn(String cashierInn) { this.cashierInn = cashierInn; }
    public long getTaxSystem() { return taxSystem; }
    public void setTaxSystem(long taxSystem) { this.taxSystem = taxSystem; }

    /** The sum of the items' totals. */
    public BigDecimal getTotal() {
        BigDecimal total = BigDecimal.ZERO;
        for (ShtrihReceiptItem item : items) {
            total = total.add(item.getTotal());
        }
        return total;
    }

    @Override
    public String toString() {
        return "ShtrihReceipt{operationType=" + operationType + ", cashierName=" + cashierName + ", cashierInn=" + cashierInn
                + ", taxSystem=" + taxSystem + ", items=" + items + ", payments=" + payments + '}';
    }
}
