/*
 * Binds the add-employee form's views to an AddEmployeeViewModel and its AddEmployeeViewData, in
 * both directions. Observed changes set bits in a shared dirty mask. executeBindings then takes
 * and clears that mask under a lock and writes only the views whose bits are set. Six inverse
 * listeners copy edited text back into the view data and raise property notifications. Each
 * notification sets a bit through onFieldChange, so the edited value comes back to its view on the
 * next binding pass. The first pass also sets the role-selection and submit click listeners, which
 * call into the view model.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.AddEmployeeViewData
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.AddEmployeeViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import android.view.View.OnClickListener

/**
 * The superclass constructor receives the phone, submit, layout and list views; the six text
 * inputs are fields of this class.
 */
class FragmentAddEmployeeBindingImpl : FragmentAddEmployeeBinding {

    /**
     * The two listener objects are created on first use and then reused. Each pass only points
     * them at the current view model.
     */
    var selectListener: OnItemSelectListenerImpl? = null
    var clickListener: OnClickListenerImpl? = null

    /**
     * Bit 1 means the trade-object LiveData changed. Bit 2 means the view data object changed, bit
     * 4 means the view model was set, and bits 8 to 0x4000 mean single view-data properties
     * changed. Bit 0x8000 means everything is invalid. The initial -1 is replaced by 0x8000 before
     * the constructor returns.
     */
    var mDirtyFlags: Long = -1L

    val roleInput: TextInputEditText
    val lastNameInput: TextInputEditText
    val firstNameInput: TextInputEditText
    val innInput: TextInputEditText
    val patronymicInput: TextInputEditText
    val positionInput: TextInputEditText


    /**
     * mapBindings fills 18 slots from the inflated hierarchy, using sViewsWithIds for the views
     * found by id.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds))

    /**
     * Slot indexes must match the ones mapBindings assigned. For example, slot 13 is the submit
     * button and slot 12 is the list.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[2] as TextInputEditText?,
        bindings[13] as Button?,
        bindings[5] as TextInputLayout?,
        bindings[3] as TextInputLayout?,
        bindings[1] as TextInputLayout?,
        bindings[10] as TextInputLayout?,
        bindings[12] as RecyclerView?
    ) {
        roleInput = bindings[11] as TextInputEditText
        lastNameInput = bindings[4] as TextInputEditText
        firstNameInput = bindings[6] as TextInputEditText
        innInput = bindings[8] as TextInputEditText
        patronymicInput = bindings[7] as TextInputEditText
        positionInput = bindings[9] as TextInputEditText
        // Clearing each tag removes the marker layout inflation left for mapBindings, so the views
        // look like ordinary views afterwards.
        nameInput!!.setTag(null)
        submitButton!!.setTag(null)
        (bindings[0] as NestedScrollView).apply {
            tag = null
        }
        roleInput.apply {
            setTag(null)
        }
        lastNameInput.apply {
            setTag(null)
        }
        firstNameInput.apply {
            setTag(null)
        }
        patronymicInput.apply {
            setTag(null)
        }
        innInput.apply {
            setTag(null)
        }
        positionInput.apply {
            setTag(null)
        }
        nameLayout!!.setTag(null)
        emailLayout!!.setTag(null)
        phoneLayout!!.setTag(null)
        addressLayout!!.setTag(null)
        list!!.setTag(null)
        setRootTag(root)
        // Schedules the first full pass, which also attaches the text watchers.
        invalidateAll()
    }

    /**
     * Replaces any pending bits with 0x8000 instead of OR-ing them in. That is enough, because
     * every mask tested in executeBindings contains 0x8000.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8000L
        }
        requestRebind()
    }

    /**
     * Any nonzero bit means executeBindings still has work to do.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only the viewModel variable is accepted. Any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as AddEmployeeViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The new model is stored before bit 4 is set. A pass triggered by requestRebind therefore
     * reads the new model and re-derives every value that depends on bit 4.
     */
    override fun setViewModel(viewModel: AddEmployeeViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Local id 0 is the LiveData registered in executeBindings, and local id 1 is the view data
     * object registered there. Any other id is ignored and returns false.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelGetTradeObjectItems(
                    `object` as LiveData<*>?,
                    fieldId
                )
            }
            1 -> {
                return onChangeViewModelViewData(`object` as AddEmployeeViewData?, fieldId)
            }
        }
        return false
    }

    /**
     * Only a whole-value change (id 0) marks bit 1, and bit 1 makes executeBindings re-read the
     * list.
     */
    private fun onChangeViewModelGetTradeObjectItems(
        liveData: LiveData<*>?,
        id: Int
    ): Boolean {
        if (id == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    // Marks the bindings that depend on the changed view data property as dirty.
    fun onChangeViewModelViewData(viewData: AddEmployeeViewData?, id: Int): Boolean {
        // Each property id maps to one bit, and each bit belongs to the masks of the views that
        // show that property. For example, id 326 sets 0x10, and 0x10 is in the phone-number mask
        // 0x8016. Id 458 sets 0x4000, which is in the role mask 0xc006. An unknown id returns
        // false and leaves the mask unchanged.
        if (id == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            return true
        } else if (id == 194) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8
            }
            return true
        } else if (id == 326) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16
            }
            return true
        } else if (id == 196) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 32
            }
            return true
        } else if (id == 510) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 64
            }
            return true
        } else if (id == 193) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 128
            }
            return true
        } else if (id == 201) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 256
            }
            return true
        } else if (id == 310) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 512
            }
            return true
        } else if (id == 239) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1024
            }
            return true
        } else if (id == 338) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2048
            }
            return true
        } else if (id == 438) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4096
            }
            return true
        } else if (id == 195) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8192
            }
            return true
        } else if (id == 458) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16384
            }
            return true
        }
        return false
    }

    /**
     * Trace of typing in nameInput: phoneNumberTextListener notifies 326, which sets bit 0x10.
     * This pass then gets 0x10, reads only phoneNumber and calls setText on nameInput alone.
     */
    override fun executeBindings() {
        // The mask is copied and cleared in one step under the lock. A change that arrives while
        // views are being written sets fresh bits and causes another pass, so it is not lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        var liveDataTradeObjectItems: List<*>? = null
        var mFirstName: String? = null
        var mLastNameError: String? = null
        var mPhoneNumber: String? = null
        var mInn: String? = null
        var mRoleName: String? = null
        var mUserRoleError: String? = null
        var mLastName: String? = null
        var mFirstNameError: String? = null
        var mPhoneNumberError: String? = null
        var mPatronymic: String? = null
        var mRoleNames: List<String?>? = null
        var mPosition: String? = null
        var buttonTextJava: String? = null
        var listenerViewModelCreateEmployee: OnClickListenerImpl? = null
        var listenerViewModelSelectRole: OnItemSelectListenerImpl? = null

        // Values are read only when one of their bits is set. Every other local stays null, but
        // its view is not written, so the null never reaches the screen.
        if (dirtyFlags and 0xffffL != 0L) {
            // Re-registering on each model change moves observation from the old LiveData to the
            // new one. Registering null stops observing.
            if (dirtyFlags and 0x8005L != 0L) {
                val viewModelGetTradeObjectItems = viewModel?.tradeObjectItemsAlias
                updateLiveDataRegistration(0, viewModelGetTradeObjectItems)
                liveDataTradeObjectItems = viewModelGetTradeObjectItems?.value as List<*>?
            }
            // With a null view model the listener local stays null. The spinner binding below then
            // receives no select listener.
            if (dirtyFlags and 0x9006L != 0L && viewModel != null) {
                var listener = selectListener
                if (listener == null) {
                    listener = OnItemSelectListenerImpl()
                    selectListener = listener
                }
                listener.value = viewModel
                listenerViewModelSelectRole = listener
            }
            // The button text depends on whether the model has an employee. With no employee the
            // button reads as an invitation; otherwise it reads as save.
            if (dirtyFlags and 0x8004L != 0L && viewModel != null) {
                var listener = clickListener
                if (listener == null) {
                    listener = OnClickListenerImpl()
                    clickListener = listener
                }
                listener.value = viewModel
                listenerViewModelCreateEmployee = listener
                val context = viewModel.context
                // The employee is read only when bits 4 or 0x8000 are set. A later change to
                // employee does not update the text until the view model is set again or
                // everything is invalidated.
                buttonTextJava = if (viewModel.employee == null) {
                    context.getString(R.string.employee_invitation_invite_employee)
                } else {
                    context.getString(R.string.save)
                }
            }

            // This block runs for any bit except the LiveData bit. It re-registers the current
            // view data as local id 1, so property notifications from a replaced view data object
            // stop arriving.
            if (dirtyFlags and 0xfffeL != 0L) {
                val viewModelViewData = viewModel?.viewData
                updateRegistration(1, viewModelViewData)
                // Each mask is the property's own bit plus 0x8000, 4 and 2. For example,
                // patronymic uses 0x200, so 0x8206.
                mPatronymic = if (dirtyFlags and 0x8206L != 0L) viewModelViewData?.patronymic else null
                mFirstNameError = if (dirtyFlags and 0x8086L != 0L) viewModelViewData?.firstNameError else null
                mFirstName = if (dirtyFlags and 0x8106L != 0L) viewModelViewData?.firstName else null
                mPhoneNumber = if (dirtyFlags and 0x8016L != 0L) viewModelViewData?.phoneNumber else null
                mInn = if (dirtyFlags and 0x8406L != 0L) viewModelViewData?.inn else null
                mUserRoleError = if (dirtyFlags and 0xa006L != 0L) viewModelViewData?.userRoleError else null
                mRoleName = if (dirtyFlags and 0xc006L != 0L) viewModelViewData?.userRole else null
                mLastNameError = if (dirtyFlags and 0x8026L != 0L) viewModelViewData?.lastNameError else null
                mPhoneNumberError = if (dirtyFlags and 0x800eL != 0L) viewModelViewData?.phoneNumberError else null
                mRoleNames = if (dirtyFlags and 0x9006L != 0L) viewModelViewData?.roleNames else null
                mLastName = if (dirtyFlags and 0x8046L != 0L) viewModelViewData?.lastName else null
                mPosition = if (dirtyFlags and 0x8806L != 0L) viewModelViewData?.position else null
            }
        }

        // nameInput shows phoneNumber, and phoneNumberTextListener below writes nameInput's text
        // back to phoneNumber.
        if (dirtyFlags and 0x8016L != 0L) {
            TextViewBindingAdapter.setText(nameInput, mPhoneNumber)
        }
        // Text watchers are attached only on a full invalidation, which the constructor triggers.
        // Passes after that do not attach them again.
        if (dirtyFlags and 0x8000L != 0L) {
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, phoneNumberTextListener)
            TextViewBindingAdapter.setTextWatcher(lastNameInput, null, null, null, lastNameTextListener)
            TextViewBindingAdapter.setTextWatcher(firstNameInput, null, null, null, firstNameTextListener)
            TextViewBindingAdapter.setTextWatcher(patronymicInput, null, null, null, patronymicTextListener)
            TextViewBindingAdapter.setTextWatcher(innInput, null, null, null, innTextListener)
            TextViewBindingAdapter.setTextWatcher(positionInput, null, null, null, positionTextListener)
        }
        // If the view model is null, this sets a null text and a null click listener on the
        // button.
        if (dirtyFlags and 0x8004L != 0L) {
            TextViewBindingAdapter.setText(submitButton, buttonTextJava)
            submitButton!!.setOnClickListener(listenerViewModelCreateEmployee)
        }
        if (dirtyFlags and 0xc006L != 0L) {
            TextViewBindingAdapter.setText(roleInput, mRoleName)
        }
        if (dirtyFlags and 0x8046L != 0L) {
            TextViewBindingAdapter.setText(lastNameInput, mLastName)
        }
        if (dirtyFlags and 0x8106L != 0L) {
            TextViewBindingAdapter.setText(firstNameInput, mFirstName)
        }
        if (dirtyFlags and 0x8206L != 0L) {
            TextViewBindingAdapter.setText(patronymicInput, mPatronymic)
        }
        if (dirtyFlags and 0x8406L != 0L) {
            TextViewBindingAdapter.setText(innInput, mInn)
        }
        if (dirtyFlags and 0x8806L != 0L) {
            TextViewBindingAdapter.setText(positionInput, mPosition)
        }
        if (dirtyFlags and 0x8086L != 0L) {
            DataBindingAdapters.bindErrorText(nameLayout, mFirstNameError)
        }
        if (dirtyFlags and 0x8026L != 0L) {
            DataBindingAdapters.bindErrorText(emailLayout, mLastNameError)
        }
        if (dirtyFlags and 0x800eL != 0L) {
            DataBindingAdapters.bindErrorText(phoneLayout, mPhoneNumberError)
        }
        if (dirtyFlags and 0xa006L != 0L) {
            DataBindingAdapters.bindErrorText(addressLayout, mUserRoleError)
        }
        // The role names and the select listener go to the binding adapter together with
        // addressLayout. An empty list replaces null.
        if (dirtyFlags and 0x9006L != 0L) {
            DataBindingAdapters.bindSpinnerItems(
                null, listenerViewModelSelectRole, addressLayout, mRoleNames.orEmpty()
            )
        }
        // Runs on bit 1 (LiveData value changed), bit 4 (new model) or 0x8000. The observed
        // LiveData value is cast to a list of ItemViewModel for the list view.
        if (dirtyFlags and 0x8005L != 0L) {
            DataBindingAdapters.bindRecyclerItems(
                list, liveDataTradeObjectItems as List<com.melrinia.cashdesk.android.models.ItemViewModel>?, null, null,
                false, null, null)
        }
    }

    /**
     * value must be assigned before a selection arrives, because onItemSelect dereferences it with
     * !!. executeBindings assigns it before passing this object to the spinner binding.
     */
    class OnItemSelectListenerImpl : OnItemSelectListener<Any?> {
        var value: AddEmployeeViewModel? = null

        override fun onItemSelect(item: Any?) {
            // Notifying 458 sets bit 0x4000 through onFieldChange. The next pass then rewrites
            // roleInput with the chosen name.
            val viewModel = this.value!!
            // A null selection leaves the role unchanged; the role's permissions go out with it.
            if (item != null) {
                val viewData = viewModel.viewData
                viewData.userRole = item as String
                viewData.notifyPropertyChanged(458)
            }
        }
    }

    /**
     * Forwards every click to createEmployee on the current model. value is assigned in
     * executeBindings before the listener is set on the button.
     */
    class OnClickListenerImpl : OnClickListener {
        var value: AddEmployeeViewModel? = null
        override fun onClick(view: View) {
            value!!.createEmployee(view)
        }
    }

    /**
     * If no view model or view data exists yet, the typed text is dropped. The view data keeps its
     * previous value.
     */
    val phoneNumberTextListener : InverseBindingListener = object: InverseBindingListener {
        override fun onChange() {
            // Inverse of viewData.phoneNumber.
            val phoneNumber = TextViewBindingAdapter.getTextString(nameInput)
            // Bind AddEmployeeViewData.phoneNumber.
            val mDataViewData = viewModel?.viewData
            if (mDataViewData != null) {
                mDataViewData.phoneNumber = phoneNumber
                mDataViewData.notifyPropertyChanged(326)
            }
        }
    }

    /**
     * Notifying 510 sets bit 0x40 and rebinds lastNameInput with the stored value.
     */
    val lastNameTextListener : InverseBindingListener = object: InverseBindingListener {
        override fun onChange() {
            // Inverse of viewData.lastName.
            val lastName = TextViewBindingAdapter.getTextString(lastNameInput)
            // Bind AddEmployeeViewData.lastName.
            val mDataViewData = viewModel?.viewData
            if (mDataViewData != null) {
                mDataViewData.lastName = lastName
                mDataViewData.notifyPropertyChanged(510)
            }
        }
    }

    /**
     * Notifying 201 sets bit 0x100, which lastNameInput does not use, so only firstNameInput is
     * rebound.
     */
    val firstNameTextListener : InverseBindingListener = object: InverseBindingListener {
        override fun onChange() {
            // Inverse of viewData.firstName.
            val firstName = TextViewBindingAdapter.getTextString(firstNameInput)
            // Bind AddEmployeeViewData.firstName.
            val mDataViewData = viewModel?.viewData
            if (mDataViewData != null) {
                mDataViewData.firstName = firstName
                mDataViewData.notifyPropertyChanged(201)
            }
        }
    }

    /**
     * This notifies BR.inn, while the other listeners pass literal ids. onChangeViewModelViewData
     * marks inn through id 239.
     */
    val innTextListener : InverseBindingListener = object: InverseBindingListener {
        override fun onChange() {
            // Inverse of viewData.inn.
            val inn = TextViewBindingAdapter.getTextString(innInput)
            // Bind AddEmployeeViewData.inn.
            val mDataViewData = viewModel?.viewData
            if (mDataViewData != null) {
                mDataViewData.inn = inn
                mDataViewData.notifyPropertyChanged(BR.inn)
            }
        }
    }
    /**
     * Notifying 310 sets bit 0x200, and the next pass writes patronymic back into patronymicInput.
     */
    val patronymicTextListener : InverseBindingListener = object: InverseBindingListener {
        override fun onChange() {
            // Inverse of viewData.patronymic.
            val patronymic = TextViewBindingAdapter.getTextString(patronymicInput)
            // Bind AddEmployeeViewData.patronymic.
            val mDataViewData = viewModel?.viewData
            if (mDataViewData != null) {
                mDataViewData.patronymic = patronymic
                mDataViewData.notifyPropertyChanged(310)
            }
        }
    }

    /**
     * Notifying 338 sets bit 0x800, and the next pass writes position back into positionInput.
     */
    val positionTextListener : InverseBindingListener = object: InverseBindingListener {
        override fun onChange() {
            // Inverse of viewData.position.
            val position = TextViewBindingAdapter.getTextString(positionInput)
            // Bind AddEmployeeViewData.position.
            val mDataViewData = viewModel?.viewData
            if (mDataViewData != null) {
                mDataViewData.position = position
                mDataViewData.notifyPropertyChanged(338)
            }
        }
    }


    /**
     * The map is shared by every instance. mapBindings uses it to place views found by resource id
     * into slots 14 to 17, after the tagged views in slots 0 to 13.
     */
    companion object {
        // Views
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.text_input_patronymic, 14)
            put(R.id.text_input_inn, 15)
            put(R.id.text_input_position, 16)
            put(R.id.availableTv, 17)
        }
    }
}
