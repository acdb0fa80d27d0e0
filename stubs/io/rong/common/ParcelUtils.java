// Stand-in for the unserved RongCloud IM SDK (io.rong.common.ParcelUtils): null-safe parcel helpers.
// Each value is written as a presence flag (1/0) followed by the value itself.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Each reader takes the presence int first and must run in the same order the values were written;
 * an absent Integer or Long reads back as 0, so null and zero come out the same, and the
 * Parcelable reader finds the class's static CREATOR by reflection.
 */
public class ParcelUtils {
    private ParcelUtils() {
    }

    public static void writeToParcel(Parcel out, String value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) {
            out.writeString(value);
        }
    }

    public static void writeToParcel(Parcel out, Integer value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) {
            out.writeInt(value);
        }
    }

    public static void writeToParcel(Parcel out, Long value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) {
            out.writeLong(value);
        }
    }

    public static void writeToParcel(Parcel out, Parcelable value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) {
            value.writeToParcel(out, 0);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == 1 ? in.readString() : null;
    }

    public static int readIntFromParcel(Parcel in) {
        return in.readInt() == 1 ? in.readInt() : 0;
    }

    public static long readLongFromParcel(Parcel in) {
        return in.readInt() == 1 ? in.readLong() : 0L;
    }

    /**
     * Rebuilds a value written by {@link #writeToParcel(Parcel, Parcelable)} through the class's CREATOR.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        if (in.readInt() != 1) {
            return null;
        }
        try {
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) cls.getField("CREATOR").get(null);
            return creator.createFromParcel(in);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no CREATOR in " + cls.getName(), e);
        }
    }
}
