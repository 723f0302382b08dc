/*
 * Result holder with no typed accessors: callers read and fill the public Bundle directly, and the
 * Parcel form is just that Bundle, written by writeToParcel and read back by the constructor
 * CREATOR calls.
 */
package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Parcelable whose wire form is one Bundle, answering the service info, status, config and run calls.
 */
public class ServiceResult implements Parcelable {
  public static final Parcelable.Creator<ServiceResult> CREATOR = new Parcelable.Creator<ServiceResult>() {
    @Override
    public ServiceResult createFromParcel(Parcel in) {
      return new ServiceResult(in);
    }

    @Override
    public ServiceResult[] newArray(int size) {
      return new ServiceResult[size];
    }
  };
  public final Bundle bundle;

  public ServiceResult() {
    bundle = new Bundle();
  }

  /**
   * Reads exactly the one Bundle that writeToParcel wrote.
   */
  public ServiceResult(Parcel in) {
    this.bundle = in.readBundle(ServiceResult.class.getClassLoader());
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
