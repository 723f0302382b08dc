/*
 * Holds the views of a retail receipt screen: action icons split by separators, a progress bar,
 * the receipt item list, an empty-state block and a row of add buttons ending in a barcode scanner
 * icon. Unlike the data binding classes beside it, this is a plain view binding with no model
 * variable, and every inflate path ends in bind, which finds each view by id below the given root.
 * A binding is built only when all nineteen child views are found; the first missing one aborts
 * construction with an exception naming its resource id.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melrinia.cashdesk.android.activity.R;

/**
 * View binding of item_receipt_retail: one page of the retail receipts pager.
 */
public final class ItemReceiptRetailBinding implements ViewBinding {
  /**
   * Root of the layout, private and reachable only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageReceiptDiscount;

  /**
   * The separator fields are typed as plain View, so only generic View operations are available on
   * them without a cast.
   */
  @NonNull
  public final View firstSeparator;

  @NonNull
  public final ImageView imageCustomerContacts;

  @NonNull
  public final View secondSeparator;

  @NonNull
  public final ImageView commentButton;

  @NonNull
  public final View sendOnKitchenSeparator;

  @NonNull
  public final ImageView imageSendOnKitchen;

  @NonNull
  public final View printPrecheckSeparator;

  @NonNull
  public final ImageView imagePrintPrecheck;

  @NonNull
  public final ImageView deleteReceipt;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * List of the receipt's items; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView listReceiptItems;

  @NonNull
  public final LinearLayout linearEmpty;

  @NonNull
  public final LinearLayout frameAddReceiptItem;

  @NonNull
  public final Button addNomenclatureButton;

  @NonNull
  public final View addItemSeparator;

  @NonNull
  public final Button buttonAddReceiptItemFreePrice;

  @NonNull
  public final View freePriceSeparator;

  @NonNull
  public final ImageView imageBarcodeScanner;

  /**
   * Private so that instances come only from bind, which creates one only after every argument has
   * been found.
   */
  private ItemReceiptRetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageReceiptDiscount, @NonNull View firstSeparator,
      @NonNull ImageView imageCustomerContacts, @NonNull View secondSeparator,
      @NonNull ImageView commentButton, @NonNull View sendOnKitchenSeparator,
      @NonNull ImageView imageSendOnKitchen, @NonNull View printPrecheckSeparator,
      @NonNull ImageView imagePrintPrecheck, @NonNull ImageView deleteReceipt,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView listReceiptItems,
      @NonNull LinearLayout linearEmpty, @NonNull LinearLayout frameAddReceiptItem,
      @NonNull Button addNomenclatureButton, @NonNull View addItemSeparator,
      @NonNull Button buttonAddReceiptItemFreePrice, @NonNull View freePriceSeparator,
      @NonNull ImageView imageBarcodeScanner) {
    this.rootView = rootView;
    this.imageReceiptDiscount = imageReceiptDiscount;
    this.firstSeparator = firstSeparator;
    this.imageCustomerContacts = imageCustomerContacts;
    this.secondSeparator = secondSeparator;
    this.commentButton = commentButton;
    this.sendOnKitchenSeparator = sendOnKitchenSeparator;
    this.imageSendOnKitchen = imageSendOnKitchen;
    this.printPrecheckSeparator = printPrecheckSeparator;
    this.imagePrintPrecheck = imagePrintPrecheck;
    this.deleteReceipt = deleteReceipt;
    this.progressBar = progressBar;
    this.listReceiptItems = listReceiptItems;
    this.linearEmpty = linearEmpty;
    this.frameAddReceiptItem = frameAddReceiptItem;
    this.addNomenclatureButton = addNomenclatureButton;
    this.addItemSeparator = addItemSeparator;
    this.buttonAddReceiptItemFreePrice = buttonAddReceiptItemFreePrice;
    this.freePriceSeparator = freePriceSeparator;
    this.imageBarcodeScanner = imageBarcodeScanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemReceiptRetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it create layout parameters for the root,
    // and attaching afterwards keeps root equal to the inflated view; when attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_receipt_retail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any layout lacking one of the required ids fails here, through the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ItemReceiptRetailBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress, so after a failed lookup it still names
    // the missing view once the block is left.
    int id = R.id.image_receipt_discount;
    // The labeled block gives one exit for failures: any null result breaks out past the return,
    // skips construction and falls through to the error below.
    missingId: {
      // findChildViewById searches the root's descendants, so each view with these ids must sit
      // inside rootView rather than be rootView itself.
      ImageView imageReceiptDiscount = ViewBindings.findChildViewById(rootView, id);
      if (imageReceiptDiscount == null) break missingId;
      id = R.id.first_separator;
      View firstSeparator = ViewBindings.findChildViewById(rootView, id);
      // Lookups go in a fixed order and the first null stops the search; if first_separator and
      // delete_receipt are both absent, only first_separator is reported.
      if (firstSeparator == null) break missingId;
      id = R.id.image_customer_contacts;
      ImageView imageCustomerContacts = ViewBindings.findChildViewById(rootView, id);
      if (imageCustomerContacts == null) break missingId;
      id = R.id.second_separator;
      View secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) break missingId;
      id = R.id.comment_button;
      ImageView commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) break missingId;
      id = R.id.send_on_kitchen_separator;
      View sendOnKitchenSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sendOnKitchenSeparator == null) break missingId;
      id = R.id.image_send_on_kitchen;
      ImageView imageSendOnKitchen = ViewBindings.findChildViewById(rootView, id);
      if (imageSendOnKitchen == null) break missingId;
      id = R.id.print_precheck_separator;
      View printPrecheckSeparator = ViewBindings.findChildViewById(rootView, id);
      if (printPrecheckSeparator == null) break missingId;
      id = R.id.image_print_precheck;
      ImageView imagePrintPrecheck = ViewBindings.findChildViewById(rootView, id);
      if (imagePrintPrecheck == null) break missingId;
      id = R.id.delete_receipt;
      ImageView deleteReceipt = ViewBindings.findChildViewById(rootView, id);
      if (deleteReceipt == null) break missingId;
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.list_receipt_items;
      RecyclerView listReceiptItems = ViewBindings.findChildViewById(rootView, id);
      if (listReceiptItems == null) break missingId;
      id = R.id.linear_empty;
      LinearLayout linearEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearEmpty == null) break missingId;
      id = R.id.frame_add_receipt_item;
      LinearLayout frameAddReceiptItem = ViewBindings.findChildViewById(rootView, id);
      if (frameAddReceiptItem == null) break missingId;
      id = R.id.add_nomenclature_button;
      Button addNomenclatureButton = ViewBindings.findChildViewById(rootView, id);
      if (addNomenclatureButton == null) break missingId;
      id = R.id.add_item_separator;
      View addItemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (addItemSeparator == null) break missingId;
      id = R.id.button_add_receipt_item_free_price;
      Button buttonAddReceiptItemFreePrice = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddReceiptItemFreePrice == null) break missingId;
      id = R.id.free_price_separator;
      View freePriceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (freePriceSeparator == null) break missingId;
      id = R.id.image_barcode_scanner;
      ImageView imageBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBarcodeScanner == null) break missingId;
      // Reached only when all nineteen lookups succeed; the cast requires the root itself to be a
      // LinearLayout, otherwise a ClassCastException is thrown here instead of the missing-view
      // error.
      return new ItemReceiptRetailBinding((LinearLayout) rootView, imageReceiptDiscount,
          firstSeparator, imageCustomerContacts, secondSeparator, commentButton,
          sendOnKitchenSeparator, imageSendOnKitchen, printPrecheckSeparator, imagePrintPrecheck,
          deleteReceipt, progressBar, listReceiptItems, linearEmpty, frameAddReceiptItem,
          addNomenclatureButton, addItemSeparator, buttonAddReceiptItemFreePrice,
          freePriceSeparator, imageBarcodeScanner);
    }
    // getResourceName turns the failing id into its full name in package:type/entry form, for
    // example ending in id/delete_receipt when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a catch for other exception types will
    // not intercept a layout that lacks one of the views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
