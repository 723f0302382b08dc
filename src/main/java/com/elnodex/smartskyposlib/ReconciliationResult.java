/*
 * Wraps a single Bundle as a Parcelable so that a reconciliation result can cross a binder call.
 * Its parcel form is just that bundle, written by writeToParcel and read back by the Parcel
 * constructor that CREATOR calls.
 */
package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ReconciliationResult implements Parcelable {
  public static final Parcelable.Creator<ReconciliationResult> CREATOR = new Parcelable.Creator<ReconciliationResult>() {
    @Override
    public ReconciliationResult createFromParcel(Parcel in) {
      return new ReconciliationResult(in);
    }

    @Override
    public ReconciliationResult[] newArray(int size) {
      return new ReconciliationResult[size];
    }
  };

  /**
   * Public and reassignable; it is empty after the no-arg constructor, and after unparceling it
   * holds whatever readBundle returned.
   */
  public Bundle bundle;

  public ReconciliationResult() {
    bundle = new Bundle();
  }

  public ReconciliationResult(Parcel in) {
    bundle = in.readBundle(ReconciliationResult.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NonNull  Parcel dest, int flags) {
    dest.writeBundle(this.bundle);
  }
}
