/*
 * Keeps the login form's widgets and a LoginViewModel's loginData in step in both directions. A
 * new view model, or a change that loginData reports, sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the lock and rewrites only the
 * widgets whose masks they touch. Typing and checking flow back through the InverseBindingListener
 * fields, which write into whatever loginData mViewModel holds at that moment. invalidateAll sets
 * bit 0x800, which every mask includes, so the first pass after construction writes every widget
 * and also installs the watchers and click listeners.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewData;
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewModel;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Bit layout of mDirtyFlags: 0x1 is a whole-object change to loginData, 0x2 a new view model, 0x4
 * to 0x400 one loginData field id each, and 0x800 a full refresh.
 */
public class FragmentLoginBindingSw350dpImpl extends FragmentLoginBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Lets mapBindings find imageLogoText by id and put it in slot 11 of the 12-slot array;
        // the constructor never reads slot 11.
        sViewsWithIds.put(R.id.imageLogoText, 11);
    }
    /**
     * Kept across rebinds: executeBindings creates it once and afterwards only replaces its value,
     * so repeated passes do not allocate new listeners.
     */
    public OnClickListenerImpl buttonClickListener;
    public OnClickListenerImpl1 secondButtonClickListener;
    /**
     * Copies loginEdit's text into loginData through setPassword whenever the user edits it.
     */
    public final InverseBindingListener loginEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginEdit);
            // mViewModel is read when the event fires, not when the watcher is installed, so the
            // watcher follows later setViewModel calls; with a null model or null loginData the
            // edit is dropped.
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LoginViewData viewModelLoginData = viewModel.loginData;
                if (viewModelLoginData != null) {
                    viewModelLoginData.setPassword(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies passwordField's text into loginData through setPhone.
     */
    public final InverseBindingListener passwordFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordField);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LoginViewData viewModelLoginData = viewModel.loginData;
                if (viewModelLoginData != null) {
                    viewModelLoginData.setPhone(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies passwordEdit's text into loginData through setLogin.
     */
    public final InverseBindingListener passwordEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEdit);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LoginViewData viewModelLoginData = viewModel.loginData;
                if (viewModelLoginData != null) {
                    viewModelLoginData.setLogin(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the checkbox state into loginData.loginFieldsEnabled.
     */
    public final InverseBindingListener rememberCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean callbackArg_0 = rememberCheckBox.isChecked();
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LoginViewData viewModelLoginData = viewModel.loginData;
                if (viewModelLoginData != null) {
                    viewModelLoginData.loginFieldsEnabled = callbackArg_0;
                    // The notification comes back through onFieldChange as field 569, sets bit 0x4
                    // and, through mask 0x807, rebinds the checkbox to the value just stored.
                    viewModelLoginData.notifyPropertyChanged(569);
                }
            }
        }
    };
    /**
     * Guarded by synchronized(this) everywhere it is touched; it starts with every bit set, and
     * the constructor's invalidateAll then replaces it with 0x800.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final TextInputEditText passwordField;

    /**
     * mapBindings walks the view tree under root and fills a 12-entry array, placing views that
     * carry binding tags, and those listed in sViewsWithIds, at their slot indexes.
     */
    public FragmentLoginBindingSw350dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentLoginBindingSw350dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes decide which view becomes which superclass field, so a layout change that
        // renumbers the slots must be mirrored here.
        super(bindingComponent, root, (TextInputEditText) bindings[4], (Button) bindings[2], (TextInputEditText) bindings[8],
                (ProgressBar) bindings[10], (TextView) bindings[9], (TextInputLayout) bindings[7],
                (TextInputLayout) bindings[3], (TextInputLayout) bindings[5], (AppCompatCheckBox) bindings[1]);
        this.loginEdit.setTag(null);
        this.loginButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        // Held in this class rather than passed to the superclass, and taken from slot 6.
        this.passwordField = (TextInputEditText) bindings[6];
        this.passwordField.setTag(null);
        this.passwordEdit.setTag(null);
        this.progressBar.setTag(null);
        this.actionText.setTag(null);
        this.loginLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.serverLayout.setTag(null);
        this.rememberCheckBox.setTag(null);
        // setRootTag attaches this binding to the root view; invalidateAll then queues the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR: 0x800 alone already passes every mask in
                // executeBindings, so any other pending bits add nothing.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits, including bits set by a field change that no rebind has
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
        // Only the viewModel variable is known; any other id returns false so the caller can tell
        // it was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reaches the click-listener mask 0x802 and, in executeBindings, forces
            // loginData to be read again and registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The rebind is queued, not run here, so several setter calls before the next pass merge
        // into one executeBindings.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot that executeBindings registers loginData under; any other id is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginData((LoginViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginData(LoginViewData ViewModelLoginData, int fieldId) {
        // BR._all sets 0x1, which appears in every field mask but 0x802, so a whole-object
        // notification rereads every loginData value.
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
        // Returning false for an unlisted field id leaves the flags untouched, so no rebind
        // follows.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        OnClickListenerImpl loginClickListener;
        OnClickListenerImpl1 actionClickListener;
        String viewModelLoginDataLogin;
        String viewModelLoginDataLoginError;
        String viewModelLoginDataPhoneError;
        boolean viewModelLoginDataLoginFieldsEnabled;
        String viewModelLoginDataPhone;
        int loginButtonVisibility;
        String viewModelLoginDataPasswordError;
        boolean loginErrorEnabled;
        String viewModelLoginDataPassword;
        int progressBarVisibility;
        int actionTextVisibility;
        boolean editsEnabled;
        boolean phoneErrorEnabled;
        int serverLayoutVisibility;
        boolean passwordErrorEnabled;

        // 0xfff covers all twelve change bits; if none is set, every widget write below is
        // skipped.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Listeners are handed out only when a view model exists; otherwise null is set, which
            // clears the click handlers.
            if ((dirtyFlags & 0x802L) != 0 && viewModel != null) {
                loginClickListener = buttonClickListener;
                if (loginClickListener == null) {
                    loginClickListener = new OnClickListenerImpl();
                    buttonClickListener = loginClickListener;
                }
                loginClickListener.value = viewModel;
                actionClickListener = secondButtonClickListener;
                if (actionClickListener == null) {
                    actionClickListener = new OnClickListenerImpl1();
                    secondButtonClickListener = actionClickListener;
                }
                actionClickListener.value = viewModel;
            }
            else {
                loginClickListener = null;
                actionClickListener = null;
            }
            LoginViewData viewModelLoginData;
            if (viewModel != null) {
                viewModelLoginData = viewModel.loginData;
            }
            else {
                viewModelLoginData = null;
            }
            // Registers the current loginData at local slot 0, replacing any earlier object, so
            // its property notifications reach onFieldChange.
            updateRegistration(0, viewModelLoginData);
            // Starts as GONE and becomes VISIBLE below only when passwordInvalid is false.
            loginButtonVisibility = View.GONE;

            // 0x823 is bits 0x1, 0x2, 0x20 and 0x800; 0x20 is field 499.
            long showPasswordFlags = dirtyFlags & 0x823L;
            if (showPasswordFlags != 0) {
                boolean viewModelLoginDataShowPassword;
                if (viewModelLoginData != null) {
                    viewModelLoginDataShowPassword = viewModelLoginData.showPassword;
                }
                else {
                    viewModelLoginDataShowPassword = false;
                }
                if (showPasswordFlags != 0) {
                    if (viewModelLoginDataShowPassword) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                // Example: showPassword true gives loginEdit and passwordEdit disabled,
                // serverLayout VISIBLE and actionText GONE. When it is false, each of these flips.
                editsEnabled = !viewModelLoginDataShowPassword;
                serverLayoutVisibility = viewModelLoginDataShowPassword ? View.VISIBLE : View.GONE;
                actionTextVisibility = viewModelLoginDataShowPassword ? View.GONE : View.VISIBLE;
            }
            else {
                actionTextVisibility = View.VISIBLE;
                editsEnabled = false;
                serverLayoutVisibility = View.VISIBLE;
            }

            // Read under mask 0xc03, whose field bit 0x400 comes from id 260.
            viewModelLoginDataLogin = (dirtyFlags & 0xc03L) != 0 && viewModelLoginData != null ? viewModelLoginData.login : null;

            if ((dirtyFlags & 0x883L) != 0) {
                if (viewModelLoginData != null) {
                    viewModelLoginDataPhoneError = viewModelLoginData.getPhoneError();
                }
                else {
                    viewModelLoginDataPhoneError = null;
                }
                // Null error gives true, an empty string gives false, and any other text gives
                // true.
                phoneErrorEnabled = !(viewModelLoginDataPhoneError != null ? viewModelLoginDataPhoneError.isEmpty() : false);
            }
            else {
                viewModelLoginDataPhoneError = null;
                phoneErrorEnabled = false;
            }

            if ((dirtyFlags & 0x903L) != 0 && viewModelLoginData != null) {
                viewModelLoginDataPhone = viewModelLoginData.phone;
            }
            else {
                viewModelLoginDataPhone = null;
            }

            if ((dirtyFlags & 0x843L) != 0 && viewModelLoginData != null) {
                viewModelLoginDataPassword = viewModelLoginData.password;
            }
            else {
                viewModelLoginDataPassword = null;
            }

            // 0x80b is bits 0x1, 0x2, 0x8 and 0x800; 0x8 is field 365.
            long passwordInvalidFlags = dirtyFlags & 0x80bL;
            if (passwordInvalidFlags != 0) {
                boolean viewModelLoginDataPasswordInvalid;
                if (viewModelLoginData != null) {
                    viewModelLoginDataPasswordInvalid = viewModelLoginData.passwordInvalid;
                }
                else {
                    viewModelLoginDataPasswordInvalid = false;
                }
                if (passwordInvalidFlags != 0) {
                    if (viewModelLoginDataPasswordInvalid) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Example: passwordInvalid true shows the progress bar and hides the login button;
                // false does the opposite.
                progressBarVisibility = viewModelLoginDataPasswordInvalid ? View.VISIBLE : View.GONE;
                if (!viewModelLoginDataPasswordInvalid) {
                    loginButtonVisibility = View.VISIBLE;
                }
            }
            else {
                // These defaults are never written to views, because the visibility writes below
                // check the same 0x80b mask.
                progressBarVisibility = View.VISIBLE;
                loginButtonVisibility = View.VISIBLE;
            }

            if ((dirtyFlags & 0x813L) != 0) {
                if (viewModelLoginData != null) {
                    viewModelLoginDataPasswordError = viewModelLoginData.getPasswordError();
                }
                else {
                    viewModelLoginDataPasswordError = null;
                }
                passwordErrorEnabled = !(viewModelLoginDataPasswordError != null ? viewModelLoginDataPasswordError.isEmpty() : false);
            }
            else {
                viewModelLoginDataPasswordError = null;
                passwordErrorEnabled = false;
            }

            // Read under 0x807; a missing loginData leaves the checkbox unchecked.
            if ((dirtyFlags & 0x807L) != 0 && viewModelLoginData != null) {
                viewModelLoginDataLoginFieldsEnabled = viewModelLoginData.loginFieldsEnabled;
            }
            else {
                viewModelLoginDataLoginFieldsEnabled = false;
            }

            if ((dirtyFlags & 0xa03L) != 0) {
                if (viewModelLoginData != null) {
                    viewModelLoginDataLoginError = viewModelLoginData.getLoginError();
                }
                else {
                    viewModelLoginDataLoginError = null;
                }
                loginErrorEnabled = !(viewModelLoginDataLoginError != null ? viewModelLoginDataLoginError.isEmpty() : false);
            }
            else {
                viewModelLoginDataLoginError = null;
                loginErrorEnabled = false;
            }
        }
        else {
            // Nothing is dirty here, so none of these values reaches a view; they exist only so
            // every local is assigned.
            viewModelLoginDataLoginError = null;
            viewModelLoginDataPassword = null;
            actionTextVisibility = View.VISIBLE;
            loginClickListener = null;
            actionClickListener = null;
            viewModelLoginDataPhone = null;
            serverLayoutVisibility = View.VISIBLE;
            loginButtonVisibility = View.VISIBLE;
            progressBarVisibility = View.VISIBLE;
            viewModelLoginDataLogin = null;
            editsEnabled = false;
            loginErrorEnabled = false;
            passwordErrorEnabled = false;
            viewModelLoginDataPhoneError = null;
            phoneErrorEnabled = false;
            viewModelLoginDataPasswordError = null;
            viewModelLoginDataLoginFieldsEnabled = false;
        }
        // Same mask as the showPassword block above, so these four writes always use values
        // computed in this pass.
        if ((dirtyFlags & 0x823L) != 0) {
            this.loginEdit.setEnabled(editsEnabled);
            this.passwordEdit.setEnabled(editsEnabled);
            this.actionText.setVisibility(actionTextVisibility);
            this.serverLayout.setVisibility(serverLayoutVisibility);
        }
        if ((dirtyFlags & 0x843L) != 0) {
            // loginEdit shows loginData.password, matching its watcher, which writes to
            // setPassword.
            TextViewBindingAdapter.setText(this.loginEdit, viewModelLoginDataPassword);
        }
        // Only a full refresh installs the watchers and checkbox listener. That happens once after
        // construction, because the watchers themselves look up the current model.
        if ((dirtyFlags & 0x800L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.loginEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, loginEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordFieldandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordEditandroidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, rememberCheckBoxandroidCheckedAttrChanged);
        }
        // Runs on a new view model or a full refresh; with a null model, both views lose their
        // click handlers.
        if ((dirtyFlags & 0x802L) != 0) {
            this.loginButton.setOnClickListener(loginClickListener);
            this.actionText.setOnClickListener(actionClickListener);
        }
        // The button and progress bar always change together, one VISIBLE and one GONE.
        if ((dirtyFlags & 0x80bL) != 0) {
            this.loginButton.setVisibility(loginButtonVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x903L) != 0) {
            // passwordField shows loginData.phone, matching its watcher, which writes to setPhone.
            TextViewBindingAdapter.setText(this.passwordField, viewModelLoginDataPhone);
        }
        if ((dirtyFlags & 0xc03L) != 0) {
            // passwordEdit shows loginData.login, matching its watcher, which writes to setLogin.
            TextViewBindingAdapter.setText(this.passwordEdit, viewModelLoginDataLogin);
        }
        // loginLayout takes its error from getLoginError; errorEnabled follows the null/empty rule
        // computed earlier.
        if ((dirtyFlags & 0xa03L) != 0) {
            this.loginLayout.setErrorEnabled(loginErrorEnabled);
            DataBindingAdapters.bindErrorText(this.loginLayout, viewModelLoginDataLoginError);
        }
        if ((dirtyFlags & 0x813L) != 0) {
            // passwordLayout takes its error from getPasswordError under mask 0x813, where 0x10 is
            // field 309.
            this.passwordLayout.setErrorEnabled(passwordErrorEnabled);
            DataBindingAdapters.bindErrorText(this.passwordLayout, viewModelLoginDataPasswordError);
        }
        if ((dirtyFlags & 0x883L) != 0) {
            // serverLayout takes its error from getPhoneError under mask 0x883, where 0x80 is
            // field 502.
            this.serverLayout.setErrorEnabled(phoneErrorEnabled);
            DataBindingAdapters.bindErrorText(this.serverLayout, viewModelLoginDataPhoneError);
        }
        if ((dirtyFlags & 0x807L) != 0) {
            // The checkbox reflects loginFieldsEnabled; its change listener writes the same field
            // back.
            CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, viewModelLoginDataLoginFieldsEnabled);
        }
    }

    /**
     * Click listener for loginButton; executeBindings sets value before attaching it.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public LoginViewModel value;

        @Override
        public final void onClick(View view) {
            // value is never null when this is attached, because executeBindings hands it out only
            // when a view model exists.
            value.login();
        }
    }

    /**
     * Click listener for actionText; executeBindings sets value to the same view model as the
     * login listener.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        public LoginViewModel value;

        @Override
        public final void onClick(View view) {
            // The clicked view is passed on to onResetPassword.
            value.onResetPassword(view);
        }
    }
}
