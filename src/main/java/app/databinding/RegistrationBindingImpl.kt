/*
 * Binds a registration form layout to a RegistrationViewModel through its RegistrationFormState.
 * Form state properties are copied into six text inputs, an agreement switch, error labels and
 * loading visibility, and edits flow back through inverse listeners. Every change sets a bit in
 * mDirtyFlags under a lock, from setViewModel, invalidateAll or onChangeViewModelFormState.
 * executeBindings later takes and clears those bits and updates only the views whose masks match.
 * Two nested click listeners hold the current view model: one posts an event, the other validates
 * the form, writes error texts back into the form state and, when the form is valid, starts the
 * submit action.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import bindingadapters.ErrorTextHelper
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import events.Event
import kotlinx.coroutines.launch
import registration.RegistrationFormState
import registration.RegistrationViewModel
import registration.SubmitRegistrationAction
import textutils.lengthOf
import app.receipt.util.ReceiptUtils

/**
 * Views come from the slot array built by mapBindings, and each index must match the slot the
 * layout gave that view, or the casts fail. Slot 20 is filled through sViewsWithIds, slot 8 is
 * kept in passwordEdit, and slot 0 is the root scroll view.
 */
class RegistrationBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) :
    BaseRegistrationBinding(component, view, bindings[20] as TextView, bindings[10] as TextInputEditText, bindings[14] as TextInputEditText, bindings[6] as TextInputEditText, bindings[12] as TextInputEditText, bindings[1] as ImageView, bindings[2] as Button, bindings[4] as TextInputEditText, bindings[16] as ProgressBar, bindings[15] as SwitchCompat, bindings[9] as TextInputLayout, bindings[13] as TextInputLayout, bindings[7] as TextInputLayout, bindings[3] as TextInputLayout, bindings[5] as TextInputLayout, bindings[11] as TextInputLayout) {
    /**
     * Created lazily in executeBindings and reused across rebinds; only its viewModel reference is
     * swapped when the bound view model changes.
     */
    @JvmField
    var eventClickListener: EventClickListener? = null
    /**
     * Follows the same lazy, reused pattern as eventClickListener, for the validate button.
     */
    @JvmField
    var validateClickListener: ValidateClickListener? = null

    // Inverse bindings: editing a field clears its error and stores the new text in the form state
    @JvmField
    val firstFieldListener: InverseBindingListener = object : InverseBindingListener {
        // Runs on each text change of firstFieldEdit. The error is cleared first and id 218 is
        // notified, which onChangeViewModelFormState maps to bit 0x400, so the next pass turns the
        // layout's error off: an empty string makes isEmpty3 false. Id 217 then marks bit 0x800 to
        // push the value. With no view model or form state, the edit is not stored.
        override fun onChange() {
            val firstFieldValue = TextViewBindingAdapter.getTextString(firstFieldEdit)
            val viewModel: RegistrationViewModel? = mViewModel
            if (viewModel != null) {
                val formState: RegistrationFormState? = viewModel.formState
                if (formState != null) {
                    formState.firstFieldError = ""
                    formState.notifyPropertyChanged(218)
                    formState.firstFieldValue = firstFieldValue
                    formState.notifyPropertyChanged(217)
                }
            }
        }
    }
    @JvmField
    val secondFieldListener: InverseBindingListener = object : InverseBindingListener {
        // Uses the same pattern for secondFieldEdit: id 262 marks the error bit 0x4000 and id 260
        // marks the value bit 0x8000.
        override fun onChange() {
            val secondFieldValue = TextViewBindingAdapter.getTextString(secondFieldEdit)
            val viewModel: RegistrationViewModel? = mViewModel
            if (viewModel != null) {
                val formState: RegistrationFormState? = viewModel.formState
                if (formState != null) {
                    formState.secondFieldError = ""
                    formState.notifyPropertyChanged(262)
                    formState.secondFieldValue = secondFieldValue
                    formState.notifyPropertyChanged(260)
                }
            }
        }
    }
    @JvmField
    val thirdFieldListener: InverseBindingListener = object : InverseBindingListener {
        // Unlike the other fields, the error is cleared through resetThirdFieldError, and only the
        // value id 336, bit 0x80, is notified here.
        override fun onChange() {
            val thirdFieldValue = TextViewBindingAdapter.getTextString(thirdFieldEdit)
            val viewModel: RegistrationViewModel? = mViewModel
            if (viewModel != null) {
                val formState: RegistrationFormState? = viewModel.formState
                if (formState != null) {
                    formState.resetThirdFieldError("")
                    formState.thirdFieldValue = thirdFieldValue
                    formState.notifyPropertyChanged(336)
                }
            }
        }
    }
    @JvmField
    val fourthFieldListener: InverseBindingListener = object : InverseBindingListener {
        // Ids 340 and 339 map to bits 0x1000 and 0x2000, for the fourth field's error and value.
        override fun onChange() {
            val fourthFieldValue = TextViewBindingAdapter.getTextString(fourthFieldEdit)
            val viewModel: RegistrationViewModel? = mViewModel
            if (viewModel != null) {
                val formState: RegistrationFormState? = viewModel.formState
                if (formState != null) {
                    formState.fourthFieldError = ""
                    formState.notifyPropertyChanged(340)
                    formState.fourthFieldValue = fourthFieldValue
                    formState.notifyPropertyChanged(339)
                }
            }
        }
    }
    @JvmField
    val passwordListener: InverseBindingListener = object : InverseBindingListener {
        // Ids 275 and 274 map to bits 0x100 and 0x200, for the password error and value.
        override fun onChange() {
            val passwordValue = TextViewBindingAdapter.getTextString(passwordEdit)
            val viewModel: RegistrationViewModel? = mViewModel
            if (viewModel != null) {
                val formState: RegistrationFormState? = viewModel.formState
                if (formState != null) {
                    formState.passwordError = ""
                    formState.notifyPropertyChanged(275)
                    formState.passwordValue = passwordValue
                    formState.notifyPropertyChanged(274)
                }
            }
        }
    }
    @JvmField
    val innListener: InverseBindingListener = object : InverseBindingListener {
        // Ids 284 and 283 map to bits 0x10 and 0x20, for the innEdit error and value; the validate
        // listener also sends 284 when it sets an error for this field.
        override fun onChange() {
            val innValue = TextViewBindingAdapter.getTextString(innEdit)
            val viewModel: RegistrationViewModel? = mViewModel
            if (viewModel != null) {
                val formState: RegistrationFormState? = viewModel.formState
                if (formState != null) {
                    formState.innError = ""
                    formState.notifyPropertyChanged(284)
                    formState.innValue = innValue
                    formState.notifyPropertyChanged(283)
                }
            }
        }
    }
    @JvmField
    val checkedListener: InverseBindingListener = object : InverseBindingListener {
        // The switch has no error text, so only the checked state is stored; id 623 maps to bit
        // 0x10000, which executeBindings tests with mask 0x30003.
        override fun onChange() {
            val agreementChecked = agreementSwitch.isChecked()
            val viewModel: RegistrationViewModel? = mViewModel
            if (viewModel != null) {
                val formState: RegistrationFormState? = viewModel.formState
                if (formState != null) {
                    formState.agreementChecked = agreementChecked
                    formState.notifyPropertyChanged(623)
                }
            }
        }
    }
    /**
     * Pending-change bits. 0x1 means the whole form state changed, 0x2 means the view model was
     * replaced, each bit from 0x4 through 0x10000 stands for one form state property, and 0x20000
     * means a full invalidate. Each view's mask in executeBindings is its property bit plus 0x3
     * and 0x20000. For example, 0x20803 = 0x800 | 0x2 | 0x1 | 0x20000 rebinds firstFieldEdit's
     * text.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * Declared here rather than in the base binding, and assigned from slot 8 in init.
     */
    @JvmField
    val passwordEdit: TextInputEditText

    /**
     * Marks bit 0x2, which every mask in executeBindings except the text-watcher one includes, and
     * notifies 617, the same id setVariable accepts. requestRebind schedules executeBindings
     * instead of running it at once.
     */
    override fun setViewModel(viewModel: RegistrationViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Takes a snapshot of the dirty bits, reads only the form state properties whose bits are set,
     * then writes only to the views whose masks match. Reads and view writes are guarded by the
     * same masks, so a local left at its default is never pushed to a view.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel: RegistrationViewModel? = mViewModel
        var viewModelFormStateFirstFieldError: String? = null
        var viewModelFormStateInnError: String? = null
        var viewModelFormStateSecondFieldError: String? = null
        var viewModelFormStatePasswordError: String? = null
        var viewModelFormStateFourthFieldError: String? = null
        var viewModelFormStateThirdFieldError: String? = null
        var viewModelFormStateFirstFieldValue: String? = null
        var viewModelFormStateSecondFieldValue: String? = null
        var viewModelFormStateThirdFieldValue: String? = null
        var viewModelFormStateFourthFieldValue: String? = null
        var viewModelFormStatePasswordValue: String? = null
        var viewModelFormStateInnValue: String? = null
        var viewModelFormStateAgreementChecked = false
        var isEmpty1 = false
        var isEmpty3 = false
        var isEmpty4 = false
        var isEmpty5 = false
        var isEmpty6 = false
        var isEmpty7 = false
        var firstFieldEventVisibility = 0
        var eventVisibility = 0
        var validateVisibility = 0
        var eventListener: EventClickListener? = null
        var validateListener: ValidateClickListener? = null
        // 0x3ffff covers every bit from 0x1 through 0x20000, so this block runs whenever any
        // change is pending.
        if (dirtyFlags and 0x3ffffL != 0L) {
            // Listeners are refreshed only when the view model changed or on a full invalidate.
            // With a null view model both locals stay null, and the later setOnClickListener calls
            // then remove click handling.
            if (dirtyFlags and 0x20002L != 0L && viewModel != null) {
                // Create the click listeners once and point them at the current view model
                var eventClick = eventClickListener
                if (eventClick == null) {
                    eventClick = EventClickListener()
                    eventClickListener = eventClick
                }
                // Reassigned on every view model change, so the reused listener acts on the view
                // model that is bound now.
                eventClick.viewModel = viewModel
                eventListener = eventClick
                var validateClick = validateClickListener
                if (validateClick == null) {
                    validateClick = ValidateClickListener()
                    validateClickListener = validateClick
                }
                validateClick.viewModel = viewModel
                validateListener = validateClick
            }
            val viewModelFormState: RegistrationFormState? = viewModel?.formState
            // Registers an observer on the current form state under local id 0, so its property
            // notifications reach onFieldChange; passing a different instance, or null, moves or
            // drops that observation.
            updateRegistration(0, viewModelFormState)
            if (dirtyFlags and 0x20803L != 0L && viewModelFormState != null) {
                viewModelFormStateFirstFieldValue = viewModelFormState.firstFieldValue
            }
            // This is the progress bar's default; it becomes VISIBLE below only while loading.
            eventVisibility = View.GONE
            if (dirtyFlags and 0x20007L != 0L) {
                // A missing form state counts as not visible, so the event image is hidden.
                val commentEventVisible = viewModelFormState?.commentEventVisible ?: false
                if (dirtyFlags and 0x20007L != 0L) {
                    if (commentEventVisible) {
                        dirtyFlags = dirtyFlags or 0x200000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100000L
                    }
                }
                firstFieldEventVisibility = if (commentEventVisible) View.VISIBLE else View.GONE
            } else {
                firstFieldEventVisibility = 0
            }
            if (dirtyFlags and 0x28003L != 0L && viewModelFormState != null) {
                viewModelFormStateSecondFieldValue = viewModelFormState.secondFieldValue
            }
            if (dirtyFlags and 0x2000bL != 0L) {
                // While loading, the validate button is hidden and the progress bar is shown;
                // otherwise it is the reverse. A missing form state counts as not loading.
                val viewModelIsLoading = viewModelFormState?.isLoading ?: false
                if (dirtyFlags and 0x2000bL != 0L) {
                    if (viewModelIsLoading) {
                        dirtyFlags = dirtyFlags or 0x880000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x440000L
                    }
                }
                validateVisibility = if (viewModelIsLoading) View.GONE else View.VISIBLE
                if (viewModelIsLoading) {
                    eventVisibility = View.VISIBLE
                }
            } else {
                validateVisibility = 0
                eventVisibility = 0
            }
            if (dirtyFlags and 0x20403L != 0L) {
                if (viewModelFormState != null) {
                    viewModelFormStateFirstFieldError = viewModelFormState.firstFieldError
                }
                // Despite its name, isEmpty3 is true when the error text is non-empty, and also
                // when it is null. For example, "" gives isEmpty() true, which is negated to
                // false, so the layout's error is disabled.
                isEmpty3 = !(viewModelFormStateFirstFieldError?.isEmpty() ?: false)
            }
            if (dirtyFlags and 0x20013L != 0L) {
                if (viewModelFormState != null) {
                    viewModelFormStateInnError = viewModelFormState.innError
                }
                // isEmpty7 is derived the same way as isEmpty3, for the innEdit error; isEmpty1,
                // 4, 5 and 6 follow the same rule for their own fields.
                isEmpty7 = !(viewModelFormStateInnError?.isEmpty() ?: false)
            }
            if (dirtyFlags and 0x24003L != 0L) {
                if (viewModelFormState != null) {
                    viewModelFormStateSecondFieldError = viewModelFormState.secondFieldError
                }
                isEmpty1 = !(viewModelFormStateSecondFieldError?.isEmpty() ?: false)
            }
            if (dirtyFlags and 0x20023L != 0L && viewModelFormState != null) {
                viewModelFormStateInnValue = viewModelFormState.innValue
            }
            if (dirtyFlags and 0x20103L != 0L) {
                if (viewModelFormState != null) {
                    viewModelFormStatePasswordError = viewModelFormState.passwordError
                }
                isEmpty4 = !(viewModelFormStatePasswordError?.isEmpty() ?: false)
            }
            if (dirtyFlags and 0x22003L != 0L && viewModelFormState != null) {
                viewModelFormStateFourthFieldValue = viewModelFormState.fourthFieldValue
            }
            if (dirtyFlags and 0x20083L != 0L && viewModelFormState != null) {
                viewModelFormStateThirdFieldValue = viewModelFormState.thirdFieldValue
            }
            if (dirtyFlags and 0x20203L != 0L && viewModelFormState != null) {
                viewModelFormStatePasswordValue = viewModelFormState.passwordValue
            }
            if (dirtyFlags and 0x21003L != 0L) {
                if (viewModelFormState != null) {
                    viewModelFormStateFourthFieldError = viewModelFormState.fourthFieldError
                }
                isEmpty6 = !(viewModelFormStateFourthFieldError?.isEmpty() ?: false)
            }
            if (dirtyFlags and 0x20043L != 0L) {
                if (viewModelFormState != null) {
                    viewModelFormStateThirdFieldError = viewModelFormState.thirdFieldError
                }
                isEmpty5 = !(viewModelFormStateThirdFieldError?.isEmpty() ?: false)
            }
            if (dirtyFlags and 0x30003L != 0L && viewModelFormState != null) {
                viewModelFormStateAgreementChecked = viewModelFormState.agreementChecked
            }
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
        // echoing back a value just typed does not fire the watcher again.
        if (dirtyFlags and 0x20803L != 0L) {
            TextViewBindingAdapter.setText(this.firstFieldEdit, viewModelFormStateFirstFieldValue)
        }
        // Only a full invalidate installs the text watchers and the switch listener. They are
        // attached in the pass that invalidateAll in init schedules, not on each property change.
        if (dirtyFlags and 0x20000L != 0L) {
            // Set all inputs listeners
            TextViewBindingAdapter.setTextWatcher(this.firstFieldEdit, null, null, null, firstFieldListener)
            TextViewBindingAdapter.setTextWatcher(this.secondFieldEdit, null, null, null, secondFieldListener)
            TextViewBindingAdapter.setTextWatcher(this.thirdFieldEdit, null, null, null, thirdFieldListener)
            TextViewBindingAdapter.setTextWatcher(this.fourthFieldEdit, null, null, null, fourthFieldListener)
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, passwordListener)
            TextViewBindingAdapter.setTextWatcher(this.innEdit, null, null, null, innListener)
            // The switch gets only the inverse listener; its own checked-change callback is passed
            // as null.
            CompoundButtonBindingAdapter.setListeners(this.agreementSwitch, null, checkedListener)
        }
        if (dirtyFlags and 0x28003L != 0L) {
            TextViewBindingAdapter.setText(this.secondFieldEdit, viewModelFormStateSecondFieldValue)
        }
        if (dirtyFlags and 0x20083L != 0L) {
            TextViewBindingAdapter.setText(this.thirdFieldEdit, viewModelFormStateThirdFieldValue)
        }
        if (dirtyFlags and 0x22003L != 0L) {
            TextViewBindingAdapter.setText(this.fourthFieldEdit, viewModelFormStateFourthFieldValue)
        }
        // With no view model the listeners are null here, so clicks on these views never reach the
        // non-null assertions in onClick.
        if (dirtyFlags and 0x20002L != 0L) {
            eventImageView.setOnClickListener(eventListener)
            validateButton.setOnClickListener(validateListener)
        }
        if (dirtyFlags and 0x20007L != 0L) {
            eventImageView.setVisibility(firstFieldEventVisibility)
        }
        // Both values come from the same isLoading flag, so after this pass exactly one of the
        // validate button and the progress bar is visible.
        if (dirtyFlags and 0x2000bL != 0L) {
            validateButton.setVisibility(validateVisibility)
            progressBar.setVisibility(eventVisibility)
        }
        if (dirtyFlags and 0x20203L != 0L) {
            TextViewBindingAdapter.setText(this.passwordEdit, viewModelFormStatePasswordValue)
        }
        if (dirtyFlags and 0x20023L != 0L) {
            TextViewBindingAdapter.setText(this.innEdit, viewModelFormStateInnValue)
        }
        if (dirtyFlags and 0x30003L != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.agreementSwitch, viewModelFormStateAgreementChecked)
        }
        // Each layout sets its error flag and its error text under the same mask. Clearing a
        // field's error in its inverse listener therefore hides the label on the next pass.
        if (dirtyFlags and 0x20403L != 0L) {
            this.firstFieldLayout.setErrorEnabled(isEmpty3)
            ErrorTextHelper.setErrorText(this.firstFieldLayout, viewModelFormStateFirstFieldError)
        }
        if (dirtyFlags and 0x24003L != 0L) {
            this.secondFieldLayout.setErrorEnabled(isEmpty1)
            ErrorTextHelper.setErrorText(this.secondFieldLayout, viewModelFormStateSecondFieldError)
        }
        if (dirtyFlags and 0x20103L != 0L) {
            this.passwordLayout.setErrorEnabled(isEmpty4)
            ErrorTextHelper.setErrorText(this.passwordLayout, viewModelFormStatePasswordError)
        }
        if (dirtyFlags and 0x20013L != 0L) {
            this.innLayout.setErrorEnabled(isEmpty7)
            ErrorTextHelper.setErrorText(this.innLayout, viewModelFormStateInnError)
        }
        if (dirtyFlags and 0x20043L != 0L) {
            this.thirdFieldLayout.setErrorEnabled(isEmpty5)
            ErrorTextHelper.setErrorText(this.thirdFieldLayout, viewModelFormStateThirdFieldError)
        }
        if (dirtyFlags and 0x21003L != 0L) {
            this.fourthFieldLayout.setErrorEnabled(isEmpty6)
            ErrorTextHelper.setErrorText(this.fourthFieldLayout, viewModelFormStateFourthFieldError)
        }
    }

    /**
     * Returns true while any bit is pending, including right after init, since invalidateAll sets
     * 0x20000.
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
     * The bits are replaced rather than ORed in. This loses nothing, because 0x20000 is part of
     * every mask in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20000L
        }
        requestRebind()
    }

    /**
     * Local id 0 is the form state registered by updateRegistration in executeBindings; any other
     * id is reported as unhandled.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelFormState(
                observable as RegistrationFormState?,
                fieldId
            )
        }
        return false
    }

    // Maps a changed form state property to its dirty flag
    private fun onChangeViewModelFormState(viewModelFormState: RegistrationFormState?, fieldId: Int): Boolean {
        // BR._all marks 0x1, which every property mask includes, so a whole-object notification
        // refreshes every view driven by the form state. Each other id marks one bit. For example,
        // 398, sent by the validate listener when loading starts, marks 0x8 and so matches mask
        // 0x2000b. Unknown ids set nothing and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 249) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 398) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 284) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 283) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 337) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        } else if (fieldId == 336) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        } else if (fieldId == 275) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        } else if (fieldId == 274) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        } else if (fieldId == 218) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        } else if (fieldId == 217) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        } else if (fieldId == 340) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        } else if (fieldId == 339) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        } else if (fieldId == 262) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        } else if (fieldId == 260) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
            }
            return true
        } else if (fieldId == 623) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000L
            }
            return true
        }
        return false
    }

    /**
     * Only id 617 is accepted, and it is routed through setViewModel; false means the variable is
     * not handled by this binding.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (617 == variableId) {
            setViewModel(variable as RegistrationViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Holds the view model assigned in executeBindings. A click posts to eventLiveData a new Event
     * wrapping a fresh object, so each click produces a distinct value.
     */
    class EventClickListener : View.OnClickListener {
        @JvmField
        var viewModel: RegistrationViewModel? = null

        /**
         * The non-null assertion relies on this listener being attached only while a view model is
         * bound.
         */
        override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            viewModel.eventLiveData.postValue(Event(Any()))
        }
    }

    /**
     * Checks the fields in turn against the form state. For each failure it writes an error string
     * and notifies that field's error id, and it submits only if no check failed. Limits and
     * messages come from viewModel.context resources, which are read on every click.
     */
    class ValidateClickListener : View.OnClickListener {
        @JvmField
        var viewModel: RegistrationViewModel? = null

        override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            val formState = viewModel.formState
            // Inside this block, resources and getString resolve against the view model's context.
            with(viewModel.context) {
                val minPassword = resources.getInteger(R.integer.min_password_length)
                val minInn = resources.getInteger(R.integer.min_inn_length)
                val maxInn = resources.getInteger(R.integer.max_inn_length)
                var isFormValid = true
                // An empty value gets the empty-field message. If the phone check below also
                // fails, its message replaces this one, since both write innError.
                if (formState.innValue.lengthOf() == 0) {
                    formState.innError = getString(R.string.field_empty_error)
                    formState.notifyPropertyChanged(284)
                    isFormValid = false
                }
                if (!ReceiptUtils.isValidPhone(formState.innValue)) {
                    formState.innError = getString(R.string.error_incorrect_phone_number)
                    formState.notifyPropertyChanged(284)
                    isFormValid = false
                }
                // Only digits and lowercase latin letters are allowed here
                if (formState.thirdFieldValue.isEmpty()) {
                    formState.thirdFieldError = getString(R.string.field_empty_error)
                    formState.notifyPropertyChanged(337)
                    isFormValid = false
                } else {
                    // The scan stops at the first rejected character. The case-sensitive contains
                    // rejects uppercase letters, so "abC1" fails at 'C'.
                    for (letter in formState.thirdFieldValue.toCharArray()) {
                        if (!letter.isDigit() && !"abcdefghijklmnopqrstuvwxyz".contains(letter.toString(), false)) {
                            formState.thirdFieldError = getString(R.string.error_password_incorrect_content)
                            formState.notifyPropertyChanged(337)
                            isFormValid = false
                            break
                        }
                    }
                    // This check runs even after a content failure and then overwrites that
                    // message. With a minimum of 6, for example, "abC1" ends with the length
                    // error, because its 4 characters are fewer than 6.
                    if (formState.thirdFieldValue.toCharArray().size < minPassword) {
                        formState.thirdFieldError = getString(R.string.error_incorrect_length_min)
                        formState.notifyPropertyChanged(337)
                        isFormValid = false
                    }
                }
                // The first field and the password only have to be non-empty here.
                if (formState.firstFieldValue.lengthOf() == 0) {
                    formState.firstFieldError = getString(R.string.field_empty_error)
                    formState.notifyPropertyChanged(218)
                    isFormValid = false
                }
                // Each failing check clears isFormValid but lets the later checks run, so every
                // empty field shows its error from the same click.
                if (formState.passwordValue.lengthOf() == 0) {
                    formState.passwordError = getString(R.string.field_empty_error)
                    formState.notifyPropertyChanged(275)
                    isFormValid = false
                }
                // An INN, when given, must have exactly the minimum or the maximum length
                if (formState.secondFieldValue.lengthOf() != 0) {
                    // This check runs only for a non-empty value, so an empty second field passes.
                    // A value shorter than minInn gets the short message, and the range check
                    // below still applies to it.
                    if (formState.secondFieldValue.lengthOf() < minInn) {
                        formState.secondFieldError = getString(R.string.field_short_error, minInn)
                        formState.notifyPropertyChanged(262)
                        isFormValid = false
                    }
                    // For example, with minInn 10 and maxInn 12, a length of 11 passes the short
                    // check but matches neither bound, so the range message is set. The return
                    // leaves onClick at once, so no submission starts, whatever isFormValid holds.
                    if (formState.secondFieldValue.lengthOf() != minInn && formState.secondFieldValue.lengthOf() != maxInn) {
                        formState.secondFieldError = getString(R.string.error_incorrect_length_strictly_range, minInn, maxInn)
                        formState.notifyPropertyChanged(262)
                        return
                    }
                }
                // Setting isLoading and notifying 398, bit 0x8, makes the next pass hide the
                // validate button and show the progress bar. SubmitRegistrationAction then runs in
                // viewModelScope with the clicked view, and that scope is cancelled when the view
                // model is cleared.
                if (isFormValid) {
                    formState.isLoading = true
                    formState.notifyPropertyChanged(398)
                    viewModel.viewModelScope.launch(block = SubmitRegistrationAction(viewModel, view, null))
                }
            }
        }
    }

    /**
     * Maps the ids of views that have no binding expressions to slots 17 to 20 of the 21 that
     * mapBindings fills; slot 20, agreementText, is passed to the base class as a TextView.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.title, 17)
            sViewsWithIds.put(R.id.entrance, 18)
            sViewsWithIds.put(R.id.setPinText, 19)
            sViewsWithIds.put(R.id.agreementText, 20)
        }
    }

    /**
     * This is the public entry point: mapBindings walks the view tree into 21 slots, then the
     * private constructor casts them by index.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 21, null, sViewsWithIds))

    /**
     * Resets the tags on bound views to null and tags the root with this binding. It ends with
     * invalidateAll, so the first executeBindings sets every value and installs the input
     * listeners.
     */
    init {
        firstFieldEdit.setTag(null)
        secondFieldEdit.setTag(null)
        thirdFieldEdit.setTag(null)
        fourthFieldEdit.setTag(null)
        eventImageView.setTag(null)
        validateButton.setTag(null)
        (bindings[0] as NestedScrollView).setTag(null)
        passwordEdit = bindings[8] as TextInputEditText
        passwordEdit.setTag(null)
        innEdit.setTag(null)
        progressBar.setTag(null)
        agreementSwitch.setTag(null)
        firstFieldLayout.setTag(null)
        secondFieldLayout.setTag(null)
        passwordLayout.setTag(null)
        innLayout.setTag(null)
        thirdFieldLayout.setTag(null)
        fourthFieldLayout.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}
