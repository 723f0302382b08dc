/*
 * Keeps the registration form's widgets and a RegistrationViewModel's registrationData in step in
 * both directions. Changes come in as dirty bits: setRegistrationViewModel, invalidateAll and
 * property notifications from the data object each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, re-reads only the properties
 * whose masks match, and pushes the values into text fields, the checkbox, the switch, error
 * layouts and visibilities. Edits flow back out through the InverseBindingListener fields, which
 * write text and checked states into registrationData, and the click listeners forward taps to the
 * view model.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.registration.RegistrationViewData
import com.melrinia.cashdesk.android.activity.enter.ui.registration.RegistrationViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Each mask tested in executeBindings pairs one property's bit with 0x3 (data object or view model
 * changed) and 0x80000 (full invalidation). For example, 0x80803 refreshes firstInput when bit
 * 0x800, 0x1, 0x2 or 0x80000 is set.
 */
class FragmentRegistrationBindingImpl : FragmentRegistrationBinding {
    /**
     * Cached click listener that is reused across rebinds. Only its value is swapped, so binding a
     * new view model does not allocate a new listener.
     */
    @JvmField
    var mRegistrationViewModelRegistrationResultsOnSignedInAndroidViewView: OnClickListenerImpl? = null
    /**
     * Same caching for the listener attached to submitButton.
     */
    @JvmField
    var mRegistrationViewModelRegistrationViewOnClickAndroidViewView: OnClickListenerImpl1? = null

    /**
     * Bound to lastName in both directions. Unlike the other widgets, it is taken from the binding
     * array in this class's constructor instead of being passed to the superclass.
     */
    @JvmField
    val inputField: TextInputEditText

    /**
     * Copies the checkbox's checked state into agreementAccepted whenever it changes. It is
     * installed under bit 0x80000 in executeBindings, and it writes nothing when the view model or
     * its registrationData is null.
     */
    @JvmField
    val checkBoxandroidCheckedAttrChanged: InverseBindingListener = InverseBindingListener {
        val checked = checkBox.isChecked
        val viewModel = registrationViewModel
        if (viewModel != null) {
            val data = viewModel.registrationData
            if (data != null) {
                data.agreementAccepted = checked
            }
        }
    }

    /**
     * Copies firstInput's text into firstName on each edit, with the same null checks as the
     * checkbox listener.
     */
    @JvmField
    val firstInputandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(firstInput)
        val viewModel = registrationViewModel
        if (viewModel != null) {
            val data = viewModel.registrationData
            if (data != null) {
                data.firstName = textString
            }
        }
    }

    /**
     * secondInput's text goes into inn.
     */
    @JvmField
    val secondInputandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(secondInput)
        val viewModel = registrationViewModel
        if (viewModel != null) {
            val data = viewModel.registrationData
            if (data != null) {
                data.inn = textString
            }
        }
    }

    /**
     * thirdInput's text goes into password.
     */
    @JvmField
    val thirdInputandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(thirdInput)
        val viewModel = registrationViewModel
        if (viewModel != null) {
            val data = viewModel.registrationData
            if (data != null) {
                data.password = textString
            }
        }
    }

    /**
     * fourthInput's text goes into middleName.
     */
    @JvmField
    val fourthInputandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(fourthInput)
        val viewModel = registrationViewModel
        if (viewModel != null) {
            val data = viewModel.registrationData
            if (data != null) {
                data.middleName = textString
            }
        }
    }

    /**
     * inputField's text goes into lastName.
     */
    @JvmField
    val inputFieldandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(inputField)
        val viewModel = registrationViewModel
        if (viewModel != null) {
            val data = viewModel.registrationData
            if (data != null) {
                data.lastName = textString
            }
        }
    }

    /**
     * fifthInput's text goes into phone.
     */
    @JvmField
    val fifthInputandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(fifthInput)
        val viewModel = registrationViewModel
        if (viewModel != null) {
            val data = viewModel.registrationData
            if (data != null) {
                data.phone = textString
            }
        }
    }

    /**
     * switchView's checked state goes into withPin.
     */
    @JvmField
    val switchViewandroidCheckedAttrChanged: InverseBindingListener = InverseBindingListener {
        val checked = switchView.isChecked
        val viewModel = registrationViewModel
        if (viewModel != null) {
            val data = viewModel.registrationData
            if (data != null) {
                data.withPin = checked
            }
        }
    }

    /**
     * Holds pending-change bits that executeBindings reads and clears; every access is guarded by
     * synchronized(this). Starting at -1 marks every bit dirty until the constructor's
     * invalidateAll narrows it to 0x80000, which still triggers every update.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * mapBindings walks the root's view tree and fills a 21-slot array; sViewsWithIds places the
     * three views found only by id in slots 18 to 20.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds)
    )

    /**
     * The slot order must match what mapBindings produced. Slot 0 is the NestedScrollView root and
     * slot 8 is inputField; the others go to the superclass in its parameter order.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
            : super(bindingComponent, root, bindings[16] as AppCompatCheckBox,
            bindings[10] as TextInputEditText, bindings[14] as TextInputEditText, bindings[6] as TextInputEditText,
            bindings[12] as TextInputEditText, bindings[1] as ImageView, bindings[2] as Button,
            bindings[4] as TextInputEditText, bindings[17] as ProgressBar, bindings[15] as SwitchCompat, bindings[9] as TextInputLayout,
            bindings[13] as TextInputLayout, bindings[7] as TextInputLayout, bindings[3] as TextInputLayout,
            bindings[5] as TextInputLayout, bindings[11] as TextInputLayout) {
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.checkBox.tag = null
        this.firstInput.tag = null
        this.secondInput.tag = null
        this.thirdInput.tag = null
        this.fourthInput.tag = null
        this.imageView.tag = null
        this.submitButton.tag = null
        (bindings[0] as NestedScrollView).tag = null
        this.inputField = bindings[8] as TextInputEditText
        inputField.tag = null
        this.fifthInput.tag = null
        this.progressBar.tag = null
        this.switchView.tag = null
        this.textInputLayout.tag = null
        this.textInputLayout3.tag = null
        this.textInputLayout4.tag = null
        this.textInputLayout5.tag = null
        this.textInputLayout6.tag = null
        this.textInputLayout7.tag = null
        // Links the root view to this binding.
        setRootTag(root)
        // Sets only the full-refresh bit and requests the first rebind. That pass is also the one
        // that installs the inverse listeners.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Returns true while any bit is still waiting for executeBindings, including right
            // after construction.
            return if (mDirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 524288 is 0x80000. Plain assignment is enough because every mask in executeBindings
            // includes this bit, so every property, click listener and inverse listener is
            // refreshed.
            mDirtyFlags = 524288L
        }
        // The rebind is requested after leaving the lock; the actual binding runs later in
        // executeBindings.
        requestRebind()
    }

    /**
     * Runs with local field 0 when the registrationData registered by updateRegistration in
     * executeBindings notifies a change. Any other local id is ignored and returns false, so no
     * rebind follows.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeRegistrationViewModelRegistrationResultsRegistrationData(
                `object` as RegistrationViewData?,
                fieldId
            )
        }
        return false
    }

    // fieldId values are the property ids notified by RegistrationViewData
    private fun onChangeRegistrationViewModelRegistrationResultsRegistrationData(
        registrationDataRegistrationViewData: RegistrationViewData?,
        fieldId: Int
    ): Boolean {
        // Each known property id ORs in one bit that executeBindings maps back to a property. Id 0
        // (the whole object) sets 0x1, which every data mask includes. Unknown ids return false.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                return true
            }
            // 228 sets 0x4, which is read as confirmRequired for imageView's visibility.
            228 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4
                }
                return true
            }
            // 365 sets 0x8, which is read as submitting for submitButton and progressBar.
            365 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8
                }
                return true
            }
            // 261 and 260 map to phoneError (0x10) and phone (0x20).
            261 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 16
                }
                return true
            }
            260 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 32
                }
                return true
            }
            // 309 and 308 map to passwordError (0x40) and password (0x80).
            309 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 64
                }
                return true
            }
            308 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 128
                }
                return true
            }
            // 254 and 253 map to lastNameError (0x100) and lastName (0x200).
            254 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 256
                }
                return true
            }
            253 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 512
                }
                return true
            }
            // 202 and 201 map to firstNameError (0x400) and firstName (0x800).
            202 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1024
                }
                return true
            }
            201 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2048
                }
                return true
            }
            // 312 and 311 map to middleNameError (0x1000) and middleName (0x2000).
            312 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4096
                }
                return true
            }
            311 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8192
                }
                return true
            }
            // 241 and 239 map to innError (0x4000) and inn (0x8000).
            241 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 16384
                }
                return true
            }
            239 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 32768
                }
                return true
            }
            // 569 sets 0x10000, which is read as withPin for switchView.
            569 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 65536
                }
                return true
            }
            // 104 and 105 map to agreementAccepted (0x20000) and agreementError (0x40000), and
            // both are applied to checkBox.
            104 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 131072
                }
                return true
            }
            105 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 262144
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Returns true only for variable id 563, which is routed to setRegistrationViewModel. Any
     * other id leaves the binding unchanged and returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var isSetted = true
        when (variableId) {
            563 -> setRegistrationViewModel(variable as RegistrationViewModel?)
            else -> isSetted = false
        }
        return isSetted
    }

    override fun setRegistrationViewModel(registrationViewModel: RegistrationViewModel?) {
        // The field is stored before the bit is set, so the rebind reads the new view model. Bit
        // 0x2 is in every mask, so all bound values and click handlers are refreshed. A null view
        // model resets them to defaults and clears the click handlers.
        this.mRegistrationViewModel = registrationViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        // Announces the change under the same id 563 to anything observing this binding.
        notifyPropertyChanged(563)
        super.requestRebind()
    }

    protected override fun executeBindings() {
        var flags: Long = 0
        // Flags are copied and zeroed inside the lock. Changes that arrive during binding
        // therefore set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Read once, and every value below comes from this snapshot. Locals keep their defaults
        // (null, false, 0) when their mask does not match or the data is null, and each is applied
        // to views only under the same mask.
        val registrationViewModel = registrationViewModel
        var registrationDataRegistrationViewDataInnError: String? = null
        var innErrorEnabled = false
        var registrationDataRegistrationViewDataPhoneError: String? = null
        var phoneErrorEnabled = false
        var firstNameErrorEnabled = false
        var registrationDataRegistrationViewDataAgreementAccepted = false
        var lastNameErrorEnabled = false
        var registrationDataRegistrationViewDataLastNameError: String? = null
        var registrationDataRegistrationViewDataLastName: String? = null
        var middleNameErrorEnabled = false
        var registrationDataRegistrationViewDataMiddleNameError: String? = null
        var passwordErrorEnabled = false
        var registrationDataRegistrationViewDataFirstNameError: String? = null
        var registrationDataRegistrationViewDataFirstName: String? = null
        var registrationDataRegistrationViewDataAgreementError: String? = null
        var registerListener: OnClickListenerImpl1? = null
        var registrationDataRegistrationViewDataInn: String? = null
        var progressBarVisibility = 0
        var registrationDataRegistrationViewDataPasswordError: String? = null
        var imageViewVisibility = 0
        var submitButtonVisibility = 0
        var registrationDataRegistrationViewDataPassword: String? = null
        var onSignedInListener: OnClickListenerImpl? = null
        var registrationViewDataWithPinRegistrationDataRegistrationViewData = false
        var registrationDataRegistrationViewDataMiddleName: String? = null
        var registrationDataRegistrationViewDataPhone: String? = null
        // 0xfffff covers bits 0 to 19, which includes every bit this class sets through
        // onFieldChange, setRegistrationViewModel and invalidateAll.
        if (flags and 0xfffffL != 0L) {
            // The listeners depend only on the view model, so bit 0x1 is absent from this mask.
            // With a null view model both stay null, and both click handlers are cleared below.
            if (flags and 0x80002L != 0L && registrationViewModel != null) {
                onSignedInListener = mRegistrationViewModelRegistrationResultsOnSignedInAndroidViewView
                if (onSignedInListener == null) {
                    onSignedInListener = OnClickListenerImpl()
                    mRegistrationViewModelRegistrationResultsOnSignedInAndroidViewView = onSignedInListener
                }
                onSignedInListener.value = registrationViewModel
                registerListener = mRegistrationViewModelRegistrationViewOnClickAndroidViewView
                if (registerListener == null) {
                    registerListener = OnClickListenerImpl1()
                    mRegistrationViewModelRegistrationViewOnClickAndroidViewView = registerListener
                }
                registerListener.value = registrationViewModel
            }
            var registrationData: RegistrationViewData? = null
            if (registrationViewModel != null) {
                registrationData = registrationViewModel.registrationData
            }
            // Registers registrationData as local field 0 so its property notifications reach
            // onFieldChange. Passing a different object or null detaches the previous one.
            updateRegistration(0, registrationData)
            if (flags and 0x80803L != 0L && registrationData != null) {
                registrationDataRegistrationViewDataFirstName = registrationData.firstName
            }
            if (flags and 0xc0003L != 0L && registrationData != null) {
                registrationDataRegistrationViewDataAgreementError = registrationData.agreementError
            }
            // bits above 0x80000 set here are not read below
            if (flags and 0x80007L != 0L) {
                // A null data object counts as not needing confirmation, so imageView is GONE.
                val confirmRequired = if (registrationData != null) registrationData.confirmRequired else false
                flags = flags or if (confirmRequired) 0x800000L else 0x400000L
                imageViewVisibility = if (confirmRequired) View.VISIBLE else View.GONE
            }
            if (flags and 0x88003L != 0L && registrationData != null) {
                registrationDataRegistrationViewDataInn = registrationData.inn
            }
            if (flags and 0x8000bL != 0L) {
                // Example: submitting true hides submitButton and shows progressBar; false, or a
                // null data object, does the reverse. Exactly one of the two is visible.
                val submitting = if (registrationData != null) registrationData.submitting else false
                flags = if (submitting) {
                    flags or 0x200000L or 0x2000000L
                } else {
                    flags or 0x100000L or 0x1000000L
                }
                submitButtonVisibility = if (submitting) View.GONE else View.VISIBLE
                progressBarVisibility = if (submitting) View.VISIBLE else View.GONE
            }
            if (flags and 0x80403L != 0L) {
                if (registrationData != null) {
                    registrationDataRegistrationViewDataFirstNameError = registrationData.firstNameError
                }
                // Error display is enabled only for a non-null, non-empty message. A null message
                // gives false, and so does an empty one.
                firstNameErrorEnabled = !(registrationDataRegistrationViewDataFirstNameError?.isEmpty() ?: true)
            }
            if (flags and 0x80013L != 0L) {
                if (registrationData != null) {
                    registrationDataRegistrationViewDataPhoneError = registrationData.phoneError
                }
                phoneErrorEnabled = !(registrationDataRegistrationViewDataPhoneError?.isEmpty() ?: true)
            }
            if (flags and 0x84003L != 0L) {
                if (registrationData != null) {
                    registrationDataRegistrationViewDataInnError = registrationData.innError
                }
                innErrorEnabled = !(registrationDataRegistrationViewDataInnError?.isEmpty() ?: true)
            }
            if (flags and 0xa0003L != 0L && registrationData != null) {
                registrationDataRegistrationViewDataAgreementAccepted = registrationData.agreementAccepted
            }
            if (flags and 0x80023L != 0L && registrationData != null) {
                registrationDataRegistrationViewDataPhone = registrationData.phone
            }
            if (flags and 0x80103L != 0L) {
                if (registrationData != null) {
                    registrationDataRegistrationViewDataLastNameError = registrationData.lastNameError
                }
                lastNameErrorEnabled = !(registrationDataRegistrationViewDataLastNameError?.isEmpty() ?: true)
            }
            if (flags and 0x82003L != 0L && registrationData != null) {
                registrationDataRegistrationViewDataMiddleName = registrationData.middleName
            }
            if (flags and 0x80083L != 0L && registrationData != null) {
                registrationDataRegistrationViewDataPassword = registrationData.password
            }
            if (flags and 0x80203L != 0L && registrationData != null) {
                registrationDataRegistrationViewDataLastName = registrationData.lastName
            }
            if (flags and 0x81003L != 0L) {
                if (registrationData != null) {
                    registrationDataRegistrationViewDataMiddleNameError = registrationData.middleNameError
                }
                middleNameErrorEnabled = !(registrationDataRegistrationViewDataMiddleNameError?.isEmpty() ?: true)
            }
            if (flags and 0x80043L != 0L) {
                if (registrationData != null) {
                    registrationDataRegistrationViewDataPasswordError = registrationData.passwordError
                }
                passwordErrorEnabled = !(registrationDataRegistrationViewDataPasswordError?.isEmpty() ?: true)
            }
            if (flags and 0x90003L != 0L && registrationData != null) {
                registrationViewDataWithPinRegistrationDataRegistrationViewData = registrationData.withPin
            }
        }
        // Values are applied only after all of them have been gathered, and each uses the mask it
        // was read under.
        if (flags and 0xa0003L != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, registrationDataRegistrationViewDataAgreementAccepted)
        }
        if (flags and 0xc0003L != 0L) {
            checkBox.error = registrationDataRegistrationViewDataAgreementError
        }
        if (flags and 0x80000L != 0L) {
            // The inverse listeners are installed only on full invalidation. They read the view
            // model when an event fires, not at bind time, so a new view model does not require
            // reinstalling them.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkBoxandroidCheckedAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.firstInputandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.secondInputandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, this.thirdInputandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, this.fourthInputandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.inputFieldandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.fifthInput, null, null, null, this.fifthInputandroidTextAttrChanged)
            CompoundButtonBindingAdapter.setListeners(this.switchView, null, this.switchViewandroidCheckedAttrChanged)
        }
        if (flags and 0x80803L != 0L) {
            // TextViewBindingAdapter.setText does nothing when the text is unchanged. This stops
            // an edit, written back by the inverse listener, from resetting the cursor when it
            // comes back through here.
            TextViewBindingAdapter.setText(this.firstInput, registrationDataRegistrationViewDataFirstName)
        }
        if (flags and 0x88003L != 0L) {
            TextViewBindingAdapter.setText(this.secondInput, registrationDataRegistrationViewDataInn)
        }
        if (flags and 0x80083L != 0L) {
            TextViewBindingAdapter.setText(this.thirdInput, registrationDataRegistrationViewDataPassword)
        }
        if (flags and 0x82003L != 0L) {
            TextViewBindingAdapter.setText(this.fourthInput, registrationDataRegistrationViewDataMiddleName)
        }
        // imageView calls onSignedIn and submitButton calls register on the view model.
        if (flags and 0x80002L != 0L) {
            this.imageView.setOnClickListener(onSignedInListener)
            submitButton.setOnClickListener(
                registerListener
            )
        }
        if (flags and 0x80007L != 0L) {
            // Shows imageView only when confirmRequired is true.
            this.imageView.visibility = imageViewVisibility
        }
        if (flags and 0x8000bL != 0L) {
            // submitButton and progressBar are updated together under the submitting mask, so they
            // never disagree.
            this.submitButton.visibility = submitButtonVisibility
            progressBar.visibility = progressBarVisibility
        }
        if (flags and 0x80203L != 0L) {
            // inputField shows lastName.
            TextViewBindingAdapter.setText(inputField, registrationDataRegistrationViewDataLastName)
        }
        if (flags and 0x80023L != 0L) {
            TextViewBindingAdapter.setText(fifthInput, registrationDataRegistrationViewDataPhone)
        }
        if (flags and 0x90003L != 0L) {
            // CompoundButtonBindingAdapter.setChecked skips the call when the state is unchanged,
            // which keeps the switch's inverse listener from firing again.
            CompoundButtonBindingAdapter.setChecked(switchView, registrationViewDataWithPinRegistrationDataRegistrationViewData)
        }
        if (flags and 0x80403L != 0L) {
            // Each error layout gets both its enabled flag and its message, the message going
            // through DataBindingAdapters.bindErrorText. textInputLayout shows firstNameError,
            // textInputLayout3 shows innError, textInputLayout4 lastNameError, textInputLayout5
            // phoneError, textInputLayout6 passwordError and textInputLayout7 middleNameError.
            textInputLayout.isErrorEnabled = firstNameErrorEnabled
            DataBindingAdapters.bindErrorText(textInputLayout, registrationDataRegistrationViewDataFirstNameError)
        }
        if (flags and 0x84003L != 0L) {
            textInputLayout3.isErrorEnabled = innErrorEnabled
            DataBindingAdapters.bindErrorText(textInputLayout3, registrationDataRegistrationViewDataInnError)
        }
        if (flags and 0x80103L != 0L) {
            textInputLayout4.isErrorEnabled = lastNameErrorEnabled
            DataBindingAdapters.bindErrorText(textInputLayout4, registrationDataRegistrationViewDataLastNameError)
        }
        if (flags and 0x80013L != 0L) {
            textInputLayout5.isErrorEnabled = phoneErrorEnabled
            DataBindingAdapters.bindErrorText(textInputLayout5, registrationDataRegistrationViewDataPhoneError)
        }
        if (flags and 0x80043L != 0L) {
            textInputLayout6.isErrorEnabled = passwordErrorEnabled
            DataBindingAdapters.bindErrorText(textInputLayout6, registrationDataRegistrationViewDataPasswordError)
        }
        if (flags and 0x81003L != 0L) {
            textInputLayout7.isErrorEnabled = middleNameErrorEnabled
            DataBindingAdapters.bindErrorText(textInputLayout7, registrationDataRegistrationViewDataMiddleNameError)
        }
    }

    /**
     * Forwards a click to value's onSignedIn. executeBindings sets value before attaching this
     * listener to imageView, and attaches null instead when there is no view model.
     */
    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: RegistrationViewModel? = null

        override fun onClick(view: View) {
            this.value!!.onSignedIn(view)
        }
    }

    /**
     * Forwards a click to value's register. It is attached to submitButton under the same
     * conditions as the imageView listener.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        var value: RegistrationViewModel? = null

        override fun onClick(view: View) {
            this.value!!.register(view)
        }
    }

    companion object {
        /**
         * Maps three layout ids to binding slots 18 to 20. The views in those slots are found but
         * given no field in this class.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.title, 18)
            sViewsWithIds.put(R.id.entrance, 19)
            sViewsWithIds.put(R.id.setPinText, 20)
        }
    }
}
