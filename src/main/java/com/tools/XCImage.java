/*
 * Image record passed between processes as a Parcelable. writeToParcel writes path, label, format,
 * channels, width, height, the timestamp in milliseconds and the pixels, in that order. The Parcel
 * constructor, reached through CREATOR, must read them back in exactly the same order.
 */
package com.tools;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class XCImage implements Parcelable {
    public static final Parcelable.Creator<XCImage> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new XCImage(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new XCImage[i];
        }
    };
    public int channels;
    public int format;
    public int height;
    public String label;
    public byte[] pixels;
    public String path;
    public Date timestamp;
    public int width;

    public XCImage(Parcel parcel) {
        try {
            this.path = parcel.readString();
            this.label = parcel.readString();
            this.format = parcel.readInt();
            this.channels = parcel.readInt();
            this.width = parcel.readInt();
            this.height = parcel.readInt();
            this.timestamp = new Date(parcel.readLong());
            // The array is sized width times height, so 640 by 480 gives 307200 bytes.
            // readByteArray fails unless the written pixel array has exactly that length, whatever
            // channels holds.
            this.pixels = new byte[this.height * this.width];
            parcel.readByteArray(this.pixels);
        } catch (Exception e) {
            // Any read failure, including a pixel-length mismatch, surfaces as an unchecked
            // exception with the cause attached.
            throw new RuntimeException("Unable to read XCImage from Parcel", e);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.path);
        parcel.writeString(this.label);
        parcel.writeInt(this.format);
        parcel.writeInt(this.channels);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        // timestamp must be set before writing, because getTime is called on it directly.
        parcel.writeLong(this.timestamp.getTime());
        parcel.writeByteArray(this.pixels);
    }
}
