/*
 * Reads and writes an AppInfo.Color as its identity key, the color string and the optional
 * colorId. A null colorId costs one int (-1) and a present one costs two ints (1 then the value),
 * and read decides from that marker whether a value int follows. Instances already in the
 * IdentityCollection travel as their key alone.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppInfo$Color$$Parcelable
        implements Parcelable, ParcelWrapper<AppInfo.Color> {
    public static final Parcelable.Creator<AppInfo$Color$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$Color$$Parcelable>() {
        @Override
        public AppInfo$Color$$Parcelable createFromParcel(Parcel parcel) {
            return new AppInfo$Color$$Parcelable(AppInfo$Color$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AppInfo$Color$$Parcelable[] newArray(int size) {
            return new AppInfo$Color$$Parcelable[size];
        }
    };
    private AppInfo.Color wrapped;

    public AppInfo$Color$$Parcelable(AppInfo.Color color) {
        super();
        this.wrapped = color;
    }

    /**
     * Returns the instance known for the leading key, or builds a new Color; a key still reserved
     * throws.
     */
    public static AppInfo.Color read(Parcel parcel, IdentityCollection repository) {
        int identity = parcel.readInt();
        if (repository.containsKey(identity)) {
            if (repository.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return repository.get(identity);
        } else {
            AppInfo.Color color = new AppInfo.Color();
            repository.put(repository.reserve(), color);
            color.color = parcel.readString();
            int colorId = parcel.readInt();
            // Raised to 1 only for a non-negative marker, and only then is the value int read:
            // marker 1 then 7 gives 7, while marker -1 gives null and reads nothing more.
            int hasColorId = 0;
            if (colorId >= 0) {
                ++hasColorId;
            }

            color.colorId = hasColorId != 0 ? Integer.valueOf(parcel.readInt()) : null;
            repository.put(identity, color);
            return color;
        }
    }

    /**
     * An existing key is written alone; otherwise a new key, the string and the optional id
     * follow.
     */
    public static void write(AppInfo.Color object, Parcel parcel, int flags, IdentityCollection repository) {
        int identity = repository.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        } else {
            parcel.writeInt(repository.put(object));
            parcel.writeString(object.color);
            // Null ends the record after the -1, so the reader must not consume a value int here.
            if (object.colorId == null) {
                parcel.writeInt(-1);
                return;
            } else {
                parcel.writeInt(1);
                parcel.writeInt(object.colorId.intValue());
                return;
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public AppInfo.Color getParcel() {
        return this.wrapped;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        AppInfo$Color$$Parcelable.write(this.wrapped, parcel, flags, new IdentityCollection());
    }
}
