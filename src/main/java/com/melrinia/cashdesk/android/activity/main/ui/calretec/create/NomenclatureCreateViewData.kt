package com.melrinia.cashdesk.android.activity.main.ui.calretec.create

import android.content.Context
import android.graphics.Bitmap
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

// Numbers passed to notifyPropertyChanged are ids of the generated BR class.
class NomenclatureCreateViewData @Inject constructor(@ApplicationContext val context: Context) :
    BaseObservable() {

    /** Short name of the chosen contractor (the contractor field's text). */
    @Bindable
    var contractor: String? = null

    /** The contractor entity behind the chosen name, when one was loaded for the item. */
    var selectedContractor: ContractorEntity? = null

    @Bindable
    var contractorVisible: Boolean = true

    /** Short names of the contractors offered for the chosen activity type. */
    @Bindable
    var contractors: MutableList<String?> = mutableListOf()

    /** Description of the chosen agent (activity) type, or null. */
    @Bindable
    var activityType: String? = null

    @Bindable
    var activityTypes: MutableList<String> = mutableListOf()

    /** Description of the chosen VAT rate (Vat.description). */
    @Bindable
    var vat: String? = null

    /** Descriptions of the mark types offered. */
    @Bindable
    var markTypes: MutableList<String> = MarkType.values().map { it.desc }.toMutableList()

    /** Description of the chosen mark type (MarkType.desc). */
    @Bindable
    var markType: String? = null

    /** Description of the chosen payment subject (PaymentSubject.desc). */
    @Bindable
    var paymentSubject: String? = null

    /** Names of the units offered and the chosen one. */
    @Bindable
    var units: MutableList<String?> = mutableListOf()

    @Bindable
    var unit: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(546)
        }

    /** Names of the groups offered (the root placeholder first) and the chosen one. */
    @Bindable
    var groups: MutableList<String?> = mutableListOf()

    @Bindable
    var group: String? = null

    @Bindable
    var vendorCode: String = ""

    @Bindable
    var pluCode: String? = null

    /** Prices as typed in the form (comma or dot as separator). */
    @Bindable
    var purchasePrice: String = ""

    @Bindable
    var sellingPrice: String = ""

    /** The new price holds for the current trade object only. */
    @Bindable
    var priceForTradeObject: Boolean = false

    @Bindable
    var adultsOnly: Boolean = false

    @Bindable
    var focused: Boolean = false

    /** The prescription flag is offered for medicines and veterinary drugs. */
    @Bindable
    var prescriptionAvailable: Boolean = false

    @Bindable
    var prescription: Boolean = false

    /** Messages shown under the fields that failed the check before saving. */
    @Bindable
    var nameError: String? = null

    @Bindable
    var vatError: String? = null

    @Bindable
    var unitError: String? = null

    @Bindable
    var barcodeError: String? = null

    @Bindable
    var gtinError: String? = null

    @Bindable
    var contractorError: String? = null

    /** Messages of the SKU, price, purchase price and vendor code fields; no check of this form sets them yet. */
    @Bindable
    var skuError: String? = null

    @Bindable
    var priceError: String? = null

    @Bindable
    var quantityError: String? = null

    @Bindable
    var vendorCodeError: String? = null

    /** Set once the field errors of a failed save were shown. */
    var errorsShown: Boolean = false

    @Bindable
    var gtinTitle: String = context.getString(R.string.calretec_gtin)

    @Bindable
    var saveButtonText: String = context.getString(R.string.create)

    var stockTracked: Boolean = false

    @Bindable
    var remainVisible: Boolean = false

    @Bindable
    var weighted: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(348)
        }

    @Bindable
    var excisable: Boolean = false

    @Bindable
    var favorite: Boolean = false

    @Bindable
    var picture: Bitmap? = null

    @Bindable
    var marked: Boolean = false

    @Bindable
    var markable: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(567)
        }

    @Bindable
    var vatVisible: Boolean = false

    @Bindable
    var visibleMark = false

    @Bindable
    var code: String? = null

    @Bindable
    var comment: String? = null

    @Bindable
    var fullName: String? = null

    @Bindable
    var shortName: String? = null

    @Bindable
    var description: String? = null

    @Bindable
    var barcode: String? = null

    @Bindable
    var sku: String? = ""

    @Bindable
    var itemTitle: String = ""

    var measureUnit = ""

    @Bindable
    var unitName = ""

    /**
     * The order follows Vat.values(), so position i in this list stands for Vat.values()[i].
     * paymentSubjectDescriptions keeps the same rule for PaymentSubject.
     */
    @Bindable
    val vatDescriptions = Vat.values().map { it.description }.toList()

    @Bindable
    var selectedPaymentSubject = ""

    @Bindable
    val paymentSubjectDescriptions = PaymentSubject.values().map { it.desc }.toList()

    /**
     * Prescription drug and veterinary prescription drug marks are left out of the selectable
     * choices.
     */
    @Bindable
    var userCodeMarks: MutableList<String> =
        MarkType.values()
            .filter {
                it != MarkType.PRESCRIPTION_DRUG &&
                        it != MarkType.VETERINARY_PRESCRIPTION_DRUG
            }
            .map { it.desc }
            .toMutableList()

    @Bindable
    var marks: List<String> = mutableListOf()

    @Bindable
    var markingCode: String? = ""
        set(value) {
            // Assigning through the markingHint property also notifies id 489. A new code
            // therefore clears a stale hint on screen before the code is shown. gtin, markValue
            // and subjectName pair with their hints the same way.
            markingHint = ""
            field = value
            notifyPropertyChanged(488)
        }

    @Bindable
    var markingHint: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(489)
        }

    var unitOptions: MutableList<String> = mutableListOf()

    @Bindable
    var vatOptions: List<String> = mutableListOf()

    @Bindable
    var visible: Boolean = true

    @Bindable
    var extraOptions: MutableList<String> = mutableListOf()

    @Bindable
    var name: String = ""

    @Bindable
    var selectedVat: String = ""

    @Bindable
    var gtin = ""
        set(value) {
            gtinHint = ""
            field = value
            notifyPropertyChanged(225)
        }

    /**
     * The string is resolved once from the application context at construction. A later locale
     * change is not reflected until a new instance is made.
     */
    @Bindable
    var gtinLabel: String = context.getString(R.string.calretec_gtin)

    @Bindable
    var gtinHint = gtinLabel
        set(value) {
            field = value
            notifyPropertyChanged(227)
        }

    @Bindable
    var selectedMark: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(120)
        }

    @Bindable
    var articleNumber: String = ""

    @Bindable
    var markLabel: String = ""

    @Bindable
    var markValue: String? = ""
        set(value) {
            markHint = ""
            field = value
            notifyPropertyChanged(334)
        }

    @Bindable
    var markHint = ""
        set(value) {
            field = value
            notifyPropertyChanged(335)
        }

    @Bindable
    var subjectName = ""
        set(value) {
            subjectHint = ""
            field = value
            notifyPropertyChanged(382)
        }

    @Bindable
    var subjectHint = ""
        set(value) {
            field = value
            notifyPropertyChanged(383)
        }

    @Bindable
    var createButtonText: String = context.getString(R.string.create)

    var newItem: Boolean = true

}
