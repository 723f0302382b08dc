/*
 * Result holder backed by one public Bundle; parcelling moves only that Bundle, and the two
 * getters read the "code" and "rc" keys from it.
 */
package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Parcelable whose wire form is one Bundle: "code" (0 on success, 301 when cancelled) and "rc", the host response code.
 */
public class TransactionResult implements Parcelable {
  public static final Parcelable.Creator<TransactionResult> CREATOR = new Parcelable.Creator<TransactionResult>() {
    @Override
    public TransactionResult createFromParcel(Parcel in) {
      return new TransactionResult(in);
    }

    @Override
    public TransactionResult[] newArray(int size) {
      return new TransactionResult[size];
    }
  };
  public final Bundle bundle;

  public TransactionResult() {
    bundle = new Bundle();
  }

  public TransactionResult(Parcel in) {
    // The class's loader goes to the Bundle for any Parcelable values it carries.
    this.bundle = in.readBundle(TransactionResult.class.getClassLoader());
  }

  public int getCode() {
    // getInt gives 0 when "code" is missing, so an absent code cannot be told from a stored 0.
    return bundle.getInt("code");
  }

  public String getRc() {
    // Null when "rc" is absent.
    return bundle.getString("rc");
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
