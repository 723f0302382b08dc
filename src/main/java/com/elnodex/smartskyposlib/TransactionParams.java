/*
 * Request holder with no typed accessors: callers put values into the public Bundle, and
 * parcelling sends only that Bundle, written by writeToParcel and rebuilt through CREATOR on the
 * other side.
 */
package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Parcelable whose wire form is one Bundle: amount, terminalId, currencyCode and the other request keys.
 */
public class TransactionParams implements Parcelable {
  public static final Parcelable.Creator<TransactionParams> CREATOR = new Parcelable.Creator<TransactionParams>() {
    @Override
    public TransactionParams createFromParcel(Parcel in) {
      return new TransactionParams(in);
    }

    @Override
    public TransactionParams[] newArray(int size) {
      return new TransactionParams[size];
    }
  };
  public final Bundle bundle;

  public TransactionParams() {
    bundle = new Bundle();
  }

  /**
   * Must read exactly what writeToParcel writes, a single Bundle, or the parcel falls out of step.
   */
  public TransactionParams(Parcel in) {
    this.bundle = in.readBundle(TransactionParams.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    dest.writeBundle(this.bundle);
  }
}
