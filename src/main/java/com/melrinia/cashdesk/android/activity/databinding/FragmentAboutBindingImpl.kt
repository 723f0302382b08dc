/*
 * Binds the about screen to an AboutViewModel. It shows the app version and the support contacts
 * according to the user's SUPPORT permission, shows a progress bar while logs are being sent, and
 * shows a send-log button whose click calls the view model's sendLogs. The view model and its
 * three ObservableBoolean fields (isLoading, showRights, isSending) each own a bit in dirtyFlags.
 * setVariable, onFieldChange and invalidateAll set those bits under a lock and request a rebind.
 * executeBindings then takes and clears the bits, updates only the views whose mask overlaps them,
 * and registers observers on the booleans it reads so that later changes come back through
 * onFieldChange.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener
import com.melrinia.cashdesk.android.activity.main.ui.about.AboutViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import java.util.Calendar

/**
 * Implements the generated click-callback Listener so the shared clickListener can forward clicks
 * into this binding.
 */
open class FragmentAboutBindingImpl : FragmentAboutBinding, com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener.Listener {

    /**
     * Created in the constructor with this binding as target and id 1, and attached to
     * sendLogButton during a full rebind, so clicks on that button arrive in
     * _internalCallbackOnClick.
     */
    @JvmField
    val clickListener: OnClickListener?

    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * mapBindings fills a 31-slot array: slots 0–15 come from views tagged in the layout, and
     * slots 16–30 from the ids listed in sViewsWithIds. The private constructor picks views out of
     * it by index.
     */
    constructor(
        view : View,
        component: DataBindingComponent?
    ) : this(component, view, ViewDataBinding.mapBindings(component, view, 31, null, sViewsWithIds)) {
    }

    private constructor(
        component: DataBindingComponent?,
        view : View,
        os : Array<Any?>
    ) : super(component, view
        , os[15] as TextView?
        , os[8] as ConstraintLayout?
        , os[3] as ConstraintLayout?
        , os[10] as ImageView?
        , os[11] as ImageView?
        , os[12] as ImageView?
        , os[5] as ConstraintLayout?
        , os[13] as ProgressBar?
        , os[14] as Button?
        , os[17] as ConstraintLayout?
        , os[19] as TextView?
        , os[27] as TextView?
        , os[9] as TextView?
        , os[7] as TextView?
        , os[1] as TextView?
        , os[2] as View?
        , os[4] as View?
        , os[6] as View?
        , os[21] as ConstraintLayout?
        ) {
        // Clears the tags that let mapBindings find these views, before setRootTag attaches this
        // binding to the root view.
        copyrightText.setTag(null)
        hiddenLayout.setTag(null)
        supportLayout.setTag(null)
        firstIcon.setTag(null)
        secondIcon.setTag(null)
        thirdIcon.setTag(null)
        (os[0] as ScrollView).setTag(null)
        contactsLayout.setTag(null)
        sendProgress.setTag(null)
        sendLogButton.setTag(null)
        infoText.setTag(null)
        hiddenText.setTag(null)
        versionText.setTag(null)
        firstDivider.setTag(null)
        secondDivider.setTag(null)
        thirdDivider.setTag(null)
        setRootTag(view)
        // listeners
        clickListener = OnClickListener(this, 1)
        // Sets bit 16 and requests the first rebind, so every view receives its initial value.
        invalidateAll()
    }


    final override fun _internalCallbackOnClick(viewId: Int, view: View?) {
        // viewId and view are ignored because the send button is the only callback. With no view
        // model set the click does nothing; the log sender receives the root view's context.
        viewModel?.sendLogs(root.context)
    }

    /**
     * Bits in dirtyFlags: 1 means isLoading changed, 2 showRights changed, 4 isSending changed, 8
     * the view model was replaced and 16 a full invalidation. Higher bits appear only on the local
     * copy during this method. The field starts at -1 and the constructor replaces it with 16.
     */
    final override fun executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive while binding set
        // fresh bits for the next pass instead of being lost.
        var dirtyFlagsLocal = 0L
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel: AboutViewModel? = this.viewModel
        var appVersion: String? = null
        var supportVisibility = 0
        var showRightsValue = false
        var isSending: ObservableBoolean? = null
        var isSendingValue = false
        var progressVisibility = 0
        // 0x1f covers bits 1 to 16, so any change at all re-evaluates showRights and the send
        // button state.
        if ((dirtyFlagsLocal and 0x1fL) != 0L) {
            // The version text and the support views depend only on the view model object, so they
            // are recomputed on bit 8 or 16 only.
            val viewModelDirty = dirtyFlagsLocal and 0x18L
            if (viewModelDirty != 0L) {
                val userContext: UserContext?
                if (viewModel != null) {
                    val context: Context = viewModel.context
                    // Formats the app_version string resource with the versionName the package
                    // manager reports for this app's own package.
                    appVersion = context.getString(
                        R.string.app_version,
                        context.packageManager.getPackageInfo(context.packageName, 0).versionName
                    )
                    userContext = viewModel.userContext
                } else {
                    userContext = null
                }
                // A missing view model or user context counts as no SUPPORT permission, so the
                // support and contact layouts and the three dividers become GONE.
                val hasPermission = userContext?.hasPermission(Permission.SUPPORT) ?: false
                if (viewModelDirty != 0L) {
                    dirtyFlagsLocal = dirtyFlagsLocal or if (hasPermission) 1024L else 512L
                }
                if ((dirtyFlagsLocal and 0x18L) != 0L) {
                    dirtyFlagsLocal = dirtyFlagsLocal or if (hasPermission) 16384L else 8192L
                }
                supportVisibility = if (hasPermission) View.VISIBLE else View.GONE
            }
            val showRights: ObservableBoolean? = viewModel?.showRights
            // Registers an observer on showRights as local field 1, so its changes come back
            // through onFieldChange and set bit 2.
            updateRegistration(1, showRights)
            showRightsValue = showRights?.get() ?: false
            if ((dirtyFlagsLocal and 0x1fL) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or if (showRightsValue) 0x10000L else 0x8000L
            }
            // 0x1c is bits 4, 8 and 16, so the progress bar is refreshed only when isSending
            // itself or the view model changed.
            val sendingDirty = dirtyFlagsLocal and 0x1cL
            if (sendingDirty != 0L) {
                isSending = viewModel?.isSending
                updateRegistration(2, isSending)
                isSendingValue = isSending?.get() ?: false
                if (sendingDirty != 0L) {
                    dirtyFlagsLocal = dirtyFlagsLocal or if (isSendingValue) 0x40000L else 0x20000L
                }
                progressVisibility = if (isSendingValue) View.VISIBLE else View.GONE
            }
        }

        if ((dirtyFlagsLocal and 0x10L) != 0L) {
            dirtyFlagsLocal = dirtyFlagsLocal or 0x100L
            if ((dirtyFlagsLocal and 0x10L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or 0x80000L
            }
            if ((dirtyFlagsLocal and 0x10L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or 0x200000L
            }
        }

        // the send button needs the rights, no sending in progress and the loading flag set
        var canSend: Boolean
        // Bit 0x10000 is set above only when showRights is true. In that case isSending is read
        // again, so canSend reflects it even when only isLoading or showRights changed. Example:
        // flags 2 with showRights true and isSending false give canSend true.
        if ((0x10000L and dirtyFlagsLocal) != 0L) {
            if (viewModel != null) {
                isSending = viewModel.isSending
            }
            updateRegistration(2, isSending)
            if (isSending != null) {
                isSendingValue = isSending.get()
            }
            if ((dirtyFlagsLocal and 0x1cL) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or if (isSendingValue) 0x40000L else 0x20000L
            }
            canSend = !isSendingValue
        } else {
            canSend = false
        }
        val stateDirty = dirtyFlagsLocal and 0x1fL
        if (stateDirty != 0L) {
            if (!showRightsValue) {
                canSend = false
            }
            if (stateDirty != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or if (canSend) 0x1000L else 0x800L
            }
        } else {
            canSend = false
        }

        var isLoadingValue = false
        // Bit 0x1000 marks canSend as true. Only then is isLoading read and observed as local
        // field 0; otherwise it stays false.
        if ((dirtyFlagsLocal and 0x1000L) != 0L) {
            val isLoading: ObservableBoolean? = viewModel?.isLoading
            updateRegistration(0, isLoading)
            isLoadingValue = isLoading?.get() ?: false
        }
        val buttonDirty = dirtyFlagsLocal and 0x1fL
        var sendButtonVisibility = 0
        if (buttonDirty != 0L) {
            if (!canSend) {
                isLoadingValue = false
            }
            if (buttonDirty != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or if (isLoadingValue) 64L else 32L
            }
            // The button ends up VISIBLE only when canSend and isLoading are both true, and
            // INVISIBLE (still taking its space) otherwise. For example, isSending true forces
            // canSend false and hides it.
            sendButtonVisibility = if (!isLoadingValue) View.INVISIBLE else View.VISIBLE
        }

        if ((dirtyFlagsLocal and 0x10L) != 0L) {
            copyrightText.setVisibility(View.VISIBLE)
            TextViewBindingAdapter.setText(copyrightText, "\u00a9 1999\u2013" + Calendar.getInstance().get(Calendar.YEAR) + " Example Soft")
            hiddenLayout.setVisibility(View.GONE)
            firstIcon.setVisibility(View.VISIBLE)
            secondIcon.setVisibility(View.VISIBLE)
            thirdIcon.setVisibility(View.VISIBLE)
            sendLogButton.setOnClickListener(clickListener)
            infoText.setVisibility(View.VISIBLE)
            hiddenText.setVisibility(View.GONE)
        }

        // Runs on view model replacement or full invalidation, using the supportVisibility and
        // appVersion computed above.
        if ((dirtyFlagsLocal and 0x18L) != 0L) {
            supportLayout.setVisibility(supportVisibility)
            contactsLayout.setVisibility(supportVisibility)
            TextViewBindingAdapter.setText(versionText, appVersion)
            firstDivider.setVisibility(supportVisibility)
            secondDivider.setVisibility(supportVisibility)
            thirdDivider.setVisibility(supportVisibility)
        }
        if ((dirtyFlagsLocal and 0x1cL) != 0L) {
            sendProgress.setVisibility(progressVisibility)
        }
        if ((dirtyFlagsLocal and 0x1fL) != 0L) {
            sendLogButton.setVisibility(sendButtonVisibility)
        }
    }

    companion object {
        /**
         * Maps layout ids that carry no binding tag to slots 16–30 of the array that mapBindings
         * fills. Only some of those slots are handed to the super constructor.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.imageLogoText, 16);
            put(R.id.supportConstraintLayout, 17);
            put(R.id.supportText, 18);
            put(R.id.supportNames, 19);
            put(R.id.callInfo, 20);
            put(R.id.webLink, 21);
            put(R.id.image_web_link, 22);
            put(R.id.text_web_link, 23);
            put(R.id.image_email, 24);
            put(R.id.text_email, 25);
            put(R.id.image_phone, 26);
            put(R.id.text_phone, 27);
            put(R.id.image_document, 28);
            put(R.id.text_document, 29);
            put(R.id.sendLogConstraintLayout, 30);
        }
    }

    /**
     * Called for local field 1 (showRights). Only a BR._all notification marks bit 2 and returns
     * true; other field ids are reported as not handled.
     */
    fun onChangeViewModelShowRights(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelIsSending(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * Reports true while any bit is pending, including bits set while executeBindings is running.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    final override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 16 falls inside every mask in executeBindings, so the
            // full rebind covers any bits dropped here.
            dirtyFlags = 16L
        }
        requestRebind();
    }

    /**
     * Routes observer callbacks by local field id: 0 (isLoading) sets bit 1, 1 (showRights) sets
     * bit 2, and 2 (isSending) sets bit 4. Unknown ids return false.
     */
    final override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int) : Boolean {
        when (localFieldId) {
            0 -> {
                localFieldObj as ObservableBoolean?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                localFieldObj as ObservableBoolean?
                return onChangeViewModelShowRights(fieldId)
            }
            2 -> {
                localFieldObj as ObservableBoolean?
                return onChangeViewModelIsSending(fieldId)
            }
            else -> return false
        }
    }

    /**
     * Accepts only the viewModel variable: it is stored, marks bit 8 and triggers a rebind. Any
     * other id returns false, so the caller knows the variable was not consumed.
     */
    final override fun setVariable(variableId: Int, variable: Any?) : Boolean  {
        var variableSet = true
        if (BR.viewModel == variableId) {
            this.viewModel = variable as AboutViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
            }
            notifyPropertyChanged(563)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }
}
