/*
 * Binds a promotion, an organization promotion and a picture view model to a screen with an image,
 * a progress bar and a button. Setters and observable changes OR bits into _dirtyFlags and request
 * a rebind. executeBindings copies and clears those bits, then updates only the views whose masks
 * match. The view model's observable view data controls the button's visibility, its loading flag
 * controls the progress bar, and the promotion supplies the button text and the image URL. A
 * button tap reaches _internalCallbackOnClick, which passes the organization promotion's id to the
 * view model.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.promotion_picture.PromotionPictureViewData
import com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.promotion_picture.PromotionPictureViewModel
import com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.OrganizationPromotion
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.Promotion
import com.facebook.drawee.view.SimpleDraweeView

class FragmentPromotionPictureBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : FragmentPromotionPictureBinding(bindingComponent, view, (bindings[2] as ProgressBar), (bindings[1] as SimpleDraweeView), (bindings[3] as Button) ), OnClickListener.Listener {
    /**
     * Bits: 0x1 is the view data object, 0x2 the loading flag, 0x4 the promotion, 0x8 the view
     * model, 0x10 the organization promotion, 0x20 view data property id 72, and 0x40 a full
     * rebind.
     */
    var _dirtyFlags: Long = -1

    /**
     * Built once in init with this binding as the listener and source id 1. It is attached to the
     * button only during a full rebind.
     */
    val mCallback1: OnClickListener?

    init  {
        (bindings[0] as ConstraintLayout).setTag(null)
        this.progressBar.setTag(null)
        this.image.setTag(null)
        this.button.setTag(null)
        setRootTag(view)
        // listeners
        mCallback1 = OnClickListener(this, 1)
        invalidateAll()
    }

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null))

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Local id 0 is the view data and 1 is the loading flag, matching the two
        // updateRegistration calls in executeBindings.
        return when (localFieldId) {
            0 -> onFieldChangeViewModelViewData(observable as PromotionPictureViewData?, fieldId)
            1 -> {
                observable as ObservableBoolean?
                onFieldChangeViewModelLoading(fieldId)
            }
            else -> false
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onFieldChangeViewModelViewData(ViewModelViewDataBean: PromotionPictureViewData?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x1L
                }
                true
            }
            72 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x20L
                }
                true
            }
            else -> false
        }
    }

    /**
     * Only BR._all sets the loading bit. Any other field id returns false.
     */
    fun onFieldChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return _dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with 0x40, which every mask in executeBindings includes.
            _dirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * The ids 369 and 300 are the same ones the promotion setters pass to notifyPropertyChanged.
     * An unrecognised id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            369 -> setPromotion(variable as Promotion?)
            300 -> setOrganizationPromotion(variable as OrganizationPromotion?)
            BR.viewModel -> setViewModel(variable as PromotionPictureViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setPromotion(promotion: Promotion?) {
        this.mPromotion = promotion
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x4L
        }
        notifyPropertyChanged(369)
        super.requestRebind()
    }

    override fun setOrganizationPromotion(organizationPromotion: OrganizationPromotion?) {
        this.mOrganizationPromotion = organizationPromotion
        synchronized(this) {
            // No mask in executeBindings contains 0x10, so a new organization promotion is read
            // only when the button is clicked.
            _dirtyFlags = _dirtyFlags or 0x10L
        }
        notifyPropertyChanged(300)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: PromotionPictureViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }
        var promotionMobileButtonText : String? = null
        var viewModelViewDataVisibleViewGone = 0
        var viewModelLoadingViewDataVisibleViewGone = 0
        var promotionMobileImageUrl : String? = null
        val promotion = mPromotion
        val viewModel = mViewModel

        if (dirtyFlags and 0x44L != 0L) {
            promotionMobileButtonText = promotion?.mobileButtonText
        }
        // 0x6f covers every bit except 0x10, the organization promotion.
        if (dirtyFlags and 0x6fL != 0L) {
            // The URL is built only when a view model exists, and stays null when the promotion or
            // its picture id is null. For a picture id of 42, it is the two string resources
            // followed by protected/pictures/42.
            if (dirtyFlags and 0x4cL != 0L && viewModel != null) {
                val context = root.context
                val promotionMobilePictureId = promotion?.mobilePictureId
                if (promotionMobilePictureId != null) {
                    promotionMobileImageUrl = context.resources.getString(R.string.base_url) +
                            context.resources.getString(R.string.base_api) + "protected/pictures/" +
                            promotionMobilePictureId
                }
            }

            if (dirtyFlags and 0x69L != 0L) {
                val viewModelViewData = viewModel?.viewData
                // Registers the view data under local id 0, so its changes reach onFieldChange.
                updateRegistration(0, viewModelViewData)
                var viewModelViewDataVisibleViewData1 = false
                if (viewModelViewData != null) {
                    viewModelViewDataVisibleViewData1 = viewModelViewData.isVisible
                }

                // Missing view data counts as not visible, so the button is GONE until the view
                // data reports isVisible as true.
                if (viewModelViewDataVisibleViewData1) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }

                viewModelViewDataVisibleViewGone = if (viewModelViewDataVisibleViewData1) View.VISIBLE else View.GONE
            }

            if (dirtyFlags and 0x4aL != 0L) {
                val viewModelLoading = viewModel?.loading
                // Registers the loading flag under local id 1. The progress bar is VISIBLE only
                // while the flag is true, and GONE when it is false or absent.
                updateRegistration(1, viewModelLoading)
                var viewModelLoadingGet = false
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get()
                }

                if (viewModelLoadingGet) {
                    dirtyFlags = dirtyFlags or 0x400L
                } else {
                    dirtyFlags = dirtyFlags or 0x200L
                }

                viewModelLoadingViewDataVisibleViewGone = if (viewModelLoadingGet) View.VISIBLE else View.GONE
            }
        }

        if (dirtyFlags and 0x4aL != 0L) {
            this.progressBar.visibility = viewModelLoadingViewDataVisibleViewGone
        }
        if (dirtyFlags and 0x4cL != 0L) {
            DataBindingAdapters.bindImageUri(this.image, promotionMobileImageUrl)
        }
        // The callback object never changes, so attaching it only on a full rebind is enough.
        if (dirtyFlags and 0x40L != 0L) {
            this.button.setOnClickListener(this.mCallback1)
        }
        if (dirtyFlags and 0x44L != 0L) {
            TextViewBindingAdapter.setText(this.button, promotionMobileButtonText)
        }
        if (dirtyFlags and 0x69L != 0L) {
            this.button.setVisibility(viewModelViewDataVisibleViewGone)
        }
    }
    // callback impls
    override fun _internalCallbackOnClick(sourceId : Int, view: View){
        // Copies are taken first, so the null check and the call use the same pair. The view model
        // is called only when both it and the organization promotion are set, and neither sourceId
        // nor view is read.
        val mViewModel = mViewModel
        val mOrganizationPromotion = mOrganizationPromotion
        val javaLangObjectNullBoolean = mViewModel != null && mOrganizationPromotion != null
        if (javaLangObjectNullBoolean) {
            mViewModel!!.updateOrganizationPromotion(mOrganizationPromotion!!.id!!)
        }
    }
}
