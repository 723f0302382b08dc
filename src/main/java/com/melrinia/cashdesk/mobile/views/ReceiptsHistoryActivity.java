/*
 * Runs the receipts history screen and serves as the callback target for the history list, filter,
 * details, save, search, date picker, message, card and actions fragments. Callbacks open
 * fragments in frame_dialog or frame_right, or start background tasks for loading, printing,
 * recreating, searching, syncing and resending. Those tasks report back through sticky EventBus
 * events handled on the main thread, and every handler removes its sticky event before doing
 * anything else. Two fields are shared between calls: receiptId, set by showSendDialog and read by
 * resendReceipt, and currentFragment, set by showPaymentFragment and read by onActivityResult.
 */
package com.melrinia.cashdesk.mobile.views;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melrinia.cashdesk.client.bean.OnlineOrderContainerDto;
import com.melrinia.cashdesk.client.bean.OrderAction;
import com.melrinia.cashdesk.client.bean.ReceiptContainer;
import com.melrinia.cashdesk.client.bean.ReceiptDto;
import com.melrinia.cashdesk.client.bean.ReceiptDtoStatus;
import com.melrinia.cashdesk.client.bean.ReceiptDtoType;
import com.melrinia.cashdesk.client.bean.ReceiptHistoryDto;
import com.melrinia.cashdesk.client.bean.ReceiptItemDto;
import com.melrinia.cashdesk.client.bean.ResendReceiptRequest;
import com.melrinia.cashdesk.mobile.application.App;
import com.melrinia.cashdesk.mobile.db.dao.BaseDao;
import com.melrinia.cashdesk.mobile.db.dao.CardPayActionDao;
import com.melrinia.cashdesk.mobile.db.dao.CardPaySystemDao;
import com.melrinia.cashdesk.mobile.db.dao.ReceiptDao;
import com.melrinia.cashdesk.mobile.db.dao.ReceiptItemDao;
import com.melrinia.cashdesk.mobile.models.BillingLocation;
import com.melrinia.cashdesk.mobile.models.CardPaySystem;
import com.melrinia.cashdesk.mobile.models.CardPaySystemType;
import com.melrinia.cashdesk.mobile.models.SyncStatus;
import com.melrinia.cashdesk.mobile.network.api.receipts.ResendReceiptCall;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.preference.AppPreferences;
import com.melrinia.cashdesk.mobile.preference.BoolPref;
import com.melrinia.cashdesk.mobile.printer.tasks.PrintDocumentTask;
import com.melrinia.cashdesk.mobile.printer.tasks.PrintReceiptTask;
import com.melrinia.cashdesk.mobile.utils.KeyboardUtils;
import com.melrinia.cashdesk.mobile.utils.StringUtils;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.DatePickerDialogFragment;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.MessageDialogFragment;
import com.melrinia.cashdesk.mobile.views.fragments.AzurPaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.BasePaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.CardPaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.DataphonePaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.IboxProPaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.IngenicoPaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.GaltatraPaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.MercuriusPaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.NomenclatureSearchDialog;
import com.melrinia.cashdesk.mobile.views.fragments.PayMePaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.ReceiptActionsFragment;
import com.melrinia.cashdesk.mobile.views.fragments.ReceiptCardFragment;
import com.melrinia.cashdesk.mobile.views.fragments.ReceiptDetailsFragment;
import com.melrinia.cashdesk.mobile.views.fragments.ReceiptSaveFragment;
import com.melrinia.cashdesk.mobile.views.fragments.ReceiptsFilterFragment;
import com.melrinia.cashdesk.mobile.views.fragments.ReceiptsHistoryFragment;
import com.melrinia.cashdesk.mobile.views.fragments.ReportFragment;
import com.melrinia.cashdesk.mobile.views.fragments.SberbankPaymentFragment;
import com.melrinia.cashdesk.mobile.views.tasks.DefaultKkmConnectTask;
import com.melrinia.cashdesk.mobile.views.tasks.LoadReceiptsTask;
import com.melrinia.cashdesk.mobile.views.tasks.PrintReceiptCopyTask;
import com.melrinia.cashdesk.mobile.views.tasks.ReceiptRevertResult;
import com.melrinia.cashdesk.mobile.views.tasks.RecreateReceiptTask;
import com.melrinia.cashdesk.mobile.views.tasks.ReportTask;
import com.melrinia.cashdesk.mobile.views.tasks.SearchReceiptTask;
import com.melrinia.cashdesk.mobile.views.tasks.SyncOnlineOrdersTask;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * История чеков. Реализует возможность просмотра чеков и отправки по почте/SMS post-фактум
 */
public class ReceiptsHistoryActivity extends AbstractActivityWithDrawer
        implements ReceiptsHistoryFragment.HistoryListener, ReceiptsFilterFragment.FilterListener,
        ReceiptDetailsFragment.DetailsListener, ReceiptSaveFragment.SaveListener,
        NomenclatureSearchDialog.GroupDialogListener, DatePickerDialogFragment.DatePickerListener,
        MessageDialogFragment.MessageDialogListener,
        ReceiptCardFragment.CardListener,  ReceiptActionsFragment.ActionsListener {

    /**
     * Показывает диалог поиска чека
     */
    @Override
    public void showSearchDialog() {
        // The search dialog is stacked in the dialog frame over the history list, not in place of
        // it.
        addFragment(NomenclatureSearchDialog.newInstance(false), R.id.frame_dialog);
    }

    /**
     * Применяет фильтры
     *
     * @param statuses     фильтр по статусам
     * @param syncStatuses фильтр по синхронизации
     * @param types        фильтр по типам документов
     */
    @Override
    public void applyFilters(List<ReceiptDtoStatus> statuses, List<SyncStatus> syncStatuses, List<ReceiptDtoType> types) {
        // The history fragment is looked up by its class-name tag; when it is not attached, the
        // chosen filters are dropped without any message.
        ReceiptsHistoryFragment historyFragment = (ReceiptsHistoryFragment) getSupportFragmentManager()
                .findFragmentByTag(ReceiptsHistoryFragment.class.getName());
        if (historyFragment == null) {
            return;
        }
        // Each of the three filters is handed to the history fragment separately, so the fragment
        // holds the filter state, not this activity.
        historyFragment.setStatusFilter(statuses);
        historyFragment.setSyncStatusFilter(syncStatuses);
        historyFragment.setTypeFilter(types);
    }


    /**
     * Tells the drawer base class which navigation entry to mark as current for this screen.
     */
    @Override
    protected NavigationItem getCurrentNavigationItem() {
        return NavigationItem.RECEIPTS_HISTORY;
    }

    /**
     * Выводит чек на печать
     *
     * @param printData печатные данные
     */
    @Override
    public void printReceipt(String printData) {
        // The task's PrintResult comes back to onReceiptPrintResult, which starts a copy print
        // when printing fails.
        new PrintReceiptTask(printData).start();
    }

    @Override
    public void showFilterDialog() {
        // The filter dialog is built from the history fragment's current filters so it opens with
        // the selection already applied; applyFilters writes the new choice back. Without a
        // history fragment, no dialog opens.
        ReceiptsHistoryFragment historyFragment = (ReceiptsHistoryFragment) getSupportFragmentManager()
                .findFragmentByTag(ReceiptsHistoryFragment.class.getName());
        if (historyFragment == null) {
            return;
        }
        addFragment(ReceiptsFilterFragment.newInstance(
                historyFragment.getStatusFilter(),
                historyFragment.getSyncStatusFilter(),
                historyFragment.getTypeFilter()
        ), R.id.frame_dialog);
    }

    @Override
    public void showMessageDialog(String message) {
        FragmentManager fm = getSupportFragmentManager();
        // Unlike the other overlays, the message is shown as a DialogFragment through show, tagged
        // with its class name.
        MessageDialogFragment.newInstance(message).show(fm, MessageDialogFragment.class.getName());
    }

    @Override
    public void printDocument(String printData) {
        // The result of this task is only consumed by the matching onReceiptPrintResult overload;
        // it shows nothing.
        new PrintDocumentTask(printData).start();
    }

    /**
     * Id of the receipt whose send dialog was opened last; resendReceipt reads it because its own
     * parameters carry only the contact and receipt details.
     */
    private String receiptId;

    @Override
    public void showSendDialog(String receiptId) {
        // Stored before the dialog opens so that the later resendReceipt callback can find the
        // local receipt.
        this.receiptId = receiptId;
        String title = getString(R.string.send);
        addFragment(ReceiptSaveFragment.newInstance(receiptId, title, true, null), R.id.frame_dialog);
    }

    /** 
     * Поиск фрагмента истории чеков
     * @return фрагмент с историей
     */
    private ReceiptsHistoryFragment findHistoryFragment() {
        return (ReceiptsHistoryFragment) getSupportFragmentManager().
                findFragmentByTag(ReceiptsHistoryFragment.class.getName());
    }

    /**
     * Payment fragment created by the last successful showPaymentFragment call; onActivityResult
     * uses its type to route results. Nothing in this class clears it.
     */
    private BasePaymentFragment currentFragment;
    @Override
    public void showPaymentFragment(final BillingLocation outlet,
                                    final Map<String, BigDecimal> amountMap,
                                    final BigDecimal totalAmount, final String cashierFullName,
                                    final OrderAction orderAction,
                                    final OnlineOrderContainerDto onlineOrderContainer,
                                    final BigDecimal debtAmount, int paySystemId) {
        CardPaySystemDao cardPaySystemDao = new CardPaySystemDao();
        // The pay system is looked up by the numeric id converted to a String; its type decides
        // which payment fragment is built.
        CardPaySystem cardPaySystem = cardPaySystemDao.findById(String.valueOf(paySystemId));

        // Switching on a null enum throws NullPointerException, so a missing type is set to NONE
        // and leads to the generic card payment fragment.
        if(cardPaySystem.getType() == null) {
            cardPaySystem.setType(CardPaySystemType.NONE);
        }
        switch (cardPaySystem.getType()) {
            case PAY_ME:
                currentFragment = PayMePaymentFragment.newInstance(outlet,
                    amountMap, totalAmount, cashierFullName, orderAction,
                    onlineOrderContainer, debtAmount, cardPaySystem.getId());
                break;
            case NONE:
                // The NONE branch is the only one that does not pass the pay system id to the
                // fragment.
                currentFragment = CardPaymentFragment.newInstance(
                        outlet, amountMap, totalAmount, cashierFullName, orderAction,
                        onlineOrderContainer, debtAmount);
                break;
            case IBOX_PRO:
                currentFragment =  IboxProPaymentFragment.newInstance(
                        outlet, amountMap, totalAmount, cashierFullName, orderAction,
                        onlineOrderContainer, debtAmount, cardPaySystem.getId());
                break;
            case GALTATRA:
                currentFragment =  GaltatraPaymentFragment.newInstance(outlet,
                        amountMap, totalAmount, cashierFullName, orderAction,
                        onlineOrderContainer, debtAmount, cardPaySystem.getId());
                break;
            case MERCURIUS:
                currentFragment =  MercuriusPaymentFragment.newInstance(
                        outlet, amountMap, totalAmount, cashierFullName, orderAction,
                        onlineOrderContainer, debtAmount, cardPaySystem.getId());
                break;
            case SBERBANK:
                currentFragment =  SberbankPaymentFragment.newInstance(
                        outlet, amountMap, totalAmount, cashierFullName, orderAction,
                        onlineOrderContainer, debtAmount,cardPaySystem.getId());
                break;
            case INGENICO:
                currentFragment =  IngenicoPaymentFragment.newInstance(
                        outlet, amountMap, totalAmount, cashierFullName, orderAction,
                        onlineOrderContainer, debtAmount, cardPaySystem.getId());
                break;
            case AZUR:
                currentFragment =  AzurPaymentFragment.newInstance(
                        outlet, amountMap, totalAmount, cashierFullName, orderAction,
                        onlineOrderContainer, debtAmount, cardPaySystem.getId());
                break;
            case DATAPHONE:
                currentFragment =  DataphonePaymentFragment.newInstance(
                        outlet, amountMap, totalAmount, cashierFullName, orderAction,
                        onlineOrderContainer, debtAmount, cardPaySystem.getId());
                break;
            // Any other type returns without adding a fragment, and currentFragment keeps whatever
            // value it had before.
            default:
                return;
        }
        addFragment(currentFragment, R.id.frame_dialog);
    }

    @Override
    public void loadReceipts(Long from, Long to) {
        // The reload keeps the history fragment's current search text and applies the new date
        // range; without that fragment nothing loads.
        ReceiptsHistoryFragment historyFragment = findHistoryFragment();
        if (historyFragment != null) {
            new LoadReceiptsTask(true,
                    historyFragment.getSearchQuery(), from, to
            ).start();
        }
    }

    @Override
    public void setReportDate(Calendar date) {
        Fragment f;
        f = getSupportFragmentManager().findFragmentByTag(ReportFragment.class.getName());

        // The instanceof check covers both a missing fragment and a fragment of another class
        // under the same tag.
        if (f instanceof ReportFragment) {
            ReportFragment reportFragment = (ReportFragment) f;
            reportFragment.setReportDate(date);
        }
    }

    @Override
    public void startReceiptTask(String clicheNameReceipt) {
        // The recreated receipt comes back through onReceiptRecreateResult, which opens the
        // receipt card.
        new RecreateReceiptTask(clicheNameReceipt).start();
    }

    /**
     * Передаёт выбранный адрес отправки во фрагмент сохранения чека
     *
     * @param sendData данные для отправки
     */
    @Override
    public void onSendTargetSelected(String sendData) {
        // The top back-stack entry is popped first. popBackStack is asynchronous, so the following
        // lookup still sees the fragments as they were before the pop. The target is passed on
        // only if the save fragment is attached.
        getSupportFragmentManager().popBackStack();
        ReceiptSaveFragment saveFragment = (ReceiptSaveFragment) getSupportFragmentManager()
                .findFragmentByTag(ReceiptSaveFragment.class.getName());
        if (saveFragment != null) {
            saveFragment.setSendTarget(sendData);
        }
    }

    /**
     * Выполняет непосредственно отправку чека
     *
     * @param email      адрес эл. почты
     * @param phone      телефон
     */
    @Override
    public void resendReceipt(String email, String phone, String checkNumber, String cashNumber, String orgVatin) {
        // Pops the send dialog before the request is built and sent.
        getSupportFragmentManager().popBackStack();
        ResendReceiptRequest request = new ResendReceiptRequest();
        // The request carries the server-side id, not the local one. For example, local receipt
        // "42" with external id "9001" gives setReceiptId(9001L). A null or non-numeric external
        // id makes Long.parseLong throw NumberFormatException.
        request.setReceiptId(Long.parseLong(new ReceiptDao().findById(receiptId).getExternalId()));
        request.setEmail(email);
        request.setPhone(phone);
        request.setOrganizationId(App.getInstance().getOrganization().getId());
        // The reply arrives as a ResendReceiptCall event at onResendReceiptPostResponse, which
        // shows the success toast.
        new ResendReceiptCall(request).send();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 158 goes to the GALTATRA fragment only when it is the current payment fragment.
        // Otherwise, being below 1001, it falls through to super.
        if (requestCode == 158) {
            if (currentFragment instanceof GaltatraPaymentFragment){
                GaltatraPaymentFragment paymentFragment = (GaltatraPaymentFragment) currentFragment;
                paymentFragment.handleActivityResult(requestCode, resultCode, data);
                return;
            }
        }
        // Codes from 1001 upward go to the MERCURIUS fragment only while it is the current payment
        // fragment. For example, 1005 with a MERCURIUS fragment is handled there and returns; with
        // any other fragment it reaches super.
        if (requestCode >= 1001) {
            if (currentFragment instanceof MercuriusPaymentFragment){
                MercuriusPaymentFragment paymentFragment = (MercuriusPaymentFragment) currentFragment;
                paymentFragment.handleActivityResult(requestCode, resultCode, data);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The connection result is only taken out of the sticky store; this screen does not react to
     * it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onConnectionStart(DefaultKkmConnectTask.ConnectResult connectResult) {
        EventBus.getDefault().removeStickyEvent(connectResult);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipts_history);
        // On recreation the FragmentManager restores the history fragment, so it is added only on
        // first creation to avoid a second copy.
        if (savedInstanceState == null) {
            replaceFragment(ReceiptsHistoryFragment.newInstance(), R.id.frame);
        }
        // The default cash register is connected automatically only on first creation, only when
        // none is connected yet, and only if the keep-connection preference is on and a default
        // register is set.
        if (savedInstanceState == null && App.getConnectedKkm() == null) {
            if (AppPreferences.getBoolean(BoolPref.KEEP_KKT_CONNECTION_TYPE) && StringUtils.isDefaultKkmSet()) {
                new DefaultKkmConnectTask().start();
            }
        }
    }

    @Override
    public void onDialogCancel() {
    }

    @Override
    public void onDismiss() {
        // Hides the keyboard, then pops two back-stack entries, closing two stacked fragments with
        // one dismissal.
        KeyboardUtils.hideKeyboard();
        getSupportFragmentManager().popBackStack();
        getSupportFragmentManager().popBackStack();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiptPrintCopyResult(ReportTask.TaskResultEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event.getResult() instanceof PrintReceiptCopyTask.CopyPrintResult) {
            if (!((PrintReceiptCopyTask.CopyPrintResult) event.getResult()).getSuccess()) {
                String errorText = App.getInstance().getString(
                        R.string.salut_print_error);
                ToastUtils.showError(this, errorText);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiptPrintResult(PrintReceiptTask.PrintResult receiptPrintResult) {
        EventBus.getDefault().removeStickyEvent(receiptPrintResult);
        if (!receiptPrintResult.getSuccess()) {
            new PrintReceiptCopyTask(receiptPrintResult.getPrintData()).start();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiptPrintResult(PrintDocumentTask.PrintResult
                                                 taskResult) {
        EventBus.getDefault().removeStickyEvent(taskResult);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiptRecreateResult(
            RecreateReceiptTask.RecreateResult
                    recreatedResult) {
        EventBus.getDefault().removeStickyEvent(recreatedResult);
        ReceiptDto orderState = new ReceiptDao().findById(recreatedResult.getReceiptId());
        addFragment(ReceiptCardFragment
                        .newInstance(String.valueOf(recreatedResult.getReceiptId()), recreatedResult.getCardInfo(), false, orderState.getOrderAction(), recreatedResult.getOrderContainer()),
                R.id.frame_dialog);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiptRevertResult(ReceiptRevertResult revertResult) {
        EventBus.getDefault().removeStickyEvent(revertResult);
        startActivity(new Intent(this, ReceiptsActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("RECEIPT_TYPE", revertResult.getReceiptType())
        );
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReportGenerated(String report) {
        EventBus.getDefault().removeStickyEvent(report);
        ReportFragment reportFragment;
        reportFragment = (ReportFragment) getSupportFragmentManager().findFragmentByTag(ReportFragment.class.getName());

        if (reportFragment != null) {
            reportFragment.showReport(report);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onResendReceiptPostResponse(ResendReceiptCall resendResult) {
        EventBus.getDefault().removeStickyEvent(resendResult);
        ToastUtils.showSuccess(this, getResources().getString(R.string.receipts_history_resend_ok));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSearchReceiptsFromServer(SearchReceiptTask.SearchResult result) {
        EventBus.getDefault().removeStickyEvent(result);
        BaseDao<ReceiptDto> dao = new ReceiptDao();
        BaseDao<ReceiptItemDto> itemDao = new ReceiptItemDao();
        BaseDao<ReceiptHistoryDto> receiptHistoryDao = new CardPayActionDao();
        ReceiptContainer recieptDet = result.getContainer();
        ReceiptDto reciept = recieptDet.getReceipt();
        // Clearing the id makes the insert create a new local row instead of reusing the server's
        // key; insert returns the new id that the child rows use.
        reciept.setId(null);
        // The copy is marked synchronized and given the next local number, so it no longer matches
        // the selection condition in onReceiptSelected.
        reciept.setSyncStatus(SyncStatus.SYNCHRONIZED.code);
        reciept.setLocalReceiptNumber(App.getNextLocalReceiptNumber());
        long id = dao.insert(reciept);
        List<ReceiptItemDto> recieptItem = recieptDet.getReceiptItemList();
        for (ReceiptItemDto item : recieptItem) {
            // Each item gets a new key of its own and points to the local receipt id returned by
            // the insert above.
            item.setId(null);
            item.setReceiptId(id);
            itemDao.insert(item);
        }
        List<ReceiptHistoryDto> historyList = recieptDet.getHistoryList();
        for (ReceiptHistoryDto historyRecord : historyList) {
            // History records are relinked the same way, through the card payment action DAO.
            historyRecord.setId(null);
            historyRecord.setReceiptId(id);
            receiptHistoryDao.insert(historyRecord);
        }
        addFragment(ReceiptDetailsFragment.newInstance(String.valueOf(id)),
                R.id.frame_right);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSyncResponse(SyncOnlineOrdersTask.SyncResultEvent syncResult) {
        EventBus.getDefault().removeStickyEvent(syncResult);
        if (syncResult.success) {
            ToastUtils.showSuccess(this, getString(R.string.receipts_history_sync_ok));
        } else {
            String message = syncResult.errorMessage;
            if (message == null) {
                message = getString(R.string.sync_refs_failed);
            }
            ToastUtils.showError(this, message);
        }
    }

    /**
     * Открывает карточку чека по его Id
     *
     * @param receipt - чек
     */
    @Override
    public void onReceiptSelected(ReceiptDto receipt) {
        // A closed, synchronized receipt without a local number may exist only on the server. The
        // code first looks for a local copy by external id; for example, a copy stored as row 17
        // opens details for "17". If no copy exists, SearchReceiptTask fetches it, and
        // onSearchReceiptsFromServer stores it and opens the details. Every other receipt opens
        // directly by its own id.
        if (receipt.getStatus() == ReceiptDtoStatus.CLOSED
                && receipt.getSyncStatus() == SyncStatus.SYNCHRONIZED.code
                && receipt.getLocalReceiptNumber() == null) {
            ReceiptDao reciptDao = new ReceiptDao();
            ReceiptDto localReceipt = reciptDao.findByExternalId(receipt.getExternalId());
            if (localReceipt != null) {
                addFragment(ReceiptDetailsFragment.newInstance(String.valueOf(localReceipt.getId())), R.id.frame_right);
            } else {
                // The search is started with the selected receipt's id, not its external id.
                new SearchReceiptTask(true, receipt.getId()).start();
            }
        } else {
            addFragment(ReceiptDetailsFragment.newInstance(String.valueOf(receipt.getId())), R.id.frame_right);
        }
    }

    @Override
    public void syncReceipts() {
        // The application context is handed to the sync task instead of this activity. The outcome
        // is reported through onSyncResponse.
        new SyncOnlineOrdersTask(getApplicationContext(), true).start();
    }
}
