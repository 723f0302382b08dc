/*
 * Carries a report as one Bundle; writeToParcel writes only that bundle, and CREATOR reads it back
 * through the Parcel constructor.
 */
package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ReportResult implements Parcelable {
  public static final Creator<ReportResult> CREATOR = new Creator<ReportResult>() {
    @Override
    public ReportResult createFromParcel(Parcel in) {
      return new ReportResult(in);
    }

    @Override
    public ReportResult[] newArray(int size) {
      return new ReportResult[size];
    }
  };
  public Bundle bundle;

  public ReportResult() {
    bundle = new Bundle();
  }

  /**
   * The class loader is used for any custom values stored inside the bundle when they are read.
   */
  public ReportResult(Parcel in) {
    bundle = in.readBundle(ReportResult.class.getClassLoader());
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
