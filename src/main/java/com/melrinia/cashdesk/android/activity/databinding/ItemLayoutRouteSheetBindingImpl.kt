/*
 * Binds one route-sheet list row to a RouteSheetItemModel, turning its document status, priority,
 * courier, dates and order count into text, colours, visibility and click listeners on the row's
 * views. The model is set through setVariable, which marks a dirty bit and asks for a rebind;
 * executeBindings later reads and clears the dirty bits under a lock, works out every view value
 * from the model, then writes them all in one pass. The two nested listener classes are reused
 * across rebinds and get the current model each pass, so a click always navigates with the row's
 * latest document id.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.components.CustomTypefaceSpan
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.RouteSheetItemModel
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.RouteSheetsFragmentDirections
import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.route_sheets.BoxStatus
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetStatus
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetPriority
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.utils.PlainUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The binding array comes from mapBindings with 17 slots: slot 0 is the root ConstraintLayout,
 * slots 1–12 are the bound TextViews passed to the superclass in this order, and slots 13–16 are
 * the unbound views listed in sViewsWithIds.
 */
class ItemLayoutRouteSheetBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any>?
) : ItemLayoutRouteSheetBinding(
    bindingComponent,
    view,
    bindings!![5] as TextView,
    bindings!![4] as TextView,
    bindings!![11] as TextView,
    bindings!![8] as TextView,
    bindings!![9] as TextView,
    bindings!![10] as TextView,
    bindings!![2] as TextView,
    bindings!![1] as TextView,
    bindings!![3] as TextView,
    bindings!![12] as TextView,
    bindings!![7] as TextView,
    bindings!![6] as TextView
) {

    /**
     * Cached once and reused by every later rebind; only its model field changes between passes.
     */
    var mDeleteClickListener: OnClickListenerImpl? = null
    var mBoxesClickListener: BoxesClickListenerImpl? = null
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation, so the mask 3 used in executeBindings
     * covers both; the -1 start is replaced by invalidateAll in init.
     */
    var mDirtyFlags: Long = -1
    val mboundView0: ConstraintLayout

    init {
        this.courierUserNameTextView.setTag(null)
        this.courierTitleTextView.setTag(null)
        this.deleteButton.setTag(null)
        this.firstDeliveryTimeTextView.setTag(null)
        this.lastDeliveryTimeTextView.setTag(null)
        this.mboundView0 = bindings!![0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.priorityTextView.setTag(null)
        this.documentDateTextView.setTag(null)
        this.documentNumberTextView.setTag(null)
        this.statusTextView.setTag(null)
        this.userNameButton.setTag(null)
        this.tradeObjectTextView.setTag(null)
        this.tradeObjectTitleTextView.setTag(null)
        // invalidateAll sets the full-invalidation bit, so the first frame after construction
        // binds every view even before a model is given.
        setRootTag(view)
        invalidateAll()
    }

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            17,
            null,
            sViewsWithIds
        )
    ) {
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are copied and cleared under the same lock that setVariable and invalidateAll
        // use, so a change arriving mid-pass sets bits that the next pass will see.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = this.model
        var numberAndCountText: SpannableString? = null
        var buttonText: String? = null
        var documentDateText: String? = null
        var tradeObjectName: String? = null
        var lastDeliveryTimeDescription: String? = null
        var courierVisibility = 0
        var boxesClickListener: BoxesClickListenerImpl? = null
        var statusColor = 0
        var userNameButtonBackground: Drawable? = null
        var firstDeliveryTimeDescription: String? = null
        var statusDescription: String? = null
        var priorityColor = 0
        var priorityDescription: String? = null
        var courierUserName: String? = null
        var deleteClickListener: OnClickListenerImpl? = null
        var userNameButtonVisibility = 0
        var tradeObjectVisibility = 0

        // With a null model every local keeps its default: no listeners, null texts, and
        // hideButton false so the action button stays visible.
        if (dirtyFlags and 3L != 0L) {
            var hideButton = false
            var container: DocumentContainer<RouteSheetDocument, RouteSheetOrder>? = null
            if (model != null) {
                deleteClickListener = this.mDeleteClickListener
                    ?: OnClickListenerImpl().also { this.mDeleteClickListener = it }
                deleteClickListener.model = model

                val context = root.context
                // Same test as BoxesClickListenerImpl.onClick, so the button label always matches
                // where the click will navigate.
                buttonText = if (model.status == BoxStatus.NOT_CHECKED) {
                    context.getString(R.string.receive_boxes)
                } else {
                    context.getString(R.string.take_orders)
                }

                priorityColor = when (model.container.document.priority) {
                    RouteSheetPriority.LOW -> ContextCompat.getColor(context, R.color.greenText)
                    // A missing priority is coloured like NORMAL.
                    RouteSheetPriority.NORMAL, null -> ContextCompat.getColor(context, R.color.orangeText)
                    RouteSheetPriority.HIGH -> ContextCompat.getColor(context, R.color.redText)
                }

                // The action button is hidden once the sheet belongs to this courier or is closed
                hideButton = if (model.status != BoxStatus.NOT_CHECKED) {
                    val document = model.container.document
                    when (document.status) {
                        RouteSheetStatus.NEW, null -> false
                        // The button is hidden only when an assigned courier id equals the row's
                        // user id; for example a null courierUserId leaves it visible.
                        RouteSheetStatus.DISTRIBUTED, RouteSheetStatus.IN_WORK -> {
                            val courierUserId = document.courierUserId
                            courierUserId != null && courierUserId == model.userId
                        }
                        RouteSheetStatus.FINISHED, RouteSheetStatus.DELETED -> true
                    }
                } else {
                    false
                }

                container = model.container
                tradeObjectName = model.tradeObjectName

                statusColor = when (model.container.document.status) {
                    RouteSheetStatus.NEW, RouteSheetStatus.DISTRIBUTED, RouteSheetStatus.DELETED, null ->
                        ContextCompat.getColor(context, R.color.dark50Text)
                    RouteSheetStatus.IN_WORK -> ContextCompat.getColor(context, R.color.darkText)
                    RouteSheetStatus.FINISHED -> ContextCompat.getColor(context, R.color.greenText)
                }

                boxesClickListener = this.mBoxesClickListener
                    ?: BoxesClickListenerImpl().also { this.mBoxesClickListener = it }
                boxesClickListener.model = model

                // Finished or deleted sheets get the bordered background; every other status,
                // including null, gets the plain cell background.
                userNameButtonBackground = when (model.container.document.status) {
                    RouteSheetStatus.NEW, RouteSheetStatus.DISTRIBUTED, RouteSheetStatus.IN_WORK, null ->
                        ContextCompat.getDrawable(context, R.drawable.cell_bg)
                    RouteSheetStatus.FINISHED, RouteSheetStatus.DELETED ->
                        ContextCompat.getDrawable(context, R.drawable.cell_border_bg)
                }

                // Document number followed by the order count, the count drawn in the regular font
                val documentNumberText = String.format("№ %s", model.container.document.documentNumber)
                // Example: document number "125" with 3 items gives "№ 125" (length 5) and "№ 125
                // (3)" (length 9), so both spans below cover indices 5 to 9, the " (3)" part.
                val numberAndCount = documentNumberText + String.format(" (%d)", model.container.items.size)
                numberAndCountText = SpannableString(numberAndCount)
                // The double-bang throws if the font resource cannot be loaded.
                val font = ResourcesCompat.getFont(context, R.font.regular)!!
                numberAndCountText.setSpan(
                    CustomTypefaceSpan(font),
                    documentNumberText.length,
                    numberAndCountText.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                val textSize = PlainUtils.getTextSizePx(context)
                numberAndCountText.setSpan(
                    AbsoluteSizeSpan(textSize),
                    documentNumberText.length,
                    numberAndCountText.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            if (dirtyFlags and 3L != 0L) {
                dirtyFlags = dirtyFlags or if (hideButton) 8L else 4L
            }
            userNameButtonVisibility = if (hideButton) View.GONE else View.VISIBLE
            // The trade object's value and its title share one visibility, so both appear or
            // disappear together depending on whether the name is empty.
            tradeObjectVisibility = PlainUtils.getEmptyVisibility(tradeObjectName)

            val document = container?.document
            val containerDocumentStatus = document?.status
            // Missing times and dates fall back to 0L, so a null model formats epoch-zero values
            // instead of leaving the fields blank.
            val containerDocumentLastDeliveryTime = document?.lastDeliveryTime ?: 0L
            courierUserName = document?.courierUserName
            val containerDocumentFirstDeliveryTime = document?.firstDeliveryTime ?: 0L
            val containerDocumentPriority = document?.priority
            val containerDocumentDocumentDate = document?.documentDate ?: 0L

            statusDescription = containerDocumentStatus?.description
            lastDeliveryTimeDescription = PlainUtils.formatTime(containerDocumentLastDeliveryTime)
            courierVisibility = PlainUtils.getEmptyVisibility(courierUserName)
            firstDeliveryTimeDescription = PlainUtils.formatTime(containerDocumentFirstDeliveryTime)
            // SimpleDateFormat uses the device's default time zone, so the epoch-zero fallback can
            // show as a different calendar day on different devices.
            documentDateText = SimpleDateFormat("dd.MM.yyyy").format(Date(containerDocumentDocumentDate))
            priorityDescription = containerDocumentPriority?.description
        }

        // All view writes happen here, after every value is computed, and only when the model or
        // the whole binding was invalidated.
        if (dirtyFlags and 3L != 0L) {
            courierUserNameTextView.setVisibility(courierVisibility)
            TextViewBindingAdapter.setText(courierUserNameTextView, courierUserName)
            courierTitleTextView.setVisibility(courierVisibility)
            // When the model is null this passes a null listener, which clears any previous click
            // handler on the button.
            deleteButton.setOnClickListener(deleteClickListener)
            TextViewBindingAdapter.setText(firstDeliveryTimeTextView, firstDeliveryTimeDescription)
            TextViewBindingAdapter.setText(lastDeliveryTimeTextView, lastDeliveryTimeDescription)
            // The status-dependent drawable is applied to the root layout, not to the button it is
            // named after.
            ViewBindingAdapter.setBackground(mboundView0, userNameButtonBackground)
            TextViewBindingAdapter.setText(priorityTextView, priorityDescription)
            priorityTextView.setTextColor(priorityColor)
            TextViewBindingAdapter.setText(documentDateTextView, documentDateText)
            TextViewBindingAdapter.setText(documentNumberTextView, numberAndCountText)
            TextViewBindingAdapter.setText(statusTextView, statusDescription)
            statusTextView.setTextColor(statusColor)
            userNameButton.setOnClickListener(boxesClickListener)
            TextViewBindingAdapter.setText(userNameButton, buttonText)
            userNameButton.setVisibility(userNameButtonVisibility)
            tradeObjectTextView.setVisibility(tradeObjectVisibility)
            TextViewBindingAdapter.setText(tradeObjectTextView, tradeObjectName)
            tradeObjectTitleTextView.setVisibility(tradeObjectVisibility)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, from a new model or a full invalidation, counts as pending.
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * Only variable id 245 is accepted, assigned to model; any other id returns false so the
     * caller knows the variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (245 == variableId) {
            this.model = variable as RouteSheetItemModel?
            synchronized(this) {
                // OR-ing keeps a pending full invalidation (bit 2) instead of replacing it.
                mDirtyFlags = mDirtyFlags or 1
            }
            notifyPropertyChanged(245)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are tracked, so field changes never trigger a rebind; only
        // setVariable and invalidateAll do.
        return false
    }

    class OnClickListenerImpl : View.OnClickListener {

        /**
         * Assigned in executeBindings before the listener is attached to the delete button.
         */
        lateinit var model: RouteSheetItemModel

        override fun onClick(view: View) {
            val container = model.container
            val controller = view.findNavController()
            // Only the document id is passed, and the delete dialog works from that id alone.
            val action = RouteSheetsFragmentDirections.actionRouteSheetsFragmentToDeleteRouteSheetDialog(
                container.document.id
            )
            controller.navigate(action)
        }
    }

    class BoxesClickListenerImpl : View.OnClickListener {

        lateinit var model: RouteSheetItemModel

        override fun onClick(view: View) {
            // Unchecked boxes lead to the box-check screen with the container's items as JSON; any
            // other box status opens the assign dialog for the same document.
            if (model.status == BoxStatus.NOT_CHECKED) {
                val container = model.container
                val controller = view.findNavController()
                val action = RouteSheetsFragmentDirections.actionRouteSheetsFragmentToBoxesFragment(
                    container.items.toJson()!!, container.document.id
                )
                controller.navigate(action)
            } else {
                val controller = view.findNavController()
                val action =
                    RouteSheetsFragmentDirections.actionRouteSheetsFragmentToAssignRouteSheetDialog(
                        model.container.document.id
                    )
                controller.navigate(action)
            }
        }
    }

    companion object {
        /**
         * Lists the row's views that have ids but no bound expressions, giving each a binding slot
         * from 13 to 16 so mapBindings can find them.
         */
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.separator, 13)
            sViewsWithIds.put(R.id.firstDeliveryTimeTitleTextView, 14)
            sViewsWithIds.put(R.id.lastDeliveryTimeTitleTextView, 15)
            sViewsWithIds.put(R.id.priorityTitleTextView, 16)
        }
    }
}
