/*
 * Binds a QuantityViewModel to a stepper made of plus and minus buttons, a quantity input, a label
 * and an error line. The buttons and the text input forward to the model through three small
 * listener classes, which executeBindings creates once and points at the current model. The
 * model's state object is registered as source 0, and its field changes set bits 0x1 to 0x20.
 * setVariable sets 0x2 and invalidateAll sets 0x40. Each view is rewritten only when one of its
 * bits is in the snapshot taken at the start of executeBindings.
 */
package app.databinding

import adapters.ErrorTextHelper
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.google.android.material.textfield.TextInputLayout
import listeners.OnInputChangedListener
import quantity.QuantityState
import quantity.QuantityViewModel
import java.math.BigDecimal

class QuantityBinding(
    component: Any?,
    view: View,
    button: Button,
    button1: Button,
    text: EditText,
    layout: ConstraintLayout,
    view1: TextView,
    layout1: TextInputLayout,
    view2: TextView
) : BaseQuantityBinding(component, view, button, button1, text, layout, view1, layout1, view2) {

    /**
     * The listener instances are cached here and reused across passes; only their viewModel is
     * replaced.
     */
    var plusListener: PlusClickListener? = null
    var quantityWatcher: QuantityWatcher? = null
    var minusListener: MinusClickListener? = null
    var dirtyFlags: Long = 0L

    public override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val viewModel = this.viewModel
        // When there is no view model the local listener is null, which detaches the buttons and
        // the input watcher below.
        val localPlus = if ((flags and 0x42L) != 0L && viewModel != null) {
            (plusListener ?: PlusClickListener().also { plusListener = it }).also { it.viewModel = viewModel }
        } else {
            null
        }

        val localWatcher = if ((flags and 0x42L) != 0L && viewModel != null) {
            (quantityWatcher ?: QuantityWatcher().also { quantityWatcher = it }).also { it.viewModel = viewModel }
        } else {
            null
        }

        val localMinus = if ((flags and 0x42L) != 0L && viewModel != null) {
            (minusListener ?: MinusClickListener().also { minusListener = it }).also { it.viewModel = viewModel }
        } else {
            null
        }

        // Any bit (0x7f) re-registers source 0 on the current model's state, so changes to that
        // state reach onFieldChange.
        val gField = viewModel?.state
        if ((flags and 0x7fL) != 0L) {
            updateRegistration(0, gField)
        }

        var label: String? = null
        var errorText: String? = null
        var inputText: String? = null
        var enabled = false

        if ((flags and 0x4bL) != 0L && gField != null) {
            label = gField.label
        }
        if ((flags and 0x47L) != 0L && gField != null) {
            errorText = gField.error
        }
        if ((flags and 0x63L) != 0L && gField != null) {
            inputText = gField.text
        }
        if ((flags and 0x53L) != 0L) {
            // A missing state counts as not disabled, so the controls are enabled. A disabled
            // value of true gives enabled false, and false gives true.
            val isEnabled = gField?.disabled ?: false
            if ((flags and 0x53L) != 0L) {
                flags = flags or if (isEnabled) 0x100L else 0x80L
            }
            enabled = !isEnabled
        }

        if ((flags and 0x42L) != 0L) {
            plusButton.setOnClickListener(localPlus)
            minusButton.setOnClickListener(localMinus)
            ErrorTextHelper.setInputListener(localWatcher, quantityInputLayout)
        }
        // All three controls share the one enabled value, so a disabled state locks both buttons
        // and the input together.
        if ((flags and 0x53L) != 0L) {
            plusButton.isEnabled = enabled
            minusButton.isEnabled = enabled
            quantityInput.isEnabled = enabled
        }
        if ((flags and 0x63L) != 0L) {
            TextViewBindingAdapter.setText(quantityInput, inputText)
        }
        if ((flags and 0x47L) != 0L) {
            TextViewBindingAdapter.setText(errorView, errorText)
        }
        if ((flags and 0x4bL) != 0L) {
            TextViewBindingAdapter.setText(labelView, label)
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        this.dirtyFlags != 0L
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 64L
        }
        requestRebind()
    }

    public override fun onFieldChange(index: Int, observable: Any?, fieldId: Int): Boolean {
        when (index) {
            0 -> {
                val quantity = observable as QuantityState?
                when (fieldId) {
                    0 -> {
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 1L
                        }
                        return true
                    }
                    305 -> {
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 4L
                        }
                        return true
                    }
                    380 -> {
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 8L
                        }
                        return true
                    }
                    533 -> {
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x10L
                        }
                        return true
                    }
                    437 -> {
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x20L
                        }
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (266 == variableId) {
            viewModel = value as QuantityViewModel?
            synchronized(this) {
                // Bit 0x2 is in every mask, so a new model refreshes the listeners, the
                // registration and all the texts.
                dirtyFlags = dirtyFlags or (1L shl 1)
            }
            notifyPropertyChanged(266)
            super.requestRebind()
            return true
        }
        return false
    }

    /**
     * Copies the typed text into the state and raises field 437, so the input is rebound from
     * state.text. It then parses that text and passes the number to onQuantityChanged.
     */
    class QuantityWatcher : OnInputChangedListener {

        /**
         * executeBindings sets this before the watcher is handed to the input layout, so it is
         * initialised by the time a callback arrives.
         */
        lateinit var viewModel: QuantityViewModel

        override fun onInputChanged(layout: TextInputLayout) {
            val localModel = this.viewModel
            val enteredText = layout.editText?.text.toString()
            val localQuantity = localModel.state

            localQuantity.text = enteredText
            localQuantity.notifyPropertyChanged(437)

            val decimal = MathUtils.parseQuantity(localQuantity.text)
            localModel.onQuantityChanged.invoke(decimal)
        }
    }

    class PlusClickListener : View.OnClickListener {

        lateinit var viewModel: QuantityViewModel

        override fun onClick(view: View) {
            val localModel = this.viewModel
            // changeQuantity is given +1 and its result goes to onIncrease. MinusClickListener
            // does the same with -1 and onDecrease.
            val resultQty = localModel.changeQuantity(BigDecimal.ONE)
            localModel.onIncrease.invoke(resultQty)
        }
    }

    class MinusClickListener : View.OnClickListener {

        lateinit var viewModel: QuantityViewModel

        override fun onClick(view: View) {
            val localModel = this.viewModel
            val resultQty = localModel.changeQuantity(BigDecimal.ONE.negate())
            localModel.onDecrease.invoke(resultQty)
        }
    }

    companion object {
        /**
         * Maps the quantityLayout id to index 7 of the mapped views.
         */
        val viewIds = SparseIntArray()

        init {
            viewIds.put(R.id.quantityLayout, 7)
        }
    }
}
