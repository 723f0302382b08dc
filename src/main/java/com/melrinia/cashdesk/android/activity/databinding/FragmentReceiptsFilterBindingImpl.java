/*
 * Implements the receipts filter binding with dirty bits: setters and observed changes set bits in
 * mDirtyFlags, requestRebind schedules executeBindings, and executeBindings takes and clears the
 * bits, reads ReceiptsFilterViewData from the view model and pushes only the checked states whose
 * bits are set. Eight boxes also write back: their InverseBindingListener fields copy a box state
 * into the view data and notify with a property id, which returns through onFieldChange and
 * onChangeViewData as a new dirty bit. Bit 0x10000 means rebind everything, 0x2 a new view model,
 * 0x1 a whole-object change of the view data, and 0x4 to 0x8000 one property each.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.ReceiptsFilterViewData;
import com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.ReceiptsFilterViewModel;
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters;
import com.melrinia.cashdesk.android.utils.PlainUtils;
import com.google.android.material.checkbox.MaterialCheckBox;

public class FragmentReceiptsFilterBindingImpl extends FragmentReceiptsFilterBinding {

    /**
     * The -1 (all bits set) is overwritten by invalidateAll in the constructor, which narrows it
     * to 0x10000 (65536). Every read and write of the flags shown in this class happens inside
     * synchronized(this).
     */
    public long mDirtyFlags = -1;
    /**
     * The LinearLayout from binding slot 1, kept as a field so executeBindings can pass it to
     * bindVisibility on a full rebind.
     */
    @NonNull
    public final LinearLayout mboundView1;

    public FragmentReceiptsFilterBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // mapBindings walks the hierarchy under view and returns an array of 16 entries; the
        // private constructor consumes slots 0 to 15.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, null));
    }

    /**
     * Maps array slots to fields out of name order: checkBox1 takes slot 8, checkBox8 slot 4,
     * checkBox10 slot 2, checkBox14 slot 10, and slot 0 holds a ScrollView that gets no field.
     */
    private FragmentReceiptsFilterBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(
                component,
                view,
                (MaterialCheckBox) bindings[8],
                (MaterialCheckBox) bindings[9],
                (MaterialCheckBox) bindings[13],
                (MaterialCheckBox) bindings[14],
                (MaterialCheckBox) bindings[15],
                (AppCompatCheckBox) bindings[6],
                (MaterialCheckBox) bindings[7],
                (MaterialCheckBox) bindings[4],
                (MaterialCheckBox) bindings[5],
                (MaterialCheckBox) bindings[2],
                (MaterialCheckBox) bindings[3],
                (MaterialCheckBox) bindings[11],
                (MaterialCheckBox) bindings[12],
                (MaterialCheckBox) bindings[10]
        );
        // Clears the tags by which mapBindings located these views.
        this.checkBox1.setTag(null);
        this.checkBox2.setTag(null);
        this.checkBox3.setTag(null);
        this.checkBox4.setTag(null);
        this.checkBox5.setTag(null);
        this.checkBox6.setTag(null);
        this.checkBox7.setTag(null);
        this.checkBox8.setTag(null);
        this.checkBox9.setTag(null);
        this.checkBox10.setTag(null);
        this.checkBox11.setTag(null);
        this.checkBox12.setTag(null);
        this.checkBox13.setTag(null);
        this.checkBox14.setTag(null);
        ((ScrollView) bindings[0])
                .setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later bind or DataBindingUtil.getBinding on
        // that view returns this instance.
        this.setRootTag(view);
        // Sets the full-rebind bit and schedules the first executeBindings; no box receives a
        // value or listener until that pass runs.
        this.invalidateAll();
    }

    /**
     * Runs one binding pass. A box value is fetched only if its mask hits a dirty bit, and the
     * same mask then gates setChecked, so a box whose bits are all clear keeps its current state.
     * When the view model or its viewData is null, every fetched value stays false and the
     * affected boxes are unchecked.
     */
    @Override
    public final void executeBindings() {
        long flag;
        // Takes and clears the bits under the lock, so changes arriving while this pass runs set
        // fresh bits and lead to another pass instead of being lost.
        synchronized (this) {
            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ReceiptsFilterViewModel viewModel = this.mViewModel;
        boolean checkBox1Checked = false;
        boolean checkBox2Checked = false;
        boolean checkBox3Checked = false;
        boolean checkBox4Checked = false;
        boolean checkBox5Checked = false;
        boolean checkBox6Checked = false;
        boolean checkBox7Checked = false;
        boolean checkBox8Checked = false;
        boolean checkBox9Checked = false;
        boolean checkBox10Checked = false;
        boolean checkBox11Checked = false;
        boolean checkBox12Checked = false;
        boolean checkBox14Checked = false;

        // 131071 is 0x1FFFF, bits 0 to 16, so any dirty bit makes the pass re-read viewData and
        // refresh its registration.
        if ((131071 & flag) != 0) {
            ReceiptsFilterViewData receiptsFilterViewData = null;
            if (viewModel != null) {
                receiptsFilterViewData = viewModel.viewData;
            }
            // Observes viewData in local slot 0 so its property notifications reach onFieldChange;
            // registering a different object replaces the old observation, and null drops it.
            updateRegistration(0, receiptsFilterViewData);

            // Example: 65555 = 0x10000 | 0x10 | 0x2 | 0x1, so checkBox8 is re-read on a full
            // rebind, a new view model, a whole viewData change, or property id 370, which
            // onChangeViewData maps to 0x10. Each later mask follows the same pattern with its own
            // property bit.
            if ((flag & 65555) != 0) {
                if (receiptsFilterViewData != null) {
                    checkBox8Checked = receiptsFilterViewData.checkBox8Checked;
                }
            }
            if ((flag & 73731) != 0) {
                if (receiptsFilterViewData != null) {
                    checkBox3Checked = receiptsFilterViewData.checkBox3Checked;
                }
            }
            if ((flag & 66051) != 0) {
                if (receiptsFilterViewData != null) {
                    checkBox2Checked = receiptsFilterViewData.checkBox2Checked;
                }
            }
            if ((flag & 66563) != 0) {
                if (receiptsFilterViewData != null) {
                    checkBox14Checked = receiptsFilterViewData.checkBox14Checked;
                }
            }
            if ((flag & 65603) != 0) {
                if (receiptsFilterViewData != null) {
                    checkBox6Checked = receiptsFilterViewData.checkBox6Checked;
                }
            }
            if ((flag & 81923) != 0) {
                if (receiptsFilterViewData != null) {
                    checkBox4Checked = receiptsFilterViewData.checkBox4Checked;
                }
            }
            if ((flag & 65543) != 0) {
                if (receiptsFilterViewData != null) {
                    checkBox10Checked = receiptsFilterViewData.checkBox10Checked;
                }
            }
            if ((flag & 65571) != 0) {
                if (receiptsFilterViewData != null) {
                    checkBox9Checked = receiptsFilterViewData.checkBox9Checked;
                }
            }
            if ((flag & 67587) != 0) {
                if (receiptsFilterViewData != null) {
                    checkBox12Checked = receiptsFilterViewData.checkBox12Checked;
                }
            }
            if ((flag & 65795) != 0) {
                if (receiptsFilterViewData != null) {
                    checkBox1Checked = receiptsFilterViewData.checkBox1Checked;
                }
            }
            // 98307 = 0x10000 | 0x8000 | 0x3, where 0x8000 is set for property id 417.
            if ((flag & 98307) != 0) {
                if (receiptsFilterViewData != null) {
                    checkBox5Checked = receiptsFilterViewData.checkBox5Checked;
                }
            }
            if ((flag & 65547) != 0) {
                if (receiptsFilterViewData != null) {
                    checkBox11Checked = receiptsFilterViewData.checkBox11Checked;
                }
            }
            if ((flag & 65667) != 0) {
                if (receiptsFilterViewData != null) {
                    checkBox7Checked = receiptsFilterViewData.checkBox7Checked;
                }
            }
        }

        if ((flag & 65536) != 0) {
            if ((flag & 65536) != 0) {
                PlainUtils plainUtils = PlainUtils.INSTANCE;
                flag |= 131072;
            }
            if ((flag & 65536) != 0) {
                PlainUtils plainUtils = PlainUtils.INSTANCE;
                flag |= 524288;
            }
        }

        // Only on a full rebind: attaches the write-back listeners and sets visibility, through
        // bindVisibility with false for checkBox1 to 5, checkBox13 and mboundView1, and directly
        // to VISIBLE for checkBox6 and 7. A change of a single property bit does not repeat this
        // block.
        if ((flag & 65536) != 0) {
            MaterialCheckBox materialCheckBox = this.checkBox1;
            DataBindingAdapters.bindVisibility(materialCheckBox, false);

            // setListeners installs an OnCheckedChangeListener that calls the
            // InverseBindingListener's onChange on each check change; the null argument means no
            // plain listener is chained before it.
            CompoundButtonBindingAdapter.setListeners(this.checkBox1, null, this.firstCheckListener);
            MaterialCheckBox materialCheckBox2 = this.checkBox2;
            DataBindingAdapters.bindVisibility(materialCheckBox2, false);

            CompoundButtonBindingAdapter.setListeners(this.checkBox2, null, this.secondCheckListener);
            MaterialCheckBox materialCheckBox3 = this.checkBox3;
            DataBindingAdapters.bindVisibility(materialCheckBox3, false);

            MaterialCheckBox materialCheckBox4 = this.checkBox4;
            DataBindingAdapters.bindVisibility(materialCheckBox4, false);

            MaterialCheckBox materialCheckBox5 = this.checkBox5;
            DataBindingAdapters.bindVisibility(materialCheckBox5, false);

            this.checkBox6.setVisibility(View.VISIBLE);

            CompoundButtonBindingAdapter.setListeners(this.checkBox6, null, this.thirdCheckListener);
            this.checkBox7.setVisibility(View.VISIBLE);

            CompoundButtonBindingAdapter.setListeners(this.checkBox7, null, this.fourthCheckListener);
            // checkBox3 to 5 and checkBox12 to 14 get no listener, so user changes to them are not
            // copied into the view data.
            CompoundButtonBindingAdapter.setListeners(this.checkBox8, null, this.fifthCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox9, null, this.sixthCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox10, null, this.seventhCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox11, null, this.eighthCheckListener);
            MaterialCheckBox materialCheckBox6 = this.checkBox13;
            DataBindingAdapters.bindVisibility(materialCheckBox6, false);

            LinearLayout linearLayout = this.mboundView1;
            DataBindingAdapters.bindVisibility(linearLayout, false);

        }
        // CompoundButtonBindingAdapter.setChecked changes the box only when its state differs,
        // which keeps a write-back listener from firing again when the value it just wrote comes
        // back through a rebind.
        if ((flag & 65795) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox1, checkBox1Checked);
        }
        if ((flag & 66051) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox2, checkBox2Checked);
        }
        if ((flag & 73731) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox3, checkBox3Checked);
        }
        if ((flag & 81923) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox4, checkBox4Checked);
        }
        if ((flag & 98307) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox5, checkBox5Checked);
        }
        if ((flag & 65603) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox6, checkBox6Checked);
        }
        if ((flag & 65667) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox7, checkBox7Checked);
        }
        if ((flag & 65555) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox8, checkBox8Checked);
        }
        if ((flag & 65571) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox9, checkBox9Checked);
        }
        if ((flag & 65543) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox10, checkBox10Checked);
        }
        if ((flag & 65547) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox11, checkBox11Checked);
        }
        if ((flag & 67587) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox12, checkBox12Checked);
        }
        // checkBox13 reads no view data field: it is set unchecked whenever 69635 = 0x10000 |
        // 0x1000 | 0x3 hits, where 0x1000 comes from property id 110.
        if ((flag & 69635) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox13, false);
        }
        if ((flag & 66563) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox14, checkBox14Checked);
        }
    }

    /**
     * Stores the model, sets bit 0x2, which every checked-state mask contains, notifies observers
     * of this binding that viewModel changed, and schedules a pass; with null the next pass
     * unchecks the boxes and drops the viewData observation.
     */
    @Override
    public final void setViewModel(@Nullable ReceiptsFilterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The ordinal in each listener name does not match its box; this one reads checkBox8. It
     * copies the state into checkBox8Checked and notifies id 370, which onChangeViewData turns
     * into bit 0x10, re-applying the same value on the next pass. When the view model or viewData
     * is null nothing is stored, so box and data can differ.
     */
    public final InverseBindingListener fifthCheckListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ReceiptsFilterViewData viewData;
            boolean checked = FragmentReceiptsFilterBindingImpl.this.checkBox8.isChecked();
            ReceiptsFilterViewModel viewModel = FragmentReceiptsFilterBindingImpl.this.mViewModel;
            if (viewModel != null) {
                viewData = viewModel.viewData;
            } else {
                viewData = null;
            }
            if (viewData != null) {
                viewData.checkBox8Checked = checked;
                viewData.notifyPropertyChanged(370);
            }
        }
    };

    /**
     * Reads checkBox9 and stores into checkBox9Checked; id 398 maps to bit 0x20 and mask 65571.
     */
    public final InverseBindingListener sixthCheckListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ReceiptsFilterViewData viewData;
            boolean checked = FragmentReceiptsFilterBindingImpl.this.checkBox9.isChecked();
            ReceiptsFilterViewModel viewModel = FragmentReceiptsFilterBindingImpl.this.mViewModel;
            if (viewModel != null) {
                viewData = viewModel.viewData;
            } else {
                viewData = null;
            }
            if (viewData != null) {
                viewData.checkBox9Checked = checked;
                viewData.notifyPropertyChanged(398);
            }
        }
    };

    /**
     * Reads checkBox10 and stores into checkBox10Checked; id 439 maps to bit 0x4 and mask 65543.
     */
    public final InverseBindingListener seventhCheckListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ReceiptsFilterViewData viewData;
            boolean checked = FragmentReceiptsFilterBindingImpl.this.checkBox10.isChecked();
            ReceiptsFilterViewModel viewModel = FragmentReceiptsFilterBindingImpl.this.mViewModel;
            if (viewModel != null) {
                viewData = viewModel.viewData;
            } else {
                viewData = null;
            }
            if (viewData != null) {
                viewData.checkBox10Checked = checked;
                viewData.notifyPropertyChanged(439);
            }
        }
    };

    /**
     * Reads checkBox11 and stores into checkBox11Checked; id 440 maps to bit 0x8 and mask 65547.
     */
    public final InverseBindingListener eighthCheckListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ReceiptsFilterViewData viewData;
            boolean checked = FragmentReceiptsFilterBindingImpl.this.checkBox11.isChecked();
            ReceiptsFilterViewModel viewModel = FragmentReceiptsFilterBindingImpl.this.mViewModel;
            if (viewModel != null) {
                viewData = viewModel.viewData;
            } else {
                viewData = null;
            }
            if (viewData != null) {
                viewData.checkBox11Checked = checked;
                viewData.notifyPropertyChanged(440);
            }
        }
    };

    /**
     * Reads checkBox1 and stores into checkBox1Checked; id 109 maps to bit 0x100 and mask 65795.
     */
    public final InverseBindingListener firstCheckListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ReceiptsFilterViewData viewData;
            boolean checked = FragmentReceiptsFilterBindingImpl.this.checkBox1.isChecked();
            ReceiptsFilterViewModel viewModel = FragmentReceiptsFilterBindingImpl.this.mViewModel;
            if (viewModel != null) {
                viewData = viewModel.viewData;
            } else {
                viewData = null;
            }
            if (viewData != null) {
                viewData.checkBox1Checked = checked;
                viewData.notifyPropertyChanged(109);
            }
        }
    };

    /**
     * Reads checkBox2 and stores into checkBox2Checked; id 149 maps to bit 0x200 and mask 66051.
     */
    public final InverseBindingListener secondCheckListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ReceiptsFilterViewData viewData;
            boolean checked = FragmentReceiptsFilterBindingImpl.this.checkBox2.isChecked();
            ReceiptsFilterViewModel viewModel = FragmentReceiptsFilterBindingImpl.this.mViewModel;
            if (viewModel != null) {
                viewData = viewModel.viewData;
            } else {
                viewData = null;
            }
            if (viewData != null) {
                viewData.checkBox2Checked = checked;
                viewData.notifyPropertyChanged(149);
            }
        }
    };

    /**
     * Reads checkBox6 and stores into checkBox6Checked; id 191 maps to bit 0x40 and mask 65603.
     */
    public final InverseBindingListener thirdCheckListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ReceiptsFilterViewData viewData;
            boolean checked = FragmentReceiptsFilterBindingImpl.this.checkBox6.isChecked();
            ReceiptsFilterViewModel viewModel = FragmentReceiptsFilterBindingImpl.this.mViewModel;
            if (viewModel != null) {
                viewData = viewModel.viewData;
            } else {
                viewData = null;
            }
            if (viewData != null) {
                viewData.checkBox6Checked = checked;
                viewData.notifyPropertyChanged(191);
            }
        }
    };

    /**
     * Reads checkBox7 and stores into checkBox7Checked; id 313 maps to bit 0x80 and mask 65667.
     */
    public final InverseBindingListener fourthCheckListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ReceiptsFilterViewData viewData;
            boolean checked = FragmentReceiptsFilterBindingImpl.this.checkBox7.isChecked();
            ReceiptsFilterViewModel viewModel = FragmentReceiptsFilterBindingImpl.this.mViewModel;
            if (viewModel != null) {
                viewData = viewModel.viewData;
            } else {
                viewData = null;
            }
            if (viewData != null) {
                viewData.checkBox7Checked = checked;
                viewData.notifyPropertyChanged(313);
            }
        }
    };


    /**
     * True while any dirty bit is set, that is between a setter or change notification and the
     * next executeBindings, which clears the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags with 0x10000 instead of OR-ing; that bit is in every mask and gates the
     * listener and visibility block, so the next pass redoes everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 65536L;
        }
        this.requestRebind();
    }

    /**
     * Index 0 is the viewData slot registered in executeBindings; a true result makes
     * ViewDataBinding request a rebind, and other indices return false.
     */
    @Override
    public final boolean onFieldChange(int index, @Nullable Object obj, int newValue) {
        switch (index) {
            case 0:
                return onChangeViewData(
                        (com.melrinia.cashdesk.android.activity.main.ui.receipts.filter
                                .ReceiptsFilterViewData) obj,
                        newValue);
        }
        return false;
    }

    /**
     * Generic entry by variable id: 563 routes to setViewModel, a value of another type fails the
     * cast with ClassCastException, and any other id returns false to report it was not handled.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        switch (variableId) {
            case 563: {
                setViewModel((ReceiptsFilterViewModel) value);
                return true;
            }
        }
        return false;
    }

    /**
     * Maps each property id from the view data to one dirty bit. Id 0 is the library's
     * whole-object change and sets 0x1, which every checked-state mask contains; unknown ids
     * return false, so no rebind is requested.
     */
    private boolean onChangeViewData(ReceiptsFilterViewData viewData, int changeId) {
        switch (changeId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 439: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 440: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 370: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 398: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 191: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 313: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 109: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 149: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // No listener in this class sends ids 511, 409, 110, 408, 291 or 417; they refresh
            // checkBox14, 12, 13, 3, 4 and 5 in that order.
            case 511: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 409: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 110: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 408: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 291: {
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 417: {
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
}
