/*
 * Parcelable terminal entry stored in one public Bundle: writeToParcel writes the Bundle, CREATOR
 * rebuilds an instance by reading it back, and the getters read the "terminalId" string and the
 * "operations" list.
 */
package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

import androidx.annotation.NonNull;

/**
 * One terminal of the service, as a Bundle: "terminalId" and its "operations".
 */
public class Terminal implements Parcelable {
  public static final Parcelable.Creator<Terminal> CREATOR = new Parcelable.Creator<Terminal>() {
    @Override
    public Terminal createFromParcel(Parcel in) {
      return new Terminal(in);
    }

    @Override
    public Terminal[] newArray(int size) {
      return new Terminal[size];
    }
  };
  public final Bundle bundle;

  public Terminal() {
    bundle = new Bundle();
  }

  public Terminal(Parcel in) {
    // Passing the class's loader lets the nested Operation parcelables be rebuilt.
    this.bundle = in.readBundle(Terminal.class.getClassLoader());
  }

  public String getTerminalId() {
    // Null when "terminalId" is absent.
    return bundle.getString("terminalId");
  }

  public ArrayList<Operation> getOperations() {
    // Null when "operations" is absent.
    return bundle.getParcelableArrayList("operations");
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
