/*
 * Binds one payment line of a receipt: the name text shows the payment type's description and the
 * sum text shows the sum formatted by NumberFormat.formatMoney. Only two bits are used, 0x1 for a
 * new model and 0x2 for a full refresh, and either one rewrites both texts. No model properties
 * are observed, so a change inside an existing model appears only after setVariable or
 * invalidateAll.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptPaymentItemModel;
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType;
import com.melrinia.cashdesk.android.utils.NumberFormat;

import java.math.BigDecimal;

public class ItemLayoutReceiptPaymentItemBindingImpl extends ItemLayoutReceiptPaymentItemBinding  {

    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x2.
     */
    public long dirtyFlags = -1L;

    public ItemLayoutReceiptPaymentItemBindingImpl(@NonNull View view,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // The array has three slots: slot 0 is the constraint layout root, slot 1 the name text
        // and slot 2 the sum text, matching the casts in the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
                null, null ));
    }

    private ItemLayoutReceiptPaymentItemBindingImpl(DataBindingComponent bindingComponent, View view,
                                                    Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.sumText.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and reset under the lock, so a setVariable that arrives during a pass
        // is applied in the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String modelSumBigDecimalNumberFormatFormatMoney = null;
        ReceiptPaymentItemModel model = this.model;
        PaymentType modelPaymentType = null;
        String modelPaymentTypeDescription = null;
        BigDecimal modelSum = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The paymentType and sum fields are read directly; a null model or a null payment
                // type gives the name text null.
                if (model != null) {
                    // read model.paymentType
                    modelPaymentType = model.paymentType;
                    // read model.sum
                    modelSum = model.sum;
                }


                if (modelPaymentType != null) {
                    // read model.paymentType.description
                    modelPaymentTypeDescription = modelPaymentType.getDescription();
                }


                // read NumberFormat.formatMoney(model.sum)
                modelSumBigDecimalNumberFormatFormatMoney = NumberFormat.formatMoney(modelSum);
        }
        // formatMoney is called with whatever sum was read, null included, and its result is
        // written together with the description whenever either bit is set.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, modelPaymentTypeDescription);
            TextViewBindingAdapter.setText(this.sumText, modelSumBigDecimalNumberFormatFormatMoney);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stores the model and sets bit 0x1 before requesting a rebind; any other id returns false and
     * stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 245: the model variable
        if (245 == variableId) {
            this.model = (ReceiptPaymentItemModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(245);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Always reports no change, since no field is registered for observation in this binding.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object fieldObject, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
