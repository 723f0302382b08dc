/*
 * Edits one online order that arrives as JSON, keeping the deserialized container as the single
 * mutable state that every callback reads and changes. Items come from the nomenclature list, from
 * barcode events (bus or camera), or from the edit and weight dialogs. Each change edits the
 * container's item list and then calls refreshViews, which pushes the list to the list fragment
 * and redraws the order fragment. Weighted or unpriced goods go through the weight dialog, whose
 * answer returns in applyItemChange. saveOrder totals the items and starts SaveOrderTask, and a
 * sticky OrderUpdatedEvent on the bus hands the updated order back to the caller and finishes.
 */
package com.melrinia.cashdesk.mobile.views.online_orders.online_order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.melrinia.cashdesk.client.bean.NomenclatureDto;
import com.melrinia.cashdesk.client.bean.OnlineOrderContainerDto;
import com.melrinia.cashdesk.client.bean.OnlineOrderItemDto;
import com.melrinia.cashdesk.client.bean.UnitDto;
import com.melrinia.cashdesk.mobile.barcode.BarcodeEvent;
import com.melrinia.cashdesk.mobile.db.dao.ContractorDao;
import com.melrinia.cashdesk.mobile.db.dao.NomenclatureDao;
import com.melrinia.cashdesk.mobile.db.dao.UnitDao;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.preference.AppPreferences;
import com.melrinia.cashdesk.mobile.preference.BoolPref;
import com.melrinia.cashdesk.mobile.utils.DecimalUtils;
import com.melrinia.cashdesk.mobile.utils.KeyboardUtils;
import com.melrinia.cashdesk.mobile.utils.MoneyFormatter;
import com.melrinia.cashdesk.mobile.utils.StringUtils;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.utils.json.JsonUtils;
import com.melrinia.cashdesk.mobile.views.BaseActivity;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.EditOrderItemDialogFragment;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.WeightDialogFragment;
import com.melrinia.cashdesk.mobile.views.fragments.NomenclatureListFragment;
import com.melrinia.cashdesk.mobile.views.fragments.NomenclatureSearchDialog;
import com.melrinia.cashdesk.mobile.views.tasks.SaveOrderTask;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang.SerializationUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditOrderActivity extends BaseActivity
        implements NomenclatureListFragment.NomenclatureListListener, OrderFragment.OrderListener,
        EditOrderItemDialogFragment.ResultListener, WeightDialogFragment.ResultListener,
        NomenclatureSearchDialog.GroupDialogListener {
    /**
     * Played when a scanned barcode matches no nomenclature; created in onCreate and released in
     * onDestroy.
     */
    private MediaPlayer notFoundPlayer;
    /**
     * Played for every scan with at least one match, including before the choice dialog when there
     * are several.
     */
    private MediaPlayer beepPlayer;
    /**
     * The order being edited; items are changed in place, so anything holding this instance
     * through getOrderContainer sees each change.
     */
    private OnlineOrderContainerDto orderContainer;
    /**
     * Passed to OrderItemFactory whenever a new order item is built here.
     */
    private ContractorDao orderDao;

    /**
     * Looks the fragment up by its class name used as a tag, so it returns null when nothing is
     * registered under that tag.
     */
    private OrderFragment getOrderFragment() {
        return (OrderFragment) getSupportFragmentManager().findFragmentByTag(OrderFragment.class.getName());
    }

    private NomenclatureListFragment getItemsFragment() {
        return (NomenclatureListFragment) getSupportFragmentManager().findFragmentByTag(NomenclatureListFragment.class.getName());
    }

    /**
     * The container travels as a JSON string under ORDER_CONTAINER, the same key onCreate reads
     * back.
     */
    public static Intent createIntent(Context context, OnlineOrderContainerDto orderContainer) {
        return new Intent(context, EditOrderActivity.class).putExtra("ORDER_CONTAINER", JsonUtils.toJson(orderContainer));
    }

    /**
     * Called after every change to the item list so both panels show the same list.
     */
    private void refreshViews() {
        getItemsFragment().setOrderItems(orderContainer.getOnlineOrderItems());
        getOrderFragment().refresh();
    }

    /**
     * Labels are built in the same order as the matches, so the index the user taps maps straight
     * back into the list.
     */
    private void showNomenclatureChoice(List<NomenclatureDto> calretec) {
        String[] items = new String[calretec.size()];
        for (int i = 0; i < calretec.size(); i++) {
            items[i] = String.format("%s (%s)", calretec.get(i).getName(), MoneyFormatter.format(calretec.get(i).getSellingPrice()));
        }

        // A one-element array lets the two anonymous listeners share a flag; it is set during the
        // click, before the dialog dismisses, so dismissal does not resume scanning while the
        // weight dialog is open.
        final boolean[] weightDialogOpened = {false};
        new AlertDialog.Builder(this)
                .setTitle(R.string.message_multi_calretec)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NomenclatureDto selected = calretec.get(which);
                        // Same test addNomenclature uses to open the weight dialog, so scanning
                        // stays paused until that dialog finishes.
                        if (selected.getWeighted()
                                || selected.getSellingPrice() == null
                                || selected.getSellingPrice().compareTo(BigDecimal.ZERO) == 0) {
                            weightDialogOpened[0] = true;
                            if (getDialogFragment() != null)
                                getDialogFragment().pauseScanning();
                        }
                        addNomenclature(selected);
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!weightDialogOpened[0] && getDialogFragment() != null)
                            getDialogFragment().resumeScanning();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void editOrderItem(OnlineOrderItemDto orderItem, Integer atIndex) {
        // The edit dialog gets the item and its index; its result comes back through
        // saveOrderItem.
        addFragment(EditOrderItemDialogFragment.newInstance(orderItem, atIndex), R.id.frame);
    }

    @Override
    public void onDismissed() {
    }

    /**
     * Null when the search dialog is not open, which is why every pause, resume and scan-result
     * call checks it first.
     */
    public NomenclatureSearchDialog getDialogFragment() {
        return (NomenclatureSearchDialog) getSupportFragmentManager().findFragmentByTag(NomenclatureSearchDialog.class.getName());
    }

    public OnlineOrderContainerDto getOrderContainer() {
        return orderContainer;
    }

    @Override
    public void removeCalretec(List<Long> nomenclatureIdsToRemove) {

    }

    @Override
    public void addNomenclature(NomenclatureDto nomenclature) {
        // Only the first item with the same nomenclature id is used; later duplicates in the list
        // are not touched.
        OnlineOrderItemDto existingItem = null;
        for (OnlineOrderItemDto orderItemDto : orderContainer.getOnlineOrderItems()) {
            if (nomenclature.getId().equals(orderItemDto.getNomenclatureId())) {
                existingItem = orderItemDto;
                break;
            }
        }

        // Weighted items and items with a null or zero price need quantity and price typed in, so
        // the weight dialog opens with the existing item or null and the list is left alone here;
        // applyItemChange completes the change.
        if (nomenclature.getWeighted() || nomenclature.getSellingPrice() == null || nomenclature.getSellingPrice().compareTo(BigDecimal.ZERO) == 0) {
            addFragment(WeightDialogFragment.newInstance(nomenclature, existingItem), R.id.frame_dialog);
            return;
        }
        // Example: scanning a priced item already in the order at quantity 2 makes it 3; an item
        // not yet in the order is created and appended.
        if (existingItem != null) {
            existingItem.setQuantity(DecimalUtils.add(existingItem.getQuantity(), BigDecimal.ONE));
        } else {
            existingItem = OrderItemFactory.create(nomenclature, orderDao);
            orderContainer.getOnlineOrderItems().add(existingItem);
        }
        // Scan feedback is shown only while the search dialog is open and the item has a quantity.
        if (getDialogFragment() != null && existingItem.getQuantity() != null) {
            List<UnitDto> units = new UnitDao().getAll();
            UnitDto unit = null;
            for (UnitDto unitDto : units) {
                // If several units share the code, the last one in the list wins.
                if (unitDto.getCode().equals(nomenclature.getUnitCode()))
                    unit = unitDto;
            }
            String nomenclatureLine = nomenclature.getName() + " (" + existingItem.getPrice() + ") ";
            // With no matching unit the quantity gets the "шт." label, so quantity 3 shows as "3
            // шт.".
            String quantityLine = existingItem.getQuantity() + " " + (unit != null ? unit.getCodeNationalUnit() + "." : "шт.");
            getDialogFragment().showScanResult(nomenclatureLine, quantityLine);
        }
        refreshViews();
    }

    @Override
    public void onRemoveClicked(int position) {
        removeOrderItem(position);
    }

    @Override
    public void onDuplicateClicked(int position) {
        duplicateOrderItem(position);
    }

    @Override
    public void createOrderItem() {
        addFragment(EditOrderItemDialogFragment.newInstance(), R.id.frame);
    }

    @Override
    public void openNomenclatureSearch() {
        addFragment(NomenclatureSearchDialog.newInstance(true), R.id.frame_dialog);
    }

    @Override
    public void selectNomenclature(String nomenclatureId, boolean all) {

    }

    @Override
    public void saveOrder() {
        // Sums each item's calculateTotal so the stored total always reflects the current list at
        // save time.
        BigDecimal totalPrice = BigDecimal.ZERO;
        for (OnlineOrderItemDto item : orderContainer.getOnlineOrderItems()) {
            totalPrice = DecimalUtils.add(totalPrice, item.calculateTotal());
        }
        orderContainer.getOnlineOrder().setTotalAmount(totalPrice);
        // The task gets the order id and the whole container, item list included.
        new SaveOrderTask(orderContainer.getOnlineOrder().getId(), orderContainer).execute();
    }

    @Override
    public void onCameraBarcode(String code) {
        // Camera scans go through the same handler as bus events, so both get the same
        // normalisation and lookup.
        handleBarcodeEvent(new BarcodeEvent(code, BarcodeEvent.Source.CAMERA));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBarcodeEvent(BarcodeEvent event) {
        // Strip line breaks; spaces stand for the GS separator
        event.setBarcode(event.getBarcode().replaceAll("[\\n\\r]", "").replaceAll(" ", "\u001D"));
        // After normalisation, so every check below sees the barcode with line breaks removed and
        // spaces replaced by the separator.
        String barcode = event.getBarcode();
        // With the preference on, a barcode that fails the date check stops here with a toast and
        // no sound.
        if (AppPreferences.getBoolean(BoolPref.CHECK_EXPIRATION_DATE)) {
            if (!StringUtils.isExpirationDateValid(barcode)) {
                ToastUtils.show(this, getString(R.string.error_date_expiration));
                return;
            }
        }

        // The shape of the barcode picks the lookup; the length-29 test comes first, so a
        // 29-character code uses characters 0–13 even if it also fits the pattern. Length 127 or
        // "01", 14 digits, "21" and more uses 2–15, and length 130 uses 3–16. Other codes
        // containing the separator drop it and use 2–15 if at least 16 characters remain, else
        // search by the whole barcode. Example: "01" + 14 digits + "21ABC" is 21 characters and
        // fits the pattern, so the 14 digits after "01" go to findByGtin. Every lookup is limited
        // to the order's trade object.
        List<NomenclatureDto> calretec;
        // Если штрихкод длиной 29 символов
        if (barcode.length() == 29
                // Если штрихкод длиной 127 символов
                || barcode.length() == 127
                // Если штрихкод длиной 130 символов
                || barcode.length() == 130
                // Если присутствует разделитель FNC1 и пр.
                || barcode.contains("\u001D")
                // Если  начинается на 01 и с 21 после шестнадцатой цифры
                || barcode.matches("(01\\d{14}21\\S+)")) {
            if (barcode.length() == 29)
                calretec = new NomenclatureDao().findByGtin(barcode.substring(0, 14), orderContainer.getOnlineOrder().getTradeObjectId());
            else if (barcode.length() == 127 || barcode.matches("(01\\d{14}21\\S+)")) {
                calretec = new NomenclatureDao().findByGtin(barcode.substring(2, 16), orderContainer.getOnlineOrder().getTradeObjectId());
            } else if (barcode.length() == 130)
                calretec = new NomenclatureDao().findByGtin(barcode.substring(3, 17), orderContainer.getOnlineOrder().getTradeObjectId());
            else {
                String data = barcode.replace("\u001D", "");
                if (data.length() >= 16)
                    calretec = new NomenclatureDao().findByGtin(data.substring(2, 16), orderContainer.getOnlineOrder().getTradeObjectId());
                else
                    calretec = new NomenclatureDao().findByBarcode(barcode, orderContainer.getOnlineOrder().getTradeObjectId());
            }
        } else if (barcode.length() == 13)
            calretec = new NomenclatureDao().findByBarcode(barcode, orderContainer.getOnlineOrder().getTradeObjectId());
        else
            // Если другие
            calretec = new NomenclatureDao().findByBarcode(barcode, orderContainer.getOnlineOrder().getTradeObjectId());
        // A null or empty result counts as not found: toast, sound, and the soft keyboard is
        // hidden.
        if (calretec == null || calretec.isEmpty()) {
            ToastUtils.show(this, getString(R.string.message_nomenclature_not_found));
            notFoundPlayer.start();
            KeyboardUtils.hideKeyboard(this);
        } else {
            // A single match is added at once. Several matches pause scanning while the user picks
            // one, and dismissing the choice resumes it unless the weight dialog takes over.
            if (calretec.size() == 1) {
                addNomenclature(calretec.get(0));
                beepPlayer.start();
            }
            else {
                if (getDialogFragment() != null)
                    getDialogFragment().pauseScanning();
                beepPlayer.start();
                showNomenclatureChoice(calretec);
            }
        }
    }

    @Override
    public void removeOrderItem(Integer index) {
        // intValue makes this the positional remove(int) rather than remove(Object), which would
        // look for an equal element instead.
        orderContainer.getOnlineOrderItems().remove(index.intValue());
        refreshViews();
        // Pops the back stack to close the dialog that asked for the removal.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void duplicateOrderItem(Integer index) {
        OnlineOrderItemDto source = orderContainer.getOnlineOrderItems().get(index);
        // SerializationUtils.clone copies through Java serialization, so the item and everything
        // it holds must be serializable or the call throws.
        OnlineOrderItemDto target = (OnlineOrderItemDto) SerializationUtils.clone(source);
        // The copy keeps the id and takes the original's place; the original becomes the new item
        source.setId(null);
        // Example: duplicating index 1 of [A, B, C] gives [A, B′, B, C], where B′ is the copy
        // keeping the id and B now has a null id.
        orderContainer.getOnlineOrderItems().add(index.intValue(), target);
        refreshViews();
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void saveOrderItem(OnlineOrderItemDto orderItem, Integer atIndex) {
        // A null index means a new item, appended at the end; otherwise the item at that index is
        // replaced.
        if (atIndex != null) {
            orderContainer.getOnlineOrderItems().set(atIndex, orderItem);
        } else {
            orderContainer.getOnlineOrderItems().add(orderItem);
        }
        refreshViews();
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showNomenclatureList() {
        // Shows the right panel with a slide-in; onBackPressed hides it again.
        View frame = findViewById(R.id.frame_right);
        frame.setVisibility(View.VISIBLE);
        frame.startAnimation(AnimationUtils.loadAnimation(this, R.anim.enter_from_bottom));
    }

    @Override
    public void onItemsDeleted(List<Long> itemsIds) {
    }

    @Override
    public void applyItemChange(BigDecimal quantity, BigDecimal price, OnlineOrderItemDto forItem, NomenclatureDto newNomenclature) {
        // Writes quantity and price into forItem, then stores it at the first position whose item
        // has the same nomenclature id; if no position matches, the list and forItem stay
        // unchanged.
        if (forItem != null) {
            for (int i = 0; i < orderContainer.getOnlineOrderItems().size(); i++) {
                if (orderContainer.getOnlineOrderItems().get(i).getNomenclatureId().equals(forItem.getNomenclatureId())) {
                    forItem.setQuantity(quantity);
                    forItem.setPrice(price);
                    orderContainer.getOnlineOrderItems().set(i, forItem);
                    break;
                }
            }
        } else {
            // New weighted or unpriced items are created here with the entered price and quantity,
            // then appended.
            OnlineOrderItemDto item = OrderItemFactory.create(newNomenclature, orderDao);
            item.setPrice(price);
            item.setQuantity(quantity);
            orderContainer.getOnlineOrderItems().add(item);
        }
        refreshViews();
        // Closes the weight dialog, then resumes scanning if the search dialog is still open.
        getSupportFragmentManager().popBackStack();
        if (getDialogFragment() != null)
            getDialogFragment().resumeScanning();
    }

    @Override
    public void closeDialog() {
        getSupportFragmentManager().popBackStack();
        // A dialog closed without saving, such as the weight dialog, resumes scanning too.
        if (getDialogFragment() != null)
            getDialogFragment().resumeScanning();
    }

    @Override
    public void onListRefreshed() {
    }

    @Override
    public void onBackPressed() {
        // Back first moves up one group level in the list when it is more than one level deep and
        // no dialog is showing, then hides the visible right panel when the back stack is empty
        // and the panel is not tagged "secondary", and only then falls back to the default.
        Fragment frameDialog = getSupportFragmentManager().findFragmentById(R.id.frame_dialog);
        Fragment frameRight = getSupportFragmentManager().findFragmentById(R.id.frame_right);
        View frameRightContainer = findViewById(R.id.frame_right);
        if (frameRight instanceof NomenclatureListFragment) {
            NomenclatureListFragment itemsFragment = (NomenclatureListFragment) frameRight;
            if (itemsFragment.getGroupPath() != null
                    && itemsFragment.getGroupPath().size() > 1
                    && frameDialog == null) {
                itemsFragment.navigateUp();
                return;
            }
        }
        if (getSupportFragmentManager().getBackStackEntryCount() == 0
                && !"secondary".equals(frameRightContainer.getTag())
                && frameRightContainer.getVisibility() == View.VISIBLE) {
            frameRightContainer.startAnimation(AnimationUtils.loadAnimation(this, R.anim.exit_to_bottom));
            frameRightContainer.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipts);

        // The container must be read before the fragments are created, since the list fragment
        // needs the order's trade object id.
        orderContainer = JsonUtils.fromJson(getIntent().getStringExtra("ORDER_CONTAINER"), OnlineOrderContainerDto.class);
        orderDao = new ContractorDao();

        notFoundPlayer = MediaPlayer.create(this, R.raw.notfound);
        beepPlayer = MediaPlayer.create(this, com.urovo.i9000s.api.R.raw.beep);

        // Both fragments are put in place by replacing rather than adding, so neither goes on the
        // back stack used by onBackPressed.
        replaceFragment(OrderFragment.newInstance(), R.id.frame);
        replaceFragment(NomenclatureListFragment.newInstance(orderContainer.getOnlineOrder().getTradeObjectId()), R.id.frame_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-sends the item list on each resume so the list fragment shows the current order.
        getItemsFragment().setOrderItems(orderContainer.getOnlineOrderItems());
    }

    @Override
    protected void onDestroy() {
        // Both players are released here; the null checks cover create returning null.
        if (notFoundPlayer != null)
            notFoundPlayer.release();
        if (beepPlayer != null)
            beepPlayer.release();
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdate(SaveOrderTask.OrderUpdatedEvent event) {
        // Removes the sticky event so it is not delivered again to a later subscriber, then
        // returns the order as JSON with result code 10.
        EventBus.getDefault().removeStickyEvent(event);
        Intent intent = new Intent();
        intent.putExtra("UPDATED_ONLINE_ORDER", JsonUtils.toJson(event.getOrder()));
        setResult(10, intent);
        finish();
    }
}
