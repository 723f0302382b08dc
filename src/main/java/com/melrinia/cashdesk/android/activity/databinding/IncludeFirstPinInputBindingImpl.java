/*
 * Binds a PinViewModel's pinData to four ImageViews, showing ic_ellipse when a flag is true and
 * ic_ellipse_white when it is false. setViewModel and property changes from the observed pinData
 * set bits in mDirtyFlags. executeBindings snapshots and clears those bits, re-registers pinData
 * in slot 0 and reloads only the drawables whose masks match. Each flag feeds one view: pinMasked
 * goes to pinMaskedIcon, keyboardHidden to loadingIcon, loading to errorIcon and errorShown to
 * keyboardHiddenIcon.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewData;
import com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewModel;

@SuppressWarnings("unchecked")
public class IncludeFirstPinInputBindingImpl extends IncludeFirstPinInputBinding  {

    /**
     * Bits: 0x1 whole pinData, 0x2 view model, 0x40 full refresh. 0x4, 0x8, 0x10 and 0x20 each
     * belong to exactly one property mask: pinMasked (0x47), loading (0x4b), keyboardHidden (0x53)
     * and errorShown (0x63). Starting at -1, every bit is set until invalidateAll narrows it to
     * 0x40.
     */
    public long mDirtyFlags = -1L;

    public IncludeFirstPinInputBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Maps five views with no id table; the private constructor passes them to the superclass
        // in slot order and clears their tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private IncludeFirstPinInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            );
        this.pinLayout.setTag(null);
        this.pinMaskedIcon.setTag(null);
        this.errorIcon.setTag(null);
        this.loadingIcon.setTag(null);
        this.keyboardHiddenIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets only 0x40, which every mask in executeBindings contains, so this one bit
            // reloads all four drawables.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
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
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((PinViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable PinViewModel ViewModel) {
        // Bit 0x2 is in all four property masks, so a new view model reloads every drawable and
        // re-registers its pinData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPinData((PinViewData) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a pinData property id to its bit. For example, id 203 sets 0x4, which only the
     * pinMasked mask 0x47 contains, so only pinMaskedIcon is reloaded. BR._all sets 0x1 and
     * reloads all four icons; unknown ids return false.
     */
    private boolean onChangeViewModelPinData(PinViewData ViewModelPinData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 203) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 451) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 523) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 207) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot-and-clear under the lock keeps changes made during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PinViewModel viewModel = this.mViewModel;
        // Starts as null because the errorShown branch below has no else that would assign it when
        // 0x63 is clear.
        Drawable pinDataErrorShownDrawableIcEllipseDrawableIcEllipseWhite = null;
        Drawable pinDataKeyboardHiddenDrawableIcEllipseDrawableIcEllipseWhite;
        Drawable pinDataPinMaskedDrawableIcEllipseDrawableIcEllipseWhite;
        Drawable pinDataLoadingDrawableIcEllipseDrawableIcEllipseWhite;

        // 0x7f covers every bit. When none is set, all drawables stay null and every write below
        // is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {
            PinViewData pinData = null;
            if (viewModel != null) {
                // read viewModel.pinData
                pinData = viewModel.getPinData();
            }
            // Keeps observation slot 0 on the current pinData, and clears it when the view model
            // or its pinData is null, so property changes keep reaching onChangeViewModelPinData.
            updateRegistration(0, pinData);

            if ((dirtyFlags & 0x53L) != 0) {
                // A missing pinData counts as false and gives the white ellipse. Each drawable is
                // resolved against the context of the ImageView it is later written to.
                boolean pinDataKeyboardHidden = false;
                if (pinData != null) {
                    // read viewModel.pinData.keyboardHidden
                    pinDataKeyboardHidden = pinData.getKeyboardHidden();
                }
                dirtyFlags |= pinDataKeyboardHidden ? 0x100L : 0x80L;
                pinDataKeyboardHiddenDrawableIcEllipseDrawableIcEllipseWhite = AppCompatResources.getDrawable(loadingIcon.getContext(),
                        pinDataKeyboardHidden ? R.drawable.ic_ellipse : R.drawable.ic_ellipse_white);
            }
            else {
                pinDataKeyboardHiddenDrawableIcEllipseDrawableIcEllipseWhite = null;
            }
            if ((dirtyFlags & 0x47L) != 0) {
                boolean pinDataPinMasked = false;
                if (pinData != null) {
                    // read viewModel.pinData.pinMasked
                    pinDataPinMasked = pinData.getPinMasked();
                }
                dirtyFlags |= pinDataPinMasked ? 0x1000L : 0x800L;
                pinDataPinMaskedDrawableIcEllipseDrawableIcEllipseWhite = AppCompatResources.getDrawable(pinMaskedIcon.getContext(),
                        pinDataPinMasked ? R.drawable.ic_ellipse : R.drawable.ic_ellipse_white);
            }
            else {
                pinDataPinMaskedDrawableIcEllipseDrawableIcEllipseWhite = null;
            }
            if ((dirtyFlags & 0x4bL) != 0) {
                boolean pinDataLoading = false;
                if (pinData != null) {
                    // read viewModel.pinData.loading
                    pinDataLoading = pinData.getLoading();
                }
                dirtyFlags |= pinDataLoading ? 0x400L : 0x200L;
                pinDataLoadingDrawableIcEllipseDrawableIcEllipseWhite = AppCompatResources.getDrawable(errorIcon.getContext(),
                        pinDataLoading ? R.drawable.ic_ellipse : R.drawable.ic_ellipse_white);
            }
            else {
                pinDataLoadingDrawableIcEllipseDrawableIcEllipseWhite = null;
            }
            if ((dirtyFlags & 0x63L) != 0) {
                boolean pinDataErrorShown = false;
                if (pinData != null) {
                    // read viewModel.pinData.errorShown
                    pinDataErrorShown = pinData.getErrorShown();
                }
                dirtyFlags |= pinDataErrorShown ? 0x4000L : 0x2000L;
                pinDataErrorShownDrawableIcEllipseDrawableIcEllipseWhite = AppCompatResources.getDrawable(keyboardHiddenIcon.getContext(),
                        pinDataErrorShown ? R.drawable.ic_ellipse : R.drawable.ic_ellipse_white);
            }
        }
        else {
            pinDataErrorShownDrawableIcEllipseDrawableIcEllipseWhite = null;
            pinDataKeyboardHiddenDrawableIcEllipseDrawableIcEllipseWhite = null;
            pinDataPinMaskedDrawableIcEllipseDrawableIcEllipseWhite = null;
            pinDataLoadingDrawableIcEllipseDrawableIcEllipseWhite = null;
        }
        // Each drawable is written only when its own mask matched, so a single property change
        // touches just one ImageView.
        if ((dirtyFlags & 0x47L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.pinMaskedIcon, pinDataPinMaskedDrawableIcEllipseDrawableIcEllipseWhite);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.errorIcon, pinDataLoadingDrawableIcEllipseDrawableIcEllipseWhite);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.loadingIcon, pinDataKeyboardHiddenDrawableIcEllipseDrawableIcEllipseWhite);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.keyboardHiddenIcon, pinDataErrorShownDrawableIcEllipseDrawableIcEllipseWhite);
        }
    }
}
