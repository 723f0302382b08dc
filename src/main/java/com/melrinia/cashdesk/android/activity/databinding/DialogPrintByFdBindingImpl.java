/*
 * Connects the print-by-FD dialog's views to PrintByFdViewModel. A bit field of dirty flags
 * records what changed: the error LiveData, the FD-number LiveData, the view model, or everything.
 * executeBindings then refreshes only the views that depend on those bits. Text typed into the
 * input is written back to the FD-number LiveData through an inverse listener. That write marks
 * the text dirty, so the field is rebound. The confirm listener checks for empty input and then
 * posts either an error string or a print event. A click on the message text posts a dismiss
 * event.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.printByFd.PrintByFdViewModel;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.melrinia.cashdesk.android.models.Event;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DialogPrintByFdBindingImpl extends com.melrinia.cashdesk.android.activity.databinding.DialogPrintByFdBinding  {

    /**
     * Views that have no binding expression are found by id. This entry puts textView3 at index 5
     * of the array that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView3, 5);
    }
    /**
     * Both listener objects are created once and then reused on later rebinds. executeBindings
     * only swaps their value field to the current view model.
     */
    public OnClickListenerImpl mViewModelCancelEventPostValueAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mViewModelConfirmClickAndroidViewViewOnClickListener;
    // writes text typed into the input field back to the view model
    public final InverseBindingListener inputFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // The typed text is dropped if there is no view model or its FD-number LiveData is
            // null. setValue must run on the main thread, which is where text-change callbacks
            // arrive.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField);
            PrintByFdViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelLiveInputText = viewModel.getFdNumber();
                if (viewModelLiveInputText != null) {
                    viewModelLiveInputText.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * The bits mean 0x1 error text changed, 0x2 FD number changed, 0x4 view model replaced, and
     * 0x8 full invalidate. The initial -1 is replaced by invalidateAll at the end of construction.
     */
    public long mDirtyFlags = -1L;

    public DialogPrintByFdBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array has six slots: the root at 0, the four public views at 1–4, and textView3 at
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogPrintByFdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[2]
            , (TextView) bindings[1]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            );
        TextView textView3 = (TextView) bindings[5];
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.confirmButton.setTag(null);
        this.messageText.setTag(null);
        this.inputField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // This runs last, after every view field is assigned, so the first executeBindings pass
        // can touch all views, including installing the text watcher.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. The 0x8 bit is included in every mask tested by
                // executeBindings, so one bit forces a full refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The check is done under the same lock that the writers use, so a flag being set
            // concurrently is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known. Any other id returns false, and a
        // non-PrintByFdViewModel object for this id throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((PrintByFdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable PrintByFdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x4 bit alone makes executeBindings re-read both LiveData fields and re-point
            // both listeners. The 0x8 bit is not set, so the text watcher is not reinstalled.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration: 0 is the error
        // text and 1 is the FD number. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorText((MutableLiveData) object, fieldId);
            case 1 :
                MutableLiveData viewModelLiveInputText = (MutableLiveData) object;
                return onChangeViewModelLiveInputText(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLiveInputText(int fieldId) {
        // LiveData changes are reported with BR._all. Any other field id does not mark the input
        // text dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(MutableLiveData ViewModelErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A change that arrives while views are
            // being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> viewModelLiveInputText = null;
        String viewModelLiveInputTextGetValue = null;
        MutableLiveData<String> viewModelErrorText = null;
        String viewModelErrorTextGetValue = null;
        PrintByFdViewModel viewModel = mViewModel;
        boolean inputLayoutErrorEnabled = false;
        OnClickListenerImpl viewModelCancelEventPostValueAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelConfirmClickAndroidViewViewOnClickListener = null;

        // Example: after setViewModel, dirtyFlags is 0x4. Masks 0xd, 0xe and 0xc all match, so
        // everything except the 0x8-only text watcher is refreshed. After an FD-number change,
        // dirtyFlags is 0x2, so only the 0xe branch runs.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            viewModelErrorText = viewModel.getErrorText();
                        }
                        // When viewModelErrorText is null, the registration at slot 0 is cleared,
                        // so an old view model's LiveData stops driving this dialog. LiveData is
                        // observed only once a lifecycle owner is set on the binding.
                        updateLiveDataRegistration(0, viewModelErrorText);

                        if (viewModelErrorText != null) {
                            viewModelErrorTextGetValue = viewModelErrorText.getValue();
                        }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            viewModelLiveInputText = viewModel.getFdNumber();
                        }
                        updateLiveDataRegistration(1, viewModelLiveInputText);

                        if (viewModelLiveInputText != null) {
                            viewModelLiveInputTextGetValue = viewModelLiveInputText.getValue();
                        }

                    // disabled only when the entered text is empty
                    inputLayoutErrorEnabled = !(viewModelLiveInputTextGetValue != null && viewModelLiveInputTextGetValue.isEmpty());
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // If the view model is null, both listeners stay null. The buttons then
                        // lose their click handlers below.
                        viewModelCancelEventPostValueAndroidViewViewOnClickListener = ((mViewModelCancelEventPostValueAndroidViewViewOnClickListener == null) ? (mViewModelCancelEventPostValueAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelCancelEventPostValueAndroidViewViewOnClickListener);
                        viewModelCancelEventPostValueAndroidViewViewOnClickListener.value = viewModel;
                        viewModelConfirmClickAndroidViewViewOnClickListener = ((mViewModelConfirmClickAndroidViewViewOnClickListener == null) ? (mViewModelConfirmClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelConfirmClickAndroidViewViewOnClickListener);
                        viewModelConfirmClickAndroidViewViewOnClickListener.value = viewModel;
                    }
            }
        }
        // The same 0xc mask as above decides this, so the listeners are reassigned exactly when
        // they were recomputed.
        if ((dirtyFlags & 0xcL) != 0) {
            this.confirmButton.setOnClickListener(viewModelConfirmClickAndroidViewViewOnClickListener);
            this.messageText.setOnClickListener(viewModelCancelEventPostValueAndroidViewViewOnClickListener);
        }
        // TextViewBindingAdapter.setText returns early when the text already matches. This stops
        // the write-back from the inverse listener from resetting the field the user is typing in.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.inputField, viewModelLiveInputTextGetValue);
            this.inputLayout.setErrorEnabled(inputLayoutErrorEnabled);
        }
        // The watcher is added only on a full invalidate. Adding it on every rebind would stack
        // duplicate watchers.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The error string, possibly null, is handed to the project's bindErrorText adapter
            // whenever the error LiveData or the view model changes.
            DataBindingAdapters.bindErrorText(this.inputLayout, viewModelErrorTextGetValue);
        }
    }
    /**
     * value is non-null while this listener is attached, because executeBindings sets it only
     * inside the non-null view model branch.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public PrintByFdViewModel value;
        @Override
        public final void onClick(View arg0) {
            this.value.getDismissEvents().postValue(new Event<>(new Object()));
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        public PrintByFdViewModel value;
        @Override
        public final void onClick(View arg0) {
            // Null or empty input posts the field_empty_error string to the error LiveData. Any
            // other input posts a print event. postValue delivers both to observers later on the
            // main thread, not within this click.
            PrintByFdViewModel viewModel = this.value;
            CharSequence inputText = viewModel.getFdNumber().getValue();
            if (inputText == null || inputText.length() == 0) {
                viewModel.getErrorText().postValue(viewModel.getContext().getString(R.string.field_empty_error));
            } else {
                viewModel.getPrintEvents().postValue(new Event<>(new Object()));
            }
        }
    }
}
