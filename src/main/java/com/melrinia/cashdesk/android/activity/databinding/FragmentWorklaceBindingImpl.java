/*
 * Keeps a workplace settings screen in step with a WorkplaceViewModel. setViewModel and the change
 * callbacks from the observed view data and item LiveData set bits in mDirtyFlags, and
 * executeBindings later reads those bits to refresh only the affected views. Text flows both ways:
 * three inverse listeners copy edits from nameEditText, statusText and detailText back into the
 * view data, then notify the ids that rebind those same views. Two cached click listeners forward
 * taps on titleText and actionButton to the view model. Flag updates happen inside
 * synchronized(this), so a change that lands while executeBindings runs is kept for the next pass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.settings.workplace.WorkplaceViewData;
import com.melrinia.cashdesk.android.activity.main.ui.settings.workplace.WorkplaceViewModel;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.melrinia.cashdesk.android.utils.PlainUtils;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

/**
 * Views such as titleText, actionButton and itemList, and mViewModel, are inherited from
 * FragmentWorklaceBinding and are filled through the super constructor.
 */
@SuppressWarnings("unchecked")
public class FragmentWorklaceBindingImpl extends FragmentWorklaceBinding  {

    /**
     * Maps the text_input_workplace_name view id to slot 9, so mapBindings records that view in
     * the ten-slot bindings array along with the tagged views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // OnClickListeners for methods
    public OnClickListenerImpl clickListenerImpl;
    /**
     * Both click listeners are created on the first bind that has a view model and then reused,
     * with only their value field re-pointed, so a new view model does not allocate new listeners.
     */
    public OnClickListenerImpl1 clickListenerImpl1;
    // OnTextChanged callbacks for methods
    public final InverseBindingListener nameInverseListener = new InverseBindingListener() {
        // Runs when the user edits nameEditText: the text is written to viewData.title and id 573
        // is notified, which onChangeViewModelViewData turns into bit 0x20 and so into a rebind of
        // nameEditText. With no view model or no view data the edit is dropped.
        @Override
        public final void onChange() {
            // Inverse of viewData.title
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEditText);
            WorkplaceViewModel viewModel = FragmentWorklaceBindingImpl.this.mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                WorkplaceViewData viewModelViewData = viewModel.getViewData();
                boolean viewModelViewDataJavaLangObjectNull = (viewModelViewData) != (null);
                if (viewModelViewDataJavaLangObjectNull) {
                    viewModelViewData.setTitle(callbackArg_0);
                    viewModelViewData.notifyPropertyChanged(573);
                }
            }
        }
    };
    public final InverseBindingListener subtitleInverseListener = new InverseBindingListener() {
        // Same path for statusText: the text goes to viewData.subtitle, and id 572 marks bit 0x10,
        // the bit that rebinds statusText.
        @Override
        public final void onChange() {
            // Inverse of viewData.subtitle
            String callbackArg_0 = TextViewBindingAdapter.getTextString(statusText);
            WorkplaceViewModel viewModel = FragmentWorklaceBindingImpl.this.mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                WorkplaceViewData viewModelViewData = viewModel.getViewData();
                boolean viewModelViewDataJavaLangObjectNull = (viewModelViewData) != (null);
                if (viewModelViewDataJavaLangObjectNull) {
                    viewModelViewData.setSubtitle(callbackArg_0);
                    viewModelViewData.notifyPropertyChanged(572);
                }
            }
        }
    };
    public final InverseBindingListener hintInverseListener = new InverseBindingListener() {
        // Same path for detailText: the text goes to viewData.hint, and id 574 marks bit 0x40,
        // which rebinds both the text and the visibility of detailText.
        @Override
        public final void onChange() {
            // Inverse of viewData.hint
            String callbackArg_0 = TextViewBindingAdapter.getTextString(detailText);
            WorkplaceViewModel viewModel = FragmentWorklaceBindingImpl.this.mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                WorkplaceViewData viewModelViewData = viewModel.getViewData();
                boolean viewModelViewDataJavaLangObjectNull = (viewModelViewData) != (null);
                if (viewModelViewDataJavaLangObjectNull) {
                    viewModelViewData.setHint(callbackArg_0);
                    viewModelViewData.notifyPropertyChanged(574);
                }
            }
        }
    };
    /**
     * Pending work as bits: 0x1 whole view data, 0x2 item LiveData, 0x4 view model, 0x10 subtitle,
     * 0x20 title, 0x40 hint, 0x80 checked, 0x100 enabled, 0x200 full refresh. It starts with every
     * bit set, and the constructor's invalidateAll narrows it to 0x200.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextInputEditText nameEditText;

    static {
        sViewsWithIds.put(R.id.text_input_workplace_name, 9);
    }

    /**
     * Public entry point: mapBindings walks the inflated root and fills a ten-slot array of views,
     * which the private constructor then unpacks.
     */
    public FragmentWorklaceBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentWorklaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (Button) bindings[7]
            , (ProgressBar) bindings[8]
            , (RecyclerView) bindings[4]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the tag of each mapped view and of the root scroll view once mapping is done,
        // then invalidateAll schedules the first full bind.
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        // The only view this class holds itself; the other views go to the superclass constructor.
        this.nameEditText = (TextInputEditText) bindings[2];
        this.nameEditText.setTag(null);
        this.progressBar.setTag(null);
        this.itemList.setTag(null);
        this.loadingBar.setTag(null);
        this.statusText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x200 rather than ORing it in. Every mask tested in
            // executeBindings includes 0x200, so this one bit refreshes each view, attaches the
            // text watchers and makes itemList visible.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is still waiting for executeBindings to consume it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for the view model and for id 552, and false for any other id, so an
        // unknown variable id leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((WorkplaceViewModel) variable);
        }
        else if (552 == variableId) {
            // plainUtils is accepted but not stored
            PlainUtils plainUtils = (PlainUtils) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable WorkplaceViewModel ViewModel) {
        // Stores the new view model before marking bit 0x4. That bit is in the listener mask
        // 0x204, the view data mask 0x3f5 and the item mask 0x206, so the next bind re-points the
        // click listeners and re-registers both observed objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view data registered through updateRegistration(0, ...), and field
        // 1 is the item LiveData registered through updateLiveDataRegistration(1, ...). A true
        // result reports that a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewData((WorkplaceViewData) object, fieldId);
            case 1 : {
                LiveData tradeObjectItemsLive = (LiveData) object;
                return onChangeViewModelTradeObjectItemsLive(fieldId);
            }
        }
        return false;
    }
    /**
     * Maps a view data property id to its dirty bit. For example, id 572 sets 0x10, and among the
     * view-writing blocks only the subtitle mask 0x215 tests that bit, so only the text of
     * statusText is rewritten. Id 445 sets only the enabled bit 0x100. Unknown ids return false
     * and set nothing.
     */
    private boolean onChangeViewModelViewData(WorkplaceViewData ViewModelViewData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 572) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 573) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 574) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // The view model announces checked (0x80) and enabled (0x100) under one id, 365.
        else if (fieldId == 365) {
            synchronized(this) {
                    mDirtyFlags |= 0x180L;
            }
            return true;
        }
        else if (fieldId == 445) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * The LiveData reports only BR._all. That sets 0x2, so the next bind re-reads the list value
     * and rebinds itemList; other ids return false.
     */
    public final boolean onChangeViewModelTradeObjectItemsLive(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots the flags and clears them under the lock, so any change that arrives during
        // this pass sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WorkplaceViewModel viewModel = this.mViewModel;
        OnClickListenerImpl viewModelUnlinkListener;
        OnClickListenerImpl1 viewModelSaveListener;
        String viewDataTitle;
        int viewDataCheckedViewVISIBLEViewGONE;
        int viewDataCheckedViewGONEViewVISIBLE;
        int viewDataEnabledViewGONEViewVISIBLE;
        int viewDataEnabledViewVISIBLEViewGONE;
        String viewDataHint;
        String viewDataSubtitle;
        List tradeObjectItemsLiveGetValue;
        int viewDataHintEmptyTextViewGONEViewVISIBLE;

        // 0x3f7 covers every bit that the callbacks and invalidateAll set. When none is set, the
        // else branch fills each value with null or VISIBLE, and every view write below is
        // skipped.
        if ((dirtyFlags & 0x3f7L) != 0) {
            // The listeners are filled only when a view model or full refresh is pending and a
            // view model exists. With a null view model both stay null, and the 0x204 block below
            // then clears the click listeners on titleText and actionButton.
            if ((dirtyFlags & 0x204L) != 0 && viewModel != null) {
                viewModelUnlinkListener = this.clickListenerImpl;
                if (viewModelUnlinkListener == null) {
                    viewModelUnlinkListener = new OnClickListenerImpl();
                    this.clickListenerImpl = viewModelUnlinkListener;
                }
                viewModelUnlinkListener.value = viewModel;
                viewModelSaveListener = this.clickListenerImpl1;
                if (viewModelSaveListener == null) {
                    viewModelSaveListener = new OnClickListenerImpl1();
                    this.clickListenerImpl1 = viewModelSaveListener;
                }
                viewModelSaveListener.value = viewModel;
            }
            else {
                viewModelUnlinkListener = null;
                viewModelSaveListener = null;
            }
            // 0x3f5 is 0x3f7 without the item bit 0x2, so a change to the list alone does not read
            // the view data.
            if ((dirtyFlags & 0x3f5L) != 0) {
                WorkplaceViewData viewModelViewData = null;
                if (viewModel != null) {
                    // read viewModel.viewData
                    viewModelViewData = viewModel.getViewData();
                }
                // Re-points observation slot 0 at the current view data, or clears it when that is
                // null, so later property changes reach onChangeViewModelViewData.
                updateRegistration(0, viewModelViewData);

                // read viewModel.viewData.title
                viewDataTitle = (dirtyFlags & 0x225L) != 0 && viewModelViewData != null ? viewModelViewData.getTitle() : null;
                // Checked drives two views in opposite ways: true hides titleText and shows
                // loadingBar, and false does the reverse. A null view data counts as false.
                if ((dirtyFlags & 0x285L) != 0) {
                    boolean viewDataChecked = false;
                    if (viewModelViewData != null) {
                        // read viewModel.viewData.checked
                        viewDataChecked = viewModelViewData.getChecked();
                    }
                    if(viewDataChecked) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    viewDataCheckedViewVISIBLEViewGONE = ((viewDataChecked) ? (View.VISIBLE) : (View.GONE));
                    viewDataCheckedViewGONEViewVISIBLE = ((viewDataChecked) ? (View.GONE) : (View.VISIBLE));
                }
                else {
                    // These VISIBLE defaults are never applied, because the matching 0x285 write
                    // block is skipped whenever this branch is taken.
                    viewDataCheckedViewVISIBLEViewGONE = View.VISIBLE;
                    viewDataCheckedViewGONEViewVISIBLE = View.VISIBLE;
                }
                // Enabled works the same way for actionButton and progressBar: true hides
                // actionButton and shows progressBar, and a null view data counts as false.
                if ((dirtyFlags & 0x305L) != 0) {
                    boolean viewDataEnabled = false;
                    if (viewModelViewData != null) {
                        // read viewModel.viewData.enabled
                        viewDataEnabled = viewModelViewData.getEnabled();
                    }
                    if(viewDataEnabled) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    viewDataEnabledViewGONEViewVISIBLE = ((viewDataEnabled) ? (View.GONE) : (View.VISIBLE));
                    viewDataEnabledViewVISIBLEViewGONE = ((viewDataEnabled) ? (View.VISIBLE) : (View.GONE));
                }
                else {
                    viewDataEnabledViewGONEViewVISIBLE = View.VISIBLE;
                    viewDataEnabledViewVISIBLEViewGONE = View.VISIBLE;
                }
                // Only an empty hint hides detailText. A null hint leaves viewDataHintEmpty false,
                // so null or "abc" gives VISIBLE while "" gives GONE.
                if ((dirtyFlags & 0x245L) != 0) {
                    viewDataHint = null;
                    if (viewModelViewData != null) {
                        // read viewModel.viewData.hint
                        viewDataHint = viewModelViewData.getHint();
                    }
                    boolean viewDataHintEmpty = false;
                    if (viewDataHint != null) {
                        viewDataHintEmpty = viewDataHint.isEmpty();
                    }
                    if(viewDataHintEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                    viewDataHintEmptyTextViewGONEViewVISIBLE = ((viewDataHintEmpty) ? (View.GONE) : (View.VISIBLE));
                }
                else {
                    viewDataHint = null;
                    viewDataHintEmptyTextViewGONEViewVISIBLE = View.VISIBLE;
                }
                // read viewModel.viewData.subtitle
                viewDataSubtitle = (dirtyFlags & 0x215L) != 0 && viewModelViewData != null ? viewModelViewData.getSubtitle() : null;
            }
            else {
                viewDataSubtitle = null;
                viewDataTitle = null;
                viewDataEnabledViewVISIBLEViewGONE = View.VISIBLE;
                viewDataEnabledViewGONEViewVISIBLE = View.VISIBLE;
                viewDataCheckedViewGONEViewVISIBLE = View.VISIBLE;
                viewDataCheckedViewVISIBLEViewGONE = View.VISIBLE;
                viewDataHint = null;
                viewDataHintEmptyTextViewGONEViewVISIBLE = View.VISIBLE;
            }
            // Runs for a list change, a new view model or a full refresh. It re-registers the
            // LiveData in slot 1 and takes its current value, which stays null when the view model
            // or the LiveData is missing.
            if ((dirtyFlags & 0x206L) != 0) {
                LiveData viewModelTradeObjectItemsLive = null;
                if (viewModel != null) {
                    // read viewModel.tradeObjectItemsLive
                    viewModelTradeObjectItemsLive = viewModel.getTradeObjectItemsLive();
                }
                updateLiveDataRegistration(1, viewModelTradeObjectItemsLive);
                if (viewModelTradeObjectItemsLive != null) {
                    // read viewModel.tradeObjectItemsLive.getValue()
                    tradeObjectItemsLiveGetValue = (List) viewModelTradeObjectItemsLive.getValue();
                }
                else {
                    tradeObjectItemsLiveGetValue = null;
                }
            }
            else {
                tradeObjectItemsLiveGetValue = null;
            }
        }
        else {
            viewModelUnlinkListener = null;
            viewModelSaveListener = null;
            viewDataSubtitle = null;
            viewDataTitle = null;
            viewDataEnabledViewVISIBLEViewGONE = View.VISIBLE;
            viewDataEnabledViewGONEViewVISIBLE = View.VISIBLE;
            viewDataCheckedViewGONEViewVISIBLE = View.VISIBLE;
            viewDataCheckedViewVISIBLEViewGONE = View.VISIBLE;
            viewDataHint = null;
            viewDataHintEmptyTextViewGONEViewVISIBLE = View.VISIBLE;
            tradeObjectItemsLiveGetValue = null;
        }
        if ((dirtyFlags & 0x200L) != 0) {
            PlainUtils plainUtils = PlainUtils.INSTANCE;
            dirtyFlags |= 0x400L;
        }

        if ((dirtyFlags & 0x204L) != 0) {
            this.titleText.setOnClickListener(viewModelUnlinkListener);
            this.actionButton.setOnClickListener(viewModelSaveListener);
        }
        if ((dirtyFlags & 0x285L) != 0) {
            this.titleText.setVisibility(viewDataCheckedViewGONEViewVISIBLE);
            this.loadingBar.setVisibility(viewDataCheckedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x305L) != 0) {
            this.actionButton.setVisibility(viewDataEnabledViewGONEViewVISIBLE);
            this.progressBar.setVisibility(viewDataEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x225L) != 0) {
            TextViewBindingAdapter.setText(this.nameEditText, viewDataTitle);
        }
        // Set up only on a full refresh: each editable text view gets a watcher that calls its
        // inverse listener, and itemList is made visible with no condition.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameInverseListener);
            View itemList = this.itemList;
            PlainUtils plainUtils = PlainUtils.INSTANCE;
            itemList.setVisibility(View.VISIBLE);
            TextViewBindingAdapter.setTextWatcher(this.statusText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, subtitleInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.detailText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.hintInverseListener);
        }
        if ((dirtyFlags & 0x206L) != 0) {
            // Hands itemList the current list, or null, with every other adapter argument left
            // null or false.
            DataBindingAdapters.bindRecyclerItems(this.itemList, tradeObjectItemsLiveGetValue, null, null, false, null, null);
        }
        if ((dirtyFlags & 0x215L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewDataSubtitle);
        }
        if ((dirtyFlags & 0x245L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, viewDataHint);
            this.detailText.setVisibility(viewDataHintEmptyTextViewGONEViewVISIBLE);
        }
    }

    /**
     * Holds the view model assigned in executeBindings; a tap on titleText calls its
     * unlinkWorkplace.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public WorkplaceViewModel value;
        @Override
        public final void onClick(View arg0) {
            value.unlinkWorkplace();
        }
    }
    /**
     * A tap on actionButton calls save on the held view model and passes it the tapped view.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        public WorkplaceViewModel value;
        @Override
        public final void onClick(View arg0) {
            value.save(arg0);
        }
    }
}
