/*
 * Wraps a single non-null publish version string and passes it as a Parcelable, with equality and
 * hashing taken from that string alone.
 */
package com.dorvetor.lockscreenpasscode.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Checks;

public final class ZipperVersion implements Parcelable {
    public static final Parcelable.Creator<ZipperVersion> CREATOR = new Creator();
    private final String publish_version;

    /**
     * Rejecting null here through Checks lets hashCode call the string's hashCode without a null
     * test.
     */
    public ZipperVersion(String publish_version) {
        Checks.checkParameterNotNull(publish_version, "publish_version");
        this.publish_version = publish_version;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ZipperVersion(publish_version=");
        sb.append(this.publish_version);
        sb.append(')');
        return sb.toString();
    }

    public final String getPublishVersion() {
        return this.publish_version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZipperVersion)) {
            return false;
        }
        return Checks.areEqual(this.publish_version, ((ZipperVersion) other).publish_version);
    }

    @Override
    public int hashCode() {
        // This equals the string's own hash: for "1.0" that is 49*961 + 46*31 + 48 = 48563.
        return this.publish_version.hashCode();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Checks.checkParameterNotNull(out, "out");
        // The whole parcel record is this one string, which Creator reads back in
        // createFromParcel.
        out.writeString(this.publish_version);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Checks.checkParameterNotNull(parcel, "parcel");
            // A null string read from the parcel is passed to the constructor and fails its
            // non-null check.
            return new ZipperVersion(parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ZipperVersion[size];
        }
    }
}
