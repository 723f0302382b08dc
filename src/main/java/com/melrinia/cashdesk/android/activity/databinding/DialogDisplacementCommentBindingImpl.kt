/*
 * Two-way binds a comment dialog to a DisplacementDocumentCommentViewModel. The TextInputEditText
 * shows commentData.comment, and typing writes back through an InverseBindingListener. The
 * TextView calls done(view) on the view model. executeBindings watches the current commentData, so
 * a change to the comment property sets a dirty bit and reruns the text binding. The text watcher
 * is installed only on a full invalidation, while the done listener follows view-model changes.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment.DisplacementCommentViewData
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment.DisplacementDocumentCommentViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class DialogDisplacementCommentBindingImpl : DialogDisplacementCommentBinding {
    /**
     * Done listener for the TextView. It is created once a view model is bound, and only its value
     * changes afterward.
     */
    var mViewModelDoneClickAndroidXDatabindingViewDataBindingOnClickListener: OnClickListenerImpl? =
        null

    // Writes text typed into the comment field back to the view model
    val commentEditTextandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        // Runs on each edit and copies the field's text into commentData.comment; with no view
        // model or no commentData the typed text is dropped. For example, typing "abc" stores
        // "abc", and if that raises 113, the next pass sets "abc" back.
        // TextViewBindingAdapter.setText skips the field when the text is unchanged.
        override fun onChange() {
            val viewModelCommentComment = TextViewBindingAdapter.getTextString(commentEditText)
            var viewModelComment: DisplacementCommentViewData? = null
            val viewModel = mViewModel
            if (viewModel != null) {
                viewModelComment = viewModel.commentData
                if (viewModelComment != null) {
                    viewModelComment.comment = viewModelCommentComment
                }
            }
        }
    }

    /**
     * Bits: 0x1 for any commentData change, 0x2 for a new view model, 0x4 for the comment
     * property, and 0x8 for a full rebind.
     */
    var mDirtyFlags: Long = -1

    /**
     * Five slots: root 0, comment field 1, done TextView 2, and, from sViewsWithIds, titleTextView
     * at 3 and commentTextInputLayout at 4.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root,
        bindingComponent,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 5, null,
            sViewsWithIds
        )
    )

    private constructor(
        root: View, bindingComponent: DataBindingComponent?,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, bindings[1] as TextInputEditText?,
        bindings[2] as TextView?
    ) {
        bindings[4] as TextInputLayout?
        bindings[3] as TextView?
        commentEditText!!.tag = null
        textView!!.tag = null
        (bindings[0] as ConstraintLayout?)!!.tag = null
        setRootTag(root)
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // 0x8 is the only bit that installs the text watcher, so the watcher is attached on
            // full invalidations such as the one in the constructor.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True until executeBindings has taken the flags set by setViewModel, invalidateAll or
            // a watched field.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 563: id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel(variable as DisplacementDocumentCommentViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: DisplacementDocumentCommentViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            // 0x2 is in masks 0xF and 0xA, so a new view model refreshes the comment text and the
            // done listener but does not reinstall the watcher.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int, `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            // Local field 0 is the commentData registered below; other local ids return false.
            0 -> return onChangeViewModelComment(`object` as DisplacementCommentViewData?, fieldId)
        }
        return false
    }

    // fieldId 0 means every property changed, 113 is the comment
    private fun onChangeViewModelComment(viewModelComment: DisplacementCommentViewData?, fieldId: Int): Boolean {
        // Both 0 (0x1) and 113 (0x4) fall inside 0xF, so either one leads to the comment text
        // being set again.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            113 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are read and zeroed in one lock, so a bit raised during the pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelCommentComment: String? = null
        var commentClickListener: OnClickListenerImpl? = null
        var viewModelComment: DisplacementCommentViewData? = null
        val viewModel = mViewModel

        if (dirtyFlags and 0xFL != 0L) {

            // 0xA is 0x8 or 0x2: the done listener is refreshed only on a full rebind or a new
            // view model, not on comment edits.
            if (dirtyFlags and 0xAL != 0L) {
                if (viewModel != null) {
                    if (mViewModelDoneClickAndroidXDatabindingViewDataBindingOnClickListener == null) {
                        mViewModelDoneClickAndroidXDatabindingViewDataBindingOnClickListener =
                            OnClickListenerImpl()
                    }
                    commentClickListener = mViewModelDoneClickAndroidXDatabindingViewDataBindingOnClickListener
                    commentClickListener!!.value = viewModel
                }
            }

            viewModelComment = if (viewModel != null) viewModel.commentData else null
            // Watches the current commentData as local field 0, so a change to its comment (113)
            // sets 0x4 and reruns this pass. With null, nothing is watched and the field is
            // cleared.
            updateRegistration(0, viewModelComment)

            if (viewModelComment != null) {
                viewModelCommentComment = viewModelComment.comment
            }
        }
        if (dirtyFlags and 0xFL != 0L) {
            // With a null view model or commentData the field is set to null text.
            TextViewBindingAdapter.setText(this.commentEditText, viewModelCommentComment)
        }
        if (dirtyFlags and 0x8L != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                this.commentEditText,
                null,
                null,
                null,
                commentEditTextandroidTextAttrChanged
            )
        }
        // If the view model is null, commentClickListener stays null and the TextView loses its
        // click handler.
        if (dirtyFlags and 0xAL != 0L) {
            this.textView.setOnClickListener(commentClickListener)
        }
    }

    /**
     * Done click passes the clicked view to done(). value is assigned before the listener is
     * attached, so the !! holds for delivered clicks.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var value: DisplacementDocumentCommentViewModel? = null

        public override fun onClick(arg0: View) {
            value!!.done(arg0)
        }
    }

    companion object {
        /**
         * Places titleTextView at slot 3 and commentTextInputLayout at slot 4 during mapBindings;
         * the companion shares one table across instances.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.titleTextView, 3)
            sViewsWithIds.put(R.id.commentTextInputLayout, 4)
        }
    }
}
