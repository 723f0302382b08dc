/*
 * Parcelable currency whose whole state is the public Bundle: the no-arg constructor starts it
 * empty, writeToParcel writes it, and CREATOR rebuilds an instance by reading it back. The getters
 * read the two string keys, returning null when a key is absent.
 */
package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * One currency of an operation, as a Bundle: "currencyCode" (ISO 4217 numeric, as text) and "currencyCaption".
 */
public class Currency implements Parcelable {
  public static final Parcelable.Creator<Currency> CREATOR = new Parcelable.Creator<Currency>() {
    @Override
    public Currency createFromParcel(Parcel in) {
      return new Currency(in);
    }

    @Override
    public Currency[] newArray(int size) {
      return new Currency[size];
    }
  };
  public final Bundle bundle;

  public Currency() {
    bundle = new Bundle();
  }

  /**
   * The class's loader lets the Bundle unmarshal any Parcelable values it holds.
   */
  public Currency(Parcel in) {
    this.bundle = in.readBundle(Currency.class.getClassLoader());
  }

  public String getCurrencyCode() {
    return bundle.getString("currencyCode");
  }

  public String getCurrencyCaption() {
    return bundle.getString("currencyCaption");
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
