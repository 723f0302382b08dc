/*
 * Assembles a sales receipt from items and sends it to printing. ReceiptFragment shows the item
 * list, and MsposCreateReceiptItemFragment returns new items through addItem. Both fragments work
 * on the activity's receipt and receiptItems. finishReceipt checks the list and the tendered
 * amount, totals the items, fills the receipt and starts PrintReceiptTask. The printed event then
 * resets both objects for the next receipt.
 */
package com.melrinia.cashdesk.mobile.views;

import android.os.Bundle;

import com.melrinia.cashdesk.client.bean.PaymentType;
import com.melrinia.cashdesk.client.bean.ReceiptDto;
import com.melrinia.cashdesk.client.bean.ReceiptDtoType;
import com.melrinia.cashdesk.client.bean.ReceiptItemDto;
import com.melrinia.cashdesk.client.bean.TaxSystemCodeDto;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.utils.DecimalUtils;
import com.melrinia.cashdesk.mobile.views.fragments.MsposCreateReceiptItemFragment;
import com.melrinia.cashdesk.mobile.views.fragments.ReceiptFragment;
import com.melrinia.cashdesk.mobile.views.tasks.PrintReceiptTask;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsposReceiptActivity extends BaseActivity implements ReceiptFragment.ReceiptListener, MsposCreateReceiptItemFragment.ReceiptItemListener {

    private ReceiptDto receipt;
    private List<ReceiptItemDto> receiptItems;

    /**
     * Finds the list fragment by its class-name tag, and FragmentManager returns null when no
     * fragment with that tag is attached.
     */
    private ReceiptFragment getReceiptFragment() {
        return (ReceiptFragment) getSupportFragmentManager().findFragmentByTag(ReceiptFragment.class.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_tool_bar);
        replaceFragment(ReceiptFragment.newInstance(), R.id.frame);
        receipt = new ReceiptDto();
        receiptItems = new ArrayList<>();
    }

    @Override
    public void addItem(ReceiptItemDto item) {
        getSupportFragmentManager().j();
        receiptItems.add(item);
        // The fragment is given the activity's own list after each change, so it displays what
        // receiptItems currently holds.
        getReceiptFragment().setItems(receiptItems);
    }

    @Override
    public void removeItem(int position) {
        // position is a list index, and an index outside the list makes remove throw
        // IndexOutOfBoundsException.
        receiptItems.remove(position);
        getReceiptFragment().setItems(receiptItems);
    }

    @Override
    public void openCreateItem() {
        addFragment(MsposCreateReceiptItemFragment.newInstance(), R.id.frame);
    }

    @Override
    public void finishReceipt(ReceiptDtoType type, TaxSystemCodeDto taxSystem, PaymentType paymentType, BigDecimal amount) {
        // An empty list is rejected before any receipt field is set.
        if (receiptItems.isEmpty()) {
            ToastUtils.showToast(this, getString(R.string.error_empty_list));
            return;
        }

        receipt.setReceiptType(type);
        receipt.setTaxSystem(taxSystem);
        BigDecimal common = BigDecimal.ZERO;
        // The total is the sum of each item's discounted price. For example, items of 100.00 and
        // 50.50 give 150.50.
        for (ReceiptItemDto receiptItem : receiptItems) {
            common = DecimalUtils.add(common, receiptItem.getPriceForAllDiscounted());
        }
        // Tendering less than the total is refused. With a 150.50 total, 100 is rejected, 150.50
        // gives zero change and no setChange call, and 200 gives change of 49.50.
        if (amount.compareTo(common) < 0) {
            ToastUtils.showToast(this, getString(R.string.summ_error_small));
            return;
        }

        receipt.setTotalAmount(common);

        BigDecimal change = amount.subtract(common);
        if (change.compareTo(BigDecimal.ZERO) > 0) {
            receipt.setChange(change);
        }

        Map<String, BigDecimal> paymentAmounts = new HashMap<>();
        // The payment map records the receipt total under the payment type's description, while
        // the tendered amount goes to the cash or card field. Any other payment type sets neither
        // of those.
        paymentAmounts.put(paymentType.getDescription(), common);
        receipt.setPaymentAmountsInfo(paymentAmounts);
        if (paymentType == PaymentType.CASH) {
            receipt.setCashAmount(amount);
        } else if (paymentType == PaymentType.CARD) {
            receipt.setCardAmount(amount);
        }
        PrintReceiptTask task = new PrintReceiptTask(receipt, receiptItems);
        task.execute();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiptPrinted(PrintReceiptTask.ReceiptPrintedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // After printing, fresh objects replace the receipt and list, and the fragment is switched
        // to the empty list.
        receipt = new ReceiptDto();
        receiptItems = new ArrayList<>();
        getReceiptFragment().setItems(receiptItems);
    }
}
