/*
 * Abstract binding for the item picture screen. It keeps a SimpleDraweeView and a caption TextView
 * as public final fields and holds a bindable NomenclaturePictureViewModel. A subclass stores the
 * view model through setViewModel, and getViewModel reads it back.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture.NomenclaturePictureViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentNomenclaturePictureBinding extends ViewDataBinding {

    // Fields
    public static final int flagDefault = 0;

    @NonNull
    public final SimpleDraweeView pictureView;
    @NonNull
    public final TextView captionText;

    // Variables
    @Bindable
    public NomenclaturePictureViewModel mViewModel;

    // Constructors
    public FragmentNomenclaturePictureBinding(Object _bindingComponent, View _root, SimpleDraweeView pictureView, TextView captionText) {
        // The 1 is the local field count, so ViewDataBinding reserves one observer slot.
        super(_bindingComponent, _root, 1);

        this.pictureView = pictureView;
        this.captionText = captionText;
    }

    // Methods
    public abstract void setViewModel(@Nullable NomenclaturePictureViewModel viewModel);

    /**
     * Null until a view model is assigned.
     */
    @Nullable
    public NomenclaturePictureViewModel getViewModel() {
        return mViewModel;
    }
}
