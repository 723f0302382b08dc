/*
 * Holds service call parameters in one Bundle and parcels as that bundle alone. The stub rebuilds
 * it through CREATOR when a runService transaction carries a nonzero marker.
 */
package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ServiceParams implements Parcelable {
  public static final Creator<ServiceParams> CREATOR = new Creator<ServiceParams>() {
    @Override
    public ServiceParams createFromParcel(Parcel in) {
      return new ServiceParams(in);
    }

    @Override
    public ServiceParams[] newArray(int size) {
      return new ServiceParams[size];
    }
  };
  /**
   * final fixes only the reference; callers still add entries to the bundle itself, and toString
   * prints its contents.
   */
  public final Bundle bundle;

  public ServiceParams() {
    bundle = new Bundle();
  }

  public ServiceParams(Parcel in) {
    this.bundle = in.readBundle(ServiceParams.class.getClassLoader());
  }

  @NonNull
  @Override
  public String toString() {
    return "ServiceParams{" +
        "bundle=" + bundle +
        '}';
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
