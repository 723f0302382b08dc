/*
 * Shows one page per receipt container, with the receipt's header controls, an add-item area and a
 * nested list of its items. onBindViewHolder does all the work: it enables or disables header
 * buttons, wires each control to a constructor callback, tints the page by receiptType, and shows
 * or hides controls by correction state and two boolean preferences. It then groups the receipt's
 * items into root items with their modifiers and hands them to a new inner adapter. The receipts
 * list is the shared state: getItemCount and onBindViewHolder read it, and ReceiptsDiffCallback
 * reads it as the old list.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.ItemReceiptRetailBinding
import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptModifierItemModel
import com.melrinia.cashdesk.android.adapters.BindableRecyclerViewAdapter
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.FeatureEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.melrinia.cashdesk.android.utils.UiUtils
import com.melrinia.cashdesk.android.utils.clickWithDebounce

/**
 * Controls report clicks through these callbacks: comment, add nomenclature and customer info pass
 * the receipt id, while delete, free price, barcode, discount and precheck pass the whole
 * container.
 */
class ReceiptsRetailPagerAdapter(val context: Context,
                                 val userContext: UserContext,
                                 val prefs: Prefs,
                                 val receiptType: ReceiptType,
                                 var receipts: List<ReceiptContainerEntity>,
                                 val onCommentClicked: (receiptId: Long) -> Unit,
                                 val onAddNomenclatureClicked: (receiptId: Long) -> Unit,
                                 val onDeleteReceiptClicked: (receiptId: ReceiptContainerEntity) -> Unit,
                                 val onAddCustomerInfoClicked: (receiptId: Long) -> Unit,
                                 val onAddFreePriceClicked: (receipt: ReceiptContainerEntity) -> Unit,
                                 val onImageBarcodeScannerClicked: (receipt: ReceiptContainerEntity) -> Unit,
                                 val onAddReceiptDiscountClicked: (receipt: ReceiptContainerEntity) -> Unit,
                                 val onEditReceiptItemClicked: (item: ReceiptItem, modifiers: Array<ReceiptItem>?) -> Unit,
                                 val onPrintPrecheckClicked: (receipt: ReceiptContainerEntity, onStart: () -> Unit) -> Unit,
                                 features: LinkedHashSet<FeatureEntity>,
                                 val onReceiptItemSelected: ((ReceiptItem) -> Unit)?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Exposes the LinkedHashSet as a read-only Set; this same instance is passed to every
     * ReceiptItemModel built during binding.
     */
    val features: Set<FeatureEntity> = features

    /**
     * setButtonsEnabled switches six header controls together; the add-nomenclature, free-price
     * and barcode controls are not touched, so disabling the header leaves them as they were.
     */
    inner class ViewPagerViewHolder constructor(val binding: ItemReceiptRetailBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setButtonsEnabled(enabled: Boolean) {
            binding.apply {
                imageCustomerContacts.isEnabled = enabled
                deleteReceipt.isEnabled = enabled
                imageReceiptDiscount.isEnabled = enabled
                imageSendOnKitchen.isEnabled = enabled
                commentButton.isEnabled = enabled
                imagePrintPrecheck.isEnabled = enabled
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the page itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemReceiptRetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewPagerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return receipts.count()
    }

    /**
     * Called for every page shown or recycled, so each view property is set in both directions and
     * each listener is reassigned to capture the receipt now at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewPagerViewHolder).apply {
            val receiptContainer = receipts[position]

            val receiptContext = this.itemView.context

            // Example: a SALE receipt with zero items disables the header, a CORRECTION_SALE
            // receipt with zero items enables it, and any receipt with items enables it.
            if (receiptContainer.receipt.items.isEmpty() && !PlainUtils.isCorrectionReceipt(receiptType)) {
                setButtonsEnabled(false)
            } else {
                if (PlainUtils.isCorrectionReceipt(receiptType)) {
                    setButtonsEnabled(true)
                } else {
                    setButtonsEnabled(true)
                }
            }

            binding.apply {

                // Each lambda captures the receiptContainer of this bind, so a recycled holder
                // reports the receipt it currently shows.
                addNomenclatureButton.clickWithDebounce {
                    onAddNomenclatureClicked(receiptContainer.id)
                }

                commentButton.clickWithDebounce {
                    onCommentClicked(receiptContainer.id)
                }

                deleteReceipt.clickWithDebounce {
                    onDeleteReceiptClicked(receiptContainer)
                }

                imageCustomerContacts.clickWithDebounce {
                    onAddCustomerInfoClicked(receiptContainer.id)
                }

                imageReceiptDiscount.clickWithDebounce {
                    onAddReceiptDiscountClicked(receiptContainer)
                }

                // the progress bar is hidden once the precheck printing reports back
                imagePrintPrecheck.setOnClickListener {
                    // The second argument is a callback the caller invokes; here it hides
                    // progressBar, reached with ?. so a null view skips the hide. Unlike the other
                    // controls, this one uses a plain click listener.
                    onPrintPrecheckClicked(receiptContainer) {
                        binding.progressBar?.visibility = View.GONE
                    }
                }

                buttonAddReceiptItemFreePrice.clickWithDebounce {
                    onAddFreePriceClicked(receiptContainer)
                }

                imageBarcodeScanner.clickWithDebounce {
                    onImageBarcodeScannerClicked(receiptContainer)
                }

                // for comment button
                if (receiptContainer.comment.isNullOrEmpty()) {
                    commentButton.setImageDrawable(ContextCompat.getDrawable(receiptContext, R.drawable.ic_fluent_receipt_comment))
                } else {
                    commentButton.setImageDrawable(ContextCompat.getDrawable(receiptContext, R.drawable.ic_fluent_receipt_comment_filled))
                }


                // some interface changes
                val accentColor = UiUtils.getAccentColor(receiptType, receiptContext)
                // Example: SALE and CORRECTION_SALE both get blue_frame_bottom_radius_bg, while
                // PURCHASE gets blue_frame_bottom_radius; any type not listed falls back to the
                // blue _bg frame. The !! throws if a drawable cannot be loaded.
                frameAddReceiptItem.background = when (receiptType) {
                    ReceiptType.SALE, ReceiptType.CORRECTION_SALE ->
                        ContextCompat.getDrawable(receiptContext, R.drawable.blue_frame_bottom_radius_bg)!!

                    ReceiptType.PURCHASE ->
                        ContextCompat.getDrawable(receiptContext, R.drawable.blue_frame_bottom_radius)!!
                    ReceiptType.SALE_RETURN, ReceiptType.CORRECTION_SALE_RETURN ->
                        ContextCompat.getDrawable(receiptContext, R.drawable.orange_frame_bottom_radius)!!
                    ReceiptType.CORRECTION_PURCHASE ->
                        ContextCompat.getDrawable(receiptContext, R.drawable.red_frame_bottom_radius_bg)!!
                    ReceiptType.PURCHASE_RETURN, ReceiptType.CORRECTION_PURCHASE_RETURN ->
                        ContextCompat.getDrawable(receiptContext, R.drawable.green_frame_bottom_radius_bg)!!
                    else ->
                        ContextCompat.getDrawable(receiptContext, R.drawable.blue_frame_bottom_radius_bg)!!
                }
                // The same accent colour goes on the separators, the button texts and the barcode
                // icon tint, so they match the type-specific frame above.
                addItemSeparator.setBackgroundColor(accentColor)
                freePriceSeparator.setBackgroundColor(accentColor)
                buttonAddReceiptItemFreePrice.setTextColor(accentColor)
                addNomenclatureButton.setTextColor(accentColor)
                imageBarcodeScanner.setColorFilter(accentColor)


                // Correction receipts hide discount and customer contacts with their separators;
                // the else branch restores them, because a recycled page may still hold the
                // previous state.
                if (PlainUtils.isCorrectionReceipt(receiptType)) {
                    imageReceiptDiscount.visibility = View.GONE
                    firstSeparator.visibility = View.GONE
                    imageCustomerContacts.visibility = View.GONE
                    secondSeparator.visibility = View.GONE
                } else {
                    imageReceiptDiscount.visibility = View.VISIBLE
                    firstSeparator.visibility = View.VISIBLE
                    imageCustomerContacts.visibility = View.VISIBLE
                    secondSeparator.visibility = View.VISIBLE
                }
                // The kitchen button and its separator appear only while BoolPref.LOCAL_SYNC_GOODS
                // is true; the preference is read again on each bind.
                if (prefs.getBoolean(BoolPref.LOCAL_SYNC_GOODS)) {
                    sendOnKitchenSeparator.visibility = View.VISIBLE
                    imageSendOnKitchen.visibility = View.VISIBLE
                } else {
                    sendOnKitchenSeparator.visibility = View.GONE
                    imageSendOnKitchen.visibility = View.GONE
                }

                // The precheck button and its separator follow BoolPref.PRINT_PRECHECK in the same
                // way.
                if (prefs.getBoolean(BoolPref.PRINT_PRECHECK)) {
                    imagePrintPrecheck.visibility = View.VISIBLE
                    printPrecheckSeparator.visibility = View.VISIBLE
                } else {
                    imagePrintPrecheck.visibility = View.GONE
                    printPrecheckSeparator.visibility = View.GONE
                }

                // The empty-state view shows exactly when the receipt has no items, whether or not
                // the header was enabled.
                if (receiptContainer.receipt.items.isEmpty()) {
                    linearEmpty.visibility = View.VISIBLE
                } else {
                    linearEmpty.visibility = View.GONE
                }

                // Example: items A(uid 1), B(parent 1), C(parent 1) and D(uid 2) give rootItems
                // [A, D] and inlineItems [B, C]. An item whose parentUid matches no root item is
                // shown nowhere.
                val rootItems = receiptContainer.receipt.items.filter { it.parentUid == null }
                val inlineItems = receiptContainer.receipt.items.filter { it.parentUid != null }


                // Each root item is wrapped with the container's loyaltyInfo and its own children;
                // in the example above, A gets modifiers [B, C] and D gets null rather than an
                // empty list. Every root item filters the full inlineItems list again.
                val adapterItems = rootItems.map { item ->
                    ReceiptItemModel(
                            context,
                            userContext,
                            item,
                            receiptContainer.loyaltyInfo,
                            inlineItems.filter { item.uid == it.parentUid }.let { modifiers ->
                                if (modifiers.isNotEmpty()) {
                                    modifiers.map { modifier -> ReceiptModifierItemModel(modifier) }
                                } else null
                            },
                            features = features,
                            onAddRecipeClicked = { onReceiptItemSelected?.invoke(item) }
                    )
                }

                listReceiptItems.apply {
                    // The cast assumes every row in the nested list is a ReceiptItemModel, which
                    // holds because adapterItems contains only those. Modifiers are unwrapped back
                    // to ReceiptItem, and the array is null when the item has none.
                    val clickListener = object : OnItemClickListener {
                        override fun onItemClick(view: View, item: ItemViewModel) {
                            item as ReceiptItemModel
                            onEditReceiptItemClicked(item.item,
                                    item.modifiers?.map { it.item }?.toTypedArray())
                        }
                    }

                    // A new inner adapter is created on every bind, so the nested list never keeps
                    // rows from the receipt shown before. Its items are assigned and then a full
                    // refresh is requested.
                    val rcvAdapter = BindableRecyclerViewAdapter(clickListener, null, false)
                    adapter = rcvAdapter
                    rcvAdapter.items = adapterItems
                    rcvAdapter.notifyDataSetChanged()

                    // Replays the nested list's layout animation each time the page is bound.
                    this.scheduleLayoutAnimation()
                }
            }
        }
    }
}
