/*
 * Binds a picture screen's image view and caption to a NomenclaturePictureViewModel by recording
 * changes as bits in dirtyFlags and applying them in executeBindings. setViewModel, invalidateAll
 * and onChangePictureData only set bits under a lock on this and request a rebind. executeBindings
 * then takes a snapshot of the bits, clears them and reads the view model. The image comes either
 * from a remote address built from the nomenclature data or from a local bitmap, and hasPicture
 * decides which one of pictureView and captionText is visible.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture.NomenclaturePictureViewData
import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture.NomenclaturePictureViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.facebook.drawee.view.SimpleDraweeView

class FragmentNomenclaturePictureBindingImpl private constructor(view: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) : FragmentNomenclaturePictureBinding(bindingComponent, view, bindings[1] as SimpleDraweeView, bindings[2] as TextView) {

	/**
	 * Bits are 0x1 pictureData replaced, 0x2 viewModel set, 0x4 picture changed, 0x8 hasPicture
	 * changed and 0x10 full refresh. The value starts as all ones until invalidateAll in init
	 * narrows it to 0x10.
	 */
	var dirtyFlags: Long = -0x1L

	constructor(view: View, bindingComponent: DataBindingComponent?) : this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null))

	init {
		(bindings[0] as ConstraintLayout).tag = null
		pictureView.tag = null
		captionText.tag = null
		setRootTag(view)
		invalidateAll()
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true
			}
		}
		return false
	}

	override fun invalidateAll() {
		synchronized(this) {
			// This assigns rather than ORs. 0x10 alone falls inside every mask tested in
			// executeBindings, so the next pass recomputes everything.
			dirtyFlags = 0x10L
		}
		requestRebind()
	}

	/**
	 * Any variable id other than BR.viewModel returns false, so the caller can tell that the
	 * variable does not belong to this layout.
	 */
	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		var variableSet = true
		// 563: viewModel variable
		if (BR.viewModel == variableId) {
			setViewModel(variable as NomenclaturePictureViewModel?)
		}
		else {
			variableSet = false
		}
		return variableSet
	}

	override fun setViewModel(viewModel: NomenclaturePictureViewModel?) {
		this.mViewModel = viewModel
		synchronized(this) {
			dirtyFlags = dirtyFlags or 0x2L
		}
		notifyPropertyChanged(BR.viewModel)
		super.requestRebind()
	}

	/**
	 * Local field 0 is the pictureData object registered in executeBindings. Returning true
	 * reports a change that needs a rebind.
	 */
	public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		when (localFieldId) {
			0 -> {
				return onChangePictureData(`object` as NomenclaturePictureViewData?, fieldId)
			}
		}
		return false
	}

	/**
	 * Field ids map to bits: 0 to 0x1, 233 (picture) to 0x4 and 237 (hasPicture) to 0x8. Any other
	 * id is ignored and returns false.
	 */
	private fun onChangePictureData(PictureData: NomenclaturePictureViewData?, fieldId: Int): Boolean {
		when (fieldId) {
			// whole object
			0 -> {
				synchronized(this) {
					dirtyFlags = dirtyFlags or 0x1L
				}
				return true
			}
			// picture
			233 -> {
				synchronized(this) {
					dirtyFlags = dirtyFlags or 0x4L
				}
				return true
			}
			// hasPicture
			237 -> {
				synchronized(this) {
					dirtyFlags = dirtyFlags or 0x8L
				}
				return true
			}
		}
		return false
	}

	public override fun executeBindings() {
		var dirtyFlags: Long = 0
		// Copying and zeroing the flags inside the lock means that bits set by another thread
		// during this pass are kept for the next rebind.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags
			this.dirtyFlags = 0
		}
		val viewModel = mViewModel
		var currentPictureBitmap: Bitmap? = null
		var pictureGetPictureUri: String? = null
		var currentPictureHasPicture: Boolean
		var pictureViewVISIBLEPictureViewGONE = 0
		var captionTextVISIBLEPictureViewGONE = 0

		if (dirtyFlags and 0x1fL != 0L) {
			val pictureData = viewModel?.pictureData
			// This registers whichever pictureData the view model holds now as local field 0, so
			// that its later notifications reach onFieldChange.
			updateRegistration(0, pictureData)

			// 0x17 matches pictureData, viewModel, picture or full refresh. The 0x1b test below
			// matches the same set, with hasPicture in place of picture.
			if (dirtyFlags and 0x17L != 0L) {
				currentPictureBitmap = pictureData?.picture
			}
			if (dirtyFlags and 0x1bL != 0L) {
				currentPictureHasPicture = pictureData?.hasPicture ?: false
				if (currentPictureHasPicture) {
					dirtyFlags = dirtyFlags or 0x40L
					dirtyFlags = dirtyFlags or 0x100L
				}
				else {
					dirtyFlags = dirtyFlags or 0x20L
					dirtyFlags = dirtyFlags or 0x80L
				}
				// With hasPicture true, pictureView is VISIBLE and captionText is GONE. With false
				// or a null pictureData it is the reverse.
				pictureViewVISIBLEPictureViewGONE = if (currentPictureHasPicture) View.VISIBLE else View.GONE
				captionTextVISIBLEPictureViewGONE = if (currentPictureHasPicture) View.GONE else View.VISIBLE
			}
			// Mask 0x12 rebuilds the remote address only for a new view model or a full refresh. A
			// change to picture or hasPicture alone leaves it alone.
			if (dirtyFlags and 0x12L != 0L && viewModel != null) {
				val viewRoot = root.context
				val currentNomenclatureData = viewModel.nomenclatureData
				val currentNomenclatureDataPicture = currentNomenclatureData?.picture
				val currentPictureData = viewModel.pictureData
				// remote picture address, only while no local bitmap is chosen
				pictureGetPictureUri = if (currentNomenclatureDataPicture != null && currentPictureData.picture == null) {
					viewRoot.resources.getString(R.string.base_url) + viewRoot.resources.getString(R.string.base_api) + "protected/pictures/" + currentNomenclatureData?.picture
				}
				else {
					null
				}
				if (!pictureGetPictureUri.isNullOrEmpty()) {
					// Setting hasPicture and notifying field 237 goes through onChangePictureData,
					// which sets 0x8 and schedules another pass that switches the visibility to
					// the picture.
					currentPictureData.hasPicture = true
					currentPictureData.notifyPropertyChanged(237)
				}
			}
		}

		if (dirtyFlags and 0x12L != 0L) {
			// This runs before bindBitmap, so on a pass that matches both masks the bitmap binding
			// is the later call on pictureView.
			DataBindingAdapters.bindImageUri(pictureView, pictureGetPictureUri)
		}
		if (dirtyFlags and 0x17L != 0L) {
			DataBindingAdapters.bindBitmap(pictureView, currentPictureBitmap)
		}
		if (dirtyFlags and 0x1bL != 0L) {
			pictureView.visibility = pictureViewVISIBLEPictureViewGONE
			captionText.visibility = captionTextVISIBLEPictureViewGONE
		}
	}

}
