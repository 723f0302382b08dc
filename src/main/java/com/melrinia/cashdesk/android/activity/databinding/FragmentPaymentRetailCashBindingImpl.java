/*
 * Connects CashRetailPaymentViewModel and its view data to the cash payment views through a
 * dirty-bit scheme. setVariable, invalidateAll and property-change callbacks from the view data
 * set bits in mDirtyFlags under the binding's lock and request a rebind. executeBindings later
 * takes and clears those bits, reads only the values whose bits are set and pushes them into the
 * submit button, the amount EditText and three TextViews. Text edits flow back through three
 * InverseBindingListeners into the view data, and a submit click bound through DataBindingAdapters
 * calls processStep on the view model.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.base.BaseRetailPaymentViewData;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.base.BaseRetailPaymentViewModel;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash.CashRetailPaymentViewData;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash.CashRetailPaymentViewModel;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.view.CashInputViewV2;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;
import com.melrinia.cashdesk.android.utils.UiUtils;

public class FragmentPaymentRetailCashBindingImpl extends FragmentPaymentRetailCashBinding  implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        // Slots 6 to 9 are located by view id; the lower slots come from views tagged in the
        // layout, slot 0 being the root ConstraintLayout.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.tvCashAmountLabel, 6);
        viewIndexMap.put(R.id.tvCashbackAmountLabel, 7);
        viewIndexMap.put(R.id.tvTypeCashAmountLabel, 8);
        viewIndexMap.put(R.id.cashInputView, 9);
    }
    /**
     * Built once in the constructor with id 1 and attached to the submit button in the first
     * executeBindings; its clicks arrive in _internalCallbackOnClick.
     */
    @Nullable
    public final OnClickListener mCallback10;

    public FragmentPaymentRetailCashBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Ten slots: the root, five tagged views and the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIndexMap));
    }
    private FragmentPaymentRetailCashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[5]
            , (CashInputViewV2) bindings[9]
            , (EditText) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.amountEditText.setTag(null);
        this.amountLabelText.setTag(null);
        this.cashbackLabelText.setTag(null);
        this.cashbackText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.submitButton.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // Created before invalidateAll so the first rebind has a listener to install.
        mCallback10 = new OnClickListener(this, 1);
        // mDirtyFlags already holds its initializer value here, because field initializers run
        // right after the superclass constructor; this call overwrites it with 0x200.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x200; every mask in executeBindings
                // includes 0x200, so one pass refreshes every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException for a non-null value of another type; null is
            // accepted and clears the view model.
            this.mViewModel = (CashRetailPaymentViewModel) variable;
            synchronized(this) {
                // Bit 0x2 marks a new view model, which makes the next pass re-read the receipt
                // type styling and the view data.
                mDirtyFlags |= 0x2L;
            }
            // Tells observers of this binding that its viewModel property changed.
            notifyPropertyChanged(BR.viewModel);
            // Schedules executeBindings; the bits set above decide what it updates.
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view data registered in executeBindings, is observed; any other
        // id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewData((CashRetailPaymentViewData) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view data property id to its own dirty bit and returns true so the base class
     * schedules a rebind; unknown ids return false and leave the flags alone.
     */
    private boolean onChangeViewModelViewData(CashRetailPaymentViewData ViewModelViewData, int fieldId) {
        // field id 0 means that all properties changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is in every mask that reads view data, so a change of all properties
                    // refreshes every view data value.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 531) {
            synchronized(this) {
                    // Property 531 feeds totalText, shown in cashbackText (mask 0x207).
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    // Property 96 feeds changeText, shown in amountLabelText (mask 0x20b).
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    // Property 97 feeds textColor, the text color of amountLabelText (mask 0x213).
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    // Property 89 feeds the amount EditText background (mask 0x223).
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    // Property 88 feeds errorText, shown in the amount EditText (mask 0x243); the
                    // amount listener raises it after each edit.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    // Property 90 feeds the visibility of cashbackLabelText (mask 0x283).
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 314) {
            synchronized(this) {
                    // Property 314 feeds isVisible, which enables or disables the submit button
                    // (mask 0x303).
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside one lock means a change arriving while views are
            // updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (false, 0, null) are what the views receive when the view model or its
        // view data is null.
        boolean viewModelViewDataIsVisible = false;
        int viewModelViewDataTextColor = 0;
        Drawable viewModelViewDataBackground = null;
        String viewModelViewDataErrorText = null;
        int viewModelViewDataVisibility = 0;
        String viewModelViewDataTotalText = null;
        ColorStateList viewModelReceiptTypeButtonTextColor = null;
        String viewModelViewDataChangeText = null;
        Drawable viewModelReceiptTypeButtonSelectorDrawable = null;
        CashRetailPaymentViewModel viewModel = mViewModel;
        int viewModelReceiptTypeAccentColor = 0;
        ReceiptType viewModelReceiptType = null;

        // Receipt type styling depends only on the view model, so only bit 0x2 or a full
        // invalidate re-reads it; a null view model passes a null receipt type to UiUtils.
        if ((dirtyFlags & 0x202L) != 0) {
                if (viewModel != null) {
                    viewModelReceiptType = viewModel.getReceiptType();
                }
                viewModelReceiptTypeButtonSelectorDrawable = UiUtils.getButtonSelectorDrawable(viewModelReceiptType, getRoot().getContext());
                viewModelReceiptTypeButtonTextColor = UiUtils.getButtonTextColorStateList(viewModelReceiptType, getRoot().getContext());
                viewModelReceiptTypeAccentColor = UiUtils.getAccentColor(viewModelReceiptType, getRoot().getContext());
        }
        CashRetailPaymentViewData viewModelViewData = null;
        // 0x3ff covers all ten bits, so any change re-reads the view data object and re-registers
        // it.
        if ((dirtyFlags & 0x3ffL) != 0) {
                if (viewModel != null) {
                    viewModelViewData = viewModel.getViewData();
                }
                // Moves observation of slot 0 to the current view data, so property changes of a
                // replaced object no longer reach onFieldChange while the new object's do; null
                // just drops the observation.
                updateRegistration(0, viewModelViewData);

                // Each read below has its own mask. For example, a lone change of property 96
                // leaves dirtyFlags at 0x8: 0x8 & 0x20b is nonzero so changeText is read, while
                // every other mask gives 0, so only amountLabelText gets new text.
                if ((dirtyFlags & 0x20bL) != 0) {
                        if (viewModelViewData != null) {
                            viewModelViewDataChangeText = viewModelViewData.changeText;
                        }
                }
                if ((dirtyFlags & 0x223L) != 0) {
                        if (viewModelViewData != null) {
                            viewModelViewDataBackground = viewModelViewData.getBackground();
                        }
                }
                if ((dirtyFlags & 0x207L) != 0) {
                        if (viewModelViewData != null) {
                            viewModelViewDataTotalText = viewModelViewData.totalText;
                        }
                }
                if ((dirtyFlags & 0x243L) != 0) {
                        if (viewModelViewData != null) {
                            viewModelViewDataErrorText = viewModelViewData.getErrorText();
                        }
                }
                if ((dirtyFlags & 0x213L) != 0) {
                        if (viewModelViewData != null) {
                            viewModelViewDataTextColor = viewModelViewData.textColor;
                        }
                }
                if ((dirtyFlags & 0x303L) != 0) {
                        if (viewModelViewData != null) {
                            viewModelViewDataIsVisible = viewModelViewData.isVisible;
                        }
                }
                if ((dirtyFlags & 0x283L) != 0) {
                        if (viewModelViewData != null) {
                            viewModelViewDataVisibility = viewModelViewData.getVisibility();
                        }
                }
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // Button background, button text colors and the cashbackText color all follow the
            // receipt type and change together.
            ViewBindingAdapter.setBackground(this.submitButton, viewModelReceiptTypeButtonSelectorDrawable);
            this.submitButton.setTextColor(viewModelReceiptTypeButtonTextColor);
            this.cashbackText.setTextColor(viewModelReceiptTypeAccentColor);
        }
        if ((dirtyFlags & 0x303L) != 0) {
            // With no view data isVisible stays false, so the button is disabled.
            this.submitButton.setEnabled(viewModelViewDataIsVisible);
        }
        // Only a full invalidate carries 0x200, so the click handler and text watchers are
        // installed once per invalidateAll, not on every property change.
        if ((dirtyFlags & 0x200L) != 0) {
            // the text watchers are installed before the first texts are set
            DataBindingAdapters.bindClickWithDebounce(this.mCallback10, this.submitButton);
            // The before, on and after callbacks are null; only the inverse listener runs on each
            // text change, writing the text back into the view data.
            TextViewBindingAdapter.setTextWatcher(this.amountEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, amountEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.cashbackText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, cashbackTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.amountLabelText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, amountLabelTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x223L) != 0) {
            // ViewBindingAdapter.setBackground handles the API level differences of setting a
            // background drawable.
            ViewBindingAdapter.setBackground(this.amountEditText, viewModelViewDataBackground);
        }
        if ((dirtyFlags & 0x243L) != 0) {
            // The amount EditText shows errorText; TextViewBindingAdapter.setText skips the call
            // when the text is unchanged, so text just written back by the amount listener is not
            // set again.
            TextViewBindingAdapter.setText(this.amountEditText, viewModelViewDataErrorText);
        }
        if ((dirtyFlags & 0x207L) != 0) {
            TextViewBindingAdapter.setText(this.cashbackText, viewModelViewDataTotalText);
        }
        if ((dirtyFlags & 0x20bL) != 0) {
            TextViewBindingAdapter.setText(this.amountLabelText, viewModelViewDataChangeText);
        }
        if ((dirtyFlags & 0x213L) != 0) {
            this.amountLabelText.setTextColor(viewModelViewDataTextColor);
        }
        if ((dirtyFlags & 0x283L) != 0) {
            // The value goes straight to setVisibility, so it must be one of the View visibility
            // constants.
            this.cashbackLabelText.setVisibility(viewModelViewDataVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Typed as the base view model; sourceId is not checked because mCallback10 is the only
        // click callback here.
        BaseRetailPaymentViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // A click with no view model does nothing; otherwise processStep gets 0 and two
            // Boolean.FALSE arguments.
            Boolean no = Boolean.FALSE;
            viewModel.processStep(0, no, no);
        }
    }

    /**
     * Runs on each text change of amountEditText. The text becomes the view data's errorText, then
     * property 88 is raised, which sets dirty bit 0x40 and schedules a rebind, and
     * refreshAmountState is called after.
     */
    public final InverseBindingListener amountEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.viewData.errorText
            String callbackArg_0 = TextViewBindingAdapter.getTextString(amountEditText);
            CashRetailPaymentViewModel viewModel = mViewModel;
            // Nothing is written while no view model or view data is present.
            if (viewModel != null) {
                CashRetailPaymentViewData viewModelViewData = viewModel.getViewData();
                if (viewModelViewData != null) {
                    viewModelViewData.setErrorText(callbackArg_0);
                    viewModelViewData.notifyPropertyChanged(88);
                    viewModelViewData.refreshAmountState();
                }
            }
        }
    };
    /**
     * Copies amountLabelText edits into changeText through the base view data type; no property
     * change is raised here.
     */
    public final InverseBindingListener amountLabelTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.viewData.changeText
            String callbackArg_0 = TextViewBindingAdapter.getTextString(amountLabelText);
            CashRetailPaymentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                BaseRetailPaymentViewData viewModelViewData = viewModel.getViewData();
                if (viewModelViewData != null) {
                    viewModelViewData.setChangeText(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies cashbackText edits into totalText; like the label listener, it raises no property
     * change itself.
     */
    public final InverseBindingListener cashbackTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.viewData.totalText
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cashbackText);
            CashRetailPaymentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                BaseRetailPaymentViewData viewModelViewData = viewModel.getViewData();
                if (viewModelViewData != null) {
                    viewModelViewData.setTotalText(callbackArg_0);
                }
            }
        }
    };
    // one bit per observed property; 0x200 forces a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
