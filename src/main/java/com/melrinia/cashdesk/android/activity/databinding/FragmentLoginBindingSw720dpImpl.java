/*
 * Keeps a login screen's views and a LoginViewModel with its LoginViewData in step, in both
 * directions. Changes to loginData arrive through onFieldChange, and setViewModel and
 * invalidateAll also mark work to do; each sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock, reads only the loginData values
 * whose bits are set, and pushes them into the views. In the other direction, four
 * InverseBindingListener fields copy edited text and the checkbox state back into loginData. Two
 * cached click listeners forward clicks to the view model's login and onResetPassword methods.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewData;
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewModel;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Hands nine of the mapped views to the FragmentLoginBinding constructor and keeps one more,
 * mboundView6, as a field of its own.
 */
public class FragmentLoginBindingSw720dpImpl extends FragmentLoginBinding  {

    /**
     * Registers the view with id imageLogoText at index 11 of the 12-slot array built by
     * mapBindings. The constructor reads only indexes 0 through 10, so no binding code here
     * touches slot 11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageLogoText, 11);
    }
    // views
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText mboundView6;
    // variables
    public OnClickListenerImpl mViewModelLoginAndroidViewViewOnClickListener;
    /**
     * Both click listener fields are cached across rebinds. executeBindings creates one only while
     * it is null, then points its value at the current view model, so a second rebind reuses the
     * same object.
     */
    public OnClickListenerImpl1 mViewModelOnResetPasswordAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    public final InverseBindingListener loginEdittextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Text typed into loginEdit is stored with setPassword. This matches the forward path,
            // where loginEdit is filled from loginData.password. When there is no view model or no
            // loginData, the edit is dropped without error.
            String callbackArg = TextViewBindingAdapter.getTextString(loginEdit);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LoginViewData viewModelLoginData = viewModel.loginData;
                if (viewModelLoginData != null) {
                    viewModelLoginData.setPassword(callbackArg);
                }
            }
        }
    };
    public final InverseBindingListener phoneEdittextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Edits to mboundView6 go to setPhone. The same field feeds mboundView6 forward under
            // mask 0x903.
            String callbackArg = TextViewBindingAdapter.getTextString(mboundView6);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LoginViewData viewModelLoginData = viewModel.loginData;
                if (viewModelLoginData != null) {
                    viewModelLoginData.setPhone(callbackArg);
                }
            }
        }
    };
    public final InverseBindingListener passwordEdittextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Edits to passwordEdit go to setLogin. The forward path fills passwordEdit from
            // loginData.login under mask 0xc03.
            String callbackArg = TextViewBindingAdapter.getTextString(passwordEdit);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LoginViewData viewModelLoginData = viewModel.loginData;
                if (viewModelLoginData != null) {
                    viewModelLoginData.setLogin(callbackArg);
                }
            }
        }
    };
    public final InverseBindingListener rememberCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg = rememberCheckBox.isChecked();
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LoginViewData viewModelLoginData = viewModel.loginData;
                if (viewModelLoginData != null) {
                    // The checkbox state is written straight into the loginFieldsEnabled field. A
                    // direct field write notifies nobody by itself, so id 569 is announced next.
                    // onChangeViewModelLoginData maps 569 to bit 0x4, and the 0x807 block in
                    // executeBindings reads loginFieldsEnabled back into the same checkbox.
                    viewModelLoginData.loginFieldsEnabled = callbackArg;
                    viewModelLoginData.notifyPropertyChanged(569);
                }
            }
        }
    };
    // dirty bits: 0 loginData, 1 viewModel, 2 remember, 3 loading, 4 passwordError, 5 phoneMode,
    // 6 password, 7 phoneError, 8 phone, 9 loginError, 10 login, 11 rebind everything
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 12-slot array, indexes 0 to 11, with sViewsWithIds
     * supplying index 11. The private constructor then casts slots 0 to 10 to their view types.
     */
    public FragmentLoginBindingSw720dpImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentLoginBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextInputEditText) bindings[4]
            , (android.widget.Button) bindings[2]
            , (TextInputEditText) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            );
        // The tag of each bound view, and of the root ConstraintLayout at index 0, is cleared.
        // setRootTag then gives the root this binding's tag.
        this.loginEdit.setTag(null);
        this.loginButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.passwordEdit.setTag(null);
        this.progressBar.setTag(null);
        this.actionText.setTag(null);
        this.loginLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.serverLayout.setTag(null);
        this.rememberCheckBox.setTag(null);
        setRootTag(root);
        // Ending with invalidateAll sets bit 0x800, so the first executeBindings pass fills every
        // view and attaches the text and checkbox listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x800 rather than OR-ing it is enough for a full rebind, because every
                // mask in executeBindings includes 0x800. For example, 0x903 & 0x800 is non-zero,
                // so the phone text is rewritten too.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is still set since the last executeBindings reset
            // mDirtyFlags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. A value
        // that is not a LoginViewModel fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every loginData mask and of 0x802 for the click listeners.
            // Replacing the view model therefore re-reads every loginData value and rebinds both
            // clicks.
            mDirtyFlags |= 0x2L;
        }
        // requestRebind comes after the field and flag updates so the scheduled executeBindings
        // sees the new view model and bit 0x2.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed: the loginData that updateRegistration(0, ...) registers.
        // Any other id returns false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginData((com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginData(com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewData ViewModelLoginData, int fieldId) {
        // BR._all sets bit 0x1, which every loginData mask contains, so a whole-object change
        // re-reads all values. Each numeric id below sets one bit from the dirty-bit list; an
        // unlisted id returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 569) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 365) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 309) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 499) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 308) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 502) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 501) {
            // Example: id 501 sets 0x100, bit 8 for phone. Only the 0x903 blocks react, re-reading
            // loginData.phone and writing it to mboundView6.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 261) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 260) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a change that arrives while this
        // pass runs sets fresh bits and leads to another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        OnClickListenerImpl loginButtonsetOnClickListenerViewModelLogin = null;
        OnClickListenerImpl1 actionTextsetOnClickListenerViewModelOnResetPassword = null;
        LoginViewData viewModelLoginData = null;
        boolean viewModelLoginDataPhoneMode = false;
        boolean viewModelLoginDataLoginFieldsEnabled = false;
        int viewModelLoginDataPhoneModeViewGONEViewVISIBLE = 0;
        int viewModelLoginDataPhoneModeViewVISIBLEViewGONE = 0;
        java.lang.String viewModelLoginDataLogin = null;
        java.lang.String viewModelLoginDataPhoneError = null;
        boolean viewModelLoginDataPhoneErrorEnabled = false;
        java.lang.String viewModelLoginDataPhone = null;
        java.lang.String viewModelLoginDataPassword = null;
        boolean viewModelLoginDataLoading = false;
        int viewModelLoginDataLoadingViewGONEViewVISIBLE = 0;
        int viewModelLoginDataLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelLoginDataPasswordError = null;
        boolean viewModelLoginDataPasswordErrorEnabled = false;
        boolean viewModelLoginDataRemember = false;
        java.lang.String viewModelLoginDataLoginError = null;
        boolean viewModelLoginDataLoginErrorEnabled = false;

        // 0xfff covers bits 0 to 11, every bit that onChangeViewModelLoginData, setViewModel and
        // invalidateAll can set.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Listeners are refreshed only for a view-model change or a full rebind, and only with
            // a non-null view model. With a null view model both locals stay null, and the 0x802
            // block later sets null click listeners on loginButton and actionText.
            if ((dirtyFlags & 0x802L) != 0 && viewModel != null) {

                    // read loginButton.setOnClickListener(ViewModel::login)
                    loginButtonsetOnClickListenerViewModelLogin = mViewModelLoginAndroidViewViewOnClickListener;
                if (loginButtonsetOnClickListenerViewModelLogin == null) {
                    loginButtonsetOnClickListenerViewModelLogin = new OnClickListenerImpl();
                    mViewModelLoginAndroidViewViewOnClickListener = loginButtonsetOnClickListenerViewModelLogin;
                }
                // value is reassigned on every refresh so the cached listener always calls the
                // view model bound now.
                loginButtonsetOnClickListenerViewModelLogin.value = viewModel;
                    // read actionText.setOnClickListener(ViewModel::onResetPassword)
                    actionTextsetOnClickListenerViewModelOnResetPassword = mViewModelOnResetPasswordAndroidViewViewOnClickListener;
                if (actionTextsetOnClickListenerViewModelOnResetPassword == null) {
                    actionTextsetOnClickListenerViewModelOnResetPassword = new OnClickListenerImpl1();
                    mViewModelOnResetPasswordAndroidViewViewOnClickListener = actionTextsetOnClickListenerViewModelOnResetPassword;
                }
                actionTextsetOnClickListenerViewModelOnResetPassword.value = viewModel;
            }

                    // read viewModel.loginData
                    viewModelLoginData = viewModel != null ? viewModel.loginData : null;
                    // Runs on every pass that has any dirty bit. It re-points local field 0 at the
                    // loginData the view model holds now, or at null, so onFieldChange follows the
                    // current object.
                    updateRegistration(0, viewModelLoginData);

            // Here phoneMode is read from loginData.showPassword. Example: showPassword false
            // leaves loginEdit and passwordEdit enabled, actionText VISIBLE and serverLayout GONE;
            // true reverses all four.
            if ((dirtyFlags & 0x823L) != 0) {
                    if(viewModelLoginData != null) {
                        // read viewModel.loginData.phoneMode
                        viewModelLoginDataPhoneMode = viewModelLoginData.showPassword;
                    }
                    if((dirtyFlags & 0x823L) != 0) {
                    if(viewModelLoginDataPhoneMode) {
                            // These bits above 0xfff are set only in the local copy and are never
                            // written back to mDirtyFlags.
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    }

                        // This local is the negation of phoneMode and drives the enabled state of
                        // the two edit fields. The loginData field named loginFieldsEnabled is
                        // separate and feeds the checkbox instead.
                        viewModelLoginDataLoginFieldsEnabled = !viewModelLoginDataPhoneMode;
                        viewModelLoginDataPhoneModeViewVISIBLEViewGONE = ((viewModelLoginDataPhoneMode) ? (View.VISIBLE) : (View.GONE));
                        viewModelLoginDataPhoneModeViewGONEViewVISIBLE = ((viewModelLoginDataPhoneMode) ? (View.GONE) : (View.VISIBLE));
            }
                if((dirtyFlags & 0xc03L) != 0) {
                    if(viewModelLoginData != null) {
                        // read viewModel.loginData.login
                        viewModelLoginDataLogin = viewModelLoginData.login;
                    }
                }
                // The enabled flag is the negation of isEmpty, with null treated as not empty.
                // Example: null gives true, "" gives false, and any non-empty text gives true. The
                // same rule holds for the password and login errors below.
                if((dirtyFlags & 0x883L) != 0) {
                    if(viewModelLoginData != null) {
                        // read viewModel.loginData.phoneError
                        viewModelLoginDataPhoneError = viewModelLoginData.getPhoneError();
                    }

                    // read !viewModel.loginData.phoneError.isEmpty()
                    viewModelLoginDataPhoneErrorEnabled = !(viewModelLoginDataPhoneError != null ? viewModelLoginDataPhoneError.isEmpty() : false);
                }
                if((dirtyFlags & 0x903L) != 0) {
                    if(viewModelLoginData != null) {
                        // read viewModel.loginData.phone
                        viewModelLoginDataPhone = viewModelLoginData.phone;
                    }
                }
                if((dirtyFlags & 0x843L) != 0) {
                    if(viewModelLoginData != null) {
                        // read viewModel.loginData.password
                        viewModelLoginDataPassword = viewModelLoginData.password;
                    }
                }
                // loading is taken from loginData.passwordInvalid. When it is true, loginButton
                // becomes GONE and progressBar VISIBLE; when false, the reverse.
                if((dirtyFlags & 0x80bL) != 0) {
                    if(viewModelLoginData != null) {
                        // read viewModel.loginData.loading
                        viewModelLoginDataLoading = viewModelLoginData.passwordInvalid;
                    }
                    if((dirtyFlags & 0x80bL) != 0) {
                    if(viewModelLoginDataLoading) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    }

                        // read viewModel.loginData.loading ? View.GONE : View.VISIBLE
                        viewModelLoginDataLoadingViewGONEViewVISIBLE = ((viewModelLoginDataLoading) ? (View.GONE) : (View.VISIBLE));
                        // read viewModel.loginData.loading ? View.VISIBLE : View.GONE
                        viewModelLoginDataLoadingViewVISIBLEViewGONE = ((viewModelLoginDataLoading) ? (View.VISIBLE) : (View.GONE));
                }
                if((dirtyFlags & 0x813L) != 0) {
                    if(viewModelLoginData != null) {
                        // read viewModel.loginData.passwordError
                        viewModelLoginDataPasswordError = viewModelLoginData.getPasswordError();
                    }

                    // read !viewModel.loginData.passwordError.isEmpty()
                    viewModelLoginDataPasswordErrorEnabled = !(viewModelLoginDataPasswordError != null ? viewModelLoginDataPasswordError.isEmpty() : false);
                }
                // remember is read from loginData.loginFieldsEnabled, the same field the
                // checkbox's inverse listener writes.
                if((dirtyFlags & 0x807L) != 0) {
                    if(viewModelLoginData != null) {
                        // read viewModel.loginData.remember
                        viewModelLoginDataRemember = viewModelLoginData.loginFieldsEnabled;
                    }
                }
                if((dirtyFlags & 0xa03L) != 0) {
                    if(viewModelLoginData != null) {
                        // read viewModel.loginData.loginError
                        viewModelLoginDataLoginError = viewModelLoginData.getLoginError();
                    }

                    // read !viewModel.loginData.loginError.isEmpty()
                    viewModelLoginDataLoginErrorEnabled = !(viewModelLoginDataLoginError != null ? viewModelLoginDataLoginError.isEmpty() : false);
                }
        }
        // Every write is guarded by the same mask as its read, so views whose inputs did not
        // change are left alone. When loginData is null, the locals keep their defaults. Example:
        // a bit-0x2 pass with null loginData enables both edits and shows actionText, because
        // phoneMode defaults to false.
        if ((dirtyFlags & 0x823L) != 0) {

            this.loginEdit.setEnabled(viewModelLoginDataLoginFieldsEnabled);
            this.passwordEdit.setEnabled(viewModelLoginDataLoginFieldsEnabled);
            this.actionText.setVisibility(viewModelLoginDataPhoneModeViewGONEViewVISIBLE);
            this.serverLayout.setVisibility(viewModelLoginDataPhoneModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x843L) != 0) {

            // This setText from the binding adapter leaves the view alone when the text already
            // matches. That keeps a value just written by the inverse listener from being pushed
            // back and moving the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEdit, viewModelLoginDataPassword);
        }
        // Watchers are attached only on a full rebind (bit 0x800), which the constructor's
        // invalidateAll guarantees. Later invalidateAll calls attach them again.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginEdittextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEdittextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEdittextandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, rememberCheckBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            // When the view model is null these locals are null, which removes both click
            // handlers.
            this.loginButton.setOnClickListener(loginButtonsetOnClickListenerViewModelLogin);
            this.actionText.setOnClickListener(actionTextsetOnClickListenerViewModelOnResetPassword);
        }
        if ((dirtyFlags & 0x80bL) != 0) {

            this.loginButton.setVisibility(viewModelLoginDataLoadingViewGONEViewVISIBLE);
            this.progressBar.setVisibility(viewModelLoginDataLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x903L) != 0) {

            // mboundView6 shows loginData.phone, the same field its inverse listener writes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelLoginDataPhone);
        }
        if ((dirtyFlags & 0xc03L) != 0) {

            // passwordEdit shows loginData.login, the field its inverse listener writes with
            // setLogin.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelLoginDataLogin);
        }
        if ((dirtyFlags & 0xa03L) != 0) {

            // Bit 9 (0x200) or a view-model or full change refreshes loginLayout. The
            // error-enabled state is set first, then the error text goes through
            // DataBindingAdapters.bindErrorText.
            this.loginLayout.setErrorEnabled(viewModelLoginDataLoginErrorEnabled);
            com.melrinia.cashdesk.android.adapters.DataBindingAdapters.bindErrorText(this.loginLayout, viewModelLoginDataLoginError);
        }
        if ((dirtyFlags & 0x813L) != 0) {

            this.passwordLayout.setErrorEnabled(viewModelLoginDataPasswordErrorEnabled);
            com.melrinia.cashdesk.android.adapters.DataBindingAdapters.bindErrorText(this.passwordLayout, viewModelLoginDataPasswordError);
        }
        if ((dirtyFlags & 0x883L) != 0) {

            // The phone error from getPhoneError is shown on serverLayout, the layout whose
            // visibility phoneMode controls.
            this.serverLayout.setErrorEnabled(viewModelLoginDataPhoneErrorEnabled);
            com.melrinia.cashdesk.android.adapters.DataBindingAdapters.bindErrorText(this.serverLayout, viewModelLoginDataPhoneError);
        }
        if ((dirtyFlags & 0x807L) != 0) {

            // The checkbox gets loginData.loginFieldsEnabled, read under mask 0x807.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, viewModelLoginDataRemember);
        }
    }

    /**
     * On click, calls login on the view model that executeBindings stored in value. value must be
     * set before the listener is attached to a view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.login();
        }
    }
    /**
     * Passes the clicked view on to onResetPassword of the view model held in value.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onResetPassword(arg0);
        }
    }
}
