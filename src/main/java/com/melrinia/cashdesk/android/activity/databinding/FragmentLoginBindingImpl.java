/*
 * Concrete binding that keeps the login widgets in step with a LoginViewModel and its observable
 * LoginViewData. Changes arrive as dirty bits: setViewModel sets bit 1, invalidateAll sets the
 * full-rebind bit 11, and LoginViewData property events reach onChangeData through the slot-0
 * registration made in executeBindings. executeBindings snapshots and clears the bits under the
 * lock, computes each value only when one of its bits is set, then writes it to the views under
 * the same mask. In the other direction, four InverseBindingListeners copy edited text and the
 * checkbox state back into LoginViewData, and two click listeners forward taps to the view model.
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

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewData;
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    /**
     * Lists views that carry an id but no binding expression; mapBindings uses it to place the
     * logo view at index 11 of the binding array.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.imageLogoText, 11);
    }
    /**
     * Kept only on this subclass; executeBindings shows loginData.phone in it and
     * serverInverseListener writes its text back.
     */
    @NonNull
    public final TextInputEditText extraEdit;
    /**
     * Cached click listeners, created on the first bind that has a view model and then reused,
     * with only their value field repointed at the current model.
     */
    public OnClickListenerImpl buttonClickListener;
    public OnClickListenerImpl1 textClickListener;

    public FragmentLoginBindingImpl(@NonNull View _root, @Nullable DataBindingComponent _bindingComponent) {
        // mapBindings walks the inflated tree and returns a 12-element array indexed by binding
        // slot, from 0 for the NestedScrollView root to 11 for the logo; the private constructor
        // unpacks it.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 12, null, viewIdIndexes));
    }

    private FragmentLoginBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Each slot is cast to its widget type in the parent's parameter order: slot 4 becomes
        // loginEdit, slot 2 loginButton, slot 8 passwordEdit, slot 1 the checkbox, and slot 6
        // stays here as extraEdit.
        super(_bindingComponent, _root, (TextInputEditText) bindings[4], (Button) bindings[2], (TextInputEditText) bindings[8], (ProgressBar) bindings[10], (TextView) bindings[9], (TextInputLayout) bindings[7], (TextInputLayout) bindings[3], (TextInputLayout) bindings[5], (AppCompatCheckBox) bindings[1]);
        // Once the array is built, each bound view's tag is cleared so the layout's binding
        // markers do not remain on the views.
        this.loginEdit.setTag(null);
        this.loginButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.extraEdit = (TextInputEditText) bindings[6];
        this.extraEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.progressBar.setTag(null);
        this.actionText.setTag(null);
        this.loginLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.serverLayout.setTag(null);
        this.rememberCheckBox.setTag(null);
        // setRootTag links the root view back to this binding so it can be looked up from the
        // root; invalidateAll then schedules the first full bind.
        setRootTag(_root);
        invalidateAll();
    }

    // bit 0: loginData, bit 1: viewModel, bits 2-10: loginData properties, bit 11: full rebind
    public long dirtyFlags = -1;
    /**
     * Assigns rather than ORs: 2048 is 0x800, bit 11, which every mask in executeBindings
     * contains, so the next pass recomputes and reapplies every view, including the text watchers
     * that are installed only on a full rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work; the lock pairs with the writers in
        // setViewModel and onChangeData.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point keyed by BR ids: only BR.viewModel is accepted, and any other id leaves
     * state untouched and returns false, telling the caller the variable is not part of this
     * layout.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 1 (0x2) selects the listener block (mask 0x802), and because every loginData mask also
     * includes bit 1, a new model also re-reads every loginData-driven value; mViewModel is stored
     * before the bit is raised so the next pass sees it.
     */
    @Override
    public final void setViewModel(@Nullable LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only slot 0, where executeBindings registers loginData, is handled; a true result makes
     * ViewDataBinding schedule a rebind, false means the change is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((LoginViewData) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a LoginViewData property id into one dirty bit between 0x4 and 0x400; BR._all sets bit
     * 0, which every loginData mask contains, so all fields refresh. Example: a passwordError
     * event sets 0x10, which matches only the 0x813 mask, so only passwordLayout's error is
     * reapplied. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeData(LoginViewData Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // loginFieldsEnabled
        else if (fieldId == 569) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        // passwordInvalid
        else if (fieldId == 365) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        // passwordError
        else if (fieldId == 309) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        // showPassword
        else if (fieldId == 499) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        // password
        else if (fieldId == 308) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        // phoneError
        else if (fieldId == 502) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        // phone
        else if (fieldId == 501) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        // loginError
        else if (fieldId == 261) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        // login
        else if (fieldId == 260) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a change arriving mid-pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass works from one model even if setViewModel
        // runs concurrently.
        LoginViewModel viewModel = this.mViewModel;
        OnClickListenerImpl loginClickListener;
        OnClickListenerImpl1 resetPasswordClickListener;
        String dataLogin;
        String dataLoginError;
        String dataPhoneError;
        boolean dataLoginFieldsEnabled;
        String dataPhone;
        int loginButtonVisibility;
        String dataPasswordError;
        boolean loginErrorEnabled;
        String dataPassword;
        int progressBarVisibility;
        int actionTextVisibility;
        boolean editsEnabled;
        boolean phoneErrorEnabled;
        int serverLayoutVisibility;
        boolean passwordErrorEnabled;

        // The outer test covers bits 0 to 11; with none set, the else branch fills defaults, every
        // later mask test fails, and no view is touched.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Listeners are rebound on a new model or a full rebind; with a null model both locals
            // stay null, which detaches the click handlers further down.
            if ((dirtyFlags & 0x802L) != 0 && viewModel != null) {
                loginClickListener = buttonClickListener;
                if (loginClickListener == null) {
                    loginClickListener = new OnClickListenerImpl();
                    buttonClickListener = loginClickListener;
                }
                loginClickListener.value = viewModel;
                resetPasswordClickListener = textClickListener;
                if (resetPasswordClickListener == null) {
                    resetPasswordClickListener = new OnClickListenerImpl1();
                    textClickListener = resetPasswordClickListener;
                }
                resetPasswordClickListener.value = viewModel;
            } else {
                loginClickListener = null;
                resetPasswordClickListener = null;
            }
            // A null model or null loginData makes every derived value fall back to null, false or
            // the fixed visibilities chosen below.
            LoginViewData viewModelLoginData = viewModel != null ? viewModel.loginData : null;

            // Slot 0 is re-registered on each pass so property events from the current loginData,
            // not an earlier instance, reach onFieldChange; passing null drops the registration.
            updateRegistration(0, viewModelLoginData);

            // Example: showPassword true leaves the two edits disabled, shows serverLayout and
            // hides actionText; false enables the edits, hides serverLayout and shows actionText.
            if ((dirtyFlags & 0x823L) != 0) {
                boolean viewModelShowPassword = viewModelLoginData != null ? viewModelLoginData.showPassword : false;
                if (viewModelShowPassword) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
                editsEnabled = !viewModelShowPassword;
                serverLayoutVisibility = viewModelShowPassword ? View.VISIBLE : View.GONE;
                actionTextVisibility = viewModelShowPassword ? View.GONE : View.VISIBLE;
            } else {
                // Placeholders only: the views are written under the same 0x823 mask, so these
                // values never reach them.
                actionTextVisibility = View.VISIBLE;
                editsEnabled = false;
                serverLayoutVisibility = View.VISIBLE;
            }
            // Login text is read only when bit 10, the model bit or the all bit is set (mask
            // 0xc03); the null otherwise chosen is never applied because the setText below tests
            // the same mask.
            dataLogin = (dirtyFlags & 0xc03L) != 0 && viewModelLoginData != null ? viewModelLoginData.login : null;
            if ((dirtyFlags & 0x883L) != 0) {
                dataPhoneError = viewModelLoginData != null ? viewModelLoginData.getPhoneError() : null;
                // Error display stays on unless the message is an empty string: null gives true,
                // "" gives false and any other text gives true.
                phoneErrorEnabled = !(dataPhoneError != null ? dataPhoneError.isEmpty() : false);
            } else {
                dataPhoneError = null;
                phoneErrorEnabled = false;
            }
            // Phone text follows bit 8 (0x100) together with the model and all bits.
            if ((dirtyFlags & 0x903L) != 0 && viewModelLoginData != null) {
                dataPhone = viewModelLoginData.phone;
            } else {
                dataPhone = null;
            }
            // Password text follows bit 6 (0x40) together with the model and all bits.
            if ((dirtyFlags & 0x843L) != 0 && viewModelLoginData != null) {
                dataPassword = viewModelLoginData.password;
            } else {
                dataPassword = null;
            }
            // passwordInvalid true shows the progress bar and hides the login button; false does
            // the reverse.
            if ((dirtyFlags & 0x80bL) != 0) {
                boolean viewModelLoginDataPasswordInvalid = viewModelLoginData != null ? viewModelLoginData.passwordInvalid : false;
                if(viewModelLoginDataPasswordInvalid) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x1000L;
                }
                progressBarVisibility = viewModelLoginDataPasswordInvalid ? View.VISIBLE : View.GONE;
                loginButtonVisibility = viewModelLoginDataPasswordInvalid ? View.GONE : View.VISIBLE;
            } else {
                progressBarVisibility = View.VISIBLE;
                loginButtonVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x813L) != 0) {
                // Same null-or-empty rule as the phone error, applied to passwordLayout's message.
                dataPasswordError = viewModelLoginData != null ? viewModelLoginData.getPasswordError() : null;
                passwordErrorEnabled = !(dataPasswordError != null ? dataPasswordError.isEmpty() : false);
            } else {
                dataPasswordError = null;
                passwordErrorEnabled = false;
            }
            // The remember checkbox state comes straight from loginFieldsEnabled, bit 2 (0x4).
            if ((dirtyFlags & 0x807L) != 0 && viewModelLoginData != null) {
                dataLoginFieldsEnabled = viewModelLoginData.loginFieldsEnabled;
            } else {
                dataLoginFieldsEnabled = false;
            }
            // Same rule again for the login error: only an empty message switches it off.
            if ((dirtyFlags & 0xa03L) != 0) {
                dataLoginError = viewModelLoginData != null ? viewModelLoginData.getLoginError() : null;
                loginErrorEnabled = !(dataLoginError != null ? dataLoginError.isEmpty() : false);
            } else {
                dataLoginError = null;
                loginErrorEnabled = false;
            }
        } else {
            // Nothing dirty: defaults only, and every write step below is skipped because each
            // mask test fails on zero flags.
            dataLoginError = null;
            dataPassword = null;
            actionTextVisibility = View.VISIBLE;
            loginClickListener = null;
            resetPasswordClickListener = null;
            dataPhone = null;
            serverLayoutVisibility = View.VISIBLE;
            loginButtonVisibility = View.VISIBLE;
            progressBarVisibility = View.VISIBLE;
            dataLogin = null;
            editsEnabled = false;
            loginErrorEnabled = false;
            passwordErrorEnabled = false;
            dataPhoneError = null;
            phoneErrorEnabled = false;
            dataPasswordError = null;
            dataLoginFieldsEnabled = false;
        }
        // Write phase: each block reuses its computation mask, so a view is written only when one
        // of its inputs changed or a full rebind was requested.
        if ((dirtyFlags & 0x823L) != 0) {
            this.loginEdit.setEnabled(editsEnabled);
            this.passwordEdit.setEnabled(editsEnabled);
            this.actionText.setVisibility(actionTextVisibility);
            this.serverLayout.setVisibility(serverLayoutVisibility);
        }
        if ((dirtyFlags & 0x843L) != 0) {
            // loginEdit shows loginData.password, and loginInverseListener writes edits back
            // through setPassword, making that field two-way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEdit, dataPassword);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Watchers are installed only on a full rebind (bit 11); a later setViewModel does not
            // reinstall them, which works because each inverse listener reads mViewModel at the
            // moment it fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.extraEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, serverInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInverseListener);
            // The checkbox change listener feeds rememberInverseListener in the same way.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, rememberInverseListener);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            // When the model is null these calls pass null, removing earlier handlers rather than
            // leaving them bound to a previous model.
            this.loginButton.setOnClickListener(loginClickListener);
            this.actionText.setOnClickListener(resetPasswordClickListener);
        }
        if ((dirtyFlags & 0x80bL) != 0) {
            this.loginButton.setVisibility(loginButtonVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x903L) != 0) {
            // extraEdit shows loginData.phone, paired with serverInverseListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraEdit, dataPhone);
        }
        if ((dirtyFlags & 0xc03L) != 0) {
            // passwordEdit shows loginData.login, paired with passwordInverseListener calling
            // setLogin.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, dataLogin);
        }
        if ((dirtyFlags & 0xa03L) != 0) {
            // Error flag and message are written together, so both come from the same snapshot of
            // loginError.
            this.loginLayout.setErrorEnabled(loginErrorEnabled);
            com.melrinia.cashdesk.android.adapters.DataBindingAdapters.bindErrorText(this.loginLayout, dataLoginError);
        }
        if ((dirtyFlags & 0x813L) != 0) {
            this.passwordLayout.setErrorEnabled(passwordErrorEnabled);
            com.melrinia.cashdesk.android.adapters.DataBindingAdapters.bindErrorText(this.passwordLayout, dataPasswordError);
        }
        if ((dirtyFlags & 0x883L) != 0) {
            this.serverLayout.setErrorEnabled(phoneErrorEnabled);
            com.melrinia.cashdesk.android.adapters.DataBindingAdapters.bindErrorText(this.serverLayout, dataPhoneError);
        }
        if ((dirtyFlags & 0x807L) != 0) {
            // The checkbox receives loginFieldsEnabled, and rememberInverseListener writes user
            // changes back to it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, dataLoginFieldsEnabled);
        }
    }
    public final InverseBindingListener loginInverseListener = new InverseBindingListener() {
        // Fired by loginEdit's text watcher; copies the current text into loginData.password and
        // does nothing while the model or its loginData is null.
        @Override
        public final void onChange() {
            // Inverse of viewModel.loginData.password
            //         is viewModel.loginData.setPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginEdit);
            // viewModel
            LoginViewModel viewModel = FragmentLoginBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.loginData != null
            boolean viewModelLoginDataJavaLangObjectNull = false;
            // viewModel.loginData
            com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewData viewModelLoginData = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoginData = (viewModel).loginData;
                viewModelLoginDataJavaLangObjectNull = (viewModelLoginData) != (null);
                if (viewModelLoginDataJavaLangObjectNull) {




                    (viewModelLoginData).setPassword(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    public final InverseBindingListener serverInverseListener = new InverseBindingListener() {
        // Same pattern for extraEdit, storing its text through loginData.setPhone.
        @Override
        public final void onChange() {
            // Inverse of viewModel.loginData.phone
            //         is viewModel.loginData.setPhone((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(extraEdit);
            // viewModel.loginData != null
            boolean viewModelLoginDataJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = FragmentLoginBindingImpl.this.mViewModel;
            // viewModel.loginData
            com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewData viewModelLoginData = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoginData = (viewModel).loginData;
                viewModelLoginDataJavaLangObjectNull = (viewModelLoginData) != (null);
                if (viewModelLoginDataJavaLangObjectNull) {




                    (viewModelLoginData).setPhone(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    public final InverseBindingListener passwordInverseListener = new InverseBindingListener() {
        // Same pattern for passwordEdit, storing its text through loginData.setLogin.
        @Override
        public final void onChange() {
            // Inverse of viewModel.loginData.login
            //         is viewModel.loginData.setLogin((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // viewModel.loginData != null
            boolean viewModelLoginDataJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = FragmentLoginBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.loginData
            com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewData viewModelLoginData = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoginData = (viewModel).loginData;
                viewModelLoginDataJavaLangObjectNull = (viewModelLoginData) != (null);
                if (viewModelLoginDataJavaLangObjectNull) {




                    (viewModelLoginData).setLogin(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    public final InverseBindingListener rememberInverseListener = new InverseBindingListener() {
        // Fired by the checkbox's change listener; unlike the text listeners it assigns the field
        // directly and notifies by hand.
        @Override
        public final void onChange() {
            // Inverse of viewModel.loginData.loginFieldsEnabled
            //         is viewModel.loginData.loginFieldsEnabled = (boolean) callbackArg_0
            boolean callbackArg_0 = rememberCheckBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.loginData != null
            boolean viewModelLoginDataJavaLangObjectNull = false;
            // viewModel.loginData
            com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewData viewModelLoginData = null;
            // viewModel
            LoginViewModel viewModel = FragmentLoginBindingImpl.this.mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoginData = (viewModel).loginData;
                viewModelLoginDataJavaLangObjectNull = (viewModelLoginData) != (null);
                if (viewModelLoginDataJavaLangObjectNull) {


                    // A direct assignment goes through no setter, so the explicit
                    // notifyPropertyChanged below is what reaches onChangeData, raises bit 0x4 and
                    // lets the checkbox rebind to the stored value.
                    viewModelLoginData.loginFieldsEnabled = callbackArg_0;
                    viewModelLoginData.notifyPropertyChanged(569);
                }
            }
        }
    };
    /**
     * Forwards a tap to value.login(); executeBindings sets value before attaching the listener
     * and detaches it whenever the model is null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public LoginViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.login();
        }
    }
    /**
     * Same arrangement for the action text, forwarding the tapped view to onResetPassword.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public LoginViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onResetPassword(arg0);
        }
    }
}
