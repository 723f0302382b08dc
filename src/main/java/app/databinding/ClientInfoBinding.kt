package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import clients.ExitViewModel
import java.text.MessageFormat

class ClientInfoBinding(
    root: View,
    nameView: TextView,
    phoneView: TextView,
    layout: ConstraintLayout,
    component: Any?
) : BaseClientInfoBinding(root, nameView, phoneView, layout, component) {

    var dirtyFlags: Long = 0L

    public override fun executeBindings() {
        var flags: Long
        // Flags are read and cleared under the lock, so a change flagged during this pass stays
        // set for the next pass.
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val viewModel = this.viewModel
        var text: String? = null
        var text2: String? = null

        if (flags and 3L != 0L && viewModel != null) {
            text2 = viewModel.client.phone
            // A null or empty phone shows "-" instead of a blank field.
            if (text2 == null || text2.length == 0) {
                text2 = "-"
            }
            val client = viewModel.client
            val lastName = client.lastName ?: ""
            val firstName = client.firstName ?: ""
            val patronymic = client.patronymic ?: ""
            // Each part is trimmed and then the joined string is trimmed, so a missing last part
            // leaves no trailing space: "Doe", "Jane" and an empty patronymic give "Doe Jane".
            var trim = MessageFormat.format("{0} {1} {2}", lastName.trim { it <= ' ' }, firstName.trim { it <= ' ' }, patronymic.trim { it <= ' ' }).trim { it <= ' ' }
            text = trim
        }

        // With no view model, both views are set to null text.
        if (flags and 3L != 0L) {
            TextViewBindingAdapter.setText(this.nameView, text)
            TextViewBindingAdapter.setText(this.phoneView, text2)
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        if (this.dirtyFlags == 0L) false else true
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L
        }
        requestRebind()
    }

    public override fun onFieldChange(sourceIndex: Int, observable: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (617 == variableId) {
            viewModel = value as ExitViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or (1L shl 0)
            }
            notifyPropertyChanged(617)
            super.requestRebind()
            return true
        }
        return false
    }
}
