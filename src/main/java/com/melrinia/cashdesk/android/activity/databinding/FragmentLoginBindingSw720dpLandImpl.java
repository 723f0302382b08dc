/*
 * Keeps the views of a login form in step with the LoginViewData held by a LoginViewModel, in both
 * directions. Each change is recorded as a bit in mDirtyFlags: setViewModel marks the model,
 * onFieldChange marks single properties of the observed loginData, and invalidateAll marks
 * everything. executeBindings later takes and clears those bits, reads only the properties they
 * cover and pushes them into the views. Edits the user types flow back through the
 * InverseBindingListener fields into loginData, and the two click listener classes forward button
 * taps to the view model.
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
 * Concrete binding that fills the view fields inherited from FragmentLoginBinding from the slots
 * built by mapBindings, and adds passwordField from slot 6.
 */
public class FragmentLoginBindingSw720dpLandImpl extends FragmentLoginBinding {

    /**
     * Maps view ids that carry no binding expression to their slot in the array built by
     * mapBindings; here imageLogoText lands in slot 11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageLogoText, 11);
    }
    /**
     * Slot 6 of the mapped views; it shows loginData.phone and writes edits back through setPhone.
     */
    @NonNull
    public final TextInputEditText passwordField;
    /**
     * Reused across passes: executeBindings creates it once and afterwards only swaps the view
     * model it points at.
     */
    @Nullable
    public OnClickListenerImpl loginClickListener;
    /**
     * Same reuse rule as loginClickListener, for the actionText tap.
     */
    @Nullable
    public OnClickListenerImpl1 secondaryClickListener;
    /**
     * Pending-change bits: 0x1 loginData as a whole, 0x2 the view model, 0x4 to 0x400 single
     * loginData properties reported by onFieldChange, 0x800 a full invalidation. Starting at -1
     * marks every bit until the constructor's invalidateAll replaces it with 0x800. It is read and
     * written under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public FragmentLoginBindingSw720dpLandImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and fills a 12-slot array: slots 0 to 10 come from
        // views tagged by the layout, slot 11 comes through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentLoginBindingSw720dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextInputEditText) bindings[4]
            , (Button) bindings[2]
            , (TextInputEditText) bindings[8]
            , (ProgressBar) bindings[10]
            , (TextView) bindings[9]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[5]
            , (AppCompatCheckBox) bindings[1]
            );
        // Clears the binding markers the layout stored in each view's tag once they have been
        // resolved to fields.
        this.loginEdit.setTag(null);
        this.loginButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.passwordField = (TextInputEditText) bindings[6];
        this.passwordField.setTag(null);
        this.passwordEdit.setTag(null);
        this.progressBar.setTag(null);
        this.actionText.setTag(null);
        this.loginLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.serverLayout.setTag(null);
        this.rememberCheckBox.setTag(null);
        // Links the root view to this binding so a later lookup on that view finds it.
        setRootTag(root);
        // Schedules the first full pass; without it the views would show no model data until some
        // property changed.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs because 0x800 is part of every gate in executeBindings, so any
        // other pending bit is already covered by it.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a change and the executeBindings pass
            // that clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is handled; any other id returns false, and a value of the
        // wrong type fails the cast with ClassCastException.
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
            // Bit 0x2 is part of every gate that reads loginData, so a new model refreshes the
            // whole form, and the 0x802 gate also points the click listeners at it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loginData registered in executeBindings; no other object is
        // registered by this binding.
        if (localFieldId != 0) {
            return false;
        }
        // BR._all means every property changed, so bit 0x1 is set; like 0x2, it sits in every
        // loginData gate.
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
        // A property id not listed sets no bit and returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means changes that arrive while the views are
            // being updated set fresh bits and get their own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        OnClickListenerImpl loginListener;
        OnClickListenerImpl1 secondaryListener;
        String viewModelLoginDataLogin;
        String viewModelLoginError;
        String viewModelPhoneError;
        boolean viewModelLoginDataLoginFieldsEnabled;
        String viewModelLoginDataPhone;
        int loginButtonVisibility;
        String viewModelPasswordError;
        boolean loginErrorEnabled;
        String viewModelLoginDataPassword;
        int progressBarVisibility;
        int actionTextVisibility;
        boolean fieldsEnabled;
        boolean phoneErrorEnabled;
        int serverLayoutVisibility;
        boolean passwordErrorEnabled;

        // 0xfff covers all twelve pending bits; when none is set, every view update below is
        // skipped as well.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Listeners are pointed at the model only when it changed or everything was
            // invalidated, and only for a non-null model; a null model leaves both null, so
            // setOnClickListener below removes the buttons' handlers.
            if ((dirtyFlags & 0x802L) != 0 && viewModel != null) {
                loginListener = loginClickListener;
                if (loginListener == null) {
                    loginListener = new OnClickListenerImpl();
                    loginClickListener = loginListener;
                }
                loginListener.value = viewModel;
                secondaryListener = secondaryClickListener;
                if (secondaryListener == null) {
                    secondaryListener = new OnClickListenerImpl1();
                    secondaryClickListener = secondaryListener;
                }
                secondaryListener.value = viewModel;
            } else {
                loginListener = null;
                secondaryListener = null;
            }
            // Read on each pass so the registration follows whichever loginData the current model
            // holds.
            LoginViewData viewModelLoginData = viewModel != null ? viewModel.loginData : null;
            // Registers loginData as local field 0 so its property changes come back through
            // onFieldChange; a null value leaves nothing observed in that slot.
            updateRegistration(0, viewModelLoginData);

            if ((dirtyFlags & 0x823L) != 0) {
                // showPassword drives three things at once. With true, serverLayout is visible,
                // actionText is gone, and loginEdit and passwordEdit are disabled. With false, or
                // a null loginData, it is the reverse.
                boolean showPassword = viewModelLoginData != null ? viewModelLoginData.showPassword : false;
                if ((dirtyFlags & 0x823L) != 0) {
                    if (showPassword) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                fieldsEnabled = !showPassword;
                serverLayoutVisibility = showPassword ? View.VISIBLE : View.GONE;
                actionTextVisibility = showPassword ? View.GONE : View.VISIBLE;
            } else {
                actionTextVisibility = View.VISIBLE;
                fieldsEnabled = false;
                serverLayoutVisibility = View.VISIBLE;
            }

            // login feeds passwordEdit, under the 0xc03 gate.
            viewModelLoginDataLogin = (dirtyFlags & 0xc03L) != 0 && viewModelLoginData != null
                    ? viewModelLoginData.login : null;

            if ((dirtyFlags & 0x883L) != 0) {
                viewModelPhoneError = viewModelLoginData != null ? viewModelLoginData.getPhoneError() : null;
                // An error is shown unless the message is an empty string
                phoneErrorEnabled = !(viewModelPhoneError != null && viewModelPhoneError.isEmpty());
            } else {
                viewModelPhoneError = null;
                phoneErrorEnabled = false;
            }

            if ((dirtyFlags & 0x903L) != 0 && viewModelLoginData != null) {
                // phone feeds passwordField, under the 0x903 gate.
                viewModelLoginDataPhone = viewModelLoginData.phone;
            } else {
                viewModelLoginDataPhone = null;
            }

            if ((dirtyFlags & 0x843L) != 0 && viewModelLoginData != null) {
                // password feeds loginEdit, under the 0x843 gate.
                viewModelLoginDataPassword = viewModelLoginData.password;
            } else {
                viewModelLoginDataPassword = null;
            }

            if ((dirtyFlags & 0x80bL) != 0) {
                // passwordInvalid chooses between the button and the progress bar: true shows the
                // progress bar and hides loginButton, false the reverse, so within this branch
                // exactly one of them is visible.
                boolean loading = viewModelLoginData != null ? viewModelLoginData.passwordInvalid : false;
                if ((dirtyFlags & 0x80bL) != 0) {
                    if (loading) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                progressBarVisibility = loading ? View.VISIBLE : View.GONE;
                loginButtonVisibility = loading ? View.GONE : View.VISIBLE;
            } else {
                progressBarVisibility = View.VISIBLE;
                loginButtonVisibility = View.VISIBLE;
            }

            if ((dirtyFlags & 0x813L) != 0) {
                viewModelPasswordError = viewModelLoginData != null ? viewModelLoginData.getPasswordError() : null;
                // Same rule as the phone error, for example null gives true, "" gives false, and
                // any other text gives true.
                passwordErrorEnabled = !(viewModelPasswordError != null && viewModelPasswordError.isEmpty());
            } else {
                viewModelPasswordError = null;
                passwordErrorEnabled = false;
            }

            if ((dirtyFlags & 0x807L) != 0 && viewModelLoginData != null) {
                // The check box mirrors loginFieldsEnabled, and a null loginData leaves it
                // unchecked.
                viewModelLoginDataLoginFieldsEnabled = viewModelLoginData.loginFieldsEnabled;
            } else {
                viewModelLoginDataLoginFieldsEnabled = false;
            }

            if ((dirtyFlags & 0xa03L) != 0) {
                // The login error goes to loginLayout, under the 0xa03 gate.
                viewModelLoginError = viewModelLoginData != null ? viewModelLoginData.getLoginError() : null;
                loginErrorEnabled = !(viewModelLoginError != null && viewModelLoginError.isEmpty());
            } else {
                viewModelLoginError = null;
                loginErrorEnabled = false;
            }
        } else {
            // Reached only when no bit is set; every gate below lies inside 0xfff, so none of
            // these values reaches a view.
            viewModelLoginError = null;
            viewModelLoginDataPassword = null;
            actionTextVisibility = View.VISIBLE;
            loginListener = null;
            secondaryListener = null;
            viewModelLoginDataPhone = null;
            serverLayoutVisibility = View.VISIBLE;
            loginButtonVisibility = View.VISIBLE;
            progressBarVisibility = View.VISIBLE;
            viewModelLoginDataLogin = null;
            fieldsEnabled = false;
            loginErrorEnabled = false;
            passwordErrorEnabled = false;
            viewModelPhoneError = null;
            phoneErrorEnabled = false;
            viewModelPasswordError = null;
            viewModelLoginDataLoginFieldsEnabled = false;
        }

        // Each block below runs only when one of its bits was dirty, so views whose inputs did not
        // change are left untouched.
        if ((dirtyFlags & 0x823L) != 0) {
            this.loginEdit.setEnabled(fieldsEnabled);
            this.passwordEdit.setEnabled(fieldsEnabled);
            this.actionText.setVisibility(actionTextVisibility);
            this.serverLayout.setVisibility(serverLayoutVisibility);
        }
        if ((dirtyFlags & 0x843L) != 0) {
            // loginEdit shows loginData.password, and loginTextListener writes its edits back
            // through setPassword, so text and model stay paired.
            TextViewBindingAdapter.setText(this.loginEdit, viewModelLoginDataPassword);
        }
        // Watchers and the check box listener are set only on a full invalidation: on the first
        // pass and after any later invalidateAll, not on single property changes.
        if ((dirtyFlags & 0x800L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.loginEdit, null, null, null, loginTextListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, passwordField_androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, codeTextListener);
            CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, null, checkedListener);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            // loginListener and secondaryListener are non-null here only if the model was non-null
            // when the gate fired.
            this.loginButton.setOnClickListener(loginListener);
            this.actionText.setOnClickListener(secondaryListener);
        }
        if ((dirtyFlags & 0x80bL) != 0) {
            this.loginButton.setVisibility(loginButtonVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x903L) != 0) {
            // passwordField shows loginData.phone; its watcher writes back through setPhone.
            TextViewBindingAdapter.setText(this.passwordField, viewModelLoginDataPhone);
        }
        if ((dirtyFlags & 0xc03L) != 0) {
            // passwordEdit shows loginData.login; codeTextListener writes back through setLogin.
            TextViewBindingAdapter.setText(this.passwordEdit, viewModelLoginDataLogin);
        }
        if ((dirtyFlags & 0xa03L) != 0) {
            // Error state and error text share one gate, so both are refreshed in the same pass.
            this.loginLayout.setErrorEnabled(loginErrorEnabled);
            DataBindingAdapters.bindErrorText(this.loginLayout, viewModelLoginError);
        }
        if ((dirtyFlags & 0x813L) != 0) {
            this.passwordLayout.setErrorEnabled(passwordErrorEnabled);
            DataBindingAdapters.bindErrorText(this.passwordLayout, viewModelPasswordError);
        }
        if ((dirtyFlags & 0x883L) != 0) {
            this.serverLayout.setErrorEnabled(phoneErrorEnabled);
            DataBindingAdapters.bindErrorText(this.serverLayout, viewModelPhoneError);
        }
        if ((dirtyFlags & 0x807L) != 0) {
            // The reverse direction is checkedListener, which writes loginFieldsEnabled and
            // notifies id 569, and that brings this gate back on the next pass.
            CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, viewModelLoginDataLoginFieldsEnabled);
        }
    }
    /**
     * Forwards taps on loginButton to login() of the view model that executeBindings stored in
     * value before attaching the listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public LoginViewModel value;
        @Override
        public final void onClick(View arg0) {
            this.value.login();
        }
    }
    /**
     * Forwards taps on actionText, passing the tapped view to onResetPassword.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        public LoginViewModel value;
        @Override
        public final void onClick(View arg0) {
            this.value.onResetPassword(arg0);
        }
    }
    /**
     * Pushes text typed in loginEdit into loginData.password; with no model or no loginData, the
     * edit is dropped.
     */
    public final InverseBindingListener loginTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String loginDataatandroidTextAttr = TextViewBindingAdapter.getTextString(loginEdit);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LoginViewData viewModelLoginData = viewModel.loginData;
                if (viewModelLoginData != null) {
                    viewModelLoginData.setPassword(loginDataatandroidTextAttr);
                }
            }
        }
    };
    /**
     * Pushes text typed in passwordField into loginData.phone, with the same null checks.
     */
    public final InverseBindingListener passwordField_androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String loginDataatandroidTextAttr = TextViewBindingAdapter.getTextString(passwordField);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LoginViewData viewModelLoginData = viewModel.loginData;
                if (viewModelLoginData != null) {
                    viewModelLoginData.setPhone(loginDataatandroidTextAttr);
                }
            }
        }
    };
    /**
     * Pushes text typed in passwordEdit into loginData.login, with the same null checks.
     */
    public final InverseBindingListener codeTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String loginDataatandroidTextAttr = TextViewBindingAdapter.getTextString(passwordEdit);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LoginViewData viewModelLoginData = viewModel.loginData;
                if (viewModelLoginData != null) {
                    viewModelLoginData.setLogin(loginDataatandroidTextAttr);
                }
            }
        }
    };
    /**
     * Writes the field directly instead of through a setter, then calls notifyPropertyChanged(569)
     * itself so observers, this binding included, learn of the change.
     */
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean loginDataBoolean = rememberCheckBox.isChecked();
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LoginViewData viewModelLoginData = viewModel.loginData;
                if (viewModelLoginData != null) {
                    viewModelLoginData.loginFieldsEnabled = loginDataBoolean;
                    viewModelLoginData.notifyPropertyChanged(569);
                }
            }
        }
    };
}
