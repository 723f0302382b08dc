/*
 * Binds one EmployeeItemModel to a list row with a title, a phone subtitle and a role value.
 * setVariable stores the item and sets a dirty bit. executeBindings then builds the display name,
 * formats the phone, chooses the visibility of the subtitle and value, and attaches a row click
 * listener. The click listener calls the item's detail only when the employee has a status. No
 * observable fields are registered, so only setVariable or invalidateAll triggers a rebind.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.EmployeeItemModel
import com.melrinia.cashdesk.android.rest.bean.employees.EmployeeServerInfo
import com.melrinia.cashdesk.android.utils.formatPhone

/**
 * The three text views come from fixed indices in the mapped bindings array; index 0 is the root
 * layout, taken in init.
 */
open class ItemEmployeeBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : ItemEmployeeBinding(bindingComponent, root,
        bindings[1] as TextView,
        bindings[2] as TextView,
        bindings[3] as TextView) {

    /**
     * mapBindings fills an array of 4 slots with the tagged views under root.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    /**
     * Cached and reused, so the row keeps one listener instance and only its item is swapped.
     */
    var viewClickListener: OnClickListenerImpl? = null
    /**
     * The -1 value is replaced at once by invalidateAll in init.
     */
    var dirtyFlags: Long = -1L
    val rootLayout: ConstraintLayout

    init {
        this.titleText.setTag(null)
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.subtitleText.setTag(null)
        this.valueText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Bits 0x1 (new item) and 0x2 (full rebind) both fall in mask 0x3, which guards every view
     * write. The higher bits OR'd into the local copy only control the phone-number check.
     */
    public final override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val _itemModel = itemModel
        val itemModelChanged = dirtyFlags and 0x3L
        val _formatPhone: String?
        val _itemModelEmployee: EmployeeServerInfo?
        val _itemModelEmployeeName: String?
        val viewClickListener: OnClickListenerImpl?
        val _itemModelEmployeeUserRole: String?
        val firstNameEmpty: Boolean
        val valueTextViewAndroidVisibility: Int
        if (itemModelChanged != 0L) {
            if (_itemModel != null) {
                // formatPhone output goes to the subtitle, and also becomes the title when there
                // is no first name.
                _formatPhone = formatPhone(_itemModel.employee.phoneNumber)
                _itemModelEmployee = _itemModel.employee
                val firstName = _itemModelEmployee.firstName
                // without a first name the phone number stands in for the full name
                if (firstName.isNullOrEmpty()) {
                    _itemModelEmployeeName = formatPhone(_itemModelEmployee.phoneNumber)
                } else {
                    val lastName = _itemModelEmployee.lastName
                    val employeeFirstName = _itemModelEmployee.firstName
                    val patronymic = _itemModelEmployee.patronymic
                    // For example, last name L, first name F and a null patronymic give "L F "
                    // with a trailing space.
                    _itemModelEmployeeName = "$lastName $employeeFirstName ${patronymic ?: ""}"
                }
                viewClickListener = (this.viewClickListener
                        ?: OnClickListenerImpl().also { this.viewClickListener = it })
                        .also { it.item = _itemModel }
            } else {
                _formatPhone = null
                _itemModelEmployee = null
                _itemModelEmployeeName = null
                viewClickListener = null
            }
            val _itemModelEmployeeFirstName: String?
            if (_itemModelEmployee != null) {
                _itemModelEmployeeUserRole = _itemModelEmployee.userRole
                _itemModelEmployeeFirstName = _itemModelEmployee.firstName
            } else {
                _itemModelEmployeeUserRole = null
                _itemModelEmployeeFirstName = null
            }
            // A null role counts as not empty, so the value text stays VISIBLE; only an empty
            // string hides it.
            val userRoleEmpty = _itemModelEmployeeUserRole?.isEmpty() ?: false
            if (itemModelChanged != 0L) {
                dirtyFlags = dirtyFlags or if (userRoleEmpty) 8L else 4L
            }
            // A null first name gives false here, though the title code above treats null as
            // missing.
            firstNameEmpty = _itemModelEmployeeFirstName?.isEmpty() ?: false
            if (dirtyFlags and 0x3L != 0L) {
                dirtyFlags = dirtyFlags or if (firstNameEmpty) 0x80L else 0x40L
            }
            valueTextViewAndroidVisibility = if (userRoleEmpty) View.GONE else View.VISIBLE
        } else {
            _itemModelEmployeeUserRole = null
            _formatPhone = null
            _itemModelEmployee = null
            _itemModelEmployeeName = null
            viewClickListener = null
            firstNameEmpty = false
            valueTextViewAndroidVisibility = View.VISIBLE
        }
        var phoneNumberEmpty: Boolean
        // The phone is checked only when the first name is an empty string.
        if (dirtyFlags and 0x80L != 0L) {
            val phoneNumber = _itemModelEmployee?.phoneNumber
            phoneNumberEmpty = phoneNumber?.isEmpty() ?: false
        } else {
            phoneNumberEmpty = false
        }
        val itemModelStillChanged = dirtyFlags and 0x3L
        val viewClickListenerAndroidVisibility: Int
        if (itemModelStillChanged != 0L) {
            // With a first name present, the subtitle is never hidden. For example, an empty first
            // name and an empty phone hide it; an empty first name and a non-empty phone keep it
            // visible.
            if (!firstNameEmpty) {
                phoneNumberEmpty = false
            }
            if (itemModelStillChanged != 0L) {
                dirtyFlags = dirtyFlags or if (phoneNumberEmpty) 32L else 16L
            }
            viewClickListenerAndroidVisibility = if (phoneNumberEmpty) View.GONE else View.VISIBLE
        } else {
            viewClickListenerAndroidVisibility = View.VISIBLE
        }
        // All five text and visibility writes plus the click listener are applied together when
        // either item bit is set.
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(this.titleText, _itemModelEmployeeName)
            this.rootLayout.setOnClickListener(viewClickListener)
            TextViewBindingAdapter.setText(this.subtitleText, _formatPhone)
            this.subtitleText.setVisibility(viewClickListenerAndroidVisibility)
            TextViewBindingAdapter.setText(this.valueText, _itemModelEmployeeUserRole)
            this.valueText.setVisibility(valueTextViewAndroidVisibility)
        }
    }

    public final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Sets bit 0x2, which matches the 0x3 mask, so the next pass rewrites every view.
     */
    public final override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        super.requestRebind()
    }

    /**
     * Variable id 245 is the only one accepted; any other id returns false.
     */
    public final override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        when {
            245 == variableId -> {
                itemModel = variableValue as EmployeeItemModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                notifyPropertyChanged(245)
                super.requestRebind()
            }
            else -> return false
        }
        return true
    }

    /**
     * No fields are observed, so every change notification is declined.
     */
    public final override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            else -> return false
        }
    }

    open class OnClickListenerImpl : View.OnClickListener {
        var item: EmployeeItemModel? = null

        final override fun onClick(view: View) {
            val _item = item!!
            // Requires an item, set before the listener is attached; an employee with no status is
            // ignored.
            _item.employee.status ?: return
            _item.detail()
        }
    }

}
