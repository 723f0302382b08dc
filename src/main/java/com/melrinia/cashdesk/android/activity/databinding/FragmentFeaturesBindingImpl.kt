/*
 * Binds a features screen to a FeaturesViewModel: a list of FeatureItemModel rows goes into the
 * RecyclerView, a nomenclature name into the TextView, and a done action onto the floating button.
 * setVariable (a new view model), onFieldChange (the observed features LiveData changed) and
 * invalidateAll each OR a bit into mDirtyFlags. executeBindings then takes and clears those bits
 * under the lock and refreshes only the views whose bits are set. The two listener classes hold
 * the current view model and are reused across rebinds, so the views keep the same listener
 * objects while their target is swapped.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeatureItemModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * bindings holds the views found by mapBindings; indices 1 to 3 go to the superclass as text view,
 * list and button, and index 0 is the root ConstraintLayout, whose tag is cleared in init.
 */
class FragmentFeaturesBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : FragmentFeaturesBinding(bindingComponent, root, bindings[3] as FloatingActionButton, bindings[1] as TextView, bindings[2] as RecyclerView) {
    /**
     * Cached item-click listener, created on the first pass with a non-null view model and only
     * retargeted after that.
     */
    var viewModelRecyclerItemsClickListenerAndroidViewViewModelItemsAndroidOsBundle2: OnItemClickListenerImpl? = null
    /**
     * Cached floating-button listener, handled the same way as the item listener above.
     */
    var viewModelClickListenerImpl: OnClickListenerImpl? = null
    /**
     * Pending-change bits: 0x1 means the features LiveData changed, 0x2 means the view model was
     * replaced, 0x4 means full invalidation. Starting at -1 marks every bit dirty until the first
     * executeBindings.
     */
    var mDirtyFlags: Long = -1

    /**
     * Maps the four tagged views under root into an array and hands it to the private constructor.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Snapshot and clear the flags under the lock, so that changes arriving during binding set
        // fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var javaLangStringViewModelDataWrapperNomenclatureName: String? = null
        val viewModel: FeaturesViewModel? = mViewModel
        var viewModelClickListenerImpl: OnClickListenerImpl? = null
        var viewModelRecyclerItemsClickListenerAndroidViewViewModelItemsAndroidOsBundle2: OnItemClickListenerImpl? = null
        var javaUtilListComMelriniaCashdeskAndroidActivityMainUiCalretecFeaturesFeatureItemModelViewModelFeatures: List<FeatureItemModel>? = null
        // Mask 7 covers all three input bits, so any change reloads the list. For example,
        // onFieldChange alone gives 0x1, which passes here but fails the 0x6 check below, so the
        // title and button are left untouched.
        if (dirtyFlags and 7L != 0L) {
            var androidxLifecycleMutableLiveDataJavaUtilListCom_melrinia_cashdesk_android_activity_main_ui_calretec_features_FeatureItemModelViewModelFeatures: LiveData<List<FeatureItemModel>>? = null
            if (viewModel != null) {
                androidxLifecycleMutableLiveDataJavaUtilListCom_melrinia_cashdesk_android_activity_main_ui_calretec_features_FeatureItemModelViewModelFeatures = viewModel.features
                viewModelRecyclerItemsClickListenerAndroidViewViewModelItemsAndroidOsBundle2 = this.viewModelRecyclerItemsClickListenerAndroidViewViewModelItemsAndroidOsBundle2
                if (viewModelRecyclerItemsClickListenerAndroidViewViewModelItemsAndroidOsBundle2 == null) {
                    viewModelRecyclerItemsClickListenerAndroidViewViewModelItemsAndroidOsBundle2 =
                        OnItemClickListenerImpl()
                    this.viewModelRecyclerItemsClickListenerAndroidViewViewModelItemsAndroidOsBundle2 = viewModelRecyclerItemsClickListenerAndroidViewViewModelItemsAndroidOsBundle2
                }
                viewModelRecyclerItemsClickListenerAndroidViewViewModelItemsAndroidOsBundle2.value = viewModel
            }
            // Registers the LiveData as observed field 0, or drops the registration when the view
            // model is null, so later list updates reach onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, androidxLifecycleMutableLiveDataJavaUtilListCom_melrinia_cashdesk_android_activity_main_ui_calretec_features_FeatureItemModelViewModelFeatures)
            if (androidxLifecycleMutableLiveDataJavaUtilListCom_melrinia_cashdesk_android_activity_main_ui_calretec_features_FeatureItemModelViewModelFeatures != null) {
                javaUtilListComMelriniaCashdeskAndroidActivityMainUiCalretecFeaturesFeatureItemModelViewModelFeatures = androidxLifecycleMutableLiveDataJavaUtilListCom_melrinia_cashdesk_android_activity_main_ui_calretec_features_FeatureItemModelViewModelFeatures.value
            }
            // Only a new view model or a full invalidation (0x2 or 0x4) refreshes the click
            // handler and the nomenclature name; a list change alone does not.
            if (dirtyFlags and 6L != 0L) {
                var viewModelDataWrapper: FeaturesViewModel.FeaturesDataWrapper? = null
                if (viewModel != null) {
                    viewModelClickListenerImpl = this.viewModelClickListenerImpl
                    if (viewModelClickListenerImpl == null) {
                        viewModelClickListenerImpl = OnClickListenerImpl()
                        this.viewModelClickListenerImpl = viewModelClickListenerImpl
                    }
                    viewModelClickListenerImpl.value = viewModel
                    viewModelDataWrapper = viewModel.dataWrapper
                }
                // A null view model or data wrapper leaves the name null, and that null is what
                // gets bound to the text.
                if (viewModelDataWrapper != null) {
                    javaLangStringViewModelDataWrapperNomenclatureName = viewModelDataWrapper.nomenclatureName
                }
            }
        }
        if (dirtyFlags and 6L != 0L) {
            this.floatingActionButton.setOnClickListener(viewModelClickListenerImpl)
            TextViewBindingAdapter.setText(this.textView, javaLangStringViewModelDataWrapperNomenclatureName)
        }
        if (dirtyFlags and 7L != 0L) {
            // Passes the list and the item listener; the remaining arguments are fixed nulls and
            // false.
            DataBindingAdapters.bindRecyclerItems(this.recyclerView,
                javaUtilListComMelriniaCashdeskAndroidActivityMainUiCalretecFeaturesFeatureItemModelViewModelFeatures,
                viewModelRecyclerItemsClickListenerAndroidViewViewModelItemsAndroidOsBundle2,
                null,
                false,
                null,
                null)
        }
    }

    /**
     * Resets the flags to 0x4 alone; since masks 6 and 7 both include 0x4, this still refreshes
     * every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4
        }
        requestRebind()
    }

    /**
     * True while any bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Only local field 0, the features LiveData registered in executeBindings, is handled. A
     * whole-object change to it sets bit 0x1, so the next pass rebinds just the list.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Accepts only the view model variable; any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 563 is the id of the view model variable
        if (BR.viewModel == variableId) {
            mViewModel = variable as FeaturesViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            notifyPropertyChanged(563)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Toggles selection of the clicked feature and publishes a new list in which only rows
     * matching the selection are flagged.
     */
    class OnItemClickListenerImpl : OnItemClickListener {
        var value: FeaturesViewModel? = null

        override fun onItemClick(view: View, item: ItemViewModel) {
            // value is assigned in executeBindings before the listener is attached; features must
            // also hold a list, or the !! below throws.
            val viewModel = value!!
            val clickedItemViewModel = item as FeatureItemModel
            // clicking the selected nomenclature again clears the selection
            viewModel.selectedNomenclature = if (viewModel.selectedNomenclature == clickedItemViewModel.nomenclatureEntity) null else clickedItemViewModel.nomenclatureEntity
            val items = viewModel.features.value!!
            // Rebuilds every row with copy instead of changing it in place. For example, with rows
            // A, B and C and nothing selected, clicking B selects B and only B is marked; clicking
            // B again sets the selection to null and no row is marked.
            val newList = items.map { input -> input.copy(isSelected = input.nomenclatureEntity == viewModel.selectedNomenclature) }
            // postValue may be called from any thread and delivers the list on the main thread.
            viewModel.mutableFeatures.postValue(newList)
        }
    }

    /**
     * Forwards floating-button clicks to onDoneClick of the current view model.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var value: FeaturesViewModel? = null

        override fun onClick(view: View) {
            value!!.onDoneClick(view)
        }
    }

    /**
     * Clears the tags of the bound views after mapBindings has used them and tags the root with
     * this binding. It then marks everything dirty, so the first pass binds all views.
     */
    init {
        floatingActionButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        textView.setTag(null)
        recyclerView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
