/*
 * Binds a FeatureItemModel to a list row that shows a nomenclature's feature values, feature
 * names, optional remaining quantity and selling price, with a selection icon tinted by the
 * receipt type's accent colour. setVariable stores the model and raises bit 0 of mDirtyFlags, and
 * invalidateAll raises bit 1; each of them schedules a rebind. executeBindings then takes and
 * clears the flags under the lock, derives every display value from the model and writes them to
 * the views in one pass. The model is not observed, so changes inside it show only after
 * setVariable or invalidateAll is called again.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeatureItemModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.enums.FeatureType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.utils.GoodsUtil
import com.melrinia.cashdesk.android.utils.UiUtils
import java.math.BigDecimal

open class ItemLayoutFeatureBindingImpl : ItemLayoutFeatureBinding {

    // bit 0: model changed, bit 1: full rebind requested
    @JvmField
    var mDirtyFlags = -1L

    /**
     * mapBindings collects the layout's 10 view slots into an array, using includedIdIndexes to
     * put item_nomenclature_feature at index 9; the private constructor picks slots 0 to 8 by
     * index.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view,
        ViewDataBinding.mapBindings(component, view, 10, null, includedIdIndexes)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, bindings[6] as ConstraintLayout,
        bindings[1] as ConstraintLayout,
        bindings[2] as ImageView, bindings[7] as TextView, bindings[8] as TextView,
        bindings[5] as TextView,
        bindings[3] as TextView, bindings[4] as TextView
    ) {
        // Clears the view tags used for mapping, then setRootTag ties this binding to the root and
        // invalidateAll schedules the first full bind.
        this.featureLayout.tag = null
        this.iconLayout.tag = null
        this.iconView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.nameView.tag = null
        this.valueView.tag = null
        this.featureNameView.tag = null
        this.quantityView.tag = null
        this.priceView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    final override fun executeBindings() {
        // Reads and resets the flags under the same lock that setVariable and invalidateAll use,
        // so a change made while this pass runs leaves its bit for the next pass.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val model = mModel
        // Bits 0 and 1 are the only ones raised from outside, so any model change or full rebind
        // recomputes everything; with neither set, no view is touched.
        val modelDirty = dirtyFlags and 3L
        val modelIsSelected: Boolean
        val productValue: String?
        val colorProduct: Int
        val featureName: String?
        val quantityDescription: String?
        val showFeatures: Boolean
        val localColorAccent: Int
        val iconVisibility: Int
        val price: String?
        val nomenclatureName: String?
        if (modelDirty != 0L) {
            val receiptType: ReceiptType?
            val nomenclatureEntity: NomenclatureEntity?
            if (model != null) {
                val nameStringBuilder = StringBuilder("")
                val nomenclatureDescription = model.nomenclatureEntity.description
                val noFeaturesText = model.noFeaturesText
                // When noFeaturesText equals the nomenclature description, that text alone becomes
                // the name and no feature values are read.
                if (noFeaturesText == nomenclatureDescription) {
                    nameStringBuilder.append(noFeaturesText)
                } else {
                    for (nomenclatureFeatureEntity in model.nomenclatureFeatures) {
                        val value = nomenclatureFeatureEntity.value
                        if (value.isNullOrEmpty()) continue

                        // Each feature entry is matched to its definition in featuresSet by
                        // featureId; an entry with no match is still formatted, with a null
                        // FeatureType.
                        val feature = model.featuresSet
                            .firstOrNull { nomenclatureFeatureEntity.featureId == it?.id }

                        val featureType: FeatureType? = feature?.featureType
                        val formattedValue = GoodsUtil.formatFeatureValue(
                            model.context,
                            featureType,
                            value
                        )

                        // only the first non-empty feature value makes up the name
                        if (formattedValue.isNotEmpty() && nameStringBuilder.isEmpty()) {
                            nameStringBuilder.append(formattedValue)
                            nameStringBuilder.append(if (formattedValue.isEmpty()) "" else "; ")
                        }
                    }

                    // Drops the trailing "; " added above; an empty builder, where every value was
                    // empty, is left as is.
                    if (nameStringBuilder.toString().isNotEmpty()) {
                        nameStringBuilder.delete(nameStringBuilder.length - 2, nameStringBuilder.length)
                    }
                }
                nomenclatureName = nameStringBuilder.toString()

                receiptType = model.receiptType
                modelIsSelected = model.isSelected

                // Unlike the name, every non-empty formatted value is kept here, each followed by
                // a newline, e.g. "Red\nXL\n".
                val productValueBuilder = StringBuilder("")
                for (nomenclatureFeatureEntity in model.nomenclatureFeatures) {
                    val value = nomenclatureFeatureEntity.value
                    if (value.isNullOrEmpty()) continue

                    val feature = model.featuresSet
                        .firstOrNull { nomenclatureFeatureEntity.featureId == it.id }

                    val featureType: FeatureType? = feature?.featureType

                    val formattedValue = GoodsUtil.formatFeatureValue(
                        model.context,
                        featureType,
                        value
                    )

                    if (formattedValue.isNotEmpty()) {
                        productValueBuilder.append(formattedValue).append("\n")
                    }
                }
                productValue = productValueBuilder.toString()

                val context = model.context
                val good: GoodEntity? = model.good

                // The accent colour marks a good that is out of stock: it needs a linked good,
                // quantity zero or below, and a user without the negative-stock sale permission.
                // Example: quantity 0 and no permission gives the accent colour; quantity 0 with
                // the permission, or no good at all, gives grayText.
                colorProduct =
                    if (good != null && (!model.userContext
                            .hasPermission(Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS))
                        && good.quantity.compareTo(BigDecimal.ZERO) <= 0
                    ) {
                        UiUtils.getAccentColor(model.receiptType, context)
                    } else
                        ContextCompat.getColor(context, R.color.grayText)

                nomenclatureEntity = model.nomenclatureEntity

                // Collects the name of every matched feature, one per line; unlike the value loop,
                // entries whose value is empty are still listed.
                val featureNameBuilder = StringBuilder("")
                for (nomenclatureFeatureEntity in model.nomenclatureFeatures) {
                    val feature = model.featuresSet
                        .firstOrNull { nomenclatureFeatureEntity.featureId == it.id }

                    if (feature != null && !feature.name.isNullOrEmpty()) {
                        featureNameBuilder.append(feature.name).append("\n")
                    }
                }
                featureName = featureNameBuilder.toString()

                // The remaining-quantity text is blank when the DISPLAY_REMAIN_GOODS preference is
                // off.
                quantityDescription =
                    if (model.userContext.getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS))
                        model.quantityDescription
                    else
                        ""

                // Features count as shown only when the description differs from noFeaturesText,
                // the same test that chooses the name branch above.
                showFeatures = model.noFeaturesText != model.nomenclatureEntity.description
            } else {
                // With no model, every text becomes null and colours 0, so the write below clears
                // the views.
                nomenclatureName = null
                receiptType = null
                featureName = null
                quantityDescription = null
                modelIsSelected = false
                productValue = null
                colorProduct = 0
                nomenclatureEntity = null
                showFeatures = false
            }

            if (modelIsSelected) {
                dirtyFlags = dirtyFlags or 0x80L
                dirtyFlags = dirtyFlags or 0x200L
            } else {
                dirtyFlags = dirtyFlags or 0x40L
                dirtyFlags = dirtyFlags or 0x100L
            }
            // Bit 0x800 records that features are shown; it gates the remaining-quantity check
            // below.
            if ((dirtyFlags and 3L) != 0L) {
                if (showFeatures) {
                    dirtyFlags = dirtyFlags or 0x800L
                } else {
                    dirtyFlags = dirtyFlags or 0x400L
                }
            }

            // Computed even without a model, in which case a null receipt type is passed and the
            // context comes from the root view.
            localColorAccent = UiUtils.getAccentColor(receiptType, root.context)
            iconVisibility = if (modelIsSelected) View.VISIBLE else View.GONE
            price = PriceFormat.formatPrice(nomenclatureEntity?.sellingPrice)
        } else {
            iconVisibility = View.VISIBLE
            localColorAccent = 0
            featureName = null
            quantityDescription = null
            modelIsSelected = false
            productValue = null
            colorProduct = 0
            price = null
            showFeatures = false
            nomenclatureName = null
        }

        val visibilityFeatures: Int
        if ((dirtyFlags and 3L) != 0L) {
            // The feature block is visible only for a selected row that has features; an
            // unselected row, or one showing noFeaturesText, hides it.
            val showFeatureLayout = modelIsSelected && showFeatures
            dirtyFlags = dirtyFlags or (if (showFeatureLayout) 0x20L else 0x10L)
            visibilityFeatures = if (showFeatureLayout) View.VISIBLE else View.GONE
        } else {
            visibilityFeatures = View.VISIBLE
        }

        // The remaining-quantity label needs features shown (bit 0x800), the DISPLAY_REMAIN_GOODS
        // preference on and a non-empty quantityDescription; the showFeatures check below repeats
        // the first condition.
        var visibilityByDisplayRemainGoods = (dirtyFlags and 0x800L) != 0L && model != null &&
                model.userContext.getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS) &&
                model.quantityDescription.isNotEmpty()

        val visibilityByName: Int
        if ((dirtyFlags and 3L) != 0L) {
            if (!showFeatures) {
                visibilityByDisplayRemainGoods = false
            }
            dirtyFlags = dirtyFlags or (if (visibilityByDisplayRemainGoods) 0x8L else 0x4L)
            visibilityByName = if (visibilityByDisplayRemainGoods) View.VISIBLE else View.GONE
        } else {
            visibilityByName = View.VISIBLE
        }

        // nameView receives the feature names, featureNameView the remaining quantity in
        // colorProduct, and quantityView the built name.
        if ((dirtyFlags and 0x3L) != 0L) {
            this.featureLayout.visibility = visibilityFeatures
            this.iconLayout.visibility = iconVisibility
            DataBindingAdapters.bindTint(this.iconView, localColorAccent)
            TextViewBindingAdapter.setText(this.nameView, featureName)
            TextViewBindingAdapter.setText(this.valueView, productValue)
            TextViewBindingAdapter.setText(this.featureNameView, quantityDescription)
            this.featureNameView.setTextColor(colorProduct)
            this.featureNameView.visibility = visibilityByName
            TextViewBindingAdapter.setText(this.quantityView, nomenclatureName)
            TextViewBindingAdapter.setText(this.priceView, price)
        }
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Bit 1 alone forces every value to be recomputed, even for an unchanged or null model.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Only variable id 245 is handled: it stores the model, marks bit 0, notifies observers of
     * this binding and schedules a rebind; any other id returns false.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (245 == variableId) {
            mModel = variable as FeatureItemModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The model is never registered for change callbacks, so there is nothing to react to.
     */
    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val includedIdIndexes = SparseIntArray()

        init {
            // Maps item_nomenclature_feature to slot 9, which the constructor does not read.
            includedIdIndexes.put(R.id.item_nomenclature_feature, 9)
        }
    }
}
