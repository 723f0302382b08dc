/*
 * Binds a PIN-entry screen to a PinViewModel: twelve keypad buttons, an error text view, a hint
 * text view and two included PIN-input layouts whose visibility switches once four digits are
 * typed. Changes arrive through setVm, invalidateAll or property notifications from the view
 * model's pinData, and each one marks bits in mDirtyFlags. executeBindings later reads and clears
 * those bits to decide which views to refresh. The three nested click listeners hold the view
 * model and drive the entry flow: digits append to pinData.pinText, backspace trims it, and at
 * four digits the entry is compared with a saved pin or a first choice. Two inverse watchers copy
 * text typed into the views back into pinData.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewModel
import com.melrinia.cashdesk.android.models.Event

/**
 * Takes the 19-slot view array from mapBindings and passes the superclass the slots it exposes.
 * Slot 3 is the ConstraintLayout that hosts the two includes at slots 16 and 17, and slot 18 holds
 * the view with id gridLayout.
 */
open class FragmentPinBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentPinBinding(
    bindingComponent, root,
    bindings[4] as Button?, bindings[14] as Button?, bindings[5] as Button?, bindings[6] as Button?,
    bindings[7] as Button?, bindings[8] as Button?, bindings[9] as Button?, bindings[10] as Button?,
    bindings[11] as Button?, bindings[12] as Button?,
    bindings[15] as ImageView?, bindings[13] as TextView?, bindings[2] as TextView?,
    bindings[16] as IncludeFirstPinInputBinding?, bindings[1] as TextView?,
    bindings[17] as IncludeSecondPinInputBinding?, bindings[0] as LinearLayout?
) {
    /**
     * mapBindings walks the inflated root once and uses sIncludes and sViewsWithIds to place each
     * view and each include binding into its slot.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds)
    )

    /**
     * The listeners are created on the first bind with a non-null view model and then reused; each
     * later rebind only replaces their value field.
     */
    var backspaceListener: OnClickListenerImpl? = null
    var digitListener: OnClickListenerImpl1? = null
    var clearListener: OnClickListenerImpl2? = null

    // Writes text typed into the error view back to the view model's pin data
    val pinWatcher = object : InverseBindingListener {
        override fun onChange() {
            val errorText = TextViewBindingAdapter.getTextString(mboundView3)
            val viewModel = mVm
            if (viewModel != null) {
                val pinData = viewModel.pinData
                if (pinData != null) {
                    pinData.pinDigits = errorText
                }
            }
        }
    }
    /**
     * Mirrors pinWatcher for the hint view: it copies the view's current text into pinData.hint
     * and does nothing while the view model or its pinData is null.
     */
    val hintWatcher = object : InverseBindingListener {
        override fun onChange() {
            val hintText = TextViewBindingAdapter.getTextString(hint)
            val viewModel = mVm
            if (viewModel != null) {
                val pinData = viewModel.pinData
                if (pinData != null) {
                    pinData.hint = hintText
                }
            }
        }
    }
    /**
     * Holds one bit per pending change: 0x1 and 0x4 for the included bindings (local fields 0 and
     * 2), 0x2 for the pinData object, 0x8 for the view model, 0x10, 0x20 and 0x40 for pinData
     * fields 331, 330 and 207, and 0x80 for a full refresh. Starting at -1 sets every bit until
     * invalidateAll runs in init.
     */
    var mDirtyFlags: Long = -1L

    init {
        // The tags are cleared once mapBindings has used them to find the views. setRootTag then
        // ties the root to this binding, and invalidateAll schedules the first full bind.
        button1.tag = null
        button2.tag = null
        button3.tag = null
        button4.tag = null
        button5.tag = null
        button6.tag = null
        button7.tag = null
        button8.tag = null
        button9.tag = null
        button10.tag = null
        button11.tag = null
        button12.tag = null
        mboundView3.tag = null
        setContainedBinding(firstPinInput)
        (bindings[3] as ConstraintLayout).tag = null
        hint.tag = null
        setContainedBinding(secondPinInput)
        rootLayout.tag = null
        setRootTag(root)
        invalidateAll()
    }

    final override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Bit 0x80 is in every mask that executeBindings tests,
            // so the next pass refreshes every view. It also installs the two text watchers, which
            // only happens on this bit. For example, dirtyFlags 0x80 matches 0xFA, 0x88, 0xAA,
            // 0xCA and 0x9A alike.
            mDirtyFlags = 0x80L
        }
        // The included bindings are invalidated as well, so the full refresh covers their views
        // before requestRebind schedules the pass.
        firstPinInput!!.invalidateAll()
        secondPinInput!!.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding has any dirty bit or if either included binding still
     * has pending bindings. The lock covers only the read of mDirtyFlags.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (firstPinInput!!.hasPendingBindings()) {
            return true
        }
        return if (secondPinInput!!.hasPendingBindings()) {
            true
        } else false
    }

    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 563 is the id of the vm variable; any other id is refused by returning false.
        if (563 == variableId) {
            setVm(
                variable as PinViewModel?
            )
        } else {
            variableSet = false
        }
        return variableSet
    }

    final override fun setVm(vm: PinViewModel?) {
        this.mVm = vm
        synchronized(this) {
            // Bit 0x8 is in the masks for the listeners, the hint, the error view and the include
            // visibility, so a new view model refreshes all of them. notifyPropertyChanged(563)
            // tells observers of this binding that vm changed.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(563)
        super.requestRebind()
    }

    final override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Passes the lifecycle owner down so the included bindings observe with the same owner as
        // this one.
        firstPinInput!!.setLifecycleOwner(lifecycleOwner)
        secondPinInput!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Routes a change from a registered observable by its local slot. Slot 1 is the view model's
     * pinData, registered in executeBindings, and slots 0 and 2 are the included bindings.
     * Returning true asks for a rebind.
     */
    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // second pin input binding
            0 -> {
                // Only a whole-object change (BR._all) marks a bit here; any other field id
                // returns false.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> return onChangeVmPinData(fieldId)
            2 -> return onChangeFirstPinInput(fieldId)
        }
        return false
    }

    fun onChangeFirstPinInput(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Maps pinData notifications to bits: BR._all to 0x2, and ids 331, 330 and 207 to 0x10, 0x20
     * and 0x40. Each bit feeds only the masks that read that field. For example, a 207
     * notification refreshes include visibility (0xCA) but not the hint text (0x9A).
     */
    fun onChangeVmPinData(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 331) {
            // hint
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 330) {
            // error
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 207) {
            // first pin entered
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    public final override fun executeBindings() {
        // The flags are read and reset under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // Each computed value starts as null or 0 and is filled only when its mask matches. The
        // setters below test the same masks, so no value is applied without first being computed.
        val viewModel = mVm
        var backspaceListener: OnClickListenerImpl? = null
        var digitListener: OnClickListenerImpl1? = null
        var clearListener: OnClickListenerImpl2? = null
        var hintText: String? = null
        var errorText: String? = null
        var firstPinInputVisibility = 0
        var secondPinInputVisibility = 0
        var errorVisibility = 0
        var hintVisibility = 0
        // 0xFA is the union of the bits that any computed value depends on. Bits 0x1 and 0x4 alone
        // skip to executeBindingsOn for the includes.
        if (dirtyFlags and 0xFAL != 0L) {
            // With a null view model the listener locals stay null, so the buttons below get a
            // null click listener rather than the previous one.
            if (dirtyFlags and 0x88L != 0L && viewModel != null) {
                backspaceListener = this.backspaceListener
                if (backspaceListener == null) {
                    backspaceListener = OnClickListenerImpl()
                    this.backspaceListener = backspaceListener
                }
                backspaceListener.value = viewModel
                digitListener = this.digitListener
                if (digitListener == null) {
                    digitListener = OnClickListenerImpl1()
                    this.digitListener = digitListener
                }
                digitListener.value = viewModel
                clearListener = this.clearListener
                if (clearListener == null) {
                    clearListener = OnClickListenerImpl2()
                    this.clearListener = clearListener
                }
                clearListener.value = viewModel
            }
            // Registering slot 1 on each pass moves the observer to whichever pinData the current
            // view model holds, so that object's notifications reach onChangeVmPinData.
            val viewModelPinData = viewModel?.pinData
            updateRegistration(1, viewModelPinData)
            hintText = if (dirtyFlags and 0x9AL != 0L && viewModelPinData != null) viewModelPinData.hint else null
            val keyboardFlags = dirtyFlags and 0xCAL
            if (keyboardFlags != 0L) {
                // A null view model or pinData counts as keyboardHidden false. For example,
                // keyboardHidden true makes the first include GONE and the second VISIBLE, while
                // false or null gives the reverse, so exactly one include shows.
                val firstPinEntered = viewModelPinData?.keyboardHidden ?: false
                if (keyboardFlags != 0L) {
                    dirtyFlags = if (firstPinEntered) {
                        dirtyFlags or 0x800L or 0x8000L
                    } else {
                        dirtyFlags or 0x400L or 0x4000L
                    }
                }
                firstPinInputVisibility = if (firstPinEntered) View.GONE else View.VISIBLE
                secondPinInputVisibility = if (firstPinEntered) View.VISIBLE else View.GONE
            }
            val errorFlags = dirtyFlags and 0xAAL
            if (errorFlags != 0L) {
                // The error view shows pinData.pinDigits. For example, "" gives errorEmpty true,
                // so the error view is GONE and the hint VISIBLE; the incorrect-pin message gives
                // the reverse.
                errorText = viewModelPinData?.pinDigits
                val errorEmpty = errorText?.isEmpty() ?: false
                if (errorFlags != 0L) {
                    dirtyFlags = if (errorEmpty) {
                        dirtyFlags or 0x200L or 0x2000L
                    } else {
                        dirtyFlags or 0x100L or 0x1000L
                    }
                }
                // the hint is shown only while there is no error text
                hintVisibility = if (!errorEmpty) View.GONE else View.VISIBLE
                errorVisibility = if (errorEmpty) View.GONE else View.VISIBLE
            }
        }
        // Listeners are re-attached only when the view model changed or on a full refresh. All
        // digit keys share one listener, button11 gets backspace and button12 gets clear, and both
        // includes receive the same view model.
        if (dirtyFlags and 0x88L != 0L) {
            button1!!.setOnClickListener(digitListener)
            button2!!.setOnClickListener(digitListener)
            button3!!.setOnClickListener(digitListener)
            button4!!.setOnClickListener(digitListener)
            button5!!.setOnClickListener(digitListener)
            button6!!.setOnClickListener(digitListener)
            button7!!.setOnClickListener(digitListener)
            button8!!.setOnClickListener(digitListener)
            button9!!.setOnClickListener(digitListener)
            button10!!.setOnClickListener(digitListener)
            button11!!.setOnClickListener(backspaceListener)
            button12!!.setOnClickListener(clearListener)
            firstPinInput!!.setViewModel(viewModel)
            secondPinInput!!.setViewModel(viewModel)
        }
        if (dirtyFlags and 0xAAL != 0L) {
            TextViewBindingAdapter.setText(mboundView3, errorText)
            mboundView3.setVisibility(errorVisibility)
            hint.setVisibility(hintVisibility)
        }
        // The watchers are attached only on the full-refresh bit, so they are installed once per
        // invalidateAll rather than on every pass.
        if (dirtyFlags and 0x80L != 0L) {
            TextViewBindingAdapter.setTextWatcher(mboundView3, null, null, null, pinWatcher)
            TextViewBindingAdapter.setTextWatcher(hint, null, null, null, hintWatcher)
        }
        if (dirtyFlags and 0xCAL != 0L) {
            firstPinInput!!.root.setVisibility(firstPinInputVisibility)
            secondPinInput!!.root.setVisibility(secondPinInputVisibility)
        }
        if (dirtyFlags and 0x9AL != 0L) {
            TextViewBindingAdapter.setText(hint, hintText)
        }
        // The includes run their own pending updates last, after they have received the view model
        // above.
        executeBindingsOn(firstPinInput)
        executeBindingsOn(secondPinInput)
    }

    // Backspace: removes the last digit and clears the matching pin dot
    open class OnClickListenerImpl : View.OnClickListener {
        var value: PinViewModel? = null

        /**
         * Requires value to have been set by executeBindings. When buttonEnabled is set, the field
         * is empty and a first pin is stored, that pin is put back into pinText with buttonEnabled
         * false, so the trim below drops its last digit. For example, firstPin "1234" becomes
         * pinText "123".
         */
        final override fun onClick(view: View) {
            val viewModel = value!!
            val pinData = viewModel.pinData
            if (pinData.buttonEnabled && pinData.pinText.length == 0) {
                val firstPin = viewModel.firstPin!!
                if (firstPin.length > 0) {
                    // going back from repeating to choosing the pin
                    val chooseText = viewModel.context.getString(R.string.choose_pin)
                    pinData.hint = chooseText
                    pinData.buttonEnabled = false
                    pinData.notifyPropertyChanged(426)
                    pinData.pinText = viewModel.firstPin.toString()
                    viewModel.firstPin = null
                }
            }
            // Removes one character; an empty pinText is left as it is.
            if (pinData.pinText.length > 0) {
                val pin = pinData.pinText
                val shortened = pin.substring(0, pin.length - 1)
                pinData.pinText = shortened
            }
            // Each flag mirrors the digit listener and is cleared once the length drops below the
            // count that set it. With buttonEnabled false, length 3 clears keyboardHidden, 2
            // clears loading, 1 clears errorShown and 0 clears pinMasked. Because the length no
            // longer changes here, at most one check per group fires.
            if (!pinData.buttonEnabled && pinData.pinText.length == 3) {
                pinData.keyboardHidden = false
                pinData.notifyPropertyChanged(207)
            }
            if (!pinData.buttonEnabled && pinData.pinText.length == 2) {
                pinData.loading = false
                pinData.notifyPropertyChanged(523)
            }
            if (!pinData.buttonEnabled && pinData.pinText.length == 1) {
                pinData.errorShown = false
                pinData.notifyPropertyChanged(451)
            }
            if (!pinData.buttonEnabled && pinData.pinText.length == 0) {
                pinData.pinMasked = false
                pinData.notifyPropertyChanged(203)
            }
            // With buttonEnabled true, the same pattern clears hintVisible at 3, confirmVisible at
            // 2, deleteVisible at 1 and dotsVisible at 0. Each change is announced with its id,
            // and 207 also reaches this binding through slot 1.
            if (pinData.buttonEnabled && pinData.pinText.length == 3) {
                pinData.hintVisible = false
                pinData.notifyPropertyChanged(425)
            }
            if (pinData.buttonEnabled && pinData.pinText.length == 2) {
                pinData.confirmVisible = false
                pinData.notifyPropertyChanged(428)
            }
            if (pinData.buttonEnabled && pinData.pinText.length == 1) {
                pinData.deleteVisible = false
                pinData.notifyPropertyChanged(427)
            }
            if (pinData.buttonEnabled && pinData.pinText.length == 0) {
                pinData.dotsVisible = false
                pinData.notifyPropertyChanged(424)
            }
        }
    }

    // Digit key: appends the digit and checks the pin once four digits are entered
    open class OnClickListenerImpl1 : View.OnClickListener {
        var value: PinViewModel? = null

        /**
         * Appends the pressed button's label, so a digit key's text is its digit. With
         * buttonEnabled false, lengths 1, 2 and 3 set pinMasked, errorShown and loading, so each
         * flag is true exactly while the pin has at least that many digits.
         */
        final override fun onClick(view: View) {
            val viewModel = value!!
            val pinData = viewModel.pinData
            pinData.pinText = pinData.pinText + (view as Button).text
            if (!pinData.buttonEnabled && pinData.pinText.length == 1) {
                pinData.pinMasked = true
                pinData.notifyPropertyChanged(203)
            }
            if (!pinData.buttonEnabled && pinData.pinText.length == 2) {
                pinData.errorShown = true
                pinData.notifyPropertyChanged(451)
            }
            if (!pinData.buttonEnabled && pinData.pinText.length == 3) {
                pinData.loading = true
                pinData.notifyPropertyChanged(523)
            }
            // While keyboardHidden is true, lengths 1 to 3 only reveal the dots, delete and
            // confirm in turn and skip the else branch, so onDigitEntered is not called for them.
            if (pinData.keyboardHidden && pinData.pinText.length == 1) {
                pinData.dotsVisible = true
                pinData.notifyPropertyChanged(424)
            } else if (pinData.keyboardHidden && pinData.pinText.length == 2) {
                pinData.deleteVisible = true
                pinData.notifyPropertyChanged(427)
            } else if (pinData.keyboardHidden && pinData.pinText.length == 3) {
                pinData.confirmVisible = true
                pinData.notifyPropertyChanged(428)
            } else {
                if (pinData.keyboardHidden && pinData.pinText.length == 4) {
                    pinData.hintVisible = true
                    pinData.notifyPropertyChanged(425)
                }
                // Four digits set keyboardHidden and buttonEnabled and notify 207 and 426. The 207
                // notice swaps the two includes' visibility through onChangeVmPinData.
                if (pinData.pinText.length == 4) {
                    pinData.keyboardHidden = true
                    pinData.notifyPropertyChanged(207)
                    pinData.buttonEnabled = true
                    pinData.notifyPropertyChanged(426)
                    val pinEntered = viewModel.pinEntered
                    val context = viewModel.context
                    val savedPin = viewModel.savedPin
                    // With a saved pin the entry is checked against it. A mismatch empties
                    // pinText, puts the incorrect-pin message into pinDigits and calls clearPin. A
                    // match posts the pin wrapped in an Event to pinEntered.
                    if (savedPin != null) {
                        // a pin already exists: compare against it
                        if (pinData.pinText != savedPin) {
                            pinData.pinText = ""
                            val incorrectText = context.getString(R.string.incorrect_pin)
                            pinData.pinDigits = incorrectText
                            viewModel.clearPin(view)
                        } else {
                            pinEntered.postValue(Event(pinData.pinText))
                        }
                    } else {
                        // Without a saved pin, the pin is entered twice. For example, a first
                        // "1234" is stored in firstPin and the hint asks to repeat it. A second
                        // "1234" is then posted, while "1243" shows the mismatch message, resets
                        // the hint to choose and drops firstPin.
                        val firstPin = viewModel.firstPin
                        if (firstPin == null) {
                            // new pin chosen: ask to repeat it
                            viewModel.firstPin = pinData.pinText
                            pinData.pinText = ""
                            val repeatText = context.getString(R.string.repeate_pin)
                            pinData.hint = repeatText
                        } else if (firstPin != pinData.pinText) {
                            pinData.pinText = ""
                            val mismatchText = context.getString(R.string.pin_does_not_match)
                            pinData.pinDigits = mismatchText
                            val chooseText = context.getString(R.string.choose_pin)
                            pinData.hint = chooseText
                            viewModel.firstPin = null
                            viewModel.clearPin(view)
                        } else {
                            pinEntered.postValue(Event(pinData.pinText))
                        }
                    }
                } else {
                    // Other lengths, such as 1 to 3 before the keypad is hidden, clear the message
                    // in pinDigits and let the view model react through onDigitEntered.
                    pinData.pinDigits = ""
                    viewModel.onDigitEntered()
                }
            }
        }
    }

    /**
     * The clear key hands the click straight to clearPin; value must have been set by
     * executeBindings first.
     */
    open class OnClickListenerImpl2 : View.OnClickListener {
        var value: PinViewModel? = null

        final override fun onClick(view: View) {
            value!!.clearPin(view)
        }
    }

    companion object {
        /**
         * Holds nineteen slots, matching the count passed to mapBindings.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(19)
        private val sViewsWithIds: SparseIntArray

        init {
            // Slot 3's layout includes the two PIN-input layouts, and their bindings land in slots
            // 16 and 17.
            sIncludes.setIncludes(
                3, arrayOf<String>(
                    "include_first_pin_input",
                    "include_second_pin_input"
                ), intArrayOf(
                    16, 17
                ), intArrayOf(
                    R.layout.include_first_pin_input, R.layout.include_second_pin_input
                )
            )
            sViewsWithIds = SparseIntArray()
            // Views listed here are found by id; gridLayout lands in slot 18.
            sViewsWithIds.put(R.id.gridLayout, 18)
        }
    }
}
