// Stand-in for com.alnolix.service.payment.PaymentData of the PCL payment service SDK, which no
// registry serves: the transaction record the service hands back, carried as one Bundle.
package com.alnolix.service.payment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PaymentData implements Parcelable {

    public static final Creator<PaymentData> CREATOR = new Creator<PaymentData>() {
        @Override
        public PaymentData createFromParcel(Parcel in) {
            return new PaymentData(in);
        }

        @Override
        public PaymentData[] newArray(int size) {
            return new PaymentData[size];
        }
    };

    public Bundle bundle;

    public PaymentData() {
        bundle = new Bundle();
    }

    protected PaymentData(Parcel in) {
        bundle = in.readBundle(PaymentData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }
}
