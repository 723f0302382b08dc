/*
 * Shows a client's full name and phone number from an ExitViewModel in two text views. setVariable
 * stores the model and marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings takes and
 * clears the flags under a lock, then rewrites both views when either bit is set.
 */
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
        // Reading and clearing the flags under the lock means a bit raised by setVariable during a
        // pass stays set for the next pass instead of being lost.
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val viewModel = this.viewModel
        var nameText: String? = null
        var phoneText: String? = null

        if (flags and 3L != 0L && viewModel != null) {
            phoneText = viewModel.client.phone
            if (phoneText == null || phoneText.length == 0) {
                phoneText = "-"
            }
            val client = viewModel.client
            val lastName = client.lastName ?: ""
            val firstName = client.firstName ?: ""
            val patronymic = client.patronymic ?: ""
            // Each part is trimmed, the parts are joined with single spaces, and then the whole is
            // trimmed. For example, last "Lee ", first " Ann" and a null patronymic give "Lee Ann
            // " and then "Lee Ann".
            nameText = MessageFormat.format("{0} {1} {2}", lastName.trim { it <= ' ' }, firstName.trim { it <= ' ' }, patronymic.trim { it <= ' ' }).trim { it <= ' ' }
        }

        // With no view model both texts stay null, so the views are cleared.
        if (flags and 3L != 0L) {
            TextViewBindingAdapter.setText(this.nameView, nameText)
            TextViewBindingAdapter.setText(this.phoneView, phoneText)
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
