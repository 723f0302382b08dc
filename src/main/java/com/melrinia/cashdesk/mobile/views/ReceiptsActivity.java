/*
 * Runs the receipt-editing screen. A nomenclature list sits in the right panel and the receipt's
 * lines in the main frame, while editors, search, quantity, payment and notes fragments take turns
 * in a shared dialog frame. Goods enter through addNomenclatureToReceipt, which checks permission
 * and contractor rules, then adds a line through addReceiptItem or opens a dialog whose callback
 * does so. Scanned codes arrive as BarcodeEvents and go first to any open dialog, then to a
 * pending alcohol scan, and otherwise are reported as unknown. receiptId is shared state, created
 * lazily through ReceiptDao.getOrCreate or updated through onReceiptIdChanged.
 */
package com.melrinia.cashdesk.mobile.views;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melrinia.cashdesk.client.bean.ContractorDto;
import com.melrinia.cashdesk.client.bean.LoyaltyDto;
import com.melrinia.cashdesk.client.bean.LoyaltyStatusDto;
import com.melrinia.cashdesk.client.bean.MarkTypeDto;
import com.melrinia.cashdesk.client.bean.NomenclatureDto;
import com.melrinia.cashdesk.client.bean.OnlineOrderItemDto;
import com.melrinia.cashdesk.client.bean.Permission;
import com.melrinia.cashdesk.client.bean.ReceiptDto;
import com.melrinia.cashdesk.client.bean.ReceiptDtoType;
import com.melrinia.cashdesk.client.bean.ReceiptItemDto;
import com.melrinia.cashdesk.client.bean.ReceiptItemDtoStatus;
import com.melrinia.cashdesk.client.bean.UnitDto;
import com.melrinia.cashdesk.mobile.application.App;
import com.melrinia.cashdesk.mobile.barcode.BarcodeEvent;
import com.melrinia.cashdesk.mobile.db.dao.BaseDao;
import com.melrinia.cashdesk.mobile.db.dao.ContractorDao;
import com.melrinia.cashdesk.mobile.db.dao.NomenclatureDao;
import com.melrinia.cashdesk.mobile.db.dao.ReceiptDao;
import com.melrinia.cashdesk.mobile.db.dao.ReceiptItemDao;
import com.melrinia.cashdesk.mobile.db.dao.UnitDao;
import com.melrinia.cashdesk.mobile.network.api.tasks.ShiftOpenTask;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.preference.AppPreferences;
import com.melrinia.cashdesk.mobile.preference.BoolPref;
import com.melrinia.cashdesk.mobile.utils.DialogUtils;
import com.melrinia.cashdesk.mobile.utils.KeyboardUtils;
import com.melrinia.cashdesk.mobile.utils.MoneyFormatter;
import com.melrinia.cashdesk.mobile.utils.StringUtils;
import com.melrinia.cashdesk.mobile.utils.ToastUtils;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.ConfirmDialogFragment;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.InputDialogFragment;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.QuantityDialogFragment;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.ReceiptItemEditDialogFragment;
import com.melrinia.cashdesk.mobile.views.dialog_fragments.WeightDialogFragment;
import com.melrinia.cashdesk.mobile.views.fragments.AbstractCardPaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.CardPaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.NomenclatureListFragment;
import com.melrinia.cashdesk.mobile.views.fragments.NomenclatureSearchDialog;
import com.melrinia.cashdesk.mobile.views.fragments.PaymentFragment;
import com.melrinia.cashdesk.mobile.views.fragments.ReceiptCardFragment;
import com.melrinia.cashdesk.mobile.views.fragments.ReceiptFragmentListener;
import com.melrinia.cashdesk.mobile.views.fragments.ReceiptItemsFragment;
import com.melrinia.cashdesk.mobile.views.fragments.ReceiptListFragment;
import com.melrinia.cashdesk.mobile.views.fragments.ReceiptNotesFragment;
import com.melrinia.cashdesk.mobile.views.fragments.ReceiptSaveFragment;
import com.melrinia.cashdesk.mobile.views.fragments.ReceiptTotalsFragment;
import com.melrinia.cashdesk.mobile.views.tasks.DefaultKkmConnectTask;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the listener interfaces of the fragments and dialogs it hosts, so their actions come
 * back here to touch the DAOs or to swap fragments into R.id.frame_dialog.
 */
public class ReceiptsActivity extends AbstractActivityWithDrawer
    implements ReceiptItemsFragment.Listener,
               NomenclatureListFragment.NomenclatureListListener,
               ReceiptTotalsFragment.Listener,
               ReceiptItemEditDialogFragment.Listener,
               NomenclatureSearchDialog.GroupDialogListener,
               InputDialogFragment.Listener,
               ConfirmDialogFragment.Listener,
               QuantityDialogFragment.Listener,
               PaymentFragment.Listener,
               WeightDialogFragment.ItemSaveCallback,
               ReceiptFragmentListener {

  @Override
  protected NavigationItem getCurrentNavigationItem() {
    return null;
  }

  /**
   * Id of the receipt being edited, held as a string. It is null until getOrCreate runs or
   * onReceiptIdChanged delivers one, and it is reset to null when the receipt is deleted. Only
   * receiptType goes into the saved-instance bundle, so this field starts null on every create.
   */
  private String receiptId;
  /**
   * Kind of receipt, read from the intent or from the saved bundle. PURCHASE and PURCHASE_RETURN
   * refuse marked and alcohol goods, and only SALE can reach PaymentFragment.
   */
  private ReceiptDtoType receiptType;
  /**
   * Set when an alcohol item is picked while the search dialog is open; the next scanned code
   * longer than 13 characters then becomes that item's serial. It is cleared by a successful scan,
   * by onListRefreshed, or when the receipt id is cleared or switches to another receipt.
   */
  boolean awaitingAlcoholScan;
  /**
   * Nomenclature id that waits for its scan while awaitingAlcoholScan is true. It is only ever
   * overwritten, never cleared, so its value matters only while the flag is set.
   */
  String pendingAlcoholId;
  /**
   * True when the last loyalty list delivered to onCheckLoyalty held an ACTIVE or STOPPED program.
   * It starts false, so payment goes to ReceiptCardFragment until that event arrives.
   */
  boolean hasLoyalty;

  /**
   * Sound for rejected or unknown codes; created once in onCreate and released in onDestroy.
   */
  private MediaPlayer notFoundPlayer;
  /**
   * Sound for an accepted scanned code; has the same lifetime as notFoundPlayer.
   */
  private MediaPlayer beepPlayer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_receipts);
    // A fresh start reads the type from the intent, defaulting to SALE, and adds the two
    // fragments. On recreation the FragmentManager restores the fragments itself, so only the type
    // is read back, from the bundle.
    if (savedInstanceState == null) {
      receiptType = ReceiptDtoType.fromCode(getIntent()
          .getIntExtra(RECEIPT_TYPE, ReceiptDtoType.SALE.code));
      addFragment(NomenclatureListFragment.newInstance(receiptType), R.id.frame_right);
      addFragment(ReceiptItemsFragment.newInstance(receiptType), R.id.frame);
    } else {
      receiptType = ReceiptDtoType.fromCode(savedInstanceState.getInt(RECEIPT_TYPE));
    }
    // DefaultKkmConnectTask starts only on a fresh start, only when no connection exists and only
    // when the keep-connection preference is on.
    boolean connectToKkt = AppPreferences.getBoolean(BoolPref.KEEP_KKT_CONNECTION_TYPE);
    if (savedInstanceState == null && App.getKkmConnection() == null && connectToKkt) {
      DefaultKkmConnectTask task = new DefaultKkmConnectTask();
      task.start();
    }

    // MediaPlayer.create returns null when the resource cannot be prepared, which is why onDestroy
    // checks each player for null.
    notFoundPlayer = MediaPlayer.create(this, R.raw.notfound);
    beepPlayer = MediaPlayer.create(this, com.urovo.i9000s.api.R.raw.beep);

    // Runs on every create, recreation included, with the signed-in user's id.
    ShiftOpenTask task = new ShiftOpenTask(App.getSession().getUser().getId());
    task.execute();
  }


  @Override
  public void onDestroy() {
    super.onDestroy();

    // Each player is stopped and released to free its native resources; the fields must not be
    // used after this.
    if (beepPlayer != null) {
      beepPlayer.stop();
      beepPlayer.release();
    }
    if (notFoundPlayer != null) {
      notFoundPlayer.stop();
      notFoundPlayer.release();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Only the type is saved. The same RECEIPT_TYPE key also serves as the intent extra name.
    outState.putInt(RECEIPT_TYPE, receiptType.code);
  }

  private static final String RECEIPT_TYPE = "RECEIPT_TYPE";

  @Override
  public void onListRefreshed() {
    // A refreshed item list cancels any pending alcohol scan.
    awaitingAlcoholScan = false;
  }

  @Override
  public void openNotes() {
    // Notes need a stored receipt, so one is fetched or created before the notes fragment opens.
    if (receiptId == null) {
      ReceiptDao dao = new ReceiptDao();
      ReceiptDto receipt = dao.getOrCreate(receiptType);
      receiptId = String.valueOf(receipt.getId());
    }
    replaceFragment(ReceiptNotesFragment.newInstance(receiptId, receiptType), R.id.frame_dialog);
  }

  @Override
  public void openGroupDialog(String id, boolean editable) {
  }

  @Override
  public void openSearchDialog() {
    replaceFragment(NomenclatureSearchDialog.newInstance(false), R.id.frame_dialog);
  }

  /**
   * Returns the search dialog when it is attached, looked up by its class-name tag, or null
   * otherwise. The add and barcode paths call it repeatedly to pause or resume scanning.
   */
  public NomenclatureSearchDialog findSearchFragment() {
    return (NomenclatureSearchDialog) getSupportFragmentManager()
        .findFragmentByTag(NomenclatureSearchDialog.class.getName());
  }

  @Override
  public void openSearchDialogAgain() {
    replaceFragment(NomenclatureSearchDialog.newInstance(false), R.id.frame_dialog);
  }

  @Override
  public void openGroupSearchDialog() {
    replaceFragment(NomenclatureSearchDialog.newInstance(true), R.id.frame_dialog);
  }

  @Override
  public void onReceiptIdChanged(String id) {
    // The pending alcohol scan is dropped when the id is cleared or changes to a different
    // receipt. Going from null to a first id keeps it.
    if (id == null && receiptId != null) {
      awaitingAlcoholScan = false;
    } else if (id != null && receiptId != null && !id.equals(receiptId)) {
      awaitingAlcoholScan = false;
    }
    receiptId = id;

    // The nomenclature list, when attached, receives the new id as well.
    NomenclatureListFragment nomenclatureListFragment =
        (NomenclatureListFragment) getSupportFragmentManager()
            .findFragmentByTag(NomenclatureListFragment.class.getName());
    if (nomenclatureListFragment != null) {
      nomenclatureListFragment.setReceiptId(receiptId);
    }
  }

  @Override
  public void onPayRequested() {
    showPaymentDialog();
  }

  @Override
  public void openNewItemDialog() {
    replaceFragment(ReceiptItemEditDialogFragment.newInstance(null, receiptType), R.id.frame_dialog);
  }

  @Override
  public void addReceiptItem(String id, String barcode, BigDecimal price, BigDecimal quantity) {
    // Only the toast depends on the code's length: one text for 29 characters, one for 13, and a
    // third for any other length.
    if (barcode != null) {
      if (barcode.length() == 29) {
        ToastUtils.showMessage(this, getString(R.string.receipts_scan_dataMatrix_done));
      } else if (barcode.length() == 13) {
        ToastUtils.showMessage(this, getString(R.string.receipts_scan_shtrih_code_done));
      } else {
        ToastUtils.showMessage(this, getString(R.string.receipts_scan_ean_code_done));
      }
    }
    // Makes sure a stored receipt exists before the line is created. getById then reloads that
    // receipt so its discount can be copied onto the new line.
    if (receiptId == null) {
      ReceiptDao receiptDao = new ReceiptDao();
      ReceiptDto receipt = receiptDao.getOrCreate(receiptType);
      receiptId = String.valueOf(receipt.getId());
    }
    ReceiptDto receipt = new ReceiptDao().getById(receiptId);
    NomenclatureDto nomenclature = new NomenclatureDao().getById(id);
    ReceiptItemDao receiptItemDao = new ReceiptItemDao();
    ContractorDao contractorDao = new ContractorDao();
    // The existing lines of this nomenclature in the receipt decide the branch. A marked
    // nomenclature, or zero or one existing line, creates a new line; two or more open a chooser
    // instead. Example: with three lines of one unmarked product already present, the chooser
    // appears and no line is added.
    List<ReceiptItemDto> receiptItemDtos = receiptItemDao.getByNomenclature(receiptId, id);
    if (nomenclature.hasMarkType() ||
        receiptItemDtos == null || receiptItemDtos.size() <= 1) {
      ReceiptItemDto item =
          receiptItemDao.createItem(receiptId, nomenclature, price, quantity);
      // A marked item added without a scanned code gets MarkTypeDto.UNKNOWN.
      if(item.hasMarkType() && barcode == null) {
        item.setMarkType(MarkTypeDto.UNKNOWN);
      }
      // The receipt-level discount type and value are copied onto the new line.
      if (receipt != null) {
        item.setDiscountType(receipt.getDiscountType());
        item.setDiscount(receipt.getDiscount());
      }
      // For alcohol the whole scanned code is kept as the serial; it is null when no code was
      // given.
      if (nomenclature.isAlcohol()) {
        item.setSerial(barcode);
      }
      // Contractor details are copied onto the line from the contractor record. That record must
      // exist, since the result of getById is used without a null check.
      if (nomenclature.getContractorId() != null) {
        ContractorDto contractor = contractorDao.getById(String.valueOf(nomenclature.getContractorId()));
        item.setContractorAddress(contractor.getAddress());
        item.setContractorInn(contractor.getInn());
        item.setContractorName(contractor.getShortName());
        item.setContractorPhone(contractor.getPhone());
        item.setOrganizationPhone(contractor.getOrganizationPhone());
        item.setContractorActivityType(nomenclature.getContractorActivityType());
      }

      // A marked code is split by position: characters 0 to 13 become the gtin and 14 to 20 the
      // serial. Example: a 29-character code yields a 14-character gtin and a 7-character serial.
      // These substrings require a code of at least 21 characters.
      if (nomenclature.isMarkType() && barcode != null) {
        String code = barcode.substring(0, 14);
        String currencySerial = barcode.substring(14, 21);
        // If any line of the receipt already holds that serial, the code counts as a duplicate.
        // The just-created line is deleted again, scanning pauses, an error and the not-found
        // sound follow, and the method returns without refreshing the list.
        for (ReceiptItemDto receiptItem : receiptItemDao.getByReceipt(receiptId)) {
          if (receiptItem.getSerial() != null) {
            if (receiptItem.getSerial().equals(currencySerial)) {
              if (findSearchFragment() != null) {
                findSearchFragment().pauseScanning();
              }
              ToastUtils.showError(this, getString(R.string.receipts_datamatrix_already_added));
              ReceiptItemDao dao = new ReceiptItemDao();
              dao.delete(String.valueOf(item.getId()));
              notFoundPlayer.start();
              return;
            }
          }
        }
        item.setDataMatrixRaw(barcode);
        item.setGtin(code);
        item.setSerial(currencySerial);
        beepPlayer.start();
      }

      // Writes the fields set above to the stored line.
      new ReceiptItemDao().updateItem(item);

      // Feedback in the search dialog appears only when the item has a quantity. The unit label
      // uses the last unit whose code matches the nomenclature's unit code, or a fixed fallback.
      // Example: price 50 and quantity 2 give the texts "Name (50) " and "2 " followed by the unit
      // label and a dot.
      if (findSearchFragment() != null) {
        if (item.getQuantity() != null) {
          UnitDao dao = new UnitDao();
          List<UnitDto> units = dao.getAll();
          UnitDto unitDto = null;
          for (UnitDto b : units) {
            if (b.getCode().equals(nomenclature.getUnitCode())) {
              unitDto = b;
            }
          }
          String nomenclatureName = nomenclature.getName();
          nomenclatureName += " (" + item.getPrice() + ") ";
          String quantityCount = "" + item.getQuantity();
          quantityCount += " " + ((unitDto != null) ? unitDto.getCodeNationalUnit() + "." : "шт.");
          findSearchFragment().showAddedItem(nomenclatureName, quantityCount);
        }
      }
    } else {
      // Each existing line is labelled "description (quantity x price)". Picking one only resumes
      // scanning; nothing is added on this path.
      List<String> itemLabels = new ArrayList<String>();
      for (ReceiptItemDto i : receiptItemDtos) {
        String label =
            String.format("%s (%s x %s)", i.getDescription(),
                MoneyFormatter.formatQuantity(
                    i.getQuantity()),
                MoneyFormatter.formatMoney(i.getPrice()));
        itemLabels.add(label);
      }
      if (findSearchFragment() != null) {
        findSearchFragment().pauseScanning();
      }
      AlertDialog dialog = new AlertDialog.Builder(this)
          .setItems(itemLabels.toArray(new String[itemLabels.size()]),
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  if (findSearchFragment() != null) {
                    findSearchFragment().resumeScanning();
                  }
                }
              }).create();
      dialog.show();
    }
    // Runs after both branches; only the duplicate-code return above skips it.
    refreshItemsList();
  }

  @Override
  public void openReceipt(String id, ReceiptDtoType type, boolean resetIds) {
    getSupportFragmentManager().popBackStack();
    replaceFragment(ReceiptCardFragment.newInstance(id, type, resetIds, null, null), R.id.frame_dialog);
  }

  @Override
  public void addNomenclature(NomenclatureDto nomenclature) {
    // A pick from the list carries no scanned code and no preset quantity, so both are passed as
    // null.
    addNomenclatureToReceipt(nomenclature, null, null);
  }

  @Override
  public void confirmRemoveReceipt(final String id) {
    DialogUtils.showConfirmDialog(this, R.string.dialog_message_remove_receipt, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // On confirmation the receipt is deleted and receiptId is cleared, so the next addition
        // calls getOrCreate again.
        ReceiptDao dao = new ReceiptDao();
        dao.delete(id);
        receiptId = null;
      }
    });
  }

  @Override
  public void checkBeforePayment(String receiptId) {
    // The parameter shadows the field, so the checks below use the id passed in. A null id does
    // nothing.
    if (receiptId == null) {
      return;
    }

    boolean adultsOnly = false;
    boolean alco = false;
    // Checks each line. A line with no nomenclature but with a serial counts as alcohol. An
    // alcohol nomenclature line without a serial stops the whole check with a message. Lines whose
    // nomenclature cannot be found are skipped, and adults-only goods set their own flag.
    List<ReceiptItemDto> items = new ReceiptItemDao().getByReceipt(receiptId);
    BaseDao<NomenclatureDto> dao = new NomenclatureDao();
    for (ReceiptItemDto item : items) {
      if (StringUtils.isEmpty(item.getNomenclatureId())) {
        if (!StringUtils.isEmpty(item.getSerial())) {
          alco = true;
        }
        continue;
      }
      NomenclatureDto nom = dao.getById(String.valueOf(item.getNomenclatureId()));
      if (nom == null) {
        continue;
      }
      if (nom.isAlcohol()) {
        if (StringUtils.isEmpty(item.getSerial()) && item.getNomenclatureId() != null) {
          ToastUtils.showMessage(this, getString(R.string.receipts_not_all_scanned));
          return;
        }
        alco = true;
      }
      if (nom.getAdultsOnly()) {
        adultsOnly = true;
      }
    }

    // Any alcohol or adults-only line brings up ConfirmDialogFragment instead of going straight to
    // payment.
    if (alco || adultsOnly) {
      FragmentManager fragmentManager = getSupportFragmentManager();
      ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
      dialogFragment.show(fragmentManager, ConfirmDialogFragment.class.getName());
    } else {
      showPaymentDialog();
    }
  }

  @Override
  public void onAddItemRequested() {
    // Manual entry is blocked with the one-contractor error when the existing receipt already
    // holds contractor lines.
    String type = null;
    if (receiptId != null) { // если чек уже создан
      ReceiptItemDao itemDao = new ReceiptItemDao();
      if (itemDao.hasContractorItems(receiptId)) {
        type = getString(R.string.error_only_one_contractor);
      }
    }
    if (type != null) {
      ToastUtils.showError(this, type);
    } else {
      replaceFragment(ReceiptItemEditDialogFragment.newInstance(null, receiptType), R.id.frame_dialog);
    }
  }

  @Override
  public void editItemFromCursor(Cursor cursor) {
    // The cursor row becomes a DTO only to get its id; the editor opens by that id.
    ReceiptItemDto item = new ReceiptItemDao().fromCursor(cursor);
    replaceFragment(ReceiptItemEditDialogFragment.newInstance(String.valueOf(item.getId()), receiptType), R.id.frame_dialog);
  }

  @Override
  public void saveItem(ReceiptItemDto item) {
    // если ИД пустой - добавляем в чек
    if (item.getId() == null) {
      // New lines require RECEIPTS_ITEM_EDIT, while edits of existing lines in the else branch are
      // saved without that check. A denied add returns before the list refresh.
      if (!PermissionChecker.isDenied(Permission.RECEIPTS_ITEM_EDIT)) {
        // The new line is linked to the lazily created receipt and stored with status OPEN.
        if (receiptId == null) {
          ReceiptDao receiptDao = new ReceiptDao();
          ReceiptDto receipt = receiptDao.getOrCreate(receiptType);
          receiptId = String.valueOf(receipt.getId());
        }
        item.setReceiptId(Long.valueOf(receiptId));
        item.setStatus(ReceiptItemDtoStatus.OPEN);
        ReceiptItemDao dao = new ReceiptItemDao();
        dao.addItem(Long.valueOf(receiptId), item);

        getSupportFragmentManager().popBackStack();
      } else {
        ToastUtils.showMessage(this, getString(R.string.permission_denied));
        return;
      }
    } else {
      ReceiptItemDao dao = new ReceiptItemDao();
      dao.updateItem(item);

      getSupportFragmentManager().popBackStack();
    }

    refreshItemsList();
  }

  public void addNomenclatureToReceipt(NomenclatureDto nomenclature,
                                       String preloadedGtin,
                                       BigDecimal quantity) {
    // Permission is checked first, so without RECEIPTS_ITEM_EDIT only the denial message appears.
    if (PermissionChecker.isDenied(Permission.RECEIPTS_ITEM_EDIT)) {
      ToastUtils.showMessage(this, getString(R.string.permission_denied));
      return;
    }

    // The contractor conflict check runs only for an existing receipt, and only when the new goods
    // carry a contractor or the receipt already has agent lines. A non-null result is a string
    // resource id for the error toast.
    Integer type = null;
    if (receiptId != null) { // если чек уже создан
      if (nomenclature.getContractorId() != null || new ReceiptItemDao().hasAgentItems(receiptId)) {
        type = checkContractorConflict(nomenclature);
      }
    }
    if (type != null) {
      ToastUtils.showError(this, getString(type));
    } else {
      // With the search dialog open, an alcohol pick adds nothing yet. It records the id and waits
      // for handleBarcodeEvent to deliver a code longer than 13 characters.
      if (findSearchFragment() != null &&
          nomenclature.isAlcohol()) {
        pendingAlcoholId = String.valueOf(nomenclature.getId());
        awaitingAlcoholScan = true;
        ToastUtils.showMessage(this, getString(R.string.receipts_scan_ean_code));
      } else {
        QuantityDialogFragment dialog = findQuantityDialog();
        // With no quantity dialog open, a 29-character preloaded code is matched against the
        // nomenclature's gtin by its first 14 characters. An empty gtin on the nomenclature
        // accepts any code.
        if (dialog == null &&
            preloadedGtin != null &&
            preloadedGtin.length() == 29) {
          String code = preloadedGtin.substring(0, 14);
          if (!StringUtils.isEmpty(nomenclature.getGtin()) &&
              !nomenclature.getGtin().equals(code)) {
            ToastUtils.showError(this, getString(R.string.receipts_gtin_doesnt_match));
          } else {
            addReceiptItem(String.valueOf(nomenclature.getId()), preloadedGtin, BigDecimal.ONE, null);
          }
        } else if (nomenclature.isMarkType() &&
            (nomenclature.getSellingPrice() != null
                && nomenclature.getSellingPrice().compareTo(BigDecimal.ZERO) != 0)) {
          // Marked goods with a non-zero selling price are refused on purchase receipts. Otherwise
          // a 29-character code goes straight to addReceiptItem and anything else opens the
          // quantity dialog. When the search dialog is open, both cases first pause scanning and
          // pop the top back-stack entry.
          if (receiptType != ReceiptDtoType.PURCHASE &&
              receiptType != ReceiptDtoType.PURCHASE_RETURN) {
            NomenclatureSearchDialog nomenclatureSearchDialog = findSearchFragment();
            if (nomenclatureSearchDialog != null && preloadedGtin != null &&
                preloadedGtin.length() == 29) {
              nomenclatureSearchDialog.pauseScanning();
              getSupportFragmentManager().popBackStack();
              addReceiptItem(String.valueOf(nomenclature.getId()), preloadedGtin, BigDecimal.ONE, null);
            } else {
              if (nomenclatureSearchDialog != null) {
                nomenclatureSearchDialog.pauseScanning();
                getSupportFragmentManager().popBackStack();
              }
              showQuantityDialog(String.valueOf(nomenclature.getId()));
            }
          } else {
            ToastUtils.showMessage(this, getString(R.string.receipts_tobacco_wrong_receipt_type));
          }
        } else if (nomenclature.isAlcohol()) {
          // Reached for alcohol when the search dialog is closed. The input dialog collects the
          // code, and purchase receipts are refused.
          if (receiptType != ReceiptDtoType.PURCHASE &&
              receiptType != ReceiptDtoType.PURCHASE_RETURN) {
            showAlcoholDialog(String.valueOf(nomenclature.getId()));
          } else {
            ToastUtils.showMessage(this, getString(R.string.receipts_alcohol_wrong_receipt_type));
          }
        } else {
          // Without a given quantity, weighted goods and goods with a missing or zero price go
          // through showItemChooser. Otherwise the line is added at the selling price, with
          // quantity defaulting to 1. Example: an unweighted item priced 50 with no quantity is
          // added as 1 x 50.
          if (quantity == null && (nomenclature.getWeighted() ||
              nomenclature.getSellingPrice() == null ||
              nomenclature.getSellingPrice().compareTo(BigDecimal.ZERO) == 0)
              ) {
            showItemChooser(nomenclature, preloadedGtin);
          } else {
            addReceiptItem(String.valueOf(nomenclature.getId()), null,
                nomenclature.getSellingPrice(), quantity != null ? quantity : BigDecimal.ONE);
            refreshItemsList();
          }
        }
      }
    }
  }

  // returns the error message id, or null when the item may be added to the receipt
  private Integer checkContractorConflict(NomenclatureDto newNomenclatureDto) {
    List<ReceiptItemDto> items = new ReceiptItemDao().getByReceipt(receiptId);
    ReceiptItemDao itemDao = new ReceiptItemDao();
    // A receipt with no lines never conflicts.
    if (items.size() == 0) {
      return null;
    }
    // When the new goods have no contractor or belong to an agent, and the receipt already has
    // contractor lines, this test fails and the final error is returned. Otherwise goods and
    // receipt both without contractors pass. Goods with a contractor pass unless isSameContractor
    // reports false and they are not an agent's. Example: a receipt with contractor lines plus
    // plain goods without a contractor gives error_only_one_contractor.
    if (!newNomenclatureDto.isAgent() && newNomenclatureDto.getContractorId() != null
        || !itemDao.hasContractorItems(receiptId)) {
      if (newNomenclatureDto.getContractorId() == null && !itemDao.hasContractorItems(receiptId)) {
        return null;
      }
      if (!itemDao.isSameContractor(receiptId, newNomenclatureDto) && !newNomenclatureDto.isAgent()) {
        return R.string.error_only_one_contractor;
      }
      return null;
    }
    return R.string.error_only_one_contractor;
  }

  @Override
  public void onItemsSelected(List<Long> ids) {
  }

  @Override
  public void onItemsDeleted(List<Long> ids) {
  }

  @Override
  public void deleteItem(String itemId) {
    // Deletion happens at once, without confirmation, followed by a pop and a list refresh.
    ReceiptItemDao dao = new ReceiptItemDao();
    dao.delete(itemId);
    getSupportFragmentManager().popBackStack();
    refreshItemsList();
  }

  @Override
  public void copyItem(String itemId) {
    ReceiptItemDao dao = new ReceiptItemDao();
    // A missing id does nothing; otherwise the stored line is added again to its own receipt
    // through addItem.
    ReceiptItemDto t = dao.getById(itemId);
    if (t != null) {
      new ReceiptItemDao().addItem(t.getReceiptId(), t);
      ToastUtils.showMessage(this, getString(R.string.receipt_item_copied));
      refreshItemsList();
    }
  }

  @Override
  public void saveReceiptDetails(String emailAddress, String phone,
                                 String customerName, String customerAddress, String customerInn,
                                 String customerPassport) {
    ReceiptDao dao = new ReceiptDao();
    // The receipt must exist, since its result is used without a null check. All six customer
    // fields are overwritten with the values passed in, nulls included.
    ReceiptDto receipt = dao.getById(receiptId);
    receipt.setEmailNotificationAddress(emailAddress);
    receipt.setPhoneNotificationAddress(phone);
    receipt.setCustomerName(customerName);
    receipt.setCustomerAddress(customerAddress);
    receipt.setCustomerInn(customerInn);
    receipt.setCustomerPassport(customerPassport);

    new ReceiptDao().updateReceipt(receipt);
    getSupportFragmentManager().popBackStack();

    // Posts the customer name as a sticky String event, sending null as an empty string.
    EventBus.getDefault().postSticky(customerName == null ? "" : customerName);
  }

  @Override
  public void openReceiptList() {
    // The list fragment receives the current id, which may be null.
    replaceFragment(ReceiptListFragment.newInstance(receiptId), R.id.frame_dialog);
  }

  /**
   * Refreshes the items fragment when it is attached; called after lines are added, changed,
   * copied or deleted.
   */
  private void refreshItemsList() {
    ReceiptItemsFragment itemsFragment = (ReceiptItemsFragment) getSupportFragmentManager()
        .findFragmentByTag(ReceiptItemsFragment.class.getName());
    if (itemsFragment != null) {
      itemsFragment.refresh();
    }
  }

  /**
   * The find helpers look fragments up by class-name tag and return null when that fragment is not
   * attached.
   */
  private InputDialogFragment findInputDialog() {
    return (InputDialogFragment) getSupportFragmentManager().
        findFragmentByTag(InputDialogFragment.class.getName());
  }

  private QuantityDialogFragment findQuantityDialog() {
    return (QuantityDialogFragment) getSupportFragmentManager().
        findFragmentByTag(QuantityDialogFragment.class.getName());
  }

  private PaymentFragment findPaymentFragment() {
    return (PaymentFragment) getSupportFragmentManager()
        .findFragmentByTag(PaymentFragment.class.getName());
  }

  private ReceiptItemEditDialogFragment findItemEditDialog() {
    return (ReceiptItemEditDialogFragment) getSupportFragmentManager().
        findFragmentByTag(ReceiptItemEditDialogFragment.class.getName());
  }

  private WeightDialogFragment findWeightDialog() {
    return (WeightDialogFragment) getSupportFragmentManager().
        findFragmentByTag(WeightDialogFragment.class.getName());
  }

  /**
   * Offers the code to the first open dialog in a fixed order: input, quantity, item editor, then
   * payment. It returns true when one of them consumed the code and false when none is open. The
   * payment fragment also consumes codes longer than 13 characters, but only to show an error.
   */
  public boolean dispatchBarcodeToDialog(final BarcodeEvent event) {
    final PaymentFragment paymentFragment = findPaymentFragment();
    if (findInputDialog() != null) {
      findInputDialog().onBarcode(event.getBarcode());
      return true;
    } else if (findQuantityDialog() != null) {
      findQuantityDialog().onBarcode(event.getBarcode());
      return true;
    } else if (findItemEditDialog() != null) {
      findItemEditDialog().onBarcode(event.getBarcode());
      return true;
    } else if (paymentFragment != null) {
      if (event.getBarcode().length() > 13) {
        ToastUtils.showError(this, getString(R.string.barcode_greater_than_13_error));
        return true;
      } else {
        findPaymentFragment().onBarcode(event.getBarcode());
        return true;
      }
    }
    return false;
  }

  private void showPaymentDialog() {
    Fragment fragment;
    // PaymentFragment is used only for SALE receipts with a loyalty program; every other case gets
    // ReceiptCardFragment with resetIds false.
    if (hasLoyalty && receiptType == ReceiptDtoType.SALE) {
      fragment = PaymentFragment.newInstance(receiptId);
    } else {
      fragment = ReceiptCardFragment.newInstance(receiptId, receiptType, false, null, null);
    }
    replaceFragment(fragment, R.id.frame_dialog);
  }

  private void closeActivity() {
    KeyboardUtils.hideKeyboard(this);

    // Leaves 100 ms after hiding the keyboard. It calls super.onBackPressed so this class's own
    // back handling does not run again.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        ReceiptsActivity.super.onBackPressed();
      }
    }, 100);
  }

  private void showAlcoholDialog(String id) {
    replaceFragment(InputDialogFragment.newInstance(id), R.id.frame_dialog);
  }

  private void showQuantityDialog(String id) {
    replaceFragment(QuantityDialogFragment.newInstance(id), R.id.frame_dialog);
  }

  @Override
  public void showRightPanel(String tag) {
    // The tag argument is not used; the right panel is made visible and slides in from the bottom.
    final View mainPanel = findViewById(R.id.frame_right);
    mainPanel.setVisibility(View.VISIBLE);
    mainPanel.startAnimation(AnimationUtils.loadAnimation(this, R.anim.enter_from_bottom));
  }

  private void showItemChooser(NomenclatureDto nomenclature, final String barcode) {
    // An open weight dialog is popped first.
    WeightDialogFragment dialog = findWeightDialog();
    if (dialog != null) {
      getSupportFragmentManager().popBackStack();
    }
    // Lazily creates the receipt. For marked goods with a code, it then rejects the code when an
    // existing line of the same nomenclature has a gtin equal to the code's first 14 characters.
    if (receiptId == null) {
      ReceiptDao dao = new ReceiptDao();
      ReceiptDto receipt = dao.getOrCreate(receiptType);
      receiptId = String.valueOf(receipt.getId());
    }
    ReceiptItemDao dao = new ReceiptItemDao();
    List<ReceiptItemDto> items = dao.getByNomenclature(receiptId, String.valueOf(nomenclature.getId()));
    if (nomenclature.hasMarkType() && barcode != null) {
      for (ReceiptItemDto item : items) {
        if (barcode.substring(0, 14).equals(item.getGtin())) {
          ToastUtils.showError(this, getString(R.string.receipts_datamatrix_already_added));
          return;
        }
      }
    }
    // With more than one existing line, a chooser is shown; otherwise scanning is paused and the
    // weight dialog asks for the quantity, which onSave adds to the receipt.
    if (items != null && items.size() > 1) {
      List<String> itemLabels = new ArrayList<>();
      for (ReceiptItemDto i : items) {
        String label = String.format("%s (%s x %s)", i.getDescription(),
            MoneyFormatter.formatQuantity(
                i.getQuantity()),
            MoneyFormatter.formatMoney(i.getPrice()));
        itemLabels.add(label);
      }
      if (findSearchFragment() != null) {
        findSearchFragment().pauseScanning();
      }
      AlertDialog showDialog = new AlertDialog.Builder(this).setItems(itemLabels.toArray(new String[itemLabels.size()]), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          if (findSearchFragment() != null) {
            findSearchFragment().resumeScanning();
          }
        }
      }).create();
      showDialog.show();
    } else {
      if (findSearchFragment() != null) {
        findSearchFragment().pauseScanning();
      }
      replaceFragment(WeightDialogFragment.newInstance(nomenclature, null), R.id.frame_dialog);
    }
  }

  @Override
  public void onSave(BigDecimal quantity, BigDecimal price, OnlineOrderItemDto orderItem, NomenclatureDto dto) {
    // Weight dialog callback: the entered quantity and price are added as a new line without a
    // code, and orderItem is ignored.
    addReceiptItem(String.valueOf(dto.getId()), null, price, quantity);
  }

  @Override
  public void onBarcodeScanned(String barcode) {
    // Camera scans are wrapped into the same event the subscriber receives, so both sources share
    // one path.
    BarcodeEvent event = new BarcodeEvent(barcode, BarcodeEvent.Source.CAMERA);
    handleBarcodeEvent(event);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleBarcodeEvent(BarcodeEvent event) {
    // Line breaks are stripped from the code inside the event itself, before any dispatch, so
    // dialogs see the cleaned value.
    event.setBarcode(event.getBarcode().replaceAll("[\\n\\r]", ""));
    final String barcode = event.getBarcode();
    // When a dialog consumed the code while the search dialog is open, the top back-stack entry is
    // popped.
    if (dispatchBarcodeToDialog(event)) {
      if (findSearchFragment() != null) {
        getSupportFragmentManager().popBackStack();
      }
    } else if (findSearchFragment() != null && awaitingAlcoholScan) {
      if (barcode.length() > 13) {
        addReceiptItem(pendingAlcoholId, barcode, BigDecimal.ONE, null);
        awaitingAlcoholScan = false;
        beepPlayer.start();
      } else {
        ToastUtils.showMessage(this, getString(R.string.receipts_scan_ean_code_error));
        notFoundPlayer.start();
        KeyboardUtils.showKeyboard(this);
      }
    } else {
      if (barcode.length() != 29) {
        barcode.length();
      }
      // Every other code is treated as unknown: scanning pauses, the unknown-code dialog opens,
      // the not-found sound plays and the keyboard is shown. This handler itself does no
      // nomenclature lookup.
      if (findSearchFragment() != null) {
        findSearchFragment().pauseScanning();
      }
      showUnknownBarcodeDialog(event.getBarcode());
      notFoundPlayer.start();
      KeyboardUtils.showKeyboard(this);
    }
  }

  private void showUnknownBarcodeDialog(final String barcode) {

    // Lists the choices from R.array.barcode_unknown_dialog. Only index 0 acts, any other choice
    // just closes the dialog, and closing by any means resumes scanning.
    AlertDialog.Builder builder = new AlertDialog.Builder(this)
        .setTitle(R.string.message_nomenclature_not_found);
    builder.setItems(R.array.barcode_unknown_dialog, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        switch (which) {
          case 0: {
            // Creating a nomenclature needs CALRETEC_EDIT. The code is passed as
            // "EXTRA_BARCODE", delayed 600 ms on tablets and not delayed otherwise.
            if (!PermissionChecker.isGranted(Permission.CALRETEC_EDIT)) {
              ToastUtils.showMessage(ReceiptsActivity.this, getString(R.string.permission_denied));
            } else {
              new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                  Intent intent = new Intent(ReceiptsActivity.this, CalretecActivity.class);
                  intent.putExtra("EXTRA_BARCODE", barcode);
                  startActivity(intent);
                }
              }, StringUtils.isTablet() ? 600 : 0);
            }
            break;
          }
          default:
            break;
        }
      }
    });
    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        if (findSearchFragment() != null) {
          findSearchFragment().resumeScanning();
        }
      }
    }).create().show();
  }

  @Override
  public void onBackPressed() {
    // First, an unfinished PaymentFragment or ReceiptCardFragment in the dialog frame has its
    // payment reset through updatePayment with nulls. This happens even when the press then only
    // navigates.
    Fragment fragment =
        getSupportFragmentManager().findFragmentById(R.id.frame_dialog);
    if (fragment instanceof PaymentFragment &&
        !((PaymentFragment) fragment).isCompleted()) {
      ReceiptDao dao = new ReceiptDao();
      dao.updatePayment(receiptId, null, null);
    } else if (fragment instanceof ReceiptCardFragment
        && !((ReceiptCardFragment) fragment).isCompleted()) {
      ReceiptDao dao = new ReceiptDao();
      dao.updatePayment(receiptId, null, null);
    }

    Fragment rightFragment =
        getSupportFragmentManager().findFragmentById(R.id.frame_right);
    final View rightPanel = findViewById(R.id.frame_right);

    // Back presses are handled in this order. First, go up one nomenclature group when the list is
    // more than one level deep and no dialog is shown. Next, hide the right panel when the back
    // stack is empty and the panel is visible and not tagged "secondary". Then cancel a card
    // payment, or ask before cancelling one. Then prompt about unsaved changes, and otherwise
    // close.
    if (rightFragment instanceof NomenclatureListFragment &&
        ((NomenclatureListFragment) rightFragment).getGroupStack() != null &&
        ((NomenclatureListFragment) rightFragment).getGroupStack().size() > 1 &&
        fragment == null) {
      ((NomenclatureListFragment) rightFragment).navigateUp();
    } else if (getSupportFragmentManager().getBackStackEntryCount() == 0 &&
        !"secondary".equals(rightPanel.getTag()) &&
        rightPanel.getVisibility() == View.VISIBLE) {
      rightPanel.startAnimation(AnimationUtils.loadAnimation(this, R.anim.exit_to_bottom));
      rightPanel.setVisibility(View.GONE);
    } else if (fragment instanceof AbstractCardPaymentFragment) {
      // карточная транзакция
      ((AbstractCardPaymentFragment) fragment).cancelPayment();
    } else if (fragment instanceof CardPaymentFragment) {
      DialogUtils.showConfirmDialog(this, R.string.ask_cancel_card_payment, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          ReceiptsActivity.super.onBackPressed();
        }
      });
    } else {
      // For both the save and the notes fragment, the first listener leaves without saving and the
      // second calls save(). The press stops here until a choice is made.
      if (fragment instanceof ReceiptSaveFragment) {
        final ReceiptSaveFragment saveFragment = (ReceiptSaveFragment) fragment;
        if (saveFragment.hasChanges() && !saveFragment.isSaved()) {
          DialogUtils.showChoiceDialog(this, R.string.ask_save_data_message,
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  closeActivity();
                }
              }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  saveFragment.save();
                }
              });
          return;
        }
      }

      if (fragment instanceof ReceiptNotesFragment) {
        final ReceiptNotesFragment notesFragment = (ReceiptNotesFragment) fragment;
        if (notesFragment.hasChanges() && !notesFragment.isSaved()) {
          DialogUtils.showChoiceDialog(this, R.string.ask_save_data_message,
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  closeActivity();
                }
              }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  notesFragment.save();
                }
              });
          return;
        }
      }
      // KeyboardUtils.reset() runs only when leaving from the receipt card.
      if (fragment instanceof ReceiptCardFragment) {
        KeyboardUtils.reset();
      }
      closeActivity();
    }
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onCheckLoyalty(List<LoyaltyDto> dtoList) {
    // The sticky list is removed at once so it is not delivered again. An empty list leaves
    // hasLoyalty false.
    EventBus.getDefault().removeStickyEvent(dtoList);
    hasLoyalty = false;
    for (LoyaltyDto dto : dtoList) {
      if (LoyaltyStatusDto.ACTIVE == dto.getStatus() ||
          LoyaltyStatusDto.STOPPED == dto.getStatus()) {
        hasLoyalty = true;
        break;
      }
    }
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onConnectionStart(DefaultKkmConnectTask.ConnectResult result) {
    // Only consumes the sticky connection result so it is not redelivered; the result itself is
    // not inspected.
    EventBus.getDefault().removeStickyEvent(result);
  }
}
