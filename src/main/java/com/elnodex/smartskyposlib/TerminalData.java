/*
 * Top-level container parcelled as one Bundle: writeToParcel writes it, CREATOR rebuilds it from
 * the Parcel, and getTerminals reads the "terminals" list out of it.
 */
package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

import androidx.annotation.NonNull;

/**
 * Parcelable whose wire form is one Bundle holding the "terminals" list.
 */
public class TerminalData implements Parcelable {
  public static final Parcelable.Creator<TerminalData> CREATOR = new Parcelable.Creator<TerminalData>() {
    @Override
    public TerminalData createFromParcel(Parcel in) {
      return new TerminalData(in);
    }

    @Override
    public TerminalData[] newArray(int size) {
      return new TerminalData[size];
    }
  };
  public final Bundle bundle;

  public TerminalData() {
    bundle = new Bundle();
  }

  public TerminalData(Parcel in) {
    // The class's loader is handed over so the Terminal entries in the list can be unmarshalled.
    this.bundle = in.readBundle(TerminalData.class.getClassLoader());
  }

  public ArrayList<Terminal> getTerminals() {
    // Null when "terminals" is absent.
    return bundle.getParcelableArrayList("terminals");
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
