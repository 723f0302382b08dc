/*
 * Binds a profile view model to a scrolling form with a photo and seven labelled text fields, and
 * refreshes only what changed by keeping a bit set of pending changes. Setting the view model, a
 * change on its observable profile data, or invalidateAll ORs a bit into _dirtyFlags and requests
 * a rebind. executeBindings later takes and clears that set under the lock and refreshes only the
 * views whose masks match. Each text field shows one profile string, and its TextInputLayout is
 * hidden when that string is empty. The photo loads a URL built from the picture id, and a tap
 * goes to a reused click listener that holds the view model.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.profile.ProfileUserViewModel
import com.melrinia.cashdesk.android.activity.main.ui.profile.ProfileViewData
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.utils.ImageUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.textfield.TextInputLayout

/**
 * Receives the views from mapBindings in index order. Slot 0 is the root scroll view and 1 is the
 * photo. The even slots 2 to 14 hold the input layouts and the odd slots 3 to 15 hold their edit
 * texts.
 */
class FragmentProfileUserBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : FragmentProfileUserBinding(bindingComponent, view, (bindings[1] as SimpleDraweeView), (bindings[6] as TextInputLayout), (bindings[10] as TextInputLayout), (bindings[4] as TextInputLayout), (bindings[2] as TextInputLayout), (bindings[12] as TextInputLayout), (bindings[8] as TextInputLayout), (bindings[14] as TextInputLayout) ) {
    /**
     * Created the first time executeBindings needs it and then kept, so later rebinds only replace
     * the view model it holds.
     */
    var mClickListener: OnClickListenerImpl? = null
    /**
     * Bit 0x1 marks the profile data object itself, 0x2 the view model, 0x4 to 0x200 single
     * profile properties, and 0x400 a full rebind. The starting value of -1 marks everything
     * pending until init calls invalidateAll.
     */
    var _dirtyFlags: Long = -1

    val fieldFInput: EditText = bindings[11] as EditText
    val fieldGInput: EditText = bindings[13] as EditText
    val fieldHInput: EditText = bindings[15] as EditText
    val fieldBInput: EditText = bindings[3] as EditText
    val fieldCInput: EditText = bindings[5] as EditText
    val fieldDInput: EditText = bindings[7] as EditText
    val fieldEInput: EditText = bindings[9] as EditText

    init  {
        this.photo.setTag(null)
        (bindings[0] as NestedScrollView).setTag(null)
        this.fieldFInput.setTag(null)
        this.fieldGInput.setTag(null)
        this.fieldHInput.setTag(null)
        this.fieldBInput.setTag(null)
        this.fieldCInput.setTag(null)
        this.fieldDInput.setTag(null)
        this.fieldEInput.setTag(null)
        this.layoutD.setTag(null)
        this.layoutF.setTag(null)
        this.layoutC.setTag(null)
        this.layoutB.setTag(null)
        this.layoutG.setTag(null)
        this.layoutE.setTag(null)
        this.layoutH.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Public entry point. mapBindings walks the inflated view tree and fills a 16-slot array,
     * which the private constructor then casts by index.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, null))

    /**
     * Local field id 0 is the profile data registered in executeBindings. Any other id is ignored
     * and reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onFieldChangeViewModelProfileData(observable as ProfileViewData?, fieldId)
            else -> false
        }
    }

    // Field ids are the generated binding ids of the profile data's properties.
    private fun onFieldChangeViewModelProfileData(ProfileDataBean: ProfileViewData?, fieldId: Int): Boolean {
        // Each recognised property id sets its own bit and returns true, which tells the framework
        // that a rebind is needed. For example, id 201 sets 0x20, which falls only in mask 0x423,
        // so only the first-name text and layoutD are refreshed. Unknown ids return false and
        // leave the flags unchanged.
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    // Id 0 marks the whole object as changed. Bit 0x1 is in every property mask,
                    // so all seven fields and the photo URL are recomputed, but the click listener
                    // is not.
                    _dirtyFlags = _dirtyFlags or 0x1L
                }
                true
            }
            327 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x4L
                }
                true
            }
            324 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x8L
                }
                true
            }
            253 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x10L
                }
                true
            }
            201 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x20L
                }
                true
            }
            510 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x40L
                }
                true
            }
            239 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x80L
                }
                true
            }
            338 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x100L
                }
                true
            }
            529 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x200L
                }
                true
            }
            else -> false
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any remaining bit, including the full-rebind bit, counts as pending.
            return _dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: a full rebind replaces any smaller pending set,
            // because bit 0x400 is in every mask in executeBindings.
            _dirtyFlags = 0x400L
        }
        requestRebind()
    }

    /**
     * Only the view model variable is accepted. Any other id returns false, so the caller knows
     * the value was not applied.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.viewModel -> setViewModel(variable as ProfileUserViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: ProfileUserViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Bit 0x2 is in every mask in executeBindings, so a new view model refreshes the click
            // listener, the photo and all seven fields.
            _dirtyFlags = _dirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // The pending bits are copied and cleared together under the lock. A change that arrives
        // while the views are being updated therefore sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }
        var fieldDCharSequence : String? = null
        var fieldDJavaLangObjectNullInteger = 0
        var clickListenerAndPhotoUrl: String? = null
        var fieldLayoutCInt = 0
        var fieldDIsEmpty = false
        var fieldFCharSequence : String? = null
        var fieldFIsEmpty = false
        var fieldHCharSequence : String? = null
        var fieldHIsEmpty = false
        var fieldDJavaLangObjectNullInteger1 = 0
        var fieldCCharSequence : String? = null
        var fieldLayoutBInt = 0
        var fieldCIsEmpty = false
        var fieldBCharSequence: String? = null
        var fieldBIsEmpty = false
        var fieldLayoutFInt = 0
        var fieldEIsEmpty = false
        var fieldECharSequence: String? = null
        var fieldLayoutHInt = 0
        var fieldGCharSequence : String? = null
        var fieldLayoutDInt = 0
        var fieldGIsEmpty = false
        val viewModel = mViewModel
        var clickListener: OnClickListenerImpl? = null
        var photoId: Long? = null
        var profileDataViewModel: ProfileViewData? = null
        // 0x7ff covers the bits 0x1 through 0x400. Every mask checked below lies inside it, so
        // when none of these bits is set, nothing is recomputed or applied.
        if (dirtyFlags and 0x7ffL != 0L) {
            // The listener depends only on the view model and on full rebinds. With a null view
            // model, clickListener stays null, and the photo's click listener is then set to null.
            if (dirtyFlags and 0x402L != 0L && viewModel != null) {
                clickListener = mClickListener
                if (clickListener == null) {
                    clickListener = OnClickListenerImpl()
                    mClickListener = clickListener
                }
                clickListener.value = viewModel
            }
            profileDataViewModel = viewModel?.profileData
            // Registering under local id 0 routes change events from the current profile data to
            // onFieldChange. The registration follows the view model when it now holds a different
            // object, or none.
            updateRegistration(0, profileDataViewModel)

            if (profileDataViewModel != null) {
                // photoId stays null when there is no profile data, and that null is then passed
                // to ImageUtils.getPictureUrl.
                photoId = profileDataViewModel.pictureId
            }

            if (dirtyFlags and 0x423L != 0L) {
                fieldDCharSequence = profileDataViewModel?.firstName

                // A null value counts as not empty, so its layout stays visible with no text, and
                // only an empty string hides it. For example, a firstName of "" gives GONE for
                // layoutD, while null or "A" gives VISIBLE.
                fieldDIsEmpty = fieldDCharSequence?.isEmpty() ?: false

                if (dirtyFlags and 0x423L != 0L) {
                    if (fieldDIsEmpty) {
                        dirtyFlags = dirtyFlags or 0x40000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x20000L
                    }
                }


                if (fieldDIsEmpty) {
                    fieldDJavaLangObjectNullInteger = View.GONE
                } else {
                    fieldDJavaLangObjectNullInteger = View.VISIBLE
                }
            }
            // Every block below follows the same pattern with its own property bit, always
            // combined with 0x1, 0x2 and 0x400: inn uses 0x80, name 0x200, lastName 0x10, login
            // 0x8, patronymic 0x40 and position 0x100.
            if (dirtyFlags and 0x483L != 0L) {
                fieldFCharSequence = profileDataViewModel?.inn

                fieldFIsEmpty = fieldFCharSequence?.isEmpty() ?: false

                if (dirtyFlags and 0x483L != 0L) {
                    if (fieldFIsEmpty) {
                        dirtyFlags = dirtyFlags or 0x4000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000L
                    }
                }


                if (fieldFIsEmpty) {
                    fieldDJavaLangObjectNullInteger1 = View.GONE
                } else {
                    fieldDJavaLangObjectNullInteger1 = View.VISIBLE
                }
            }
            if (dirtyFlags and 0x603L != 0L) {
                fieldHCharSequence = profileDataViewModel?.name

                fieldHIsEmpty = fieldHCharSequence?.isEmpty() ?: false

                if (dirtyFlags and 0x603L != 0L) {
                    if (fieldHIsEmpty) {
                        dirtyFlags = dirtyFlags or 0x400000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200000L
                    }
                }


                if (fieldHIsEmpty) {
                    fieldLayoutBInt = View.GONE
                } else {
                    fieldLayoutBInt = View.VISIBLE
                }
            }
            if (dirtyFlags and 0x407L != 0L) {
                // Recomputed when bit 0x4 is set, which is profile data property id 327, or on a
                // new profile data object, a new view model or a full rebind.
                clickListenerAndPhotoUrl = ImageUtils.getPictureUrl(root.context, photoId)

            }
            if (dirtyFlags and 0x413L != 0L) {
                fieldCCharSequence = profileDataViewModel?.lastName

                fieldCIsEmpty = fieldCCharSequence?.isEmpty() ?: false

                if (dirtyFlags and 0x413L != 0L) {
                    if (fieldCIsEmpty) {
                        dirtyFlags = dirtyFlags or 0x100000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80000L
                    }
                }


                if (fieldCIsEmpty) {
                    fieldLayoutFInt = View.GONE
                } else {
                    fieldLayoutFInt = View.VISIBLE
                }
            }
            if (dirtyFlags and 0x40bL != 0L) {
                fieldBCharSequence = profileDataViewModel?.login

                fieldBIsEmpty = fieldBCharSequence?.isEmpty() ?: false

                if (dirtyFlags and 0x40bL != 0L) {
                    if (fieldBIsEmpty) {
                        dirtyFlags = dirtyFlags or 0x1000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x800000L
                    }
                }


                if (fieldBIsEmpty) {
                    fieldLayoutCInt = View.GONE
                } else {
                    fieldLayoutCInt = View.VISIBLE
                }
            }
            if (dirtyFlags and 0x443L != 0L) {
                fieldECharSequence = profileDataViewModel?.patronymic

                fieldEIsEmpty = fieldECharSequence?.isEmpty() ?: false

                if (dirtyFlags and 0x443L != 0L) {
                    if (fieldEIsEmpty) {
                        dirtyFlags = dirtyFlags or 0x10000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x8000L
                    }
                }


                if (fieldEIsEmpty) {
                    fieldLayoutHInt = View.GONE
                } else {
                    fieldLayoutHInt = View.VISIBLE
                }
            }
            if (dirtyFlags and 0x503L != 0L) {
                fieldGCharSequence = profileDataViewModel?.position

                fieldGIsEmpty = fieldGCharSequence?.isEmpty() ?: false

                if (dirtyFlags and 0x503L != 0L) {
                    if (fieldGIsEmpty) {
                        dirtyFlags = dirtyFlags or 0x1000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x800L
                    }
                }


                if (fieldGIsEmpty) {
                    fieldLayoutDInt = View.GONE
                } else {
                    fieldLayoutDInt = View.VISIBLE
                }
            }
        }

        if (dirtyFlags and 0x402L != 0L) {
            this.photo.setOnClickListener(clickListener)
        }
        if (dirtyFlags and 0x407L != 0L) {
            DataBindingAdapters.bindImageUri(this.photo, clickListenerAndPhotoUrl)
        }
        // Each setText and setVisibility pair applies the values computed above, under the same
        // mask that computed them. inn drives fieldFInput and layoutF, position drives G, name H,
        // login B, lastName C, firstName D and patronymic E.
        if (dirtyFlags and 0x483L != 0L) {
            TextViewBindingAdapter.setText(this.fieldFInput, fieldFCharSequence)
            this.layoutF.setVisibility(fieldDJavaLangObjectNullInteger1)
        }
        if (dirtyFlags and 0x503L != 0L) {
            TextViewBindingAdapter.setText(this.fieldGInput, fieldGCharSequence)
            this.layoutG.setVisibility(fieldLayoutDInt)
        }
        if (dirtyFlags and 0x603L != 0L) {
            TextViewBindingAdapter.setText(this.fieldHInput, fieldHCharSequence)
            this.layoutH.setVisibility(fieldLayoutBInt)
        }
        if (dirtyFlags and 0x40bL != 0L) {
            TextViewBindingAdapter.setText(this.fieldBInput, fieldBCharSequence)
            this.layoutB.setVisibility(fieldLayoutCInt)
        }
        if (dirtyFlags and 0x413L != 0L) {
            TextViewBindingAdapter.setText(this.fieldCInput, fieldCCharSequence)
            this.layoutC.setVisibility(fieldLayoutFInt)
        }
        if (dirtyFlags and 0x423L != 0L) {
            TextViewBindingAdapter.setText(this.fieldDInput, fieldDCharSequence)
            this.layoutD.setVisibility(fieldDJavaLangObjectNullInteger)
        }
        if (dirtyFlags and 0x443L != 0L) {
            TextViewBindingAdapter.setText(this.fieldEInput, fieldECharSequence)
            this.layoutE.setVisibility(fieldLayoutHInt)
        }
    }
    // Listener Stub Implementations
    class OnClickListenerImpl : View.OnClickListener{
        /**
         * Set on every rebind that matches 0x402 with a non-null view model. onClick queries the
         * userContext of this view model for the IMAGE_STORE permission.
         */
        var value: ProfileUserViewModel? = null
        override fun onClick(view: View){
            this.value!!.userContext.hasPermission(Permission.IMAGE_STORE)
       }
    }
}
