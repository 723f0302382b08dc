/*
 * Binds the retail receipt-item edit layout to a ReceiptItemEditViewModel and its viewData,
 * keeping views and data in step in both directions. setVariable and onFieldChange only set bits
 * in dirtyFlags and request a rebind. executeBindings later snapshots and clears those bits, reads
 * from viewData only the values whose bits are set, and writes them to the matching views. Text
 * edits flow back into viewData through the InverseBindingListener fields, while clicks and
 * spinner selections go through listener objects that are cached in fields and re-pointed at the
 * current view model. The constructor must end with invalidateAll, because bit 52 is the only bit
 * that wires the text watchers and the two generated click callbacks.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewData
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptModifierEditItemModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.melrinia.cashdesk.android.utils.UiUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

open class FragmentReceiptItemEditRetailBindingImpl : FragmentReceiptItemEditRetailBinding, OnClickListener.Listener {

    companion object {
        // Views that have an id but no binding expression
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Runs once when the class loads. mapBindings uses this table to put each id-only view
         * into its slot. Of these slots, the base constructor reads 50, 54 and 55.
         */
        init {
            // The values 49–55 are slots in the bindings array for views that carry an id but no
            // expression. They have to stay below the slot count of 85 passed to mapBindings.
            sViewsWithIds.put(R.id.text_view_goods_type, 49)
            sViewsWithIds.put(R.id.text_input_total_discount, 50)
            sViewsWithIds.put(R.id.edit_quantity_layout, 51)
            sViewsWithIds.put(R.id.textViewModifiersTitle, 52)
            sViewsWithIds.put(R.id.featuresTextView, 53)
            sViewsWithIds.put(R.id.featuresImageSwitcher, 54)
            sViewsWithIds.put(R.id.additionalImageSwitcher, 55)
        }
    }

    /**
     * Listener cache. executeBindings creates each of these on first need and stores it here, so
     * later passes reuse the same object and only call setValue to point it at the current view
     * model. Each field stays null until a pass runs with a non-null view model and its mask set.
     * This one goes to favoriteButton.
     */
    @JvmField
    var favoriteButtonListener: OnClickListenerImpl? = null
    /**
     * Selection listener for modifierListLayout, wired under mask 0x10000000800003.
     */
    @JvmField
    var modifierListSelectListener: OnItemSelectListenerImpl? = null
    /**
     * Click listener for addModifierButton, wired in the colour and listener block.
     */
    @JvmField
    var addModifierButtonListener: OnClickListenerImpl1? = null
    /**
     * Selection listener for additionalLayout, wired under mask 0x10000002000003.
     */
    @JvmField
    var additionalSelectListener: OnItemSelectListenerImpl1? = null
    /**
     * Click listener for discountButton.
     */
    @JvmField
    var discountButtonListener: OnClickListenerImpl2? = null
    /**
     * Selection listener for modifierLayout, wired under mask 0x10000010000003.
     */
    @JvmField
    var modifierSelectListener: OnItemSelectListenerImpl2? = null
    /**
     * Click listener for priceButton.
     */
    @JvmField
    var priceButtonListener: OnClickListenerImpl3? = null
    /**
     * Selection listener for commentLayout; its mask is the same commentsDirty value that
     * refreshes the comments list.
     */
    @JvmField
    var commentSelectListener: OnItemSelectListenerImpl3? = null
    /**
     * Selection listener for barcodeLayout, wired under mask 0x10000080000003.
     */
    @JvmField
    var barcodeSelectListener: OnItemSelectListenerImpl4? = null
    /**
     * Click listener for cameraButton.
     */
    @JvmField
    var cameraButtonListener: OnClickListenerImpl4? = null
    /**
     * Selection listener for unitInputLayout, wired under mask 0x10200000000003.
     */
    @JvmField
    var unitSelectListener: OnItemSelectListenerImpl5? = null
    /**
     * Click listener for modifierButton.
     */
    @JvmField
    var modifierButtonListener: OnClickListenerImpl5? = null
    /**
     * Selection listener for textInputQuantity, wired under mask 0x12000000000003.
     */
    @JvmField
    var quantitySelectListener: OnItemSelectListenerImpl6? = null

    /**
     * Two-way binding for the quantity field. The text watcher that data binding installs calls
     * onChange after each edit, and the current text is copied into viewData through setQuantity.
     * The watcher is installed only in a pass that carries bit 52. With no view model or no
     * viewData, the edit is dropped and lives only in the view.
     */
    @JvmField
    val quantityTextWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val quantityEditTextTextString = TextViewBindingAdapter.getTextString(quantityEditText)
            val viewModel = viewModel
            if (viewModel != null) {
                val viewModelViewData = viewModel.viewData
                if (viewModelViewData != null) {
                    viewModelViewData.setQuantity(quantityEditTextTextString)
                }
            }
        }
    }

    /**
     * Copies the price text into viewData.price after each edit, with the same null handling as
     * quantityTextWatcher. When the value comes back through TextViewBindingAdapter.setText, that
     * call leaves the view alone if the text is already equal, so the round trip does not loop.
     */
    @JvmField
    val priceTextWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val priceEditTextTextString = TextViewBindingAdapter.getTextString(priceEditText)
            val viewModel = viewModel
            if (viewModel != null) {
                val viewModelViewData = viewModel.viewData
                if (viewModelViewData != null) {
                    viewModelViewData.price = priceEditTextTextString
                }
            }
        }
    }

    /**
     * Writes the text of discountValueEditText into viewData.discount. The opposite direction
     * fills this view under mask 0x1000000000000b, whose extra bit 0x8 comes from field id 259 in
     * onFieldChange.
     */
    @JvmField
    val discountTextWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val discountValueEditTextTextString = TextViewBindingAdapter.getTextString(discountValueEditText)
            val viewModel = viewModel
            if (viewModel != null) {
                val viewModelViewData = viewModel.viewData
                if (viewModelViewData != null) {
                    viewModelViewData.discount = discountValueEditTextTextString
                }
            }
        }
    }

    /**
     * Writes commentEditText into viewData.comment. The reverse direction runs under mask
     * 0x10000000000023, whose bit 0x20 comes from field id 316.
     */
    @JvmField
    val commentTextWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val commentEditTextTextString = TextViewBindingAdapter.getTextString(commentEditText)
            val viewModel = viewModel
            if (viewModel != null) {
                val viewModelViewData = viewModel.viewData
                if (viewModelViewData != null) {
                    viewModelViewData.comment = commentEditTextTextString
                }
            }
        }
    }

    /**
     * Writes totalDiscountEditText into viewData.totalDiscount. The view is filled back under mask
     * 0x10002000000003.
     */
    @JvmField
    val totalDiscountTextWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val totalDiscountEditTextTextString = TextViewBindingAdapter.getTextString(totalDiscountEditText)
            val viewModel = viewModel
            if (viewModel != null) {
                val viewModelViewData = viewModel.viewData
                if (viewModelViewData != null) {
                    viewModelViewData.totalDiscount = totalDiscountEditTextTextString
                }
            }
        }
    }

    /**
     * Writes modifierEditText into viewData.modifier. The view is filled back under mask
     * 0x10080000000003.
     */
    @JvmField
    val modifierTextWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val modifierEditTextTextString = TextViewBindingAdapter.getTextString(modifierEditText)
            val viewModel = viewModel
            if (viewModel != null) {
                val viewModelViewData = viewModel.viewData
                if (viewModelViewData != null) {
                    viewModelViewData.modifier = modifierEditTextTextString
                }
            }
        }
    }

    /**
     * Writes nameEditText into viewData.itemName. The same view's focusability is driven
     * separately by the item-name focus flags in executeBindings.
     */
    @JvmField
    val nameTextWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val nameEditTextTextString = TextViewBindingAdapter.getTextString(nameEditText)
            val viewModel = viewModel
            if (viewModel != null) {
                val viewModelViewData = viewModel.viewData
                if (viewModelViewData != null) {
                    viewModelViewData.itemName = nameEditTextTextString
                }
            }
        }
    }

    /**
     * Pending-change bits, read and written only under synchronized(this). Bit 0 is a whole-object
     * change of viewData, and bit 1 a new view model from setVariable. Bits 2 to 51 are the
     * viewData properties mapped in onFieldChange, and bit 52 is the full refresh set by
     * invalidateAll. The starting value of -1 marks everything pending until the constructor's
     * invalidateAll replaces it with bit 52 alone.
     */
    @JvmField
    var dirtyFlags: Long = -1L
    /**
     * Cleared together with dirtyFlags. After the constructor's invalidateAll it only ever
     * receives 0, so hasPendingBindings effectively depends on dirtyFlags alone.
     */
    @JvmField
    var dataBindingVersionFlags_: Long = -1L
    // Views bound by expressions that carry no id (slots 56 to 84).
    @JvmField
    val priceContainer: LinearLayout
    @JvmField
    val quantityLabel: TextView
    @JvmField
    val discountButton: Button
    @JvmField
    val modifierButton: Button
    @JvmField
    val priceButton: Button
    @JvmField
    val unitLabel: TextView
    @JvmField
    val priceLabel: TextView
    @JvmField
    val costLabel: TextView
    @JvmField
    val currencyLabel: TextView
    @JvmField
    val vatLabel: TextView
    @JvmField
    val nameLabel: TextView
    @JvmField
    val articleLabel: TextView
    @JvmField
    val barcodeLabel: TextView
    @JvmField
    val modifiersLayout: LinearLayout
    @JvmField
    val nomenclatureButton: Button
    @JvmField
    val modifiersContainer: LinearLayout
    @JvmField
    val addModifierButton: Button
    @JvmField
    val cameraButton: ImageButton
    @JvmField
    val favoriteButton: ImageButton
    @JvmField
    val vatLayout: LinearLayout
    @JvmField
    val modifierListLayout: TextInputLayout
    @JvmField
    val articleLayout: TextInputLayout
    @JvmField
    val featuresLayout: TextInputLayout
    @JvmField
    val additionalLayout: TextInputLayout
    @JvmField
    val unitNameView: TextInputLayout
    @JvmField
    val quantityTypeLayout: TextInputLayout
    @JvmField
    val goodsTypeLayout: TextInputLayout
    @JvmField
    val modifierLayout: TextInputLayout
    @JvmField
    val unitInputLayout: TextInputLayout
    @JvmField
    val scanImageView: ImageView
    @JvmField
    val clearImageView: ImageView
    @JvmField
    val discountEditText: TextInputEditText
    @JvmField
    val discountLayout: TextInputLayout
    @JvmField
    val totalDiscountEditText: TextInputEditText
    @JvmField
    val totalDiscountLayout: TextInputLayout
    @JvmField
    val modifierEditText: TextInputEditText
    /**
     * clickCallbackTwo is attached to scanButton and clickCallbackOne to nomenclatureButton in the
     * bit-52 pass. The number given to each when it is built becomes the sourceId seen by
     * _internalCallbackOnClick.
     */
    @JvmField
    val clickCallbackTwo: OnClickListener?
    @JvmField
    val clickCallbackOne: OnClickListener?

    // Views of the base binding under the names the expressions use.
    private val priceEditText: EditText get() = editTextPrice
    private val quantityEditText: EditText get() = editQuantity
    private val discountValueEditText: EditText get() = editTextDiscountOrIncreaseValue
    private val commentEditText: EditText get() = commentEdit
    private val nameEditText: EditText get() = editTextName
    private val modifiersRecycler: RecyclerView get() = recyclerView
    /**
     * Nullable, unlike the other aliases, so _internalCallbackOnClick reaches it through let and
     * skips the toggle when it is absent.
     */
    private val featuresImageSwitcher: ImageSwitcher? get() = secondImageSwitcher
    private val additionalImageSwitcher: ImageSwitcher get() = imageSwitcher
    /**
     * This alias is the layout that receives totalError and totalErrorEnabled in executeBindings.
     */
    private val totalLayout: TextInputLayout get() = textInputTotalDiscountOrIncrease

    /** The bindable view model (the base binding's mViewModel). */
    private var viewModel: ReceiptItemEditViewModel?
        get() = mViewModel
        set(value) {
            // Assigning here sets no dirty bit and requests no rebind. Only setVariable adds bit
            // 0x2 and schedules a pass, so other code should go through setVariable.
            mViewModel = value
        }

    /**
     * Walks the inflated tree once through mapBindings into an 85-slot array, placing tagged views
     * and the ids from sViewsWithIds. It then hands that array to the private constructor, which
     * pulls every view out by slot index.
     */
    constructor(
        view: View,
        bindingComponent: DataBindingComponent?,
    ) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 85, null, sViewsWithIds)
    )

    /**
     * The base constructor takes views by position. Each bindings index below must match the
     * parameter it fills, and the literal nulls fill parameters for which this layout supplies no
     * view. Reordering the list silently binds the wrong views.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>,
    ) : super(
        bindingComponent,
        view,
        bindings[25] as ConstraintLayout?,
        bindings[55] as ImageSwitcher?,
        bindings[21] as ConstraintLayout?,
        bindings[22] as TextView?,
        bindings[15] as Button?,
        bindings[18] as Button?,
        bindings[12] as Button?,
        bindings[14] as EditText?,
        bindings[8] as EditText?,
        bindings[31] as EditText?,
        bindings[47] as EditText?,
        bindings[45] as EditText?,
        bindings[27] as EditText?,
        bindings[10] as EditText?,
        bindings[2] as EditText?,
        bindings[29] as EditText?,
        bindings[4] as EditText?,
        bindings[39] as EditText?,
        bindings[11] as EditText?,
        bindings[20] as LinearLayout?,
        bindings[54] as ImageSwitcher?,
        bindings[19] as ConstraintLayout?,
        null,
        bindings[16] as LinearLayout?,
        null,
        bindings[17] as RecyclerView?,
        bindings[48] as Button?,
        bindings[43] as ImageButton?,
        bindings[37] as ImageButton?,
        bindings[46] as TextInputLayout?,
        bindings[44] as TextInputLayout?,
        bindings[40] as LinearLayout?,
        bindings[26] as TextInputLayout?,
        bindings[7] as TextInputLayout?,
        bindings[9] as TextInputLayout?,
        bindings[34] as LinearLayout?,
        bindings[32] as TextInputLayout?,
        bindings[1] as TextInputLayout?,
        bindings[28] as TextInputLayout?,
        bindings[3] as TextInputLayout?,
        null,
        bindings[13] as TextInputLayout?,
        bindings[38] as TextInputLayout?,
        bindings[5] as TextInputLayout?,
        bindings[50] as TextInputLayout?,
        bindings[30] as TextInputLayout?,
        bindings[6] as EditText?,
    ) {
        // Slots 56 to 84 are cast to non-null types, so a layout that leaves any of these slots
        // empty fails here at construction rather than later during binding.
        this.priceContainer = bindings[56] as LinearLayout
        this.quantityLabel = bindings[57] as TextView
        this.discountButton = bindings[58] as Button
        this.modifierButton = bindings[59] as Button
        this.priceButton = bindings[60] as Button
        this.unitLabel = bindings[61] as TextView
        this.priceLabel = bindings[62] as TextView
        this.costLabel = bindings[63] as TextView
        this.currencyLabel = bindings[64] as TextView
        this.vatLabel = bindings[65] as TextView
        this.nameLabel = bindings[66] as TextView
        this.articleLabel = bindings[67] as TextView
        this.barcodeLabel = bindings[68] as TextView
        this.modifiersLayout = bindings[69] as LinearLayout
        this.nomenclatureButton = bindings[70] as Button
        this.modifiersContainer = bindings[71] as LinearLayout
        this.addModifierButton = bindings[72] as Button
        this.cameraButton = bindings[73] as ImageButton
        this.favoriteButton = bindings[74] as ImageButton
        this.vatLayout = bindings[75] as LinearLayout
        this.modifierListLayout = bindings[76] as TextInputLayout
        this.articleLayout = bindings[77] as TextInputLayout
        this.featuresLayout = bindings[78] as TextInputLayout
        this.additionalLayout = bindings[79] as TextInputLayout
        this.unitNameView = bindings[80] as TextInputLayout
        this.quantityTypeLayout = bindings[81] as TextInputLayout
        this.goodsTypeLayout = bindings[82] as TextInputLayout
        this.modifierLayout = bindings[83] as TextInputLayout
        this.unitInputLayout = bindings[84] as TextInputLayout
        // Clears the binding tags that mapBindings used to find each view, so the tags are free
        // for the app and are not matched again.
        priceContainer.setTag(null)
        scanButton.setTag(null)
        quantityLabel.setTag(null)
        discountButton.setTag(null)
        modifierButton.setTag(null)
        priceButton.setTag(null)
        quantityEditText.setTag(null)
        unitLabel.setTag(null)
        priceLabel.setTag(null)
        costLabel.setTag(null)
        currencyLabel.setTag(null)
        vatLabel.setTag(null)
        priceEditText.setTag(null)
        discountValueEditText.setTag(null)
        nameLabel.setTag(null)
        commentEditText.setTag(null)
        articleLabel.setTag(null)
        barcodeLabel.setTag(null)
        modifiersLayout.setTag(null)
        nomenclatureButton.setTag(null)
        (bindings[0] as ScrollView).setTag(null)
        // These slots between 23 and 42 feed fields of this class rather than the base binding,
        // and each is un-tagged right after assignment.
        this.scanImageView = bindings[23] as ImageView
        this.scanImageView.setTag(null)
        this.clearImageView = bindings[24] as ImageView
        this.clearImageView.setTag(null)
        this.discountEditText = bindings[33] as TextInputEditText
        this.discountEditText.setTag(null)
        this.discountLayout = bindings[35] as TextInputLayout
        this.discountLayout.setTag(null)
        this.totalDiscountEditText = bindings[36] as TextInputEditText
        this.totalDiscountEditText.setTag(null)
        this.totalDiscountLayout = bindings[41] as TextInputLayout
        this.totalDiscountLayout.setTag(null)
        this.modifierEditText = bindings[42] as TextInputEditText
        this.modifierEditText.setTag(null)
        modifiersContainer.setTag(null)
        modifiersRecycler.setTag(null)
        addModifierButton.setTag(null)
        cameraButton.setTag(null)
        favoriteButton.setTag(null)
        textInputQuantity.setTag(null)
        unitInputLayout.setTag(null)
        vatLayout.setTag(null)
        modifierListLayout.setTag(null)
        commentLayout.setTag(null)
        articleLayout.setTag(null)
        nameLayout.setTag(null)
        barcodeLayout.setTag(null)
        featuresLayout.setTag(null)
        additionalLayout.setTag(null)
        totalLayout.setTag(null)
        unitNameView.setTag(null)
        quantityTypeLayout.setTag(null)
        goodsTypeLayout.setTag(null)
        modifierLayout.setTag(null)
        nameEditText.setTag(null)
        // Tags the root with this binding so it can later be looked up from the view.
        setRootTag(view)
        // Created before invalidateAll, because the first executeBindings pass reads these fields
        // to attach them.
        this.clickCallbackTwo = OnClickListener(this, 2)
        this.clickCallbackOne = OnClickListener(this, 1)
        // Sets bit 52 and schedules the first pass, which binds every view and installs the
        // watchers and callbacks.
        invalidateAll()
    }

    // Source 1 toggles the features section, source 2 the additional section
    final override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        // Neither branch acts while no view model is bound. Any id other than 1 or 2 is ignored.
        // The context comes from the root view and is passed with the switcher and the section to
        // BaseViewModel.toggleContent.
        if (sourceId != 1) {
            if (sourceId == 2) {
                val viewModel = viewModel
                if (viewModel != null) {
                    val context = root.context
                    BaseViewModel.toggleContent(context, additionalImageSwitcher, priceContainer)
                }
            }
        } else {
            val viewModel = viewModel
            if (viewModel != null) {
                val context = root.context
                featuresImageSwitcher?.let { BaseViewModel.toggleContent(context, it, modifiersLayout) }
            }
        }
    }

    /**
     * Runs in two phases. First it takes a snapshot of the dirty bits and computes only the values
     * whose masks intersect that snapshot. Then it writes those values to views, guarding each
     * write with the same mask used to compute it, so a default left in an untouched local never
     * reaches a view. Bits 0 and 1 appear in every data-driven mask, so a new viewData or a new
     * view model refreshes all of them.
     */
    public final override fun executeBindings() {
        var dirtyFlags = 0L
        // Bits are copied and cleared under the lock, so a change that arrives while this pass
        // runs marks fresh bits and triggers the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
            dataBindingVersionFlags_ = 0L
        }

        // Read once so the whole pass works against one view model, even if setVariable runs
        // meanwhile.
        val viewModel = viewModel
        var priceClick: OnClickListenerImpl3? = null
        var quantitySelect: OnItemSelectListenerImpl6? = null
        var unitSelect: OnItemSelectListenerImpl5? = null
        var favoriteClick: OnClickListenerImpl? = null
        var agentsVisibility = 0
        var cameraClick: OnClickListenerImpl4? = null
        var additionalSelect: OnItemSelectListenerImpl1? = null
        var modifierClick: OnClickListenerImpl5? = null
        var buttonBackground: Drawable? = null
        var modifierListSelect: OnItemSelectListenerImpl? = null
        var quantityItems: List<*>? = null
        var totalError: String? = null
        var totalErrorEnabled = false
        var quantityErrorEnabled = false
        var discount: String? = null
        var quantityTypeVisibility = 0
        var nameVisibility = 0
        var quantityTypeError: String? = null
        var quantityTypeErrorEnabled = false
        var totalDiscount: String? = null
        var barcode: String? = null
        var modifierError: String? = null
        var modifierErrorEnabled = false
        var articleError: String? = null
        var articleErrorEnabled = false
        var additionalItems: List<*>? = null
        var vatVisibility = 0
        var barcodes: List<*>? = null
        var unitNameError: String? = null
        var units: ArrayList<*>? = null
        var price: String? = null
        var goodsTypeError: String? = null
        var goodsTypeErrorEnabled = false
        var currency: String? = null
        var vat: String? = null
        var modifierItems: List<*>? = null
        var discountError: String? = null
        var discountErrorEnabled = false
        var commentError: String? = null
        var commentErrorEnabled = false
        var itemName: String? = null
        var unit: String? = null
        var cost: String? = null
        var featuresError: String? = null
        var featuresErrorEnabled = false
        var article: String? = null
        var totalDiscountError: String? = null
        var totalDiscountErrorEnabled = false
        var name: String? = null
        var priceLabel: String? = null
        var comment: String? = null
        var nameLabel: String? = null
        var modifiers: List<ReceiptModifierEditItemModel>? = null
        var itemNameFocusableInTouchMode = false
        var itemNameFocusable = false
        var modifier: String? = null
        var unitError: String? = null
        var unitErrorEnabled = false
        var barcodeEnabled = false
        var comments: List<*>? = null
        var quantityEnabled = false
        var addModifierText: String? = null
        var discountHint: String? = null
        var modifierOptions: List<String>? = null
        var commentSelect: OnItemSelectListenerImpl3? = null
        var barcodeSelect: OnItemSelectListenerImpl4? = null
        var modifiersLayoutVisibility = 0
        var addModifierClick: OnClickListenerImpl1? = null
        var textColor = 0
        var discountClick: OnClickListenerImpl2? = null
        var modifiersVisibility = 0
        var buttonTextColors: ColorStateList? = null
        var nomenclatureVisibility = 0
        var priceContainerVisibility = 0
        var nameEnabled = false
        var modifierSelect: OnItemSelectListenerImpl2? = null
        var quantity: String? = null
        var quantityDigits: String? = null

        // 0x1fffffffffffff covers bits 0 to 52, so any pending change enters the compute phase.
        // With nothing dirty, every local keeps its default and every apply block below is
        // skipped.
        if ((0x1fffffffffffffL and dirtyFlags) != 0L) {
            modifiersVisibility = View.GONE
            // Mask 0x10000000000002 holds only bits 1 and 52, so click listeners, agent visibility
            // and theme colours are recomputed on a new view model or a full refresh, never on a
            // viewData property change.
            if ((dirtyFlags and 0x10000000000002L) != 0L) {
                var type: ReceiptType? = null
                if (viewModel != null) {
                    favoriteClick = this.favoriteButtonListener
                    if (favoriteClick == null) {
                        favoriteClick = OnClickListenerImpl()
                        this.favoriteButtonListener = favoriteClick
                    }
                    favoriteClick.setValue(viewModel)
                    addModifierClick = this.addModifierButtonListener
                    if (addModifierClick == null) {
                        addModifierClick = OnClickListenerImpl1()
                        this.addModifierButtonListener = addModifierClick
                    }
                    addModifierClick.setValue(viewModel)
                    discountClick = this.discountButtonListener
                    if (discountClick == null) {
                        discountClick = OnClickListenerImpl2()
                        this.discountButtonListener = discountClick
                    }
                    discountClick.setValue(viewModel)
                    priceClick = this.priceButtonListener
                    if (priceClick == null) {
                        priceClick = OnClickListenerImpl3()
                        this.priceButtonListener = priceClick
                    }
                    priceClick.setValue(viewModel)
                    // 0 is View.VISIBLE and 8 is View.GONE. With no viewModel the value stays 0,
                    // so textInputQuantity and unitInputLayout stay visible.
                    agentsVisibility = if (viewModel.permissions.hasPermission(Permission.RECEIPTS_AGENTS)) View.VISIBLE else View.GONE
                    cameraClick = this.cameraButtonListener
                    if (cameraClick == null) {
                        cameraClick = OnClickListenerImpl4()
                        this.cameraButtonListener = cameraClick
                    }
                    cameraClick.setValue(viewModel)
                    type = viewModel.receiptType
                    modifierClick = this.modifierButtonListener
                    if (modifierClick == null) {
                        modifierClick = OnClickListenerImpl5()
                        this.modifierButtonListener = modifierClick
                    }
                    modifierClick.setValue(viewModel)
                }
                // When no view model is bound, type stays null and is passed to the UiUtils colour
                // and drawable lookups as null.
                val context: Context = root.context
                textColor = UiUtils.getAccentColor(type, context)
                buttonBackground = UiUtils.getButtonSelectorDrawable(type, root.context)
                buttonTextColors = UiUtils.getButtonTextColorStateList(type, root.context)
            }
            // The selection listener is created only when a view model exists. Otherwise the local
            // stays null and the spinner binding at the end receives a null listener.
            if ((dirtyFlags and 0x10000000800003L) != 0L && viewModel != null) {
                modifierListSelect = this.modifierListSelectListener
                if (modifierListSelect == null) {
                    modifierListSelect = OnItemSelectListenerImpl()
                    this.modifierListSelectListener = modifierListSelect
                }
                modifierListSelect.setValue(viewModel)
            }
            if ((dirtyFlags and 0x10000002000003L) != 0L && viewModel != null) {
                additionalSelect = this.additionalSelectListener
                if (additionalSelect == null) {
                    additionalSelect = OnItemSelectListenerImpl1()
                    this.additionalSelectListener = additionalSelect
                }
                additionalSelect.setValue(viewModel)
            }
            // A missing view model also means missing data. Every value read below then falls back
            // to null, false or its visibility default.
            val data: ReceiptItemEditViewData? = if (viewModel != null) viewModel.viewData else null
            // Registers viewData as local field 0, so its property notifications reach
            // onFieldChange with localFieldId 0. Passing a different object moves the observation
            // to it, and passing null drops it.
            updateRegistration(0, data)
            val modifiersLayoutDirty = dirtyFlags and 0x10000000200003L
            if (modifiersLayoutDirty != 0L) {
                if (modifiersLayoutDirty != 0L) {
                    dirtyFlags = dirtyFlags or 0x200000000000000L
                }
                modifiersLayoutVisibility = View.GONE
            } else {
                modifiersLayoutVisibility = View.VISIBLE
            }
            // Like most single-value reads here, this is computed only when its mask fires and
            // data exists; otherwise it is null.
            quantityItems = if ((dirtyFlags and 0x12000000000003L) != 0L && data != null) data.quantityItems else null
            // Field id 177 sets bit 0x100000. In the next pass this mask fires; if
            // data.isNomenclatureVisible is false the result is 8, and nomenclatureButton is
            // hidden at the matching apply step. If it is true the result is 0, and a null data
            // object also yields 8.
            nomenclatureVisibility =
                if ((dirtyFlags and 0x10000000100003L) != 0L && (if (data != null) !data.isNomenclatureVisible else true)) 8 else 0
            quantityErrorEnabled = true
            // Error flags follow one rule: errorEnabled is false only when the message is non-null
            // and empty, while null or any text gives true. For example, totalError "x" enables
            // the error and totalError "" disables it. The same shape repeats for every error
            // field below.
            if ((dirtyFlags and 0x10000000000013L) != 0L) {
                totalError = if (data != null) data.totalError else null
                totalErrorEnabled = !(totalError?.isEmpty() ?: false)
            }
            discount = if ((dirtyFlags and 0x10000100000003L) != 0L && data != null) data.discount else null
            // Bit 0x4000000000 comes from field id 450. isQuantityTypeVisible true shows
            // quantityTypeLayout; false or missing data hides it with GONE.
            val quantityTypeDirty = dirtyFlags and 0x10004000000003L
            if (quantityTypeDirty != 0L) {
                val quantityTypeVisible = if (data != null) data.isQuantityTypeVisible else false
                if (quantityTypeDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (quantityTypeVisible) 18014398509481984L else 9007199254740992L)
                }
                quantityTypeVisibility = if (!quantityTypeVisible) View.GONE else View.VISIBLE
            }
            // Same pattern as nomenclatureVisibility: the result is 8 unless data exists and
            // isNameVisible is true. It is applied to nameLayout under the same mask.
            nameVisibility =
                if ((dirtyFlags and 0x10000400000003L) != 0L && (if (data != null) !data.isNameVisible else true)) 8 else 0
            if ((dirtyFlags and 0x10008000000003L) != 0L) {
                quantityTypeError = if (data != null) data.quantityTypeError else null
                quantityTypeErrorEnabled = !(quantityTypeError?.isEmpty() ?: false)
            }
            totalDiscount = if ((dirtyFlags and 0x10002000000003L) != 0L && data != null) data.totalDiscount else null
            barcode = if ((dirtyFlags and 0x10000000008003L) != 0L && data != null) data.barcode else null
            if ((dirtyFlags and 0x10000008000003L) != 0L) {
                modifierError = if (data != null) data.modifierError else null
                modifierErrorEnabled = !(modifierError?.isEmpty() ?: false)
            }
            if ((dirtyFlags and 0x10000000002003L) != 0L) {
                articleError = if (data != null) data.articleError else null
                articleErrorEnabled = !(articleError?.isEmpty() ?: false)
            }
            additionalItems = if ((dirtyFlags and 0x10000002000003L) != 0L && data != null) data.additionalItems else null
            vatVisibility =
                if ((dirtyFlags and 0x10020000000003L) != 0L && (if (data != null) !data.isVatVisible else true)) 8 else 0
            barcodes = if ((dirtyFlags and 0x10000080000003L) != 0L && data != null) data.barcodes else null
            unitNameError = if ((dirtyFlags and 0x10000000010003L) != 0L && data != null) data.unitNameError else null
            // Field id 365 sets bit 0x40000, which selects this read and the later setText on
            // quantityEditText.
            quantity = if ((dirtyFlags and 0x10000000040003L) != 0L && data != null) data.quantity else null
            val priceContainerDirty = dirtyFlags and 0x10000000400003L
            if (priceContainerDirty != 0L) {
                if (priceContainerDirty != 0L) {
                    dirtyFlags = dirtyFlags or Long.MIN_VALUE
                }
                priceContainerVisibility = View.GONE
            } else {
                priceContainerVisibility = View.VISIBLE
            }
            units = if ((dirtyFlags and 0x10200000000003L) != 0L && data != null) data.units else null
            price = if ((dirtyFlags and 0x10000000004003L) != 0L && data != null) data.price else null
            if ((dirtyFlags and 0x10000000000043L) != 0L) {
                goodsTypeError = if (data != null) data.goodsTypeError else null
                goodsTypeErrorEnabled = !(goodsTypeError?.isEmpty() ?: false)
            }
            currency = if ((dirtyFlags and 0x10400000000003L) != 0L && data != null) data.currency else null
            // Bit 0x20000 comes from field id 517. With isFractionalQuantity true, the accepted
            // characters are "0123456789.,", so "1,5" can be typed. With false or missing data
            // only digits pass, so typing stops at the separator.
            val quantityDigitsDirty = dirtyFlags and 0x10000000020003L
            if (quantityDigitsDirty != 0L) {
                val fractionalQuantity = if (data != null) data.isFractionalQuantity else false
                if (quantityDigitsDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (fractionalQuantity) 72057594037927936L else 36028797018963968L)
                }
                quantityDigits = if (fractionalQuantity) "0123456789.," else "0123456789"
            }
            vat = if ((dirtyFlags and 0x10000001000003L) != 0L && data != null) data.vat else null
            modifierItems = if ((dirtyFlags and 0x10000010000003L) != 0L && data != null) data.modifierItems else null
            if ((dirtyFlags and 0x10001000000003L) != 0L) {
                discountError = if (data != null) data.discountError else null
                discountErrorEnabled = !(discountError?.isEmpty() ?: false)
            }
            if ((dirtyFlags and 0x10000000000403L) != 0L) {
                commentError = if (data != null) data.commentError else null
                commentErrorEnabled = !(commentError?.isEmpty() ?: false)
            }
            itemName = if ((dirtyFlags and 0x10000000000203L) != 0L && data != null) data.itemName else null
            unit = if ((dirtyFlags and 0x10000000001003L) != 0L && data != null) data.unit else null
            cost = if ((dirtyFlags and 0x14000000000003L) != 0L && data != null) data.cost else null
            // Worked trace: field id 260 makes onFieldChange set bit 0x4. This mask,
            // 0x10000000000007, fires on the next pass, featuresError is read, and the apply step
            // writes both the error flag and the text to featuresLayout.
            if ((dirtyFlags and 0x10000000000007L) != 0L) {
                featuresError = if (data != null) data.featuresError else null
                featuresErrorEnabled = !(featuresError?.isEmpty() ?: false)
            }
            article = if ((dirtyFlags and 0x10010000000003L) != 0L && data != null) data.article else null
            if ((dirtyFlags and 0x10040000000003L) != 0L) {
                totalDiscountError = if (data != null) data.totalDiscountError else null
                totalDiscountErrorEnabled = !(totalDiscountError?.isEmpty() ?: false)
            }
            name = if ((dirtyFlags and 0x1000000000000bL) != 0L && data != null) data.discount else null
            priceLabel = if ((dirtyFlags and 0x10000020000003L) != 0L && data != null) data.priceLabel else null
            comment = if ((dirtyFlags and 0x10000000000023L) != 0L && data != null) data.comment else null
            nameEnabled = if ((dirtyFlags and 0x10000200000003L) != 0L && data != null) data.isNameEnabled else false
            nameLabel = if ((dirtyFlags and 0x10000004000003L) != 0L && data != null) data.nameLabel else null
            // When the mask fires, modifiersVisibility starts as GONE and becomes VISIBLE for a
            // non-empty list or a null one; an empty list keeps the container hidden. The else
            // branch only sets locals that are not applied, since the apply step uses this same
            // mask.
            if ((dirtyFlags and 0x10000000080003L) != 0L) {
                modifiers = if (data != null) data.modifiers else null
                if (if (modifiers != null) !modifiers.isEmpty() else true) {
                    modifiersVisibility = View.VISIBLE
                }
            } else {
                modifiersVisibility = View.VISIBLE
                modifiers = null
            }
            // The two focus flags come from separate bits, 0x100 from field 488 and 0x80 from
            // field 487, so each can change without touching the other.
            val focusableInTouchModeDirty = dirtyFlags and 0x10000000000103L
            if (focusableInTouchModeDirty != 0L) {
                itemNameFocusableInTouchMode = if (data != null) data.isItemNameFocusableInTouchMode else false
                if (focusableInTouchModeDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (itemNameFocusableInTouchMode) 1152921504606846976L else 576460752303423488L)
                }
            }
            val focusableDirty = dirtyFlags and 0x10000000000083L
            if (focusableDirty != 0L) {
                itemNameFocusable = if (data != null) data.isItemNameFocusable else false
                if (focusableDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (itemNameFocusable) 4611686018427387904L else 2305843009213693952L)
                }
            }
            modifier = if ((dirtyFlags and 0x10080000000003L) != 0L && data != null) data.modifier else null
            if ((dirtyFlags and 0x10100000000003L) != 0L) {
                unitError = if (data != null) data.unitError else null
                unitErrorEnabled = !(unitError?.isEmpty() ?: false)
            }
            barcodeEnabled = if ((dirtyFlags and 0x10000040000003L) != 0L && data != null) data.isBarcodeEnabled else false
            val commentsDirty = dirtyFlags and 0x10000000000803L
            // Kept in a variable so the comment selection listener below is wired under exactly
            // the same condition as the list it serves.
            comments = if (commentsDirty != 0L && data != null) data.comments else null
            quantityEnabled = if ((dirtyFlags and 0x10800000000003L) != 0L && data != null) data.isQuantityEnabled else false
            addModifierText = if ((dirtyFlags and 0x18000000000003L) != 0L && data != null) data.addModifierText else null
            discountHint = if ((dirtyFlags and 0x10000800000003L) != 0L && data != null) data.discountHint else null
            // modifierOptions becomes the item list of modifierListLayout. A null here is bound as
            // an empty list by the spinner call at the end.
            if ((dirtyFlags and 0x10000000800003L) != 0L && data != null) {
                modifierOptions = data.modifierOptions
            } else {
                modifierOptions = null
            }
            if ((dirtyFlags and 0x11000000000003L) == 0L) {
                quantityErrorEnabled = false
            }
            // These four selection listeners follow the same rule: reuse the cached object,
            // repoint it at the view model, and leave the local null when no view model is bound.
            if ((dirtyFlags and 0x10000010000003L) != 0L && viewModel != null) {
                modifierSelect = this.modifierSelectListener
                if (modifierSelect == null) {
                    modifierSelect = OnItemSelectListenerImpl2()
                    this.modifierSelectListener = modifierSelect
                }
                modifierSelect.setValue(viewModel)
            }
            if (commentsDirty != 0L && viewModel != null) {
                commentSelect = this.commentSelectListener
                if (commentSelect == null) {
                    commentSelect = OnItemSelectListenerImpl3()
                    this.commentSelectListener = commentSelect
                }
                commentSelect.setValue(viewModel)
            }
            if ((dirtyFlags and 0x10000080000003L) != 0L && viewModel != null) {
                barcodeSelect = this.barcodeSelectListener
                if (barcodeSelect == null) {
                    barcodeSelect = OnItemSelectListenerImpl4()
                    this.barcodeSelectListener = barcodeSelect
                }
                barcodeSelect.setValue(viewModel)
            }
            if ((dirtyFlags and 0x10200000000003L) != 0L && viewModel != null) {
                unitSelect = this.unitSelectListener
                if (unitSelect == null) {
                    unitSelect = OnItemSelectListenerImpl5()
                    this.unitSelectListener = unitSelect
                }
                unitSelect.setValue(viewModel)
            }
            if ((dirtyFlags and 0x12000000000003L) != 0L && viewModel != null) {
                quantitySelect = this.quantitySelectListener
                if (quantitySelect == null) {
                    quantitySelect = OnItemSelectListenerImpl6()
                    this.quantitySelectListener = quantitySelect
                }
                quantitySelect.setValue(viewModel)
            }
        }
        // Apply phase. Each block re-tests the mask used in the compute phase, so only views whose
        // inputs were marked dirty are written.
        if ((dirtyFlags and 0x10000000400003L) != 0L) {
            priceContainer.visibility = priceContainerVisibility
        }
        // Only invalidateAll sets bit 52, and no other mask in this class consists of bit 52
        // alone. So the text watchers and the two generated click callbacks are attached once per
        // full refresh, not on ordinary changes.
        if ((dirtyFlags and 0x10000000000000L) != 0L) {
            scanButton.setOnClickListener(clickCallbackTwo)
            TextViewBindingAdapter.setTextWatcher(quantityEditText, null, null, null, quantityTextWatcher)
            TextViewBindingAdapter.setTextWatcher(priceEditText, null, null, null, priceTextWatcher)
            TextViewBindingAdapter.setTextWatcher(discountValueEditText, null, null, null, discountTextWatcher)
            TextViewBindingAdapter.setTextWatcher(commentEditText, null, null, null, commentTextWatcher)
            nomenclatureButton.setOnClickListener(clickCallbackOne)
            TextViewBindingAdapter.setTextWatcher(totalDiscountEditText, null, null, null, totalDiscountTextWatcher)
            TextViewBindingAdapter.setTextWatcher(modifierEditText, null, null, null, modifierTextWatcher)
            TextViewBindingAdapter.setTextWatcher(nameEditText, null, null, null, nameTextWatcher)
        }
        // Click listeners come from the colour block above. With no view model their locals are
        // null, so these calls clear the listeners on those buttons.
        if ((dirtyFlags and 0x10000000000002L) != 0L) {
            quantityLabel.setTextColor(textColor)
            discountButton.setOnClickListener(discountClick)
            modifierButton.setOnClickListener(modifierClick)
            modifierButton.setTextColor(textColor)
            priceButton.setOnClickListener(priceClick)
            DataBindingAdapters.bindTint(scanImageView, textColor)
            DataBindingAdapters.bindTint(clearImageView, textColor)
            ViewBindingAdapter.setBackground(addModifierButton, buttonBackground)
            addModifierButton.setOnClickListener(addModifierClick)
            addModifierButton.setTextColor(buttonTextColors)
            cameraButton.setOnClickListener(cameraClick)
            DataBindingAdapters.bindTint(cameraButton, textColor)
            favoriteButton.setOnClickListener(favoriteClick)
            DataBindingAdapters.bindTint(favoriteButton, textColor)
            textInputQuantity.visibility = agentsVisibility
            unitInputLayout.visibility = agentsVisibility
        }
        // The digits filter is applied before the quantity text is set when both masks fire in one
        // pass.
        if ((dirtyFlags and 0x10000000020003L) != 0L) {
            TextViewBindingAdapter.setDigits(quantityEditText, quantityDigits)
        }
        if ((dirtyFlags and 0x10000000040003L) != 0L) {
            TextViewBindingAdapter.setText(quantityEditText, quantity)
        }
        if ((dirtyFlags and 0x10000000001003L) != 0L) {
            TextViewBindingAdapter.setText(unitLabel, unit)
        }
        if ((dirtyFlags and 0x10000020000003L) != 0L) {
            // The local String priceLabel shadows the field of the same name, so the TextView must
            // be reached through this. The same applies to nameLabel below.
            TextViewBindingAdapter.setText(this.priceLabel, priceLabel)
        }
        if ((dirtyFlags and 0x14000000000003L) != 0L) {
            TextViewBindingAdapter.setText(costLabel, cost)
        }
        if ((dirtyFlags and 0x10400000000003L) != 0L) {
            TextViewBindingAdapter.setText(currencyLabel, currency)
        }
        if ((dirtyFlags and 0x10000001000003L) != 0L) {
            TextViewBindingAdapter.setText(vatLabel, vat)
        }
        if ((dirtyFlags and 0x10000000004003L) != 0L) {
            TextViewBindingAdapter.setText(priceEditText, price)
        }
        if ((dirtyFlags and 0x1000000000000bL) != 0L) {
            TextViewBindingAdapter.setText(discountValueEditText, name)
        }
        if ((dirtyFlags and 0x10000004000003L) != 0L) {
            TextViewBindingAdapter.setText(this.nameLabel, nameLabel)
        }
        if ((dirtyFlags and 0x10000000000023L) != 0L) {
            TextViewBindingAdapter.setText(commentEditText, comment)
        }
        if ((dirtyFlags and 0x10010000000003L) != 0L) {
            TextViewBindingAdapter.setText(articleLabel, article)
        }
        if ((dirtyFlags and 0x10000000008003L) != 0L) {
            TextViewBindingAdapter.setText(barcodeLabel, barcode)
        }
        if ((dirtyFlags and 0x10000000200003L) != 0L) {
            modifiersLayout.visibility = modifiersLayoutVisibility
        }
        if ((dirtyFlags and 0x10000000100003L) != 0L) {
            nomenclatureButton.visibility = nomenclatureVisibility
        }
        if ((dirtyFlags and 0x10000100000003L) != 0L) {
            TextViewBindingAdapter.setText(discountEditText, discount)
        }
        if ((0x10000800000003L and dirtyFlags) != 0L) {
            discountLayout.hint = discountHint
        }
        if ((0x10001000000003L and dirtyFlags) != 0L) {
            discountLayout.isErrorEnabled = discountErrorEnabled
            DataBindingAdapters.bindErrorText(discountLayout, discountError)
        }
        if ((0x10002000000003L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(totalDiscountEditText, totalDiscount)
        }
        if ((0x10040000000003L and dirtyFlags) != 0L) {
            totalDiscountLayout.isErrorEnabled = totalDiscountErrorEnabled
            DataBindingAdapters.bindErrorText(totalDiscountLayout, totalDiscountError)
        }
        if ((0x10080000000003L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(modifierEditText, modifier)
        }
        if ((0x10000000080003L and dirtyFlags) != 0L) {
            modifiersContainer.visibility = modifiersVisibility
            // The container visibility and the recycler contents change under the same mask, so
            // the list and its visibility stay in step.
            DataBindingAdapters.bindRecyclerItems(modifiersRecycler, modifiers, null, null, false, null, null)
        }
        if ((0x18000000000003L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(addModifierButton, addModifierText)
        }
        if ((0x10800000000003L and dirtyFlags) != 0L) {
            // This enables or disables the whole quantity input layout, not only the edit text
            // inside it.
            textInputQuantity.isEnabled = quantityEnabled
        }
        if ((0x11000000000003L and dirtyFlags) != 0L) {
            textInputQuantity.isErrorEnabled = quantityErrorEnabled
            DataBindingAdapters.bindErrorText(textInputQuantity, null)
        }
        if ((dirtyFlags and 0x12000000000003L) != 0L) {
            // Each bindSpinnerItems call takes the listener from the same pass. A null items list
            // is offered as an empty one when the mask fires.
            DataBindingAdapters.bindSpinnerItems(null, quantitySelect, textInputQuantity, quantityItems.orEmpty())
        }
        if ((0x10100000000003L and dirtyFlags) != 0L) {
            unitInputLayout.isErrorEnabled = unitErrorEnabled
            DataBindingAdapters.bindErrorText(unitInputLayout, unitError)
        }
        if ((dirtyFlags and 0x10200000000003L) != 0L) {
            DataBindingAdapters.bindSpinnerItems(null, unitSelect, unitInputLayout, units.orEmpty())
        }
        if ((0x10020000000003L and dirtyFlags) != 0L) {
            vatLayout.visibility = vatVisibility
        }
        if ((dirtyFlags and 0x10000000800003L) != 0L) {
            // Spinner calls pass the listener and items from the same pass, so a spinner never
            // pairs a fresh list with a listener from an older view model.
            DataBindingAdapters.bindSpinnerItems(null, modifierListSelect, modifierListLayout, modifierOptions.orEmpty())
        }
        if ((0x10000000000403L and dirtyFlags) != 0L) {
            commentLayout.isErrorEnabled = commentErrorEnabled
            DataBindingAdapters.bindErrorText(commentLayout, commentError)
        }
        if ((0x10000000000803L and dirtyFlags) != 0L) {
            DataBindingAdapters.bindSpinnerItems(null, commentSelect, commentLayout, comments.orEmpty())
        }
        if ((0x10000000002003L and dirtyFlags) != 0L) {
            articleLayout.isErrorEnabled = articleErrorEnabled
            DataBindingAdapters.bindErrorText(articleLayout, articleError)
        }
        if ((0x10000200000003L and dirtyFlags) != 0L) {
            // nameEnabled and nameVisibility come from different bits, 0x200000000 and
            // 0x400000000, and are applied to the same nameLayout independently.
            nameLayout.isEnabled = nameEnabled
        }
        if ((0x10000400000003L and dirtyFlags) != 0L) {
            nameLayout.visibility = nameVisibility
        }
        if ((0x10000040000003L and dirtyFlags) != 0L) {
            barcodeLayout.isEnabled = barcodeEnabled
        }
        if ((dirtyFlags and 0x10000080000003L) != 0L) {
            DataBindingAdapters.bindSpinnerItems(null, barcodeSelect, barcodeLayout, barcodes.orEmpty())
        }
        if ((0x10000000000007L and dirtyFlags) != 0L) {
            featuresLayout.isErrorEnabled = featuresErrorEnabled
            DataBindingAdapters.bindErrorText(featuresLayout, featuresError)
        }
        if ((dirtyFlags and 0x10000002000003L) != 0L) {
            DataBindingAdapters.bindSpinnerItems(null, additionalSelect, additionalLayout, additionalItems.orEmpty())
        }
        if ((dirtyFlags and 0x10000000000013L) != 0L) {
            totalLayout.isErrorEnabled = totalErrorEnabled
            DataBindingAdapters.bindErrorText(totalLayout, totalError)
        }
        if ((0x10000000010003L and dirtyFlags) != 0L) {
            DataBindingAdapters.bindErrorText(unitNameView, unitNameError)
        }
        if ((dirtyFlags and 0x10004000000003L) != 0L) {
            quantityTypeLayout.visibility = quantityTypeVisibility
        }
        if ((0x10008000000003L and dirtyFlags) != 0L) {
            quantityTypeLayout.isErrorEnabled = quantityTypeErrorEnabled
            DataBindingAdapters.bindErrorText(quantityTypeLayout, quantityTypeError)
        }
        if ((0x10000000000043L and dirtyFlags) != 0L) {
            goodsTypeLayout.isErrorEnabled = goodsTypeErrorEnabled
            DataBindingAdapters.bindErrorText(goodsTypeLayout, goodsTypeError)
        }
        if ((0x10000008000003L and dirtyFlags) != 0L) {
            modifierLayout.isErrorEnabled = modifierErrorEnabled
            DataBindingAdapters.bindErrorText(modifierLayout, modifierError)
        }
        if ((dirtyFlags and 0x10000010000003L) != 0L) {
            DataBindingAdapters.bindSpinnerItems(null, modifierSelect, modifierLayout, modifierItems.orEmpty())
        }
        // Focusability is written before the name text, so in a pass where both masks fire the
        // text lands in a view that already has its final focus settings.
        if ((0x10000000000083L and dirtyFlags) != 0L) {
            nameEditText.isFocusable = itemNameFocusable
        }
        if ((0x10000000000103L and dirtyFlags) != 0L) {
            nameEditText.isFocusableInTouchMode = itemNameFocusableInTouchMode
        }
        if ((dirtyFlags and 0x10000000000203L) != 0L) {
            TextViewBindingAdapter.setText(nameEditText, itemName)
        }
    }

    /**
     * Reports pending work while any dirty bit is set. The freshly constructed binding always
     * returns true until its first pass runs.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L && dataBindingVersionFlags_ == 0L) {
                return false
            }
            return true
        }
    }

    /**
     * Replaces all bits with bit 52, which every mask includes, so the next pass recomputes and
     * rewrites every view and reinstalls the watchers.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4503599627370496L
            dataBindingVersionFlags_ = 0L
        }
        requestRebind()
    }

    /**
     * Called for property changes of registered observables. It only marks bits, and the base
     * binding decides when to run the next pass.
     */
    public final override fun onFieldChange(
        localFieldId: Int,
        value: Any?,
        fieldId: Int,
    ): Boolean {
        // Only viewData is registered, as slot 0, so changes from any other source are reported as
        // not handled.
        if (localFieldId != 0) {
            return false
        }
        // Each known field id maps to one bit; for example, id 139 sets 0x4000, which the price
        // mask 0x10000000004003 contains, so the next pass rewrites only priceEditText. Id 0 sets
        // bit 0x1, present in every data-driven mask, and refreshes all of them. Unknown ids
        // return false and leave dirtyFlags as it is.
        when (fieldId) {
            0 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            260 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
            259 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
            317 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
            316 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
            484 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }
            487 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x80L }
            488 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x100L }
            481 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x200L }
            137 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x400L }
            138 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x800L }
            411 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x1000L }
            140 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x2000L }
            139 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x4000L }
            483 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x8000L }
            366 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x10000L }
            517 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x20000L }
            365 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x40000L }
            258 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x80000L }
            177 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x100000L }
            176 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x200000L }
            11 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x400000L }
            70 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x800000L }
            409 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x1000000L }
            291 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x2000000L }
            290 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x4000000L }
            506 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x8000000L }
            507 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x10000000L }
            417 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x20000000L }
            255 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x40000000L }
            256 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x80000000L }
            254 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x100000000L }
            158 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x200000000L }
            161 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x400000000L }
            160 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x800000000L }
            159 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x1000000000L }
            157 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x2000000000L }
            450 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x4000000000L }
            449 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x8000000000L }
            448 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x10000000000L }
            38 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x20000000000L }
            37 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x40000000000L }
            36 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x80000000000L }
            20 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x100000000000L }
            22 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x200000000000L }
            21 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x400000000000L }
            24 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x800000000000L }
            25 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x1000000000000L }
            27 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x2000000000000L }
            23 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x4000000000000L }
            63 -> synchronized(this) { dirtyFlags = dirtyFlags or 0x8000000000000L }
            else -> return false
        }
        // Reached only after one of the known ids has set its bit.
        return true
    }

    /**
     * Accepts only variable id 563, the view model. Any other id returns false and leaves the
     * binding untouched.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        // For the view model id, the casting assignment throws if the value is not a
        // ReceiptItemEditViewModel or null.
        if (BR.viewModel == variableId) {
            viewModel = variable as ReceiptItemEditViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            // Raises the change for id 563 so observers of this binding see the new view model.
            notifyPropertyChanged(563)
            // Schedules the pass that acts on bit 0x2. The pass does not run inside this call.
            super.requestRebind()
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Attached to favoriteButton. It posts a new Event wrapping a fresh object to the view model's
     * scanEvent. The !! requires setValue to have run first, which executeBindings guarantees
     * before attaching it.
     */
    open class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var viewModel: ReceiptItemEditViewModel? = null

        final override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            val type = ReceiptItemEditViewModel.ActionScanType.EAN
            viewModel.scanEvent.postValue(Event(Any()))
        }

        /**
         * Returns the same instance, which lets executeBindings store and configure the listener
         * in one flow and reuse it on the next pass.
         */
        fun setValue(value: ReceiptItemEditViewModel): OnClickListenerImpl {
            this.viewModel = value
            return this
        }
    }

    /**
     * Attached to addModifierButton and forwards the clicked view to onAddModifierClick.
     */
    open class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        var viewModel: ReceiptItemEditViewModel? = null

        fun setValue(value: ReceiptItemEditViewModel): OnClickListenerImpl1 {
            this.viewModel = value
            return this
        }

        final override fun onClick(view: View) {
            viewModel!!.onAddModifierClick(view)
        }
    }

    /**
     * Attached to discountButton and forwards to onDiscountClick.
     */
    open class OnClickListenerImpl2 : View.OnClickListener {
        @JvmField
        var viewModel: ReceiptItemEditViewModel? = null

        fun setValue(value: ReceiptItemEditViewModel): OnClickListenerImpl2 {
            this.viewModel = value
            return this
        }

        final override fun onClick(view: View) {
            viewModel!!.onDiscountClick(view)
        }
    }

    /**
     * Attached to priceButton and forwards to onPriceClick.
     */
    open class OnClickListenerImpl3 : View.OnClickListener {
        @JvmField
        var viewModel: ReceiptItemEditViewModel? = null

        fun setValue(value: ReceiptItemEditViewModel): OnClickListenerImpl3 {
            this.viewModel = value
            return this
        }

        final override fun onClick(view: View) {
            viewModel!!.onPriceClick(view)
        }
    }

    /**
     * Attached to cameraButton, with the same body as OnClickListenerImpl: it posts a new Event to
     * scanEvent.
     */
    open class OnClickListenerImpl4 : View.OnClickListener {
        @JvmField
        var viewModel: ReceiptItemEditViewModel? = null

        final override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            val type = ReceiptItemEditViewModel.ActionScanType.EAN
            viewModel.scanEvent.postValue(Event(Any()))
        }

        fun setValue(value: ReceiptItemEditViewModel): OnClickListenerImpl4 {
            this.viewModel = value
            return this
        }
    }

    /**
     * Attached to modifierButton and forwards to onModifierClick.
     */
    open class OnClickListenerImpl5 : View.OnClickListener {
        @JvmField
        var viewModel: ReceiptItemEditViewModel? = null

        fun setValue(value: ReceiptItemEditViewModel): OnClickListenerImpl5 {
            this.viewModel = value
            return this
        }

        final override fun onClick(view: View) {
            viewModel!!.onModifierClick(view)
        }
    }

    /**
     * Serves modifierListLayout. A null selection is ignored, and any other item must be a String
     * or the cast throws.
     */
    open class OnItemSelectListenerImpl : OnItemSelectListener<Any?> {
        @JvmField
        var viewModel: ReceiptItemEditViewModel? = null

        final override fun onItemSelect(item: Any?) {
            val viewModel = this.viewModel!!
            if (item != null) {
                val value = item as String
                val data = viewModel.viewData
                data.selectedModifierOption = value
                // The id 409 notification returns through the viewData registration as
                // onFieldChange field 409, which sets bit 0x1000000. The next pass re-runs only
                // the blocks whose mask contains that bit.
                data.notifyPropertyChanged(409)
            }
        }

        fun setValue(value: ReceiptItemEditViewModel): OnItemSelectListenerImpl {
            this.viewModel = value
            return this
        }
    }

    /**
     * Serves additionalLayout. It stores the chosen String in selectedAdditional, and a null
     * selection is ignored.
     */
    open class OnItemSelectListenerImpl1 : OnItemSelectListener<Any?> {
        @JvmField
        var viewModel: ReceiptItemEditViewModel? = null

        final override fun onItemSelect(item: Any?) {
            val viewModel = this.viewModel!!
            if (item != null) {
                val value = item as String
                val data = viewModel.viewData
                data.selectedAdditional = value
                // Id 290 maps to bit 0x4000000 in onFieldChange.
                data.notifyPropertyChanged(290)
            }
        }

        fun setValue(value: ReceiptItemEditViewModel): OnItemSelectListenerImpl1 {
            this.viewModel = value
            return this
        }
    }

    /**
     * Serves modifierLayout. It stores the chosen String in selectedModifierItem and notifies id
     * 417, which onFieldChange maps to bit 0x20000000.
     */
    open class OnItemSelectListenerImpl2 : OnItemSelectListener<Any?> {
        @JvmField
        var viewModel: ReceiptItemEditViewModel? = null

        final override fun onItemSelect(item: Any?) {
            val viewModel = this.viewModel!!
            if (item != null) {
                val value = item as String
                val data = viewModel.viewData
                data.selectedModifierItem = value
                data.notifyPropertyChanged(417)
            }
        }

        fun setValue(value: ReceiptItemEditViewModel): OnItemSelectListenerImpl2 {
            this.viewModel = value
            return this
        }
    }

    /**
     * Serves commentLayout. Unlike the String-storing listeners, it passes the item unchanged,
     * null included, to onCommentSelected.
     */
    open class OnItemSelectListenerImpl3 : OnItemSelectListener<Any?> {
        @JvmField
        var viewModel: ReceiptItemEditViewModel? = null

        final override fun onItemSelect(item: Any?) {
            viewModel!!.onCommentSelected(item)
        }

        fun setValue(value: ReceiptItemEditViewModel): OnItemSelectListenerImpl3 {
            this.viewModel = value
            return this
        }
    }

    /**
     * Serves barcodeLayout and passes the item, null included, to onBarcodeSelected.
     */
    open class OnItemSelectListenerImpl4 : OnItemSelectListener<Any?> {
        @JvmField
        var viewModel: ReceiptItemEditViewModel? = null

        final override fun onItemSelect(item: Any?) {
            viewModel!!.onBarcodeSelected(item)
        }

        fun setValue(value: ReceiptItemEditViewModel): OnItemSelectListenerImpl4 {
            this.viewModel = value
            return this
        }
    }

    /**
     * Serves unitInputLayout and passes the item, null included, to onUnitSelected.
     */
    open class OnItemSelectListenerImpl5 : OnItemSelectListener<Any?> {
        @JvmField
        var viewModel: ReceiptItemEditViewModel? = null

        final override fun onItemSelect(item: Any?) {
            viewModel!!.onUnitSelected(item)
        }

        fun setValue(value: ReceiptItemEditViewModel): OnItemSelectListenerImpl5 {
            this.viewModel = value
            return this
        }
    }

    /**
     * Serves textInputQuantity. A non-null item must be a String, which is stored in
     * selectedQuantity.
     */
    open class OnItemSelectListenerImpl6 : OnItemSelectListener<Any?> {
        @JvmField
        var viewModel: ReceiptItemEditViewModel? = null

        final override fun onItemSelect(item: Any?) {
            val viewModel = this.viewModel!!
            if (item != null) {
                val value = item as String
                val data = viewModel.viewData
                data.selectedQuantity = value
                // Id 23 maps to bit 0x4000000000000 in onFieldChange, so the next pass refreshes
                // the blocks whose mask includes that bit.
                data.notifyPropertyChanged(23)
            }
        }

        fun setValue(value: ReceiptItemEditViewModel): OnItemSelectListenerImpl6 {
            this.viewModel = value
            return this
        }
    }
}
