/*
 * Parcelable operation entry kept in one public Bundle; the Parcel form is that Bundle alone,
 * written by writeToParcel and read back through CREATOR, and each getter reads one key from it.
 */
package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

import androidx.annotation.NonNull;

/**
 * One operation a terminal offers, as a Bundle: "type" code ("00" payment, "20" refund ...), "name", "enableMoto" and its "currencies".
 */
public class Operation implements Parcelable {
  public static final Parcelable.Creator<Operation> CREATOR = new Parcelable.Creator<Operation>() {
    @Override
    public Operation createFromParcel(Parcel in) {
      return new Operation(in);
    }

    @Override
    public Operation[] newArray(int size) {
      return new Operation[size];
    }
  };
  public final Bundle bundle;

  public Operation() {
    bundle = new Bundle();
  }

  public Operation(Parcel in) {
    // The class's loader is handed over so the nested Currency parcelables can be unmarshalled.
    this.bundle = in.readBundle(Operation.class.getClassLoader());
  }

  public String getType() {
    return bundle.getString("type");
  }

  public String getName() {
    return bundle.getString("name");
  }

  public Boolean getEnableMoto() {
    // The primitive default is boxed, so this returns false, never null, when "enableMoto" is
    // absent.
    return bundle.getBoolean("enableMoto", false);
  }

  public ArrayList<Currency> getCurrencies() {
    // Null when the "currencies" key is absent.
    return bundle.getParcelableArrayList("currencies");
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
