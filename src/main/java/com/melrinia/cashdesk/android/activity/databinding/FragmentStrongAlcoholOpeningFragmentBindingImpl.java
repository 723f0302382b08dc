/*
 * Keeps the strong-alcohol opening views in step with their view model through the Android data
 * binding library. Setters and observer callbacks only OR bits into mDirtyFlags under the object's
 * lock and ask for a rebind. Later, executeBindings copies and clears those bits and reads the
 * view model, its loading flag and its data object. It then refreshes the observer registrations
 * and only after that writes the views. Every view write uses values gathered in that one pass, so
 * a view model swap and property changes that arrive between passes are applied together.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening.StrongAlcoholOpeningData;
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening.StrongAlcoholOpeningViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the strong-alcohol opening screen to StrongAlcoholOpeningViewModel. The loading flag
 * switches between actionButton and progressBar, and strongAlcoholOpeningData fills the texts and
 * their visibility. Each source owns one bit in mDirtyFlags (see the flag mapping at the end), and
 * a view is rewritten only when a bit in its mask is set.
 */
public class FragmentStrongAlcoholOpeningFragmentBindingImpl extends FragmentStrongAlcoholOpeningFragmentBinding  {

    /**
     * Views that have an id but no binding expression; mapBindings finds them by id rather than by
     * tag and puts them in slots 12 and 13 of the binding array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_send_receipt, 12);
        sViewsWithIds.put(R.id.text_input_mark, 13);
    }
    /**
     * Cached click forwarder, created on the first pass that sees a non-null view model and later
     * retargeted rather than rebuilt, so the button keeps one listener object across view model
     * swaps.
     */
    public OnClickListenerImpl mViewModelOnClickListener;

    public FragmentStrongAlcoholOpeningFragmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and fills a 14-entry array (slots 0 to 13): tagged
        // views land at the index in their binding tag, and the two id-only views at the indexes
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentStrongAlcoholOpeningFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index is the binding slot of the view cast to that parameter's type; a view of
        // another type at that slot would make the cast throw ClassCastException during
        // construction.
        super(bindingComponent, root
            , (Button) bindings[10]
            , (TextInputEditText) bindings[1]
            , (ProgressBar) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextInputLayout) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views, now that the fields
        // hold references to them.
        this.actionButton.setTag(null);
        this.inputText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.markLabel.setTag(null);
        this.markValue.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        // Stores this binding on the root view so the library can look it up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view, even if no
        // view model is ever set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x400 rather than ORing it in; that bit is part of every mask tested
     * in executeBindings, for example 0x400 & 0x416 is nonzero, so the hasResult visibility block
     * runs. Called from the constructor, it also overwrites the all-ones start value of
     * mDirtyFlags.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Any set bit, whether it came from invalidateAll, a setter or an observer callback, counts as
     * pending until executeBindings clears it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel belongs to this layout; any other id returns false without touching state,
     * and a non-null value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((StrongAlcoholOpeningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x4 is set, so the pass that the bit triggers reads the new
     * view model; null is accepted and binds every view to the defaults traced in executeBindings.
     */
    @Override
    public final void setViewModel(@Nullable StrongAlcoholOpeningViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding object that its viewModel property changed; this is
        // separate from rebinding the views.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for loading, 1 for
        // strongAlcoholOpeningData. Returning true requests a rebind; false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelStrongAlcoholResponse(fieldId);
        }
        // A slot id with no registration in this binding is ignored.
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks loading dirty, which is how ObservableBoolean
     * reports set(); any other field id returns false and requests no rebind.
     */
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStrongAlcoholResponse(int fieldId) {
        // 0 means the whole response changed and raises 0x2, which is in every response mask, so
        // all response-driven views refresh. Each other id raises only the bit that guards one
        // property read. For example, BR.query sets 0x8, and only mask 0x40e (query into inputText)
        // contains 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.query) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.hasResult) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.alcCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.capacityText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.shortName) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.hasPrice) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.priceText) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Any other property id leaves the flags unchanged and requests no rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change reported while views are
        // being written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or its data is null. With a null view model,
        // loading reads as false, so the button is VISIBLE and the progress bar GONE. hasResult
        // and hasPrice also stay false, which hides the title and price views and writes null
        // texts.
        String viewModelStrongAlcoholResponseAlcoholName = null;
        int viewModelLoadingInt0ViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingGet = false;
        StrongAlcoholOpeningViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickListener = null;
        String viewModelStrongAlcoholResponseTransactionDate = null;
        int viewModelStrongAlcoholResponseExpandedTitlesInt0ViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelLoading = null;
        String viewModelStrongAlcoholResponseDocumentNumber = null;
        boolean viewModelStrongAlcoholResponseMarkVisible = false;
        String viewModelStrongAlcoholResponseBarcode = null;
        String viewModelStrongAlcoholResponseMark = null;
        int viewModelLoadingInt0ViewGONEViewVISIBLE = 0;
        boolean viewModelStrongAlcoholResponseExpandedTitles = false;
        int viewModelStrongAlcoholResponseMarkVisibleInt0ViewVISIBLEViewGONE = 0;
        StrongAlcoholOpeningData viewModelStrongAlcoholResponse = null;

        // 0x7ff covers flags 0 to 10, so a pass with none of the source bits set reads nothing.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Mask 0x404 means the view model changed or everything was invalidated; a null view
            // model leaves the local listener null, and that null clears the button's click
            // listener below.
            if ((dirtyFlags & 0x404L) != 0) {

                    if (viewModel != null) {
                        // reuse one listener and point it at the current view model
                        viewModelOnClickListener = mViewModelOnClickListener;
                        if (viewModelOnClickListener == null) {
                            viewModelOnClickListener = new OnClickListenerImpl();
                            mViewModelOnClickListener = viewModelOnClickListener;
                        }
                        // The listener is retargeted before it reaches the button, so its value is
                        // non-null whenever this method installs it.
                        viewModelOnClickListener.value = viewModel;
                    }
            }
            // Mask 0x405 adds the loading bit, so toggling loading re-reads only this flag and
            // rewrites the two visibilities.
            if ((dirtyFlags & 0x405L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Slot 0 matches case 0 in onFieldChange; a different ObservableBoolean moves
                    // the observer to it, and null drops the old registration.
                    updateRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                if((dirtyFlags & 0x405L) != 0) {
                    // Records which branch was taken in the local copy, using bits 11 to 14 from
                    // the flag mapping.
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingInt0ViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
                    // read ! viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingInt0ViewGONEViewVISIBLE = ((!viewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x7fe is every source bit except loading; a loading-only change (0x1) skips this
            // whole block and every text write, since 0x1 is in none of their masks.
            if ((dirtyFlags & 0x7feL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.strongAlcoholOpeningData
                        viewModelStrongAlcoholResponse = viewModel.getStrongAlcoholOpeningData();
                    }
                    // Slot 1 matches case 1 in onFieldChange, whose property ids map to bits 0x8
                    // through 0x200.
                    updateRegistration(1, viewModelStrongAlcoholResponse);


                // 0x416 means invalidate, hasResult, view model or data object; a null data object
                // leaves the flag false, so the six views it drives become GONE.
                if((dirtyFlags & 0x416L) != 0) {
                        if (viewModelStrongAlcoholResponse != null) {
                            // read viewModel.strongAlcoholOpeningData.hasResult
                            viewModelStrongAlcoholResponseExpandedTitles = viewModelStrongAlcoholResponse.getHasResult();
                        }
                    if((dirtyFlags & 0x416L) != 0) {
                        if(viewModelStrongAlcoholResponseExpandedTitles) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read viewModel.strongAlcoholOpeningData.hasResult ? View.VISIBLE : View.GONE
                        viewModelStrongAlcoholResponseExpandedTitlesInt0ViewVISIBLEViewGONE = ((viewModelStrongAlcoholResponseExpandedTitles) ? (View.VISIBLE) : (View.GONE));
                }
                    // 0x506 adds the hasPrice bit; getHasPrice drives the visibility of markLabel
                    // and markValue.
                    if((dirtyFlags & 0x506L) != 0) {
                                            if (viewModelStrongAlcoholResponse != null) {
                                                // read viewModel.strongAlcoholOpeningData.hasPrice
                                                viewModelStrongAlcoholResponseMarkVisible = viewModelStrongAlcoholResponse.getHasPrice();
                                            }
                        if((dirtyFlags & 0x506L) != 0) {
                            if(viewModelStrongAlcoholResponseMarkVisible) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }


                                            // read viewModel.strongAlcoholOpeningData.hasPrice ? View.VISIBLE : View.GONE
                                            viewModelStrongAlcoholResponseMarkVisibleInt0ViewVISIBLEViewGONE = ((viewModelStrongAlcoholResponseMarkVisible) ? (View.VISIBLE) : (View.GONE));
                    }


                    // 0x486 adds the shortName bit; getShortName supplies the text of textView3.
                    if((dirtyFlags & 0x486L) != 0) {
                                            if (viewModelStrongAlcoholResponse != null) {
                                                // read viewModel.strongAlcoholOpeningData.shortName
                                                viewModelStrongAlcoholResponseDocumentNumber = viewModelStrongAlcoholResponse.getShortName();
                                            }
                    }
                    if((dirtyFlags & 0x40eL) != 0) {
                                            if (viewModelStrongAlcoholResponse != null) {
                                                // read viewModel.strongAlcoholOpeningData.query
                                                viewModelStrongAlcoholResponseBarcode = viewModelStrongAlcoholResponse.getQuery();
                                            }
                    }
                    // 0x446 adds the capacityText bit; getCapacityText supplies the text of
                    // textView6.
                    if((dirtyFlags & 0x446L) != 0) {
                                            if (viewModelStrongAlcoholResponse != null) {
                                                // read viewModel.strongAlcoholOpeningData.capacityText
                                                viewModelStrongAlcoholResponseTransactionDate = viewModelStrongAlcoholResponse.getCapacityText();
                                            }
                    }
                    // 0x426 adds the alcCode bit; getAlcCode supplies the text of subtitleText,
                    // whose visibility comes from hasResult instead.
                    if((dirtyFlags & 0x426L) != 0) {
                                            if (viewModelStrongAlcoholResponse != null) {
                                                // read viewModel.strongAlcoholOpeningData.alcCode
                                                viewModelStrongAlcoholResponseAlcoholName = viewModelStrongAlcoholResponse.getAlcCode();
                                            }
                    }
                    // 0x606 adds the priceText bit; getPriceText supplies the text of markValue.
                    if((dirtyFlags & 0x606L) != 0) {
                                            if (viewModelStrongAlcoholResponse != null) {
                                                // read viewModel.strongAlcoholOpeningData.priceText
                                                viewModelStrongAlcoholResponseMark = viewModelStrongAlcoholResponse.getPriceText();
                                            }
                    }
            }
        }
        // View writes use only the locals filled above and run outside the lock.
        if ((dirtyFlags & 0x404L) != 0) {

            this.actionButton.setOnClickListener(viewModelOnClickListener);
        }
        // Both visibilities come from the same boolean, so exactly one of the button and the
        // progress bar is VISIBLE after this write.
        if ((dirtyFlags & 0x405L) != 0) {

            this.actionButton.setVisibility(viewModelLoadingInt0ViewGONEViewVISIBLE);
            this.progressBar.setVisibility(viewModelLoadingInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40eL) != 0) {

            // TextViewBindingAdapter.setText skips the write when the content is unchanged, so
            // rebinding an identical query leaves the edit text as it is.
            TextViewBindingAdapter.setText(this.inputText, viewModelStrongAlcoholResponseBarcode);
        }
        // One value drives six views, so they appear or hide together when hasResult changes.
        if ((dirtyFlags & 0x416L) != 0) {

            this.titleText.setVisibility(viewModelStrongAlcoholResponseExpandedTitlesInt0ViewVISIBLEViewGONE);
            this.subtitleText.setVisibility(viewModelStrongAlcoholResponseExpandedTitlesInt0ViewVISIBLEViewGONE);
            this.textView2.setVisibility(viewModelStrongAlcoholResponseExpandedTitlesInt0ViewVISIBLEViewGONE);
            this.textView3.setVisibility(viewModelStrongAlcoholResponseExpandedTitlesInt0ViewVISIBLEViewGONE);
            this.textView5.setVisibility(viewModelStrongAlcoholResponseExpandedTitlesInt0ViewVISIBLEViewGONE);
            this.textView6.setVisibility(viewModelStrongAlcoholResponseExpandedTitlesInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x426L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelStrongAlcoholResponseAlcoholName);
        }
        if ((dirtyFlags & 0x506L) != 0) {

            this.markLabel.setVisibility(viewModelStrongAlcoholResponseMarkVisibleInt0ViewVISIBLEViewGONE);
            this.markValue.setVisibility(viewModelStrongAlcoholResponseMarkVisibleInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x606L) != 0) {

            TextViewBindingAdapter.setText(this.markValue, viewModelStrongAlcoholResponseMark);
        }
        if ((dirtyFlags & 0x486L) != 0) {

            TextViewBindingAdapter.setText(this.textView3, viewModelStrongAlcoholResponseDocumentNumber);
        }
        if ((dirtyFlags & 0x446L) != 0) {

            TextViewBindingAdapter.setText(this.textView6, viewModelStrongAlcoholResponseTransactionDate);
        }
    }
    /**
     * Forwards a click on actionButton to the view model's open method and passes it the clicked
     * view.
     */
    public  static class OnClickListenerImpl implements View.OnClickListener{
        public StrongAlcoholOpeningViewModel value;
        @Override
        public final void onClick(View arg0) {
            this.value.open(arg0); 
        }
    }
    /**
     * Written by setters and observer callbacks under synchronized(this) and consumed by
     * executeBindings; the mapping below gives each bit's meaning.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.strongAlcoholOpeningData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.strongAlcoholOpeningData.query
        flag 4 (0x10L): viewModel.strongAlcoholOpeningData.hasResult
        flag 5 (0x20L): viewModel.strongAlcoholOpeningData.alcCode
        flag 6 (0x40L): viewModel.strongAlcoholOpeningData.capacityText
        flag 7 (0x80L): viewModel.strongAlcoholOpeningData.shortName
        flag 8 (0x100L): viewModel.strongAlcoholOpeningData.hasPrice
        flag 9 (0x200L): viewModel.strongAlcoholOpeningData.priceText
        flag 10 (0x400L): null
        flags 11, 13 (0x800L, 0x2000L): viewModel.loading.get() is false
        flags 12, 14 (0x1000L, 0x4000L): viewModel.loading.get() is true
        flag 15 (0x8000L): viewModel.strongAlcoholOpeningData.hasResult is false
        flag 16 (0x10000L): viewModel.strongAlcoholOpeningData.hasResult is true
        flag 17 (0x20000L): viewModel.strongAlcoholOpeningData.hasPrice is false
        flag 18 (0x40000L): viewModel.strongAlcoholOpeningData.hasPrice is true
    flag mapping end*/
}
