/*
 * Keeps the mixed retail payment screen in step with MixedRetailPaymentViewModel in both
 * directions, using a 64-bit dirty mask to record what changed. onFieldChange turns each viewData
 * property id into one bit, setVariable sets the bit for a new view model, and invalidateAll sets
 * the bit that forces every branch. executeBindings then reads only the values whose bits are set
 * and pushes them into the views. Four text watchers carry edits from the text fields back into
 * viewData, and the submit button reaches the view model through _internalCallbackOnClick.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.base.BaseRetailPaymentViewData;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.base.BaseRetailPaymentViewModel;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed.MixedRetailPaymentViewData;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed.MixedRetailPaymentViewModel;

public class FragmentPaymentRetailMixedBindingImpl extends FragmentPaymentRetailMixedBinding implements OnClickListener.Listener {

    /**
     * Maps view ids to slots of the array that mapBindings fills. Slots 0 to 5 are cast in the
     * private constructor, and these entries put the views found by id at 6 to 10, so the array
     * needs 11 entries.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.tvCashAmountLabel, 6);
        viewIdMap.put(R.id.tvCashbackAmountLabel, 7);
        viewIdMap.put(R.id.tvInCashLabel, 8);
        viewIdMap.put(R.id.tvInCashlessLabel, 9);
        viewIdMap.put(R.id.cashInputView, 10);
    }
    // variables
    @Nullable
    public final com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    public final InverseBindingListener cashAmountWatcher = new InverseBindingListener() {
        // Attached to cashEditText in executeBindings when bit 0x100 is set, and runs after every
        // text change of that field.
        @Override
        public final void onChange() {
            // Copies the cash field's text into viewData.errorText (the cash amount). If the view model or its
            // viewData is null, the edit is dropped and the model is not updated.
            String text = TextViewBindingAdapter.getTextString(cashEditText);
            MixedRetailPaymentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MixedRetailPaymentViewData viewData = viewModel.getViewData();
                if (viewData != null) {
                    viewData.setErrorText(text);
                    // Id 88 matches the branch in onChangeViewModelViewData that sets dirty bit
                    // 0x20. That bit re-applies the cash amount to cashEditText on the next pass.
                    viewData.notifyPropertyChanged(88);
                    // Called after the notify, so updatePaymentStatus sees the new cash
                    // value already stored.
                    viewData.updatePaymentStatus();
                }
            }
        }
    };
    /**
     * Listens to cardEditText and stores each edit with setCashlessAmount. It then notifies id
     * 100, so onChangeViewModelViewData sets bit 0x40 and the next pass re-applies the value to
     * cardEditText, and only then calls updatePaymentStatus. A null view model or viewData drops
     * the edit.
     */
    public final InverseBindingListener cashbackAmountWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(cardEditText);
            MixedRetailPaymentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MixedRetailPaymentViewData viewData = viewModel.getViewData();
                if (viewData != null) {
                    viewData.setCashlessAmount(text);
                    viewData.notifyPropertyChanged(100);
                    viewData.updatePaymentStatus();
                }
            }
        }
    };
    /**
     * Copies the text of totalText into viewData with setTotalText. Unlike the two amount
     * watchers, it sends no property notification from here and does not call updatePaymentStatus.
     */
    public final InverseBindingListener inCashWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(totalText);
            MixedRetailPaymentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                BaseRetailPaymentViewData viewData = viewModel.getViewData();
                if (viewData != null) {
                    viewData.setTotalText(text);
                }
            }
        }
    };
    /**
     * Works like inCashWatcher but for changeText, storing the text with setChangeText, again with
     * no notification or status update from here.
     */
    public final InverseBindingListener inCashlessWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(changeText);
            MixedRetailPaymentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                BaseRetailPaymentViewData viewData = viewModel.getViewData();
                if (viewData != null) {
                    viewData.setChangeText(text);
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills an 11-slot array, using viewIdMap for the views it finds by
     * id; the private constructor then casts the slots into typed fields.
     */
    public FragmentPaymentRetailMixedBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }
    private FragmentPaymentRetailMixedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[5]
            , (com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.view.CashInputViewV2) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout binding tags that mapBindings read; from here on the views are reached
        // through the fields.
        this.submitButton.setTag(null);
        this.cashEditText.setTag(null);
        this.cardEditText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.totalText.setTag(null);
        this.changeText.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting mask with 0x100 and schedules the first pass. That pass
        // attaches the watchers and the click handler and reads every property.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone is enough: every mask tested in
                // executeBindings includes it. Example: 0x100 & 0x123 != 0, so cashEditText gets
                // its text.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from onFieldChange that no pass has
            // consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is accepted; any other id returns false so the caller knows
        // this layout has no such variable.
        if (BR.viewModel == variableId) {
            this.mViewModel = (MixedRetailPaymentViewModel) variable;
            synchronized(this) {
                // Bit 0x2 is in every property mask (0x102, 0x107, 0x10b, 0x113, 0x123, 0x143,
                // 0x183). A new view model therefore re-reads receipt styling and all viewData
                // values, but it does not redo the watcher and click setup, which needs 0x100.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, the viewData registered in executeBindings.
        // Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewData((MixedRetailPaymentViewData) object, fieldId);
        }
        return false;
    }
    /**
     * Gives each viewData property id its own bit so the next pass refreshes only that view: 531
     * to 0x4 (totalText text), 96 to 0x8 (changeText text), 97 to 0x10 (changeText color), 88 to
     * 0x20 (cashEditText), 100 to 0x40 (cardEditText), 314 to 0x80 (submitButton enabled). BR._all
     * sets 0x1, which every property mask contains, so every value is read again. An unknown id
     * returns false and nothing is rebound.
     */
    private boolean onChangeViewModelViewData(MixedRetailPaymentViewData ViewModelViewData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 531) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 314) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Takes and clears the mask under the lock. Bits set by another thread during this pass
        // then stay for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTextColor = 0;
        java.lang.String viewModelChangeText = null;
        java.lang.String viewModelCashAmount = null;
        boolean viewModelIsVisible = false;
        android.graphics.drawable.Drawable viewModelButtonBackground = null;
        java.lang.String viewModelTotalText = null;
        MixedRetailPaymentViewModel viewModel = mViewModel;
        android.content.res.ColorStateList viewModelButtonTextColor = null;
        java.lang.String viewModelCashlessAmount = null;
        int viewModelTotalTextColorAccent = 0;
        com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType viewModelReceiptType = null;
        MixedRetailPaymentViewData viewModelViewData = null;

        // Receipt styling is computed only on 0x102, meaning a new view model or a full
        // invalidate. Property changes on viewData leave the button and total colors as they are,
        // and with a null view model a null receipt type is passed to UiUtils.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x102L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.receiptType
                        viewModelReceiptType = viewModel.getReceiptType();
                    }


                    // read com.melrinia.cashdesk.android.utils.UiUtils.getButtonSelectorDrawable(viewModelReceiptType, getRoot().getContext())
                    viewModelButtonBackground = com.melrinia.cashdesk.android.utils.UiUtils.getButtonSelectorDrawable(viewModelReceiptType, getRoot().getContext());
                    // read com.melrinia.cashdesk.android.utils.UiUtils.getButtonTextColorStateList(viewModelReceiptType, getRoot().getContext())
                    viewModelButtonTextColor = com.melrinia.cashdesk.android.utils.UiUtils.getButtonTextColorStateList(viewModelReceiptType, getRoot().getContext());
                    // read com.melrinia.cashdesk.android.utils.UiUtils.getAccentColor(viewModelReceiptType, getRoot().getContext())
                    viewModelTotalTextColorAccent = com.melrinia.cashdesk.android.utils.UiUtils.getAccentColor(viewModelReceiptType, getRoot().getContext());
            }
        }
        // viewData is fetched on any dirty bit, because every read below needs it and the observer
        // registration must follow the current instance.
        if ((dirtyFlags & 0x1ffL) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewData
                    viewModelViewData = viewModel.getViewData();
                }
                // Moves observation slot 0 to the current viewData, or clears it when viewData is
                // null, so a replaced viewData no longer reaches onFieldChange.
                updateRegistration(0, viewModelViewData);


                // Each read is gated by 0x1, 0x2 and 0x100 plus its own property bit. Example:
                // after id 97 only 0x10 is set, so 0x10 & 0x113 != 0 reads textColor while 0x10 &
                // 0x107 == 0 skips totalText. A null viewData leaves the defaults of null text,
                // color 0 and false.
                if (((dirtyFlags & 0x107L) != 0) && (viewModelViewData != null)) {
                    // read viewData.totalText
                    viewModelTotalText = viewModelViewData.totalText;
                }
                if (((dirtyFlags & 0x10bL) != 0) && (viewModelViewData != null)) {
                    // read viewData.changeText
                    viewModelChangeText = viewModelViewData.changeText;
                }
                if (((dirtyFlags & 0x113L) != 0) && (viewModelViewData != null)) {
                    // read viewData.textColor
                    viewModelTextColor = viewModelViewData.textColor;
                }
                if (((dirtyFlags & 0x183L) != 0) && (viewModelViewData != null)) {
                    // read viewData.isVisible
                    viewModelIsVisible = viewModelViewData.isVisible;
                }
                // The value shown in cashEditText comes from getErrorText, the same property that
                // cashAmountWatcher writes.
                if (((dirtyFlags & 0x123L) != 0) && (viewModelViewData != null)) {
                    // read viewData.cashAmount
                    viewModelCashAmount = viewModelViewData.getErrorText();
                }
                if (((dirtyFlags & 0x143L) != 0) && (viewModelViewData != null)) {
                    // read viewData.cashlessAmount
                    viewModelCashlessAmount = viewModelViewData.getCashlessAmount();
                }
        }
        // Applies the colors computed under the same 0x102 test above, so the styling is written
        // only when it was just recomputed.
        if ((dirtyFlags & 0x102L) != 0) {

            ViewBindingAdapter.setBackground(this.submitButton, viewModelButtonBackground);
            this.submitButton.setTextColor(viewModelButtonTextColor);
            this.totalText.setTextColor(viewModelTotalTextColorAccent);
        }
        if ((dirtyFlags & 0x183L) != 0) {

            // The enabled state follows viewData.isVisible; with no viewData the value stays false
            // and the button is disabled.
            this.submitButton.setEnabled(viewModelIsVisible);
        }
        // Runs only on a full invalidate, which the constructor triggers once; the watchers and
        // the click handler stay attached across later passes.
        if ((dirtyFlags & 0x100L) != 0) {

            com.melrinia.cashdesk.android.adapters.DataBindingAdapters.bindClickWithDebounce(mCallback1, this.submitButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cashEditText, null, null, null, cashAmountWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardEditText, null, null, null, cashbackAmountWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.totalText, null, null, null, inCashWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.changeText, null, null, null, inCashlessWatcher);
        }
        if ((dirtyFlags & 0x123L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // This keeps the rebind that follows a watcher's own notification from writing the
            // same text back and firing the watcher again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashEditText, viewModelCashAmount);
        }
        if ((dirtyFlags & 0x143L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardEditText, viewModelCashlessAmount);
        }
        if ((dirtyFlags & 0x107L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelTotalText);
        }
        if ((dirtyFlags & 0x10bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeText, viewModelChangeText);
        }
        if ((dirtyFlags & 0x113L) != 0) {

            this.changeText.setTextColor(viewModelTextColor);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        BaseRetailPaymentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The click does nothing when there is no view model; otherwise it calls processStep(0,
        // false, false).
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.processStep(0, false, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
