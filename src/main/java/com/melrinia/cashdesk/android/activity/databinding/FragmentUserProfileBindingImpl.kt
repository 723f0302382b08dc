/*
 * Binds a user profile screen to a UserProfileViewModel and its observable UserProfileViewData.
 * setViewModel, invalidateAll and onFieldChange each OR a bit into dataBindingFlags and ask for a
 * rebind; executeBindings later takes and clears those bits in one synchronized step.
 * executeBindings first computes texts, colors, visibilities, a picture URL and two click
 * listeners, but only for the masks the pending bits hit. It then writes each view under the same
 * mask. Bit 1 means the whole viewData changed, bit 2 a new view model, 0x1000 a full refresh, and
 * bits 4 through 0x800 single viewData fields.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile.UserProfileViewData
import com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile.UserProfileViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Receives the array filled by mapBindings and hands slots 1 to 9 to the superclass; a slot
 * holding a view of another type makes its cast throw ClassCastException.
 */
class FragmentUserProfileBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : FragmentUserProfileBinding(
    bindingComponent,
    view,
    bindings[7] as Button,
    bindings[8] as Button,
    bindings[1] as SimpleDraweeView,
    bindings[9] as ProgressBar,
    bindings[3] as TextView,
    bindings[4] as TextView,
    bindings[2] as TextView,
    bindings[6] as TextView,
    bindings[5] as TextView
) {
    /**
     * Listener for goneButton, created on the first rebind that has a view model and then reused,
     * with only its view model replaced.
     */
    var rootOptionsView: OnClickListenerImpl? = null
    /**
     * Listener for cameButton, kept and reused the same way as rootOptionsView.
     */
    var viewModelClickListener: OnClickListenerImpl1? = null
    /**
     * Pending-change bits, read and written only under synchronized(this); the starting value is
     * replaced by 0x1000 when init calls invalidateAll.
     */
    var dataBindingFlags: Long = -1L
    val rootLayout: ConstraintLayout

    /**
     * 12 is the size of the array mapBindings fills from the view tree, with mainViewIndexMap
     * placing the came and gone ids in their slots.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 12, null, mainViewIndexMap)
    )

    /**
     * Clears the tags left on each bound view, ties this binding to the root view, then schedules
     * a first full rebind.
     */
    init {
        cameButton.setTag(null)
        goneButton.setTag(null)
        photoView.setTag(null)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        progressBar.setTag(null)
        statusText.setTag(null)
        workTimeText.setTag(null)
        userNameText.setTag(null)
        breakTimeText.setTag(null)
        breakTimeLabel.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        // Reading and zeroing under the same lock means a change flagged while this method runs
        // stays in dataBindingFlags for the next pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = dataBindingFlags
            dataBindingFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        var cameClickListener: OnClickListenerImpl1? = null
        var goneClickListener: OnClickListenerImpl? = null
        var pictureUrl: String? = null
        var workTimeColor = 0
        var progressVisibility = 0
        var contentVisibility = 0
        var statusColor = 0
        var statusValue: String? = null
        var cameVisibility = 0
        var workTimeValue: String? = null
        var goneVisibility = 0
        var userNameValue: String? = null
        var breakTimeValue: String? = null
        var breakVisibility = 0

        // 0x1fff covers bits 0 to 12, every bit raised in this class; with none set the compute
        // phase is skipped and every apply mask below also fails.
        if ((dirtyFlags and 0x1fffL) != 0L) {
            // Listeners and the picture URL depend only on the view model, so they are rebuilt
            // only for a new view model (2) or a full refresh (0x1000). With a null view model
            // they stay null, and the buttons lose their listeners.
            if ((dirtyFlags and 0x1002L) != 0L && viewModel != null) {
                var goneListener = rootOptionsView
                if (goneListener == null) {
                    goneListener = OnClickListenerImpl()
                    rootOptionsView = goneListener
                }
                goneListener.dataVisibility = viewModel
                goneClickListener = goneListener

                // Profile picture URL is built from the API base and the user's picture id
                val context = root.context
                val userContext = viewModel.userContext
                // Example: a pictureId of 42 gives base_url, then base_api, then
                // protected/pictures/42; a null pictureId passes a null URL to the image adapter.
                pictureUrl = if (userContext.pictureId != null) {
                    context.resources.getString(R.string.base_url) +
                        context.resources.getString(R.string.base_api) + "protected/pictures/" +
                        userContext.pictureId
                } else {
                    null
                }

                var cameListener = viewModelClickListener
                if (cameListener == null) {
                    cameListener = OnClickListenerImpl1()
                    viewModelClickListener = cameListener
                }
                cameListener.dataStr = viewModel
                cameClickListener = cameListener
            }

            // Registering at slot 0 routes viewData's property changes to onFieldChange with
            // localFieldId 0; passing null when there is no view model drops the previous
            // registration.
            val viewData: UserProfileViewData? = viewModel?.viewData
            updateRegistration(0, viewData)

            if ((dirtyFlags and 0x1083L) != 0L) {
                // Mask 0x1083 joins the whole-object bits 1 and 2 with field bit 0x80 (id 50), so
                // only those changes recolor the work time text.
                val colorRes = if (viewData != null) viewData.startColor else 0
                workTimeColor = ContextCompat.getColor(root.context, colorRes)
            }

            val breakFlags = dirtyFlags and 0x1103L
            if (breakFlags != 0L) {
                // A false or missing showStart hides both the break time text and its label; the
                // same pattern turns enabled into cameButton's visibility and showEnd into
                // goneButton's.
                val showBreakTime = if (viewData != null) viewData.showStart else false
                dirtyFlags = dirtyFlags or if (showBreakTime) 0x4000L else 0x2000L
                breakVisibility = if (!showBreakTime) View.GONE else View.VISIBLE
            }

            if ((dirtyFlags and 0x100bL) != 0L && viewData != null) {
                userNameValue = viewData.name
            }

            val cameFlags = dirtyFlags and 0x1403L
            if (cameFlags != 0L) {
                // Bit 0x400 is property 64, which the view model notifies for enabled (true until a visit is open).
                val showCameButton = if (viewData != null) viewData.enabled else false
                dirtyFlags = dirtyFlags or if (showCameButton) 0x40000L else 0x20000L
                cameVisibility = if (!showCameButton) View.GONE else View.VISIBLE
            }

            val loadingFlags = dirtyFlags and 0x1007L
            if (loadingFlags != 0L) {
                val loading = if (viewData != null) viewData.showBreak else false
                dirtyFlags = if (loading) {
                    dirtyFlags or 0x10000L or 0x100000L
                } else {
                    dirtyFlags or 0x8000L or 0x80000L
                }
                // While loading, the progress bar is shown and the content is hidden
                progressVisibility = if (loading) View.VISIBLE else View.GONE
                // While loading, the photo and text views are hidden, not the root layout.
                contentVisibility = if (loading) View.GONE else View.VISIBLE
            }

            if ((dirtyFlags and 0x1023L) != 0L) {
                val colorRes = if (viewData != null) viewData.endColor else 0
                statusColor = ContextCompat.getColor(root.context, colorRes)
            }

            val goneFlags = dirtyFlags and 0x1803L
            if (goneFlags != 0L) {
                val showGoneButton = if (viewData != null) viewData.showEnd else false
                dirtyFlags = dirtyFlags or if (showGoneButton) 0x400000L else 0x200000L
                goneVisibility = if (!showGoneButton) View.GONE else View.VISIBLE
            }

            // Example: field id 256 sets 0x10, which matches 0x1013 here but not 0x1023, so the
            // status text changes while its color is left as it was.
            statusValue = if ((dirtyFlags and 0x1013L) != 0L && viewData != null) viewData.endTime else null

            if ((dirtyFlags and 0x1203L) != 0L && viewData != null) {
                breakTimeValue = viewData.breakTime
            }

            if ((dirtyFlags and 0x1043L) != 0L && viewData != null) {
                workTimeValue = viewData.startTime
            }
        }

        // The apply phase reuses each compute mask, so a view is written only when its value was
        // computed in this pass; other views keep their current state.
        if ((dirtyFlags and 0x1403L) != 0L) {
            cameButton.setVisibility(cameVisibility)
        }
        if ((dirtyFlags and 0x1002L) != 0L) {
            cameButton.setOnClickListener(cameClickListener)
            goneButton.setOnClickListener(goneClickListener)
            DataBindingAdapters.bindImageUri(photoView, pictureUrl)
        }
        if ((dirtyFlags and 0x1803L) != 0L) {
            goneButton.setVisibility(goneVisibility)
        }
        // Only the photo and the three profile texts follow contentVisibility; the buttons and
        // break views keep their own rules.
        if ((dirtyFlags and 0x1007L) != 0L) {
            photoView.setVisibility(contentVisibility)
            userNameText.setVisibility(contentVisibility)
            workTimeText.setVisibility(contentVisibility)
            statusText.setVisibility(contentVisibility)
            progressBar.setVisibility(progressVisibility)
        }
        if ((dirtyFlags and 0x1013L) != 0L) {
            TextViewBindingAdapter.setText(statusText, statusValue)
        }
        if ((dirtyFlags and 0x1023L) != 0L) {
            statusText.setTextColor(statusColor)
        }
        if ((dirtyFlags and 0x1043L) != 0L) {
            TextViewBindingAdapter.setText(workTimeText, workTimeValue)
        }
        if ((dirtyFlags and 0x1083L) != 0L) {
            workTimeText.setTextColor(workTimeColor)
        }
        if ((dirtyFlags and 0x100bL) != 0L) {
            TextViewBindingAdapter.setText(userNameText, userNameValue)
        }
        if ((dirtyFlags and 0x1203L) != 0L) {
            TextViewBindingAdapter.setText(breakTimeText, breakTimeValue)
        }
        if ((dirtyFlags and 0x1103L) != 0L) {
            breakTimeText.setVisibility(breakVisibility)
            breakTimeLabel.setVisibility(breakVisibility)
        }
    }

    /**
     * Stores the view model, flags bit 2, notifies observers of the viewModel property, and
     * schedules executeBindings through requestRebind.
     */
    override fun setViewModel(viewModel: UserProfileViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dataBindingFlags = dataBindingFlags or 2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * True while any bit remains, including right after construction until the first
     * executeBindings clears them.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dataBindingFlags != 0L
        }
    }

    /**
     * 0x1000 is part of every mask in executeBindings, so one full pass rewrites every view,
     * listener and picture.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dataBindingFlags = 0x1000L
        }
        requestRebind()
    }

    /**
     * Only field changes of the viewData registered at slot 0 are handled. Id 0 means the whole
     * object changed, and each other id marks the single view bit whose mask uses it, e.g. 256
     * (the end time) gives 0x10 for the status text.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slot 0 is the only registration made, at the updateRegistration call in executeBindings.
        if (localFieldId != 0) {
            return false
        }
        when (fieldId) {
            0 -> synchronized(this) { dataBindingFlags = dataBindingFlags or 1L }
            365 -> synchronized(this) { dataBindingFlags = dataBindingFlags or 4L }
            550 -> synchronized(this) { dataBindingFlags = dataBindingFlags or 8L }
            49 -> synchronized(this) { dataBindingFlags = dataBindingFlags or 0x40L }
            50 -> synchronized(this) { dataBindingFlags = dataBindingFlags or 0x80L }
            256 -> synchronized(this) { dataBindingFlags = dataBindingFlags or 0x10L }
            257 -> synchronized(this) { dataBindingFlags = dataBindingFlags or 0x20L }
            571 -> synchronized(this) { dataBindingFlags = dataBindingFlags or 0x100L }
            570 -> synchronized(this) { dataBindingFlags = dataBindingFlags or 0x200L }
            64 -> synchronized(this) { dataBindingFlags = dataBindingFlags or 0x400L }
            69 -> synchronized(this) { dataBindingFlags = dataBindingFlags or 0x800L }
            else -> return false
        }
        // Returning true tells the binding framework the change needs a rebind.
        return true
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false, so the caller knows the variable
     * was not set, and a value of the wrong type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handled = false
        if (BR.viewModel == variableId) {
            setViewModel(variable as UserProfileViewModel?)
            handled = true
        }
        return handled
    }

    /**
     * Attached to goneButton. A click calls markUserTime(false) on the view model the last rebind
     * stored here.
     */
    class OnClickListenerImpl : View.OnClickListener {

        var dataVisibility: UserProfileViewModel? = null

        /**
         * The !! throws if no view model was ever stored, though executeBindings stores one before
         * attaching this listener.
         */
        override fun onClick(view: View) {
            val viewModel = this.dataVisibility
            viewModel!!.markUserTime(false)
        }
    }

    /**
     * Attached to cameButton. A click calls markUserTime(true) on the stored view model and fails
     * with NullPointerException if none was stored.
     */
    class OnClickListenerImpl1 : View.OnClickListener {

        var dataStr: UserProfileViewModel? = null

        override fun onClick(view: View) {
            val viewModel = this.dataStr
            viewModel!!.markUserTime(true)
        }
    }

    companion object {

        /**
         * Maps the came and gone ids to slots 10 and 11 of the array that mapBindings fills.
         */
        @JvmField
        val mainViewIndexMap: SparseIntArray = SparseIntArray()

        init {
            mainViewIndexMap.put(R.id.came, 10)
            mainViewIndexMap.put(R.id.gone, 11)
        }
    }
}
