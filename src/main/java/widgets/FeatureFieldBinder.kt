package widgets

import com.melrinia.cashdesk.android.adapters.TextInputSpinnerAdapter
import com.melrinia.cashdesk.android.adapters.ToString
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.google.android.material.textfield.TextInputLayout

/**
 * A feature field of the receipt item form that offers the feature's values: touching the field
 * opens the choice (the project's TextInputSpinnerAdapter), and the chosen value fills it.
 */
class FeatureFieldBinder(
    val valueFormatter: ToString<String>?,
    private val selectListener: OnItemSelectListener<String>?,
    val inputLayout: TextInputLayout,
    private val values: List<String>
) {
    /** Offers the values on the field. */
    fun init() {
        TextInputSpinnerAdapter(valueFormatter, selectListener, inputLayout, values).showPopupMenu()
    }
}
