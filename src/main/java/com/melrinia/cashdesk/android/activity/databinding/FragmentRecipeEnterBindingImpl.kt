/*
 * Two-way binds a prescription entry form to a RecipeEnterViewModel and its RecipeEnterViewData.
 * Values from the view data fill four text inputs and two check boxes. They also drive the
 * visibility of two input layouts and both boxes, the error text on one layout and whether the
 * confirm button is enabled. Edits flow back through five InverseBindingListener objects that
 * write a view's current text or checked state into the matching view data property. The view data
 * is observed as local field 0, and onFieldChange turns each property id into one dirtyFlags bit.
 * executeBindings then updates only the views whose masks meet the collected bits; bit 0x2 marks a
 * new view model, 0x800 a full invalidation, and every mask includes 0x800.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe.RecipeEnterViewData
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe.RecipeEnterViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class FragmentRecipeEnterBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : FragmentRecipeEnterBinding(component,
	view,
os[9] as Button,os[5] as CheckBox,os[6] as CheckBox,os[1] as TextInputEditText,os[8] as TextInputEditText,os[2] as TextInputEditText,os[4] as TextInputEditText,os[11] as TextInputLayout,os[7] as TextInputLayout,os[12] as TextInputLayout,os[3] as TextInputLayout,os[10] as TextView) {

	/**
	 * mapBindings collects 13 views; slots 10 to 12 are found through viewIdMap, and the slots are
	 * handed by position to the superclass constructor.
	 */
	constructor(view: View, component: DataBindingComponent?) : this(component,
		view,
		mapBindings(component, view, 13, null, viewIdMap)
	)

	/**
	 * The date and save listeners are created on the first bind that has a view model and are then
	 * reused; only their value is updated.
	 */
	var firstClickListener: OnClickListenerImpl? = null
	var secondClickListener: OnClickListenerImpl1? = null

	// the view data setters notify observers and revalidate the form themselves
	val firstCheckedListener: InverseBindingListener = object : InverseBindingListener{
		// Copies the first box's state into needsIssueDate. The view model is read when the
		// listener fires, so replacing it needs no re-attachment; with no view model or no view
		// data the change is dropped.
		override fun onChange(){
			val content = firstCheckBox.isChecked
            val viewModel = mRecipeEnterViewModel
            if (viewModel != null) {
                val viewData = viewModel.viewData
                if (viewData != null) {
                    viewData.needsIssueDate = content
                }
            }
		}
	}
	/**
	 * Same pattern, writing the second box's state into hasRequirement.
	 */
	val secondCheckedListener: InverseBindingListener = object : InverseBindingListener{
		override fun onChange(){
			val content = secondCheckBox.isChecked
            val viewModel = mRecipeEnterViewModel
            if (viewModel != null) {
                val viewData = viewModel.viewData
                if (viewData != null) {
                    viewData.hasRequirement = content
                }
            }
		}
	}
	/**
	 * firstInput maps to number, secondInput to issueDate and fourthInput to issuer; thirdInput
	 * has no inverse listener and only displays the date chosen through its click listener.
	 */
	val firstTextListener: InverseBindingListener = object : InverseBindingListener{
		override fun onChange(){
			val content = TextViewBindingAdapter.getTextString(firstInput)
            val viewModel = mRecipeEnterViewModel
            if (viewModel != null) {
                val viewData = viewModel.viewData
                if (viewData != null) {
                    viewData.number = content
                }
            }
		}
	}
	val secondTextListener: InverseBindingListener = object : InverseBindingListener{
		override fun onChange(){
			val content = TextViewBindingAdapter.getTextString(secondInput)
            val viewModel = mRecipeEnterViewModel
            if (viewModel != null) {
                val viewData = viewModel.viewData
                if (viewData != null) {
                    viewData.issueDate = content
                }
            }
		}
	}
	val fourthTextListener: InverseBindingListener = object : InverseBindingListener{
		override fun onChange(){
			val content = TextViewBindingAdapter.getTextString(fourthInput)
            val viewModel = mRecipeEnterViewModel
            if (viewModel != null) {
                val viewData = viewModel.viewData
                if (viewData != null) {
                    viewData.issuer = content
                }
            }
		}
	}
	/**
	 * All bits stay set until init calls invalidateAll, which leaves only 0x800, so the first pass
	 * binds everything and attaches the listeners.
	 */
	var dirtyFlags: Long = -1

    init {

		confirmButton.tag = null
		firstCheckBox.tag = null
		secondCheckBox.tag = null
		firstInput.tag = null
		secondInput.tag = null
		thirdInput.tag = null
		fourthInput.tag = null
		(os[0] as ScrollView).tag = null
		fourthInputLayout.tag = null
		thirdInputLayout.tag = null
		setRootTag(view)
		invalidateAll() 
    } 


	companion object {

		@JvmField
		val viewIdMap: SparseIntArray = SparseIntArray()
		
		init {
			viewIdMap.put(R.id.text_view_recipe_name, 10)
			viewIdMap.put(R.id.text_input_recipe_number, 11)
			viewIdMap.put(R.id.text_input_recipe_registration_date, 12)
		} 
		
	} 
	 override fun executeBindings(){
        // Copied and cleared under the lock, so bits raised during this pass start another one.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val recipeEnterViewModel = this.mRecipeEnterViewModel
		var dateClickListener: OnClickListenerImpl?
		var issuerVisibility: Int
		var number: String?
		var issueDate: String?
		var needsIssueDate: Boolean
		var valid: Boolean
		var issueDateError: String?
		var issueDateErrorEnabled: Boolean
		var flagF: Boolean
		var saveClickListener: OnClickListenerImpl1?
		var selectedDate: String?
		var firstCheckBoxVisibility: Int
		var secondCheckBoxVisibility: Int
		var issueDateVisibility: Int
		var issuer: String?
		if ((dirtyFlags and 0xfffL) != 0L) {
			// Defaults to GONE; only a true needsIssuer below switches it to VISIBLE.
			firstCheckBoxVisibility = View.GONE
			// 0x802 is a new view model or a full refresh. Only then are the receipt item, both
			// click listeners and thirdInputLayout's visibility re-derived, since they depend on
			// the view model and not on view data.
			val viewModelFlags = dirtyFlags and 0x802L
			if (viewModelFlags != 0L) {
				val receiptItem: ReceiptItem?
				if (recipeEnterViewModel != null) {
					receiptItem = recipeEnterViewModel.receiptItem
					dateClickListener = this.firstClickListener
					if (dateClickListener == null) {
						dateClickListener = OnClickListenerImpl()
						this.firstClickListener = dateClickListener
					}
					dateClickListener.value = recipeEnterViewModel
					saveClickListener = this.secondClickListener
					if (saveClickListener == null) {
						saveClickListener = OnClickListenerImpl1()
						this.secondClickListener = saveClickListener
					}
					saveClickListener.value = recipeEnterViewModel
				} else {
					receiptItem = null
					dateClickListener = null
					saveClickListener = null
				}
				// A null view model or receipt item compares unequal to PRESCRIPTION_DRUG, so
				// thirdInputLayout becomes GONE; only a prescription drug shows it.
				val prescriptionDrug = receiptItem?.markType == MarkType.PRESCRIPTION_DRUG
				if (viewModelFlags != 0L) {
					dirtyFlags = dirtyFlags or if (prescriptionDrug) 524288L else 262144L
				}
				issuerVisibility = if (prescriptionDrug) View.VISIBLE else View.GONE
			} else {
				issuerVisibility = View.VISIBLE
				dateClickListener = null
				saveClickListener = null
			}
			val viewData: RecipeEnterViewData? = recipeEnterViewModel?.viewData
			// Observes the current view data as local field 0 on every pass, replacing the
			// previous one, so its property changes reach onFieldChange.
			updateRegistration(0, viewData)
			if ((dirtyFlags and 0x80bL) != 0L) {
				// selectedId (bit 0x8, raised by id 414) is formatted by DateUtils for display in
				// thirdInput; with no view data, null is passed.
				selectedDate = DateUtils.convertLongToTime(viewData?.selectedId)
			} else {
				selectedDate = null
			}
			if ((dirtyFlags and 0xc03L) != 0L && viewData != null) {
				valid = viewData.valid
			} else {
				valid = false
			}
			val needsIssueDateFlags = dirtyFlags and 0x823L
			if (needsIssueDateFlags != 0L) {
				// needsIssueDate both checks the first box and shows fourthInputLayout; false or
				// missing view data hides that layout.
				needsIssueDate = viewData?.needsIssueDate ?: false
				if (needsIssueDateFlags != 0L) {
					dirtyFlags = dirtyFlags or if (needsIssueDate) 32768L else 16384L
				}
				issueDateVisibility = if (!needsIssueDate) View.GONE else View.VISIBLE
			} else {
				needsIssueDate = false
				issueDateVisibility = View.VISIBLE
			}
			if ((dirtyFlags and 0x903L) != 0L) {
				issueDateError = viewData?.note
				// The error is switched on whenever note is not the empty string: "" disables it,
				// and any other value enables it.
				issueDateErrorEnabled = !(issueDateError?.isEmpty() ?: false)
			} else {
				issueDateError = null
				issueDateErrorEnabled = false
			}
			val checkBoxFlags = dirtyFlags and 0x843L
			if (checkBoxFlags != 0L) {
				// needsIssuer picks the visible box: true shows firstCheckBox and hides
				// secondCheckBox, and false does the reverse. Missing view data counts as false.
				val issueDateCheckVisible = viewData?.needsIssuer ?: false
				if (checkBoxFlags != 0L) {
					dirtyFlags = if (issueDateCheckVisible) {
						dirtyFlags or 0x2000L or 131072L
					} else {
						dirtyFlags or 0x1000L or 65536L
					}
				}
				secondCheckBoxVisibility = if (issueDateCheckVisible) View.GONE else View.VISIBLE
				if (issueDateCheckVisible) {
					firstCheckBoxVisibility = View.VISIBLE
				}
			} else {
				secondCheckBoxVisibility = View.VISIBLE
				firstCheckBoxVisibility = View.VISIBLE
			}
			if ((dirtyFlags and 0x883L) != 0L && viewData != null) {
				flagF = viewData.hasRequirement
			} else {
				flagF = false
			}
			issuer = if ((dirtyFlags and 0x813L) != 0L && viewData != null) viewData.issuer else null
			number = if ((dirtyFlags and 0x807L) != 0L && viewData != null) viewData.number else null
			if ((dirtyFlags and 0xa03L) != 0L && viewData != null) {
				issueDate = viewData.issueDate
			} else {
				issueDate = null
			}
		} else {
			issueDate = null
			number = null
			needsIssueDate = false
			issuerVisibility = View.VISIBLE
			dateClickListener = null
			issuer = null
			issueDateVisibility = View.VISIBLE
			valid = false
			firstCheckBoxVisibility = View.VISIBLE
			secondCheckBoxVisibility = View.VISIBLE
			flagF = false
			saveClickListener = null
			selectedDate = null
			issueDateErrorEnabled = false
			issueDateError = null
		}
		
        // Each view is written only when its mask matches. For example, a note change (id 192, bit
        // 0x100) matches only 0x903, so just the error state of fourthInputLayout is redone.
        if ((dirtyFlags and 0xc03L) != 0L) {
            this.confirmButton.isEnabled = valid
        }
        if ((dirtyFlags and 0x802L) != 0L) {
            this.confirmButton.setOnClickListener(saveClickListener)
            this.thirdInput.setOnClickListener(dateClickListener)
            this.thirdInputLayout.visibility = issuerVisibility
        }
        if ((dirtyFlags and 0x823L) != 0L) {
            // setChecked only touches the box when its state differs, so writing back the value
            // the inverse listener just stored does not start a loop.
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, needsIssueDate)
            this.fourthInputLayout.visibility = issueDateVisibility
        }
        if ((dirtyFlags and 0x843L) != 0L) {
            this.firstCheckBox.visibility = firstCheckBoxVisibility
            this.secondCheckBox.visibility = secondCheckBoxVisibility
        }
        // Listeners are attached only on a full invalidation (0x800), which init triggers once.
        if ((dirtyFlags and 0x800L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, firstCheckedListener)
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, secondCheckedListener)
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, firstTextListener)
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, secondTextListener)
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, fourthTextListener)
        }
        if ((dirtyFlags and 0x883L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, flagF)
        }
        if ((dirtyFlags and 0x807L) != 0L) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // echoing a user's edit back does not reset the cursor or refire the watcher.
            TextViewBindingAdapter.setText(this.firstInput, number)
        }
        if ((dirtyFlags and 0xa03L) != 0L) {
            TextViewBindingAdapter.setText(this.secondInput, issueDate)
        }
        if ((dirtyFlags and 0x80bL) != 0L) {
            TextViewBindingAdapter.setText(this.thirdInput, selectedDate)
        }
        if ((dirtyFlags and 0x813L) != 0L) {
            TextViewBindingAdapter.setText(this.fourthInput, issuer)
        }
        if ((dirtyFlags and 0x903L) != 0L) {
            this.fourthInputLayout.isErrorEnabled = issueDateErrorEnabled
            DataBindingAdapters.bindErrorText(this.fourthInputLayout, issueDateError)
        }
    }

	 override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
		when (variableId) {
            // id of the view model binding variable
            563 -> {
            // Bit 0x2 appears in every mask except the listener-only 0x800, so a new view model
            // refreshes every bound value.
            mRecipeEnterViewModel = variable as RecipeEnterViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            notifyPropertyChanged(563)
            super.requestRebind()
        }
            else ->  variableSet = false
        }
        return variableSet
    }

	 override fun invalidateAll(){
        synchronized(this) {
                dirtyFlags = 0x800L
        }
        requestRebind()
    }
	 override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                if (dirtyFlags != 0L) {
                    return true
                }
        }
        return false
    }

	// field ids below are the generated ids of the view data properties
	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only slot 0, the view data, is observed. fieldId 0 marks the whole object (bit 0x1, used
        // by every mask except 0x802 and 0x800). Each other known id sets one bit, read by these
        // properties: 413 number, 414 selectedId, 415 issuer, 362 needsIssueDate, 106 needsIssuer,
        // 430 hasRequirement, 192 note, 359 issueDate, 444 valid.
        if (localFieldId != 0) {
            return false
        }
        `object` as RecipeEnterViewData?
        when (fieldId) {
            0 -> {
                synchronized(this) {
					dirtyFlags = dirtyFlags or 0x1L
                }
			}
			413 -> {
                synchronized(this) {
					dirtyFlags = dirtyFlags or 0x4L
                }
			}
			414 -> {
                synchronized(this) {
					dirtyFlags = dirtyFlags or 0x8L
                }
			}
			415 -> {
                synchronized(this) {
					dirtyFlags = dirtyFlags or 0x10L
                }
			}
			362 -> {
                synchronized(this) {
					dirtyFlags = dirtyFlags or 0x20L
                }
			}
			106 -> {
                synchronized(this) {
					dirtyFlags = dirtyFlags or 0x40L
                }
			}
			430 -> {
                synchronized(this) {
					dirtyFlags = dirtyFlags or 0x80L
                }
			}
			192 -> {
                synchronized(this) {
					dirtyFlags = dirtyFlags or 0x100L
                }
			}
			359 -> {
                synchronized(this) {
					dirtyFlags = dirtyFlags or 0x200L
                }
			}
			444 -> {
                synchronized(this) {
					dirtyFlags = dirtyFlags or 0x400L
                }
			}
			else -> return false
        }
        // Returning true tells the binding framework a rebind is needed; unknown ids return false.
        return true
    }
	class OnClickListenerImpl : View.OnClickListener{
		
		var value: RecipeEnterViewModel? = null
		
		 /**
		  * Bound to thirdInput; forwards the click to onChangeDateToClicked.
		  */
		 override fun onClick(view: View){

			value!!.onChangeDateToClicked(view)
		 } 
		
	} 
	class OnClickListenerImpl1 : View.OnClickListener{
		
		var value: RecipeEnterViewModel? = null
		
		 /**
		  * Bound to confirmButton, which is enabled only while viewData.valid is true; forwards
		  * the click to saveRecipe.
		  */
		 override fun onClick(view: View){

			value!!.saveRecipe(view)
		 } 
		
	} 
}
