/*
 * Runs a card-reader payment or refund for one stored receipt, then prints the slip and the
 * receipt, showing each step as a line of status text. createArguments packs the inputs into a
 * Bundle as strings, and onCreate restores them. onViewCreated then finds the views, binds the
 * buttons and starts the transaction. A subclass supplies the CardPaymentHandler, whose callbacks
 * reach the fragment through soft references and lead to handleTransactionResult, the
 * emergency-cancel result, status lines or QR display. Every screen change goes through setState,
 * which also chains the next step; print results come back as sticky EventBus events.
 */
package com.melrinia.cashdesk.mobile.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.melrinia.cashdesk.client.bean.CardPayAction;
import com.melrinia.cashdesk.client.bean.OnlineOrderContainerDto;
import com.melrinia.cashdesk.client.bean.OrderAction;
import com.melrinia.cashdesk.client.bean.ReceiptActionType;
import com.melrinia.cashdesk.client.bean.ReceiptDto;
import com.melrinia.cashdesk.client.bean.ReceiptHistoryDto;
import com.melrinia.cashdesk.client.bean.Slip;
import com.melrinia.cashdesk.mobile.application.App;
import com.melrinia.cashdesk.mobile.card_payment.providers.PaymentStep;
import com.melrinia.cashdesk.mobile.card_payment.CardPaymentHandler;
import com.melrinia.cashdesk.mobile.card_payment.CardPaymentStrategy;
import com.melrinia.cashdesk.mobile.card_payment.CardPaymentVariant;
import com.melrinia.cashdesk.mobile.card_payment.IngenicoPayment;
import com.melrinia.cashdesk.mobile.card_payment.CardPaymentVariantS;
import com.melrinia.cashdesk.mobile.card_payment.CardPaymentVariantQ;
import com.melrinia.cashdesk.mobile.db.dao.CardPaySystemDao;
import com.melrinia.cashdesk.mobile.db.dao.CardPayActionDao;
import com.melrinia.cashdesk.mobile.db.dao.ReceiptDao;
import com.melrinia.cashdesk.mobile.models.BillingLocation;
import com.melrinia.cashdesk.mobile.models.CardPaySystem;
import com.melrinia.cashdesk.mobile.models.PrintSlipType;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.utils.json.JsonUtils;
import com.melrinia.cashdesk.mobile.utils.BitmapUtils;
import com.melrinia.cashdesk.mobile.utils.KeyboardUtils;
import com.melrinia.cashdesk.mobile.utils.ViewClicks;
import com.melrinia.cashdesk.mobile.utils.StringUtils;
import com.melrinia.cashdesk.mobile.views.ReceiptsHistoryActivity;
import com.melrinia.cashdesk.mobile.views.online_orders.online_order.OnlineOrderActivity;
import com.melrinia.cashdesk.mobile.views.tasks.BaseTask;
import com.melrinia.cashdesk.mobile.views.tasks.PrintReceiptTask;
import com.melrinia.cashdesk.mobile.views.tasks.PrintSlipTask;
import com.melrinia.cashdesk.mobile.views.tasks.ReloadDataTask;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.lang.ref.SoftReference;
import java.math.BigDecimal;
import java.util.EnumMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AbstractCardPaymentFragment extends BaseDialogFragment {
    /**
     * Each value has a case in setState that writes a status line and picks the visible buttons.
     * The value last set is kept in state, which lets onReceiptPrintOk and onReceiptPrintFail tell
     * a receipt cancellation apart from a normal print.
     */
    private enum State {
        TRANSACTION_IN_PROGRESS,
        TRANSACTION_OK,
        TRANSACTION_FAIL,
        INIT_PROTOCOL,
        ERROR_CARD_PAY_ACTION_NOT_FOUND,
        EMERGENCY_CANCELLATION_IN_PROGRESS,
        EMERGENCY_CANCELLATION_OK,
        EMERGENCY_CANCELLATION_FAIL,
        RECEIPT_PRINT_IN_PROGRESS,
        RECEIPT_PRINT_OK,
        RECEIPT_PRINT_FAIL,
        SLIP_PRINT_IN_PROGRESS,
        SLIP_PRINT_OK,
        SLIP_PRINT_FAIL,
        RECEIPT_CANCELLATION_IN_PROGRESS,
        RECEIPT_CANCELLATION_OK,
        RECEIPT_CANCELLATION_FAIL
    }

    /**
     * Restored from the arguments in onCreate and handed unchanged to every PrintReceiptTask.
     */
    protected BillingLocation billingLocation;
    protected Map<String, BigDecimal> paymentAmounts;
    protected BigDecimal totalSum;
    protected String receiptId;
    private ImageView qrImage;
    private TextView priceText;
    private TextView adviceText;
    private ImageView titleImage;
    /**
     * Looked up by the CPS_ID argument. Its slip type decides whether a slip is printed and how.
     */
    protected CardPaySystem cardPaySystem;
    /**
     * Rebuilt by createCardPayment on every startTransaction, including retries. It is released in
     * onDestroy and on TRANSACTION_FAIL, where it is also set to null.
     */
    protected CardPaymentHandler cardPayment;

    private View tryAgainButton;
    private View cancelButton;
    private View printButton;
    private View printSlipButton;
    /**
     * Protected so subclasses can show or hide it; hideAllButtons also hides it on every state
     * change.
     */
    protected View progressBar;
    private TextView statusText;
    private View doneButton;

    /**
     * Stays null when the arguments carry no ORDER_ACTION.
     */
    private OrderAction orderAction;
    private OnlineOrderContainerDto orderContainer;
    private BigDecimal userTotal;
    /**
     * Written only by setState.
     */
    private State state;

    /**
     * Every value is stored as a string, and totalSum and userTotal are read with toString, so
     * both must be non-null. orderAction travels as its description and is rebuilt with
     * OrderAction.fromDescription, so the two must round-trip. cpsId stays an int here and becomes
     * a String key in onCreate, so 7 is looked up as "7".
     */
    protected static Bundle createArguments(BillingLocation billingLocation,
                                            Map<String, BigDecimal> paymentAmounts,
                                            BigDecimal totalSum, String receiptId,
                                            OrderAction orderAction,
                                            OnlineOrderContainerDto orderContainer,
                                            BigDecimal userTotal,
                                            int cpsId) {
        Bundle args = new Bundle();
        args.putString("BILLING_LOCATION", JsonUtils.toJson(billingLocation));
        args.putString("PAYMENT_AMOUNTS_INFO", JsonUtils.toJson(paymentAmounts));
        args.putString("TOTAL_SUM", totalSum.toString());
        args.putString("RECEIPT_ID", receiptId);
        if (orderAction != null) {
            args.putString("ORDER_ACTION", orderAction.getDescription());
        }
        args.putString("ORDER_CONTAINER", JsonUtils.toJson(orderContainer));
        args.putString("USER_TOTAL", userTotal.toString());
        args.putInt("CPS_ID", cpsId);
        return args;
    }

    /**
     * The returned id is used in onViewCreated as a drawable for the title image, not as a layout
     * to inflate.
     */
    protected abstract int getLayoutId();

    /**
     * Only width and height are copied onto the title image. Margins are ignored, and the default
     * is 100 by 50 pixels.
     */
    protected ViewGroup.MarginLayoutParams createLayoutParams() {
        return new RelativeLayout.LayoutParams(100, 50);
    };

    /**
     * Null gives a plain black-on-white QR. A drawable id makes createQrCode paint dark modules
     * over that drawable instead of over white.
     */
    protected Integer getOverlayIconRes() {
        return null;
    }

    /**
     * Quiet-zone width, in QR modules, passed to zxing as the MARGIN hint.
     */
    protected int getQrMargin() {
        return 4;
    }

    /**
     * Reads the receipt from the database on every call, so each caller sees the latest saved
     * flags. Callers assume the receipt exists.
     */
    protected ReceiptDto getReceipt() {
        return new ReceiptDao().findById(receiptId);
    }

    public void close() {
        getNavigator().goBack();
    }

    @Override
    protected String getTitle() {
        // Picks the payment or refund title from the stored receipt's direction.
        return getString(getReceipt().isPayment() ? R.string.card_payment : R.string.card_payment_refund);
    }

    /**
     * Called on each startTransaction, so it must return a handler ready for init every time.
     */
    protected abstract CardPaymentHandler createCardPayment();

    protected void printReceipt() {
        // Setting the state first writes the status line before the task starts. The task's
        // outcome arrives later in onReceiptPrinted.
        setState(State.RECEIPT_PRINT_IN_PROGRESS);
        new PrintReceiptTask(billingLocation, paymentAmounts,
                totalSum, receiptId, orderAction, orderContainer, userTotal).execute();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // EventBus throws when the same subscriber registers twice, so the check makes a repeated
        // attach harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the arguments were built by createArguments. Every key except ORDER_ACTION is
        // read without a null check.
        billingLocation = JsonUtils.fromJson(getArguments().getString("BILLING_LOCATION"), BillingLocation.class);
        paymentAmounts = JsonUtils.mapFromJson(getArguments().getString("PAYMENT_AMOUNTS_INFO"), String.class, BigDecimal.class);
        // new BigDecimal on the toString output keeps the scale, so "12.50" comes back as 12.50
        // and not 12.5.
        totalSum = new BigDecimal(getArguments().getString("TOTAL_SUM"));
        receiptId = getArguments().getString("RECEIPT_ID");
        if (getArguments().getString("ORDER_ACTION") != null) {
            orderAction = OrderAction.fromDescription(getArguments().getString("ORDER_ACTION"));
        }
        orderContainer = JsonUtils.fromJson(getArguments().getString("ORDER_CONTAINER"), OnlineOrderContainerDto.class);
        userTotal = new BigDecimal(getArguments().getString("USER_TOTAL"));
        cardPaySystem = new CardPaySystemDao().findById(String.valueOf(getArguments().getInt("CPS_ID")));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On tablets the orientation is pinned so the screen cannot rotate mid-payment.
        // SCREEN_ORIENTATION_LOCKED exists only from API 18, so older devices are pinned to
        // whichever of portrait or landscape is current.
        if(getResources().getBoolean(R.bool.isTablet)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            } else {
                if (getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                else
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        // The shared dialog frame is inflated first, and the card-payment content is then added
        // into its frame container.
        final View root = inflater.inflate(R.layout.dialog_fragment_layout, container, false);
        inflater.inflate(R.layout.dialog_fragment_content_card_payment, (ViewGroup) root.findViewById(R.id.frame));
        return root;
    }

    @Override
    public int getCloseIconRes() {
        return R.drawable.ic_close_white_24dp;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null after a failed transaction, since TRANSACTION_FAIL has already released the
        // handler.
        if (cardPayment != null) {
            cardPayment.release();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery on the main thread hands over a result posted while no instance was
     * registered. Removing the event first keeps it from being delivered again to a later
     * instance.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiptPrinted(BaseTask.TaskResultEvent e) {
        EventBus.getDefault().removeStickyEvent(e);

        // The event's value is itself a task result whose own value is a Boolean. A null or false
        // value is treated as a failure.
        if (e.getValue() instanceof PrintReceiptTask.Result) {
            BaseTask.TaskResultEvent result = (PrintReceiptTask.Result) e.getValue();

            if (result.getValue() != null && (Boolean) result.getValue()) {
                onReceiptPrintOk();
            } else {
                onReceiptPrintFail();
            }
        } else if (e.getValue() instanceof PrintSlipTask.Result) {
            BaseTask.TaskResultEvent result = (PrintSlipTask.Result) e.getValue();

            if (result.getValue() != null && (Boolean) result.getValue()) {
                onSlipPrintOk();
            } else {
                onSlipPrintFail();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be found before the buttons are bound and before startTransaction,
        // because setState touches them at once.
        findViews(view);
        bindButtons();
        startTransaction();

        // The subclass's size and drawable are applied after the transaction has already started.
        final int layoutId = getLayoutId();
        ViewGroup.MarginLayoutParams layoutParams = this.createLayoutParams();
        ViewGroup.MarginLayoutParams titleImageParams = (ViewGroup.MarginLayoutParams) titleImage.getLayoutParams();
        titleImageParams.height = layoutParams.height;
        titleImageParams.width = layoutParams.width;
        titleImage.setLayoutParams(titleImageParams);

        titleImage.setImageDrawable(getResources().getDrawable(layoutId));
    }

    /**
     * The parameter is the inflated root view, not an inflater.
     */
    private void findViews(View inflater) {
        statusText = (TextView) inflater.findViewById(R.id.text_status);
        cancelButton = inflater.findViewById(R.id.button_cancel);
        printButton = inflater.findViewById(R.id.button_print);
        tryAgainButton = inflater.findViewById(R.id.button_try_again);
        printSlipButton = inflater.findViewById(R.id.button_print_slip);
        progressBar = inflater.findViewById(R.id.progress_bar);
        doneButton = inflater.findViewById(R.id.button_done);
        titleImage = (ImageView) inflater.findViewById(R.id.text_title);
        qrImage = (ImageView) inflater.findViewById(R.id.qr_info);
        priceText = (TextView) inflater.findViewById(R.id.text_price);
        adviceText = (TextView) inflater.findViewById(R.id.text_advice);
    }

    private void bindButtons() {
        // Each subscription goes to addDisposable.
        addDisposable(ViewClicks.clicks(tryAgainButton)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) {
                        // Retry clears the status text and shows progress. startTransaction then
                        // builds a fresh handler, and any exception it throws is shown as a toast.
                        statusText.setText("");
                        setState(State.TRANSACTION_IN_PROGRESS);
                        try {
                            startTransaction();
                        } catch (Exception e) {
                            ToastUtils.show(getActivity(), e.getMessage());
                        }
                    }
                }));
        addDisposable(ViewClicks.clicks(cancelButton)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) {
                        // Clears the status text before emergencyCancel writes its own lines.
                        // Exceptions are shown as a toast.
                        statusText.setText("");
                        try {
                            emergencyCancel();
                        } catch (Exception e) {
                            ToastUtils.show(getActivity(), e.getMessage());
                        }
                    }
                }));
        addDisposable(ViewClicks.clicks(printButton)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) {
                        printReceipt();
                    }
                }));
        addDisposable(ViewClicks.clicks(printSlipButton)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object click) {
                        printSlip();
                    }
                }));
        // Also fired from code by RECEIPT_PRINT_OK. The navigator goes back twice, and the host
        // activity is then finished with RESULT_OK if the fragment is still attached.
        addDisposable(ViewClicks.clicks(doneButton)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) {
                        KeyboardUtils.hide();
                        getNavigator().goBack();
                        getNavigator().goBack();
                        if (getActivity() != null) {
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    }
                }));
    }

    /**
     * Reached through CancelCallback when the handler asks to cancel; the default does nothing.
     */
    protected void onCancelRequested() {};

    private void startTransaction() {
        // Each call builds and initialises a new handler, even when the stored result is only
        // resumed below.
        cardPayment = createCardPayment();

        cardPayment.init(getActivity(),
                new ActionCallback(this),
                new MessageCallback(this),
                new ResultCallback(this),
                new CancelCallback(this));

        CardPayAction oldAction = getCardPayAction();
        ReceiptDto receipt = getReceipt();

        // True when the receipt has a transaction id and the stored action runs the same way as
        // the receipt. For a payment receipt whose action has isRefund false, false != true gives
        // true, so the old result is reused and the card is not charged again. After an emergency
        // cancel, the action is saved as a refund and the receipt's id is cleared, so a new
        // payment starts.
        boolean actionWithSuchTransactionIdExists = oldAction != null &&
                receipt.getCardTransactionId() != null &&
                oldAction.isRefund() != receipt.isPayment();

        if (actionWithSuchTransactionIdExists) {
            handleTransactionResult(oldAction);
        } else {
            setState(State.TRANSACTION_IN_PROGRESS);
            // These readers start in the background at once; the others start after a short delay
            if (StringUtils.isImmediateStartEnabled() || cardPayment instanceof IngenicoPayment || cardPayment instanceof CardPaymentVariantS
                    || cardPayment instanceof CardPaymentVariantQ || cardPayment instanceof CardPaymentVariant
                    || cardPayment instanceof CardPaymentStrategy || cardPayment instanceof PaymentStep) {
                // In this branch doPayment runs on a background thread. That is why doPayment
                // posts its error state back to the UI thread.
                App.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        doPayment();
                    }
                });
            } else {
                // The Handler uses the current thread's looper, so doPayment runs on the main
                // thread 400 ms later.
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                doPayment();
                            }
                        },
                        400);
            }
        }
    }

    /**
     * Each callback holds the fragment only through a SoftReference, so the handler does not keep
     * it reachable. Once the reference is cleared, events are dropped without effect.
     */
    private static class ActionCallback implements CardPaymentHandler.ActionListener {
        private SoftReference<AbstractCardPaymentFragment> fragmentRef;

        @Override
        public void onAction(CardPayAction cardPayAction) {
            if (fragmentRef.get() != null) {
                fragmentRef.get().onCardActionResult(cardPayAction);
            }
        }

        private ActionCallback(AbstractCardPaymentFragment fragment) {
            this.fragmentRef = new SoftReference<>(fragment);
        }
    }

    /**
     * Routes plain status lines to appendStatus. Price-with-QR and bare QR messages go to the
     * background QR renderers.
     */
    private static class MessageCallback implements CardPaymentHandler.MessageListener {
        private SoftReference<AbstractCardPaymentFragment> fragmentRef;

        @Override
        public void onMessage(String message) {
            if (fragmentRef.get() != null) {
                fragmentRef.get().appendStatus(message);
            }
        }

        @Override
        public void onPriceMessage(String qrCode, String message) {
            if (fragmentRef.get() != null) {
                fragmentRef.get().showPriceQrAsyncMessage(qrCode, message);
            }
        }

        @Override
        public void onQrMessage(String message) {
            if (fragmentRef.get() != null) {
                fragmentRef.get().showQrAsyncMessage(message);
            }
        }

        private MessageCallback(AbstractCardPaymentFragment fragment) {
            this.fragmentRef = new SoftReference<>(fragment);
        }
    }

    /**
     * Carries the outcome of cardPayment.cancelTransaction, started by emergencyCancel.
     */
    private static class ResultCallback implements CardPaymentHandler.ResultListener {
        private SoftReference<AbstractCardPaymentFragment> fragmentRef;

        @Override
        public void onResult(boolean ok) {
            if (fragmentRef.get() != null) {
                fragmentRef.get().onEmergencyCancelResult(ok);
            }
        }

        private ResultCallback(AbstractCardPaymentFragment fragment) {
            this.fragmentRef = new SoftReference<>(fragment);
        }
    }

    /**
     * Lets the handler ask the fragment to cancel through the onCancelRequested hook.
     */
    private static class CancelCallback implements CardPaymentHandler.CancelListener {
        private SoftReference<AbstractCardPaymentFragment> fragmentRef;

        @Override
        public void cancel() {
            if (fragmentRef.get() != null) {
                fragmentRef.get().onCancelRequested();
            }
        }

        private CancelCallback(AbstractCardPaymentFragment fragment) {
            this.fragmentRef = new SoftReference<>(fragment);
        }
    }

    /**
     * Requests a 1024 by 1024 UTF-8 QR. The actual matrix size is used for the loops, and about a
     * million setPixel calls are the reason callers run this off the UI thread.
     */
    private Bitmap createQrCode(String qr) throws WriterException {
        QRCodeWriter codeWriter = new QRCodeWriter();

        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, getQrMargin());

        BitMatrix result = codeWriter.encode(qr, BarcodeFormat.QR_CODE, 1024, 1024, hints);

        int WIDTH = result.getWidth();
        int HEIGHT = result.getHeight();

        boolean overlay = getOverlayIconRes() != null;

        // With an overlay, the drawable is scaled to the matrix size and only dark modules are
        // painted black, so light modules show the drawable. Without one, an RGB_565 bitmap gets
        // every pixel set black or white.
        Bitmap bitmap = overlay ?
                BitmapUtils.drawableToBitmap(ResourcesCompat.getDrawable(getResources(), getOverlayIconRes(), null), WIDTH, HEIGHT)
                : Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.RGB_565);

        for (int x = 0; x < WIDTH; x++){
            for (int y = 0; y < HEIGHT; y++){
                boolean matrixValue = result.get(x, y);

                if (overlay) {
                    if (matrixValue) {
                        bitmap.setPixel(x, y, 0xff000000);
                    }
                } else {
                    bitmap.setPixel(x, y, matrixValue ? 0xff000000 : 0xffffffff);
                }
            }
        }

        return bitmap;
    }

    /**
     * Looks the action up by the receipt's id as a String. The result can be null, and every call
     * reads it again.
     */
    private CardPayAction getCardPayAction() {
        final CardPayActionDao cardPayActionDao = new CardPayActionDao();

        return cardPayActionDao.findByReceiptId(String.valueOf(getReceipt().getId()));
    }

    /**
     * Baseline for setState, which re-shows only what the new state needs; it also hides the
     * progress bar.
     */
    private void hideAllButtons() {
        printButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        tryAgainButton.setVisibility(View.GONE);
        printSlipButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        doneButton.setVisibility(View.GONE);
    }

    private void showQr(Bitmap bitmap) {
        qrImage.setVisibility(View.VISIBLE);
        qrImage.setImageBitmap(bitmap);
    }

    /**
     * Builds the bitmap on the calling thread and posts only the display to the UI thread. Nothing
     * is shown if the fragment is detached, and encoding errors are swallowed, so no QR appears.
     */
    private void showQrAsync(final String qr) {
        try {
            final Bitmap bitmap = createQrCode(qr);

            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showQr(bitmap);
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Entry point from MessageCallback; it moves the costly encoding onto a background thread.
     */
    private void showQrAsyncMessage(final String qr) {
        App.runInBackground(new Runnable() {
            @Override
            public void run() {
                showQrAsync(qr);
            }
        });
    }

    private void showPriceQr(String price, Bitmap bitmap) {
        // The message text from onPriceMessage is inserted into the price_string resource, and the
        // advice text is shown with it.
        priceText.setText(getString(R.string.price_string, price));
        priceText.setVisibility(View.VISIBLE);
        adviceText.setVisibility(View.VISIBLE);
        qrImage.setImageBitmap(bitmap);
        qrImage.setVisibility(View.VISIBLE);
    }

    /**
     * Same flow as showQrAsync, but it also shows the price and advice texts.
     */
    private void showPriceQrAsync(final String qr, final String price) {
        try {
            final Bitmap bitmap = createQrCode(qr);

            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPriceQr(price, bitmap);
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Background entry point for price messages; qr is encoded and price is only displayed.
     */
    private void showPriceQrAsyncMessage(final String qr, final String price) {
        App.runInBackground(new Runnable() {
            @Override
            public void run() {
                showPriceQrAsync(qr, price);
            }
        });
    }

    private void printSlip() {
        setState(State.SLIP_PRINT_IN_PROGRESS);
        // The slip type comes from the card pay system. The result returns as a
        // PrintSlipTask.Result in onReceiptPrinted.
        new PrintSlipTask(receiptId, cardPaySystem.getSlipType()).execute();
    }

    private void onCardActionResult(CardPayAction action) {
        // Any QR shown for the customer is hidden once the reader reports an outcome.
        if (qrImage != null) {
            qrImage.setVisibility(View.GONE);
        }

        if (action == null) {
            onTransactionFail();
        } else {
            handleTransactionResult(action);
        }
    }

    /**
     * Success clears the receipt's transaction id and slip flag, so the next startTransaction does
     * not resume the old result. The stored card action is then re-saved as a refund without a
     * transaction id. Without a history entry, only the receipt is updated.
     */
    private void onEmergencyCancelResult(boolean ok) {
        if (ok) {
            ReceiptDto receiptDto = getReceipt();
            receiptDto.setCardTransactionId(null);
            receiptDto.setSlipPrinted(false);

            ReceiptDao receiptDao = new ReceiptDao();

            receiptDao.update(receiptDto);

            CardPayActionDao cardPayActionDao = new CardPayActionDao();

            ReceiptHistoryDto rh = cardPayActionDao.findReceiptHistory(String.valueOf(receiptDto.getId()),
                    ReceiptActionType.CARD_ACTION);

            if (rh != null) {
                CardPayAction action = JsonUtils.fromJson(rh.getActionDescription(),
                        CardPayAction.class);
                action.setRefund(true);
                action.setTransactionId(null);

                receiptDao.saveCardPayAction(receiptDto, action);
            }

            setState(State.EMERGENCY_CANCELLATION_OK);
        } else {
            setState(State.EMERGENCY_CANCELLATION_FAIL);
        }
    }

    private void onTransactionFail() {
        setState(State.TRANSACTION_FAIL);
    }

    /**
     * Sets the action's direction from the receipt, and copies its transaction id and provider
     * onto the receipt. Both go to saveCardPayAction before any printing starts.
     */
    private void handleTransactionResult(CardPayAction action) {
        ReceiptDto receiptDto = getReceipt();

        action.setRefund(!receiptDto.isPayment());

        receiptDto.setCardTransactionId(action.getTransactionId());
        receiptDto.setCardReaderProvider(action.getProvider());

        new ReceiptDao().saveCardPayAction(receiptDto, action);

        // Steps already done are skipped. A printed receipt jumps to RECEIPT_PRINT_OK. A printed
        // slip jumps to SLIP_PRINT_OK, which starts receipt printing. Otherwise TRANSACTION_OK
        // starts with the slip.
        showSlip(action);
        if (receiptDto.isReceiptPrinted()) {
            onReceiptPrintOk();
        } else if (receiptDto.isSlipPrinted()) {
            onSlipPrintOk();
        } else {
            setState(State.TRANSACTION_OK);
        }
    }

    private void onReceiptPrintFail() {
        // Receipt cancellation reports through the same PrintReceiptTask result, so the current
        // state decides which outcome is shown.
        if (state == State.RECEIPT_CANCELLATION_IN_PROGRESS) {
            setState(State.RECEIPT_CANCELLATION_FAIL);
        } else {
            setState(State.RECEIPT_PRINT_FAIL);
        }
    }

    private void onReceiptPrintOk() {
        if (state == State.RECEIPT_CANCELLATION_IN_PROGRESS) {
            setState(State.RECEIPT_CANCELLATION_OK);
        } else {
            setState(State.RECEIPT_PRINT_OK);
        }
    }

    private void onSlipPrintFail() {
        setState(State.SLIP_PRINT_FAIL);
    }

    private void onSlipPrintOk() {
        setState(State.SLIP_PRINT_OK);
    }

    private void appendStatus(String status) {
        // The newline goes first, so each message starts its own line below earlier ones.
        statusText.append("\n" + status);
    }

    /**
     * A slip replaces the whole status text with the handler's formatting. Without a slip, a dash
     * line is added.
     */
    private void showSlip(CardPayAction cardPayAction) {
        Slip slip = cardPayAction.getSlip();

        if (slip == null) {
            appendStatus("-");
        } else {
            statusText.setText(cardPayment.formatSlip(slip));
        }
    }

    /**
     * hideAllButtons runs before the switch, so every case lists only what must be visible. Some
     * cases start the next step themselves.
     */
    private void setState(State state) {
        hideAllButtons();

        this.state = state;

        switch (state) {
            case TRANSACTION_IN_PROGRESS:
                appendStatus("Транзакция начата");
                progressBar.setVisibility(View.VISIBLE);
                break;
            case INIT_PROTOCOL:
                appendStatus("Инициализация пин-пада");
                progressBar.setVisibility(View.VISIBLE);
                break;
            case TRANSACTION_OK:
                appendStatus("Транзакция проведена успешно");
                printButton.setVisibility(View.VISIBLE);
                // Emergency cancel is offered only for payments.
                if (getReceipt().isPayment()) {
                    cancelButton.setVisibility(View.VISIBLE);
                }
                // The slip is printed here unless the pin pad already printed it or the slip type
                // is NONE. getCardPayAction must find the action that handleTransactionResult just
                // saved.
                if (!getCardPayAction().isSlipPrintedOnPinPad()
                        && cardPaySystem.getSlipType() != PrintSlipType.NONE) {
                    printSlip();
                } else {
                    printReceipt();
                }
                break;
            case TRANSACTION_FAIL:
                appendStatus("Ошибка при совершении транзакции");
                tryAgainButton.setVisibility(View.VISIBLE);
                // The handler is released and dropped, so retry builds a fresh one and onDestroy
                // finds nothing to release.
                if (cardPayment != null) {
                    cardPayment.release();
                    cardPayment = null;
                }
                break;
            case EMERGENCY_CANCELLATION_IN_PROGRESS:
                appendStatus("Аварийная отмена транзакции начата");
                progressBar.setVisibility(View.VISIBLE);
                break;
            case EMERGENCY_CANCELLATION_OK:
                appendStatus("Аварийная отмена транзакции проведена успешно");
                break;
            case EMERGENCY_CANCELLATION_FAIL:
                appendStatus("Ошибка при совершении аварийной отмены транзакции");
                printButton.setVisibility(View.VISIBLE);
                if (getReceipt().isPayment()) {
                    cancelButton.setVisibility(View.VISIBLE);
                }
                break;
            case ERROR_CARD_PAY_ACTION_NOT_FOUND:
                appendStatus("Не найдена транзакция для отмены");
                break;
            case RECEIPT_PRINT_IN_PROGRESS:
                appendStatus("Печать чека");
                break;
            case RECEIPT_PRINT_OK:
                appendStatus("Чек распечатан");
                // Once the receipt is printed, the data is reloaded. The host activity may then
                // show a post-print dialog. Otherwise the done button is clicked from code, which
                // closes the screen.
                new ReloadDataTask().execute();

                if (StringUtils.isPostPrintDialogEnabled() && StringUtils.isPostPrintDialogAllowed()) {
                    if (getActivity() != null && getActivity() instanceof OnlineOrderActivity) {
                        ((OnlineOrderActivity) getActivity()).onReceiptPrinted(receiptId);
                    } else if (getActivity() != null && getActivity() instanceof ReceiptsHistoryActivity) {
                        ((ReceiptsHistoryActivity) getActivity()).showMessageDialog(receiptId);
                    }
                } else {
                    doneButton.performClick();
                }
                break;
            case RECEIPT_PRINT_FAIL:
                appendStatus("Ошибка при печати чека");
                printButton.setVisibility(View.VISIBLE);
                if (getReceipt().isPayment()) {
                    cancelButton.setVisibility(View.VISIBLE);
                }
                break;
            case RECEIPT_CANCELLATION_IN_PROGRESS:
                appendStatus("Отмена чека");
                break;
            case RECEIPT_CANCELLATION_OK:
                appendStatus("Отмена чека выполнена");
                break;
            case RECEIPT_CANCELLATION_FAIL:
                appendStatus("Ошибка при отмене чека, закончите возврат в ручную");
                break;
            case SLIP_PRINT_IN_PROGRESS:
                appendStatus("Печать слип чека");
                break;
            case SLIP_PRINT_OK:
                // Goes through the print button's click subscription to start receipt printing,
                // even though the button is hidden.
                printButton.performClick();
                break;
            case SLIP_PRINT_FAIL:
                appendStatus("Ошибка при печати слип чека");
                // Offers slip retry or emergency cancel.
                printSlipButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                doneButton.setVisibility(View.GONE);
                break;
        }
    }

    private void emergencyCancel() {
        // Without a stored action there is nothing to cancel. Otherwise the outcome returns
        // through ResultCallback.onResult.
        CardPayAction cardPayAction = getCardPayAction();

        if (cardPayAction == null) {
            setState(State.ERROR_CARD_PAY_ACTION_NOT_FOUND);
        } else {
            setState(State.EMERGENCY_CANCELLATION_IN_PROGRESS);
            cardPayment.cancelTransaction(getCardPayAction());
        }
    }

    /**
     * May run on a background thread, so the error state is posted to the UI thread, and only
     * while the fragment is attached.
     */
    private void doPayment() {
        ReceiptDto receiptDto = getReceipt();

        if (receiptDto.isPayment()) {
            // The receipt's card amount is charged, with receiptId passed alongside it.
            cardPayment.pay(receiptDto.getCardAmount(), receiptId);
        } else {
            CardPayAction action = getCardPayAction();

            if (action == null) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setState(State.ERROR_CARD_PAY_ACTION_NOT_FOUND);
                        }
                    });
                }
            } else {
                // A refund needs the original action. Its slip amount is overwritten with the
                // refund amount as a float, so 150.75 becomes 150.75f, before the handler's refund
                // call.
                BigDecimal refundAmount = getReceipt().getCardAmount();
                Slip slip = action.getSlip();

                if (slip != null) {
                    slip.setAmount(refundAmount.floatValue());
                }
                cardPayment.refund(action, refundAmount);
            }
        }
    }
}
