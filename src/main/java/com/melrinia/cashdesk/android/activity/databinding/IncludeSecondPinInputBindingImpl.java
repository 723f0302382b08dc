/*
 * Binds four dot ImageViews inside a ConstraintLayout to a PinViewModel, switching each between a
 * filled and a white ellipse drawable. setViewModel, invalidateAll and onFieldChange (for the
 * registered PinViewData) set bits in dirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits, rereads getPinData, and redraws only the dots whose masks
 * match. The PinViewData is registered as local field 0 on every pass that reads it, so its
 * property notifications come back through onFieldChange. dirtyFlags is read and written only
 * under the instance lock.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewData;
import com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewModel;

public class IncludeSecondPinInputBindingImpl extends IncludeSecondPinInputBinding {

    /**
     * Bits: 0x1 means the PinViewData was replaced or fully changed, 0x2 the viewModel was set,
     * and 0x40 a full rebind. 0x4, 0x8, 0x10 and 0x20 are field ids 424, 427, 428 and 425, which
     * feed the first, second, third and fourth dot. The -1 start value is overwritten by
     * invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public IncludeSecondPinInputBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects five tagged views into an array; the constructor below passes index
        // 0 as the container and 1 to 4 as the four dots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private IncludeSecondPinInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4]);

        // Clears the tags mapBindings used to locate these views; the root gets the binding's own
        // tag through setRootTag.
        this.pinContainer.setTag(null);
        this.firstDot.setTag(null);
        this.secondDot.setTag(null);
        this.thirdDot.setTag(null);
        this.fourthDot.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings draws all four dots.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits marked after this point survive for the next
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }

        android.graphics.drawable.Drawable dotsDrawable = null;
        android.graphics.drawable.Drawable deleteDrawable = null;
        android.graphics.drawable.Drawable confirmDrawable = null;
        android.graphics.drawable.Drawable hintDrawable = null;
        PinViewModel viewDataLiveData = this.mViewModel;
        PinViewData viewData = null;

        // 0x7f covers every source bit; if none is set, no dot is touched.
        if ((dirtyFlags & 0x7fL) != 0) {

            if (viewDataLiveData != null) {
                viewData = viewDataLiveData.getPinData();
            }
            // Registers the current PinViewData, possibly null, as local field 0, replacing any
            // earlier registration so later property changes reach onFieldChange.
            updateRegistration(0, viewData);

            // Example: only field id 427 fired, so dirtyFlags is 0x8. 0x8 & 0x4b is nonzero, so
            // the second dot is recomputed, while the 0x63, 0x47 and 0x53 checks fail and the
            // other dots keep their drawables.
            if ((dirtyFlags & 0x4bL) != 0) {

                // read viewDataLiveData.pinData.deleteVisible
                boolean viewDatadeleteVisible = false;
                // With no viewModel or no pin data the flag stays false, which selects the white
                // ellipse.
                if (viewData != null) {
                    viewDatadeleteVisible = viewData.getDeleteVisible();
                }

                if ((dirtyFlags & 0x4bL) != 0) {
                    if (viewDatadeleteVisible) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read viewDataLiveData.pinData.deleteVisible ? @drawable/ic_ellipse : @drawable/ic_ellipse_white
                deleteDrawable = viewDatadeleteVisible ?
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(secondDot.getContext(), R.drawable.ic_ellipse) :
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(secondDot.getContext(), R.drawable.ic_ellipse_white);

            }
            if ((dirtyFlags & 0x63L) != 0) {

                // read viewDataLiveData.pinData.hintVisible
                boolean viewDatahintVisible = false;
                if (viewData != null) {
                    viewDatahintVisible = viewData.getHintVisible();
                }

                if ((dirtyFlags & 0x63L) != 0) {
                    if (viewDatahintVisible) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // read viewDataLiveData.pinData.hintVisible ? @drawable/ic_ellipse : @drawable/ic_ellipse_white
                hintDrawable = viewDatahintVisible ?
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(fourthDot.getContext(), R.drawable.ic_ellipse) :
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(fourthDot.getContext(), R.drawable.ic_ellipse_white);

            }
            if ((dirtyFlags & 0x47L) != 0) {

                // read viewDataLiveData.pinData.dotsVisible
                boolean viewDatadotsVisible = false;
                if (viewData != null) {
                    viewDatadotsVisible = viewData.getDotsVisible();
                }

                if ((dirtyFlags & 0x47L) != 0) {
                    if (viewDatadotsVisible) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // read viewDataLiveData.pinData.dotsVisible ? @drawable/ic_ellipse : @drawable/ic_ellipse_white
                dotsDrawable = viewDatadotsVisible ?
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(firstDot.getContext(), R.drawable.ic_ellipse) :
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(firstDot.getContext(), R.drawable.ic_ellipse_white);

            }
            if ((dirtyFlags & 0x53L) != 0) {

                // read viewDataLiveData.pinData.confirmVisible
                boolean viewDataconfirmVisible = false;
                if (viewData != null) {
                    viewDataconfirmVisible = viewData.getConfirmVisible();
                }

                if ((dirtyFlags & 0x53L) != 0) {
                    if (viewDataconfirmVisible) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read viewDataLiveData.pinData.confirmVisible ? @drawable/ic_ellipse : @drawable/ic_ellipse_white
                confirmDrawable = viewDataconfirmVisible ?
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(thirdDot.getContext(), R.drawable.ic_ellipse) :
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(thirdDot.getContext(), R.drawable.ic_ellipse_white);

            }
        }

        // Each dot is written only when its own bit or a shared bit (0x1, 0x2, 0x40) is set. These
        // masks match the ones that computed each drawable, so a drawable is never applied before
        // it is computed.
        if ((dirtyFlags & 0x47L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.firstDot, dotsDrawable);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.secondDot, deleteDrawable);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.thirdDot, confirmDrawable);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.fourthDot, hintDrawable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while a marked change has not yet been consumed by executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; returning false tells the caller this layout
        // has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewModel ViewModel) {
        // The field is assigned before the bit is set and the rebind requested, so the next pass
        // reads the new model; bit 0x2 reaches every dot.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPinData((com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPinData(com.melrinia.cashdesk.android.activity.enter.ui.pin.PinViewData PinViewData, int fieldId) {
        // Each recognised id sets one bit and returns true; any other id returns false and marks
        // nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 424) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 427) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 428) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 425) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending partial bits are replaced by the full-rebind
            // bit, which every mask includes.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
