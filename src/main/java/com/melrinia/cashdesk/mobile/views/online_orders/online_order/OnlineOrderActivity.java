/*
 * Shows one online order and runs its payment, refund, reprint and editing flows. User actions
 * arrive through listener callbacks from the order fragment and its dialogs. The activity then
 * writes local receipts and starts background tasks, whose results come back as EventBus events on
 * the main thread; most are sticky and are removed once handled. The loaded order container is the
 * state most handlers read and replace, along with the last receipt id, type and order action,
 * which carry a payment attempt from its start to the receipt card. Payments create a local sale
 * receipt with items, may pass through a marking check and a device-info query, then open a
 * receipt card. Refunds build a return receipt and either print it or hand it to a card-terminal
 * fragment, whose activity results are routed back through this activity.
 */
package com.melrinia.cashdesk.mobile.views.online_orders.online_order;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melrinia.cashdesk.client.bean.CardPayAction;
import com.melrinia.cashdesk.client.bean.MarkTypeDto;
import com.melrinia.cashdesk.client.bean.OnlineOrderContainerDto;
import com.melrinia.cashdesk.client.bean.OnlineOrderItemDto;
import com.melrinia.cashdesk.client.bean.OnlineOrderPayment;
import com.melrinia.cashdesk.client.bean.OrderAction;
import com.melrinia.cashdesk.client.bean.PaymentType;
import com.melrinia.cashdesk.client.bean.Permission;
import com.melrinia.cashdesk.client.bean.ReceiptActionType;
import com.melrinia.cashdesk.client.bean.ReceiptDto;
import com.melrinia.cashdesk.client.bean.ReceiptDtoType;
import com.melrinia.cashdesk.client.bean.ReceiptHistoryDto;
import com.melrinia.cashdesk.client.bean.ReceiptItemDto;
import com.melrinia.cashdesk.mobile.application.App;
import com.melrinia.cashdesk.mobile.card_payment.DataphonePayment;
import com.melrinia.cashdesk.mobile.card_payment.elnodex.PaymentStep;
import com.melrinia.cashdesk.mobile.db.dao.BaseDao;
import com.melrinia.cashdesk.mobile.db.dao.CardPaySystemDao;
import com.melrinia.cashdesk.mobile.db.dao.OnlineOrderPaymentDao;
import com.melrinia.cashdesk.mobile.db.dao.ReceiptDao;
import com.melrinia.cashdesk.mobile.db.dao.ReceiptItemDao;
import com.melrinia.cashdesk.mobile.network.api.orders.SetOrderCommentTask;
import com.melrinia.cashdesk.mobile.network.api.orders.SetOrderPhoneTask;
import com.melrinia.cashdesk.mobile.kkt.bean.KktInfo;
import com.melrinia.cashdesk.mobile.models.BillingLocation;
import com.melrinia.cashdesk.mobile.models.CardPaySystem;
import com.melrinia.cashdesk.mobile.models.CardPaySystemType;
import com.melrinia.cashdesk.mobile.models.SyncStatus;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.preference.AppPreferences;
import com.melrinia.cashdesk.mobile.preference.BoolPref;
import com.melrinia.cashdesk.mobile.preference.StringPref;
import com.melrinia.cashdesk.mobile.printer.kkt.FiscalPrinter;
import com.melrinia.cashdesk.mobile.printer.kkt.ReceiptPrinter;
import com.melrinia.cashdesk.mobile.printer.kkt.ReportPrinter;
import com.melrinia.cashdesk.mobile.utils.CardPaySystemFormatter;
import com.melrinia.cashdesk.mobile.utils.DecimalUtils;
import com.melrinia.cashdesk.mobile.utils.KeyboardUtils;
import com.melrinia.cashdesk.mobile.utils.StringUtils;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.utils.json.JsonUtils;
import com.melrinia.cashdesk.mobile.views.BaseActivity;
import com.melrinia.cashdesk.mobile.views.PermissionChecker;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.ExistingReceiptDialog;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.MessageDialogFragment;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.OismDialogFragment;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.PaymentRefundDialog;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.RefundDialogFragment;
import com.melrinia.cashdesk.mobile.views.fragments.AzurPaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.CardPaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.DataphonePaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.IboxProPaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.IbankSbpPaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.IngenicoPaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.GaltatraPaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.MercuriusPaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.OrderPaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.PayMePaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.PaymentBaseFragment;
import com.melrinia.cashdesk.mobile.views.fragments.RaiffeisenPaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.ReceiptCardFragment;
import com.melrinia.cashdesk.mobile.views.fragments.SberbankPaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.ElnoDexPaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.SolarPaymentFragment;
import com.melrinia.cashdesk.mobile.views.tasks.DistributeOrderTask;
import com.melrinia.cashdesk.mobile.views.tasks.LoadMsposInfoTask;
import com.melrinia.cashdesk.mobile.views.tasks.LoadOrderContainerTask;
import com.melrinia.cashdesk.mobile.views.tasks.PrintReceiptTask;
import com.melrinia.cashdesk.mobile.views.tasks.RecreateReceiptTask;
import com.melrinia.cashdesk.mobile.views.tasks.ReportTask;
import com.melrinia.cashdesk.mobile.views.tasks.SyncOnlineOrdersTask;
import com.melrinia.cashdesk.mobile.views.tasks.SyncPaymentTask;
import com.melrinia.cashdesk.mobile.views.tasks.UpdateOrderItemsTask;
import com.melrinia.cashdesk.mobile.views.adapters.OrderItemsAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * By implementing the listener interfaces of the order fragment, receipt card and dialogs, the
 * activity receives their actions and holds the order container they act on. It also runs the
 * database writes and tasks that follow from those actions.
 */
public class OnlineOrderActivity extends BaseActivity implements OnlineOrderFragment.DismissListener,
        ReceiptCardFragment.Callbacks, OrderItemsAdapter.Listener, ItemEditDialog.Listener,
        MessageDialogFragment.Listener, RefundDialogFragment.Listener, PaymentRefundDialog.Listener,
        OrderPaymentFragment.Listener, OismDialogFragment.Listener, ExistingReceiptDialog.Listener {
    /**
     * Null until the first LoadOrderContainerTask result arrives, since onResume reloads only
     * while it is null. It is replaced by task results, by item edits and by the edit-order
     * activity result.
     */
    private OnlineOrderContainerDto onlineOrderContainer;
    /**
     * Id, as a string, of the receipt created by the current payment attempt. It is set in
     * payOrder and onReceiptCreated and read when device info arrives and when the items check
     * finishes, so those later steps open the receipt card for the same receipt.
     */
    private String lastReceiptId;
    private ReceiptDtoType receiptType;
    /**
     * Order action of the current payment attempt, kept together with lastReceiptId and
     * receiptType.
     */
    OrderAction orderAction;
    /**
     * The card payment fragment last created in showCardPayment. onActivityResult checks its type
     * to forward terminal results to it, so it has to stay assigned while the external payment
     * activity is open.
     */
    private PaymentBaseFragment currentFragment;

    /**
     * getOrderId reads the order id back from this extra.
     */
    public static Intent createIntent(Context context, String orderId) {
        return new Intent(context, OnlineOrderActivity.class)
                .putExtra("EXTRA_ORDER_ID", orderId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_tool_bar);

        // On recreation the fragment manager restores attached fragments, so a new order fragment
        // is added only when none is found under its class-name tag. This prevents two copies from
        // being stacked.
        if (getOrderFragment() == null) {
            addFragment(OnlineOrderFragment.newInstance(), R.id.frame);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the load runs only while the container is null, resuming after the order is
        // loaded does not replace the in-memory container or any item changes made to it.
        if (onlineOrderContainer == null) {
            reloadOrder();
        }
    }

    /**
     * Returns null when no order fragment is attached. The event handlers that call methods on the
     * result rely on it being present.
     */
    private OnlineOrderFragment getOrderFragment() {
        return (OnlineOrderFragment) getSupportFragmentManager()
                .findFragmentByTag(OnlineOrderFragment.class.getName());
    }

    /**
     * Hides the keyboard, reports RESULT_OK to the caller, pops the top back-stack entry and
     * closes the activity.
     */
    @Override
    public void onDismiss() {
        KeyboardUtils.hideKeyboard();
        setResult(Activity.RESULT_OK);
        getSupportFragmentManager().popBackStack();
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are matched to permissions by index. Only a granted fine-location
        // permission under request code 2 is forwarded, and the receipt card fragment must be
        // attached at that point.
        for (int i = 0; i < permissions.length; i++) {
            // request code 2: location permission
            if (requestCode == 2
                    && permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if(grantResults[i]== PackageManager.PERMISSION_GRANTED){
                    getReceiptFragment().onLocationGranted();
                }
            }
        }
    }

    /**
     * Without the extra, a new random UUID is returned on each call, so the load task receives an
     * id that differs every time.
     */
    private String getOrderId() {
        if (!getIntent().hasExtra("EXTRA_ORDER_ID")) {
            return UUID.randomUUID().toString();
        }
        return getIntent().getStringExtra("EXTRA_ORDER_ID");
    }

    /**
     * The sticky event is removed once handled so a later registration does not replay the same
     * container.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetOrderContainerResponse(LoadOrderContainerTask.ResultEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        this.onlineOrderContainer = event.getOrderContainer();
        getOrderFragment().setOrderContainer(onlineOrderContainer);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiptsSync(SyncOnlineOrdersTask.SyncResultEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event.success) {
            reloadOrder();
        }
        else {
            ToastUtils.showInfo(this, getString(R.string.receipts_history_sync_fail));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetOrderContainerFromServerResponse(SyncPaymentTask.ResultEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event.hasError()) {
            ToastUtils.showError(this, getString(R.string.error_cannot_refund_sync_payment));
            return;
        }
        OnlineOrderPaymentDao dao = new OnlineOrderPaymentDao();
        dao.deleteByOrderId(event.getOrderContainer().getOnlineOrder().getId());
        dao.saveAll(event.getOrderContainer().getOnlineOrderPayments());

        // Uses the same lookup as refundOrderPayment: first the container's receipts by id, then
        // the local database by external id. The loop has no break, so if ids repeat, the last
        // match wins.
        ReceiptDto receipt = null;
        for (ReceiptDto it : onlineOrderContainer.getOnlineOrderReceipts()) {
            if (it.getId().equals(event.getPayment().getReceiptId()))
                receipt = it;
        }
        if (receipt == null)
            receipt = new ReceiptDao().findByExternalId(String.valueOf(event.getPayment().getReceiptId()));

        // A server payment matches when its receipt id equals the receipt's external id parsed as
        // a long; for example, external id "57" matches receipt id 57. If nothing matches, payment
        // stays null and is passed to the dialog as null.
        OnlineOrderPayment payment = null;
        for (OnlineOrderPayment it : event.getOrderContainer().getOnlineOrderPayments()) {
            if (it.getReceiptId().equals(Long.parseLong(receipt.getExternalId()))) {
                payment = it;
            }
        }
        FragmentManager fm = getSupportFragmentManager();
        RefundDialogFragment dialogFragment = RefundDialogFragment.newInstance(receipt, payment);
        dialogFragment.show(fm, RefundDialogFragment.class.getName());
        // The reload runs after the dialog is shown, so the order view picks up the replaced
        // payments.
        reloadOrder();
    }
    /**
     * Starts an asynchronous load. The container arrives later in onGetOrderContainerResponse, not
     * here.
     */
    private void reloadOrder() {
        new LoadOrderContainerTask(getOrderId()).execute();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiptPrintResult(FiscalPrinter.PrintResult event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiptPrintResult(ReportPrinter.PrintResult event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiptPrintResult(ReceiptPrinter.PrintResult event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiptPrinted(ReportTask.TaskResultEvent event) {
        if (hasFragment(ReceiptCardFragment.class)) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(event);
        if (hasFragment(GaltatraPaymentFragment.class) ||
                hasFragment(IboxProPaymentFragment.class) ||
                hasFragment(PayMePaymentFragment.class) ||
                hasFragment(SberbankPaymentFragment.class) ||
                hasFragment(IngenicoPaymentFragment.class)) {
            return;
        }

        // Only PrintReceiptTask results are acted on. isSuccess returns a Boolean, and null counts
        // the same as false.
        if (event.getResult() instanceof PrintReceiptTask.Result) {

            PrintReceiptTask.Result result = (PrintReceiptTask.Result) event.getResult();
            if (result.isSuccess()!=null && result.isSuccess()) {
                KeyboardUtils.hideKeyboard();
                setResult(Activity.RESULT_OK);
                // The message dialog appears only in fiscal mode with auto-print on. The reload
                // happens only when END_LOCK_ORDERS_TIME is set, the same preference that lifts
                // the queued-payment block in isPaymentBlocked.
                if(StringUtils.isAutoPrint() && StringUtils.isFiscalMode()){
                    showInfoDialog(result.getMessage());
                }
                if(AppPreferences.getString(StringPref.END_LOCK_ORDERS_TIME)!=null){
                    reloadOrder();
                }
            }
        }
    }

    /**
     * An item matches by id when the given item has one, otherwise by nomenclature id when it has
     * one, otherwise by description. When checked is true, matches are dropped; otherwise each
     * match is replaced by the given item.
     */
    @Override
    public void deleteOrderItem(OnlineOrderItemDto item, boolean checked) {
        // Items keep their original order. Example: with A (id 1, total 10) and B (id 2, total 5)
        // and an item with id 2, checked true gives [A] and a total of 10. Checked false gives [A,
        // item] with the item's own total added.
        List<OnlineOrderItemDto> items = this.onlineOrderContainer.getOnlineOrderItems();
        List<OnlineOrderItemDto> updatedOrders = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            OnlineOrderItemDto currItem = items.get(i);
            if (item.getId() != null ? item.getId().equals(currItem.getId())
                    : item.getNomenclatureId() != null
                    ? item.getNomenclatureId().equals(currItem.getNomenclatureId())
                    : currItem.getDescription() != null
                    && currItem.getDescription().equals(item.getDescription())) {
                if (!checked) {
                    updatedOrders.add(item);
                }
            } else {
                updatedOrders.add(currItem);
            }
        }
        // The total is rebuilt from the remaining items rather than adjusted, so it equals the sum
        // of their calculateTotal values. An empty list gives zero.
        BigDecimal total = BigDecimal.ZERO;
        for (OnlineOrderItemDto it : updatedOrders) {
            total = DecimalUtils.add(total, it.calculateTotal());
        }
        this.onlineOrderContainer.setOnlineOrderItems(updatedOrders);
        this.onlineOrderContainer.getOnlineOrder().setTotalAmount(total);
        // The new total and the update flag are set on the in-memory order only; nothing is saved
        // to the database here.
        this.onlineOrderContainer.getOnlineOrder().setNeedToUpdate(true);
        getOrderFragment().updateOrderContainer(onlineOrderContainer);
    }

    @Override
    public void addOrder() {
        // Editing the order is refused under the same conditions as paying. The edited container
        // comes back through onActivityResult with request code 3.
        if (isPaymentBlocked()) {
            return;
        }
        // request code 3: edit order
        startActivityForResult(EditOrderActivity.createIntent(this, onlineOrderContainer), 3);
    }

    @Override
    public void payOrder(OrderAction orderAction) {
        if(isPaymentBlocked()){
            return;
        }
        // If a local receipt is found under the order id, it is shown in ExistingReceiptDialog and
        // no new receipt is created.
        if(showExistingReceipt(onlineOrderContainer.getOnlineOrder().getId())){
            return;
        }
        ReceiptDao receiptDao = new ReceiptDao();
        // The sale receipt is inserted before its items, so its generated id can be written into
        // each mapped item before they are stored.
        ReceiptDto receipt = OnlineOrderMapper.toReceipt(onlineOrderContainer.getOnlineOrder(),
                onlineOrderContainer.getClient());
        receipt.setReceiptType(ReceiptDtoType.SALE);
        receipt.setOrderAction(orderAction);

        List<ReceiptItemDto> items = OnlineOrderMapper.toReceiptItems(onlineOrderContainer.getOnlineOrderItems());
        receipt = receiptDao.insertReceipt(receipt);

        for (ReceiptItemDto it : items) {
            it.setReceiptId(receipt.getId());
        }
        ReceiptItemDao itemDao = new ReceiptItemDao();
        itemDao.insertItems(items);
        // These fields carry the attempt across the asynchronous steps below. The KktInfo handler
        // and onReceiptItemsChecked read them to open the receipt card.
        this.orderAction = orderAction;
        this.lastReceiptId = String.valueOf(receipt.getId());
        this.receiptType = receipt.getReceiptType();
        // Only full payment, credit and issue go through the marking check. Items whose mark type
        // is set and is not UNKNOWN, ALCOHOL or PPE are examined. The first one without raw
        // data-matrix text opens OrderPaymentFragment and stops the method. If every such item has
        // that text, LoadMsposInfoTask runs and its KktInfo result picks the next dialog. If there
        // are no such items, the receipt card opens directly.
        if(orderAction == OrderAction.FULL_PAYMENT
                || orderAction == OrderAction.CREDIT
                || orderAction == OrderAction.ISSUE) {
            boolean hasAdps = false;
            for (ReceiptItemDto item : items) {
                if (item.getMarkType() != null
                        && item.getMarkType() != MarkTypeDto.UNKNOWN
                        && item.getMarkType() != MarkTypeDto.ALCOHOL
                        && item.getMarkType() != MarkTypeDto.PPE) {
                    if(item.getDataMatrixRaw() == null) {
                        OrderPaymentFragment dialog =
                                OrderPaymentFragment.newInstance(String.valueOf(receipt.getId()), orderAction, true);
                        showDialogFragment(dialog, R.id.frame_dialog);
                        return;
                    }
                    else {
                        hasAdps = true;
                    }
                }
            }
            if(hasAdps) {
                new LoadMsposInfoTask().execute();
                return;
            }
        }
        ReceiptCardFragment dialog = ReceiptCardFragment.newInstance(String.valueOf(receipt.getId()), receipt.getReceiptType(), false,
                orderAction, onlineOrderContainer);
        showDialogFragment(dialog, R.id.frame_dialog);
    }

    /**
     * Passes the order id to findById. When a receipt is found, it is shown in
     * ExistingReceiptDialog and true tells the caller to stop.
     */
    private boolean showExistingReceipt(Long orderId){
        ReceiptDao receiptDao = new ReceiptDao();
        ReceiptDto existingReceipt = receiptDao.findById(orderId);
        if(existingReceipt != null){
            FragmentManager fm = getSupportFragmentManager();
            ExistingReceiptDialog.newInstance(existingReceipt).show(fm, ExistingReceiptDialog.class.getName());
            return true;
        }
        return false;
    }

    /**
     * The checks apply only in fiscal mode. Queued payments for the order block only while
     * END_LOCK_ORDERS_TIME is unset, while rejected payments block in either case. Each block
     * shows its own error toast and returns true.
     */
    private boolean isPaymentBlocked(){
        if (StringUtils.isFiscalMode()) {
            ReceiptDao receiptDao = new ReceiptDao();
            if(AppPreferences.getString(StringPref.END_LOCK_ORDERS_TIME)==null
                    && !receiptDao.findQueuedPayments(onlineOrderContainer.getOnlineOrder().getId()).isEmpty()) {
                ToastUtils.showError(this, getString(R.string.error_fp_cannot_pay_queue));
                return true;
            }
            if (!receiptDao.findRejectedPayments(onlineOrderContainer.getOnlineOrder().getId()).isEmpty()) {
                ToastUtils.showError(this, getString(R.string.error_fp_cannot_pay_reject));
                return true;
            }
        }
        return false;
    }

    @Override
    public void refundOrderPayment(OnlineOrderPayment payment) {
        if(isPaymentBlocked()){
            return;
        }
        if(showExistingReceipt(onlineOrderContainer.getOnlineOrder().getId())){
            return;
        }
        // The receipt is looked up first among the container's receipts by id, then locally by
        // external id.
        ReceiptDto receipt = null;
        for (ReceiptDto it : onlineOrderContainer.getOnlineOrderReceipts()) {
            if (it.getId().equals(payment.getReceiptId()))
                receipt = it;
        }
        if (receipt == null) {
            receipt = new ReceiptDao().findByExternalId(String.valueOf(payment.getReceiptId()));
        }
        // A receipt without a fiscal document number cannot be refunded, and a local payment needs
        // its receipt synchronized first. Both checks run only when a receipt was found; the case
        // of no receipt is reported right after.
        if (receipt != null) {
            if (receipt.getFiscalDocumentNumber() == null) {
                ToastUtils.showError(this, getString(R.string.error_cannot_refund_fiscalization));
                return;
            }
            if (payment.isLocal() && !(receipt.getSyncStatus() == SyncStatus.SYNCHRONIZED.code)) {
                ToastUtils.showError(this, getString(R.string.error_cannot_refund_sync));
                return;
            }
        }
        if (receipt == null) {
            ToastUtils.showError(this, getString(R.string.error_no_receipt));
            return;
        }
        // A local payment is first sent to the server by SyncPaymentTask, and the refund dialog
        // opens from its result in onGetOrderContainerFromServerResponse. Any other payment opens
        // the dialog at once.
        if(payment.isLocal()) {
            new SyncPaymentTask(payment.getOnlineOrderId(), payment).execute();
        }
        else {
            FragmentManager fm = getSupportFragmentManager();
            RefundDialogFragment dialogFragment = RefundDialogFragment.newInstance(receipt, payment);
            dialogFragment.show(fm, RefundDialogFragment.class.getName());
        }
    }

    @Override
    public void setOrderComment(String comment) {
        if(isPaymentBlocked()){
            return;
        }
        // Comment and phone changes are blocked under the same rules as payment and are sent by
        // background tasks.
        new SetOrderCommentTask(onlineOrderContainer.getOnlineOrder().getId(), comment).execute();
    }

    @Override
    public void setOrderPhone(String phone) {
        if(isPaymentBlocked()){
            return;
        }
        new SetOrderPhoneTask(onlineOrderContainer.getOnlineOrder().getId(), phone).execute();
    }

    @Override
    public void showInfoDialog(String message) {
        FragmentManager fm = getSupportFragmentManager();
        MessageDialogFragment dialogFragment = MessageDialogFragment.newInstance(message);
        dialogFragment.show(fm, MessageDialogFragment.class.getName());
    }

    /**
     * Returns true when a fragment is attached under the class name used as its tag.
     */
    protected boolean hasFragment(Class clazz) {
        Fragment frag = getSupportFragmentManager().findFragmentByTag(clazz.getName());
        return (frag != null);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeStatus(ResponseBody o) {
        // Any sticky ResponseBody event is removed and followed by a reload of the order.
        EventBus.getDefault().removeStickyEvent(o);
        reloadOrder();
    }

    @Override
    public void distributeOrder() {
        // The redistributed container comes back in onDistributeOrderResponse.
        new DistributeOrderTask(onlineOrderContainer.getOnlineOrder().getId()).execute();
    }

    @Override
    public void recreateReceipt(String receiptId) {
        // The result arrives in onReceiptRecreateResult, which opens the receipt card for the
        // recreated receipt.
        new RecreateReceiptTask(receiptId).execute();
    }

    @Override
    public void printReceiptAgain(Long receiptId) {
        // Finds the receipt to reprint by external id. When its stored per-type amounts are
        // missing or empty, a map is rebuilt from the cash and card fields; for example, cash 100
        // with card null gives one entry, keyed by the cash description, with value 100. The
        // previous amount passed on is card plus cash.
        ReceiptDto receipt = new ReceiptDao().findByExternalId(String.valueOf(receiptId));
        Map<String, BigDecimal> paymentAmountsInfo = receipt.getPaymentAmountsInfo();
        if (paymentAmountsInfo == null || paymentAmountsInfo.size() == 0) {
            paymentAmountsInfo = new HashMap<>();
            if (receipt.getCashAmount() != null) {
                paymentAmountsInfo.put(PaymentType.CASH.getDescription(), receipt.getCashAmount());
            }
            if (receipt.getCardAmount() != null) {
                paymentAmountsInfo.put(PaymentType.CARD.getDescription(), receipt.getCardAmount());
            }
        }
        new PrintReceiptTask(null, paymentAmountsInfo, receipt.getTotalAmount(), String.valueOf(receiptId),
                receipt.getOrderAction(), onlineOrderContainer, DecimalUtils.add(receipt.getCardAmount(), receipt.getCashAmount()), true).execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetKktInfoTaskEvent(ReportTask.TaskResultEvent<Object> task) {
        // Only KktInfo results are acted on. With FFD version "1.2" and the OISM check not
        // disabled, the saved items of the last receipt go to OismDialogFragment, or straight to
        // the receipt card when none are saved. Any other version goes to the receipt card.
        EventBus.getDefault().removeStickyEvent(task);
        if(task.getResult() instanceof KktInfo) {
            ReceiptItemDao receiptItemDao = new ReceiptItemDao();
            if ("1.2".equals(((KktInfo) task.getResult()).getFfdVersion()) &&
                    !AppPreferences.getBoolean(BoolPref.DISABLE_OISM_CHECK)) {
                List<ReceiptItemDto> items = receiptItemDao.findByReceiptId(lastReceiptId);
                if (!items.isEmpty()) {
                    showDialogFragment(OismDialogFragment.newInstance(receiptType, items), R.id.frame_dialog);
                } else {
                    showDialogFragment(ReceiptCardFragment.newInstance(
                            lastReceiptId, receiptType, false, orderAction,
                            onlineOrderContainer), R.id.frame_dialog);
                }
            } else {
                showDialogFragment(ReceiptCardFragment.newInstance(
                        lastReceiptId, receiptType, false, orderAction,
                        onlineOrderContainer), R.id.frame_dialog);
            }
        }
    }

    @Override
    public void onReceiptCreated(ReceiptDto receipt, OrderAction orderAction, List<ReceiptItemDto> items) {
        // The attempt fields are updated in every case. The items are saved, the payment fragment
        // closed and the device query started only when the payment fragment is attached.
        OrderPaymentFragment fragment = getPaymentFragment();
        lastReceiptId = String.valueOf(receipt.getId());
        receiptType = receipt.getReceiptType();
        this.orderAction = orderAction;
        if (fragment != null) {
            BaseDao<ReceiptItemDto> dao = new ReceiptItemDao();
            for( ReceiptItemDto item : items) {
                dao.add(item);
            }
            fragment.onCardPaymentClosed();
            getSupportFragmentManager().popBackStack();
            new LoadMsposInfoTask().execute();
        }
    }

    @Override
    public void onReceiptItemsChecked(List<ReceiptItemDto> items) {
        // Pops the check dialog's back-stack entry first. An empty list shows a message and ends
        // the flow; otherwise the receipt card opens for the stored receipt.
        getSupportFragmentManager().popBackStack();
        if(items.isEmpty()){
            ToastUtils.showInfo(this, getString(R.string.error_receipt_items));
        }
        else {
            showDialogFragment(ReceiptCardFragment.newInstance(lastReceiptId, receiptType, false,
                    orderAction, onlineOrderContainer), R.id.frame_dialog);
        }
    }

    @Override
    public void showRefundDialog(Long orderId, OnlineOrderPayment payment) {
        // findReceipt returns null when no container receipt has the given id, and the dialog
        // receives that value as is.
        ReceiptDto receipt = findReceipt(orderId);
        FragmentManager fm = getSupportFragmentManager();
        PaymentRefundDialog dialogFragment = PaymentRefundDialog.newInstance(receipt, payment);
        dialogFragment.show(fm, RefundDialogFragment.class.getName());
    }

    @Override
    public void refundPayment(Long orderId, OnlineOrderPayment payment) {
        // The return receipt is built from the container's receipt and items that share the given
        // id.
        refundReceipt(findReceipt(orderId), findReceiptItems(orderId), payment);
    }

    @Override
    public void closePaymentFragment() {
        OrderPaymentFragment fragment = getPaymentFragment();
        if (fragment != null) {
            fragment.onCardPaymentClosed();
            getSupportFragmentManager().popBackStack();
        }
    }

    public OrderPaymentFragment getPaymentFragment() {
        return (OrderPaymentFragment) getSupportFragmentManager().findFragmentByTag(OrderPaymentFragment.class.getName());
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request code 100: card payment started from the receipt card
        if (requestCode == 100
                && resultCode == Activity.RESULT_OK) {
            getReceiptFragment().refreshReceipt();
            return;
        }
        if(requestCode == 158 && currentFragment instanceof GaltatraPaymentFragment){
            ((GaltatraPaymentFragment)currentFragment).onCardResult(requestCode, resultCode, data);
            return;
        }
        if(requestCode >= 1001 && currentFragment instanceof MercuriusPaymentFragment){
            ((MercuriusPaymentFragment)currentFragment).onCardResult(requestCode, resultCode, data);
            return;
        }
        if((requestCode == PaymentStep.REQUEST_CODE_FIRST
            || requestCode == PaymentStep.REQUEST_CODE_SECOND)
                && currentFragment instanceof ElnoDexPaymentFragment) {
            ((ElnoDexPaymentFragment)currentFragment).onCardResult(requestCode, resultCode, data);
            return;
        }
        if((requestCode == DataphonePayment.REQUEST_CODE_FIRST
                || requestCode == DataphonePayment.REQUEST_CODE_SECOND)
                && currentFragment instanceof DataphonePaymentFragment) {
            ((DataphonePaymentFragment)currentFragment).onCardResult(requestCode, resultCode, data);
            return;
        }

        // request code 3 with result 10: the order was edited
        if (requestCode == 3 && resultCode == 10) {
            // Result 10 carries the edited container as JSON under UPDATED_ONLINE_ORDER. It
            // replaces both the in-memory container and the fragment's view, and RESULT_OK is
            // passed on to this activity's caller.
            setResult(RESULT_OK);
            String json = data.getStringExtra("UPDATED_ONLINE_ORDER");
            onlineOrderContainer = JsonUtils.fromJson(json, OnlineOrderContainerDto.class);
            getOrderFragment().setOrderContainer(onlineOrderContainer);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // When a receipt card holding a receipt is open, that receipt is deleted from the local
        // database before the default back handling runs.
        if (getReceiptFragment() != null && getReceiptFragment().getReceipt() != null) {
            ReceiptDao receiptDao = new ReceiptDao();
            receiptDao.deleteReceipt(getReceiptFragment().getReceipt());
        }
        super.onBackPressed();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiptRecreateResult(RecreateReceiptTask.ResultEvent event) {
        // The order action comes from the locally stored receipt, found by external id, while the
        // type and container come from the event.
        EventBus.getDefault().removeStickyEvent(event);
        ReceiptDao receiptDao = new ReceiptDao();
        ReceiptDto receipt = receiptDao.findByExternalId(event.getReceiptId());
        showDialogFragment(ReceiptCardFragment.newInstance(String.valueOf(event.getReceiptId()), event.getReceiptType(),
                false, receipt.getOrderAction(), event.getOrderContainer()), R.id.frame_dialog);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCancelOrRejectOrderResponse(ResponseBody o) {
        // Any sticky ResponseBody event also closes the activity with RESULT_OK.
        EventBus.getDefault().removeStickyEvent(o);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Creates a SALE_RETURN receipt and copies amounts, payment info, notification addresses,
     * customer, tax and card fields from the original. It links the return to the refunded payment
     * through the main payment id, saves it, then inserts the original items under the new receipt
     * id.
     */
    private void refundReceipt(ReceiptDto receipt, List<ReceiptItemDto> items, OnlineOrderPayment payment) {
        ReceiptDao receiptDao = new ReceiptDao();
        ReceiptDto newReceipt = receiptDao.createReceipt(ReceiptDtoType.SALE_RETURN);
        newReceipt.setTradeObjectId(receipt.getTradeObjectId());
        newReceipt.setPaymentAmountsInfo(receipt.getPaymentAmountsInfo());
        newReceipt.setPhoneNotificationAddress(receipt.getPhoneNotificationAddress());
        newReceipt.setEmailNotificationAddress(receipt.getEmailNotificationAddress());
        newReceipt.setCardReaderProvider(receipt.getCardReaderProvider());
        newReceipt.setCardTransactionId(receipt.getCardTransactionId());
        newReceipt.setCashAmount(receipt.getCashAmount());
        newReceipt.setCardAmount(receipt.getCardAmount());
        newReceipt.setTotalAmount(receipt.getTotalAmount());
        newReceipt.setCustomerInn(receipt.getCustomerInn());
        newReceipt.setCustomerName(receipt.getCustomerName());
        newReceipt.setCustomerAddress(receipt.getCustomerAddress());
        newReceipt.setChange(receipt.getChange());
        newReceipt.setPaymentAmountsInfo(receipt.getPaymentAmountsInfo());
        newReceipt.setTaxSystem(receipt.getTaxSystem());
        newReceipt.setOnlineOrderId(receipt.getOnlineOrderId());
        newReceipt.setOrderAction(receipt.getOrderAction());
        newReceipt.setMainPaymentId(payment.getId());

        receiptDao.saveReceipt(newReceipt);
        ReceiptItemDao receiptItemDao = new ReceiptItemDao();

        for (ReceiptItemDto item : items) {
            receiptItemDao.insertItem(newReceipt.getId(), item);
        }
        // When the original had a card transaction, its CARD_ACTION history entry from the
        // container is parsed and saved for the new receipt.
        if (StringUtils.hasText(receipt.getCardTransactionId())) {
            ReceiptHistoryDto receiptHistoryDto = findCardActionHistory(receipt.getId());
            if (receiptHistoryDto != null) {
                CardPayAction cardPayAction = JsonUtils.fromJson(receiptHistoryDto.getActionDescription(),
                        CardPayAction.class);
                ReceiptDao dao = new ReceiptDao();
                dao.saveCardAction(newReceipt, cardPayAction);
            }
        }
        // Routing: with no card transaction, the return is printed directly, with the payment
        // total as the previous amount. Otherwise the billing location's default terminal is used,
        // or the user chooses one when there is no default.
        CardPaySystemDao dao = new CardPaySystemDao();
        List<CardPaySystem> systems = dao.findSystems(App.getInstance().getBillingLocation().getId());
        CardPaySystem defaultSystem = dao.findDefault(App.getInstance().getBillingLocation().getId());
        if(StringUtils.isBlank(receipt.getCardTransactionId())) {
            new PrintReceiptTask(null, newReceipt.getPaymentAmountsInfo(), newReceipt.getTotalAmount(), String.valueOf(newReceipt.getId()),
                    newReceipt.getOrderAction(), onlineOrderContainer, payment.getTotal(), true).execute();
        }
        else if (defaultSystem == null) {
            chooseTerminalAndPay(systems, newReceipt, payment);
        }
        else {
            showCardPayment(null, newReceipt.getPaymentAmountsInfo(), newReceipt.getTotalAmount(), String.valueOf(newReceipt.getId()),
                    newReceipt.getOrderAction(), onlineOrderContainer, payment.getTotal(), defaultSystem.getId());
        }
    }

    private void chooseTerminalAndPay(final List<CardPaySystem> systems, final ReceiptDto receipt,
                                      final OnlineOrderPayment payment) {
        // Labels are built in list order, so the tapped index selects the matching system in
        // onClick.
        String[] names = new String[systems.size()];
        for(int i = 0; i< systems.size(); i++) {
            names[i] = getString(systems.get(i).getType().resId) + " " +
                    CardPaySystemFormatter.getDisplayName(this, systems.get(i));
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.chose_payment_terminal)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CardPaySystem system = systems.get(which);
                        showCardPayment(null, receipt.getPaymentAmountsInfo(), receipt.getTotalAmount(), String.valueOf(receipt.getId()),
                                receipt.getOrderAction(), onlineOrderContainer, payment.getTotal(), system.getId());
                    }
                }).create();
        dialog.show();
    }

    @Override
    public void showCardPayment(BillingLocation billingLocation, Map<String, BigDecimal> paymentAmountsInfo,
                                BigDecimal totalAmount, String receiptId, OrderAction orderAction,
                                OnlineOrderContainerDto containerDto, BigDecimal prevAmount, int paySystemId) {
        // A system without a type is treated as NONE. Each type maps to one fragment: SKY_TECH
        // uses ElnoDexPaymentFragment, and the NONE fragment receives no system id. An unlisted
        // type returns without showing anything and leaves currentFragment unchanged.
        CardPaySystem system = new CardPaySystemDao().findById(String.valueOf(paySystemId));
        if(system.getType()==null){
            system.setType(CardPaySystemType.NONE);
        }
        switch (system.getType()) {
            case NONE: {
                currentFragment =
                        CardPaymentFragment.newInstance(billingLocation, paymentAmountsInfo, totalAmount, receiptId, orderAction, containerDto, prevAmount);

                break;
            }
            case GALTATRA: {
                currentFragment =
                        GaltatraPaymentFragment.newInstance(billingLocation, paymentAmountsInfo, totalAmount, receiptId, orderAction, containerDto, prevAmount, system.getId());

                break;
            }
            case SBERBANK: {
                currentFragment = SberbankPaymentFragment.newInstance(billingLocation, paymentAmountsInfo, totalAmount, receiptId, orderAction, containerDto, prevAmount, system.getId());

                break;
            }
            case IBOX_PRO: {
                currentFragment =
                        IboxProPaymentFragment.newInstance(billingLocation, paymentAmountsInfo, totalAmount, receiptId, orderAction, containerDto, prevAmount, system.getId());

                break;
            }
            case PAY_ME: {
                currentFragment =
                        PayMePaymentFragment.newInstance(billingLocation, paymentAmountsInfo, totalAmount, receiptId, orderAction, containerDto, prevAmount, system.getId());

                break;
            }
            case INGENICO: {
                currentFragment =
                        IngenicoPaymentFragment.newInstance(billingLocation, paymentAmountsInfo, totalAmount, receiptId, orderAction, containerDto, prevAmount, system.getId());

                break;
            }
            case RAIFFEISEN: {
                currentFragment =
                        RaiffeisenPaymentFragment.newInstance(billingLocation, paymentAmountsInfo, totalAmount, receiptId, orderAction, containerDto, prevAmount, system.getId());

                break;
            }
            case MERCURIUS: {
                currentFragment =
                        MercuriusPaymentFragment.newInstance(billingLocation, paymentAmountsInfo, totalAmount, receiptId, orderAction, containerDto, prevAmount, system.getId());

                break;
            }
            case SOLAR: {
                currentFragment =
                        SolarPaymentFragment.newInstance(billingLocation, paymentAmountsInfo, totalAmount, receiptId, orderAction, containerDto, prevAmount, system.getId());

                break;
            }
            case IBANK_SBP: {
                currentFragment =
                        IbankSbpPaymentFragment.newInstance(billingLocation, paymentAmountsInfo, totalAmount, receiptId, orderAction, containerDto, prevAmount, system.getId());

                break;
            }
            case AZUR: {
                currentFragment =
                        AzurPaymentFragment.newInstance(billingLocation, paymentAmountsInfo, totalAmount, receiptId, orderAction, containerDto, prevAmount, system.getId());

                break;
            }
            case DATAPHONE: {
                currentFragment =
                        DataphonePaymentFragment.newInstance(billingLocation, paymentAmountsInfo, totalAmount, receiptId, orderAction, containerDto, prevAmount, system.getId());

                break;
            }
            case SKY_TECH: {
                currentFragment =
                        ElnoDexPaymentFragment.newInstance(billingLocation, paymentAmountsInfo, totalAmount, receiptId, orderAction, containerDto, prevAmount, system.getId());

                break;
            }
            default: {
                return;
            }
        }
        // The fragment stored in currentFragment is the one onActivityResult forwards terminal
        // results to.
        showDialogFragment(currentFragment, R.id.frame_dialog);
    }

    @Override
    public void editOrderItem(OnlineOrderItemDto item) {
        if(PermissionChecker.check(Permission.ONLINE_ORDERS_ITEM_EDIT)){
            return;
        }
        // Item edits are refused under the same payment-blocking rules.
        if(isPaymentBlocked()){
            return;
        }
        ItemEditDialog dialog = ItemEditDialog.newInstance(item);
        dialog.show(getSupportFragmentManager(), ItemEditDialog.class.getName());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateOrderItemsResponse(UpdateOrderItemsTask.ResultEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        this.onlineOrderContainer = event.getOrderContainer();
        getOrderFragment().updateOrderContainer(onlineOrderContainer);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDistributeOrderResponse(DistributeOrderTask.ResultEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        this.onlineOrderContainer = event.getOrderContainer();
        getOrderFragment().updateOrderContainer(onlineOrderContainer);
    }

    /**
     * Returns the first container receipt with the given id, or null when none matches.
     */
    private ReceiptDto findReceipt(Long crmOrderId) {
        ReceiptDto receipt = null;
        for (ReceiptDto it : onlineOrderContainer.getOnlineOrderReceipts()) {
            if (it.getId().equals(crmOrderId)) {
                return it;
            }
        }
        return receipt;
    }

    /**
     * Returns the first history entry for the receipt whose action type is CARD_ACTION, or null
     * when there is none.
     */
    private ReceiptHistoryDto findCardActionHistory(Long receiptId) {
        ReceiptHistoryDto receiptHistoryDto = null;
        for (ReceiptHistoryDto it : onlineOrderContainer.getOnlineOrderReceiptsHistories()) {
            if (it.getReceiptId().equals(receiptId)
                && it.getActionType() == ReceiptActionType.CARD_ACTION) {
                return it;
            }
        }
        return receiptHistoryDto;
    }

    /**
     * Collects every container item with the given receipt id, in container order. The list is
     * empty when none match.
     */
    private List<ReceiptItemDto> findReceiptItems(Long receiptId) {
        List<ReceiptItemDto> items = new ArrayList<>();
        for (ReceiptItemDto it : onlineOrderContainer.getOnlineOrderReceiptsItems()) {
            if (it.getReceiptId().equals(receiptId)) {
                items.add(it);
            }
        }
        return items;
    }

    /**
     * Returns null when no receipt card is attached. onActivityResult and
     * onRequestPermissionsResult call methods on the result, relying on it being present.
     */
    private ReceiptCardFragment getReceiptFragment() {
        return (ReceiptCardFragment) getSupportFragmentManager()
                .findFragmentByTag(ReceiptCardFragment.class.getName());
    }
}
