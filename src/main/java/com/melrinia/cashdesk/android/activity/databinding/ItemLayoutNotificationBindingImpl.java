/*
 * Fills a notification row from NotificationsItemModel: the header and the formatted date go into
 * two TextViews, and the icon is visible only for an unread notification. setVariable stores the
 * model without observing it and sets bit 0x1. invalidateAll sets bit 0x2. Both schedule
 * executeBindings, which takes and clears the flags, reads the notification and updates all three
 * views together.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.main.ui.notifications.NotificationsItemModel;
import com.melrinia.cashdesk.android.rest.bean.notifications.Notification;

public class ItemLayoutNotificationBindingImpl extends ItemLayoutNotificationBinding {

    public ItemLayoutNotificationBindingImpl(@NonNull android.view.View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings returns four slots: slot 0 is the root, slot 1 headerText, slot 2 dateText
        // and slot 3 icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemLayoutNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse order of their indices: 3, 2, 1. This matches the parameter
        // order icon, dateText, headerText.
        super(bindingComponent, root, (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]);
        this.dateText.setTag(null);
        this.headerText.setTag(null);
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 245 is accepted. The model is not observed, so later edits to its notification
        // appear only after another setVariable or invalidateAll.
        if (245 == variableId) {
            this.mViewModel = (NotificationsItemModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(245);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setter that runs during this pass
        // leave bits for a following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelNotificationIsRead = false;
        com.melrinia.cashdesk.android.activity.main.ui.notifications.NotificationsItemModel viewModel = mViewModel;
        int viewModelNotificationIsReadViewGONEViewVISIBLE = 0;
        java.lang.String viewModelNotificationDateFormat = null;
        java.lang.String viewModelNotificationHeader = null;
        com.melrinia.cashdesk.android.rest.bean.notifications.Notification viewModelNotification = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.notification
                    viewModelNotification = viewModel.getNotification();
                }

                // With no notification, the texts stay null and the read flag stays false, which
                // the negation below turns into a visible icon.
                if (viewModelNotification != null) {
                    // read viewModel.notification.read
                    viewModelNotificationIsRead = viewModelNotification.isRead();
                    // read viewModel.notification.dateFormat
                    viewModelNotificationDateFormat = viewModelNotification.dateFormat();
                    // read viewModel.notification.header
                    viewModelNotificationHeader = viewModelNotification.getHeader();
                }

                // read !viewModel.notification.read
                viewModelNotificationIsRead = !viewModelNotificationIsRead;
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelNotificationIsRead) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read viewModel.notification.read ? View.GONE : View.VISIBLE
                viewModelNotificationIsReadViewGONEViewVISIBLE = ((viewModelNotificationIsRead) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // After the negation, read true gives GONE and read false gives VISIBLE. For example,
            // an unread notification shows the icon, and opening it (isRead true) hides the icon
            // on the next pass.
            this.icon.setVisibility(viewModelNotificationIsReadViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelNotificationDateFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelNotificationHeader);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
