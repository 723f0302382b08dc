/*
 * Binds a PIN keypad screen to a PinViewModel. The digit, backspace and clear buttons get shared
 * click listeners that edit the view model's state. The state's prompt, error and dot flags then
 * decide which texts and which of two included PIN-input layouts are shown. setViewModel,
 * invalidateAll and observed state changes each OR a bit into dirtyFlags under a lock and request
 * a rebind. executeBindings takes and clears those bits, reads the state once and applies only the
 * view updates whose masks match, while two inverse listeners copy edits of the error and prompt
 * views back into the state.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.pin.PinViewModel
import app.util.Event
import com.melrinia.cashdesk.android.activity.R

/**
 * Used for PIN entry.
 */
class PinEntryBinding private constructor(
        component: DataBindingComponent?,
        view: View,
        os: Array<Any?>
) : PinEntryBaseBinding(
        component,
        view,
        os[4] as Button,
        os[14] as Button,
        os[5] as Button,
        os[6] as Button,
        os[7] as Button,
        os[8] as Button,
        os[9] as Button,
        os[10] as Button,
        os[11] as Button,
        os[12] as Button,
        os[15] as ImageView,
        os[13] as TextView,
        os[2] as TextView,
        os[16] as IncludeFirstPinInputBinding,
        os[1] as TextView,
        os[17] as IncludeSecondPinInputBinding,
        os[0] as LinearLayout

) {
    /**
     * Created on the first binding pass that has a view model, then reused; each later pass only
     * assigns the current view model to it.
     */
    var backspaceListener1: BackspaceListener? = null

    /**
     * Shared by all ten digit buttons; the listener reads the digit from the pressed button's
     * text.
     */
    var digitListener: DigitListener? = null

    var clearListener2: ClearListener? = null

    /**
     * Attached to errorText in executeBindings; secondPinListener is attached to promptText.
     */
    val firstPinListener: FirstPinTextListener = FirstPinTextListener()
    val secondPinListener: SecondPinTextListener = SecondPinTextListener()

    /**
     * Bits of pending work: 0x1, 0x2 and 0x4 come from onFieldChange slots 0, 1 and 2, and 0x8
     * from setViewModel. 0x10, 0x20 and 0x40 come from state fields 360, 359 and 225, and 0x80
     * from invalidateAll. It starts at -1 (all bits), but the init block replaces that with 0x80
     * before any pass runs. Read and written only inside synchronized(this).
     */
    var dirtyFlags: Long = -1

    inner class FirstPinTextListener : InverseBindingListener {
        /**
         * Runs when the text of errorText changes and pushes it into state.updateError; it does
         * nothing while there is no view model or no state.
         */
        override fun onChange() {
            val txt = TextViewBindingAdapter.getTextString(errorText)

            mViewModel?.also {
                it.state?.apply { updateError(txt) }
            }
        }
    }

    inner class SecondPinTextListener : InverseBindingListener {
        /**
         * Same path for promptText, feeding state.updatePrompt.
         */
        override fun onChange() {
            val txt = TextViewBindingAdapter.getTextString(promptText)

            mViewModel?.also {
                it.state?.apply { updatePrompt(txt) }
            }
        }
    }

    /**
     * mapBindings walks the inflated view into a 19-slot array, described by INCLUDES and
     * VIEWS_WITH_IDS. Slots 16 and 17 get the included bindings and slot 18 the view with id
     * gridLayout. The private constructor then casts each slot to the type the base class expects.
     */
    constructor(view: View, component: DataBindingComponent?): this(component, view, ViewDataBinding.mapBindings(component, view, 19, INCLUDES, VIEWS_WITH_IDS)) {
    }

    init {
        // the grid container is looked up by id but not kept
        os[18] as FrameLayout
        // Clears the tags the binding used to locate each view.
        digitButton1.setTag(null)
        digitButton0.setTag(null)
        digitButton2.setTag(null)
        digitButton3.setTag(null)
        digitButton4.setTag(null)
        digitButton5.setTag(null)
        digitButton6.setTag(null)
        digitButton7.setTag(null)
        digitButton8.setTag(null)
        digitButton9.setTag(null)
        backspaceButton.setTag(null)
        clearButton.setTag(null)
        errorText.setTag(null)
        // Registers the include as a child binding, so its pending state and execution follow this
        // binding; the same is done for secondPinInput.
        setContainedBinding(firstPinInput)
        (os[3] as ConstraintLayout).setTag(null)
        promptText.setTag(null)
        setContainedBinding(secondPinInput)
        rootLayout.setTag(null)
        // Links the root view to this binding; invalidateAll then schedules the first full pass.
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Bit 0x8 is in every branch mask of executeBindings, so the next pass rebinds all listeners,
     * texts and visibilities against the new model. 617 is the same id that setVariable accepts.
     */
    override fun setViewModel(viewModel: PinViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Bindings are pending if this binding has any dirty bit, or if either included binding has
     * work of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (firstPinInput.hasPendingBindings()) {
            return true
        }
        if (secondPinInput.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigns rather than ORs, so 0x80 replaces any bits already set. Because 0x80 is in every
     * mask, the next pass performs every update, including attaching the text watchers, which no
     * other bit triggers.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L
        }
        firstPinInput.invalidateAll()
        secondPinInput.invalidateAll()
        requestRebind()
    }

    /**
     * Routes a change from an observed object by its registration slot; slot 1 is the state
     * registered in executeBindings. Returning true requests a rebind, and unknown slots return
     * false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onSecondPinInputChanged(fieldId)
            }
            1 -> {
                return onPinStateChanged(fieldId)
            }
            2 -> {
                return onViewModelGetPin2InputPinState(fieldId)
            }
        }
        return false
    }

    /**
     * Only a whole-object change (field id 0) counts. Its bit 0x1 is in none of the masks in
     * executeBindings, so the pass it triggers only runs the included bindings.
     */
    fun onSecondPinInputChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Field 0 (the whole state) sets 0x2, which is in every state-reading mask. 360 sets 0x10,
     * which refreshes only the prompt text, and 359 sets 0x20, which refreshes the error text and
     * both visibilities. 225 is fired by the listeners when firstDot4 changes; it sets 0x40 to
     * switch the input layouts.
     */
    fun onPinStateChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            360 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            359 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            225 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    /**
     * A whole-object change on slot 2 sets 0x4, which, like 0x1, only leads to a pass over the
     * included bindings.
     */
    private fun onViewModelGetPin2InputPinState(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Forwards the owner so both included bindings observe with the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        firstPinInput.lifecycleOwner = lifecycleOwner
        secondPinInput.lifecycleOwner = lifecycleOwner
    }

     /**
      * Only id 617, the view model, is accepted; any other id returns false.
      */
     override fun setVariable(variableId: Int, value: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            617 -> {
                setViewModel(value as PinViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Copies and zeroes dirtyFlags under the lock. A change that arrives during this pass sets
     * fresh bits and schedules another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var viewModelGetPin2InputVisibility = 0
        var bindBackspaceListener: BackspaceListener? = null
        var strPin: String? = null
        var bindDigitListener: DigitListener? = null
        var dGetPin1InputPin1VisibleHint: String? = null
        var viewModelGetPin2InputVisibility2 = 0
        var errorTextVisibility = 0
        var viewModelClearListener: ClearListener? = null
        var viewModelPin1VisibilityPinViewModelGetPin1InputVisibility0 = 0
        val viewModel = mViewModel

        // 0xfa is the union of every bit that needs the view model or state: 0x2, 0x8, 0x10, 0x20,
        // 0x40 and 0x80.
        if ((dirtyFlags and 0xfaL) != 0L) {
            // With no view model, the three listener locals stay null, so the 0x88 block below
            // removes the click listeners from every button.
            if ((dirtyFlags and 0x88L) != 0L && viewModel != null) {
                if (backspaceListener1 == null) {
                    backspaceListener1 = BackspaceListener()
                }

                bindBackspaceListener = backspaceListener1
                bindBackspaceListener!!.viewModel = viewModel

                if (digitListener == null) {
                    digitListener = DigitListener()
                }

                bindDigitListener = digitListener
                bindDigitListener!!.viewModel = viewModel

                if (clearListener2 == null) {
                    clearListener2 = ClearListener()
                }

                viewModelClearListener = clearListener2
                viewModelClearListener!!.viewModel = viewModel
            }

            // Registering the current state in slot 1 on every pass keeps the observer on
            // whichever state object the view model holds now.
            val dGetPin1Input_ = viewModel?.state
            updateRegistration(1, dGetPin1Input_)

            // read viewModel.state.prompt
            if ((dirtyFlags and 0x9aL) != 0L && dGetPin1Input_ != null) {
                strPin = dGetPin1Input_.prompt
            }

            // read viewModel.state.firstDot4, which decides the shown PIN input
            if ((dirtyFlags and 0xcaL) != 0L) {
                // Example: firstDot4 true hides the first input and shows the second; a missing
                // state counts as false, so the first input is shown.
                val dGetPin1InputPin1Visible = dGetPin1Input_?.firstDot4 ?: false
                dirtyFlags = dirtyFlags or if (dGetPin1InputPin1Visible) 0x8800L else 0x4400L
                if (dGetPin1InputPin1Visible) {
                    viewModelPin1VisibilityPinViewModelGetPin1InputVisibility0 = View.GONE
                    viewModelGetPin2InputVisibility = View.VISIBLE
                } else {
                    viewModelPin1VisibilityPinViewModelGetPin1InputVisibility0 = View.VISIBLE
                    viewModelGetPin2InputVisibility = View.GONE
                }
            }

            // read viewModel.state.error
            if ((dirtyFlags and 0xaaL) != 0L) {
                dGetPin1InputPin1VisibleHint = dGetPin1Input_?.error
                // Example: an error of "" shows promptText and hides errorText, while "Wrong PIN"
                // does the reverse, so the prompt and error never show together.
                val errorEmpty = dGetPin1InputPin1VisibleHint?.isEmpty() ?: false
                dirtyFlags = dirtyFlags or if (errorEmpty) 0x2200L else 0x1100L
                if (errorEmpty) {
                    viewModelGetPin2InputVisibility2 = View.VISIBLE
                    errorTextVisibility = View.GONE
                } else {
                    viewModelGetPin2InputVisibility2 = View.GONE
                    errorTextVisibility = View.VISIBLE
                }
            }
        }
        // Listeners and the includes' view model are rebound only when the view model was set or
        // after a full invalidation.
        if ((dirtyFlags and 0x88L) != 0L) {
            digitButton1.setOnClickListener(bindDigitListener)
            digitButton0.setOnClickListener(bindDigitListener)
            digitButton2.setOnClickListener(bindDigitListener)
            digitButton3.setOnClickListener(bindDigitListener)
            digitButton4.setOnClickListener(bindDigitListener)
            digitButton5.setOnClickListener(bindDigitListener)
            digitButton6.setOnClickListener(bindDigitListener)
            digitButton7.setOnClickListener(bindDigitListener)
            digitButton8.setOnClickListener(bindDigitListener)
            digitButton9.setOnClickListener(bindDigitListener)
            backspaceButton.setOnClickListener(bindBackspaceListener)
            clearButton.setOnClickListener(viewModelClearListener)

            firstPinInput.setViewModel(viewModel)
            secondPinInput.setViewModel(viewModel)
        }
        // Text and both visibilities come from the same error read, so they are updated together.
        if ((dirtyFlags and 0xaaL) != 0L) {
            TextViewBindingAdapter.setText(errorText, dGetPin1InputPin1VisibleHint)
            errorText.setVisibility(errorTextVisibility)
            promptText.setVisibility(viewModelGetPin2InputVisibility2)
        }
        // Only a full invalidation attaches the watchers; passes triggered by other bits leave
        // them as they are.
        if ((dirtyFlags and 0x80L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(errorText, null, null, null, firstPinListener)
            TextViewBindingAdapter.setTextWatcher(promptText, null, null, null, secondPinListener)
        }
        if ((dirtyFlags and 0xcaL) != 0L) {
            firstPinInput.root.setVisibility(viewModelPin1VisibilityPinViewModelGetPin1InputVisibility0)
            secondPinInput.root.setVisibility(viewModelGetPin2InputVisibility)
        }
        if ((dirtyFlags and 0x9aL) != 0L) {
            TextViewBindingAdapter.setText(promptText, strPin)
        }
        // Runs after this binding's updates, so the includes bind with the view model handed to
        // them above.
        ViewDataBinding.executeBindingsOn(firstPinInput)
        ViewDataBinding.executeBindingsOn(secondPinInput)
    }
    companion object {
        /**
         * Slot layout consumed by mapBindings: the two includes sit under view slot 3 and fill
         * slots 16 and 17, and gridLayout maps to slot 18.
         */
        @JvmField
        val INCLUDES: ViewDataBinding.IncludedLayouts?
        @JvmField
        val VIEWS_WITH_IDS: SparseIntArray?
        init {
            val includes = ViewDataBinding.IncludedLayouts(19)
            includes.setIncludes(3, arrayOf("include_first_pin_input", "include_second_pin_input"), intArrayOf(16, 17),
                    intArrayOf(R.layout.include_first_pin_input, R.layout.include_second_pin_input))
            INCLUDES = includes
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.gridLayout, 18)
            VIEWS_WITH_IDS = viewsWithIds
        }
    }
    /**
     * Appends a digit and advances a two-stage flow. In the first stage, secondInputActive is
     * false and the firstDot flags track the length. After four digits, firstDot4 and
     * secondInputActive are set and the secondDot flags track the second entry.
     */
    class DigitListener : View.OnClickListener {
        var viewModel: PinViewModel? = null
        override fun onClick(arg0: View) {
            viewModel?.also {
                val state = it.state
                // The digit is the button's label, so each digit button's text must be exactly its
                // digit.
                val digit = (arg0 as Button).getText()

                state.updatePin(state.pin + digit)
                // First-stage dots: after the append, length n sets firstDotn for n from 1 to 3.
                if (!state.secondInputActive && state.pin.length == 1) {
                    state.firstDot1 = true
                    state.notifyPropertyChanged(219)
                }
                if (!state.secondInputActive && state.pin.length == 2) {
                    state.firstDot2 = true
                    state.notifyPropertyChanged(490)
                }
                if (!state.secondInputActive && state.pin.length == 3) {
                    state.firstDot3 = true
                    state.notifyPropertyChanged(574)
                }
                // Once firstDot4 is set, lengths 1 to 3 take one of these branches. The error
                // clearing and onDigitEntered further down are therefore reached only by
                // first-stage digits and by the fourth digit's else-chain.
                if (state.firstDot4 && state.pin.length == 1) {
                    state.secondDot1 = true
                    state.notifyPropertyChanged(461)
                } else if (state.firstDot4 && state.pin.length == 2) {
                    state.secondDot2 = true
                    state.notifyPropertyChanged(464)
                } else if (state.firstDot4 && state.pin.length == 3) {
                    state.secondDot3 = true
                    state.notifyPropertyChanged(465)
                } else {
                    if (state.firstDot4 && state.pin.length == 4) {
                        state.secondDot4 = true
                        state.notifyPropertyChanged(462)
                    }
                    // The fourth digit always marks the first row full and activates the second
                    // stage before checking the PIN.
                    if (state.pin.length == 4) {
                        state.firstDot4 = true
                        state.notifyPropertyChanged(225)
                        state.secondInputActive = true
                        state.notifyPropertyChanged(463)

                        val pinResult = it.pinResult
                        val context = it.context
                        val savedPin = it.savedPin
                        // With a saved PIN, the four digits are checked directly. A mismatch
                        // empties the pin, shows incorrect_pin and calls clearInput; a match posts
                        // the pin once as an Event.
                        if (savedPin != null) {
                            if (state.pin != savedPin) {
                                state.updatePin("")
                                state.updateError(context.getString(R.string.incorrect_pin))
                                it.clearInput(arg0)
                            } else {
                                pinResult.postValue(Event(state.pin))
                            }
                        } else {
                            // Without a saved PIN, this is setup. Example: entering 1234 stores
                            // pendingPin "1234", empties the pin and prompts repeate_pin. Entering
                            // 1234 again posts Event("1234"). Entering 1235 instead shows
                            // pin_does_not_match, prompts choose_pin, drops pendingPin and calls
                            // clearInput.
                            val pendingPin = it.pendingPin
                            if (pendingPin == null) {
                                it.pendingPin = state.pin
                                state.updatePin("")
                                state.updatePrompt(context.getString(R.string.repeate_pin))
                            } else if (pendingPin != state.pin) {
                                state.updatePin("")
                                state.updateError(context.getString(R.string.pin_does_not_match))
                                state.updatePrompt(context.getString(R.string.choose_pin))
                                it.pendingPin = null
                                it.clearInput(arg0)
                            } else {
                                pinResult.postValue(Event(state.pin))
                            }
                        }
                    } else {
                        // Clears any earlier error as soon as the user types again.
                        state.updateError("")
                        it.onDigitEntered()
                    }
                }
            }
        }
    }

    /**
     * Removes the last digit and clears the dot for the position it vacated in the active stage.
     * Backspace on an empty second entry first returns to the first stage.
     */
    class BackspaceListener : View.OnClickListener {
        var viewModel: PinViewModel? = null

        override fun onClick(arg0: View) {
            viewModel?.also {
                val state = it.state
                // Example: with pendingPin "1234" and an empty second entry, the stage switches
                // back and the pin is restored to "1234". The trim below then makes it "123", and
                // firstDot4 is cleared, which swaps the visible input back.
                if (state.secondInputActive && state.pin.length == 0 && it.pendingPin!!.length > 0) {
                    state.updatePrompt(it.context.getString(R.string.choose_pin))
                    state.secondInputActive = false
                    state.notifyPropertyChanged(463)
                    state.updatePin(it.pendingPin.toString())
                    it.pendingPin = null
                }

                // An empty pin is left unchanged, so only the dot-1 clearing below applies to it.
                if (state.pin.length > 0) {
                    val pin = state.pin
                    state.updatePin(pin.substring(0, pin.length - 1))
                }

                // After trimming to length n, the dot for position n+1 is cleared. Example: "12"
                // becomes "1" and clears firstDot2.
                if (!state.secondInputActive && state.pin.length == 3) {
                    state.firstDot4 = false
                    state.notifyPropertyChanged(225)
                }

                if (!state.secondInputActive && state.pin.length == 2) {
                    state.firstDot3 = false
                    state.notifyPropertyChanged(574)
                }

                if (!state.secondInputActive && state.pin.length == 1) {
                    state.firstDot2 = false
                    state.notifyPropertyChanged(490)
                }

                if (!state.secondInputActive && state.pin.length == 0) {
                    state.firstDot1 = false
                    state.notifyPropertyChanged(219)
                }

                // Same mapping for the second stage, where length 3 clears secondDot4.
                if (state.secondInputActive && state.pin.length == 3) {
                    state.secondDot4 = false
                    state.notifyPropertyChanged(462)
                }

                if (state.secondInputActive && state.pin.length == 2) {
                    state.secondDot3 = false
                    state.notifyPropertyChanged(465)
                }

                if (state.secondInputActive && state.pin.length == 1) {
                    state.secondDot2 = false
                    state.notifyPropertyChanged(464)
                }

                if (state.secondInputActive && state.pin.length == 0) {
                    state.secondDot1 = false
                    state.notifyPropertyChanged(461)
                }
            }
        }
    }

    /**
     * Delegates the whole reset to the view model's clearInput, passing the pressed view.
     */
    class ClearListener : View.OnClickListener {
        var viewModel: PinViewModel? = null
        override fun onClick(arg0: View) {
            viewModel?.clearInput(arg0)
        }
    }
}
